/*
 * Entry screen that decides, on each resume, whether to show the service-agreement and privacy
 * dialog, start SDK authorization, or run the app checks and automatic login. Consent is stored
 * under the preference key isShowServiceagreementAndPrivacypolicy; a non-empty value both skips
 * the dialog and enables the analytics page calls in onResume and onPause. Once the checks pass,
 * loginStyle picks AD or ordinary login from UserCache, and WelcomeLoginPresenter answers through
 * the LoginView methods below: toLoginActivity, the bind-phone dialog or toHomeActivity. Both
 * toLoginActivity and toHomeActivity finish this activity after starting the next screen.
 */
package cn.priridex.vcpro.module.login.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindString;

import cn.priridex.common.util.SystemUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.PririDexApplication;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.interfaces.AuthCallBackClickListener;
import cn.priridex.vcpro.common.interfaces.DialogBindMobileListener;
import cn.priridex.vcpro.common.interfaces.DialogUpdateClickListener;
import cn.priridex.vcpro.common.interfaces.SDKInitialListener;
import cn.priridex.vcpro.common.util.PririDexSDKUtils;
import cn.priridex.vcpro.common.util.PririDexSharedPreference;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.constant.CustomController;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.model.LoginInfoMode;
import cn.priridex.vcpro.model.MeetingInfo;
import cn.priridex.vcpro.model.VersionModel;
import cn.priridex.vcpro.module.common.BaseActivity;
import cn.priridex.vcpro.module.home.activity.BindMobileActivity;
import cn.priridex.vcpro.module.home.activity.HomeActivity;
import cn.priridex.vcpro.module.login.presenter.LoginView;
import cn.priridex.vcpro.module.login.presenter.WelcomeLoginPresenter;
import cn.priridex.vcpro.safe.AppSigning;
import cn.priridex.vcpro.safe.DebuggerUtils;

import com.bramezo.sdk.app.AppContext;
import com.bramezo.sdk.util.MDMUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import meeting.confcloud.cn.bizaudiosdk.BizVideoService;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.ActionListener;

public class WelcomeActivity extends BaseActivity implements LoginView, SDKInitialListener,
        ActionListener, DialogBindMobileListener, AuthCallBackClickListener, DialogUpdateClickListener {

    /**
     * Built at field initialization with this activity as its view, so the presenter's results
     * come back through the overridden LoginView methods.
     */
    private WelcomeLoginPresenter welcomeLoginPresenter = new WelcomeLoginPresenter(this,true);
    /**
     * Package-private so WelcomeActivity_ViewBinding can assign it from resources.
     */
    @BindString(R.string.response_login_error)
    String response_login_error;
    @BindString(R.string.hint_login_name_or_key)
    String hint_login_name_or_key;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // The presenter learns whether the device language is Chinese, as SystemUtil.isZh reports
        // it.
        welcomeLoginPresenter.setZh(SystemUtil.isZh(WelcomeActivity.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending OkHttpUtils requests tagged with this class name, so none of them outlive
        // the activity.
        OkHttpUtils.getInstance().cancelTag(WelcomeActivity.class.getName());
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        MDMUtils.initScreenSize(WelcomeActivity.this);
        LogutilGeorge.logi("PRIVACY_POLICY", "Welcome=" + PririDexSharedPreference.INSTANCE.get(this, "isShowServiceagreementAndPrivacypolicy", ""));

        // The dialog shows only when no consent is stored and CustomController's first-dialog flag
        // is on; clickYes below handles its outcome.
        if (TextUtils.isEmpty((CharSequence) PririDexSharedPreference.INSTANCE.get(this, "isShowServiceagreementAndPrivacypolicy", ""))
                && CustomController.Companion.getFirstDialog()) {
            DialogUtil.serviceAgreementAndPrivacyPolicy(this, this, getResources().getString(R.string.privacy_policy), "");
        } else {
            // If the SDK is already authorized, login proceeds at once; otherwise this activity is
            // registered as context and SDK init starts, and authSuccessOrFailedCallBack finishes
            // the screen on success.
            if (BizVideoService.getInstance(this).isAuthSuccess()) {
                goToLoginPage();
            } else {
                Log.d("auth时间", "welcome start=" + System.currentTimeMillis());
                PririDexSDKUtils.getInstance(WelcomeActivity.this).addPririDexSDKUtilsContext(WelcomeActivity.this);//添加活动上下文
                PririDexSDKUtils.getInstance(WelcomeActivity.this).initPririDexSDK();
            }
        }

        // These BizVideoService settings run on every initLogic call, whichever branch ran above,
        // so they are reapplied on each resume.
        BizVideoService.getInstance(WelcomeActivity.this).setIsShowStream(WelcomeActivity.this, false);
        BizVideoService.getInstance(WelcomeActivity.this).setDisplayPromptTime(WelcomeActivity.this, true);
        BizVideoService.getInstance(WelcomeActivity.this).setInviteOptions_DATA(0xFF);//设置邀请筛选选项,此设置为全选
        BizVideoService.getInstance(WelcomeActivity.this).setInviteOptions_DATA(0xFF);
        BizVideoService.getInstance(WelcomeActivity.this).setCustomPririDexMeetingEndReason(true);
    }

    /**
     * Two guards run before login: if AppSigning.isMyAppSigning fails, the dialog's button only
     * finishes the activity; if the debuggable check fires, the button ends the process with
     * System.exit(0). loginStyle runs only when both pass.
     */
    public void goToLoginPage() {
        if (!AppSigning.isMyAppSigning(this)) {
            new AlertDialog.Builder(this).setTitle("信息提示").setMessage("检测到您的App有被攻击的风险 10002,请退出App!").setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            }).show();
        } else if (DebuggerUtils.checkDebuggableInNotDebugModel(AppContext.mMainContext)) {
            new AlertDialog.Builder(this).setTitle("信息提示").setMessage("检测到您的App有被攻击的风险10001,请退出App!").setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    System.exit(0);
                }
            }).show();
        } else {
            loginStyle();
        }
    }

    //判断是否是AD
    private void loginStyle() {
        // A non-empty AD site sign selects AD login with MeLoginName and AdLoginPassword;
        // otherwise ordinary login uses LoginName and LoginPassword. If either value of the chosen
        // pair is empty, the login screen opens instead.
        if (!TextUtils.isEmpty(UserCache.getInstance().getAdLoginSiteSign())) {
            Log.i("LOGIN", "登录：AD");
            if (!TextUtils.isEmpty(UserCache.getInstance().getMeLoginName()) && !TextUtils.isEmpty(UserCache.getInstance().getAdLoginPassword())) {
                welcomeLoginPresenter.setLoginName(UserCache.getInstance().getMeLoginName());
                welcomeLoginPresenter.loginAD(UserCache.getInstance().getAdLoginSiteSign());
            } else {
                toLoginActivity();
            }
        } else {
            Log.i("LOGIN", "登录：普通");
            if (!TextUtils.isEmpty(UserCache.getInstance().getLoginName()) && !TextUtils.isEmpty(UserCache.getInstance().getLoginPassword())) {
                welcomeLoginPresenter.setLoginName(UserCache.getInstance().getLoginName());
                welcomeLoginPresenter.login();
            } else {
                toLoginActivity();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initLogic runs from here, so the consent, authorization and login decision is made again
        // each time the screen returns to the foreground.
        initLogic();
        // Analytics page tracking starts only after consent is stored; onPause uses the same test,
        // so start and end calls stay paired.
        if (!TextUtils.isEmpty((CharSequence) PririDexSharedPreference.INSTANCE.get(this, "isShowServiceagreementAndPrivacypolicy", ""))) {
            MobclickAgent.onPageStart(WelcomeActivity.this.getClass().getName());
            MobclickAgent.onResume(WelcomeActivity.this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissLoadingDialog();
        if (!TextUtils.isEmpty((CharSequence) PririDexSharedPreference.INSTANCE.get(this, "isShowServiceagreementAndPrivacypolicy", ""))) {
            MobclickAgent.onPageEnd(WelcomeActivity.this.getClass().getName());
            MobclickAgent.onPause(WelcomeActivity.this);

        }
    }

    @Override
    public void toLoginActivity() {
        // The launching intent is reused, so its data and extras, such as a join link, reach
        // LoginJoinActivity.
        Intent intent = this.getIntent();
        intent.setClass(this, LoginJoinActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * LoginView callbacks that this screen does not use are left empty.
     */
    @Override
    public void confInfoBymeetingNumber(MeetingInfo meetingInfo) {

    }

    @Override
    public void loginInfoByUserAndSite(final LoginInfoMode loginInfoMode) {

    }

    @Override
    public void checkMeetingEndTimeSuccess() {

    }

    @Override
    public void checkSiteSignAD(boolean isAdmin) {

    }

    @Override
    public void checkMeetingNumberSuccess(boolean isExist) {

    }

    @Override
    public void onTick(boolean sdkRegisterResult, String userId, String userName, String token, String pmId, String meetingNo) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void urlStartMeetingLoginFail(String s) {

    }

    @Override
    public String getHint_login_name_or_key() {
        return hint_login_name_or_key;
    }

    @Override
    public String getResponse_login_error() {
        return response_login_error;
    }

    @Override
    public void isShowBindDialog(String userName, String passWord) {
        DialogUtil.bindPhone(this, this, userName, passWord);
    }

    @Override
    public String getUserName() {
        // Follows the same test as loginStyle: with a non-empty AD site sign, the AD login name is
        // returned, otherwise the ordinary one.
        return TextUtils.isEmpty(UserCache.getInstance().getAdLoginSiteSign()) ? UserCache.getInstance().getLoginName() : UserCache.getInstance().getMeLoginName();
    }

    @Override
    public String getPassword() {
        // Pairs with getUserName, returning the AD password when an AD site sign is stored and the
        // ordinary password otherwise.
        return TextUtils.isEmpty(UserCache.getInstance().getAdLoginSiteSign()) ? UserCache.getInstance().getLoginPassword() : UserCache.getInstance().getAdLoginPassword();
    }

    @Override
    public String getLoginFailedThreeTimes() {
        // This screen supplies no text for the three-failures case and returns null.
        return null;
    }

    @Override
    public void isFirstChangepassword() {
    }


    @Override
    public void showToastMeetingIsExpire(String text) {
    }


    @Override
    public void clickYes(int operationCode) {
        // Code 101 accepts the agreement and code 102 declines it; any other code is ignored.
        switch (operationCode) {
            case 101: {
                // The stored non-empty marker makes later initLogic calls skip the dialog and
                // turns on analytics; goToLoginPage then runs directly, without the SDK
                // authorization branch.
                PririDexSharedPreference.INSTANCE.put(this, "isShowServiceagreementAndPrivacypolicy", "showserviceagreement");
                PririDexApplication.initApplicationLogic();
                goToLoginPage();
                Log.i("goToLoginPage11", "clickYes");
            }
            break;
            case 102: {
                // Clearing the marker makes the dialog appear again on the next launch, before the
                // process exits.
                PririDexSharedPreference.INSTANCE.put(this, "isShowServiceagreementAndPrivacypolicy", "");
                finish();
                System.exit(0);
            }
            break;
        }
    }

    @Override
    public void isBindMobileSuccess(String userName, String passWord) {
        // The credentials go to BindMobileActivity as extras; this activity is not finished here.
        Intent intent = new Intent(WelcomeActivity.this, BindMobileActivity.class);
        intent.putExtra("userName", userName);
        intent.putExtra("passWord", passWord);
        startActivity(intent);
    }


    @Override
    public void showUpdateSuccess(VersionModel versionModel) {
    }

    @Override
    public void onAction(int actionResultCode, long internalErrorCode, String response) {
        // Only logs the SDK action result; routing after authorization is left to
        // authSuccessOrFailedCallBack.
        LogutilGeorge.logi("auth", "welcome onAction actionResultCode=" + actionResultCode + " internalErrorCode=" + internalErrorCode);
    }

    @Override
    public void authSuccessOrFailedCallBack(boolean isAuthSuccess) {
        // On failure the activity stays open.
        if (isAuthSuccess) {
            finish();
        }
    }

    @Override
    public void checkMeetingInfoNotOpen(String meetingNumber) {

    }

    @Override
    public void toHomeActivity() {
        // Always false on this path, so HomeActivity is told no URL join is pending.
        boolean urlJoinMeeting = false;
        Intent intentJoinMeeting = getIntent();
        Uri uri = null;
        try {
            if (intentJoinMeeting == null) {
                uri = Uri.parse(null);
            } else {
                String data = String.valueOf(intentJoinMeeting.getData());
                String resultString = URLDecoder.decode(data, "UTF-8");
                uri = Uri.parse(resultString);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            uri = Uri.parse(String.valueOf(intentJoinMeeting.getData()));
        }
        if (uri != null) {
            // A path containing "/join" or "/start" sends the original intent on to
            // LoginJoinActivity; any other path, including the "null" case, opens HomeActivity
            // with a fresh intent.
            if (uri.getPath() != null && (uri.getPath().contains("/join") || uri.getPath().contains("/start"))) {
                //url加入会议
                intentJoinMeeting.setClass(WelcomeActivity.this, LoginJoinActivity.class);
                this.setIntent(intentJoinMeeting);
                startActivity(intentJoinMeeting);
            } else {
                intentJoinMeeting = new Intent();
                intentJoinMeeting.setClass(WelcomeActivity.this, HomeActivity.class);
                intentJoinMeeting.putExtra("urlJoinMeeting", urlJoinMeeting);
                startActivity(intentJoinMeeting);
                Log.d("checkVersion", "WelcomeActivity to home  true");
            }
        }
        // The activity finishes in every case, including when uri stayed null and nothing was
        // started.
        finish();
    }
}
