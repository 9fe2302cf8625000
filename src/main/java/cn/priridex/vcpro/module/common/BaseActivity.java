package cn.priridex.vcpro.module.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.view.dialog.CustomToast;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.common.view.dialog.MyProgressDialog;
import cn.priridex.vcpro.constant.StatusCode;
import cn.priridex.vcpro.im.utils.AppManager;
import cn.priridex.vcpro.module.login.activity.LoginActivity;
import cn.priridex.vcpro.safe.AtyModule;

/**
 * Base of the app's screens. A subclass calls setContentView and then initLogic(), which binds its
 * ButterKnife fields and sets up its top bar.
 */
public class BaseActivity extends AppCompatActivity implements BaseView {

    private MyProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AtyModule.getinstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AtyModule.getinstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        AppManager.getAppManager().removeActivity(this);
    }

    protected void initLogic() {
        ButterKnife.bind(this);
        initTopbar();
    }

    @Override
    public void initTopbar() {
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new MyProgressDialog(this);
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showInfo(int code, String msg) {
        showInfo(this, code, msg);
    }

    @Override
    public void showError(int code, String msg, Exception e) {
        showError(this, code, msg);
    }

    @Override
    public void dismissError() {
        CustomToast.cancel();
    }

    @Override
    public void loginOut() {
        loginOut(this);
    }

    /**
     * 407: a dialog with a close button; any other code: a toast.
     */
    static void showInfo(Activity activity, int code, String msg) {
        if (code == StatusCode.SHOW_INFO_DIALOG) {
            DialogUtil.showInfoDialog(activity, null, msg);
        } else {
            CustomToast.show(msg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * 401 (the request failed): the network dialog; otherwise a toast with msg, or a general error
     * when there is none.
     */
    static void showError(Activity activity, int code, String msg) {
        if (code == StatusCode.RESPONSE_ERROR_RETURN) {
            DialogUtil.showInfoDialog(activity, activity.getString(R.string.networkError));
        } else {
            CustomToast.show(TextUtils.isEmpty(msg) ? activity.getString(R.string.dialog_content) : msg, Toast.LENGTH_SHORT);
        }
    }

    static void loginOut(Activity activity) {
        UserCache.getInstance().cleanData();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The login could not go on because the account has expired.
     */
    public void loginFailedExpired() {
        showInfo(StatusCode.SHOW_INFO_DIALOG, getString(R.string.login_failed_expired));
    }

    /**
     * Clears a field's hint while it has focus and puts the hint back when it loses it.
     */
    public View.OnFocusChangeListener OnFocusChangListener(String hint) {
        return hintListener(hint);
    }

    static View.OnFocusChangeListener hintListener(final String hint) {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ((TextView) v).setHint(hasFocus ? "" : hint);
            }
        };
    }
}
