/*
 * Wraps the BizVideoService meeting SDK in a lazily created singleton that starts or joins
 * meetings only once SDK auth has succeeded. Each start or join method first stores its arguments
 * and a pending meetingType. If auth is already done, it clears meetingType and calls the SDK;
 * otherwise it calls initPririDexSDK. onAction then replays the pending call on result 0, retries
 * auth on 10004 and shows an auth-fail dialog for any other code. In this class the instance
 * registers for onAction and end-reason callbacks only in addPririDexSDKUtilsContext.
 * Meeting-number and nickname history is kept as two parallel comma-joined SharedPreferences
 * strings.
 */
package cn.priridex.vcpro.common.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.PririDexApplication;
import cn.priridex.vcpro.common.app.MemoryVariables;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.interfaces.AuthCallBackClickListener;
import cn.priridex.vcpro.common.interfaces.SDKInitialListener;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.module.login.activity.LoginJoinActivity;
import cn.priridex.vcpro.module.login.activity.WelcomeActivity;

import com.bramezo.sdk.util.SharedPreferenceUtil;
import com.bramezo.sdk.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import meeting.confcloud.cn.bizaudiosdk.AudioServers;
import meeting.confcloud.cn.bizaudiosdk.BizVideoService;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.ActionListener;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.PririDexMeetingEndReasonListener;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.PririDexMeetingServiceListener;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.BizMeetingFinishedListener;
import meeting.confcloud.cn.bizaudiosdk.menum.PriridexMeetingStatus;

import us.zoom.sdk.MeetingService;
import us.zoom.sdk.ZoomSDK;

public class PririDexSDKUtils implements PririDexMeetingServiceListener, AuthCallBackClickListener,
        ActionListener, PririDexMeetingEndReasonListener {
    public static final String TAG = "PririDexSDKUtils";

    /**
     * Set once by getInstance and never cleared here; startCheckSdkRegister polls auth through it,
     * so that poll cannot succeed before getInstance has run.
     */
    private static PririDexSDKUtils mInstance;
    /**
     * Overwritten by every start or join call and by addPririDexSDKUtilsContext; onAction and the
     * dialogs use whichever context was set last.
     */
    private Context context;
    /**
     * Cached by getBizVideoService from whatever context was set at its first use; later context
     * changes do not replace it.
     */
    private BizVideoService bizVideoService;


    /**
     * These fields hold the arguments of the latest start or join call so onAction can replay it
     * after auth; each method overwrites only the fields it takes, so the rest keep earlier
     * values.
     */
    private String userId;
    private String userName;
    private String token;
    private String meetingNo;
    private String zak;
    private String cuid;
    private String password;
    private boolean connectVoice;
    private boolean openVideo;
    private int type;
    /**
     * 1 startMeeting, 2 startMeetingWaterMark, 3 startMeetingNew, 4 joinMeetingNew, 5 joinMeeting;
     * 0 when no call is pending, and onAction replays nothing for 0.
     */
    private int meetingType;
    /**
     * Kept for replaying meetingType 1 and 5, which hand it to the SDK again.
     */
    private BizMeetingFinishedListener bizMeetingFinishedListener;

    /**
     * 添加会畅SDKcontext
     *
     * @param context
     */
    public void addPririDexSDKUtilsContext(Context context) {
        // The context stored here also decides which activity onAction steers and where its
        // dialogs open.
        this.context = context;
        Log.d("auth时间", "addPririDexSDKUtilsContext=-----" + this.context);
        // These two registrations route auth results to onAction and end reasons to
        // onMeetingEndReasonMsg.
        BizVideoService.getInstance(context).addActionListener(this);
        BizVideoService.getInstance(context).addPririDexMeetingEndReasonListener(this);
    }

    /**
     * The context argument is not stored; addPririDexSDKUtilsContext or a meeting call must set it
     * before getBizVideoService is first used.
     */
    public PririDexSDKUtils(Context context) {
    }

    /**
     * Later calls return the first instance and ignore their argument; on the first call a null
     * context throws NullPointerException, because getApplicationContext is invoked on it.
     */
    public static PririDexSDKUtils getInstance(Context context) {

        if (mInstance == null) {
            mInstance = new PririDexSDKUtils(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * Lazy lookup that needs context to be set beforehand, by addPririDexSDKUtilsContext or by a
     * start or join call.
     */
    private BizVideoService getBizVideoService() {
        if (bizVideoService == null) {

            bizVideoService = BizVideoService.getInstance(context);
        }
        return bizVideoService;
    }

    private final static String AppToken = "YOUR_APP_TOKEN";
    private final static String UserToken = "YOUR_USER_TOKEN";

    /**
     * Requests SDK auth with the two fixed tokens; the outcome is handled in onAction, which may
     * call this again for code 10004.
     */
    public void initPririDexSDK() {
        getBizVideoService().authSdk(AppToken, UserToken);
    }

    /**
     * Polled every 500 ms by startCheckSdkRegister.
     */
    public boolean isInitialSuccessful() {
        return getBizVideoService().isAuthSuccess();
    }


    /**
     * 主动发起会议
     *
     * @param context
     * @param userId
     * @param userName
     * @param token
     * @param meetingNo
     * @param zak
     * @param cuid                id唯一标示
     * @param metingFinishedLisen
     */
    public void startMeeting(Context context, String userId, String userName, String token,
                             String meetingNo, String zak, String cuid,
                             BizMeetingFinishedListener metingFinishedLisen) {
        // Set before the auth check so that, if auth is still pending, onAction knows to replay
        // this call.
        meetingType = 1;
        this.context = context;
        this.userId = userId;
        this.userName = userName;
        this.token = token;
        this.meetingNo = meetingNo;
        this.zak = zak;
        this.cuid = cuid;
        this.bizMeetingFinishedListener = metingFinishedLisen;
        // Checks auth through the service for the caller's context rather than through the cached
        // bizVideoService.
        if (BizVideoService.getInstance(context).isAuthSuccess()) {
            // Cleared as soon as the call goes ahead, so a later successful auth does not start
            // the same meeting a second time.
            meetingType = 0;
            // 添加会议结束接口参数
            getBizVideoService().addMeetingFinishedListener(metingFinishedLisen);
            ZoomSDK.getInstance().getMeetingService().addListener(AudioServers.getInstance(context));//拨号相关说明
            if (!TextUtils.isEmpty(userName)) {
                // Only when userName is non-empty, the SDK change-name data is set, using the
                // application context, to the cached nickname rather than to userName.
                BizVideoService.getInstance(PririDexApplication.mAppContext).setChangeNameData(PririDexApplication.mAppContext, UserCache.getInstance().getNickName());
            }
            // The in-meeting flag is set before the SDK start call, not after it returns.
            UserCache.getInstance().setMeetingIng(true);
            Log.e("获取的状态值是",""+UserCache.getInstance().getMeetingIng());
            // The SDK takes cuid before zak, the reverse of this method's parameter order.
            getBizVideoService().startMeeting(context, userId, userName, token, meetingNo, cuid, zak);

            LogutilGeorge.logi(TAG, "会畅SDK封装，通讯录启会，会议信息startMeeting()：context=" +
                    context.toString() + ",userName=" + userName + ",meetingNo" +
                    meetingNo + "，cuid=" + cuid);

        } else {
            // meetingType stays 1 here, so the stored arguments are replayed from onAction once
            // auth reports 0.
            initPririDexSDK();
        }
    }


    /**
     * 开启水印
     * 开启会议
     *
     * @param context
     * @param userName
     * @param meetingNo
     * @param cuid      id唯一标示
     */
    public void startMeetingWaterMark(Context context, String userName,
                                      String meetingNo, String cuid) {

        // Type 2 stores only userName, meetingNo and cuid; userId, token and zak keep values from
        // earlier calls, and this path sets no finished listener and no in-meeting flag.
        meetingType = 2;
        this.context = context;
        this.userName = userName;
        this.meetingNo = meetingNo;
        this.cuid = cuid;
        if (BizVideoService.getInstance(context).isAuthSuccess()) {
            meetingType = 0;
            getBizVideoService().startMeetingWaterMark(context, userName,
                    meetingNo, cuid);
            LogutilGeorge.logi(TAG, "会畅SDK封装，通讯录启会，会议信息startMeetingNew()：context=" +
                    context.toString() + ",userName=" + userName + ",meetingNo" +
                    meetingNo + "，cuid=" + cuid);

        } else {
            initPririDexSDK();
        }
    }


    /**
     * 开启会议
     *
     * @param context
     * @param userId
     * @param userName
     * @param token
     * @param meetingNo
     * @param zak
     */
    public void startMeetingNew(Context context, String userId, String userName, String token,
                                String meetingNo, String zak) {
        // Type 3 does not store cuid; the SDK call below passes an empty string in its place.
        meetingType = 3;
        this.context = context;
        this.userId = userId;
        this.userName = userName;
        this.token = token;
        this.meetingNo = meetingNo;
        this.zak = zak;

        if (BizVideoService.getInstance(context).isAuthSuccess()) {
            meetingType = 0;
            MeetingService meetingService = ZoomSDK.getInstance().getMeetingService();
            // When the meeting service is null, only the dial-in listener registration is skipped;
            // the start call still runs.
            if (meetingService != null) {
                meetingService.addListener(AudioServers.getInstance(context));//拨号相关说明
            }
            UserCache.getInstance().setMeetingIng(true);
            getBizVideoService().startMeeting(context, userId, userName, token,
                    meetingNo, "", zak);
            LogutilGeorge.logi(TAG, "会畅SDK封装，通讯录启会，会议信息startMeetingNew()：context=" +
                    context.toString() + ",userName=" + userName + ",meetingNo" +
                    meetingNo);

        } else {
            initPririDexSDK();
        }
    }


    /**
     * 开启或者加入会议
     *
     * @param context
     * @param userName
     * @param meetingNo
     * @param password     入会密码，传入没有密码，则传入空字符串  ""
     * @param connectVoice 是否开启音频，true（Y）：开启音频，false（N）：关闭音频 传入boolean
     * @param openVideo    开启视频，true（Y）：开启视频，false（N）：关闭视频 传入boolean
     * @param type         调用这个函数的类型:主动入会传410
     */
    public void joinMeetingNew(Context context, String userName,
                               String meetingNo, String password, boolean connectVoice,
                               boolean openVideo, int type) {
        // joinName is used only by the password-less join and the log line.
        String joinName = userName;
        meetingType = 4;
        this.context = context;
        this.userName = userName;
        this.meetingNo = meetingNo;
        this.password = password;
        this.connectVoice = connectVoice;
        this.openVideo = openVideo;
        this.type = type;

        if (BizVideoService.getInstance(context).isAuthSuccess()) {
            meetingType = 0;

            ZoomSDK.getInstance().getMeetingService().addListener(AudioServers.getInstance(context));//拨号相关说明
            // 410 is the value the javadoc gives for joining on one's own; only then are the name
            // and meeting number recorded in UserCache.
            if (type == 410) {
                UserCache.getInstance().setJoinName(userName);
                UserCache.getInstance().setJoinId(meetingNo);
            }
            UserCache.getInstance().setMeetingIng(true);
            Log.e("获取的状态值是",""+UserCache.getInstance().getMeetingIng());
            // 判断密码是否为空，
            if (!StringUtil.isEmpty(password)) {
                // A non-empty password selects the six-argument joinMeeting, passing the password
                // and two empty strings; otherwise the five-argument form is used without one.
                getBizVideoService().joinMeeting(context, userName, meetingNo, password, "", "");
            } else {
                // TextUtils.isEmpty is true for null as well, so a null userName is sent as "",
                // while "Ann" is sent unchanged.
                if (TextUtils.isEmpty(userName)) {
                    joinName = "";
                }
                getBizVideoService().joinMeeting(context, joinName,
                        meetingNo, "", "");
            }

            LogutilGeorge.logi(TAG, "会畅SDK封装，通讯录启会，会议信息joinMeetingNew()：context=" +
                    context.toString() + ",userName=" + joinName + ",connectVoice=" + connectVoice
                    + ",openVideo=" + openVideo + ",meetingNo" + meetingNo + "，type=" + type);

        } else {
            initPririDexSDK();
        }
    }

    /**
     * 开启或者加入会议
     *
     * @param context
     * @param userName
     * @param meetingNo
     * @param password     入会密码，传入没有密码，则传入空字符串  ""
     * @param connectVoice 是否开启音频，true（Y）：开启音频，false（N）：关闭音频 传入boolean
     * @param openVideo    开启视频，true（Y）：开启视频，false（N）：关闭视频 传入boolean
     * @param type         调用这个函数的类型:主动入会传410
     * @param cuidStr      cuid
     * @param metingFinishedLisen
     */
    public void joinMeeting(Context context, String userName,
                            String meetingNo, String password, boolean connectVoice,
                            boolean openVideo, int type, String cuidStr,
                            BizMeetingFinishedListener metingFinishedLisen) {
        String joinName = userName;
        // Type 5 also stores cuidStr and the finished listener, the two extra inputs its replay
        // needs.
        meetingType = 5;
        this.context = context;
        this.userName = userName;
        this.meetingNo = meetingNo;
        this.password = password;
        this.connectVoice = connectVoice;
        this.openVideo = openVideo;
        this.type = type;
        this.cuid = cuidStr;

        this.bizMeetingFinishedListener = metingFinishedLisen;
        if (BizVideoService.getInstance(context).isAuthSuccess()) {
            meetingType = 0;
            ZoomSDK.getInstance().getMeetingService().addListener(AudioServers.getInstance(context));//拨号相关说明
            if (type == 410) {
                UserCache.getInstance().setJoinName(userName);
                UserCache.getInstance().setJoinId(meetingNo);
            }

            getBizVideoService().addMeetingFinishedListener(metingFinishedLisen);
            UserCache.getInstance().setMeetingIng(true);
            Log.e("获取的状态值是",""+UserCache.getInstance().getMeetingIng());
            //已登录用户使用自己的昵称和邮箱
            if (UserCache.getInstance().isLoginPro()) {
                // A logged-in user gets no webinar registration dialog and has name and email
                // filled in; anyone else gets the dialog with both fields blank.
                AudioServers.getInstance(context).setNo_webinar_register_dialog(true);
                AudioServers.getInstance(context).setWebinarName(userName);
                AudioServers.getInstance(context).setWebinarEmail(UserCache.getInstance().getUserEmail());
            } else {
//			判断是游客，还是使用一键注册下的非从登录界面进入
                AudioServers.getInstance(context).setNo_webinar_register_dialog(false);
                AudioServers.getInstance(context).setWebinarName("");
                AudioServers.getInstance(context).setWebinarEmail("");
            }
            // 判断密码是否为空，
            if (!StringUtil.isEmpty(password)) {
                // Unlike joinMeetingNew, both join forms here pass cuidStr as the last argument
                // instead of an empty string.
                getBizVideoService().joinMeeting(context, userName,
                        meetingNo, password, "", cuidStr);

            } else {
                if (TextUtils.isEmpty(userName)) {
                    joinName = "";
                }
                getBizVideoService().joinMeeting(context, joinName,
                        meetingNo, "", cuidStr);

            }

            LogutilGeorge.logi(TAG, "会畅SDK封装，通讯录启会，会议信息joinMeeting()：context=" +
                    context.toString() + ",userName=" + joinName + ",meetingNo" +
                    meetingNo + "cuid=" + cuidStr + "connectVoice=" + connectVoice + "openVideo=" + openVideo);

        } else {
            initPririDexSDK();
        }
    }

    /**
     * 5秒内每隔500毫秒检查一次SDK是否注册成功
     *
     * @param context
     * @param userId
     * @param userName
     * @param t_token
     * @param pmId
     * @param meetingNo
     * @param listener
     */
    public void startCheckSdkRegister(final Context context, final String userId, final String userName, final String t_token, final String pmId,
                                      final String meetingNo, final SDKInitialListener listener) {
        // Runs for 5000 ms with a tick every 500 ms, so about ten checks; the first tick that
        // finds auth done reports success and cancels the timer.
        new CountDownTimer(5000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Reads mInstance, so every tick fails the check until getInstance has created it.
                if (mInstance != null && mInstance.isInitialSuccessful()) {
                    LogutilGeorge.logi("auth", "welcome onTick actionResultCode=注册SDK成功");
                    listener.onTick(true, userId, userName, t_token, pmId, meetingNo);
                    this.cancel();
                }

            }

            @Override
            public void onFinish() {
                // Reached when no tick saw auth succeed within the 5 seconds.
                LogutilGeorge.logi("auth", "welcome onFinish actionResultCode=注册失败");
                listener.onFinish();
            }
        }.start();
    }

    /**
     * 保存历史会议号和昵称
     */
    public void saveMeetingIdToSP(int meetingType) {
        // The new entry is read from MemoryVariables, not from the argument. Nothing is saved only
        // when the ids string splits to no elements, e.g. ",,"; an empty string still yields one
        // empty element and goes on.
        if (getMeetingIdToSP(meetingType) == null || getMeetingIdToSP(meetingType).length == 0) {
            return;
        }
        if (getUsernameToSP(meetingType) == null || getUsernameToSP(meetingType).length == 0) {
            return;
        }

        String[] oldMeetingId = getMeetingIdToSP(meetingType);
        String[] oldMeetingUserName = getUsernameToSP(meetingType);

        LogutilGeorge.logi(TAG, "历史数据:数量 meetingIdSize=" + oldMeetingId.length + "usernameSize=" +
                oldMeetingUserName.length);
        String meeting_id = "";
        String meeting_username = "";

        //如果取出的会议号和用户名对应不上，直接清空
        if (oldMeetingId.length != oldMeetingUserName.length) {
            // Counts differ when trailing empties are dropped on one side only: ids "11," split to
            // 1 element, while names "a," keep 2. Both keys are then cleared, and nothing new is
            // saved in this call.
            SharedPreferenceUtil.getInstance().setString("meetingIds", "");
            SharedPreferenceUtil.getInstance().setString("usernamemeetingIds", "");
        } else {//如果取出的会议号和用户名对应，新会议ID在历史记录中，保存顺序改为最后加入的为最新的

            //新建两个ArrayList 保存邀约记录除了新会议号外的所有信息
            List<String> newMeetingId = new ArrayList<>();
            List<String> newMeetingName = new ArrayList<>();

            String tempMeetingId = MemoryVariables.getInstance().getTempMeetingId();//取出新保存会议室ID
            String historyUserName = MemoryVariables.getInstance().getHistoryUserName();//取出新保存的昵称

            LogutilGeorge.logi(TAG, "历史数据:输入数据为,meetingId=" + tempMeetingId + " ：username" +
                    "Id=" + historyUserName);

            if (oldMeetingId.length > 0 && oldMeetingUserName.length > 0) {//将旧记录的ID+NAME除了新会议号外的都保存到新建的ArrayList中（分别对应）
                for (int i = 0; i < oldMeetingId.length; i++) {
                    // Drops every earlier copy of the new meeting number together with the
                    // nickname at the same index; e.g. ids 11,22,33 with names a,b,c and new id 22
                    // leave [11,33] and [a,c].
                    if (!tempMeetingId.equals(oldMeetingId[i])) {
                        newMeetingId.add(oldMeetingId[i]);
                        newMeetingName.add(oldMeetingUserName[i]);
                    }
                }

                //拼接 newMeetingId 中所有的值
                for (int i = 0; i < newMeetingId.size(); i++) {

                    // Each non-empty id is added with a leading comma, so [11,33] joins to
                    // ",11,33" and is stored as ",11,33,22"; an empty element resets the string
                    // collected so far to empty.
                    if (TextUtils.isEmpty(newMeetingId.get(i))) {
                        meeting_id = newMeetingId.get(i);
                    } else {
                        meeting_id = meeting_id + "," + newMeetingId.get(i);
                    }
                }
                //新会议号追加到最后
                SharedPreferenceUtil.getInstance().setString("meetingIds", meeting_id + "," + tempMeetingId);


                //拼接 newMeetingName 中所有的值
                for (int i = 0; i < newMeetingName.size(); i++) {

                    // Only an empty first name starts the string empty; every other name, empty or
                    // not, gets a leading comma, so [a,c] becomes ",a,c" and is stored as
                    // ",a,c,x".
                    if (i == 0 && TextUtils.isEmpty(newMeetingName.get(i))) {
                        meeting_username = newMeetingName.get(i);
                    } else {
                        meeting_username = meeting_username + "," + newMeetingName.get(i);
                    }
                }

                //新昵称追加到最后
                SharedPreferenceUtil.getInstance().setString("usernamemeetingIds", meeting_username + "," + historyUserName);

            }

        }
    }

    /**
     * 取保存的MeetingId
     *
     * @return
     */
    public String[] getMeetingIdToSP(int meetingType) {
        // Splits with trailing empty elements dropped; "" still yields one empty element.
        String meetingIds = SharedPreferenceUtil.getInstance().getString("meetingIds");
        return meetingIds.split(",");
    }

    /**
     * 取保存的Username
     *
     * @return
     */
    public String[] getUsernameToSP(int meetingType) {
        String usernamemeetingIds = SharedPreferenceUtil.getInstance()
                .getString("usernamemeetingIds");

        // Limit -1 keeps trailing empty names, so "a," gives [a, ""]; a stored ",a,c,x" splits to
        // ["",a,c,x], matching ["",11,33,22] from the ids at every index.
        return usernamemeetingIds.split(",", -1);
    }

    @Override
    public void onMeetingStatusChanged(PriridexMeetingStatus status, int result_code, int result_code1) {
        // Only logs the status; nothing else in this class depends on it.
        LogutilGeorge.logi("auth", "onMeetingStatusChanged status=:" + status);
    }


    @Override
    public void authSuccessOrFailedCallBack(boolean isSuccessful) {
        // Acts only when the stored context is exactly a WelcomeActivity, since getClass().equals
        // rejects subclasses; that activity then opens the login page and finishes.
        if (isSuccessful) {
            //弹出登录页面
            if (context != null && context.getClass().equals(WelcomeActivity.class)) {
                ((WelcomeActivity) context).goToLoginPage();
                ((WelcomeActivity) context).finish();
            }
        }
    }

    @Override
    public void onAction(int actionResultCode, long error, String msg) {
        Log.d("auth时间", "end onAction=" + System.currentTimeMillis() + "-----" + this.context);

        // Result 0 is auth success. The current screen is steered first: WelcomeActivity to the
        // login page, or LoginJoinActivity into its agreement flow. Then any pending meeting call
        // is replayed.
        if (actionResultCode == 0) {
            if (context != null && context.getClass().equals(WelcomeActivity.class)) {
                ((WelcomeActivity) context).goToLoginPage();
            } else if (context != null && context.getClass().equals(LoginJoinActivity.class)) {
                ((LoginJoinActivity) context).agreementStartorJoinMeeting();//协议通过后开始进入会议
            }

            //注册成功后继续之前未完成的启会或入会
            if (1 == meetingType) {//通讯录平台启会
                // The replay runs the same auth check again; if auth still reports not done, it
                // calls initPririDexSDK once more and meetingType stays pending; once the call runs,
                // meetingType is reset to 0.
                startMeeting(context, userId, userName, token, meetingNo, zak, cuid, bizMeetingFinishedListener);
            } else if (2 == meetingType) {//水印启会
                startMeetingWaterMark(context, userName, meetingNo, cuid);
            } else if (3 == meetingType) {
                startMeetingNew(context, userId, userName, token, meetingNo, zak);
            } else if (4 == meetingType) {
                joinMeetingNew(context, userName, meetingNo, password, connectVoice, openVideo, type);
            } else if (5 == meetingType) {
                joinMeeting(context, userName, meetingNo, password,
                        connectVoice, openVideo, type, cuid, bizMeetingFinishedListener);
            }
        } else {
            // 10004 retries auth, with no dialog, only while the SDK still reports auth as not
            // done; every other non-zero code shows the auth-fail dialog.
            if (actionResultCode == 10004) {
                if (!BizVideoService.getInstance(context).isAuthSuccess()) {
                    initPririDexSDK();
                }
            } else {
                // The dialog gets mode 1 when the context is exactly WelcomeActivity and 2
                // otherwise, including when context is null; this instance is passed along as the
                // dialog's callback.
                if (context != null && context.getClass().equals(WelcomeActivity.class)) {
                    DialogUtil.showAuthFailDialog(context, actionResultCode, 1, this);
                } else {
                    DialogUtil.showAuthFailDialog(context, actionResultCode, 2, this);
                }

            }

        }
    }

    @Override
    public void onMeetingEndReasonMsg(Long reason) {   //SDK会议结束原因信息
        // reason is unboxed for this comparison, so it must not be null; only 5 shows a tip with
        // the endreason_noateendee string in the last stored context, and other values do nothing.
        if (reason == 5) {
            DialogUtil.tipDialog(context, context.getResources().getString(R.string.endreason_noateendee));
        }
    }
}
