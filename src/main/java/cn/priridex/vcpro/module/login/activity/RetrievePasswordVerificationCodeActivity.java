/*
 * Second step of password recovery: sends an SMS code to the phone and country code received as
 * extras, checks the typed code, and opens ResetPasswordActivity with the same extras when it
 * passes. Each send runs a 60-second countdown on the resend label, which stays disabled until the
 * timer finishes. The id delivered through sendSmsByPhone is stored in smsCodeId and the Next
 * button needs it; the typed code and that id go to checkSmsCodeByPhone, whose boolean result
 * either navigates or shows a toast. onDestroy cancels the timer.
 */
package cn.priridex.vcpro.module.login.activity;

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
import cn.priridex.vcpro.module.common.BaseActivity;
import cn.priridex.vcpro.module.login.presenter.VerificationCodePresenter;
import cn.priridex.vcpro.module.login.presenter.VerificationCodeView;

/**
 * description:忘记密码里面的输入验证码
 */

public class RetrievePasswordVerificationCodeActivity extends BaseActivity implements VerificationCodeView {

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
     * Id of the latest SMS; null until a non-empty id is delivered, and Next does nothing while it
     * is empty.
     */
    private String smsCodeId;

    VerificationCodePresenter presenter = new VerificationCodePresenter(this);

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

        toolbar_back.setText("");
        toolbar_title.setText(getResources().getString(R.string.retrieve_password));
        toolbar_save.setVisibility(View.GONE);
    }

    private void initView() {
        // Disabled before the first send so the label cannot be tapped during the countdown;
        // onFinish is what enables it.
        tv_sendmsgtime.setEnabled(false);
        cdTimer.start();
        // The extras come from RetrievePasswordActivity.isBindPhone; when one is absent,
        // getStringExtra returns null and that null is passed on.
        presenter.sendSmsByPhone(getIntent().getStringExtra("phone"), getIntent().getStringExtra("countryCode"));

        /**
         * 返回
         */
        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void mOnClick() {
        tv_cant_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RetrievePasswordVerificationCodeActivity.this, VerificationCodeExplainActivity.class));
            }
        });

        /**
         * 重新发送验证码并重新倒计时
         */
        tv_sendmsgtime.setOnClickListener(new View.OnClickListener() {
            // A tap after the countdown has ended requests a new SMS and starts the countdown again from 60 s.
            @Override
            public void onClick(View v) {
                // Disabling comes first so further taps cannot request more codes until onFinish
                // enables the label again.
                tv_sendmsgtime.setEnabled(false);
                presenter.sendSmsByPhone(getIntent().getStringExtra("phone"), getIntent().getStringExtra("countryCode"));
                cdTimer.start();
            }
        });

        /**
         * 输入验证码下一步
         */
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(smsCodeId)) {
                    // The trimmed input is sent even when empty; a missing smsCodeId is what
                    // blocks the check.
                    presenter.checkSmsCodeByPhone(smsCodeId,et_verificationcode.getText().toString().trim());
                }
            }
        });

        et_verificationcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The colour follows the untrimmed text, so input made only of spaces shows as
                // ready although it is trimmed to empty on submit.
                if (!TextUtils.isEmpty(editable.toString())) {
                    btn_next.setBackgroundResource(R.drawable.btn_bg_corner_color_blue);
                } else {
                    btn_next.setBackgroundResource(R.drawable.btn_bg_corner_color_blue_light);
                }
            }
        });


    }

    /**
     * Runs for 60 000 ms with a tick every 1 000 ms; the single instance is created with the
     * activity and reused by both start calls.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // The binding's unbind sets this field to null, so a tick arriving after that changes
            // nothing.
            if (tv_sendmsgtime!=null) {
                // Integer division shows whole seconds left; for example, 42 500 ms remaining
                // gives "42s" followed by the resend text.
                tv_sendmsgtime.setText((l / 1000) + "s" + getResources().getString(R.string.resend_after_xs));
                tv_sendmsgtime.setTextColor(getResources().getColor(R.color.edittext_hint_fontcolor));
            }
        }

        @Override
        public void onFinish() {
            if (tv_sendmsgtime!=null) {
                tv_sendmsgtime.setText(getResources().getString(R.string.resend));
                // The only place that makes the resend label tappable again.
                tv_sendmsgtime.setEnabled(true);
                tv_sendmsgtime.setTextColor(getResources().getColor(R.color.wathet));
            }
        }
    };

    @Override
    public void sendSmsByPhone(String smsCodeId) {


        // An empty id is ignored, so the earlier id stays after a resend that returns none; a
        // non-empty id replaces the old one.
        if (!TextUtils.isEmpty(smsCodeId)) {
            this.smsCodeId=smsCodeId;
        }
    }

    @Override
    public void checkSmsCodeByPhone(boolean data) {
        if (data) {
            Intent intent = new Intent(this, ResetPasswordActivity.class);
            // Only the phone and country code go on to the reset screen; smsCodeId stays with this
            // one.
            intent.putExtra("phone", getIntent().getStringExtra("phone"));
            intent.putExtra("countryCode", getIntent().getStringExtra("countryCode"));
            startActivity(intent);
        } else {
            ToastUtil.show(getResources().getString(R.string.verification_code_invalid));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps ticks from reaching the views after the activity has been destroyed.
        if (this.cdTimer!=null) {
            this.cdTimer.cancel();
        }
    }


}
