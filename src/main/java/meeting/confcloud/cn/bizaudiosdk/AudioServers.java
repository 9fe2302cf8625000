/*
 * Wraps the SDK singleton behind one process-wide facade that authorizes the app against a
 * backend, initializes the SDK, starts or joins meetings, and passes SDK events on to the app's
 * own listener interfaces. Setup runs in order: authSdk fetches credentials, then
 * rxjavaMainThreadAuth calls ZoomSDK.initialize, and onZoomSDKInitializeResult registers this
 * object for meeting-status events. Every start or join entry point goes through
 * getConfInfoBymeetingNumber. If the SDK is initialized, that runs a conference-time check, and
 * gotoMeeting then dispatches to one of four check methods that build SDK options from flags
 * stored on this object. Those flags, the listener fields and the values copied from the
 * conference check are shared mutable state of the singleton, so setters must run before the start
 * or join call they should affect. Network replies are observed on the main thread, so app
 * listeners called from them run there.
 */
package meeting.confcloud.cn.bizaudiosdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import meeting.confcloud.cn.bizaudiosdk.activity.CustomMeetingActivity;
import meeting.confcloud.cn.bizaudiosdk.bean.GsonBeanAuthResult;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.ActionListener;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.PririDexEndClickListener;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.PririDexIDirectShareServiceHelperEvent;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.PririDexInMeetingServiceListener;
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
import meeting.confcloud.cn.bizaudiosdk.menum.PririDexDirectShareStatus;
import meeting.confcloud.cn.bizaudiosdk.menum.PriridexMeetingStatus;
import meeting.confcloud.cn.bizaudiosdk.tools.SharedPreferencesTools;
import cn.priridex.common.util.EncryptionDecryption;
import cn.priridex.vcpro.im.LogutilGeorge;
import com.bramezo.sdk.algo.MD5Tool;
import meeting.confcloud.cn.bizaudiosdk.utils.NetworkConnectedUtils;
import meeting.confcloud.cn.bizaudiosdk.utils.PropertiesTools;
import meeting.confcloud.cn.bizaudiosdk.utils.SystemUtils;
import meeting.confcloud.cn.bizaudiosdk.view.MyProgressDialog;
import meeting.confcloud.cn.bizaudiosdk.webservice.APIService;
import meeting.confcloud.cn.bizaudiosdk.webservice.APITools;
import meeting.confcloud.cn.bizaudiosdk.webservice.bean.ConfRemainedTimeEntity;
import meeting.confcloud.cn.bizaudiosdk.webservice.bean.MeetingStatusEntity;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import us.zoom.sdk.DirectShareStatus;
import us.zoom.sdk.FreeMeetingNeedUpgradeType;
import us.zoom.sdk.IDirectShareServiceHelperEvent;
import us.zoom.sdk.IDirectShareViaMeetingIDOrPairingCodeHandler;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingChatController;
import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.InMeetingEventHandler;
import us.zoom.sdk.InMeetingLiveStreamController;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.InviteRoomSystemHelper;
import us.zoom.sdk.InviteRoomSystemListener;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingInviteMenuItem;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingSettingsHelper;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.RoomSystemDevice;
import us.zoom.sdk.StartMeetingOptions;
import us.zoom.sdk.StartMeetingParams4NormalUser;
import us.zoom.sdk.StartMeetingParamsWithoutLogin;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKAuthenticationListener;
import us.zoom.sdk.ZoomSDKInitParams;
import us.zoom.sdk.ZoomSDKInitializeListener;
import us.zoom.sdk.ZoomSDKRawDataMemoryMode;
import us.zoom.sdk.ZoomUIDelegate;

/**
 * One instance per process, created through getInstance. It registers itself with the SDK for
 * initialization, meeting status, in-meeting events, live stream, direct share, room-system
 * invites and authentication. It forwards only some of those callbacks to the app; most in-meeting
 * callbacks are empty or only log.
 */
public class AudioServers implements ZoomSDKInitializeListener,
        MeetingServiceListener, InMeetingServiceListener, InMeetingLiveStreamController.InMeetingLiveStreamListener,
        IDirectShareServiceHelperEvent, InviteRoomSystemListener, ZoomSDKAuthenticationListener, Constants {

    /**
     * Serves both as the Message.what checked by mHandler and as the action code given to
     * ActionListener when authSdk finds no network. It is public so callers can match it inside
     * onAction.
     */
    public static final int SEND_TOAST_HTTP_STATUS_NONETWORK = 10003;
    private static final String TAG = "AudioServers";
    private ActionListener mActionListener;//初始化sdk的回调
    private BizMeetingFinishedListener mBizMeetingServiceListener;//离开会议的回调
    private BizInMeetingServiceListener mBizInMeetingServiceListener;//会中相关额操作回调 如入会和离会
    private BizInMeetingLiveStreamListener mBizInMeetingLiveStreamListener;//会中推流回调
    private PririDexInMeetingServiceListener mPririDexInMeetingServiceListener;//会议中的 聊天信息  入会人数  当前入会人名
    private PririDexLoginWithUseridAndSiteListener mPririDexLoginWithUseridAndSiteListener;
    private PririDexMeetingInfoListener mPririDexMeetingInfoListener;
    /**
     * Receives every meeting status change after conversion through
     * PriridexMeetingStatus.getmValue. While null, status changes reach only the meeting-finished
     * listener.
     */
    public PririDexMeetingServiceListener pririDexMeetingServiceListener;//会议各种状态
    private PririDexMeetingErrorListener pririDexMeetingErrorListener;//会议错误原因回调
    private PririDexMeetingEndReasonListener pririDexMeetingEndReasonListener;//退出会议原因回调
    public PririDexEndClickListener pririDexEndClickListener;
    public PririDexIDirectShareServiceHelperEvent pririDexIDirectShareServiceHelperEvent;//屏幕传输回调
    public PririDexInviteRoomSystemListener pririDexInviteRoomSystemListener;


    private GsonBeanAuthResult gsonBeanAuthResult = new GsonBeanAuthResult();

    private CustomMeetingActivity videoContext;
    /**
     * Static, so the channel id and key from the last successful authorization stay available to
     * loginWithUserIdAndSite, which signs its request with key. Both stay empty strings until
     * rxjavaMainThreadAuth sees status 100.
     */
    private static String channelId = "";//账号密钥
    private static String key = "";//账号密码
    private static int authId;
    /**
     * Copied into invite_options of every start and join option set built below; zero unless
     * setInviteOptions_DATA changes it.
     */
    private int InviteOptions_DATA = 0;
    private int meetingViewOptions = 0;//显示界面的操作

    /**
     * The join paths test it with equals, so it must stay non-null. When it is non-empty, both
     * join routines set it on the options and also pass handZoomWebUrl a web address formatted
     * from the meeting number followed by this token.
     */
    private String webinar_token = "";
    private WebServerOperation webServerOperation;

    private Context context;
    private static AudioServers audioServers;
    private boolean disableAuthFailedPrompt;//未认证的情况下，是否需要弹出无法入会的提示
    private boolean meetingSettingConnectAudio = false;//接通音频
    private boolean disableTopBar;//会议顶部横幅
    private boolean disableBottomBar;//隐藏底部工具条
    private boolean no_invite;//顶部邀请按钮
    private boolean disableDriverMode;//驾车模式
    private boolean disableCallIn;//电话呼入
    private boolean disableCallOut;//电话呼出
    private boolean endButtonStatus = false;//会中点击按钮事件 判断是否有点击按钮
    private boolean no_webinar_register_dialog = false;//网络研讨会注册对话框
    /**
     * The four mode strings are carried unchanged through the conference check so that gotoMeeting
     * can pick the start or join routine. gotoMeeting compares by equals, so the mode passed in
     * must be one of these values or nothing is started.
     */
    private String STARTMEETING = "startMeeting";
    private String STARTMEETINGWATERMARK = "startMeetingWatermark";
    private String JOINMEETING = "joinMeeting";
    private String JOINMEETINGPWD = "joinMeetingPwd";
    private MyProgressDialog myProgressDialog = null;
    private boolean shouldShowConnectingUI;//会议无密码直接进入会议时 显示会议Loading 浮层
    private boolean isShowStream = false;//会中分享流
    private String webinarName;
    private String webinarEmail;
    private Long pririDexMeetingEndReasonCode;
    private int pririDexMeetingErrorCode;
    private String meetingIDOrPairingCode;
    private int hidemeetingpanel = 0;//会中虚拟底部工具栏
    private int hideinvitebutton = 0;//隐藏顶部邀请按钮

    //无网络时通知回调
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SEND_TOAST_HTTP_STATUS_NONETWORK && mActionListener != null) {
                mActionListener.onAction(SEND_TOAST_HTTP_STATUS_NONETWORK, msg.what, "无网络");
            }
        }
    };

    public int getHidemeetingpanel() {
        return hidemeetingpanel;
    }

    public void setHidemeetingpanel(int hidemeetingpanel) {
        this.hidemeetingpanel = hidemeetingpanel;

    }

    public int getHideinvitebutton() {
        return hideinvitebutton;
    }

    /**
     * Only the value 1 hides the invite button. Any other value, e.g. 0 or 2, sets no_invite to
     * false, and this overwrites whatever an earlier setNo_invite call stored.
     */
    public void setHideinvitebutton(int hideinvitebutton) {
        this.hideinvitebutton = hideinvitebutton;
        if (hideinvitebutton == 1) {
            no_invite = true;
        } else {
            no_invite = false;
        }
    }

    private boolean enableMinimizeMeeting; //会中开启最小化
    private boolean disableViewerAnnotation;//屏蔽观众标注权限

    public boolean isDisableAuthFailedPrompt() {
        return disableAuthFailedPrompt;
    }

    public void setDisableAuthFailedPrompt(boolean disableAuthFailedPrompt) {
        this.disableAuthFailedPrompt = disableAuthFailedPrompt;
    }


    public boolean isShouldShowConnectingUI() {
        return shouldShowConnectingUI;
    }

    public void setShouldShowConnectingUI(boolean shouldShowConnectingUI) {
        this.shouldShowConnectingUI = shouldShowConnectingUI;
    }

    public String getWebinarName() {
        return webinarName;
    }

    public void setWebinarName(String webinarName) {
        this.webinarName = webinarName;
    }

    public String getWebinarEmail() {
        return webinarEmail;
    }

    public void setWebinarEmail(String webinarEmail) {
        this.webinarEmail = webinarEmail;
    }

    public boolean isNo_webinar_register_dialog() {
        return no_webinar_register_dialog;
    }

    public void setNo_webinar_register_dialog(boolean no_webinar_register_dialog) {
        this.no_webinar_register_dialog = no_webinar_register_dialog;
    }

    public boolean isEndButtonStatus() {
        return endButtonStatus;
    }

    public void setEndButtonStatus(boolean endButtonStatus) {
        this.endButtonStatus = endButtonStatus;
    }

    public void setDisableTopBar(boolean disableTopBar) {
        this.disableTopBar = disableTopBar;
    }

    public boolean isDisableBottomBar() {
        return disableBottomBar;
    }

    public void setDisableBottomBar(boolean disableBottomBar) {
        this.disableBottomBar = disableBottomBar;
    }

    public boolean isNo_invite() {
        return no_invite;
    }

    public void setNo_invite(boolean no_invite) {
        this.no_invite = no_invite;
    }

    public int getMeetingViewOptions() {
        return meetingViewOptions;
    }

    public void setMeetingViewOptions(int meetingViewOptions) {
        this.meetingViewOptions = meetingViewOptions;
    }

    private boolean meetingSettingCloseCamera = false;//是否关闭摄像头
    private boolean disableMeetingTitle;

    public boolean isDisableMeetingTitle() {
        return disableMeetingTitle;
    }

    public void setDisableMeetingTitle(boolean disableMeetingTitle) {
        this.disableMeetingTitle = disableMeetingTitle;
    }

    public void setDisableCallIn(boolean disableCallIn) {
        this.disableCallIn = disableCallIn;
    }

    public void setDisableCallOut(boolean disableCallOut) {
        this.disableCallOut = disableCallOut;
    }

    public void setDisableDriverMode(boolean disableDriverMode) {
        this.disableDriverMode = disableDriverMode;
    }

    /**
     * Keeps the application context, not the one passed in, so the long-lived singleton holds no
     * reference to an Activity.
     */
    private AudioServers(Context context) {
        this.context = context.getApplicationContext();
        webServerOperation = new WebServerOperation();
    }

    /**
     * Lazy creation, synchronized so two threads cannot each build an instance. Only the first
     * caller's context is used; context arguments on later calls are ignored.
     */
    public static synchronized AudioServers getInstance(Context context) {//单例
        if (audioServers == null) {
            audioServers = new AudioServers(context);
        }
        return audioServers;
    }

    public Handler getHandler() {
        return mHandler;
    }

    private int enableCaptureAndUpload = 0;
    private int disableCaptureScreen = 0;
    private String operator = "";
    private boolean isCustomPririDexMeetingEndReason = false;
    private boolean isCustomPririDexMeetingError = false;


    private String mTag = TAG;

    /**
     * Does nothing when the SDK is already initialized, so a second call does not re-authorize.
     * Otherwise it loads config.properties and hashes channelId and key joined by a pipe, e.g.
     * "c1" and "k1" become the MD5 of "c1|k1". It sends that hash with the app version and device
     * info, and handles the reply on the main thread. Request errors and exceptions thrown while
     * preparing the call are reported as action 10002; no connectivity is reported as 10003
     * through mHandler.
     */
    public void authSdk(String channelId, String key) {
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            try {
                PropertiesTools.getPropertiesIns(context, "config.properties");
                String app_version = SystemUtils.getVersionName(context);
                String str = MD5Tool.getMD5Digest(channelId + "|" + key);

                if (!ZoomSDK.getInstance().isInitialized()) {
                    APITools.INSTANCE.getApiService(context).auth(channelId, str, app_version, WebServerOperation.getEquipmentInfo(context)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<GsonBeanAuthResult>() {
                                @Override
                                public void accept(GsonBeanAuthResult gsonBeanAuthResult) throws Exception {
                                    Log.i("authRxjava", "new Consumer<GsonBeanAuthResult> 线程=" + Thread.currentThread().getName());
                                    rxjavaMainThreadAuth(gsonBeanAuthResult, channelId, key);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Log.i("authRxjava", "new Consumer<Throwable>() throwable=" + throwable.toString());
                                    if (mActionListener != null) {
                                        mActionListener.onAction(10002, 0, throwable.toString());
                                    }
                                }
                            }, new Action() {
                                @Override
                                public void run() throws Exception {
                                    Log.i("authRxjava", "new Action() auth完成");
                                }
                            });

                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("authRxjava", "auth fali Exception" + e.toString());
                if (mActionListener != null) {
                    mActionListener.onAction(10002, 0, e.toString());
                }
            }
        } else {
            // Posting instead of calling the listener directly delays the 10003 report until
            // mHandler's looper processes the message.
            Message message = new Message();
            message.what = SEND_TOAST_HTTP_STATUS_NONETWORK;
            mHandler.sendMessage(message);
            Log.i("authRxjava", "auth fali network not connnect");
        }
    }

    /**
     * Status 100 stores the authorization and fills the init params from the returned key, secret
     * and token, then asks the SDK to initialize. The outcome arrives later in
     * onZoomSDKInitializeResult. Any other status sets BizVideoService.isAutoSuccessed to false
     * and maps the status to an action code with the server message: 101 becomes 2, 109 becomes 4,
     * and anything else, e.g. 105, becomes 10001.
     */
    private void rxjavaMainThreadAuth(GsonBeanAuthResult gsonBeanAuthResult, String channelId, String key) {
        if (gsonBeanAuthResult != null && gsonBeanAuthResult.getStatus() == 100) {
            GsonBeanAuthResult.DataBean bean = gsonBeanAuthResult.getData();
            this.authId = bean.getAuthId();
            this.channelId = channelId;
            this.key = key;
            ZoomSDK zoomSDK = ZoomSDK.getInstance();

            ZoomSDKInitParams params = new ZoomSDKInitParams();

            params.appKey = bean.getKey();
            params.appSecret = bean.getSecret();
            params.enableLog = true;
            params.enableGenerateDump = true;
            params.logSize = 50;
            params.jwtToken = bean.getToken();
            params.domain = "video.example";
            params.videoRawDataMemoryMode =ZoomSDKRawDataMemoryMode.ZoomSDKRawDataMemoryModeStack;

            //初始化sdk
            zoomSDK.initialize(context, AudioServers.this, params);

            // Set right after initialization is requested, before the SDK confirms it. It
            // therefore records only that the server accepted the credentials, not that
            // initialization succeeded.
            BizVideoService.isAutoSuccessed = true;
        } else {
            BizVideoService.isAutoSuccessed = false;
            if (mActionListener != null) {
                if (gsonBeanAuthResult.getStatus() == 101) {
                    mActionListener.onAction(2, gsonBeanAuthResult.getStatus(), gsonBeanAuthResult.getMessage());
                } else if (gsonBeanAuthResult.getStatus() == 109) {
                    mActionListener.onAction(4, gsonBeanAuthResult.getStatus(), gsonBeanAuthResult.getMessage());
                } else {
                    mActionListener.onAction(10001, gsonBeanAuthResult.getStatus(), gsonBeanAuthResult.getMessage());
                }
            }
        }
    }

    /**
     * 第三方呼叫
     *
     * @param number      呼叫的电话号码
     * @param name        呼叫的显示名称
     * @return 返回 false 表示无效，否则会走拨打流程.
     */
    public boolean dialOutUser(String number, String name, boolean countryCode) {
        // Hands the request straight to the meeting service. The returned boolean is the SDK's
        // acceptance of the request, and the third argument goes through unchanged as its
        // country-code flag.
        boolean isSuccess = ZoomSDK.getInstance().getMeetingService().dialOutUser(number, name, countryCode);
        return isSuccess;
    }

    /**
     * 取消第三方呼叫
     */
    public boolean cancelDialOut(boolean canClose) {
        // Returns false without touching the SDK when no dial-out is in progress. Otherwise it
        // returns the SDK's own cancel result, passing canClose through.
        boolean isSuccess = false;
        MeetingService meetingService = ZoomSDK.getInstance().getMeetingService();
        if (meetingService.isDialOutInProgress()) {
            Log.d(mTag, "isDialOutInProgress: true");
            isSuccess = meetingService.cancelDialOut(canClose);
            return isSuccess;
        } else {
            Log.d(mTag, "isDialOutInProgress: false");
            return isSuccess;
        }
    }

    /**
     * Registers the listener directly with the SDK's meeting service; this class keeps no
     * reference to it.
     */
    public void addDialOutListener(BizDialOutListener mDialOutListener) {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        MeetingService meetingService = zoomSDK.getMeetingService();
        meetingService.addDialOutListener(mDialOutListener);
    }


    /**
     * Does not start the meeting directly. It goes through the conference check in STARTMEETING
     * mode, with cuid later used as participant id and zoomAccessToken as the preferred token.
     * startMeetingCheck runs afterwards on the main thread.
     */
    public void startMeeting(Context context, String userId, String userName, String token, String meetingNumber, String cuid, String zoomAccessToken) {
        getConfInfoBymeetingNumber(context, meetingNumber, "", STARTMEETING, userId, userName, token, cuid, zoomAccessToken, "", "");

    }

    /**
     * Starts a meeting without a login, as userType 1, using the display name, meeting number, the
     * chosen token and the option flags currently stored on this object.
     */
    private void startMeetingCheck(Context context, String userId, String userName, String token, String meetingNumber, String cuid, String zoomAccessToken) {
        Log.e(mTag, " startMeetingCheck  userId=  " + userId + "\nmeetingNo = " + meetingNumber);
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        //如果你的SDK没有被初始化
        if (!zoomSDK.isInitialized()) {
            // When the SDK is not initialized and an action listener is set, it reports 1003 and
            // returns. With no listener set, execution continues to the steps below.
            if (mActionListener != null) {
                mActionListener.onAction(1003, 0, "SDK未初始化");
                return;
            }
        }
        // A meeting number that is empty or only spaces stops the start here, with a log line and
        // no listener call.
        if (TextUtils.isEmpty(meetingNumber.trim())) {
            Log.e(mTag, "meetingNo error");
            return;
        }

        // A non-empty name goes to BizVideoService.setChangeNameData before the start call; an
        // empty or null name skips this step.
        if (!TextUtils.isEmpty(userName)) {
            BizVideoService.getInstance(context).setChangeNameData(context, userName);
        }

        //开始入会
        MeetingService meetingService = zoomSDK.getMeetingService();
        if (meetingService == null) {
            return;
        }

        //入会配置
        StartMeetingOptions opts = new StartMeetingOptions();
        opts.participant_id = cuid;
        opts.invite_options = InviteOptions_DATA;//邀请选项
        opts.no_audio = meetingSettingConnectAudio;//接通音频
        opts.no_titlebar = disableTopBar;//会议顶部横幅
        opts.no_bottom_toolbar = disableBottomBar;//隐藏底部工具条
        opts.no_invite = no_invite;//顶部邀请按钮
        opts.no_driving_mode = disableDriverMode;//驾车模式
        opts.no_dial_in_via_phone = disableCallIn;//电话呼入
        opts.no_dial_out_to_phone = disableCallOut;//电话呼出
        opts.meeting_views_options = meetingViewOptions;//显示界面的操作
        opts.no_meeting_end_message = isCustomPririDexMeetingEndReason;//不显示会议结束提示
        opts.no_meeting_error_message = isCustomPririDexMeetingError;//会议中任何错误都通过 PririDexMeetingErrorListener 回调出来
        opts.custom_meeting_id = context.getResources().getString(R.string.inmeeting_changezoomtoptext);//自定义的会议主题
        StartMeetingParamsWithoutLogin params = new StartMeetingParamsWithoutLogin();
        params.userId = userId;
        params.userType = 1;
        params.displayName = userName;
        params.meetingNo = meetingNumber;
        // zoomAccessToken wins whenever it is non-empty. Otherwise token is used, e.g.
        // zoomAccessToken "" with token "t9" starts with "t9".
        if (!TextUtils.isEmpty(zoomAccessToken)) {
            params.zoomAccessToken = zoomAccessToken;
        } else {
            params.zoomAccessToken = token;
        }

        // The SDK's return code is only logged. Later progress and failures show up through
        // onMeetingStatusChanged.
        int startMeetingResult = meetingService.startMeetingWithParams(context, params, opts);
        Log.e(mTag, "startMeetingCheck  res = " + startMeetingResult);
    }

    /**
     * Goes through the conference check in STARTMEETINGWATERMARK mode with empty user id and
     * tokens, so only the name, meeting number and cuid reach startMeetingWaterMarkCheck.
     */
    public void startMeetingWaterMark(Context context, String userName, String meetingNumber, String cuid) {
        getConfInfoBymeetingNumber(context, meetingNumber, "", STARTMEETINGWATERMARK, "", userName, "", cuid, "", "", "");

    }

    /**
     * Runs the same SDK and meeting-number checks and builds the same option set as
     * startMeetingCheck. The start itself uses StartMeetingParams4NormalUser, which carries only
     * the meeting number and no user id or token.
     */
    private void startMeetingWaterMarkCheck(Context context, String userName, String meetingNumber, String cuid) {
        Log.e(mTag, " startMeetingWaterMarkCheck  userName=  " + userName + "\nmeetingNo = " + meetingNumber + "\ncuid = " + cuid + "\n");
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        //如果你的SDK没有被初始化
        if (!zoomSDK.isInitialized()) {
            if (mActionListener != null) {
                mActionListener.onAction(1003, 0, "SDK未初始化");
                return;
            }
        }
        if (TextUtils.isEmpty(meetingNumber.trim())) {
            Log.e(mTag, "meetingNo error");
            return;
        }
        if (!TextUtils.isEmpty(userName)) {
            BizVideoService.getInstance(context).setChangeNameData(context, userName);
        }
        //开始入会
        MeetingService meetingService = zoomSDK.getMeetingService();
        if (meetingService == null) {
            return;
        }

        StartMeetingOptions opts = new StartMeetingOptions();
        opts.participant_id = cuid;
        opts.invite_options = InviteOptions_DATA;//邀请选项
        opts.no_audio = meetingSettingConnectAudio;//接通音频
        opts.no_titlebar = disableTopBar;//会议顶部横幅
        opts.no_bottom_toolbar = disableBottomBar;//隐藏底部工具条
        opts.no_invite = no_invite;//顶部邀请按钮
        opts.no_driving_mode = disableDriverMode;//驾车模式
        opts.no_dial_in_via_phone = disableCallIn;//电话呼入
        opts.no_dial_out_to_phone = disableCallOut;//电话呼出
        opts.meeting_views_options = meetingViewOptions;//显示界面的操作
        opts.no_meeting_end_message = isCustomPririDexMeetingEndReason;//不显示会议结束提示
        opts.no_meeting_error_message = isCustomPririDexMeetingError;//会议中任何错误都通过 PririDexMeetingErrorListener 回调出来
        opts.custom_meeting_id = context.getResources().getString(R.string.inmeeting_changezoomtoptext);//自定义的会议主题
        StartMeetingParams4NormalUser params = new StartMeetingParams4NormalUser();
        params.meetingNo = meetingNumber;

        int startMeetingResult = meetingService.startMeetingWithParams(context, params, opts);

        Log.e(mTag, " startMeetingWaterMarkCheck  res =  " + startMeetingResult + "\n");
    }

    /**
     * Password overload: the JOINMEETINGPWD mode makes gotoMeeting call JoinMeetingPwdCheck, and
     * userPwd rides through the conference check to become the join password.
     */
    public void joinMeeting(Context context, String userName, String meetingNumber, String userPwd, String uId, String cuid) {
        getConfInfoBymeetingNumber(context, meetingNumber, "", JOINMEETINGPWD, "", userName, "", cuid, "", uId, userPwd);

    }


    /**
     * Joins with a password. Besides the shared flags it applies meetingSettingCloseCamera as
     * no_video, a flag the two start paths do not set.
     */
    private void JoinMeetingPwdCheck(Context context, String userName, String meetingNumber, String userPwd, String uId, String cuid) {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        //SDK是否初始化
        if (!zoomSDK.isInitialized()) {
            if (mActionListener != null) {
                if (mActionListener != null) {
                    mActionListener.onAction(1003, 0, "SDK未初始化");
                }
                return;
            }
        }
        // A blank meeting number returns silently here, without the log line the other check
        // methods write.
        if (TextUtils.isEmpty(meetingNumber.trim())) {
            return;
        }

        //修改昵称
        if (!TextUtils.isEmpty(userName)) {
            BizVideoService.getInstance(context).setChangeNameData(context, userName);
        }
        //入会操作
        MeetingService meetingService = zoomSDK.getMeetingService();

        JoinMeetingOptions opts = new JoinMeetingOptions();
        opts.invite_options = InviteOptions_DATA;//邀请选项
        opts.participant_id = cuid;//参会者ID
        opts.no_audio = meetingSettingConnectAudio;//接通音频
        opts.no_video = meetingSettingCloseCamera;//是否关闭摄像头
        opts.no_titlebar = disableTopBar;///会议顶部横幅
        opts.no_bottom_toolbar = disableBottomBar;//隐藏底部工具条
        opts.no_invite = no_invite;//顶部邀请按钮
        opts.no_driving_mode = disableDriverMode;//驾车模式
        opts.no_dial_in_via_phone = disableCallIn;//电话呼入
        opts.no_dial_out_to_phone = disableCallOut;//电话呼出
        opts.no_meeting_end_message = isCustomPririDexMeetingEndReason;//不显示会议结束提示
        opts.no_meeting_error_message = isCustomPririDexMeetingError;//会议中任何错误都通过 PririDexMeetingErrorListener 回调出来
        opts.meeting_views_options = meetingViewOptions;//显示界面的操作
        // A non-empty webinar token is set on the options and also handed to the SDK as a web
        // address built from the meeting number and the token, in that order.
        if (!webinar_token.equals("")) {
            opts.webinar_token = webinar_token;
            meetingService.handZoomWebUrl(String.format("https://video.example/w/%s?tk=%s", meetingNumber, webinar_token));

        }
        opts.no_webinar_register_dialog = no_webinar_register_dialog;
        opts.custom_meeting_id = context.getResources().getString(R.string.inmeeting_changezoomtoptext);//自定义的会议主题

        JoinMeetingParams params = new JoinMeetingParams();
        params.displayName = userName;//昵称
        params.meetingNo = meetingNumber;//会议Id
        params.password = userPwd;//登录密码
        // Unlike joinMeetingCheck, the SDK's return code is not kept or logged here.
        meetingService.joinMeetingWithParams(context, params, opts);

    }

    /**
     * Overload without a password: the JOINMEETING mode selects joinMeetingCheck, whose join
     * params carry only the display name and meeting number.
     */
    public void joinMeeting(Context context, String userName, String meetingNumber, String uId, String cuid) {
        getConfInfoBymeetingNumber(context, meetingNumber, "", JOINMEETING, "", userName, "", cuid, "", uId, "");
    }

    /**
     * Same flow as JoinMeetingPwdCheck but without a password. The SDK return code is logged, so a
     * refused join shows up in the log as well as in meeting-status callbacks.
     */
    private void joinMeetingCheck(Context context, String userName, String meetingNumber, String uId, String cuid) {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        //如果SDK 没有被初始化的话
        if (!zoomSDK.isInitialized()) {
            if (mActionListener != null) {
                mActionListener.onAction(1003, 0, "SDK未初始化");
                return;
            }
        }
        if (TextUtils.isEmpty(meetingNumber.trim())) {
            Log.e(mTag, "meetingNo error");
            return;
        }

        //修改昵称
        if (!TextUtils.isEmpty(userName)) {
            BizVideoService.getInstance(context).setChangeNameData(context, userName);
        }
        //入会操作
        MeetingService meetingService = zoomSDK.getMeetingService();

        JoinMeetingOptions opts = new JoinMeetingOptions();
        opts.invite_options = InviteOptions_DATA;//邀请选项
        opts.participant_id = cuid;//参会者ID
        opts.no_audio = meetingSettingConnectAudio;//接通音频
        opts.no_video = meetingSettingCloseCamera;//是否关闭摄像头
        opts.no_titlebar = disableTopBar;///会议顶部横幅
        opts.no_bottom_toolbar = disableBottomBar;//隐藏底部工具条
        opts.no_invite = no_invite;//顶部邀请按钮
        opts.no_driving_mode = disableDriverMode;//驾车模式
        opts.no_dial_in_via_phone = disableCallIn;//电话呼入
        opts.no_dial_out_to_phone = disableCallOut;//电话呼出
        opts.no_meeting_end_message = isCustomPririDexMeetingEndReason;//不显示会议结束提示
        opts.no_meeting_error_message = isCustomPririDexMeetingError;//会议中任何错误都通过 PririDexMeetingErrorListener 回调出来
        opts.meeting_views_options = meetingViewOptions;//显示界面的操作
        if (!webinar_token.equals("")) {
            opts.webinar_token = webinar_token;
            meetingService.handZoomWebUrl(String.format("https://video.example/w/%s?tk=%s", meetingNumber, webinar_token));
        }
        opts.no_webinar_register_dialog = no_webinar_register_dialog;
        opts.custom_meeting_id = context.getResources().getString(R.string.inmeeting_changezoomtoptext);//自定义的会议主题
        JoinMeetingParams params = new JoinMeetingParams();
        params.displayName = userName;//昵称
        params.meetingNo = meetingNumber;//会议Id

        // The join result is logged under a click-handler label; status changes after this arrive
        // through onMeetingStatusChanged.
        int joinMeetingResult = meetingService.joinMeetingWithParams(context, params, opts);
        Log.i(mTag, "onClickBtnJoinMeeting, ret=" + joinMeetingResult);
    }


    /**
     * 初始化结果回调
     *
     * @param errorCode         ZoomSDKError
     * @param internalErrorCode default is 0。
     */
    @Override
    public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {

        // The meeting-status listener is registered only when errorCode is 0, so
        // onMeetingStatusChanged fires only after a successful initialization. The app's action
        // listener hears about both outcomes, with both SDK codes passed through unchanged.
        Log.i(TAG, "onZoomSDKInitializeResult errorCode=" + errorCode + " internalErrorCode=" + internalErrorCode);
        if (errorCode == 0) {
            //注册通过服务的回调
            registerMeetingServiceListener();
        }
        if (mActionListener != null) {
            if (errorCode == 0) {//初始化成功
                mActionListener.onAction(errorCode, internalErrorCode, "初始化SDK成功");

            } else {
                mActionListener.onAction(errorCode, internalErrorCode, "初始化SDK失败");
            }
        }
    }

    /**
     * 认证身份过期回调
     */
    @Override
    public void onZoomAuthIdentityExpired() {
        // An expired auth identity is reported to the action listener as code 10004; no
        // re-authorization is attempted here.
        if (mActionListener != null) {
            mActionListener.onAction(10004, 0, "初始化SDK失败");
        }
    }


    /**
     * Adds this object to the meeting service so that meeting-status callbacks reach
     * onMeetingStatusChanged. It runs on each successful initialization result.
     */
    private void registerMeetingServiceListener() {
        MeetingService meetingService = ZoomSDK.getInstance().getMeetingService();
        if (null != meetingService) {
            meetingService.addListener(this);
        }
    }

    public boolean isInitialized() {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        //如果你的SDK没有被初始化
        boolean isInitialized = zoomSDK.isInitialized();
        return isInitialized;
    }

    /**
     * Holds a single listener, so a second call replaces the first. onMeetingStatusChanged
     * notifies it when the status reaches IDLE or INMEETING.
     */
    public void addMeetingFinishedListener(BizMeetingFinishedListener mBizMeetingServiceListener) {
        this.mBizMeetingServiceListener = mBizMeetingServiceListener;

    }

    /**
     * Stores the listener and registers this object with the in-meeting service, which must
     * already exist, so call it after initialization. onMeetingUserJoin and onMeetingUserLeave
     * forward to this listener.
     */
    public void addBizInMeetingServiceListener(BizInMeetingServiceListener mBizInMeetingServiceListener) {
        this.mBizInMeetingServiceListener = mBizInMeetingServiceListener;
        ZoomSDK.getInstance().getInMeetingService().addListener(this);
    }

    /**
     * Timestamp taken at CONNECTING and compared at IDLE to log how long the session lasted. If
     * IDLE arrives with no earlier CONNECTING, the logged span is measured from 0.
     */
    long connectingStartTime = 0;

    /**
     * 会议状态回调
     */
    @Override
    public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode) {
        // Each status change calls dismissDialog, then goes to pririDexMeetingServiceListener in
        // its converted form. IDLE then triggers onMeetingFinished and INMEETING triggers
        // inMeetingStatus on the finished listener; every other status reaches only the first
        // listener.
        if (meetingStatus == MeetingStatus.MEETING_STATUS_CONNECTING) {
            connectingStartTime = System.currentTimeMillis();
            Log.i(TAG, "SDK会议状态打印,会议开始时间=" + connectingStartTime);
        }
        Log.i(TAG, "SDK会议状态打印：" + meetingStatus);
        //界面的dialog
        dismissDialog();
        if (pririDexMeetingServiceListener != null) {
            PriridexMeetingStatus status = PriridexMeetingStatus.getmValue(meetingStatus);
            pririDexMeetingServiceListener.onMeetingStatusChanged(status, errorCode, internalErrorCode);
        }
        if (meetingStatus == MeetingStatus.MEETING_STATUS_IDLE) {
            Log.i(TAG, "SDK会议状态打印,开始到结束时间=" + (System.currentTimeMillis() - connectingStartTime) + "\n");
            if (mBizMeetingServiceListener != null) {
                mBizMeetingServiceListener.onMeetingFinished();
            }
        } else if (meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING) {
            if (mBizMeetingServiceListener != null) {
                mBizMeetingServiceListener.inMeetingStatus();
            }
        }
    }

    /**
     * Read only by the two join paths, where it becomes no_video; it takes effect at the next
     * join, not during a meeting already in progress.
     */
    public void setMeetingSettingCloseCamera(boolean meetingSettingCloseCamera) {
        this.meetingSettingCloseCamera = meetingSettingCloseCamera;
    }

    /**
     * Copied into no_audio of every start and join option set built after this call.
     */
    public void setMeetingSettingConnectAudio(boolean meetingSettingConnectAudio) {
        this.meetingSettingConnectAudio = meetingSettingConnectAudio;
    }

    /**
     * Unlike the flag setters above, which wait for the next start or join, this writes the
     * setting to the SDK's settings helper at once.
     */
    public void setMuteMyMicrophoneWhenJoinMeeting(boolean isMute) {
        MeetingSettingsHelper settingsHelper = ZoomSDK.getInstance().getMeetingSettingsHelper();
        if (null != ZoomSDK.getInstance() && null != settingsHelper) {
            settingsHelper.setMuteMyMicrophoneWhenJoinMeeting(isMute);
        }
    }

    public void setAutoConnectVoIPWhenJoinMeeting(boolean isAutoConnectVoIPWhenJoinMeeting) {
        MeetingSettingsHelper settingsHelper = ZoomSDK.getInstance().getMeetingSettingsHelper();
        if (null != ZoomSDK.getInstance() && null != settingsHelper) {
            settingsHelper.setAutoConnectVoIPWhenJoinMeeting(isAutoConnectVoIPWhenJoinMeeting);
        }
    }

    /**
     * Reports the version string from the SDK itself, read through the stored application context.
     */
    protected String getVersion() {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        String version = zoomSDK.getVersion(context);
        return version;
    }

    /**
     * Only one action listener is kept. It receives authorization, initialization, no-network and
     * 1003 not-initialized codes, all through onAction.
     */
    public void addActionListener(ActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }

    public ActionListener getActionListener() {
        return mActionListener;
    }


    /**
     * Storage is handed to SharedPreferencesTools rather than kept in a field of this object;
     * setPromptText below does the same.
     */
    public void setDisablePromptTime(boolean disablePromptTime) {
        SharedPreferencesTools.INSTANCE.putBoolean(context, disablePromptTime);
    }

    public boolean isDisablePromptTime() {
        return SharedPreferencesTools.INSTANCE.getBoolean(context);

    }

    public void setPromptText(String promptText) {
        SharedPreferencesTools.INSTANCE.putSeting(context, promptText);
    }

    public String getPromptText() {
        return SharedPreferencesTools.INSTANCE.getString(context);
    }

    /**
     * Must not be given null, since the join paths call equals on this field; pass an empty string
     * to turn the webinar token off.
     */
    public void setWebinar_token(String webinar_token) {
        this.webinar_token = webinar_token;
    }

    public int getInviteOptions_DATA() {
        return InviteOptions_DATA;
    }

    public void setInviteOptions_DATA(int inviteOptions_DATA) {
        this.InviteOptions_DATA = inviteOptions_DATA;
    }

    public boolean isShowStream() {
        return isShowStream;
    }

    public void setShowStream(boolean showStream) {
        isShowStream = showStream;
    }

    /**
     * 会中添加直播流
     */
    public MobileRTCSDKError addLiveStreamingURL(String strURL, String streamName, String streamKey) {
        MobileRTCSDKError rtErr;
        InMeetingLiveStreamController liveStreamController = ZoomSDK.getInstance().getInMeetingService().getInMeetingLiveStreamController();

        rtErr = liveStreamController.startLiveStreamWithStreamingURL(strURL, streamName, streamKey);
        return rtErr;
    }

    /**
     * 停用直播流
     */
    public MobileRTCSDKError stopLiveStream() {
        MobileRTCSDKError rtErr;
        InMeetingLiveStreamController liveStreamController = ZoomSDK.getInstance().getInMeetingService().getInMeetingLiveStreamController();
        rtErr = liveStreamController.stopLiveStream();
        return rtErr;
    }


    /**
     * Registers this object with the live-stream controller only when the SDK, the in-meeting
     * service and the controller all exist. Otherwise the app listener is stored but no status
     * events arrive until this is called again.
     */
    public void addBizInMeetingLiveStreamController(BizInMeetingLiveStreamListener mBizInMeetingLiveStreamListener) {
        this.mBizInMeetingLiveStreamListener = mBizInMeetingLiveStreamListener;
        if (null != ZoomSDK.getInstance() && null != ZoomSDK.getInstance().getInMeetingService() && null != ZoomSDK.getInstance().getInMeetingService().getInMeetingLiveStreamController()) {
            ZoomSDK.getInstance().getInMeetingService().getInMeetingLiveStreamController().addListener(this);
        }
    }

    /**
     * Clears the app listener and unregisters from the live-stream controller together, so
     * onLiveStreamStatusChange stops forwarding.
     */
    public void removeBizInMeetingLiveStreamController() {
        mBizInMeetingLiveStreamListener = null;
        ZoomSDK.getInstance().getInMeetingService().getInMeetingLiveStreamController().removeListener(this);
    }


    public void addPririDexInMeetingServiceListener(PririDexInMeetingServiceListener mPririDexInMeetingServiceListener) {
        this.mPririDexInMeetingServiceListener = mPririDexInMeetingServiceListener;
    }

    /**
     * The boolean goes to the SDK unchanged as its end-meeting flag when leaving.
     */
    public void leaveCurrentMeeting(boolean end) {
        if (null != ZoomSDK.getInstance()) {
            MeetingService meetingService = ZoomSDK.getInstance().getMeetingService();
            meetingService.leaveCurrentMeeting(end);
        }

    }


    public List<Long> getInMeetingUserIdList() {
        List<Long> list = ZoomSDK.getInstance().getInMeetingService().getInMeetingUserList();  //获取当前会议用户列表
        return list;
    }


    /**
     * Returns an empty string, not null, when the in-meeting service is missing or the SDK has no
     * info for the given id.
     */
    public String getInMeetingUsername(long userId) {
        if (null == ZoomSDK.getInstance() || null == ZoomSDK.getInstance().getInMeetingService()) {
            return "";
        }
        InMeetingUserInfo userInfo = ZoomSDK.getInstance().getInMeetingService().getUserInfoById(userId);
        String userName = userInfo == null ? "" : userInfo.getUserName();
        return userName;
    }

    @Override
    public void onMeetingUserJoin(List<Long> list) {
        // Only the first id in the batch is logged and forwarded. If the SDK reports several users
        // at once, e.g. [11, 12], only 11 reaches getMeetingUserJoin.
        Log.i("Audioservice", "onMeetingUserJoin = " + list.get(0));
        mBizInMeetingServiceListener.getMeetingUserJoin(list.get(0));
    }

    @Override
    public void onMeetingUserLeave(List<Long> list) {
        // Same first-element rule as joins: for [21, 22] only 21 reaches getMeetingUserLeave.
        Log.i("Audioservice", "onMeetingUserLeave = " + list.get(0));
        mBizInMeetingServiceListener.getMeetingUserLeave(list.get(0));
    }

    /**
     * The callbacks from here to onUserVideoStatusChanged satisfy InMeetingServiceListener. Apart
     * from user join and leave and the live-stream status, they are empty or only log, so those
     * events reach no app listener.
     */
    @Override
    public void onWebinarNeedRegister() {

    }

    @Override
    public void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler inMeetingEventHandler) {

    }

    @Override
    public void onMeetingNeedPasswordOrDisplayName(boolean b, boolean b1, InMeetingEventHandler inMeetingEventHandler) {

    }

    @Override
    public void onMeetingLeaveComplete(long l) {

    }

    @Override
    public void onMeetingNeedColseOtherMeeting(InMeetingEventHandler inMeetingEventHandler) {

    }

    @Override
    public void onMeetingFail(int i, int i1) {

    }

    @Override
    public void onMeetingUserUpdated(long l) {

    }

    @Override
    public void onMeetingHostChanged(long l) {
        Log.i("AudioService", "onMeetingHostChanged userId=" + l);
    }

    @Override
    public void onMeetingCoHostChanged(long l) {

    }

    @Override
    public void onActiveVideoUserChanged(long l) {

    }

    @Override
    public void onActiveSpeakerVideoUserChanged(long l) {

    }

    @Override
    public void onHostAskUnMute(long l) {

    }

    @Override
    public void onHostAskStartVideo(long l) {

    }

    @Override
    public void onFreeMeetingReminder(boolean b, boolean b1, boolean b2) {

    }

    @Override
    public void onMeetingActiveVideo(long l) {

    }

    @Override
    public void onChatMessageReceived(InMeetingChatMessage inMeetingChatMessage) {
        // Incoming chat is only logged here; chat reaches the app through addChatInfo instead.
        Log.i("AudioService", "mobileRTCLiveStreamStatus=" + inMeetingChatMessage);
    }

    @Override
    public void onSilentModeChanged(boolean inSilentMode) {
        Log.i("AudioService", "inSilentMode=" + inSilentMode);
    }

    @Override
    public void onLowOrRaiseHandStatusChanged(long l, boolean b) {

    }

    @Override
    public void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError mobileRTCMicrophoneError) {

    }

    @Override
    public void onUserAudioStatusChanged(long userId, InMeetingServiceListener.AudioStatus audioStatus) {

    }

    @Override
    public void onUserVideoStatusChanged(long userId, InMeetingServiceListener.VideoStatus videoStatus) {

    }

    @Override
    public void onUserNetworkQualityChanged(long l) {

    }

    @Override
    public void onSpotlightVideoChanged(boolean b) {

    }

    @Override
    public void onRecordingStatus(InMeetingServiceListener.RecordingStatus recordingStatus) {

    }

    @Override
    public void onUserNameChanged(long userId, String userName) {

    }

    @Override
    public void onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType freeMeetingNeedUpgradeType, String s) {

    }

    @Override
    public void onMeetingSecureKeyNotification(byte[] bytes) {

    }

    @Override
    public void onFreeMeetingUpgradeToGiftFreeTrialStart() {

    }

    @Override
    public void onFreeMeetingUpgradeToGiftFreeTrialStop() {

    }

    @Override
    public void onFreeMeetingUpgradeToProMeeting() {

    }

    @Override
    public void onClosedCaptionReceived(String s) {

    }

    @Override
    public void onUserAudioStatusChanged(long l) {

    }

    @Override
    public void onLiveStreamStatusChange(InMeetingLiveStreamController.MobileRTCLiveStreamStatus mobileRTCLiveStreamStatus) {
        // Forwards the SDK status unchanged to the live-stream listener when one has been added.
        Log.i("AudioService", "mobileRTCLiveStreamStatus=" + mobileRTCLiveStreamStatus);
        if (mBizInMeetingLiveStreamListener != null) {
            mBizInMeetingLiveStreamListener.onLiveStreamStatusChange(mobileRTCLiveStreamStatus);
        }
    }

    @Override
    public void onMyAudioSourceTypeChanged(int i) {

    }

    @Override
    public void onSinkAllowAttendeeChatNotification(int i) {

    }

    @Override
    public void onSinkAttendeeChatPriviledgeChanged(int i) {

    }

    @Override
    public void onUserAudioTypeChanged(long l) {

    }

    @Override
    public void onUserVideoStatusChanged(long l) {

    }

    /**
     * Sets the public field read by onMeetingStatusChanged; a later call replaces the earlier
     * listener.
     */
    public void addPririDexMeetingServiceListener(PririDexMeetingServiceListener PririDexMeetingServiceListener) {
        this.pririDexMeetingServiceListener = PririDexMeetingServiceListener;
    }

    /**
     * Acts on the current meeting through the in-meeting service, so it only matters while a
     * meeting is running.
     */
    public void setLockMeeting(boolean lock) {
        if (null != ZoomSDK.getInstance()) {
            ZoomSDK.getInstance().getInMeetingService().lockMeeting(lock);//锁定会议
        }
    }

    /**
     * Writes the mute-on-entry setting on the in-meeting audio controller; nothing is returned to
     * the caller.
     */
    public void setMuteOnEntry(boolean enableMute) {
        ZoomSDK.getInstance().getInMeetingService().getInMeetingAudioController().setMuteOnEntry(enableMute);  //进入会议时静音
        MobileRTCSDKError error = MobileRTCSDKError.SDKERR_SUCCESS;

    }


    /**
     * Each of these setters passes its boolean straight to one MeetingSettingsHelper setting, so
     * true turns that SDK setting on. For example, setDIsableHintMeeage(true) enables the
     * no-join-or-leave-tip setting, and setDIsableVideoShare(true) enables the large share-video
     * scene.
     */
    public void setTurnOffMyVideoWhenJoinMeeting(boolean isPreeVideo) {
        if (null != ZoomSDK.getInstance()) {
            MeetingSettingsHelper settingsHelper = ZoomSDK.getInstance().getMeetingSettingsHelper();
            settingsHelper.setTurnOffMyVideoWhenJoinMeeting(isPreeVideo);//关闭自动开启加入视频
        }
    }

    public void setDIsableVideoShare(boolean isPreeVideo) {
        if (null != ZoomSDK.getInstance()) {
            MeetingSettingsHelper settingsHelper = ZoomSDK.getInstance().getMeetingSettingsHelper();
            settingsHelper.setLargeShareVideoSceneEnabled(isPreeVideo);//大屏共享视频场景
        }
    }

    public void setDIsableHintMeeage(boolean isPreeVideo) {
        if (null != ZoomSDK.getInstance()) {
            MeetingSettingsHelper settingsHelper = ZoomSDK.getInstance().getMeetingSettingsHelper();
            settingsHelper.setNoUserJoinOrLeaveTipEnabled(isPreeVideo);//关闭提示消息
        }
    }

    public void setDIsableH323Callout(boolean isPreeVideo) {
        if (null != ZoomSDK.getInstance()) {
            MeetingSettingsHelper settingsHelper = ZoomSDK.getInstance().getMeetingSettingsHelper();
            settingsHelper.setNoInviteH323RoomCallOutEnabled(isPreeVideo);//关闭视频呼出
        }
    }

    public void setDIsableH323Callin(boolean isPreeVideo) {
        if (null != ZoomSDK.getInstance()) {
            MeetingSettingsHelper settingsHelper = ZoomSDK.getInstance().getMeetingSettingsHelper();
            settingsHelper.setNoInviteH323RoomCallInEnabled(isPreeVideo);//关闭视频呼入
        }
    }

    public void setDIsableCaptionHiddle(boolean isPreeVideo) {
        MeetingSettingsHelper settingsHelper = ZoomSDK.getInstance().getMeetingSettingsHelper();
        settingsHelper.setClosedCaptionHidden(isPreeVideo);//关闭隐藏字幕
    }

    public void setDIsableHostLeaveMeeting(boolean isPreeVideo) {
        MeetingSettingsHelper settingsHelper = ZoomSDK.getInstance().getMeetingSettingsHelper();
        settingsHelper.setNoLeaveMeetingButtonForHostEnabled(isPreeVideo);//隐藏主持人离开按钮
    }

    /**
     * Forwards a chat message to the in-meeting app listener only when both the given controller
     * and that listener are non-null. The controller is used only for that null check.
     */
    public void addChatInfo(InMeetingChatController myInMeetingChatController, InMeetingChatMessage mInMeetingChatMessage) {
        if (myInMeetingChatController != null && mPririDexInMeetingServiceListener != null) {
            mPririDexInMeetingServiceListener.onChatMessageReceived(mInMeetingChatMessage);
        }
    }

    /**
     * Sends through the in-meeting chat controller only when the SDK and its in-meeting service
     * exist; the SDK's send result is not returned.
     */
    public void sendChatToUser(long toUserId, String strContent) {
        if (null != ZoomSDK.getInstance() && null != ZoomSDK.getInstance().getInMeetingService()) {
            InMeetingChatController chatController = ZoomSDK.getInstance().getInMeetingService().getInMeetingChatController();
            chatController.sendChatToUser(toUserId, strContent);
        }
    }

    /**
     * Group chat goes through the same controller as sendChatToUser but without the service check,
     * so call it only while in a meeting.
     */
    public void sendChatToGroup(InMeetingChatController.MobileRTCChatGroup group, String strContent) {
        InMeetingChatController chatController = ZoomSDK.getInstance().getInMeetingService().getInMeetingChatController();
        chatController.sendChatToGroup(group, strContent);
    }

    public void addPririDexEndButtonClickListener(PririDexEndClickListener mPririDexEndClickListener) {
        this.pririDexEndClickListener = mPririDexEndClickListener;
    }


    /**
     * 功能：设置视频720的分辨率
     * 参数：boolean
     */
    public void setVideoQuality720p(boolean enable) {
        MeetingSettingsHelper settingsHelper = ZoomSDK.getInstance().getMeetingSettingsHelper();
        settingsHelper.enable720p(enable);//720分辨率
    }

    /**
     * 功能：会议内点击结束按钮主持人离开会议或离开会议的接口
     * 参数：Context
     */
    public void setPririDexEndButtonClickListener(Context context, boolean enable) {
        // With enable true, this calls the stored end-click listener at once, passing the context
        // and the flag; with false it does nothing. The listener must first be set through
        // addPririDexEndButtonClickListener.
        if (enable == true) {
            pririDexEndClickListener.onClickPririDexEndButton(context, enable);
        }
    }

    /**
     * Registers this object for SDK authentication events before storing the app listener, so
     * onZoomSDKLoginResult and onZoomSDKLogoutResult can forward to it.
     */
    public void addPririDexLoginWithUseridAndSiteListener(PririDexLoginWithUseridAndSiteListener mPririDexLoginWithUseridAndSiteListener) {
        LogutilGeorge.logi(mTag, "loginWithUserIdAndSite addPririDexLoginWithUseridAndSiteListener");
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        zoomSDK.addAuthenticationListener(this);
        this.mPririDexLoginWithUseridAndSiteListener = mPririDexLoginWithUseridAndSiteListener;
    }

    public void removePririDexLoginWithUseridAndSiteListener() {
        LogutilGeorge.logi(mTag, "loginWithUserIdAndSite removePririDexLoginWithUseridAndSiteListener");
        ZoomSDK.getInstance().removeAuthenticationListener(this);
        mPririDexLoginWithUseridAndSiteListener = null;
    }

    /**
     * Runs only when the SDK is initialized; otherwise nothing happens and no listener is told. It
     * requests login data signed with the MD5 of key, current millisecond time, user and phone
     * number joined by pipes. The same time value is sent along, and user fills four of the
     * request's parameters.
     */
    public void loginWithUserIdAndSite(final Context context, final String user, final String phoneNumber) {
        if (ZoomSDK.getInstance().isInitialized()) {
            long time = System.currentTimeMillis();
            APITools.INSTANCE.getApiService(context).getSdkLoginInfoByUserId(user, user, channelId, user, MD5Tool.getMD5(key + "|" + time + "|" + user + "|" + phoneNumber), phoneNumber, time).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ConfRemainedTimeEntity>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(ConfRemainedTimeEntity entity) {
                    // Status 100: the returned password is decrypted and passed with the login
                    // name to the SDK login, whose outcome arrives in onZoomSDKLoginResult. An
                    // exception during decryption or login is reported to the login listener as
                    // failure -1.
                    if (entity != null && entity.getStatus() == 100) {
                        try {
                            ZoomSDK zoomSDK = ZoomSDK.getInstance();
                            String secertKey = entity.getPass();
                            String encryptionKey = EncryptionDecryption.getEncryptionDecryption().decrypt(secertKey);
                            String toSecertKey = EncryptionDecryption.getEncryptionDecryption().encrypt(encryptionKey);
                            zoomSDK.loginWithZoom(entity.getLoginName(), encryptionKey);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mPririDexLoginWithUseridAndSiteListener != null) {
                                mPririDexLoginWithUseridAndSiteListener.loginWithUserAndSiteFail(-1, "sdk login fail " + e.toString());
                            }
                        }
                    } else {
                        // Any other status is logged, with the server message when there is one,
                        // and shown as a toast. The login listener is not called on this path.
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            LogutilGeorge.logi(mTag, "loginWithUserIdAndSite getSdkLoginInfoByUserId获取登录信息错误 onNext " + entity.getStatus() + " : " + entity.getMessage());
                        } else {
                            LogutilGeorge.logi(mTag, "loginWithUserIdAndSite getSdkLoginInfoByUserId获取登录信息错误 onNext " + entity.getStatus());
                        }
                        Toast.makeText(context, entity.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request, for example a network error, reaches the login listener as
                    // failure -1 with the throwable text.
                    LogutilGeorge.logi(mTag, "loginWithUserIdAndSite getSdkLoginInfoByUserId获取登录信息错误 onError e=" + e.toString());
                    if (mPririDexLoginWithUseridAndSiteListener != null) {
                        mPririDexLoginWithUseridAndSiteListener.loginWithUserAndSiteFail(-1, "sdk login fail " + e.toString());
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Logs out only when the SDK is both initialized and logged in; the result arrives in
     * onZoomSDKLogoutResult.
     */
    public void logoutWithUserIdAndSite() {
        if (ZoomSDK.getInstance().isInitialized()) {
            if (ZoomSDK.getInstance().isLoggedIn()) {
                ZoomSDK zoomSDK = ZoomSDK.getInstance();
                zoomSDK.logoutZoom();
            }
        }
    }

    public boolean isLoginWithUserIdAndSite() {
        return ZoomSDK.getInstance().isLoggedIn();
    }

    /**
     * Stores the meeting activity reference on the singleton, which keeps it until the next call
     * replaces it.
     */
    public void setVideoContext(CustomMeetingActivity context) {
        this.videoContext = context;
    }

    @Override
    public void onZoomSDKLoginResult(long loginCode) {
        // Maps SDK login codes to text for the login listener. 0 is success; 1 to 6, 9 and 10 get
        // fixed messages; any other code, e.g. 7, is reported as "sdk login fail 7". The listener
        // must be set through addPririDexLoginWithUseridAndSiteListener before any login result
        // arrives.
        LogutilGeorge.logi(mTag, "loginWithUserIdAndSite onZoomSDKLoginResult loginCode=" + loginCode);
        if (loginCode == 0) {
            mPririDexLoginWithUseridAndSiteListener.loginWithUserAndSiteSuccess(loginCode, "sdk login success");

        } else if (loginCode == 1) {
            mPririDexLoginWithUseridAndSiteListener.loginWithUserAndSiteFail(loginCode, "账号禁用");
        } else if (loginCode == 2) {
            mPririDexLoginWithUseridAndSiteListener.loginWithUserAndSiteFail(loginCode, "用户不存在");
        } else if (loginCode == 3) {
            mPririDexLoginWithUseridAndSiteListener.loginWithUserAndSiteFail(loginCode, "密码错误");
        } else if (loginCode == 4) {
            mPririDexLoginWithUseridAndSiteListener.loginWithUserAndSiteFail(loginCode, "账户被锁");
        } else if (loginCode == 5) {
            mPririDexLoginWithUseridAndSiteListener.loginWithUserAndSiteFail(loginCode, "SDK需要更新");
        } else if (loginCode == 6) {
            mPririDexLoginWithUseridAndSiteListener.loginWithUserAndSiteFail(loginCode, "多次登录失败");
        } else if (loginCode == 9) {
            mPririDexLoginWithUseridAndSiteListener.loginWithUserAndSiteFail(loginCode, "账号格式无效");
        } else if (loginCode == 10) {
            mPririDexLoginWithUseridAndSiteListener.loginWithUserAndSiteFail(loginCode, "token无效");
        } else {
            mPririDexLoginWithUseridAndSiteListener.loginWithUserAndSiteFail(loginCode, "sdk login fail " + loginCode);
        }
    }

    @Override
    public void onZoomSDKLogoutResult(long logoutCode) {
        LogutilGeorge.logi(mTag, "loginWithUserIdAndSite onZoomSDKLogoutResult logoutCode=" + logoutCode);
        // Both outcomes call logoutWithUserAndSiteSuccess; only the message text, which ends with
        // the code, separates success from failure.
        if (logoutCode == 0) {
            mPririDexLoginWithUseridAndSiteListener.logoutWithUserAndSiteSuccess("sdk logout success" + logoutCode);
        } else {
            mPririDexLoginWithUseridAndSiteListener.logoutWithUserAndSiteSuccess("sdk logout fail:" + logoutCode);
        }
    }


    @Override
    public void onZoomIdentityExpired() {
        LogutilGeorge.logi(mTag, "loginWithUserIdAndSite onZoomIdentityExpired");
    }


    public void addPririDexMeetingInfoListener(PririDexMeetingInfoListener pririDexMeetingInfoListener) {
        this.mPririDexMeetingInfoListener = pririDexMeetingInfoListener;
    }

    /**
     * Common gate for every start and join path, where thirdAccount carries the meeting number.
     * With the SDK initialized it runs the conference-time check. Otherwise it shows the
     * auth-failure toast unless disableAuthFailedPrompt is set, and nothing else happens. The
     * parameter named STARTMEETING shadows the field and carries whichever mode string the caller
     * chose.
     */
    public void getConfInfoBymeetingNumber(final Context context, final String thirdAccount, String meetingPwd, final String STARTMEETING, final String userId, final String userName, final String token, final String userid, final String token_d, final String uId, final String userPwd) {

        if (ZoomSDK.getInstance().isInitialized()) {
            concurrentMeetingTime(thirdAccount, STARTMEETING, userId, userName, token, userid, token_d, uId, userPwd);
        } else {
            if (!disableAuthFailedPrompt) {
                //auth fail
                Toast.makeText(context, context.getResources().getString(R.string.auth_fail_cantjoin), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The site sign, conf id and capture flags below are overwritten by each conference-check
     * reply and keep their earlier values when a check fails.
     */
    public String getSitSin() {
        return sitSin;
    }

    public void setSitSin(String sitSin) {
        this.sitSin = sitSin;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public int getEnableCaptureAndUpload() {
        return enableCaptureAndUpload;
    }

    public void setEnableCaptureAndUpload(int enableCaptureAndUpload) {
        this.enableCaptureAndUpload = enableCaptureAndUpload;
    }

    public int getDisableCaptureScreen() {
        return disableCaptureScreen;
    }

    public void setDisableCaptureScreen(int disableCaptureScreen) {
        this.disableCaptureScreen = disableCaptureScreen;
    }

    private String sitSin = "";
    private String confId = "";

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Builds a new Retrofit client on every call from the video_api property, then asks the server
     * about the meeting, signing the meeting number together with the current time. Except for
     * statuses 201 and 705 or a null reply, the start or join goes ahead through gotoMeeting, and
     * that includes request errors and exceptions thrown while building the request.
     */
    private void concurrentMeetingTime(final String thirdAccount, final String STARTMEETING, final String userId, final String userName, final String token, final String userid, final String token_d, final String uId, final String userPwd) {
        Retrofit.Builder builder = new Retrofit.Builder();
        long time = System.currentTimeMillis();
        try {
            Log.i("concurrentMeetingTime参数", "meetingNo=" + thirdAccount);
            APIService api = builder.baseUrl(PropertiesTools.getStringValue("video_api")).addConverterFactory(GsonConverterFactory.create())//数据转换
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//RxJava2 支持
                    .build().create(APIService.class);
            api.checkConfTimeForSdk(thirdAccount, MD5Tool.getMD5(thirdAccount + "|VIRTUALUSER_AUTHKEY_PLACEHOLDER|" + time), time).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MeetingStatusEntity>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(MeetingStatusEntity meetingStatusEntity) {

                    // A null reply ends the flow here: no meeting is started or joined and no
                    // listener is told.
                    if (meetingStatusEntity == null) {
                        return;
                    }
                    MeetingStatusEntity entity = meetingStatusEntity;
                    Log.i("concurrentMeetingTime", entity.getStatus() + ":" + meetingStatusEntity.getMessage());
                    Log.i("concurrentMeetingTime ", entity.getSiteSign() + ":  confId" + entity.getConfId() + " :    captureAndUplaod " + entity.getEnableCaptureAndUpload() + " : DisableCaptureScreen" + entity.getDisableCaptureScreen());
                    // Null site sign or conf id from the server is stored as an empty string
                    // instead.
                    sitSin = entity.getSiteSign() == null ? "" : entity.getSiteSign();
                    confId = entity.getConfId() == null ? "" : entity.getConfId();
                    enableCaptureAndUpload = entity.getEnableCaptureAndUpload();
                    disableCaptureScreen = entity.getDisableCaptureScreen();
                    // operator falls back to the meeting number when no name is given, e.g. an
                    // empty userName with meeting 8123 sets operator to "8123".
                    if (userName != null && userName.length() > 0) {
                        operator = userName;
                    } else {
                        operator = thirdAccount;
                    }

                    // The claim-host action is enabled when displayClaimHostButton is 1. Otherwise
                    // it is disabled only for accountType 1 and enabled for any other type, e.g.
                    // button 0 with accountType 2 still enables it.
                    if (entity.getDisplayClaimHostButton() == 1) {
                        //界面显示申请主机权限   0--false 不显示    1--显示
                        BizVideoService.getInstance(context).setClaimHostWithHostKeyActionEnabled(true);
                    } else if (entity.getAccountType() == 1) {
                        BizVideoService.getInstance(context).setClaimHostWithHostKeyActionEnabled(false);
                    } else {
                        BizVideoService.getInstance(context).setClaimHostWithHostKeyActionEnabled(true);
                    }

                    // Statuses 100, 102, 109 and any unknown code proceed to the meeting. 201 and
                    // 705 stop here and report a localized message through the meeting info
                    // listener, if one is set.
                    if (entity.getStatus() == 100) {
                        //可以加入
                        gotoMeeting(context, STARTMEETING, userId, userName, token, thirdAccount, userid, token_d, uId, userPwd);
                    } else if (entity.getStatus() == 102 || entity.getStatus() == 109) {
                        gotoMeeting(context, STARTMEETING, userId, userName, token, thirdAccount, userid, token_d, uId, userPwd);
                        dismissDialog();
                    } else if (entity.getStatus() == 201) {
                        //临时会议号过期
                        if (context != null && mPririDexMeetingInfoListener != null) {
                            mPririDexMeetingInfoListener.meetingInformation(201, context.getResources().getString(R.string.meeting_is_expired));
                        }
                        dismissDialog();
                    } else if (entity.getStatus() == 705) {
                        if (context != null && mPririDexMeetingInfoListener != null) {
                            mPririDexMeetingInfoListener.meetingInformation(705, context.getResources().getString(R.string.meeting_is_late));
                        }
                        dismissDialog();
                    } else {
                        //其它未知错误 直接进入
                        gotoMeeting(context, STARTMEETING, userId, userName, token, thirdAccount, userid, token_d, uId, userPwd);
                        dismissDialog();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.d(mTag, "接口getConfInfoBymeetingNumber onError e=" + e.toString());
                    gotoMeeting(context, STARTMEETING, userId, userName, token, thirdAccount, userid, token_d, uId, userPwd);
                    dismissDialog();
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            gotoMeeting(context, STARTMEETING, userId, userName, token, thirdAccount, userid, token_d, uId, userPwd);
            dismissDialog();
        }

    }

    /**
     * Chooses the check routine by comparing the mode string with the four field values; any other
     * mode does nothing. The arguments are rearranged on the way: thirdAccount becomes the meeting
     * number, userid becomes cuid, and token_d becomes the start path's zoomAccessToken.
     */
    private void gotoMeeting(Context context, String meetingType, String userId, String userName, String token, String thirdAccount, String userid, String token_d, String uId, String userPwd) {
        if (meetingType.equals(STARTMEETING)) {
            startMeetingCheck(context, userId, userName, token, thirdAccount, userid, token_d);

        } else if (meetingType.equals(STARTMEETINGWATERMARK)) {
            startMeetingWaterMarkCheck(context, userName, thirdAccount, userid);

        } else if (meetingType.equals(JOINMEETING)) {
            joinMeetingCheck(context, userName, thirdAccount, uId, userid);

        } else if (meetingType.equals(JOINMEETINGPWD)) {
            JoinMeetingPwdCheck(context, userName, thirdAccount, userPwd, uId, userid);
        }
    }


    private void dismissDialog() {
    }


    public boolean isEnableMinimizeMeeting() {
        return enableMinimizeMeeting;
    }

    public void setEnableMinimizeMeeting(boolean enableMinimizeMeeting) {
        this.enableMinimizeMeeting = enableMinimizeMeeting;
    }

    public boolean isDisableViewerAnnotation() {
        return disableViewerAnnotation;
    }

    public void setDisableViewerAnnotation(boolean disableViewerAnnotation) {
        this.disableViewerAnnotation = disableViewerAnnotation;
    }

    public boolean isCustomPririDexMeetingError() {
        return isCustomPririDexMeetingError;
    }

    /**
     * When true, start and join calls made afterwards set no_meeting_error_message on their
     * options.
     */
    public void setCustomPririDexMeetingError(boolean customPririDexMeetingError) {
        isCustomPririDexMeetingError = customPririDexMeetingError;
    }

    public void addPririDexMeetingErrorListener(PririDexMeetingErrorListener pririDexMeetingErrorListener) {
        this.pririDexMeetingErrorListener = pririDexMeetingErrorListener;
    }

    public int getPririDexMeetingErrorCode() {
        return pririDexMeetingErrorCode;
    }

    /**
     * Storing the code also calls the error listener at once, so this setter is where error events
     * are sent out; with no listener set it only stores the value.
     */
    public void setPririDexMeetingErrorCode(int pririDexMeetingErrorCode) {
        this.pririDexMeetingErrorCode = pririDexMeetingErrorCode;
        if (pririDexMeetingErrorListener != null) {
            pririDexMeetingErrorListener.onMeetingErrorMsg(pririDexMeetingErrorCode);
        }
    }

    public boolean isCustomPririDexMeetingEndReason() {
        return isCustomPririDexMeetingEndReason;
    }

    public void setCustomPririDexMeetingEndReason(boolean customPririDexMeetingEndReason) {
        // When true, later start and join options set no_meeting_end_message.
        isCustomPririDexMeetingEndReason = customPririDexMeetingEndReason;
    }

    public void addPririDexMeetingEndReasonListener(PririDexMeetingEndReasonListener pririDexMeetingEndReasonListener) {
        this.pririDexMeetingEndReasonListener = pririDexMeetingEndReasonListener;
    }

    public Long getPririDexMeetingEndReasonCode() {
        return pririDexMeetingEndReasonCode;
    }

    /**
     * Like the error-code setter, storing the reason code notifies the end-reason listener right
     * away, passing the same Long, which may be null.
     */
    public void setPririDexMeetingEndReasonCode(Long pririDexMeetingEndReasonCode) {
        this.pririDexMeetingEndReasonCode = pririDexMeetingEndReasonCode;
        if (null != pririDexMeetingEndReasonListener) {
            pririDexMeetingEndReasonListener.onMeetingEndReasonMsg(pririDexMeetingEndReasonCode);
        }
    }


    /**
     * Stores the code before starting direct share, so that onDirectShareStatusUpdate can return
     * it to the app with every status. Nothing happens when the pre-meeting service is missing.
     */
    public void setDirectShareService(String meetingIDOrPairingCode) {
        if (ZoomSDK.getInstance().getPreMeetingService() != null) {
            this.meetingIDOrPairingCode = meetingIDOrPairingCode;
            ZoomSDK.getInstance().getPreMeetingService().getDirectShareService().setEvent(this);
            ZoomSDK.getInstance().getPreMeetingService().getDirectShareService().startDirectShare();
        }
    }

    public void addIDirectShareStatusUpdate(PririDexIDirectShareServiceHelperEvent pririDexIDirectShareServiceHelperEvent) {
        this.pririDexIDirectShareServiceHelperEvent = pririDexIDirectShareServiceHelperEvent;
    }

    @Override
    public void onDirectShareStatusUpdate(DirectShareStatus directShareStatus, IDirectShareViaMeetingIDOrPairingCodeHandler iDirectShareViaMeetingIDOrPairingCodeHandler) {
        // Converts the SDK status through PririDexDirectShareStatus.getmValue and passes on the
        // SDK's handler plus the code stored by setDirectShareService; without an app listener the
        // update is dropped.
        if (pririDexIDirectShareServiceHelperEvent != null) {
            PririDexDirectShareStatus status = PririDexDirectShareStatus.getmValue(directShareStatus);
            pririDexIDirectShareServiceHelperEvent.onDirectShareStatusUpdate(status, iDirectShareViaMeetingIDOrPairingCodeHandler, meetingIDOrPairingCode);
        }
    }

    /**
     * 设置麦克风状态
     *
     * @param mute true 静音   false 解除静音
     */
    public void muteMyAudio(boolean mute) {
        // Acts on the current meeting's audio controller, so it needs an active in-meeting
        // service; the SDK result is discarded.
        ZoomSDK.getInstance().getInMeetingService().getInMeetingAudioController().muteMyAudio(mute);
    }

    /**
     * 打开或关闭视频
     *
     * @param mute true 关闭视频 false  打开视频
     */
    public void muteMyVideo(boolean mute) {
        ZoomSDK.getInstance().getInMeetingService().getInMeetingVideoController().muteMyVideo(mute);
    }


    /**
     * 功能：指定参会者成为主持人
     */
    public void makeHost(long userId) {
        // This and the three host-management calls below go straight to the in-meeting service and
        // discard its result, so success is visible only through the SDK's own host-change
        // callbacks.
        ZoomSDK.getInstance().getInMeetingService().makeHost(userId);
    }

    /**
     * 功能：收回主持人
     */
    public void reclaimHost() {
        ZoomSDK.getInstance().getInMeetingService().reclaimHost();
    }

    /**
     * 功能：指定参会者成为联合主持人
     */
    public void assignCohost(long userId) {
        ZoomSDK.getInstance().getInMeetingService().assignCohost(userId);
    }

    /**
     * 功能：撤销联合主持人
     */
    public void revokeCohost(long userId) {
        ZoomSDK.getInstance().getInMeetingService().revokeCohost(userId);
    }

    public void oHostChanged(long l) {

    }

    /**
     * 功能：视讯会议设备绑定接口
     * 参数：PririDexInviteRoomSystemListener 回调中带的参数 InviteRoomSystemListener

     */
    public void addPririDexInviteRoomSystemListener(PririDexInviteRoomSystemListener inviteRoomSystemListener) {
        // Stores the app listener and registers this object with the invite-room-system helper.
        // The two callbacks at the end forward to the stored listener, and
        // removePririDexInviteRoomSystemListener clears both together.
        pririDexInviteRoomSystemListener = inviteRoomSystemListener;
        ZoomSDK.getInstance().getMeetingService().getInviteRoomSystemHelper().addEventListener(this);// 注册绑定视讯事件
    }

    /**
     * 功能：视讯会议设备绑定接口解绑
     */
    public void removePririDexInviteRoomSystemListener() {
        pririDexInviteRoomSystemListener = null;
        ZoomSDK.getInstance().getMeetingService().getInviteRoomSystemHelper().removeEventListener(this);// 注销绑定视讯事件
    }

    /**
     * 功能：返回H323地址
     * 返回值：返回H323地址
     */
    public String[] getPririDexH323Address() {
        //返回H323地址
        String []  address = ZoomSDK.getInstance().getMeetingService().getInviteRoomSystemHelper().getH323Address();
        return address;
    }
    /**
     * 功能：返回H323密码
     */
    public String getPririDexH323Password(){
        //返回H323密码
        String  uniqueActivityInstanceID = ZoomSDK.getInstance().getMeetingService().getInviteRoomSystemHelper().getH323Password();
        return uniqueActivityInstanceID;
    }
    
    /**
     * 功能：列出当前用户能看到的视讯会议设备
     */
    public List<RoomSystemDevice> getPririDexRoomDevices(){
        //返回当前可绑定视讯设备列表
        List<RoomSystemDevice> deviceList = ZoomSDK.getInstance().getMeetingService().getInviteRoomSystemHelper().getRoomDevices();
        return deviceList;
    }

    /**
     * 功能：设备绑定绑定的指令
     * 参数：id 视讯的会议Id，inMeetingUniqueActivityInstanceID 配对码
     */
     public boolean sendMeetingPairingCode(long id,String inMeetingUniqueActivityInstanceID){
        // Sends the pairing code for the given room id through the invite helper and returns the
        // SDK's acceptance flag unchanged.
        boolean b = ZoomSDK.getInstance().getMeetingService().getInviteRoomSystemHelper().sendMeetingPairingCode(id, inMeetingUniqueActivityInstanceID); // 发送视讯请求
         return b;
     }

     /**
     * 功能：视讯会议呼出
     */
    public boolean bizConfcallOutRoomSystem( RoomSystemDevice mDevice){
        // Starts a call-out to the chosen device; status updates then arrive in
        // onCallOutRoomSystemStatusChanged.
        boolean isSuccess = ZoomSDK.getInstance().getMeetingService().getInviteRoomSystemHelper().callOutRoomSystem(mDevice); // 发送视讯请求
         return isSuccess;
    }
    public boolean pririDexCancelCallOutRoomSystem(){
        //取消视讯会议呼出
        boolean cancel = ZoomSDK.getInstance().getMeetingService().getInviteRoomSystemHelper().cancelCallOutRoomSystem();

        return cancel;
    }

    @Override
    public void onCallOutRoomSystemStatusChanged(InviteRoomSystemHelper.CallOutRoomSystemStatus callOutRoomSystemStatus) {
        // Forwarded without a null check, so the room-system listener must stay set while this
        // object is registered with the helper.
        pririDexInviteRoomSystemListener.onCallOutRoomSystemStatusChanged(callOutRoomSystemStatus);
    }

    /**
     *
     * @param result 结果 成功或失败
     * @param deviceId 设备 Id
     */
    @Override
    public void onParingRoomSystemResult(InviteRoomSystemHelper.PairingRoomSystemResult result, long deviceId) {
       // Pairing results go to the app listener with the device id unchanged, under the same
       // registration rule as the status callback above.
       pririDexInviteRoomSystemListener.onParingRoomSystemResult(result,deviceId);
    }



    /**
     * Installs a UI delegate only when the SDK is initialized and the customized meeting UI is
     * off; otherwise it returns without changes. After the meeting is minimized, it starts an
     * intent for the class of the given Activity with REORDER_TO_FRONT, so an existing instance of
     * that Activity is brought forward instead of a new one being created.
     */
    public void setMiniWindows(final Activity mActivity) {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (zoomSDK == null || !zoomSDK.isInitialized()) {
            return;
        }
        MeetingSettingsHelper helper = ZoomSDK.getInstance().getMeetingSettingsHelper();
        if (helper.isCustomizedMeetingUIEnabled()) {
            return;
        }
        ZoomSDK.getInstance().getZoomUIService().setZoomUIDelegate(new ZoomUIDelegate() {
            @Override
            public boolean onClickInviteButton(Context context, List<MeetingInviteMenuItem> list) {
                // Returns false for every invite click, leaving invite handling to the SDK.
                return false;
            }

            @Override
            public void afterMeetingMinimized(Activity activity) {
                //会议窗口最小化后，重新打开传入的 Activity
                Intent intent = new Intent(activity, mActivity.getClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivity(intent);
            }
        });
    }
    /**
     * Returns false when the SDK or its in-meeting service is missing; otherwise it returns the
     * SDK's own connection flag.
     */
    public boolean isMeetingConnected(){
        if (null == ZoomSDK.getInstance() || null == ZoomSDK.getInstance().getInMeetingService()) {
            return false;
        }
        boolean isConnect = ZoomSDK.getInstance().getInMeetingService().isMeetingConnected();
        return isConnect;
    }


}
