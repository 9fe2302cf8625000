/*
 * Runs the login screen: it collects credentials, switches between plain login and AD login by a
 * site sign kept in UserCache, and hands the actual login to WelcomeLoginPresenter2, which calls
 * back through the LoginView methods. Choosing AD login goes through a dialog, then a presenter
 * check (checkSiteSignAD), then a network fetch of the site's mail suffixes that fills a bottom
 * sheet picker. The site sign, the suffix list and the selected suffix all live in UserCache, so
 * setUserHint can rebuild the same UI on resume or after a configuration change. Dialog callbacks
 * (update, AD login, bind mobile, SSO, suffix pick, popup menu) all come back into this activity
 * through the interfaces it implements.
 */
package cn.priridex.vcpro.module.login.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.common.util.SystemUtil;
import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.interfaces.DialogADLoginClickListener;
import cn.priridex.vcpro.common.interfaces.DialogBindMobileListener;
import cn.priridex.vcpro.common.interfaces.DialogUpdateClickListener;
import cn.priridex.vcpro.common.interfaces.SSOLoginOnClickListener;
import cn.priridex.vcpro.common.util.LocalUtil;
import cn.priridex.vcpro.common.view.LongClickUtils;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.constant.CustomController;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.im.view.bottomdialog.ActionSheetDialog;
import cn.priridex.vcpro.model.LoginInfoMode;
import cn.priridex.vcpro.model.MeetingInfo;
import cn.priridex.vcpro.model.VersionModel;
import cn.priridex.vcpro.module.common.BaseActivity;
import cn.priridex.vcpro.module.home.activity.BindMobileActivity;
import cn.priridex.vcpro.module.home.activity.HomeActivity;
import cn.priridex.vcpro.module.login.activity.adapter.MyItemDecoration;
import cn.priridex.vcpro.module.login.presenter.LoginView;
import cn.priridex.vcpro.module.login.presenter.WelcomeLoginPresenter2;
import cn.priridex.vcpro.module.setting.activity.AboutActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bramezo.sdk.algo.MD5Tool;
import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.MDMUtils;
import com.bramezo.sdk.util.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the presenter's view contract plus the callbacks of every dialog it opens, so each
 * dialog is given this activity as its listener.
 */
public class LoginActivity extends BaseActivity implements LoginView, DialogUpdateClickListener, DialogADLoginClickListener, DialogBindMobileListener, PopupMenu.OnMenuItemClickListener, AdEmailNameClick,SSOLoginOnClickListener {


    @BindView(R.id.version_code)
    TextView versionCode;

    @BindView(R.id.imageView)
    ImageView imageView;


    @BindView(R.id.login_user_name)
    EditText et_useName;


    @BindView(R.id.login_user_password)
    EditText et_Password;

    @BindView(R.id.checkbox)
    CheckBox checkBox;

    @BindView(R.id.btn_forget_password)
    TextView tvForgetPwd;

    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    @BindView(R.id.tvAdlogin)
    TextView tvAdlogin;
    @BindView(R.id.ivAbout)
    ImageView ivAbout;

    @BindString(R.string.response_login_error)
    String response_login_error;

    @BindString(R.string.login_failed_expired)
    String login_failed_expired;

    @BindString(R.string.login_falied_three_times)
    String loginFaliedThreeTimes;

    @BindString(R.string.hint_login_name_or_key)
    String hint_login_name_or_key;

    @BindString(R.string.hint_login_name)
    String hint_login_name;

    @BindString(R.string.hint_login_key)
    String hint_login_key;

    @BindString(R.string.hint_login_name_ad)
    String hint_login_name_ad;

    @BindString(R.string.hint_login_key_ad)
    String hint_login_key_ad;

    @BindView(R.id.iv_adsiteName)
    ImageView iv_adsiteName;

    @BindView(R.id.tv_adsiteName)
    TextView tv_adsiteName;

    @BindView(R.id.ll_adsiteName)
    RelativeLayout ll_adsiteName;

    @BindView(R.id.framelayout_adsiteName)
    FrameLayout framelayout_adsiteName;

    /**
     * 弹出Dialog（由AD登录确认时添加此页面）
     */
    Dialog signADDialog;
    /**
     * signADData and signADDialog hold an AD site sign and its dialog while the presenter checks
     * it; checkSiteSignAD uses them once the answer comes back.
     */
    String signADData;
    @BindView(R.id.lay_enter_SSO)
    LinearLayout lay_enter_SSO;


    /**
     * Created again each time initLogic runs, so a configuration change replaces it with a fresh
     * presenter.
     */
    private WelcomeLoginPresenter2 welcomeLoginPresenter;

    /**
     * Reused buffer for the suffix list; it is cleared before each refill so repeated fetches
     * don't stack duplicates.
     */
    private ArrayList<String> emailData = new ArrayList<>();

    /**
     * Stays null until the first suffix response builds it, and is replaced on every later
     * response; clickEmailname dismisses whichever one was built last.
     */
    BottomSheetDialog bottomSheetDialog = null;

    /**
     * Reads the activity's own configuration locale rather than the argument; for example language
     * "zh" gives true and "en" gives false.
     */
    public boolean isZh(Context context) {
        if(getResources().getConfiguration().locale.getLanguage().endsWith("zh")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Wiring order matters: the layout must be set before initLogic and onClick touch the bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogutilGeorge.logi("Activity生命周期 login", "--onCreate--");
        setContentView(R.layout.activity_login);
        initLogic();
        onClick();
    }

    public void onClick() {
        // The stored flag is the inverse of the box: ticking it stores false, clearing it stores
        // true, and initLogic reads it back the same way.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    SharedPreferenceUtil.getInstance().setBoolean("isShowServiceagreementAndPrivacypolicyJoinLogin",false);
                }else {
                    SharedPreferenceUtil.getInstance().setBoolean("isShowServiceagreementAndPrivacypolicyJoinLogin",true);
                }
            }
        });
        //添加长按事件跳转
        LongClickUtils.setLongClick(new Handler(), versionCode, 4000, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A 4000 ms press on the version text opens VersionCodeActivity.
                startActivity(new Intent(LoginActivity.this, VersionCodeActivity.class));
                return true;
            }
        });
        // A 4000 ms press on the image opens UploadLogActivity.
        LongClickUtils.setLongClick(new Handler(), imageView, 4000, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                startActivity(new Intent(LoginActivity.this, UploadLogActivity.class));

                return true;
            }
        });
        // Builds a new popup each tap; onMenuItemClick in this class handles the chosen item.
        ivAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(LoginActivity.this, v);
                MenuInflater menuInflater = popupMenu.getMenuInflater();
                menuInflater.inflate(R.menu.loginmenu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(LoginActivity.this);
                popupMenu.show();
            }
        });
    }

    /**
     * 根据页面视图销毁/恢复来设置登录名/密码的Hint
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogutilGeorge.logi("Activity生命周期 login", "--onResume--");
        setUserHint();
    }
    /**
     * Rebuilds the credential UI from UserCache alone, which lets onResume and
     * onConfigurationChanged restore the AD or plain mode without keeping any state in the
     * activity.
     */
    private void setUserHint(){
        //设置用户名密码提示语
        if (!TextUtils.isEmpty(UserCache.getInstance().getAdLoginSiteSign())){
            // AD mode always hides the forget-password link; in plain mode CustomController
            // decides whether it shows.
            et_useName.setHint(getResources().getString(R.string.hint_login_name_ad));
            et_Password.setHint(getResources().getString(R.string.hint_login_key_ad));
            tvForgetPwd.setVisibility(View.GONE);
        }else{
            et_useName.setHint(getResources().getString(R.string.hint_login_name));
            et_Password.setHint(getResources().getString(R.string.hint_login_key));
            if (CustomController.Companion.getForgetPassword()) {
                tvForgetPwd.setVisibility(View.VISIBLE);
            } else {
                tvForgetPwd.setVisibility(View.GONE);
            }
        }

        //设置用户名密码显示内容
        if (!TextUtils.isEmpty(UserCache.getInstance().getAdLoginSiteSign())){
            // AD mode fills the name field from getMeLoginName, plain mode from getLoginName, so
            // each mode brings back its own last name.
            et_useName.setText(UserCache.getInstance().getMeLoginName());
        }else {
            et_useName.setText(UserCache.getInstance().getLoginName());
        }


        //返回Email域名地址
        if (!TextUtils.isEmpty(UserCache.getInstance().getAdSiteSignEmail())){
            // The suffix row shows only when a suffix list was cached by getDataADData, and it
            // shows the suffix picked last, not the first one in the list.
            tv_adsiteName.setText(UserCache.getInstance().getCurrentSelectadSiteSignEmail());
            tv_adsiteName.setVisibility(View.VISIBLE);
            iv_adsiteName.setVisibility(View.VISIBLE);
            ll_adsiteName.setVisibility(View.VISIBLE);
        }else {
            tv_adsiteName.setVisibility(View.GONE);
            iv_adsiteName.setVisibility(View.GONE);
            ll_adsiteName.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogutilGeorge.logi("Activity生命周期 login", "--onRestart--");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogutilGeorge.logi("Activity生命周期 login", "--onStop--");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogutilGeorge.logi("Activity生命周期 login", "--onDestroy--");
        // Cancels the suffix requests tagged in getDataADData so their callbacks don't update
        // views of a destroyed activity.
        OkHttpUtils.getInstance().cancelTag(LoginActivity.class.getName());
    }

    /**
     * Runs from onCreate and again from onConfigurationChanged, so everything here must be safe to
     * repeat.
     */
    @Override
    protected void initLogic() {
        super.initLogic();
        welcomeLoginPresenter = new WelcomeLoginPresenter2(this, false);
        welcomeLoginPresenter.setZh(isZh(this));
        // The label is the version hint string followed by the package version, read through
        // MDMUtils.
        versionCode.setText(getString(R.string.hint_login_version) + MDMUtils.getVersion(getApplicationContext(), this.getPackageName()));


        //根据语言显示协议提示
        if (SystemUtil.isZh(this)){
            tv_agreement.setText(Html.fromHtml("加会或登录即表示同意<font color=\"#348ee1\">《隐私协议》</font>"));
        }else {
            tv_agreement.setText(Html.fromHtml("Joining meeting or login means consent to the <font color=\"#348ee1\">Privacy Agreement</font>"));
        }

        // 同意不在显示加会或者登录隐私协议
        if (SharedPreferenceUtil.getInstance().getBoolean("isShowServiceagreementAndPrivacypolicyJoinLogin",false)){
            // If nothing is stored the default false leaves the box ticked, so consent starts out
            // given.
            checkBox.setChecked(false);
        }else {
            checkBox.setChecked(true);
        }
        // The AD login entry is offered only when the configured login modes include "ACCOUNT".
        if (CustomController.Companion.getLoginModeList().contains("ACCOUNT")) {
            tvAdlogin.setVisibility(View.VISIBLE);
        } else {
            tvAdlogin.setVisibility(View.GONE);
        }
    }


    /**
     * 进入到找回密码，忘记密码等
     *
     * @param view View
     */
    @OnClick({R.id.btn_forget_password, R.id.login_button_login, R.id.login_button_join, R.id.tvAdlogin, R.id.tv_agreement, R.id.tv_adsiteName, R.id.framelayout_adsiteName,R.id.lay_enter_SSO})
    public void goSubPage(View view) {

        // One handler for all @OnClick views; the view id picks the action.
        switch (view.getId()) {
            case R.id.btn_forget_password:
                // Offers two reset paths in a bottom sheet; the listener maps which 1 to the web
                // page and which 2 to RetrievePasswordActivity, and other values do nothing.
                new ActionSheetDialog(this).builder()
                        .setTitle("")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .setBottomTextColor(ActionSheetDialog.SheetItemColor.Blue)
                        .addSheetItem(new String[]{getResources().getString(R.string.reset_password_email), getResources().getString(R.string.reset_password_mobile)}, ActionSheetDialog.SheetItemColor.BLACK,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        if (which == 1) {
                                            toForgetPasswordActivity();
                                        } else if (which == 2) {
                                            Intent intent = new Intent(LoginActivity.this, RetrievePasswordActivity.class);
                                            startActivity(intent);
                                        }

                                    }
                                }).show();

                break;
            case R.id.lay_enter_SSO:
                Log.d("ZG","sdfasdfasdfasdfasdf");
                DialogUtil.ssoLoginDialog(LoginActivity.this, 2, this);
                break;
            case R.id.login_button_join:
                MobclickAgent.onEvent(this,"Boot_joinMeeting");
                toJoinMeetingActivity();
                break;
            case R.id.framelayout_adsiteName:
                // Re-fetches the suffixes of the current site sign and, with isShow true, opens
                // the picker when the response arrives.
                getDataADData(UserCache.getInstance().getAdLoginSiteSign(), true);

                break;
            case R.id.login_button_login:
                MobclickAgent.onEvent(this,"Boot_login");
                // Login is blocked until the consent box is ticked, matching the preference kept
                // by the checkbox listener.
                if (!checkBox.isChecked()){
                    ToastUtil.show(R.string.agree_Privacy);
                    return;
                }
                welcomeLoginPresenter.setLoginName(getUserName());
                // A stored AD site sign sends the login down the AD path with that sign; an empty
                // one uses the plain login.
                if (!TextUtils.isEmpty(UserCache.getInstance().getAdLoginSiteSign())) {
                    welcomeLoginPresenter.loginAD(UserCache.getInstance().getAdLoginSiteSign());
                } else {
                    welcomeLoginPresenter.login();
                }

                break;
            // Opens the privacy policy URL from resources with an ACTION_VIEW intent, which
            // normally resolves to a browser.
            case R.id.tv_agreement:
                Intent intent = new Intent();
                intent.setData(Uri.parse(getResources().getString(R.string.privacy_policy_url)));
                intent.setAction("android.intent.action.VIEW");
                startActivity(intent);
                break;
            case R.id.tvAdlogin:
                DialogUtil.adLoginDialog(LoginActivity.this, 2, this);
                break;

        }
    }

    public String getVersion() {
        return MDMUtils.getVersion(this, this.getPackageName());
    }


    @Override
    public void isShowBindDialog(String userName, String password) {
        // Called by the presenter; the bind dialog reports back to isBindMobileSuccess on this
        // activity.
        DialogUtil.bindPhone(LoginActivity.this, this, userName, password);
    }

    /**
     * 去绑定手机号码界面
     */
    @Override
    public void isBindMobileSuccess(String userName, String password) {
        // Passes the credentials under the keys "userName" and "passWord" for BindMobileActivity
        // to read.
        Intent intent = new Intent(LoginActivity.this, BindMobileActivity.class);
        intent.putExtra("userName", userName);
        intent.putExtra("passWord", password);
        startActivity(intent);
    }


    /**
     * 站点标识校验通过后切换为AD登录
     */
    @Override
    public void checkSiteSignAD(boolean match) {
        // A false match, or no pending dialog, leaves the AD dialog open and nothing changes.
        if (match && signADDialog != null) {
            // The fetch is asynchronous and its picker isn't shown; the selection cleared below is
            // therefore empty when the response comes, so the response picks the first suffix.
            getDataADData(signADData, false);
            refreshUserpwdHint(signADData);
            UserCache.getInstance().setAdLoginSiteSign(signADData);
            UserCache.getInstance().setCurrentSelectadSiteSignEmail("");

            signADDialog.dismiss();
        }

    }


    /**
     * Builds the request token as siteSign, a fixed constant and timeStamp joined by "|" and
     * hashed with MD5Tool; the server can only match it if it receives the same timeStamp, which
     * is why getDataADData sends both.
     */
    public static String getToken(String timeStamp, String siteSign) {
        String md5 = siteSign + "|" + "YOUR_TOKEN_SALT" + "|" + timeStamp;
        return MD5Tool.getMD5(md5);
    }


    /**
     * Fetches the mail suffixes allowed for a site sign, caches them in UserCache and rebuilds the
     * picker; isShow decides whether the picker opens at once.
     */
    public void getDataADData(String siteSign, boolean isShow) {
        String timeStamp = DateUtil.getTimeStamp();
        Map<String, String> params = new HashMap<String, String>();
        params.put("timeStamp", timeStamp);
        params.put("token", getToken(timeStamp, siteSign));
        params.put("siteSign", siteSign);
        ((PostFormBuilder) OkHttpUtils.post().url(UserCache.getInstance().getBaseUrl() + "/appapi/loginforADMailSuffix")).params(params).tag(LoginActivity.class.getName()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                //空实现
            }

            // Expects a JSON object whose "data" array holds suffix strings; any parse error is
            // caught below, so a bad response leaves the views and cache unchanged.
            @Override
            public void onResponse(String response, int id) {
                try {
                    LogutilGeorge.logi("interface_callback", "74根据站点标识获取AD登录邮箱后缀 responseT=" + response);
                    JSONObject object = new JSONObject(response);
                    object.getInt("status");
                    object.getString("message");

                    // getJSONArray throws when "data" is absent or not an array, which skips every
                    // update that follows.
                    JSONArray meetinglist = object.getJSONArray("data");
                    for (int i = 0; i < meetinglist.length(); i++) {
                        meetinglist.getString(i);
                    }
                    // Row visibility follows whether the site has any suffix at all.
                    if (meetinglist.length() > 0) {
                        ll_adsiteName.setVisibility(View.VISIBLE);
                        tv_adsiteName.setVisibility(View.VISIBLE);
                        iv_adsiteName.setVisibility(View.VISIBLE);
                    } else {
                        ll_adsiteName.setVisibility(View.GONE);
                        tv_adsiteName.setVisibility(View.GONE);
                        iv_adsiteName.setVisibility(View.GONE);
                    }


                    // Keeps an earlier choice; only when none is stored does the first entry
                    // become the selection, e.g. data ["a","b"] selects "@a".
                    if (meetinglist.length() > 0 && TextUtils.isEmpty(UserCache.getInstance().getCurrentSelectadSiteSignEmail())) {

                        tv_adsiteName.setText("@" + meetinglist.getString(0));
                        UserCache.getInstance().setCurrentSelectadSiteSignEmail("@" + meetinglist.getString(0));
                    }
                    //记录Email邮箱地址数据
                    UserCache.getInstance().setAdSiteSignEmail(meetinglist.toString());


                    // Always rebuilds the picker, even for an empty list, so later taps on the row
                    // use fresh data.
                    showAdEmailListData(isShow);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            /**
             *显示AD域名登录列表
             * @param isShow
             */
            private void showAdEmailListData(boolean isShow) {
                // The sheet is built from scratch on each response and stored in the field so
                // clickEmailname can close it.
                bottomSheetDialog = new BottomSheetDialog(LoginActivity.this);
                bottomSheetDialog.setContentView(R.layout.bottom_dialog_ademail);
                RecyclerView recycleView = bottomSheetDialog.findViewById(R.id.recycleView);
                LinearLayoutManager manager = new LinearLayoutManager(LoginActivity.this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recycleView.setLayoutManager(manager);
                recycleView.addItemDecoration(new MyItemDecoration());
                UserCache.getInstance().getAdSiteSignEmail();
                try {
                    // Reads the list back from the cache just written, so the picker matches what
                    // setUserHint will show later; invalid JSON leaves emailData empty.
                    JSONArray array = new JSONArray(UserCache.getInstance().getAdSiteSignEmail());
                    emailData.clear();
                    for (int i = 0; i < array.length(); i++) {
                        emailData.add(array.get(i).toString());
                    }
                } catch (Exception e) {
                }

                AdLoginSiteEmailAdapter adapter = new AdLoginSiteEmailAdapter(LoginActivity.this);
                adapter.addData(emailData);
                adapter.addAdEmailClickListener(LoginActivity.this);
                recycleView.setAdapter(adapter);
                // Item taps go to clickEmailname on this activity through addAdEmailClickListener.
                bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        bottomSheetDialog.dismiss();
                    }
                });
                // A silent refresh (isShow false) still builds the sheet, so clickEmailname has a
                // sheet to dismiss.
                if (isShow)
                    bottomSheetDialog.show();
            }
        });

    }


    @Override
    public String getUserName() {
        // 在点击登录按钮的时候才回去获取用户名
        return et_useName.getText().toString().trim();
    }


    @Override
    public String getPassword() {
        // 在点击登录按钮的时候才回去获取密码
        return et_Password.getText().toString().trim();
    }

    /**
     * 跳转的首页面
     */
    @Override
    public void toHomeActivity() {
        // The "urlJoinMeeting" extra is false because this is a normal login, not an entry from a
        // join link.
        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
        intent.putExtra("urlJoinMeeting", false);
        startActivity(intent);
        Log.d("checkVersion", "loginActivity to home  false");
        // Finishing removes the login screen from the back stack once home is shown.
        finish();
    }


    /**
     * 进入到忘记密码页面
     */
    public void toForgetPasswordActivity() {
        // The reset page is served from the current base URL, so it follows whichever server
        // UserCache points to.
        Intent intent = new Intent();
        intent.setData(Uri.parse(UserCache.getInstance().getBaseUrl() + "/virtualuser/password/forget"));
        intent.setAction("android.intent.action.VIEW");
        startActivity(intent);
    }

    /**
     * 快速进入会议页面
     */
    public void toJoinMeetingActivity() {
        Intent it = new Intent(this, LoginJoinActivity.class);
        startActivity(it);
        // Finishing here means pressing back on the join screen does not return to login.
        finish();
    }

    @Override
    public void isFirstChangepassword() {
        //TODO  空实现

    }

    /**
     * 获取提示信息
     */
    @Override
    public String getHint_login_name_or_key() {
        return hint_login_name_or_key;
    }

    @Override
    public String getResponse_login_error() {

        return response_login_error;
    }

    @Override
    public String getLoginFailedThreeTimes() {
        return loginFaliedThreeTimes;
    }

    /**
     * Reacts only to remindLevel "strong"; any other level, or an empty one, shows nothing.
     */
    @Override
    public void showUpdateSuccess(VersionModel versionModel) {

        if (!TextUtils.isEmpty(versionModel.getRemindLevel())) {
            if (versionModel.getRemindLevel().equals("strong")) {//强制更新

                String num = "";
                String message = "";//更新对话框提示内容

                if (LocalUtil.isLanguageZH()) {//中文环境
                    num = versionModel.getUpdatetitle();
                    message = versionModel.getUpdateMessage();
                } else {
                    num = versionModel.getUpdatetitleEN();
                    message = versionModel.getUpdateMessageEN();
                }
                // When UserCache says an update is already flagged, the dialog is skipped.
                if (UserCache.getInstance().isUpdate()){
                    return;
                }
                // The dialog id 1 comes back through clickYes, which opens the update URL.
                DialogUtil.updateVersion(this, 1, LoginActivity.this, num, message);
            }
        }
    }

    /**
     * 直呼加会进入失败
     **/
    @Override
    public void urlStartMeetingLoginFail(String error) {
        ToastUtil.show(error);

    }

    @Override
    public void clickYes(int why) {

        if (why == 1) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // Uses the version model cached in the presenter, so it relies on showUpdateSuccess
            // having been reached first.
            intent.setData(Uri.parse(welcomeLoginPresenter.getVersionModel().getUpdateUrl()));
            startActivity(intent);
        }

    }

    @Override
    public void confInfoBymeetingNumber(MeetingInfo info) {
    }

    @Override
    public void checkMeetingNumberSuccess(boolean has) {
    }

    @Override
    public void checkMeetingInfoNotOpen(String tip) {
    }

    @Override
    public void showToastMeetingIsExpire(String error) {
    }

    @Override
    public void checkMeetingEndTimeSuccess() {
    }

    @Override
    public void loginFailedExpired() {
        // Passes code 407 and the expired-login message to BaseActivity's showInfo.
        showInfo(407, login_failed_expired);
    }

    @Override
    public void toLoginActivity() {
        //TODO  空实现
    }

    @Override
    public void loginInfoByUserAndSite(LoginInfoMode loginInfoModel) {
    }

    /**
     * why 2 matches the id passed to adLoginDialog in goSubPage; other ids are ignored.
     */
    @Override
    public void clickadLoginYes(int why, String data, Dialog dialog) {
        if (why == 2) {
            // An empty site sign turns AD mode off: plain hints come back, the suffix row is
            // hidden, and the site sign, suffix list and selection are cleared in UserCache.
            if (data.equals("")){
                UserCache.getInstance().setCurrentSelectadSiteSignEmail("");
                et_useName.setHint(getResources().getString(R.string.hint_login_name));
                et_Password.setHint(getResources().getString(R.string.hint_login_key));
                if (CustomController.Companion.getForgetPassword()) {
                    tvForgetPwd.setVisibility(View.VISIBLE);
                } else {
                    tvForgetPwd.setVisibility(View.GONE);
                }
                tv_adsiteName.setVisibility(View.GONE);
                iv_adsiteName.setVisibility(View.GONE);
                ll_adsiteName.setVisibility(View.GONE);
                UserCache.getInstance().setAdLoginSiteSign(data);
                UserCache.getInstance().setAdSiteSignEmail("");
                dialog.dismiss();
            }else {
                // A non-empty sign is only stored after the presenter confirms it; the dialog
                // stays open until checkSiteSignAD gets a match.
                welcomeLoginPresenter.checkSiteSignAD(data);
                signADData = data;
                signADDialog = dialog;
            }
        }

    }

    /**
     * 刷新用户密码hint值
     */
    private void refreshUserpwdHint(String data) {
        // Same hint rules as setUserHint, but driven by the given sign rather than the cached one,
        // because checkSiteSignAD runs it before the sign is stored.
        if (TextUtils.isEmpty(data)) {
            et_useName.setHint(getResources().getString(R.string.hint_login_name));
            et_Password.setHint(getResources().getString(R.string.hint_login_key));
            if (CustomController.Companion.getForgetPassword()) {
                tvForgetPwd.setVisibility(View.VISIBLE);
            } else {
                tvForgetPwd.setVisibility(View.GONE);
            }
        } else {
            et_useName.setHint(getResources().getString(R.string.hint_login_name_ad));
            et_Password.setHint(getResources().getString(R.string.hint_login_key_ad));
            tvForgetPwd.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onPause() {
        LogutilGeorge.logi("Activity生命周期 login", "--onPause--");
        super.onPause();

        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Asks for the single top task; if it belongs to another package, the app is taken to have
        // left the foreground and a warning toast is shown.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
        if (runningTaskInfo != null) {
            ComponentName topActivity = runningTaskInfo.get(0).topActivity;
            String currentPackName = topActivity.getPackageName();
            if (!currentPackName.equalsIgnoreCase("cn.priridex.vcpro")) {

                ToastUtil.show("程序切换至后台运行，请注意观察运行环境是否安全！");

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            event.getRepeatCount();
        }

        // Back and Home are not consumed here; every key goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.item_about) {
            startActivity(new Intent(this, AboutActivity.class));
        }
        // Returning false leaves the menu free to run its default handling after the about screen
        // is opened.
        return false;
    }

    //    这时要手动回调下onConfigurationChanged，去重新加载布局，不然无效
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-runs the whole setup so the new layout gets its text, listeners and hints;
        // setUserHint is needed because onResume does not run on this path.
        super.onConfigurationChanged(newConfig);
        LogutilGeorge.logi("Activity生命周期", "--onConfigurationChanged--");
        setContentView(R.layout.activity_login);
        initLogic();
        onClick();
        setUserHint();
    }


    @Override
    public void clickEmailname(String name) {
        tv_adsiteName.setText("@" + name);
        UserCache.getInstance().setCurrentSelectadSiteSignEmail("@" + name);
        bottomSheetDialog.dismiss();

    }

    /**
     * Opens the SSO web view without passing on the id, data or dialog it receives.
     */
    @Override
    public void clickSSOLoginSuccess(int why,String data,Dialog dialog) {
        Intent intent = new Intent(LoginActivity.this,SSOLoginWebviewActivity.class);
        startActivity(intent);
    }




}
