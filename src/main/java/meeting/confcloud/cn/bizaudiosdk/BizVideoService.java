/*
 * Exposes one process-wide entry point that forwards meeting, login, sharing, live-stream and UI
 * options to a shared AudioServers object, or straight to ZoomSDK services. getInstance must run
 * before any instance method, because it is what sets the static AudioServers reference that most
 * methods dereference. Some options are stored only in AudioServers. Others go to the ZoomSDK
 * meeting settings helper, and a local copy is kept only when that helper exists. The two URL
 * helpers decode a server link, check its path, pull the query parameters, and then route to the
 * matching start or join call.
 */
package meeting.confcloud.cn.bizaudiosdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import java.net.URLDecoder;
import java.util.List;
import java.util.Locale;

import cn.priridex.vcpro.common.app.PririDexApplication;

import meeting.confcloud.cn.bizaudiosdk.activity.CustomMeetingActivity;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.ActionListener;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.PririDexEndClickListener;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.PririDexIDirectShareServiceHelperEvent;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.PririDexInviteRoomSystemListener;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.PririDexLoginWithUseridAndSiteListener;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.PririDexMeetingEndReasonListener;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.PririDexMeetingErrorListener;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.PririDexMeetingInfoListener;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.PririDexMeetingServiceListener;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.BizDialOutListener;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.BizInMeetingLiveStreamListener;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.BizInMeetingServiceListener;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.BizMeetingFinishedListener;
import meeting.confcloud.cn.bizaudiosdk.tools.SharedPreferencesTools;

import us.zoom.androidlib.util.LanguageUtil;
import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.RoomSystemDevice;
import us.zoom.sdk.ZoomSDK;

/**
 * Singleton facade; the one object built by getInstance is shared by all callers, so the
 * per-instance fields behave as global state.
 */
public class BizVideoService {
    /**
     * Created lazily on the first getInstance call and never replaced afterwards.
     */
    private static BizVideoService videoService;
    /**
     * Assigned once, from the first context passed to getInstance; every forwarding method
     * dereferences it, so calling them before getInstance throws NullPointerException.
     */
    private static AudioServers audioServers;
    public static boolean isAutoSuccessed;
    /**
     * Held only in this object and not passed on to AudioServers.
     */
    private boolean isConCurrenceMeeingShowImg = false;
    private String appLanguage;

    /**
     * The hide flag is an int kept by AudioServers; this class passes it through without
     * interpreting it.
     */
    public int getHidemeetingpanel() {
        return audioServers.getHidemeetingpanel();
    }

    public void setHidemeetingpanel(int hidemeetingpanel) {
        audioServers.setHidemeetingpanel(hidemeetingpanel);
    }

    public int getHideinvitebutton() {
        return audioServers.getHideinvitebutton();
    }

    public void setHideinvitebutton(int hideinvitebutton) {
        audioServers.setHideinvitebutton(hideinvitebutton);
    }

    /**
     * Local mirrors of SDK or AudioServers options. Some are refreshed from the SDK when read, and
     * others reflect only the last value set through this class.
     */
    private boolean disableShowVideoPreviewWhenJoinMeeting;
    private boolean disableTopBar;
    private boolean enableMinimizeMeeting;
    private boolean disableViewerAnnotation;
    private boolean disableAuthFailedPrompt;
    private boolean enableShowMyMeetingElapseTime;
    private boolean shouldShowConnectingUI;
    /**
     * Static, so the value is shared even if it is set through different references to the
     * singleton.
     */
    private static boolean isShowContactsImg;
    private boolean no_webinar_register_dialog = false;
    private boolean claimHostWithHostKeyActionEnabled;
    private boolean videoOnWhenMyShare;
    private boolean galleryVideoViewDisable;
    private boolean isShowStream;

    private boolean isStartDirectShare;

    private boolean no_invite;

    private boolean setCustomPririDexMeetingEndReason = false;
    private boolean isCustomPririDexMeetingError = false;
    private PririDexMeetingErrorListener pririDexMeetingErrorListener;
    private PririDexMeetingEndReasonListener pririDexMeetingEndReasonListener;
    private boolean disableDriverMode = false;

    /**
     * Synchronized so that two first callers on different threads cannot build two instances. Only
     * the first call's context reaches AudioServers, and only its application context, because
     * later calls skip both null branches.
     */
    public static synchronized BizVideoService getInstance(Context mContext) {

        if (audioServers == null)
            audioServers = AudioServers.getInstance(mContext.getApplicationContext());
        if (videoService == null)
            videoService = new BizVideoService();
        return videoService;
    }

    /**
     * The local field is updated even when the settings helper is null; only the SDK call is
     * skipped in that case.
     */
    public void setVideoOnWhenMyShare(boolean bOn) {
        videoOnWhenMyShare = bOn;
        if (ZoomSDK.getInstance().getMeetingSettingsHelper() != null) {
            ZoomSDK.getInstance().getMeetingSettingsHelper().setVideoOnWhenMyShare(bOn);
        }
    }

    /*
     * 加入会议时禁止显示视频预览窗口
     */
    public void setDisableShowVideoPreviewWhenJoinMeeting(boolean disable) {
        // The local copy is written only when the helper exists, so a call made before the SDK is
        // ready changes nothing at all.
        if (ZoomSDK.getInstance().getMeetingSettingsHelper() != null) {
            disableShowVideoPreviewWhenJoinMeeting = disable;
            ZoomSDK.getInstance().getMeetingSettingsHelper().disableShowVideoPreviewWhenJoinMeeting(disable);
        }
    }

    /**
     * Re-reads the SDK value when the helper exists; otherwise it returns the last stored value,
     * which is false if none was ever stored.
     */
    public boolean isDisableShowVideoPreviewWhenJoinMeeting() {
        if (ZoomSDK.getInstance().getMeetingSettingsHelper() != null) {
            disableShowVideoPreviewWhenJoinMeeting = ZoomSDK.getInstance().getMeetingSettingsHelper().isDisableShowVideoPreviewWhenJoinMeeting();
        }
        return disableShowVideoPreviewWhenJoinMeeting;
    }

    /*
     * 同一个帐号在其它设备登录时是否允许使用host key抢回host权限
     */
    public boolean isClaimHostWithHostKeyActionEnabled() {
        // Not re-read from the SDK; it returns the value last applied by the setter below, or
        // false.
        return claimHostWithHostKeyActionEnabled;
    }

    /*
     * 同一个帐号在其它设备登录时是否允许使用host key抢回host权限
     */
    public void setClaimHostWithHostKeyActionEnabled(boolean enable) {
        // As with the other helper-backed setters, the local copy changes only when the SDK call
        // is also made.
        if (ZoomSDK.getInstance().getMeetingSettingsHelper() != null) {
            claimHostWithHostKeyActionEnabled = enable;
            ZoomSDK.getInstance().getMeetingSettingsHelper().setClaimHostWithHostKeyActionEnabled(enable);
        }
    }

    public String getAppLanguage() {
        return appLanguage;
    }

    /*
     * 设置SDK、UI显示使用语言
     */
    public void setAppLanguage(Context context, String appLanguage) {
        // The string is used as a bare language code, e.g. "en" becomes Locale("en"). It is not
        // parsed as a language tag, so a region suffix is not split out, and a null string makes
        // the Locale constructor throw.
        this.appLanguage = appLanguage;
        Locale mLocale = new Locale(appLanguage);
        LanguageUtil.setAppLocale(context, mLocale);
    }


    //****会主持会议、加入会议接口****

    /*
     * 是否显示当前会议的运行时间
     */
    public boolean isEnableShowMyMeetingElapseTime() {
        // Refreshed from the SDK when possible, so the SDK's value wins over the one stored
        // locally.
        if(ZoomSDK.getInstance().getMeetingSettingsHelper() != null){
            enableShowMyMeetingElapseTime = ZoomSDK.getInstance().getMeetingSettingsHelper().isShowMyMeetingElapseTimeEnabled();
        }
        return enableShowMyMeetingElapseTime;
    }

    /*
     * 设置是否显示当前会议的运行时间
     */
    public void setEnableShowMyMeetingElapseTime(boolean enableShowMyMeetingElapseTime) {
        // Skipped entirely while the settings helper is null.
        if(ZoomSDK.getInstance().getMeetingSettingsHelper() != null){
            this.enableShowMyMeetingElapseTime = enableShowMyMeetingElapseTime;
            ZoomSDK.getInstance().getMeetingSettingsHelper().enableShowMyMeetingElapseTime(enableShowMyMeetingElapseTime);
        }
    }

    /**
     * Reads from AudioServers rather than the local field that the setter also writes.
     */
    public boolean isEnableMinimizeMeeting() {
        return audioServers.isEnableMinimizeMeeting();
    }

    public void setEnableMinimizeMeeting(boolean enableMinimizeMeeting) {
        // Keeps a local copy and forwards; the getter above answers from AudioServers only.
        this.enableMinimizeMeeting = enableMinimizeMeeting;
        audioServers.setEnableMinimizeMeeting(enableMinimizeMeeting);
    }

    /*
     * 是否禁用参会者端批注功能
     */
    public boolean isDisableViewerAnnotation() {
        // The answer comes from AudioServers, not from the local field.
        return audioServers.isDisableViewerAnnotation();
    }

    /*
     * 设置禁用参会者端批注功能
     */
    public void setDisableViewerAnnotation(boolean disableViewerAnnotation) {
        this.disableViewerAnnotation = disableViewerAnnotation;
        audioServers.setDisableViewerAnnotation(disableViewerAnnotation);
    }

    /*
     * 设置禁用画廊视图
     */
    public void setGalleryVideoViewDisable(boolean disable) {
        // Stored locally only when the SDK helper accepts the call.
        if (ZoomSDK.getInstance().getMeetingSettingsHelper() != null) {
            galleryVideoViewDisable = disable;
            ZoomSDK.getInstance().getMeetingSettingsHelper().setGalleryVideoViewDisabled(disable);
        }
    }

    /*
     * 设置禁用call in
     */
    public void setDisableCallIn(boolean disableCallIn) {
        audioServers.setDisableCallIn(disableCallIn);
    }

    /**
     * 是否为网络研讨会
     */
    public boolean isWebiarMeeting() {
        // Queries the SDK's in-meeting service directly, bypassing AudioServers.
        return ZoomSDK.getInstance().getInMeetingService().isWebinarMeeting();
    }

    /*
     * 设置禁用call out
     */
    public void setDisableCallOut(boolean disableCallOut) {
        audioServers.setDisableCallOut(disableCallOut);
    }

    /*
     * 设置禁用底部工具条
     */
    public void setDisableBottomBar(boolean disableBottomBar) {
        audioServers.setDisableBottomBar(disableBottomBar);
    }

    /*
     * 设置禁用头部状态栏
     */
    public void setDisableTopBar(boolean disableTopBar) {
        audioServers.setDisableTopBar(disableTopBar);
    }

    /*
     * 设置禁用开车模式
     */
    public void setDisableDriverMode(boolean disableDriverMode) {
        audioServers.setDisableDriverMode(disableDriverMode);
    }

    /*
     * 是否自定义会议错误处理
     */
    public boolean isCustomPririDexMeetingError() {
        // The custom-error switch lives in AudioServers, so this returns whatever AudioServers
        // currently holds.
        return audioServers.isCustomPririDexMeetingError();
    }

    /*
     * 设置自定义会议错误处理
     */
    public void setCustomPririDexMeetingError(boolean customPririDexMeetingError) {
        audioServers.setCustomPririDexMeetingError(customPririDexMeetingError);
    }

    //接收错误信息的监听
    public void addPririDexMeetingErrorListener(PririDexMeetingErrorListener pririDexMeetingErrorListener) {
        // Registration is delegated; how errors are dispatched to the listener is decided in
        // AudioServers.
        audioServers.addPririDexMeetingErrorListener(pririDexMeetingErrorListener);
    }

    //是否自定义会议结束原因处理
    public boolean isCustomPririDexMeetingEndReason() {
        // Read from AudioServers, like the error switch above.
        return audioServers.isCustomPririDexMeetingEndReason();
    }

    public void setCustomPririDexMeetingEndReason(boolean customPririDexMeetingEndReason) {
        audioServers.setCustomPririDexMeetingEndReason(customPririDexMeetingEndReason);
    }

    //接收会议结束原因的监听
    public void addPririDexMeetingEndReasonListener(PririDexMeetingEndReasonListener pririDexMeetingEndReasonListener) {
        // Delegated to AudioServers, which holds the listener.
        audioServers.addPririDexMeetingEndReasonListener(pririDexMeetingEndReasonListener);
    }

    /*
     * 授权失败时，是否显示错误提示
     */
    public boolean isDisableAuthFailedPrompt() {
        return audioServers.isDisableAuthFailedPrompt();
    }

    public void setDisableAuthFailedPrompt(boolean disableAuthFailedPrompt) {
        audioServers.setDisableAuthFailedPrompt(disableAuthFailedPrompt);
    }

    /*
     * 是否显示正在连接的界面
     */
    public boolean isShouldShowConnectingUI() {
        return audioServers.isShouldShowConnectingUI();
    }

    public void setShouldShowConnectingUI(boolean shouldShowConnectingUI) {
        audioServers.setShouldShowConnectingUI(shouldShowConnectingUI);
    }

    /*
     * 没有注册webinar时，是否显示提示Dialog
     */
    public boolean isNo_webinar_register_dialog(Context mContext) {
        // Looks up AudioServers through its own getInstance with the given context instead of
        // using the cached static reference.
        return AudioServers.getInstance(mContext).isNo_webinar_register_dialog();
    }

    public void setNo_webinar_register_dialog(Context mContext, boolean no_webinar_register_dialog) {
        AudioServers.getInstance(mContext).setNo_webinar_register_dialog(no_webinar_register_dialog);
    }

    public boolean isShowContactsImg() {
        return isShowContactsImg;
    }

    public void setShowContactsImg(boolean isShowContactsImg) {
        // Writes the static field through an instance method, so the value is visible through
        // every reference.
        BizVideoService.isShowContactsImg = isShowContactsImg;
    }

    public boolean isConCurrenceMeeingShowImg() {
        return isConCurrenceMeeingShowImg;
    }

    /**
     * The context argument is not used; the flag is stored only in this object.
     */
    public void setConCurrenceMeeingShowImg(Context mContext, boolean isShow) {
        this.isConCurrenceMeeingShowImg = isShow;
    }

    public CustomMeetingActivity getVideoContext() {
        return videoContext;
    }

    public void setVideoContext(CustomMeetingActivity videoContext) {
        // Holds the activity reference until a caller replaces it; this class never clears it.
        this.videoContext = videoContext;
    }

    private CustomMeetingActivity videoContext;
    /**
     * 设置是否在全屏下显示联席会的屏幕
     */
    public void setIsShowStream(Context mContext, boolean isShow) {
        // Goes through AudioServers.getInstance with the caller's context rather than the static
        // reference.
        AudioServers.getInstance(mContext).setShowStream(isShow);
    }

    /**
     * 获取是否在全屏下显示联席会的屏幕
     */
    public boolean getIsShowStream(Context mContext) {
        return AudioServers.getInstance(mContext).isShowStream();
    }


    /**
     * 判断传进来的packname 对应应用的名称是否不含"ZOOM"
     *
     * @param context
     * @param packname
     */
    public boolean SetMyAppResourse(Context context, String packname) {
        // Builds a context for another installed package so its resources can be read.
        // CONTEXT_INCLUDE_CODE together with CONTEXT_IGNORE_SECURITY allows loading it regardless
        // of signature. A missing package counts as true.
        Context myApp = null;
        try {
            myApp = context.createPackageContext(packname, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return true;
        }
        // The string is looked up by name in the other package's resource table. The result is
        // true when the name is empty or lacks "ZOOM"; the match is case-sensitive, so "Zoom"
        // still returns true.
        int appNameId = myApp.getResources().getIdentifier("zm_app_name", "string", packname);
        // getIdentifier returns 0 when no string of that name exists, which maps to null and so to
        // true.
        String appName = appNameId == 0 ? null : myApp.getResources().getString(appNameId);
        if (TextUtils.isEmpty(appName)) {
            return true;
        } else if (appName.contains("ZOOM")) {
            return false;
        }
        return true;
    }

    //****以下为必选接口****

    /**
     * 授权验证
     *
     * @param appkey    appkey
     * @param appSecret appSecret
     */
    public void authSdk(String appkey, String appSecret) {
        // The outcome can be checked later through isAuthSuccess, which asks
        // AudioServers.isInitialized.
        audioServers.authSdk(appkey, appSecret);
    }


    /**
     * dialOutUser：主持人呼出人，加入会议后调用有效
     *
     * @param strnumber:呼出的号码
     * @param strName:用户姓名
     */
    public boolean dialOutUser(String strnumber, String strName, boolean index) {
        // All three arguments, including the boolean flag, are forwarded unchanged; AudioServers
        // decides what the flag means.
        return audioServers.dialOutUser(strnumber, strName, index);
    }

    /**
     * addDialOutListener：添加呼出事件监听
     */
    public void addDialOutListener(BizDialOutListener paramListener) {
        audioServers.addDialOutListener(paramListener);
    }

    /**
     * cancelDialOut：取消本次呼出
     */
    public boolean cancelDialOut(boolean isDailOut) {
        // The flag is forwarded as is, and AudioServers' boolean result is returned.
        return audioServers.cancelDialOut(isDailOut);
    }

    /**
     * 根据服务器返回的url 进行参数解析后调用发起会议接口
     */
    public void startMeetingUrl(Context mContext, String url) {
        // Any failure ends in a toast rather than an exception reaching the caller. For example,
        // an empty url makes Uri.parse receive null and throw NullPointerException, which the
        // catch below turns into a toast.
        try {
            // The whole link is percent-decoded once as UTF-8 before parsing, so
            // "%2Fstart%3Fconfno%3D123" becomes "/start?confno=123". URLDecoder also turns "+"
            // into a space.
            Uri uri = Uri.parse(TextUtils.isEmpty(url) ? null : URLDecoder.decode(url, "UTF-8"));
            String path = uri.getPath();
            // Substring match, so paths such as "/meet/start" or "/startx" are accepted too; a
            // null path shows the format-error toast.
            if (path != null && path.contains("/start")) {
                String userName = uri.getQueryParameter("uname");
                if (TextUtils.isEmpty(userName)) {
                    // A missing or empty uname falls back to a fixed default display name.
                    userName = "测试账号";
                }
                String meetNum = uri.getQueryParameter("confno");
                // Without confno the link is rejected with a toast, and no meeting call is made.
                if (TextUtils.isEmpty(meetNum)) {
                    Toast.makeText(mContext, "格式错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                String zak = null;
                String userId = uri.getQueryParameter("uid");
                String userNo = uri.getQueryParameter("token");
                // Reads the same "confno" parameter already checked above, so it is known to be
                // non-empty here.
                String confno = uri.getQueryParameter("confno");
                String cuid = uri.getQueryParameter("cuid");
                zak = uri.getQueryParameter("zak");
                if (TextUtils.isEmpty(zak))
                    zak = userNo;
                // A logged-in SDK session starts with only name, meeting number and cuid;
                // otherwise the uid, token and zak from the link are forwarded.
                if (ZoomSDK.getInstance().isLoggedIn())
                    startMeetingWaterMark(mContext, userName, confno, cuid);
                else
                    startMeeting(mContext, userId, userName, userNo, confno, cuid, zak);
            } else {
                Toast.makeText(mContext, "格式错误", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 发起会议
     *
     * @param mContext
     * @param userId    用户id
     * @param userName  用户名称
     * @param userNo    用户key
     * @param confno    会议号
     * @param cuid      避免重复入会
     * @param zak
     */
    public void startMeeting(Context mContext, final String userId, String userName, String userNo, String confno, String cuid, String zak) {
        // Forwards unchanged; every value may be null if its query parameter was absent.
        audioServers.startMeeting(mContext, userId, userName, userNo, confno, cuid, zak);
    }

    /**
     * 发起会议带水印
     *
     * @param mContext
     * @param userName  用户名称
     * @param confno    会议号
     * @param cuid      避免重复入会
     */
    public void startMeetingWaterMark(Context mContext, final String userName, String confno, String cuid) {
        // Used by startMeetingUrl when the SDK reports a logged-in session.
        audioServers.startMeetingWaterMark(mContext, userName, confno, cuid);
    }

    /**
     * 根据服务器返回的url 进行参数解析后调用入会接口
     */
    public void joinMeetingUrl(Context mContext, String url) {
        // Same decode-and-route pattern as startMeetingUrl, but the path must equal "/join"
        // exactly.
        try {
            Uri uri = Uri.parse(TextUtils.isEmpty(url) ? null : URLDecoder.decode(url, "UTF-8"));
            // An exact match, so "/x/join" is rejected. A null path or an empty url throws, which
            // the catch below reports as a toast.
            if (uri.getPath().equals("/join")) {
                String userName = uri.getQueryParameter("uname");
                if (TextUtils.isEmpty(userName)) {
                    userName = "测试账号";
                }
                String meetNum = uri.getQueryParameter("confno");
                if (TextUtils.isEmpty(meetNum)) {
                    Toast.makeText(mContext, "格式错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cleared before every join, so a tk from an earlier link does not carry over to a
                // link without one.
                audioServers.setWebinar_token("");
                String tk = uri.getQueryParameter("tk");
                if (!TextUtils.isEmpty(tk)) {
                    audioServers.setWebinar_token(tk);
                }
                String psw = uri.getQueryParameter("pwd");
                // The presence of pwd picks the overload: the six-argument join passes the
                // password, the five-argument one omits it.
                if (!TextUtils.isEmpty(psw)) {
                    joinMeeting(mContext, userName, uri.getQueryParameter("confno"), uri.getQueryParameter("pwd"), uri.getQueryParameter("confid"), uri.getQueryParameter("cuid"));
                } else {
                    joinMeeting(mContext, userName, uri.getQueryParameter("confno"), uri.getQueryParameter("confid"), uri.getQueryParameter("cuid"));
                }
            } else {
                Toast.makeText(mContext, "格式错误", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 加入会议
     *
     * @param mContext
     * @param userName  用户名称
     * @param confno    会议号
     * @param psw       会议密码
     * @param confid    会议id
     * @param cuid      避免重复入会
     */
    public void joinMeeting(Context mContext, final String userName, final String confno, String psw, String confid, String cuid) {
        // Password variant, chosen by joinMeetingUrl when the link carries pwd.
        audioServers.joinMeeting(mContext, userName, confno, psw, confid, cuid);
    }

    /**
     * 加入会议
     *
     * @param mContext
     * @param userName  用户名称
     * @param confno    会议号
     * @param confid    会议id
     * @param cuid      避免重复入会
     */
    public void joinMeeting(Context mContext, String userName, String confno, String confid, String cuid) {
        // Variant without a password; confid and cuid may be null when absent from the link.
        audioServers.joinMeeting(mContext, userName, confno, confid, cuid);
    }

    /**
     * @return ture 授权成功  false 失败
     */
    public boolean isAuthSuccess() {
        // Authorization success is judged by AudioServers.isInitialized, so it follows whatever
        // authSdk left there.
        return audioServers.isInitialized();
    }

    /**
     * addMeetingFinishedListener监听会议结束事件
     */
    public void addMeetingFinishedListener(BizMeetingFinishedListener authHandler) {
        // The listener is registered in AudioServers, which owns the meeting-finished dispatch.
        audioServers.addMeetingFinishedListener(authHandler);
    }

    /**
     * addBizInMeetingServiceListener 会议内部监听
     */
    public void addBizInMeetingServiceListener(BizInMeetingServiceListener paramListener) {
        audioServers.addBizInMeetingServiceListener(paramListener);
    }

    /**
     * 设置入会时是否禁用本地视频
     */
    public void setMeetingSettingCloseCamera(boolean disableVideo) {
        // Applies to the next join; stored in AudioServers.
        audioServers.setMeetingSettingCloseCamera(disableVideo);
    }

    /**
     * 设置视频界面 SDK_MEETING_VIEW_OPTION_DISABLE_PARTICIPANTS_LIST
     * 表示不显示参会者列表
     */
    public void setMeetingViewOptions(int options) {
        // The int is a bit set of SDK view options, e.g.
        // SDK_MEETING_VIEW_OPTION_DISABLE_PARTICIPANTS_LIST, forwarded unchanged.
        audioServers.setMeetingViewOptions(options);
    }

    /**
     * 防止静音和打开声音
     */
    public void setMeetingSettingConnectAudio(boolean voice) {
        audioServers.setMeetingSettingConnectAudio(voice);
    }

    /**
     * 静音我的麦克风
     */
    public void setMuteMyMicrophoneWhenJoinMeeting(boolean disable) {
        audioServers.setMuteMyMicrophoneWhenJoinMeeting(disable);
    }

    /**
     * 设置加入会议时是否自动连入VoIP音频
     */
    public void setAutoConnectVoIPWhenJoinMeeting(boolean voice) {
        audioServers.setAutoConnectVoIPWhenJoinMeeting(voice);
    }

    /**
     * addActionListener 会议外部监听
     */
    public void addActionListener(ActionListener paramListener) {
        // Registered in AudioServers alongside the other listeners.
        audioServers.addActionListener(paramListener);
    }

    /**
     * @deprecated
     * 是否禁止显示会议提示时间
     */
    @Deprecated
    private void setDisablePromptTime(Context mContext, boolean isDisable) {
        // Private; reached only through setDisplayPromptTime, which passes its flag straight
        // through.
        AudioServers.getInstance(mContext).setDisablePromptTime(isDisable);
    }

    /**
     * @deprecated
     * 获取是否禁止显示会议提示时间
     */
    @Deprecated
    private boolean isDisablePromptTime(Context mContext) {
        // Private; reached only through isDisplayPromptTime.
        return AudioServers.getInstance(mContext).isDisablePromptTime();
    }

    /**
     * 设置录制开始通知和会议开始时间显示的文字
     */
    public void setPromptText(Context mContext, String promptText) {
        // Stored in AudioServers, looked up with the caller's context.
        AudioServers.getInstance(mContext).setPromptText(promptText);
    }

    /**
     * 获取录制开始通知和会议开始时间显示的文字
     * 结合 setDisplayPromptTime 一起使用，设置是否显示
     */
    public String getPromptText(Context mContext) {
        return AudioServers.getInstance(mContext).getPromptText();
    }

    /**
     * 推荐使用
     * 获取是否要显示会议提示时间，值为 true，要显示,  为false不显示
     */
    public boolean isDisplayPromptTime(Context mContext) {
        // Returns the flag stored by setDisplayPromptTime, read unchanged through the private
        // deprecated reader.
        return isDisablePromptTime(mContext);
    }

    /**
     * @param mContext
     * @param isDisable 是否显示会议提示时间
     */
    public void setDisplayPromptTime(Context mContext, boolean isDisable) {
        // Forwards the boolean unchanged to the private deprecated setter.
        setDisablePromptTime(mContext, isDisable);
    }

    /**
     * 设置加入网络研讨会时的Token参数值
     */
    public void setWebinar_token(String tk) {
        // Same store that joinMeetingUrl resets and fills from the tk parameter.
        audioServers.setWebinar_token(tk);
    }

    /**
     * 设置SDK入会视频是否使用720P
     */
    public void setVideoQuality720p(boolean is720p) {
        audioServers.setVideoQuality720p(is720p);
    }

    /**
     * 控制邀请入口,加入DATA开关选项,DATA代表入会输入DATA界面，这个界面输入效率高，属于高清视频云会议专用的界面
     *
     * @param s:界面开关
     */
    public void setInviteOptions_DATA(int s) {
        audioServers.setInviteOptions_DATA(s);
    }

    /**
     * 添加直播地址
     */
    public MobileRTCSDKError addLiveStreamingURL(String liveStreamUrl, String streamName, String streamKey) {
        // The SDK error code from AudioServers is returned unchanged, so callers can check for
        // success.
        return audioServers.addLiveStreamingURL(liveStreamUrl, streamName, streamKey);
    }

    /**
     * 停止直播
     */
    public MobileRTCSDKError stopLiveStream() {
        return audioServers.stopLiveStream();
    }

    /**
     * addBizInMeetingLiveStreamController 会议直播监听
     */
    public void addBizInMeetingLiveStreamController(BizInMeetingLiveStreamListener paramListener) {
        // Live-stream events reach this listener through AudioServers.
        audioServers.addBizInMeetingLiveStreamController(paramListener);
    }

    /**
     * 离开当前会议，如果当前用户是主持人，isEndMeeting 会传 true（代表结束者当前会议），否则会传 false
     *
     * @param isEndMeeting
     */
    public void leaveCurrentMeeting(boolean isEndMeeting) {
        // The caller decides whether the meeting is ended for everyone or only left; nothing here
        // checks host status.
        audioServers.leaveCurrentMeeting(isEndMeeting);
    }

    /**
     * 获取当前会议与会者Id列表
     */
    public List<Long> getInMeetingUserIdList() {
        // The list comes from AudioServers; its ids are what getInMeetingUsername expects.
        return audioServers.getInMeetingUserIdList();
    }

    /**
     * 获取当前会议与会者用户名称
     */
    public String getInMeetingUsername(long userid) {
        return audioServers.getInMeetingUsername(userid);
    }


    //****注册登录接口(可选)****


    /**
     * 添加注册监听
     */
    public void addPririDexMeetingServiceListener(PririDexMeetingServiceListener authHandler) {
        // Registered in AudioServers with the other listeners.
        audioServers.addPririDexMeetingServiceListener(authHandler);
    }

    /**
     * 获得当前的会议号
     */
    public String getMeetingNumber() {
        // String concatenation turns the long into its decimal text, e.g. 123456789 becomes
        // "123456789".
        return "" + ZoomSDK.getInstance().getInMeetingService().getCurrentMeetingNumber();
    }

    /**
     * 获得当前的会议ID
     */
    public String getMeetingID() {
        return "" + ZoomSDK.getInstance().getInMeetingService().getCurrentMeetingID();
    }

    /**
     * 获得当前的会议名称
     */
    public String getMeetingTopic() {
        // Concatenation with "" means a null topic comes back as the text "null".
        return "" + ZoomSDK.getInstance().getInMeetingService().getCurrentMeetingTopic();
    }

    /**
     * 当前会议是否为周期会议
     */
    public boolean isRecurringMeeting() {
        long meetingNumber = ZoomSDK.getInstance().getInMeetingService().getCurrentMeetingNumber();
        // The pre-meeting item is looked up by the current meeting number; no item means false.
        MeetingItem meetingItem = ZoomSDK.getInstance().getPreMeetingService().getMeetingItemByUniqueId(meetingNumber);
        // Guarded against a null item, so a meeting number with no pre-meeting entry gives false.
        return meetingItem != null && meetingItem.isRecurringMeeting();
    }

    /**
     * 加入会议URL
     */
    public String getjoinMeetingURL() {
        return ZoomSDK.getInstance().getInMeetingService().getCurrentMeetingUrl();
    }

    /**
     * 是否主持人
     */
    public boolean isMeetingHost() {
        return ZoomSDK.getInstance().getInMeetingService().isMeetingHost();
    }

    /**
     * 获取本地保存的用户名
     */
    public String getChangeNameData(Context context, String userName) {
        // Delegates to SharedPreferencesTools, passing the userName argument through unchanged.
        return SharedPreferencesTools.INSTANCE.getMyString(context, userName);
    }

    /**
     * 设置用户修改后的用户名
     */
    public void setChangeNameData(Context context, String data) {
        // The private preferences file and key are fixed by PriridexConstant, so each call
        // overwrites the single stored name.
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PriridexConstant.SPFILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = mSharedPreferences.edit();
        myEditor.putString(PriridexConstant.SPUNAME, data);
        // commit writes synchronously on the calling thread, unlike apply.
        myEditor.commit();
    }


    /**
     * 自定义结束按钮
     * @param isContrl PririDexEndClickListener.createFinishMeeting 是否只显示结束选项，true会显示，false只会显示离开，但是在线研讨会显示离开和Q&A选项
     */
    public void addPririDexEndButtonClickListener(PririDexEndClickListener paramListener,boolean isContrl) {
        // A null listener leaves both the listener and the end-button status untouched.
        if (null != paramListener) {
            audioServers.addPririDexEndButtonClickListener(paramListener);
            // Status is set only together with a non-null listener; its meaning is described in
            // the javadoc above.
            audioServers.setEndButtonStatus(isContrl);
        }
    }

    /**
     * 添加加入注册监听
     */
    public void addPririDexLoginWithUseridAndSiteListener(PririDexLoginWithUseridAndSiteListener paramListener) {
        audioServers.addPririDexLoginWithUseridAndSiteListener(paramListener);
    }

    /**
     * removePririDexLoginWithUseridAndSiteListener 删除加入登录
     */
    public void removePririDexLoginWithUseridAndSiteListener() {
        // Takes no argument; AudioServers drops whichever listener it holds.
        audioServers.removePririDexLoginWithUseridAndSiteListener();
    }

    /**
     * 加入注册登录
     *
     * @param mContext
     * @param strUserid:用户名
     * @param strPsw：密码
     */
    public void loginWithUserIdAndSite(Context mContext, String strUserid, String strPsw) {
        // Login runs in AudioServers; results arrive through the listener registered with
        // addPririDexLoginWithUseridAndSiteListener.
        audioServers.loginWithUserIdAndSite(mContext, strUserid, strPsw);
    }

    /**
     * 退出注册登录
     */
    public void logoutWithUserIdAndSite() {
        audioServers.logoutWithUserIdAndSite();
    }

    /**
     * 是否限定参会者不可螺母共享、显示其名和麦克风音量调节按钮
     *
     * setLockMeeting （true） 限定
     * setLockMeeting （false） 不限定
     */
    public void setLockMeeting(boolean lock) {
        audioServers.setLockMeeting(lock);
    }

    /**
     * 添加屏幕分享状态监听
     */
    public void addIDirectShareStatusUpdate(PririDexIDirectShareServiceHelperEvent paramListener) {
        audioServers.addIDirectShareStatusUpdate(paramListener);
    }

    /**
     * 开始屏幕分享
     */
    public void startDirectShare(String packageName) {
        // The package name is handed to AudioServers, which starts the share; status changes go to
        // the listener from addIDirectShareStatusUpdate.
        audioServers.setDirectShareService(packageName);
    }

    /**
     * 停止分享
     */
    public void stopDirectShare() {
        // Talks to the SDK directly and does nothing if the pre-meeting service is unavailable.
        if (ZoomSDK.getInstance().getPreMeetingService() != null) {
            ZoomSDK.getInstance().getPreMeetingService().getDirectShareService().stopDirectShare();
        }
    }

    /**
     * 可否分享 true 可以分享
     */
    public boolean canStartDirectShare() {
        // Returns false when the pre-meeting service is unavailable, as if sharing were not
        // possible.
        if (ZoomSDK.getInstance().getPreMeetingService() != null) {
            return ZoomSDK.getInstance().getPreMeetingService().getDirectShareService().canStartDirectShare();
        }
        return false;
    }

    /**
     * 是否正在分享 true 正在分享
     */
    public boolean isDirectShareInProgress() {
        // Also false when the pre-meeting service is missing.
        if (ZoomSDK.getInstance().getPreMeetingService() != null) {
            return ZoomSDK.getInstance().getPreMeetingService().getDirectShareService().isDirectShareInProgress();
        }
        return false;
    }

    /**
     * 音视频操作
     */
    public void muteMyAudio(boolean mute) {
        // Forwarded to AudioServers; true mutes and false unmutes.
        audioServers.muteMyAudio(mute);
    }

    /**
     * 音视频操作
     */
    public void muteMyVideo(boolean mute) {
        audioServers.muteMyVideo(mute);
    }

    /**
     * 设置主持人操作
     */
    public void makeHost(long paramLong) {
        audioServers.makeHost(paramLong);
    }

    /**
     * 重新获得主持人
     */
    public void reclaimHost() {
        audioServers.reclaimHost();
    }

    /**
     * 分配联合主持人
     */
    public void assignCohost(long paramLong) {
        audioServers.assignCohost(paramLong);
    }

    /**
     * 取消联合主持人
     */
    public void revokeCohost(long paramLong) {
        audioServers.revokeCohost(paramLong);
    }

    /**
     * addPririDexMeetingInfoListener提供主持人的详细信息
     */
    public void addPririDexMeetingInfoListener(PririDexMeetingInfoListener paramListener) {
        audioServers.addPririDexMeetingInfoListener(paramListener);
    }


    /**
     * addPririDexInviteRoomSystemListener(邀请参会系统互联监听
     */
    public void addPririDexInviteRoomSystemListener(PririDexInviteRoomSystemListener paramListener) {
        // Room-system invite events go to this listener through AudioServers; the remove method
        // below clears it.
        audioServers.addPririDexInviteRoomSystemListener(paramListener);
    }

    /**
     * removePririDexInviteRoomSystemListener 删除参会系统互联监听
     */
    public void removePririDexInviteRoomSystemListener() {
        audioServers.removePririDexInviteRoomSystemListener();
    }

    /**
     * 获取参会系统互联的ip地址
     */
    public String[] getPririDexH323Address() {
        // Address list and password below both come from AudioServers.
        return audioServers.getPririDexH323Address();
    }

    /**
     * getPririDexH323Password 与会系统互联的密码
     */
    public String getPririDexH323Password() {
        return audioServers.getPririDexH323Password();
    }

    /**
     * getPririDexRoomDevices(获取系统互联集合
     */
    public List<RoomSystemDevice> getPririDexRoomDevices() {
        return audioServers.getPririDexRoomDevices();
    }

    /**
     * sendMeetingPairingCode(发送某人配对码
     */
    public boolean sendMeetingPairingCode(long userid, String phone) {
        return audioServers.sendMeetingPairingCode(userid, phone);
    }

    /**
     * bizConfcallOutRoomSystem(呼叫系统互联
     */
    public boolean bizConfcallOutRoomSystem(RoomSystemDevice device) {
        // The device would typically be one from getPririDexRoomDevices; the call result is
        // returned unchanged.
        return audioServers.bizConfcallOutRoomSystem(device);
    }

    /**
     * pririDexCancelCallOutRoomSystem(取消呼叫系统互联
     */
    public boolean pririDexCancelCallOutRoomSystem() {
        return audioServers.pririDexCancelCallOutRoomSystem();
    }

    /**
     * 点击系统状态栏会议返回会议界面
     */
    public void setMiniWindows(Activity mActivity) {
        // The activity is handed to AudioServers, which uses it for returning to the meeting from
        // the status bar.
        audioServers.setMiniWindows(mActivity);
    }

    /**
     * 当前会议是否已连接
     */
    public boolean isMeetingConnected() {
        // The application context from PririDexApplication is used, so callers need no Context
        // here.
        return AudioServers.getInstance(PririDexApplication.mAppContext).isMeetingConnected();
    }

    /**
     * 获得当前本版
     */
    public String getVersionName(Context context) {
        // A null context gives an empty string instead of throwing.
        if(context == null) return "";
        // Read from this library's own string resources.
        return context.getString(R.string.priridex_version_name);
    }


    public boolean isNo_invite() {
        // The invite flag is stored in AudioServers, like the other UI options.
        return audioServers.isNo_invite();
    }

    public void setNo_invite(boolean no_invite) {
        audioServers.setNo_invite(no_invite);
    }



    /**
     * 获得zm版本
     */
    public  String getZMVersion() {
        // Returns the version string kept by AudioServers.
        return audioServers.getVersion();
    }


}
