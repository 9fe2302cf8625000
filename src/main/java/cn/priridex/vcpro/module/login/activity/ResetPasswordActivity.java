/*
 * Provides the screen where a user enters and confirms a new password after recovery. Bound views
 * and strings arrive through the matching view binding. Two text watchers recolor the finish
 * button, and a tap on it sends the phone and country code from the launching intent, plus both
 * trimmed entries, to ResetPasswordPresenter for checking. The presenter answers through the
 * ResetPasswordView methods: resetPassword reports the outcome, and the four getters supply the
 * validation messages.
 */
package cn.priridex.vcpro.module.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.module.common.BaseActivity;
import cn.priridex.vcpro.module.login.presenter.ResetPasswordPresenter;
import cn.priridex.vcpro.module.login.presenter.ResetPasswordView;

public class ResetPasswordActivity extends BaseActivity implements ResetPasswordView {

    @BindView(R.id.toolbar_back)
    TextView toolbar_back;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_save)
    TextView toolbar_save;

    @BindView(R.id.et_newpassword)
    EditText et_newpassword;
    @BindView(R.id.et_newpassword_sure)
    EditText et_newpassword_sure;
    @BindView(R.id.btn_accomplish)
    Button btn_accomplish;

    private String phone;

    @BindString(R.string.setting_edit_password_null)
    String editNull;
    @BindString(R.string.setting_edit_password_sure_false)
    String sureFalse;
    @BindString(R.string.setting_edit_password_wrong)
    String setting_edit_wrong;
    @BindString(R.string.password_limit2)
    String password_limit2;
    /**
     * Created together with the activity, before onCreate runs, and given this activity as the
     * view that receives its results.
     */
    ResetPasswordPresenter presenter = new ResetPasswordPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpassword);
        // initLogic dereferences the bound toolbar views, so those fields must already be filled
        // when it runs.
        initLogic();
        initView();
        mOnClick();
    }

    private void initView() {
    }

    private void mOnClick() {
        // Each watcher looks only at its own field, so the button colour follows whichever field
        // changed last: typing "a" into the first field turns it blue, and clearing the second
        // field then turns it light again.
        et_newpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    btn_accomplish.setBackgroundResource(R.drawable.btn_bg_corner_color_blue);
                } else {
                    btn_accomplish.setBackgroundResource(R.drawable.btn_bg_corner_color_blue_light);
                }
            }
        });
        et_newpassword_sure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    btn_accomplish.setBackgroundResource(R.drawable.btn_bg_corner_color_blue);
                } else {
                    btn_accomplish.setBackgroundResource(R.drawable.btn_bg_corner_color_blue_light);
                }
            }
        });
        btn_accomplish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the phone number and country code from the launching intent at each tap,
                // and trims both entries, so an entry of "  abc1 " is sent as "abc1"; validation
                // is left entirely to the presenter.
                presenter.checkPassword(getIntent().getStringExtra("phone"),getIntent().getStringExtra("countryCode"),et_newpassword.getText().toString().trim(),et_newpassword_sure.getText().toString().trim());
            }
        });
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        toolbar_back.setText("");
        // The title comes from the retrieve_password resource, and the save action is removed with
        // GONE so it takes no space in the toolbar.
        toolbar_title.setText(getResources().getString(R.string.retrieve_password));
        toolbar_save.setVisibility(View.GONE);
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void resetPassword(boolean isSuccess) {
        if (isSuccess) {
            UserCache.getInstance().setLoginPassword("");
            ToastUtil.show(getResources().getString(R.string.reset_password_success));
            startActivity(new Intent(ResetPasswordActivity.this, LoginActivity.class));
        } else {
            ToastUtil.show(getResources().getString(R.string.reset_password_fail));
        }
    }

    /**
     * The four getters hand the presenter the bound messages for an empty password, a mismatched
     * confirmation, a wrong password and a wrong length.
     */
    @Override
    public String getRequest_modify_password_empty() {
        return editNull;
    }

    @Override
    public String getRequest_modify_password_sure_false() {
        return sureFalse;
    }

    @Override
    public String getRequest_modify_password_wrong() {
        return setting_edit_wrong;
    }

    @Override
    public String getRequest_modify_password_wrong_length() {
        return password_limit2;
    }
}
