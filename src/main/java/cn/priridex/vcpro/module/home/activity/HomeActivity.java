/*
 * Hosts the main screen: a bottom bar of tabs swaps cached fragments into one container, and the
 * screen also connects the meeting, video SDK and IM services. onCreate may sign in to the Zoom
 * SDK from cached credentials, then runs initViews, initLogic, initListeners and setZoomFunction
 * in that order. initListeners needs the map built in initLogic, because it clicks the first tab
 * at once, which goes through onClick, getFragment and SwitchoverFragment. The shared field
 * fragment holds the current tab, and onMeetingStatusChanged reads it later to choose contacts and
 * join-list behaviour. onResume adds the listeners, onPause removes the auth listener, and
 * onDestroy unregisters the message observer and cancels tagged HTTP calls.
 */
package cn.priridex.vcpro.module.home.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.interfaces.DialogFirstChangePwd;
import cn.priridex.vcpro.common.interfaces.DialogUpdateClickListener;
import cn.priridex.vcpro.common.util.LocalUtil;
import cn.priridex.vcpro.common.util.TimeZoneUtil;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.constant.CustomController;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.im.NetEaseIMUtils;
import cn.priridex.vcpro.model.ContactsMode;
import cn.priridex.vcpro.model.VersionModel;
import cn.priridex.vcpro.module.appointment.presenter.AppointmentPresenter;
import cn.priridex.vcpro.module.common.BaseFragment;
import cn.priridex.vcpro.module.common.BaseFragmentActivity;
import cn.priridex.vcpro.module.home.fragment.FragmentAppointment;
import cn.priridex.vcpro.module.home.fragment.FragmentContacts;
import cn.priridex.vcpro.module.home.fragment.FragmentJoin;
import cn.priridex.vcpro.module.home.fragment.FragmentPersonal;
import cn.priridex.vcpro.module.home.fragment.FragmentSetting;
import cn.priridex.vcpro.module.home.present.HomePresenter;
import cn.priridex.vcpro.module.home.present.HomeView;
import cn.priridex.vcpro.module.home.present.JoinPresenter;
import cn.priridex.vcpro.module.personal.presenter.PersonaPresenter;
import cn.priridex.vcpro.module.setting.activity.ChangePasswordActivity;
import cn.priridex.vcpro.module.setting.presenter.SettingPresenter;

import com.bramezo.sdk.util.MDMUtils;
import com.bramezo.sdk.util.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import meeting.confcloud.cn.bizaudiosdk.BizVideoService;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.PririDexMeetingServiceListener;
import meeting.confcloud.cn.bizaudiosdk.menum.PriridexMeetingStatus;

import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKAuthenticationListener;

/**
 * Implements the home view, update dialog, password dialog, meeting status and Zoom authentication
 * callbacks, so this one instance is handed as the listener to each of those services.
 */
public class HomeActivity extends BaseFragmentActivity implements View.OnClickListener, HomeView,
        DialogUpdateClickListener, DialogFirstChangePwd, PririDexMeetingServiceListener, ZoomSDKAuthenticationListener {

    /**
     * Created with this activity as its view: checkUpdate results come back through
     * showUpdateSuccess, and clickYes reads the version model this presenter keeps.
     */
    private HomePresenter presenter = new HomePresenter(this);
    /**
     * Cache of tab fragments keyed by full class name, so each tab class is instantiated once and
     * reused on later clicks; created in initLogic.
     */
    private HashMap<String, Fragment> fragments;
    /**
     * Tab fragment chosen by the last click; it is null until the first click and keeps the
     * previous tab when a click matches no case.
     */
    BaseFragment fragment = null;
    private LinearLayout layout_home_bottom;
    private LinearLayout home_contants;
    /**
     * Public so other code can reach these views; all three are assigned in initViews.
     */
    public LinearLayout llbottom;
    public TextView tvContactsSelected;//已选择
    public TextView tvContactsCalling;//通话中

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogutilGeorge.logi("HomeActivity", "HomeActivityonCreate1111");
        // Pan mode keeps the layout size and shifts the window so a focused input stays visible
        // above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_home);
        // Sign-in runs when concurrency is 1, or when it is 0 with watermark 1 and both a Zoom
        // login name and password cached; any other values skip it. The result arrives in
        // onZoomSDKLoginResult only while the listener added in onResume is registered.
        if (UserCache.getInstance().getIsConcurrency() == 1 || //云会议调用登录
                (UserCache.getInstance().getIsConcurrency() == 0 && UserCache.getInstance().getWatermark() == 1 && (!TextUtils.isEmpty(UserCache.getInstance().getZoomLoginName())) &&
                        (!TextUtils.isEmpty(UserCache.getInstance().getZoomLoginPass())))) {
            ZoomSDK.getInstance().loginWithZoom(UserCache.getInstance().getZoomLoginName(), UserCache.getInstance().getZoomLoginPass());
            LogutilGeorge.logi("watermark", "zoom Login start:name=" + UserCache.getInstance().getZoomLoginName());
        }
        // Order matters: initListeners clicks the first tab, which uses the bottom layout found in
        // initViews and the fragment map built in initLogic.
        initViews();
        initLogic();
        initListeners();
        setZoomFunction();
    }


    /**
     * Registers the given activity for meeting status changes, and a null argument does nothing.
     * It is called from onResume, so it runs each time the screen comes back to the front.
     */
    public void addMeetingStatusListener(HomeActivity homeActivity) {
        if (homeActivity == null) {
            return;
        }
        BizVideoService.getInstance(HomeActivity.this).addPririDexMeetingServiceListener(homeActivity);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the incoming message observer, which initViews registers only when the
        // contacts module is shown.
        NetEaseIMUtils.getInstance().registerIncomingMessageObserver(this, false);
        // Cancels pending HTTP requests tagged with each presenter's class name, so their
        // responses no longer reach this destroyed screen.
        OkHttpUtils.getInstance().cancelTag(HomePresenter.class.getName());
        OkHttpUtils.getInstance().cancelTag(AppointmentPresenter.class.getName());
        OkHttpUtils.getInstance().cancelTag(JoinPresenter.class.getName());
        OkHttpUtils.getInstance().cancelTag(PersonaPresenter.class.getName());
        OkHttpUtils.getInstance().cancelTag(SettingPresenter.class.getName());
    }


    @Override
    protected void initViews() {
        super.initViews();
        home_contants = findViewById(R.id.home_contants);
        // The contacts tab, IM login, message observer and kick of other clients happen only when
        // both the contacts flag and the IM support flag equal 1.
        if (UserCache.getInstance().getIsContacts() == 1 && UserCache.getInstance().getIsSupportIm() == 1) {//通讯录模块
            home_contants.setVisibility(View.VISIBLE);
            NetEaseIMUtils.getInstance().login();
            NetEaseIMUtils.getInstance().registerIncomingMessageObserver(this, true);
            NetEaseIMUtils.getInstance().kickOtherClient(this);
        } else {//隐藏通讯录模块
            home_contants.setVisibility(View.GONE);
            LogutilGeorge.logi("account", "隐藏通讯录模块 HomeActivity initview()");
        }

        llbottom = findViewById(R.id.llbottom);
        tvContactsSelected = findViewById(R.id.tvContactsSelected);
        tvContactsCalling = findViewById(R.id.tvContactsCalling);
        layout_home_bottom = (LinearLayout) findViewById(R.id.home_bottom);
        // The update check is skipped when the screen is started with urlJoinMeeting true.
        // Otherwise it runs only when the version update switch is on.
        if (!getIntent().getBooleanExtra("urlJoinMeeting", false)) {
            if(CustomController.Companion.getVersionUpdate()) {
                presenter.checkUpdate(getVersion());
            }
        }
        // Any value other than "2" counts as a first login and shows the change-password prompt;
        // igonre stores "2" so later starts skip it.
        if (!"2".equals(UserCache.getInstance().getIsFirst())) {
            DialogUtil.isFirstChangePassword(this, getResources().getString(R.string.hint_title),
                    getResources().getString(R.string.hint_pwddsafety),
                    getResources()
                            .getString(R.string.hint_ignore), getResources().getString(R.string.hint_immediately), this);
        }
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        // Must exist before initListeners runs, since its automatic first click calls getFragment.
        fragments = new HashMap<>();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Every child of the bottom bar gets this activity as its click listener, so onClick
        // dispatches by view id.
        for (int i = 0; i < layout_home_bottom.getChildCount(); i++) {
            layout_home_bottom.getChildAt(i).setOnClickListener(this);
        }
        // Simulates a click on the first child so a default tab is shown at start.
        layout_home_bottom.getChildAt(0).performClick();
    }

    @Override
    public void onClick(View v) {
        // Each case passes the child's position to setClickChange and picks the cached fragment.
        // For example, the join button selects index 1 and shows FragmentJoin. The indices must
        // match the children's order inside home_bottom.
        switch (v.getId()) {
            case R.id.home_join_btn:  //加入
                setClickChange(1);
                fragment = getFragment(FragmentJoin.class);
                break;
            case R.id.home_appointment_btn: //预约
                setClickChange(2);
                fragment = getFragment(FragmentAppointment.class);
                break;
            case R.id.home_contants:  //通讯录
                setClickChange(3);
                fragment = getFragment(FragmentContacts.class);
                break;
            case R.id.home_personal_btn: //我的
                setClickChange(0);
                fragment = getFragment(FragmentPersonal.class);
                break;
            case R.id.home_setting_btn: //设置
                setClickChange(4);
                fragment = getFragment(FragmentSetting.class);
                break;
            default:
                break;
        }
        // Also runs for unmatched ids, in which case it just shows the previous fragment again.
        SwitchoverFragment();
    }

//切换模块开始

    private void SwitchoverFragment() {
        // A null fragment, for example when getFragment could not create one, leaves the screen
        // unchanged.
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            // Hiding uses the same transaction that later shows the chosen fragment, so both
            // changes commit together.
            hideFragments(fm, fragmentTransaction);
            // Clears the background of every bottom bar child; selection itself is already set by
            // setClickChange.
            restSelect();
            // The fragment is added under its static tag only when the manager holds no fragment
            // with that tag and the fragment is not yet added. In both other cases it is already
            // present, and renderFragment refreshes it instead.
            if (fm.findFragmentByTag(fragment.getStaticTag()) == null) {
                if (!fragment.isAdded()) { // 先判断是否被add过
                    fragmentTransaction.add(R.id.fragment_container, fragment, fragment.getStaticTag()); // 隐藏当前的fragment，add下一个到Activity中
                } else {
                    fragment.renderFragment();
                }
            } else {
                fragment.renderFragment();
            }
            // Page name for analytics, sent only for the appointment tab; share users report under
            // a different page name.
            String str = "appointment_time";
            if (fragment instanceof FragmentAppointment) {
                Log.e("调试", "调试umeng Start");
                if (UserCache.getInstance().isShareUser()) {
                    str = "appointment_AppointmentMeeting_res_time";
                }
                MobclickAgent.onPageStart(str);
            }
            Log.e("God", "fragment真正显示:" + fragment.getClass().getName());
            // Commit allowing state loss, so a tab switch after state is saved does not throw; the
            // change can be lost if the activity is later restored.
            fragmentTransaction.show(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        LogutilGeorge.logi("IMMessage", "HomeActivity onResume()刷新方法");
        // Paired with removal in onPause, so login and logout results are handled only while the
        // screen is in the foreground.
        ZoomSDK.getInstance().addAuthenticationListener(this);
        addMeetingStatusListener(this);
        BizVideoService.getInstance(this).setMiniWindows(this);
        LogutilGeorge.logi("最小化会议", "HomeActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        ZoomSDK.getInstance().removeAuthenticationListener(this);
    }

    /**
     * Returns the cached instance for the class name, or creates one through the no-argument
     * constructor and caches it. If creation or the cast fails, the exception is printed, nothing
     * is cached and null is returned, so the next click tries again.
     */
    private <T> BaseFragment getFragment(Class<T> cls) {
        Fragment fragment = null;
        String key = cls.getName();
        if (null == fragments.get(key)) {
            try {
                fragment = (BaseFragment) cls.newInstance();
                fragments.put(key, fragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            fragment = fragments.get(key);
        }
        System.out.println("key:" + key);
        return (BaseFragment) fragment;
    }

    private void restSelect() {
        for (int i = 0; i < layout_home_bottom.getChildCount(); i++) {
            layout_home_bottom.getChildAt(i).setBackgroundDrawable(null);
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, sends a home-category intent so the launcher comes to
        // the front.
        super.onBackPressed();
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }

    /**
     * Marks the child at index i as selected and every other child as not selected; an index
     * outside the range leaves all of them unselected.
     */
    public void setClickChange(int i) {
        for (int j = 0; j < layout_home_bottom.getChildCount(); j++) {
            if (j != i) {
                layout_home_bottom.getChildAt(j).setSelected(false);
            } else {
                layout_home_bottom.getChildAt(i).setSelected(true);
            }
        }
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void dismissLoadingDialog() {
    }

    @Override
    public void showInfo(int value, String Msg) {
    }

    @Override
    public void showError(int value, String Msg, Exception e) {
    }

    @Override
    public void dismissError() {
    }

    @Override
    public void initTopbar() {
    }

    /**
     * 获取当前版本号
     *
     * @return 版本号
     */
    @Override
    public String getVersion() {
        // Reads the installed version of this package through MDMUtils; initViews passes it to
        // checkUpdate.
        return MDMUtils.getVersion(this, this.getPackageName());
    }

    @Override
    public void showUpdateSuccess(VersionModel versionModel) {
        String title = "";
        String message = "";
        // Only a remind level equal to strong can show a dialog; a null, empty or other level does
        // nothing. Title and message come from the Chinese fields when the locale is Chinese and
        // from the EN fields otherwise.
        if (!TextUtils.isEmpty(versionModel.getRemindLevel())) {
            if (versionModel.getRemindLevel().equals("strong")) {
                if (LocalUtil.isLanguageZH()) {
                    title = versionModel.getUpdatetitle();
                    message = versionModel.getUpdateMessage();
                } else {
                    title = versionModel.getUpdatetitleEN();
                    message = versionModel.getUpdateMessageEN();
                }
                // When the cache's update flag is set, the dialog is not shown.
                if (UserCache.getInstance().isUpdate()) {
                    return;
                }
                // This activity is passed as the dialog's listener, so a confirm comes back to
                // clickYes.
                DialogUtil.updateVersion(this, 1, this, title, message);
            }
        }
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void clickYes(int i) {
        // Only the value 1 opens the presenter's update URL with a view intent; any other value
        // does nothing.
        if (i == 1) {//点击是
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri url = Uri.parse(presenter.getVersionModel().getUpdateUrl());
            intent.setData(url);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void immediatelyChange(int value) {
        // Opens the password change screen with the extra intent set to home, which marks this
        // screen as the caller.
        Intent intent = new Intent(this, ChangePasswordActivity.class);
        intent.putExtra("intent", "home");
        startActivity(intent);
    }

    @Override
    public void igonre() {
        UserCache.getInstance().setIsFirst("2");
    }

    /**
     * 会议状态发生改变
     *
     * @param priridexMeetingStatus
     */
    @Override
    public void onMeetingStatusChanged(PriridexMeetingStatus priridexMeetingStatus, int i, int i1) {
        LogutilGeorge.logi("IMMessage", "HomeActivity 群呼后，判断是否进入会中，进入会中发消息给好友 会议状态为" +
                "priridexMeetingStatus=" + priridexMeetingStatus +
                "\n BizVideoService.getInstance(this).getMeetingID()=" + BizVideoService.getInstance(HomeActivity.this).getMeetingID() +
                "\n BizVideoService.getInstance(this).getMeetingNumber()=" + BizVideoService.getInstance(HomeActivity.this).getMeetingNumber());
        // On entering a meeting, the meeting number is kept in MeetingMunber for the message sent
        // at idle. The code then branches on the current tab: only the contacts tab turns the
        // contacts image on and passes its calling type, and the join tab saves meeting history.
        if (priridexMeetingStatus == PriridexMeetingStatus.MEETING_STATUS_INMEETING) {//进入会议状态
            MeetingMunber = BizVideoService.getInstance(HomeActivity.this).getMeetingNumber();
            NetEaseIMUtils.getInstance().getMeetingPwdAndParties();
            LogutilGeorge.logi("IMMessage", "HomeActivity  addMeetingHostChangeListener 无");
            if (BizVideoService.getInstance(HomeActivity.this).isConCurrenceMeeingShowImg()) {
                NetEaseIMUtils.getInstance().showConcurrencyImgClick();
            }
            if (fragment != null && fragment.getClass().equals(FragmentContacts.class)) {//通讯录界面才开会议悬浮
                BizVideoService.getInstance(HomeActivity.this).setShowContactsImg(true);
                NetEaseIMUtils.getInstance().setPriridexMeetingStatus(HomeActivity.this, priridexMeetingStatus, ((FragmentContacts) fragment).callingType);
            } else {
                BizVideoService.getInstance(HomeActivity.this).setShowContactsImg(false);
            }
            LogutilGeorge.logi("IMMessage", "HomeActivity 会议状态为bizconfMeetingStatus=" + priridexMeetingStatus);
            if (fragment != null) {
                if (fragment.getClass().equals(FragmentJoin.class)) {//加入列表保存会议信息
                    ((FragmentJoin) fragment).saveHisttoryMeetingInfo();
                }
            }
        } else if (priridexMeetingStatus == PriridexMeetingStatus.MEETING_STATUS_IDLE) {//初始化状态
            if (fragment != null) {
                if (fragment.getClass().equals(FragmentContacts.class)) {//通讯录更该群呼状态
                    NetEaseIMUtils.getInstance().setPriridexMeetingStatus(HomeActivity.this, priridexMeetingStatus, ((FragmentContacts) fragment).callingType);
                }
            }

            // At idle with a cached send sid, each during-meeting contact whose status is the
            // being-called string or empty gets the sid, "~CSC~" and the saved meeting number; for
            // example, sid abc and number 123 give abc~CSC~123.
            if (!TextUtils.isEmpty(UserCache.getInstance().getSendSid())) {
                for (ContactsMode model : NetEaseIMUtils.getInstance().getDuringMeetingListData()) {
                    if (model.getCallingStatus().equals(getResources().getString(R.string.be_calling))
                            || model.getCallingStatus().equals("")) {
                        NetEaseIMUtils.getInstance().sendMessage(model.getImAccid(), UserCache.getInstance().getSendSid() + "~CSC~" + MeetingMunber);
                    }
                }
            }
            // Clears the shared contact lists and the in-meeting flag, so the send loop above must
            // run before these calls.
            NetEaseIMUtils.getInstance().clearSelectContactsListData();
            NetEaseIMUtils.getInstance().clearDuringMeetingListData();
            NetEaseIMUtils.getInstance().clearAllContactsListData();
            UserCache.getInstance().setMeetingIng(false);
            BizVideoService.getInstance(HomeActivity.this).setShowContactsImg(false);
            LogutilGeorge.logi("IMMessage", "HomeActivity 会议状态为bizconfMeetingStatus=" + priridexMeetingStatus);
        }
    }

    /**
     * Set on entering a meeting and read when it returns to idle; it stays the empty string if no
     * in-meeting status arrived first.
     */
    String MeetingMunber = "";

    @Override
    public void onZoomSDKLoginResult(long result) {
        // Zero means success; any other code is only logged as a failure.
        if (result == 0L) {
            LogutilGeorge.logi("watermark", "zoom Login success result code = " + result);
        } else {
            LogutilGeorge.logi("watermark", "zoom Login failed result code = " + result);
        }
    }

    @Override
    public void onZoomSDKLogoutResult(long result) {
        if (result == 0L) {
            LogutilGeorge.logi("watermark", "Logout successfully" + result);
        } else {
            LogutilGeorge.logi("watermark", "Logout failed result code = " + result);
        }
    }

    @Override
    public void onZoomIdentityExpired() {

    }

    @Override
    public void onZoomAuthIdentityExpired() {

    }

    private void setZoomFunction() {
        // Copies the saved driver-mode and auto-mute preferences, each false when unset, into the
        // video service; video-on-when-sharing is set true unconditionally.
        if (SharedPreferenceUtil.getInstance().getBoolean("auto_open_disable_drivemode", false)) {
            BizVideoService.getInstance(this).setDisableDriverMode(true);
        } else {
            BizVideoService.getInstance(this).setDisableDriverMode(false);
        }

        if (SharedPreferenceUtil.getInstance().getBoolean("auto_mute", false)) {
            BizVideoService.getInstance(this).setMuteMyMicrophoneWhenJoinMeeting(true);
        } else {
            BizVideoService.getInstance(this).setMuteMyMicrophoneWhenJoinMeeting(false);
        }
        BizVideoService.getInstance(this).setVideoOnWhenMyShare(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-initialises the default time zone each time a configuration change reaches this
        // activity.
        TimeZoneUtil.getTimeZoneUtil().initDefaultTimezone();
    }

}
