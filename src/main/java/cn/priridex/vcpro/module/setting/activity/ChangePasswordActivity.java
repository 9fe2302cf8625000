/*
 * Lets the user change the account password, with a locked-down variant when a password change is
 * forced. The save action validates the three entries locally, in a fixed order that stops at the
 * first failure, and only then hands the old and new password to the presenter. On success the
 * presenter calls back to show a dialog. Confirming it sends the user to the login screen in a
 * fresh task and clears the cached user data. Forced mode applies when the "intent" extra is
 * "home" and the cached force flag is 1; it hides the back button and swallows the back key.
 */
package cn.priridex.vcpro.module.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.interfaces.DialogInfoClickListener;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.module.common.BaseActivity;
import cn.priridex.vcpro.module.login.activity.LoginActivity;
import cn.priridex.vcpro.module.setting.presenter.ChangPasswordView;
import cn.priridex.vcpro.module.setting.presenter.ChangePasswordPresenter;

import com.bramezo.sdk.algo.MD5Tool;

public class ChangePasswordActivity extends BaseActivity implements ChangPasswordView,
        DialogInfoClickListener {

    @BindView(R.id.edit_originalPassword)
    EditText editOriginalPassword;
    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;
    @BindView(R.id.edit_new_password)
    EditText editPassword;
    @BindView(R.id.edit_sure_password)
    EditText surePassword;

    @BindString(R.string.request_modify_password_success)
    String request_modify_password_success;
    @BindString(R.string.request_modify_password_error)
    String request_modify_password_error;
    @BindString(R.string.password_limit2)
    String password_limit2;
    @BindString(R.string.setting_new_password)
    String setting_new_password;
    @BindString(R.string.setting_sure_password)
    String setting_sure_password;
    @BindString(R.string.setting_edit_password_null)
    String editNull;
    @BindString(R.string.setting_edit_password_sure_false)
    String sureFalse;
    @BindString(R.string.setting_edit_password_wrong)
    String setting_edit_wrong;
    //重新输入密码
    @BindString(R.string.setting_reedit_password)
    String reEditPassword;

    /**
     * Created at field initialization, with this activity as its view.
     */
    private ChangePasswordPresenter changePasswordPresenter = new ChangePasswordPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        initLogic();
        initTopbar();
    }

    @Override
    protected void initLogic() {
        super.initLogic();
    }

    @Override
    public void initTopbar() {
        String intent = getIntent().getStringExtra("intent");
        // Both branches set the same title and done label. Only the back control differs: hidden
        // in forced mode, labelled with the settings text otherwise.
        if ("home".equals(intent) && UserCache.getInstance().getForceModifyPwd() == 1) {
            toolBarBack.setVisibility(View.GONE);
            toolBarTitle.setText(R.string.setting_change_password);
            toolBarSave.setText(R.string.done);
        } else {
            toolBarBack.setText(R.string.setting);
            toolBarTitle.setText(R.string.setting_change_password);
            toolBarSave.setText(R.string.done);
        }
    }

    @Override
    public void onBackPressed() {
        String intent = getIntent().getStringExtra("intent");
        // 强制修改密码时不允许返回
        if ("home".equals(intent) && UserCache.getInstance().getForceModifyPwd() == 1) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_save})
    public void clickEvents(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_save:
                // All three entries are trimmed, so surrounding spaces never count toward length
                // or matching. The local surePassword shadows the field of the same name, which is
                // why the field is reached through this.
                String oldPassword = editOriginalPassword.getText().toString().trim();
                String newPassword = editPassword.getText().toString().trim();
                String surePassword = this.surePassword.getText().toString().trim();
                // The old password is checked locally: its MD5 must equal the cached login
                // password, so a wrong entry never reaches the presenter.
                if (TextUtils.isEmpty(oldPassword) || !UserCache.getInstance().getLoginPassword().equals(MD5Tool.getMD5(oldPassword))) {
                    ToastUtil.showLong(getRequest_oldpassword_error());
                    return;
                }

                // Checked before the emptiness tests. An empty new password cannot equal the
                // non-empty old one at this point, so it falls through to the next check.
                if (newPassword.equals(oldPassword)) {
                    ToastUtil.showLong(samePwdHind());
                    return;
                }

                if (TextUtils.isEmpty(newPassword)) {
                    ToastUtil.showLong(getResources().getString(R.string.please_enter_newpassword));
                    return;
                }
                if (TextUtils.isEmpty(surePassword)) {
                    ToastUtil.showLong(getResources().getString(R.string.please_enter_newandconfirm_password));
                    return;
                }
                if (!newPassword.equals(surePassword)) {
                    ToastUtil.showLong(getRequest_modify_password_sure_false());
                    return;
                }
                // Length counts characters after trimming. For example, "Ab1234567" with 9 passes,
                // while "Ab12345" with 7 stops here.
                if (newPassword.length() < 8) {
                    //密码请输入8位或8位以上数位的字母数字组合
                    ToastUtil.showLong(getResources().getString(R.string.password_limit2));
                    return;
                }
                // Each negative lookahead rejects a password drawn only from one listed set:
                // digits and lowercase, digits and uppercase, digits and symbols, lowercase and
                // symbols, letters only, or uppercase and symbols. "abcd1234" is rejected as
                // digits plus lowercase. "Abcd1234" passes this step but is stopped by the next
                // one, because of the run "bcd".
                if (!newPassword.matches("^(?![0-9a-z]+$)(?![0-9A-Z]+$)(?![0-9\\W]+$)(?![a-z\\W]+$)(?![a-zA-Z]+$)(?![A-Z\\W]+$)([a-zA-Z0-9\\W_]+$)")) {
                    //密码包含数字、字母（区分大小写）、符号至少两种组合
                    ToastUtil.showLong(getResources().getString(R.string.password_limit3));
                    return;
                }
                // Runs last, after the character-set rules. See checkrepeat for the runs it
                // rejects.
                if (checkrepeat(newPassword)) {
                    ToastUtil.showLong(getResources().getString(R.string.password_limit4));
                    return;
                }
                // The trimmed old and new entries go to the presenter as typed. The MD5 above is
                // used only for the local comparison.
                changePasswordPresenter.changePassword(oldPassword, newPassword);
                break;
        }
    }

    @Override
    public void showChangePasswordSuccess() {
        // The 1 passed here is the code that clickYes checks before sending the user to login.
        DialogUtil.showInfoCheckDialog(ChangePasswordActivity.this, request_modify_password_success, 1, this);
    }

    @Override
    public void clickYes(int camera) {
        // 弹出框点击跳转事件混合
        if (camera == 1) {
            UserCache.getInstance().setIsFirst("2");
            Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
            // Clearing the task removes the activities already in it, so back cannot return to
            // screens of the old session. The cached user data is cleared after the start call.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            UserCache.getInstance().cleanData();

        }
    }


    @Override
    public void toMyMessageActivity() {

    }

    @Override
    public String getRequest_modify_password_success() {
        return request_modify_password_success;
    }

    @Override
    public String getRequest_modify_password_error() {
        return request_modify_password_error;
    }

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
        // The format message and the length message both resolve to the same password_limit2
        // string.
        return password_limit2;
    }

    @Override
    public String getRequest_modify_password_wrong_length() {
        return password_limit2;
    }

    @Override
    public String getRequest_oldpassword_error() {
        // Supplies the re-enter prompt, which clickEvents shows when the old password is empty or
        // does not match.
        return reEditPassword;
    }

    @Override
    public String getOldPassword() {
        return editOriginalPassword.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return editPassword.getText().toString().trim();
    }

    @Override
    public String getSurePassword() {
        return surePassword.getText().toString().trim();
    }

    @Override
    public String samePwdHind() {
        return getResources().getString(R.string.samepassword_hint);
    }

    /**
     * Returns true if any three consecutive characters are identical, such as "aaa", or rise by
     * one each step, such as "abc" or "789". The rising test only starts from 0-7, A-X or a-x, so
     * a run stays within one class; "789", "XYZ" and "xyz" are the highest runs it can catch.
     * Strings shorter than three never enter the loop and return false.
     */
    public boolean checkrepeat(String s) {
        char[] chars = s.toCharArray();
        // Stopping at length minus 2 keeps i + 2 within the array.
        for (int i = 0; i < chars.length - 2; i++) {
            //连续重复
            if (chars[i] == chars[i + 1] && chars[i] == chars[i + 2])
                return true;
            if (((chars[i] >= '0' && chars[i] <= '7') || (chars[i] >= 'A' && chars[i] <= 'X') || (chars[i] >= 'a' && chars[i] <= 'x'))) {
                //递增
                if (chars[i] == chars[i + 1] - 1 && chars[i] == chars[i + 2] - 2)
                    return true;
            }
        }
        return false;
    }
}
