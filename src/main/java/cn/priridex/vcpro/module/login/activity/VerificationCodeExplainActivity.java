/*
 * Shows a fixed explanation screen for when an SMS verification code does not arrive. It sets the
 * toolbar title from a string resource, hides the save action, and closes when back is tapped.
 */
package cn.priridex.vcpro.module.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity;

public class VerificationCodeExplainActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    TextView toolbar_back;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_save)
    TextView toolbar_save;
    @BindView(R.id.tv_copywriting)
    TextView tv_copywriting;
    @BindView(R.id.tv_cant_code)
    TextView tv_cant_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrievepassword_verificationcodeexplain);
        // Runs after setContentView so the toolbar views exist when initLogic sets them up.
        initLogic();
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        toolbar_back.setText("");
        toolbar_title.setText(getResources().getString(R.string.why_cant_get_sms));
        toolbar_save.setVisibility(View.GONE);
        // The back listener is attached directly here instead of through a binding annotation.
        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
