/*
 * Lets the user confirm a new phone number with an SMS code and then binds that number to the
 * account. The number and country code come from the intent extras "phone" and "countryCode".
 * Opening the screen sends the first code and starts a 60-second resend countdown. The presenter
 * reports back through three callbacks in order: sendSmsByPhone stores the code id,
 * checkSmsCodeByPhone starts the bind when the code is valid, and bindMobile updates the cached
 * phone and moves on. smsCodeId is the state shared between the send and check steps.
 */
package cn.priridex.vcpro.module.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.module.common.BaseActivity;
import cn.priridex.vcpro.module.login.activity.VerificationCodeExplainActivity;
import cn.priridex.vcpro.module.setting.presenter.ChangeMobileVerificationCodePresenter;
import cn.priridex.vcpro.module.setting.presenter.ChangeMobileVerificationCodeView;

public class ChangeMobileVerificationCodeActivity extends BaseActivity implements
        ChangeMobileVerificationCodeView {
    @BindView(R.id.toolbar_back)
    TextView toolbar_back;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_save)
    TextView toolbar_save;
    @BindView(R.id.tv_copywriting)
    TextView tv_copywriting;
    @BindView(R.id.et_verificationcode)
    EditText et_verificationcode;
    @BindView(R.id.tv_sendmsgtime)
    TextView tv_sendmsgtime;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.tv_cant_code)
    TextView tv_cant_code;

    /**
     * Built during field initialization, before onCreate runs, with this activity as its view.
     */
    ChangeMobileVerificationCodePresenter presenter = new ChangeMobileVerificationCodePresenter(this);
    /**
     * Id returned by the send request. It stays null until the first send callback with a
     * non-empty id, and the next button does nothing until then.
     */
    private String smsCodeId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrievepassword_verificationcode);

        initLogic();
        initView();
        mOnClick();
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        // 初始化头部控件
        toolbar_back.setText("");
        toolbar_title.setText(getResources().getString(R.string.setting_change_phone));
        toolbar_save.setVisibility(View.GONE);

    }

    private void initView() {
        //开启验证码计时
        cdTimer.start();
        // The code is requested as soon as the screen opens. The countdown is started first, so
        // the resend link is locked from the start.
        presenter.sendSmsByPhone(getIntent().getStringExtra("phone"), getIntent().getStringExtra("countryCode"));

        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void mOnClick() {
        //点击收不到验证码
        tv_cant_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChangeMobileVerificationCodeActivity.this, VerificationCodeExplainActivity.class));
            }
        });
        ////重发验证码
        tv_sendmsgtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resending reuses the same extras, and a later send callback overwrites smsCodeId
                // with the newer id. The link accepts clicks only after the countdown has
                // finished, because onTick makes it unclickable.
                presenter.sendSmsByPhone(getIntent().getStringExtra("phone"), getIntent().getStringExtra("countryCode"));
                cdTimer.start();
            }
        });
        //点击下一步
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a code id from a send callback there is nothing to check against, so the
                // click is ignored. The entered code is trimmed before it is sent.
                if (!TextUtils.isEmpty(smsCodeId)) {
                    presenter.checkSmsCodeByPhone(smsCodeId,
                            et_verificationcode.getText().toString().trim());
                }
            }
        });
        et_verificationcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the background changes here. The button stays clickable whether or not text
                // is present.
                if (!TextUtils.isEmpty(s.toString())) {
                    btn_next.setBackgroundResource(R.drawable.btn_bg_corner_color_blue);
                } else {
                    btn_next.setBackgroundResource(R.drawable.btn_bg_corner_color_blue_light);
                }
            }
        });
    }

    /**
     * 验证码计时器
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks every 1000 ms over 60000 ms. The remaining time is integer-divided, so 45300
            // ms left shows 45 followed by the resend text. The null checks stop a tick that
            // arrives while the field is null from throwing.
            if (tv_sendmsgtime!=null)
            {
                tv_sendmsgtime.setClickable(false);
                tv_sendmsgtime.setText((millisUntilFinished / 1000) + "s" + getResources().getString(R.string.resend_after_xs));
                tv_sendmsgtime.setTextColor(getResources().getColor(R.color.edittext_hint_fontcolor));
            }

        }

        @Override
        public void onFinish() {
            if (tv_sendmsgtime!=null)
            {
                // Once the minute is up, the link becomes clickable again and switches to the
                // resend label and colour.
                tv_sendmsgtime.setClickable(true);
                tv_sendmsgtime.setText(getResources().getString(R.string.resend));
                tv_sendmsgtime.setTextColor(getResources().getColor(R.color.wathet));
            }
        }
    };

    @Override
    public void sendSmsByPhone(String codeId) {
        // An empty id is ignored, which leaves any earlier id in place.
        if (!TextUtils.isEmpty(codeId)) {
            smsCodeId = codeId;

        }
    }

    @Override
    public void checkSmsCodeByPhone(boolean isFlag) {
        if (isFlag) {
            // A valid code leads straight to the bind request, using the same number and country
            // code that received the SMS.
            presenter.bindMobile(getIntent().getStringExtra("phone"), getIntent().getStringExtra("countryCode"));
        } else {
            ToastUtil.show(getResources().getString(R.string.verification_code_invalid));
        }
    }


    @Override
    public void bindMobile(boolean isSuccess) {
        if (isSuccess) {
            ToastUtil.show(getResources().getString(R.string.change_mobile_success));
            // The cached phone is updated only after the bind reports success. This activity is
            // not finished here.
            UserCache.getInstance().setPhone(getIntent().getStringExtra("phone"));
            startActivity(new Intent(ChangeMobileVerificationCodeActivity.this, UserMessageActivity.class));
        } else {
            ToastUtil.show(getResources().getString(R.string.change_mobile_fail));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cdTimer!=null)
        {
            // Cancelling stops further ticks once the activity is being destroyed.
            cdTimer.cancel();
        }
    }
}
