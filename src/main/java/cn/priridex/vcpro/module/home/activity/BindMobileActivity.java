/*
 * Lets the user pick a country dialling code from a spinner, type a phone number, and ask the
 * presenter whether that number is already bound before moving on. getAllCountryCode fills two
 * parallel lists from the same beans: "+"-prefixed labels for the spinner, and the beans
 * themselves, so one spinner position indexes both. Picking an entry records the label and the
 * bean's country code. The Next button and the text watcher both compare the label with "+86" to
 * choose between an 11-character rule and a non-empty rule. isBindPhone either shows a toast or
 * opens BindMobileVerificationCodeActivity with the credentials from this screen's own intent.
 */
package cn.priridex.vcpro.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.model.CountryCodeBean;
import cn.priridex.vcpro.module.common.BaseActivity;
import cn.priridex.vcpro.module.login.presenter.RetrievePasswordPresenter;
import cn.priridex.vcpro.module.login.presenter.RetrievePasswordView;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定手机号码
 */
public class BindMobileActivity extends BaseActivity implements RetrievePasswordView {
    @BindView(R.id.spinner_number)
    Spinner spinner_number;
    @BindView(R.id.toolbar_back)
    TextView toolbar_back;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_save)
    TextView toolbar_save;
    @BindView(R.id.tv_copywriting)
    TextView tv_copywriting;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.btn_next)
    Button btn_next;
    /**
     * Spinner labels, one "+" plus iso code per bean. This list is kept in the same order as
     * mStringDataBean, so a spinner position picks the matching bean.
     */
    private List<String> mStringData = new ArrayList<>();
    /**
     * Beans in the same order as mStringData; only their country code is read, on selection.
     */
    private List<CountryCodeBean.DataBean> mStringDataBean = new ArrayList<>();
    /**
     * Label such as "+86", tested to choose the length rule. It stays null until the first
     * selection, and while null both checks use the non-empty rule.
     */
    private String mSpinnerSelectData;// 记录选择修改的国家代码
    /**
     * Country code of the selected bean, sent with the bind check and forwarded to the next
     * screen.
     */
    private String mSpinnerSelectBeanData;// 记录选择修改的国际代码名称
    /**
     * Created during field initialisation, before onCreate runs, with this activity as its view.
     */
    RetrievePasswordPresenter presenter = new RetrievePasswordPresenter(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindmobile);
        // initView requests the country list before mOnClick attaches the spinner listener. The
        // spinner stays empty until getAllCountryCode receives a non-empty list.
        initLogic();
        initView();
        mOnClick();
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        toolbar_back.setText("");
        toolbar_title.setText(getResources().getString(R.string.bind_mobile));
        toolbar_save.setVisibility(View.GONE);
    }

    private void initView() {
        presenter.getAllCountryCode();
        et_phone.addTextChangedListener(textWatcher);
    }

    private void mOnClick() {
        // 国家代码选择监听
        spinner_number.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.black));
                // The same position indexes mStringDataBean, which holds as many entries as
                // mStringData because both are refilled together.
                if (mStringData != null && !TextUtils.isEmpty(mStringData.get(position))) {
                    ((TextView) view).setText("" + mStringData.get(position));
                    mSpinnerSelectData = "" + mStringData.get(position);
                    mSpinnerSelectBeanData = mStringDataBean.get(position).getCountryCode();
                    // Setting the field to its own trimmed text fires textWatcher, so the Next
                    // background is re-evaluated for the newly chosen code. Any leading or
                    // trailing spaces are also dropped.
                    et_phone.setText(et_phone.getText().toString().trim());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 点击下一步绑定手机号
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone.getText().toString().trim();
                // With "+86", only exactly 11 characters send the request: "13800138000" does,
                // while a 10-digit number is ignored silently. With any other code, or none yet,
                // any non-empty trimmed text is sent.
                if (!TextUtils.isEmpty(mSpinnerSelectData) && mSpinnerSelectData.equals("+86")) {
                    if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                        // 判断当前手机号码是否被绑定
                        presenter.getBindUserByMobile(phone, mSpinnerSelectBeanData);
                    }
                } else {// 不是中国的手机号
                    if (!TextUtils.isEmpty(phone)) {
                        // 判断当前手机号码是否被绑定
                        presenter.getBindUserByMobile(phone, mSpinnerSelectBeanData);
                    }
                }
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Mirrors the Next button's rules, so the solid blue background appears when a click
            // would send the request, and the light one otherwise.
            String phone = et_phone.getText().toString().trim();
            if (!TextUtils.isEmpty(mSpinnerSelectData) && mSpinnerSelectData.equals("+86")) {
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    btn_next.setBackgroundResource(R.drawable.btn_bg_corner_color_blue);
                } else {
                    btn_next.setBackgroundResource(R.drawable.btn_bg_corner_color_blue_light);
                }
            } else {
                // This branch tests the untrimmed text, so text made only of spaces counts as
                // content here.
                if (!TextUtils.isEmpty(editable.toString())) {
                    btn_next.setBackgroundResource(R.drawable.btn_bg_corner_color_blue);
                } else {
                    btn_next.setBackgroundResource(R.drawable.btn_bg_corner_color_blue_light);
                }
            }
        }
    };

    @Override
    public void getAllCountryCode(List<CountryCodeBean.DataBean> countryCodeSample) {
        // A null or empty list leaves the previous adapter and selection as they were.
        if (countryCodeSample != null && countryCodeSample.size() > 0) {
            mStringData.clear();
            mStringDataBean.clear();
            mStringDataBean.addAll(countryCodeSample);
            for (CountryCodeBean.DataBean dataBean : countryCodeSample) {
                // For example, an iso code of 86 gives the label "+86", the value the 11-character
                // rule tests for.
                mStringData.add("+" + dataBean.getIsoCode());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.custom_spiner_text_item, mStringData);
            spinner_number.setAdapter(adapter);
            // Selects the first entry so that the spinner listener records a code without any
            // action from the user.
            spinner_number.setSelection(0, true);
        }
    }

    /**
     * When the number is not yet bound, the phone is read from the field again at response time.
     * userName, passWord, phone and the chosen country code go to the next screen.
     */
    @Override
    public void isBindPhone(Boolean isbind) {
        // isbind is unboxed, so it must not be null.
        if (isbind) {
            ToastUtil.show(getResources().getString(R.string.moile_is_bound));
        } else {// 手机号未绑定
            Intent intent = new Intent(this, BindMobileVerificationCodeActivity.class);
            // userName and passWord are passed through from this screen's own intent; each is null
            // if that intent lacked it.
            intent.putExtra("userName", getIntent().getStringExtra("userName"));
            intent.putExtra("passWord", getIntent().getStringExtra("passWord"));
            intent.putExtra("phone", et_phone.getText().toString().trim());
            intent.putExtra("countryCode", mSpinnerSelectBeanData);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
