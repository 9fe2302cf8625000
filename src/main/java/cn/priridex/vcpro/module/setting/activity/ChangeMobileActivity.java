/*
 * First step of changing the account phone number: the user picks a country code from a spinner
 * filled by the presenter and types a number. Tapping next asks the presenter whether that number
 * is already bound. isBindPhone either shows a toast or opens ChangeMobileVerificationCodeActivity
 * with the phone and country code. Two index-aligned lists hold the spinner's display strings and
 * their source beans. Only the "+86" code gets an 11-digit length rule, both for the button colour
 * and for sending the request.
 */
package cn.priridex.vcpro.module.setting.activity;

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
import cn.priridex.vcpro.module.setting.presenter.ChangeMobilePresenter;
import cn.priridex.vcpro.module.setting.presenter.ChangeMobileView;

import java.util.ArrayList;
import java.util.List;

public class ChangeMobileActivity extends BaseActivity implements ChangeMobileView{

    @BindView(R.id.toolbar_back)
    TextView toolbar_back;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_save)
    TextView toolbar_save;
    @BindView(R.id.spinner_number)
    Spinner spinner_number; //国家码选择
    @BindView(R.id.et_phone)
    EditText et_phone; //输入手机号码
    @BindView(R.id.btn_next)
    Button btn_next; //下一步

    /**
     * Display text of the selected entry, e.g. "+" followed by the entry's isoCode; compared
     * against "+86" for the length rule.
     */
    private String mSpinnerSelectData; //选中的条目数据
    /**
     * The countryCode of the selected bean, which is what gets sent to the presenter and the next
     * screen.
     */
    private String mSpinnerSelectBeanData; //选中的条目实体类数据
    /**
     * Built with the same order as mStringDataBean, so one spinner position indexes both lists.
     */
    private List<String> mStringData = new ArrayList<>(); //数字首位数据集合
    private List<CountryCodeBean.DataBean> mStringDataBean = new ArrayList<>();
    ChangeMobilePresenter presenter = new ChangeMobilePresenter(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changemobile);
        initLogic();
        initView();
        mOnClick();
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        toolbar_back.setText("");
        toolbar_title.setText(getResources().getString(R.string.setting_change_phone));
        toolbar_save.setVisibility(View.GONE);
    }

    private void initView(){
        // Requests the codes asynchronously; until getAllCountryCode fills the spinner,
        // mSpinnerSelectData stays null and the non-"+86" rules apply.
        presenter.getAllCountryCode();
        et_phone.addTextChangedListener(textWatcher);
    }

    /*
    对输入框加上监听事件
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Only changes the button background; the button stays clickable whichever colour is
        // shown.
        @Override
        public void afterTextChanged(Editable editable) {
            String phone = et_phone.getText().toString().trim();
            if (!TextUtils.isEmpty(mSpinnerSelectData) && mSpinnerSelectData.equals("+86")){
                // With "+86", the trimmed text must be exactly 11 characters, so 10 or 12 digits
                // give the light style.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11){
                    btn_next.setBackgroundResource(R.drawable.btn_bg_corner_color_blue);
                } else {
                    btn_next.setBackgroundResource(R.drawable.btn_bg_corner_color_blue_light);
                }
            }else {
                // Other codes test the untrimmed text, so input of only spaces still counts as
                // non-empty and gives the blue style.
                if (!TextUtils.isEmpty(editable.toString())){
                    btn_next.setBackgroundResource(R.drawable.btn_bg_corner_color_blue);
                } else {
                    btn_next.setBackgroundResource(R.drawable.btn_bg_corner_color_blue_light);
                }
            }
        }
    };

    /*
    点击事件
     */
    private void mOnClick(){
        spinner_number.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.black));
                if (mStringData != null && !TextUtils.isEmpty(mStringData.get(position))){
                    ((TextView) view).setText("" + mStringData.get(position));
                    mSpinnerSelectData = "" + mStringData.get(position);
                    // The bean list is read at the same position, which relies on both lists being
                    // filled together in getAllCountryCode.
                    mSpinnerSelectBeanData = mStringDataBean.get(position).getCountryCode();
                    // Setting the text to its trimmed self fires the TextWatcher again, so the
                    // button colour is re-checked under the newly chosen country code.
                    et_phone.setText(et_phone.getText().toString().trim());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
       //点击返回
        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //点击下一步
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String phone = et_phone.getText().toString().trim();
                if(!TextUtils.isEmpty(mSpinnerSelectData) && mSpinnerSelectData.equals("+86")){
                    // A number equal to the "phone" extra the screen was opened with is rejected
                    // as already bound to this account.
                    if(phone.equals(getIntent().getStringExtra("phone"))){
                        ToastUtil.show(getResources().getString(R.string.moile_is_bound_me));
                    } else {
                        // With "+86", a number that is not 11 characters does nothing, not even a
                        // toast.
                        if(!TextUtils.isEmpty(phone) && phone.length() == 11) {
                            //在验证二次
                            presenter.getBindUserByMobile(phone, mSpinnerSelectBeanData);
                        }
                    }
                } else {
                    // For any other code there is no length or emptiness check, so an empty number
                    // is sent as well.
                    if(phone.equals(getIntent().getStringExtra("phone"))){
                        ToastUtil.show(getResources().getString(R.string.moile_is_bound_me));
                    } else {
                        //在验证二次
                        presenter.getBindUserByMobile(phone, mSpinnerSelectBeanData);
                    }
                }
            }
        });
    }

    /*
    获取所有的国家码
     */
    @Override
    public void getAllCountryCode(List<CountryCodeBean.DataBean> body) {
        // An empty or null list leaves the previous entries and the current selection unchanged.
        if (body != null && body.size() > 0) {
            mStringData.clear();
            mStringDataBean.clear();
            mStringDataBean.addAll(body);
            for (CountryCodeBean.DataBean bean : body) {
                // Each display string is "+" followed by the bean's isoCode.
                mStringData.add("+" + bean.getIsoCode());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(ChangeMobileActivity.this, R.layout.custom_spiner_text_item, mStringData);
            spinner_number.setAdapter(adapter);
            // Selects the first entry so that a country is current as soon as the list loads.
            spinner_number.setSelection(0,true);
        }
    }

    /*
    判断此手机号是否被绑定了
     */
    @Override
    public void isBindPhone(Boolean bindUser) {
        // true means the number already belongs to an account and only shows a toast; false moves
        // to code verification with the trimmed phone and the selected countryCode as extras.
        if (bindUser){
            ToastUtil.show(getResources().getString(R.string.moile_is_bound));
        } else {
            Intent intent = new Intent(ChangeMobileActivity.this, ChangeMobileVerificationCodeActivity.class);
            intent.putExtra("phone", et_phone.getText().toString().trim());
            intent.putExtra("countryCode", mSpinnerSelectBeanData);
            startActivity(intent);
        }
    }
}
