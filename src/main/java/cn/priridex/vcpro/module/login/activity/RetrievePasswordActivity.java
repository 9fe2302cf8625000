/*
 * Collects a country code and phone number for password recovery and asks whether that number is
 * bound to an account before moving on. The country list passed to getAllCountryCode fills two
 * index-aligned lists: display labels for the spinner and the full beans whose country code is
 * sent. Selecting an item records both the label and the code; the label picks the phone rule, and
 * the code travels with the request. The text watcher and the Next button apply the same rule, one
 * to colour the button and the other to gate getBindUserByMobile. isBindPhone acts on the yes/no
 * answer by opening the code screen or showing a toast.
 */
package cn.priridex.vcpro.module.login.activity;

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
 * description:找回密码
 */

public class RetrievePasswordActivity extends BaseActivity implements RetrievePasswordView {

    @BindView(R.id.toolbar_back)
    TextView toolbar_back;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.toolbar_save)
    TextView toolbar_save;

    @BindView(R.id.tv_copywriting)
    TextView tv_copywriting;

    @BindView(R.id.spinner_number)
    Spinner spinner_number;                //国家号码

    @BindView(R.id.et_phone)
    EditText et_phone;              //输入手机号码

    @BindView(R.id.btn_next)
    Button btn_next;
    RetrievePasswordPresenter presenter = new RetrievePasswordPresenter(this);
    /**
     * Spinner labels, each "+" followed by the bean's ISO code; index i here matches index i in
     * mStringDataBean, which onItemSelected relies on.
     */
    private List<String> mStringData = new ArrayList<String>();
    private List<CountryCodeBean.DataBean> mStringDataBean = new ArrayList<CountryCodeBean.DataBean>();
    /**
     * Label of the chosen item, such as "+86"; it stays null until the first selection, and while
     * null both phone checks fall to the non-empty rule because TextUtils.isEmpty(null) is true.
     */
    private String mSpinnerSelectData;
    /**
     * Country code of the chosen bean, sent with the lookup and passed on as the "countryCode"
     * extra; null until an item is selected.
     */
    private String mSpinnerSelectBeanData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrievepassword);

        // initLogic and initView read the view fields, so they run after setContentView; the
        // listeners are attached last.
        initLogic();
        initView();
        mOnClick();

    }

    @Override
    protected void initLogic() {
        super.initLogic();
        toolbar_back.setText("");
        toolbar_title.setText(getResources().getString(R.string.retrieve_password));
        toolbar_save.setVisibility(View.GONE);
    }

    private void initView() {
        // Requests the country list; the spinner stays empty until getAllCountryCode receives a
        // non-empty list.
        presenter.getAllCountryCode();

        et_phone.addTextChangedListener(textWatcher);

    }


    private void mOnClick() {
        spinner_number.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The row view is cast to TextView, so the root of the spinner item layout must be
                // a TextView.
                TextView tv = (TextView) view;
                tv.setTextColor(getResources().getColor(R.color.black));    //设置颜色
                if (mStringData != null && !TextUtils.isEmpty(mStringData.get(position))) {
                    tv.setText("" + mStringData.get(position));
                    mSpinnerSelectData = "" + mStringData.get(position);
                    // The same position indexes both lists, which holds because getAllCountryCode
                    // fills them together from one source list.
                    mSpinnerSelectBeanData = mStringDataBean.get(position).getCountryCode();
                    // Setting the field to its own trimmed text fires textWatcher, so the button
                    // colour is recomputed under the newly chosen country's rule; surrounding
                    // spaces are also removed from the field.
                    et_phone.setText(et_phone.getText().toString().trim());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        /**
         * 返回
         */
        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = et_phone.getText().toString().trim();
                // Under "+86" a 10-character entry sends nothing and an 11-character entry is
                // sent; with any other label or no selection, a single character is enough.
                if (!TextUtils.isEmpty(mSpinnerSelectData) && mSpinnerSelectData.equals("+86")) {
                    if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                        presenter.getBindUserByMobile(phone,mSpinnerSelectBeanData);
                    }
                } else {
                    if (!TextUtils.isEmpty(phone)) {
                        presenter.getBindUserByMobile(phone,mSpinnerSelectBeanData);
                    }
                }
            }
        });


    }


    @Override
    public void getAllCountryCode(List<CountryCodeBean.DataBean> dataBeen) {
        // A null or empty list is ignored and the previous entries stay; otherwise both lists are
        // cleared and rebuilt in the same order so their indexes stay aligned.
        if (dataBeen != null && dataBeen.size() > 0) {
            mStringData.clear();
            mStringDataBean.clear();
            mStringDataBean.addAll(dataBeen);
            for (CountryCodeBean.DataBean dataBean : dataBeen) {
                mStringData.add(("+") + dataBean.getIsoCode());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.custom_spiner_text_item, mStringData);

            spinner_number.setAdapter(adapter);
            // Preselects the first entry of the new list.
            spinner_number.setSelection(0, true);
        }
    }

    @Override
    public void isBindPhone(Boolean data) {
        // The trimmed phone and the chosen country code become the "phone" and "countryCode"
        // extras that RetrievePasswordVerificationCodeActivity reads.
        if (data) {
            Intent intent = new Intent(this, RetrievePasswordVerificationCodeActivity.class);
            intent.putExtra("phone", et_phone.getText().toString().trim());
            intent.putExtra("countryCode", mSpinnerSelectBeanData);
            startActivity(intent);
        } else {
            ToastUtil.show(getResources().getString(R.string.moile_not_bound));
        }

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
            // Reads the field rather than the Editable so the same trimmed value is checked as on
            // Next; the background only signals readiness and does not disable the button.
            String phone = et_phone.getText().toString().trim();
            if (!TextUtils.isEmpty(mSpinnerSelectData) && mSpinnerSelectData.equals("+86")) {
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    btn_next.setBackgroundResource(R.drawable.btn_bg_corner_color_blue);
                } else {
                    btn_next.setBackgroundResource(R.drawable.btn_bg_corner_color_blue_light);
                }
            } else {
                if (!TextUtils.isEmpty(phone)) {
                    btn_next.setBackgroundResource(R.drawable.btn_bg_corner_color_blue);
                } else {
                    btn_next.setBackgroundResource(R.drawable.btn_bg_corner_color_blue_light);
                }
            }

        }
    };

}
