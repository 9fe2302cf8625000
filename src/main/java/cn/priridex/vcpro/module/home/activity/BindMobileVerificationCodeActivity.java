/*
 * Second step of binding a phone number. It sends an SMS code to the phone and country code
 * received in the intent, checks the code the user types, then binds the number using the
 * forwarded user name and password. Three callbacks carry the flow: sendSmsByPhone stores the code
 * id that Next needs, checkSmsCodeByPhone starts the bind on success, and bindMobile stores the
 * user name, empties the saved password and opens LoginActivity. A 60-second CountDownTimer keeps
 * the resend link unclickable between sends and is cancelled in onDestroy.
 */
package cn.priridex.vcpro.module.home.activity;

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
import cn.priridex.vcpro.module.home.present.BindMobileVerificationCodePresenter;
import cn.priridex.vcpro.module.home.present.BindMobileVerificationCodeView;
import cn.priridex.vcpro.module.login.activity.LoginActivity;
import cn.priridex.vcpro.module.login.activity.VerificationCodeExplainActivity;

/**
 * 绑定手机号码验证码
 */
public class BindMobileVerificationCodeActivity extends BaseActivity implements BindMobileVerificationCodeView {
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
     * Code id from sendSmsByPhone; Next does nothing while it is null or empty.
     */
    private String smsCodeId;
    BindMobileVerificationCodePresenter presenter = new BindMobileVerificationCodePresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindmobile_verificationcode);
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
        // The countdown starts together with the first send, so the resend link is locked for the
        // first 60 seconds.
        cdTimer.start();
        // phone and countryCode are the extras BindMobileActivity put in the intent.
        presenter.sendSmsByPhone(getIntent().getStringExtra("phone"), getIntent().getStringExtra("countryCode"));
        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void mOnClick() {
        // 收不到验证码
        tv_cant_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BindMobileVerificationCodeActivity.this, VerificationCodeExplainActivity.class));
            }
        });
        // 重新获取验证码
        tv_sendmsgtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reachable once onFinish has made the link clickable again; restarting the timer
                // locks it on the next tick.
                presenter.sendSmsByPhone(getIntent().getStringExtra("phone"), getIntent().getStringExtra("countryCode"));
                cdTimer.start();
            }
        });
        // 下一步
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed code is trimmed but not checked further, so an empty code is sent as
                // it is.
                if (!TextUtils.isEmpty(smsCodeId)) {
                    presenter.checkSmsCodeByPhone(smsCodeId, et_verificationcode.getText().toString().trim());
                }
            }
        });
        // 监听输入框是否有内容
        et_verificationcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    btn_next.setBackgroundResource(R.drawable.btn_bg_corner_color_blue);
                } else {
                    btn_next.setBackgroundResource(R.drawable.btn_bg_corner_color_blue_light);
                }
            }
        });
    }

    /**
     * 发送手机验证码
     */
    @Override
    public void sendSmsByPhone(String sendSms) {
        // A null or empty reply leaves any earlier id in place, so after a failed resend Next
        // checks against the earlier id.
        if (!TextUtils.isEmpty(sendSms)) {
            smsCodeId = sendSms;
        }
    }

    /**
     * 检验手机验证码是否正确
     */
    @Override
    public void checkSmsCodeByPhone(boolean isSuccess) {
        if (isSuccess) {
            // 验证码正确后调用绑定手机号接口
            presenter.bindMobile(getIntent().getStringExtra("phone"), getIntent().getStringExtra("countryCode"), getIntent().getStringExtra("userName"), getIntent().getStringExtra("passWord"));
        } else {
            // Only the toast is shown; the field and code id are left as they were, so the user
            // can retry.
            ToastUtil.show(getResources().getString(R.string.verification_code_invalid));
        }
    }

    @Override
    public void bindMobile(boolean isBindMobile) {
        if (isBindMobile) {
            // The name comes from the intent that BindMobileActivity forwarded.
            UserCache.getInstance().setLoginName(getIntent().getStringExtra("userName"));
            // The saved password is set to an empty string while the name is kept.
            UserCache.getInstance().setLoginPassword("");
            ToastUtil.show(getResources().getString(R.string.bind_mobile_success));
            // This activity is not finished, so it stays beneath LoginActivity.
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            ToastUtil.show(getResources().getString(R.string.bind_mobile_fail));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cdTimer is assigned at field initialisation and never cleared, so the check passes here;
        // cancelling stops ticks reaching a destroyed activity.
        if (cdTimer != null) {
            cdTimer.cancel();
        }
    }

    // 60s 重发倒计时,每秒刷新一次
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The null check skips updates once unbind has cleared the view.
            if (tv_sendmsgtime != null) {
                tv_sendmsgtime.setClickable(false);
                // Integer division floors the seconds: 59400 ms left shows "59s" followed by the
                // resend text.
                tv_sendmsgtime.setText((millisUntilFinished / 1000) + "s" + getResources().getString(R.string.resend_after_xs));
                tv_sendmsgtime.setTextColor(getResources().getColor(R.color.edittext_hint_fontcolor));
            }
        }

        @Override
        public void onFinish() {
            if (tv_sendmsgtime != null) {
                // Re-enables resend and restores the highlight colour.
                tv_sendmsgtime.setClickable(true);
                tv_sendmsgtime.setText(getResources().getString(R.string.resend));
                tv_sendmsgtime.setTextColor(getResources().getColor(R.color.wathet));
            }
        }
    };
}
