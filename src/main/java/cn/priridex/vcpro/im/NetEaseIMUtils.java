/*
 * Coordinates call signalling between meeting participants over the NetEase IM SDK, kept as one
 * process-wide instance reached through getInstance. When a caller's meeting reaches the
 * in-meeting state, setPriridexMeetingStatus copies the selected contacts into the in-meeting
 * list, and isPassMeetingPwd and sendMessage send each one a text of the form
 * sid~TYPE~meetingNumber[~password]. On the receiving side, registerIncomingMessageObserver
 * installs incomingMessageOberver, which drops stale or malformed messages, opens or closes
 * ReceiveTalkActivity, and answers with acknowledgement types that singleUpdateUI writes into the
 * caller's list. When the meeting goes idle, contacts still ringing get a cancel message, the
 * lists are reset and a delayed HTTP request deletes the meeting; host changes fetch the password
 * and party counts again over HTTP.
 */
package cn.priridex.vcpro.im;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.PririDexApplication;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.common.util.SaveEventLogUtils;
import cn.priridex.vcpro.im.activity.MeetingStatusActivity;
import cn.priridex.vcpro.im.activity.ReceiveTalkActivity;
import cn.priridex.vcpro.im.utils.CommonUtils;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.ContactsMode;
import cn.priridex.vcpro.model.EventLogModel;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.module.home.activity.ConCurrencyActivity;
import cn.priridex.vcpro.module.personal.presenter.MeetingEditPresenter;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.bramezo.sdk.algo.MD5Tool;
import com.bramezo.sdk.util.DateUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import meeting.confcloud.cn.bizaudiosdk.BizVideoService;
import meeting.confcloud.cn.bizaudiosdk.activity.CustomMeetingActivity;
import meeting.confcloud.cn.bizaudiosdk.activity.kotlin.ClickButtonListener;
import meeting.confcloud.cn.bizaudiosdk.activity.kotlin.ClickInMeetingCalling;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.PririDexMeetingHostChangeListener;
import meeting.confcloud.cn.bizaudiosdk.menum.PriridexMeetingStatus;

import okhttp3.Call;

import us.zoom.sdk.ZoomSDK;

/**
 * The field context is assigned only in registerIncomingMessageObserver, and
 * showConcurrencyImgClick, addMeetingHostChangeListener, onMeetingHostChangedPririDex and the
 * incoming observer all read that field, so registration has to happen before those paths run.
 */
public class NetEaseIMUtils implements PririDexMeetingHostChangeListener {

    /**
     * Set from BizVideoService when the meeting reaches MEETING_STATUS_INMEETING and read again on
     * MEETING_STATUS_IDLE, both for the cancel messages and for the delayed cancelConf call.
     */
    String MeetingMunber = "";
    private CustomMeetingActivity videoContext;
    private Context context;
    private MeetingStatusActivity statusActivity;
    /**
     * Overwritten by every incoming message that has at least three fields and passes the age
     * check: it becomes the fourth field, or null when there is none. showCallView reads it, so it
     * always carries the password of the most recently processed message.
     */
    private String  meetingPwd;//会议密码
    private RefreshContactsUIListener refreshContactsUI = null;
    /**
     * The three contact lists are never replaced, only cleared and refilled, so a list obtained
     * from a getter keeps seeing every later change.
     */
    private List<ContactsMode> allContactsListData = new ArrayList<ContactsMode>(); // 保存全部联系人的集合
    private List<ContactsMode> selectCalledListData = new ArrayList<ContactsMode>();//保存要呼叫人的集合
    /**
     * Filled from the selected contacts when a call starts; singleUpdateUI passes positions in
     * this list to statusActivity.updateAdapterUI, so its order must match the status screen's
     * adapter.
     */
    private List<ContactsMode> duringMeetingListData = new ArrayList<>();
    /**
     * Holds the last server time from getServerTime, or the device clock when that request fails
     * or throws.
     */
    private Long serviceTime = 0l;
    /**
     * Allows one automatic login retry. It is set before the retry and cleared only on success, so
     * a second consecutive failure stops the chain.
     */
    private boolean loginRetried = false;

    /**
     * This class only writes the party counts below, through their setters and from the HTTP
     * responses in getExcluSiveAccountMeetingPwd and getMeetingPwdAndParties; other code reads
     * them through the getters.
     */
    private long conCurrentyConfAppointmentParties;//预约并发会议人数
    private int shareConfCurrentNumParties=0;//正在进行会议
    private int shareConfMaxNumParties=0;//共享用户最大方数
    private int exclusiveAccountConfNumParties=0;//专属账号和共享时，得到会议模式下的方数
    private long conCurrencyIdMaxParties=0;//并发会议设置用户最大并发方数
    private long conCurrencyMaxParties=0;//并发会议会议模式下的方数,服务器返回

    /**
     * Used by isPassMeetingPwd for share users: when non-empty it is appended as the fourth field
     * of every invite.
     */
    public String shareUserMeetingPwd;//共享用户会议密码
    /**
     * Filled from the host key in both HTTP responses. isPassMeetingPwd appends it to invites for
     * users who are not share users.
     */
    public String exclusiveAccountMeetingPwd;//专属账号会议密码

    /**
     * 预约并发会议的方数
     * @return
     */
    public long getConCurrentyConfAppointmentParties() {
        return conCurrentyConfAppointmentParties;
    }

    public void setConCurrentyConfAppointmentParties(long conCurrentyConfAppointmentParties) {
        this.conCurrentyConfAppointmentParties = conCurrentyConfAppointmentParties;
    }

    /*
    * 共享用户当前会议模式下的所有者方数
     */
    public int getShareConfCurrentNumParties() {
        return shareConfCurrentNumParties;
    }

    public void setShareConfCurrentNumParties(int shareConfCurrentNumParties) {
        this.shareConfCurrentNumParties = shareConfCurrentNumParties;
    }

    /**
     * 得到共享用户所处会议模式的最大方数
     *
     */
    public int getShareConfMaxNumParties() {
        return shareConfMaxNumParties;
    }

    public void setShareConfMaxNumParties(int shareConfMaxNumParties) {
        this.shareConfMaxNumParties = shareConfMaxNumParties;
    }

    /**
     * 专属账号和共享用户共有的方数
     *
     */
    public int getExclusiveAccountConfNumParties() {
        return exclusiveAccountConfNumParties;
    }

    public void setExclusiveAccountConfNumParties(int exclusiveAccountConfNumParties) {
        this.exclusiveAccountConfNumParties = exclusiveAccountConfNumParties;
    }

    /**
     * 设置并发会议方数
     *
     * @return
     */
    public long getConCurrencyIdMaxParties() {
        return conCurrencyIdMaxParties;
    }

    public void setConCurrencyIdMaxParties(long conCurrencyIdMaxParties) {
        this.conCurrencyIdMaxParties = conCurrencyIdMaxParties;
    }

    /**
     * 真正并发会议是得到的方数
     * conCurrencyMaxParties
     * @return
     */
    public long getConCurrencyMaxParties() {
        return conCurrencyMaxParties;
    }

    public void setConCurrencyMaxParties(long conCurrencyMaxParties) {
        this.conCurrencyMaxParties = conCurrencyMaxParties;
    }

    /**
     * 共享用户的会议密码
     * @return
     */
    public String getShareUserMeetingPwd() {
        return shareUserMeetingPwd;
    }

    public void setShareUserMeetingPwd(String shareUserMeetingPwd) {
        this.shareUserMeetingPwd = shareUserMeetingPwd;
    }

    /**
     * 专属账号的会议密码
     * @return
     */
    public String getExclusiveAccountMeetingPwd() {
        return exclusiveAccountMeetingPwd;
    }

    public void setExclusiveAccountMeetingPwd(String exclusiveAccountMeetingPwd) {
        this.exclusiveAccountMeetingPwd = exclusiveAccountMeetingPwd;
    }

    /**
     * Copies into the existing list rather than keeping the argument. The argument must not be the
     * list that getAllContactsListData returns, because clear runs first and would empty it before
     * addAll.
     */
    public void setAllContactsListData(List<ContactsMode> allContactsListData) {
        this.allContactsListData.clear();
        this.allContactsListData.addAll(allContactsListData);
    }

    public List<ContactsMode> getAllContactsListData() {
        return allContactsListData;
    }

    /**
     * Holder-class idiom: the JVM creates the instance when SingletonInner is first initialised,
     * which happens on the first getInstance call and is done once, thread-safely.
     */
    public static NetEaseIMUtils getInstance() {
        return NetEaseIMUtils.SingletonInner.singletonStaticInner;
    }

    private static class SingletonInner {
        private static NetEaseIMUtils singletonStaticInner = new NetEaseIMUtils();
    }

    public MeetingStatusActivity getStatusActivity() {
        return statusActivity;
    }

    /**
     * When this is null, singleUpdateUI still updates the contact fields but refreshes no row.
     */
    public void setStatusActivity(MeetingStatusActivity statusActivity) {
        this.statusActivity = statusActivity;
    }

    /**
     * 登录，失败时重新登录
     */
    public void login() {

        // Uses the IM account id and token cached in UserCache, so both must be stored before
        // login is called. The result arrives asynchronously through the callback.
        LoginInfo info = new LoginInfo(UserCache.getInstance().getImAccid(), UserCache.getInstance().getImToken());
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onSuccess(Object param) {
                LogutilGeorge.logi("IMMessage", "login onSuccess param=" + param.toString() + "\n accid=" + UserCache.getInstance().getImAccid());
                //登录成功
                loginRetried = false;
            }

            @Override
            public void onFailed(int code) {
                //登录失败
                LogutilGeorge.logi("IMMessage", "login onFailed code=" + code);
                // Example: the first failure sets the flag and calls login again; if that also
                // fails the flag is already true and no further attempt is made. Only onSuccess
                // clears the flag again.
                if (!loginRetried) {
                    loginRetried = true;
                    login();
                }
            }

            @Override
            public void onException(Throwable exception) {
                //登录异常
                LogutilGeorge.logi("IMMessage", "login onException exception=" + exception.toString());
            }
        };
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    /**
     * 登出
     */
    public void logout() {
        NIMClient.getService(AuthService.class).logout();
    }

    /**
     * Registers a new online-status observer on every call. It only logs statuses for which
     * wontAutoLogin is true and takes no other action.
     */
    public void kickOtherClient(final Context context) {
        Observer<StatusCode> statusCodeObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode code) {
                if (code.wontAutoLogin()) {
                    LogutilGeorge.logi("IMMessage", "被踢监听 kickOtherClient status=" + code.getValue());
                }
            }
        };
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusCodeObserver, true);
    }


    /**
     * 发送给呼叫者的消息
     *
     * @param account
     * @param content
     */

    public void sendMessage(String account, String content) {
        // Builds a peer-to-peer text message. Self sync, push and roaming start out disabled, and
        // push is switched on only for the invite and cancel types below.
        SessionTypeEnum sessionTypeEnum = SessionTypeEnum.P2P;
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableSelfSync = false;
        config.enablePush = false;
        config.enableRoaming = false;

        final IMMessage message = MessageBuilder.createTextMessage(account, sessionTypeEnum, content);
        Map<String, Object> payload = new HashMap<>();
        // The push title is always the app name taken from resources.
        payload.put("pushTitle", PririDexApplication.mAppContext.getResources().getString(R.string.app_name)); // 推送标题
        message.setPushPayload(payload);
        message.setConfig(config);

        LogutilGeorge.logi("IMMessage", "\n**********发出的消息**********\n发出的文本消息：account=" + account + " 发送的文本内容=" + content
                + " 发送时间戳 getTime="
                + message.getTime() + " getUu id=" + message.getUuid());
        LogutilGeorge.logi("IMMessage", "发送时间戳 time =" + message.getTime() + "  uuid=" + message.getUuid());
        // Java groups this as (non-empty and contains ~CS~) or contains ~CM~. Invites carry a push
        // text of the current hour-minute time in brackets, the login name and the invite string,
        // and their sid is stored through saveSendSid.
        if (!TextUtils.isEmpty(content) && content.contains("~CS~") || content.contains("~CM~")) {
            config.enablePush = true; // 是否需要推送
            message.setPushContent("[" + DateUtil.getNormalHMTime(DateUtil.getLongTimeStamp()) + "]" + UserCache.getInstance().getLoginName()
                    + PririDexApplication.mAppContext.getResources().getString(R.string.pushmessageinvite));
            saveSendSid(content);
        } else if (!TextUtils.isEmpty(content) && content.contains("~CSC~") || content.contains("~CMC~")) {
            config.enablePush = true; // 是否需要推送
            message.setPushContent("[" + DateUtil.getNormalHMTime(DateUtil.getLongTimeStamp()) + "]" + UserCache.getInstance().getLoginName()
                    + PririDexApplication.mAppContext.getResources().getString(R.string.pushmessagecancelled));
        }
        RequestCallback<Void> callback = new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogutilGeorge.logi("IMMessage", "sendMessage onSuccess param=");
                //发送消息成功
            }

            @Override
            public void onFailed(int code) {
                //发送消息失败
                LogutilGeorge.logi("IMMessage", "sendMessage onFailed code=" + code);
            }

            @Override
            public void onException(Throwable exception) {
                //发送消息异常
                LogutilGeorge.logi("IMMessage", "sendMessage onException exception=" + exception.toString());
            }
        };
        // Sending is asynchronous and the callback only logs the outcome, so a failed send is
        // neither retried nor reported to the caller of sendMessage.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(callback);
    }

    /**
     * 保存一次呼叫的发送者sid
     *
     * @param content
     */
    private void saveSendSid(final String content) {
        // The sid is whatever comes before the first tilde: "abc~CS~123456" stores "abc". When the
        // content starts with a tilde the first part is empty and the previously stored sid is
        // kept.
        String[] splits = content.split("~");
        String sendSid = splits[0];

        if (!TextUtils.isEmpty(sendSid)) {
            UserCache.getInstance().setSendSid(sendSid);  //每次发送呼叫消息保存sid
        }
    }

    /**
     * 接收消息
     * 注册监听
     *
     * @param register
     */
    public void registerIncomingMessageObserver(final Context context, boolean register) {
        // Passing register=false removes the same observer, which works because
        // incomingMessageOberver is a single field instance on the singleton.
        this.context = context;
        // 添加观察者
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageOberver, register);

    }

    //处理收到的呼叫相关消息，格式为 sid~类型~会议号[~密码]
    Observer<List<IMMessage>> incomingMessageOberver = new Observer<List<IMMessage>>() {
        // Runs for each batch the SDK delivers. Its synchronous part only filters; the real
        // handling happens later in the server-time callback, which is why "Message handle end"
        // can be logged first.
        @Override
        public void onEvent(final List<IMMessage> messages) {
            if (messages == null || messages.size() == 0)
                return;
            // Only the first message of a batch is handled; any further messages in the same list
            // are ignored.
            final IMMessage msg = messages.get(0);

            LogutilGeorge.logi("IMMessage", "Message handle begin:msg=" + msg.getContent() + " uuid=" + msg.getUuid());
            String content = msg.getContent();

            // Messages sent from this device's own IM account are dropped, so a copy of this
            // user's own invite never opens a call screen.
            if (msg.getFromAccount().equals(UserCache.getInstance().getImAccid())) {//排除自己发送的消息
                return;
            }
            // Example: "abc~CS~123" splits into ["abc","CS","123"] and "abc~CS~123~pw" into four
            // parts, the last being the password.
            final String[] textStr = TextUtils.isEmpty(content) ? new String[0] : content.split("~");

            // Fewer than three fields means there is no meeting number at index 2, so such
            // messages are logged and dropped.
            if (TextUtils.isEmpty(content) || !content.contains("~") || textStr.length < 3) {
                LogutilGeorge.logi("IMMessage", "length invalid message:" + msg);
                return;
            }

            String accid_temp = msg.getFromAccount();
            LogutilGeorge.logi("IMMessage", "\n**********收到的内容**********\n收到的文本消息：content=" + content + "MsgType=" + messages.get(0).getMsgType()
                    + "\nMsgStatusEnum获取消息接收/发送状态=" + messages.get(0).getStatus() + "getFromAccount=" + accid_temp + "\ngetSessionId="
                    + messages.get(0).getSessionId() + "接收时间戳getTime=" + msg.getTime() + "getUuid=" + msg.getUuid());

            // Message age is judged against server time rather than the device clock. When the
            // request fails, onFailed and onException fall back to the local time.
            NIMClient.getService(MiscService.class).getServerTime().setCallback(new RequestCallback<Long>() {
                @Override
                public synchronized void onSuccess(Long param) {
                    LogutilGeorge.logi("IMMessage", "Message handle callback :msg=" + msg.getContent() + " uuid=" + msg.getUuid());
                    LogutilGeorge.logi("IMMessage", "服务器时间戳 param=" + param);
                    //如果超过1分钟未接收到
                    serviceTime = param;
                    LogutilGeorge.logi("IMMessage", "接收超时 message time diff:" + (System.currentTimeMillis() - msg.getTime()) + " diff2:" + (DateUtil.getLongTimeStamp() - msg.getTime()) + " 服务器时间 getServiceTime()=");
                    // The window is 60 000 ms. A message stamped 30 s before server time is
                    // handled, and one stamped 60 001 ms before is dropped; exactly 60 000 still
                    // passes.
                    if (serviceTime - msg.getTime() > 1 * 60 * 1000) {
                        LogutilGeorge.logi("IMMessage", "expired message:" + msg);
                        return;
                    }

                    final String sendSid = textStr[0];
                    final String meetingNumber = textStr[2];
                    // Assigned before the type is checked, so acknowledgement messages also
                    // overwrite the password that a later showCallView would use.
                    meetingPwd = textStr.length > 3 ? textStr[3] : null;

                    // The branches are tried in order using contains. Each type token is closed by
                    // a tilde, so "~CS~" matches neither "~CSC~" nor "~CSR~", and a message takes
                    // exactly one branch.
                    if (content.contains("~CS~")) {

                        LogutilGeorge.logi("IMMessage", "接收到消息=" + content);
                        LogutilGeorge.logi("SID", "发送者sid=" + sendSid);

                        // isBusyAndMeeting both decides and, when busy, sends the ~CSB~ reply to
                        // the caller, so this branch only needs to log the event and stop.
                        boolean isCalling = isBusyAndMeeting(context, msg.getFromAccount(), "~CSB~", meetingNumber);
                        if (isCalling) {   //判断被呼端是否正在会议中
                            SaveEventLogUtils.getInstance().saveEventLogs("CALL_FAIL_BUSY", msg.getFromAccount());
                            return;
                        }

                        // The call screen is opened only if it is not already present; a second
                        // invite arriving while it is shown is ignored here.
                        boolean receiveTalkActivity = CommonUtils.isExistMainActivity(context, ReceiveTalkActivity.class);

                        if (!receiveTalkActivity) {
                            LogutilGeorge.logi("IMMessage", "调起呼叫界面=" + content);
                            showCallView(context, messages, content, sendSid, meetingNumber);
                        }
                    } else if (content.contains("~CM~")) { //群组会议
                        // Group invites follow the single-call path, but the busy reply uses ~CMB~
                        // and no busy event is logged.
                        boolean isCalling = isBusyAndMeeting(context, msg.getFromAccount(), "~CMB~", meetingNumber);

                        //是否正在会议中
                        if (isCalling) {
                            return;
                        }
                        boolean receiveTalkActivity = CommonUtils.isExistMainActivity(context, ReceiveTalkActivity.class);
                        if (!receiveTalkActivity) {
                            showCallView(context, messages, content, sendSid, meetingNumber);
                        }
                    } else if (content.contains("~CSC~") || content.contains("~CMC~")) {

                        // A cancel closes the call screen when this device is not in a meeting,
                        // and also when the sender's sid equals the receive sid stored in
                        // UserCache.
                        if (!ZoomSDK.getInstance().getInMeetingService().isMeetingConnected()) {
                            finishReceiveTalkActivity(context);
                        }
                        if (sendSid.equals(UserCache.getInstance().getReceiveSid())) {
                            finishReceiveTalkActivity(context);
                        }
                    } else if (content.contains("~CSAN~") || content.contains("~CMAN~")) {
                        finishReceiveTalkActivity(context);
                    } else if (content.contains("~CSRN~") || content.contains("~CMRN~")) {
                        finishReceiveTalkActivity(context);

                    } else if (content.contains("~CSBN~") || content.contains("~CMBN~")) {//收到系统忙的回复消息
                        if (sendSid.equals(UserCache.getInstance().getReceiveSid())) {
                            finishReceiveTalkActivity(context);
                        }
                    } else if (content.contains("~CSR~")) { //被呼端拒接。被呼端回复拒接
                        sendMessagetoCalled(sendSid, meetingNumber, msg.getFromAccount(), "~CSRN~");
                        singleUpdateUI(msg.getFromAccount(), "CSR", context.getResources().getString(R.string.rejected));
                        finishReceiveTalkActivity(context);
                    } else if (content.contains("~CMR~")) { //被呼端拒接。被呼端回复拒接
                        sendMessagetoCalled(sendSid, meetingNumber, msg.getFromAccount(), "~CMRN~");
                        // The type code stored is "CSR" for group calls as well, so the status
                        // screen sees the same code for both call kinds.
                        singleUpdateUI(msg.getFromAccount(), "CSR", context.getResources().getString(R.string.rejected));
                    } else if (content.contains("~CSB~")) { //被呼端正在会议中
                        // The callee is busy. The caller acknowledges with ~CSBN~, echoing the sid
                        // it received, and marks the contact with the busy_party text.
                        sendMessagetoCalled(sendSid, meetingNumber, msg.getFromAccount(), "~CSBN~");
                        singleUpdateUI(msg.getFromAccount(), "CSB", context.getResources().getString(R.string.busy_party));

                    } else if (content.contains("~CMB~")) { //被呼端正在会议中
                        sendMessagetoCalled(sendSid, meetingNumber, msg.getFromAccount(), "~CMBN~");
                        singleUpdateUI(msg.getFromAccount(), "CSB", context.getResources().getString(R.string.busy_party));

                    } else if (content.contains("~CSA~")) { //被呼端接听
                        // The callee answered. The caller acknowledges with ~CSAN~ (or ~CMAN~
                        // below) and sets the call_successed text with type code "CSA".
                        sendMessagetoCalled(sendSid, meetingNumber, msg.getFromAccount(), "~CSAN~");
                        singleUpdateUI(msg.getFromAccount(), "CSA", context.getResources().getString(R.string.call_successed));
                    } else if (content.contains("~CMA~")) { //被呼端接听
                        sendMessagetoCalled(sendSid, meetingNumber, msg.getFromAccount(), "~CMAN~");
                        singleUpdateUI(msg.getFromAccount(), "CSA", context.getResources().getString(R.string.call_successed));
                    }
                }

                @Override
                public void onFailed(int code) {
                    // With the device clock standing in for server time, the age check compares
                    // the device time with the message time.
                    onSuccess(System.currentTimeMillis());
                }

                @Override
                public void onException(Throwable exception) {
                    onSuccess(System.currentTimeMillis());
                }
            });

            LogutilGeorge.logi("IMMessage", "Message handle end");
        }


    };

    /**
     * 单个更新信状态
     *
     * @param account
     * @param s
     * @param canclledStatus
     */
    private void singleUpdateUI(String account, String s, String canclledStatus) {
        // Scans the whole in-meeting list and updates every entry whose IM account matches, not
        // just the first, refreshing each matching row when a status screen is registered.
        for (int i = 0; i < NetEaseIMUtils.getInstance().getDuringMeetingListData().size(); i++) {
            if (account.equals(NetEaseIMUtils.getInstance().getDuringMeetingListData().get(i).getImAccid())) {
                NetEaseIMUtils.getInstance().getDuringMeetingListData().get(i).setCallingStatus(canclledStatus);
                NetEaseIMUtils.getInstance().getDuringMeetingListData().get(i).setMessgeType(s);
                if (statusActivity != null) {
                    statusActivity.updateAdapterUI(i);
                }
            }
        }
    }

    /**
     * 设置正在呼叫按钮的显示状态
     */

    public void setCallStateBtnVisible(int visible) {
        // videoContext is assigned in showConcurrencyImgClick and addMeetingHostChangeListener.
        // Before either has run this does nothing.
        if (videoContext != null) {
            videoContext.isShowCallingImg(visible);
        }
    }

    /**
     * 被呼端响应消息之后 .
     *
     * @param sendSid       呼叫者的sid
     * @param meetingNumber 会议号
     * @param account       主持人的云信id
     * @param callState     择忙、接听、拒接、选择。
     */

    private void sendMessagetoCalled(String sendSid, String meetingNumber, String account, String callState) {
        // callState includes its own tildes, so "abc" + "~CSRN~" + "123" becomes "abc~CSRN~123",
        // the layout the observer parses. Replies never carry a password field.
        getInstance().sendMessage(account, sendSid + callState + meetingNumber);
    }

    /**
     * 显示被呼端的呼叫界面
     *
     * @param context       上下文
     * @param messages      消息体
     * @param content       消息的内容
     * @param sendSid       呼叫者的sid
     * @param meetingNumber 会议号
     */

    private void showCallView(Context context, List<IMMessage> messages, String content, String sendSid, String meetingNumber) {

        // The password extra comes from the meetingPwd field, which the observer set from this
        // message just before calling this method.
        Intent intent = new Intent(context, ReceiveTalkActivity.class);
        intent.putExtra("messageContetn", content);
        intent.putExtra("sid", sendSid);
        intent.putExtra("meetingId", meetingNumber);
        intent.putExtra("meetingPwd", meetingPwd);
        intent.putExtra("nickename", messages.get(0).getFromNick());  //自定义昵称
        intent.putExtra("account", messages.get(0).getFromAccount());
        context.startActivity(intent);
    }

    /**
     * 被呼叫界面存在时将其关闭
     */
    private boolean finishReceiveTalkActivity(Context context) {

        // Relies on the static ReceiveTalkActivity.activity reference. The return value tells
        // whether a finish was requested.
        if (CommonUtils.isExistMainActivity(context, ReceiveTalkActivity.class)) {
            ReceiveTalkActivity.activity.finish();
            return true;
        }
        return false;
    }

    /**
     * 正在呼叫界面存在时将其关闭
     */
    private boolean finishMeetingStatusActivity(Context context) {

        // The context field stays null until registerIncomingMessageObserver runs, and
        // onMeetingHostChangedPririDex passes that field here.
        if (context == null) {
            return false;
        }
        if (CommonUtils.isExistMainActivity(context, MeetingStatusActivity.class)) {
            MeetingStatusActivity.activity.finish();
            return true;
        }
        return false;
    }


    /**
     * 是否正在会议中
     *
     * @param account       主持人的云信id
     * @param callState     择忙、接听、拒接、选择。
     * @param meetingNumber 会议号
     */
    private boolean isBusyAndMeeting(Context context, String account, String callState, String meetingNumber) {
        // The device counts as busy when it is connected to a meeting or when the call screen is
        // already open. In either case the reply puts this account's own IM account id in the sid
        // position, not the caller's sid.
        boolean isBusy = false;
        if (ZoomSDK.getInstance().getInMeetingService() != null && ZoomSDK.getInstance().getInMeetingService().isMeetingConnected()) {   //是否正在会议中
            LogutilGeorge.logi("IMMessage", "ReceiveTalkActivity是否处于栈顶=" + CommonUtils.isExistMainActivity(context, ReceiveTalkActivity.class));
            //如果是正在会议中
            isBusy = true;
            sendMessagetoCalled(UserCache.getInstance().getImAccid(), meetingNumber, account, callState);
        } else if (CommonUtils.isExistMainActivity(context, ReceiveTalkActivity.class)) {
            LogutilGeorge.logi("IMMessage", "ReceiveTalkActivity是否处于栈顶=" + CommonUtils.isExistMainActivity(context, ReceiveTalkActivity.class));
            //如果是正在会议中  是否正在呼叫的界面
            isBusy = true;
            sendMessagetoCalled(UserCache.getInstance().getImAccid(), meetingNumber, account, callState);
        }
        return isBusy;
    }

    /**
     * An empty argument leaves the current selection as it is, since adding nothing changes
     * nothing; a non-empty one replaces it. The argument must not be the list this class returns.
     */
    public void setSelectCalledListData(List<ContactsMode> selectCalledListData) {
        if (selectCalledListData.size() == 0) {
            this.selectCalledListData.addAll(selectCalledListData);
        } else {
            this.selectCalledListData.clear();
            this.selectCalledListData.addAll(selectCalledListData);
        }
    }

    public List<ContactsMode> getSelectCalledListData() {
        return selectCalledListData;
    }

    public List<ContactsMode> getDuringMeetingListData() {
        return duringMeetingListData;
    }

    /**
     * A null argument is ignored and the current contents are kept.
     */
    public void setDuringMeetingListData(List<ContactsMode> duringMeetingListData) {
        if (duringMeetingListData != null) {
            this.duringMeetingListData.clear();
            this.duringMeetingListData.addAll(duringMeetingListData);
        }
    }

    public void clearSelectContactsListData() {
        selectCalledListData.clear();
    }

    public void clearAllContactsListData() {
        allContactsListData.clear();
    }

    public void clearDuringMeetingListData() {
        duringMeetingListData.clear();
    }

    /**
     * 会议结束 调用接口删除会议
     *
     * @param context
     */

    private void cancelConf(Context context, String MeetingMunber) {

        /****************网络请求********************/
        String timeStamp = DateUtil.getTimeStamp();
        // The token is derived from the same timeStamp value that is sent alongside it, so the two
        // must come from one reading of the clock.
        Map<String, String> btMap = new HashMap<String, String>();
        btMap.put("loginName", UserCache.getInstance().getLoginName());
        btMap.put("token", getToken(timeStamp));
        btMap.put("timeStamp", timeStamp);
        btMap.put("meetingNumber", MeetingMunber);
        // The response and any error are only logged; nothing in this class depends on the meeting
        // actually being deleted.
        HttpConnectUtil.request(NetEaseIMUtils.class.getName(), btMap, 13, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogutilGeorge.logi("IMMessage", "会议结束 删除会议  MEETING_STATUS_IDLE onError=" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogutilGeorge.logi("IMMessage", "会议结束 删除会议 MEETING_STATUS_IDLE responseT=" + response.toString());
            }
        });
    }


    /**
     * MD5 of loginName, password and timeStamp joined by "|", for example "u|p|t" for login u,
     * password p and timestamp t.
     */
    protected synchronized String getToken(String timeStamp) {

        String passwrod = UserCache.getInstance().getLoginPassword();
        String loginName = UserCache.getInstance().getLoginName();
        return MD5Tool.getMD5(loginName + "|" + passwrod + "|" + timeStamp);
    }

    /**
     * 显示进入并发会议的图片，同时添加按钮监听器
     */
    public void showConcurrencyImgClick() {

        // Reads the meeting screen through BizVideoService with the context field; when no screen
        // exists nothing is shown or wired.
        videoContext = BizVideoService.getInstance(context).getVideoContext();
        if (videoContext != null) {

            //显示icon
            if (videoContext.getBtnisShowArrrayList() != null) {
                videoContext.setBtnisShowArrrayList(0, true);
            }

            // The dialog buttons are wired only when the remaining-time dialog exists: delay opens
            // ConCurrencyActivity and closes the dialog, while delayno only closes it.
            if (videoContext.getDialogConcurrencyRemanidTime() != null) {

                videoContext.delay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        videoContext.startActivity(new Intent(videoContext, ConCurrencyActivity.class));
                        videoContext.closeConCurrencyDialog();
                    }
                });

                videoContext.delayno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        videoContext.closeConCurrencyDialog();
                    }
                });
            }
            /**
             * 添加并发状态按钮监听 ---- kotlin
             */
            videoContext.addClickButtonListener(new ClickButtonListener() {
                @Override
                public void clickInMeetingButton() {
                    // Host status is checked at click time, so a participant who is not host gets
                    // no response from the button.
                    boolean isHost = BizVideoService.getInstance(context).isMeetingHost();
                    if (isHost) {
                        videoContext.startActivity(new Intent(videoContext, ConCurrencyActivity.class));
                    }
                }
            });
        }
    }

    public void showCallingStatusDialog(final Context context) {
        // The body runs 2000 ms later on the main thread. By then setPriridexMeetingStatus has
        // already run addMeetingHostChangeListener, which assigns videoContext, and the body
        // depends on that field.
        Handler handle = new Handler(Looper.getMainLooper());
        handle.postDelayed((new Runnable() {
            @Override
            public void run() {
                // A host with selected contacts gets the calling button shown and the status
                // screen opened. In every other case the button is hidden.
                if (NetEaseIMUtils.getInstance().getSelectCalledListData().size() > 0 && ZoomSDK.getInstance().getInMeetingService().isMeetingHost()) {
                    NetEaseIMUtils.getInstance().setCallStateBtnVisible(View.VISIBLE);
                    context.startActivity(new Intent(videoContext, MeetingStatusActivity.class));
                } else {
                    NetEaseIMUtils.getInstance().setCallStateBtnVisible(View.GONE);
                }
                if (refreshContactsUI != null) {
                    refreshContactsUI.refreshContactsUI();
                }

                // When the selection is empty the host's status screen is opened here instead.
                // Given the button list exists, a host therefore gets MeetingStatusActivity
                // started once whether or not contacts were selected.
                if (videoContext.getBtnisShowArrrayList() != null && ZoomSDK.getInstance().getInMeetingService().isMeetingHost()) {
                    videoContext.setBtnisShowArrrayList(4, true);
                    if (NetEaseIMUtils.getInstance().getSelectCalledListData().size() == 0) {
                        videoContext.startActivity(new Intent(videoContext, MeetingStatusActivity.class));
                    }
                }
                /**
                 * 添加正在呼叫的状态按钮监听器 ----- kotlin
                 */
                videoContext.addClickInMeetingCallingListener(new ClickInMeetingCalling() {
                    @Override
                    public void clickInMeetingCallingButton() {
                        // As with the concurrency button, only the current host opens the status
                        // screen from this button.
                        boolean isHost = BizVideoService.getInstance(context).isMeetingHost();
                        if (isHost) {
                            videoContext.startActivity(new Intent(videoContext, MeetingStatusActivity.class));
                        }
                    }
                });
            }
        }), 2000);
    }

    /**
     * 主叫端的动作 监听、
     *
     * @param context
     * @param priridexMeetingStatus
     */
    public void setPriridexMeetingStatus(final Context context, PriridexMeetingStatus priridexMeetingStatus, String callType) {

        // Only the in-meeting and idle states change anything; disconnecting and reconnecting are
        // just logged.
        if (priridexMeetingStatus.equals(PriridexMeetingStatus.MEETING_STATUS_INMEETING)) {
            LogutilGeorge.logi("IMMessage", "会议准备就绪并正在进行中 MEETING_STATUS_INMEETING");
            MeetingMunber = BizVideoService.getInstance(context).getMeetingNumber();
            // Only the first contact of the in-meeting list is invited in the single-call branch,
            // even if more were selected.
            if (!TextUtils.isEmpty(callType) && "CS".equals(callType)) {
                showCallingStatusDialog(context);    //主持人进入会议 显示正在呼叫图标

                // The in-meeting list holds the same ContactsMode objects as the selection, so
                // status fields written later are visible through both lists.
                List<ContactsMode> seletedList = NetEaseIMUtils.getInstance().getSelectCalledListData();
                NetEaseIMUtils.getInstance().setDuringMeetingListData(seletedList);
                final List<ContactsMode> duringMeetingListData = NetEaseIMUtils.getInstance().getDuringMeetingListData();
                if (duringMeetingListData != null && duringMeetingListData.size() > 0) {

                    isPassMeetingPwd(context, duringMeetingListData.get(0), callType);


                    duringMeetingListData.get(0).setTimeStamp(DateUtil.getLongTimeStamp());
                    SaveEventLogUtils.getInstance().saveEventLogs("CALL_CONTACT_SINGLE", "单呼：" + duringMeetingListData.get(0).getNickName());

                }

            } else if (!TextUtils.isEmpty(callType) && "CM".equals(callType)) {

                showCallingStatusDialog(context);    //主持人进入会议 显示正在呼叫图标

                List<ContactsMode> seletedList = NetEaseIMUtils.getInstance().getSelectCalledListData();
                NetEaseIMUtils.getInstance().setDuringMeetingListData(seletedList);
                final List<ContactsMode> duringMeetingListData = NetEaseIMUtils.getInstance().getDuringMeetingListData();

                // Every contact gets an invite and a timestamp and is added to one JSON event log
                // entry. callCount is the list size, so with three contacts each of the three
                // entries records 3.
                Gson gson = new Gson();
                List<EventLogModel> logModels = new ArrayList<>();
                if (duringMeetingListData != null && duringMeetingListData.size() > 0) {
                    for (ContactsMode contactsMode : duringMeetingListData) {
                        contactsMode.setTimeStamp(DateUtil.getLongTimeStamp());

                        isPassMeetingPwd(context, contactsMode, callType);


                        EventLogModel eventLogModel = new EventLogModel();
                        eventLogModel.setCallType("群呼");
                        eventLogModel.setCallCount(duringMeetingListData.size());
                        eventLogModel.setNickName(contactsMode.getNickName());

                        logModels.add(eventLogModel);

                    }
                    SaveEventLogUtils.getInstance().saveEventLogs("CALL_CONTACT_MULTI", gson.toJson(logModels));
                }
            }

            // Registered on each in-meeting event. It also assigns videoContext, which the delayed
            // calling-status runnable reads.
            NetEaseIMUtils.getInstance().addMeetingHostChangeListener();
            LogutilGeorge.logi("IMMessage", "NetEaseIMUtils  addMeetingHostChangeListener4");

            boolean showImageBtn = BizVideoService.getInstance(context).isConCurrenceMeeingShowImg();

            if (showImageBtn) {
                NetEaseIMUtils.getInstance().showConcurrencyImgClick();  // 显示并发图标按钮，并且添加监听事件

            }
        } else if (priridexMeetingStatus.equals(PriridexMeetingStatus.MEETING_STATUS_IDLE)) {
            LogutilGeorge.logi("IMMessage", "没有会议正在进行，结束会议后最后调用 MEETING_STATUS_IDLE");
            // 向仍在呼叫中的联系人发送取消呼叫消息
            if (!TextUtils.isEmpty(UserCache.getInstance().getSendSid())) {
                List<ContactsMode> duringMeetingListData = NetEaseIMUtils.getInstance().getDuringMeetingListData();
                for (ContactsMode contactsMode : duringMeetingListData) {

                    if (contactsMode.getCallingStatus().equals(context.getResources().getString(R.string.be_calling)) || contactsMode.getCallingStatus().equals("")) {
                        NetEaseIMUtils.getInstance().sendMessage(contactsMode.getImAccid(), UserCache.getInstance().getSendSid() + "~CSC~" + MeetingMunber);
                    }
                }
            }


            // Statuses are reset before the lists are cleared because afterwards there is nothing
            // left to iterate. The objects may still be held by other lists.
            restoreDefaultListData();
            clearSelectContactsListData();  // 选中人的实体类集合
            clearDuringMeetingListData();
            clearAllContactsListData();
            finishMeetingStatusActivity(context);
            UserCache.getInstance().setMeetingIng(false);
            BizVideoService.getInstance(context).setShowContactsImg(false);
            // Grouped as (non-empty and "CS") or "CM". The meeting is deleted 4000 ms later, using
            // MeetingMunber as it is when the runnable runs. new Handler() binds to the calling
            // thread's Looper.
            if (!TextUtils.isEmpty(callType) && "CS".equals(callType) || "CM".equals(callType)) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cancelConf(context, MeetingMunber);
                    }
                }, 4000);
            }
            LogutilGeorge.logi("IMMessage", "MEETING_STATUS_IDLE，会议结束，清除数据 会中集合数量=" + NetEaseIMUtils.getInstance().getDuringMeetingListData().size());
        } else if (priridexMeetingStatus.equals(PriridexMeetingStatus.MEETING_STATUS_DISCONNECTING)) {
            LogutilGeorge.logi("IMMessage", "断开会议服务器，用户离开会议 MEETING_STATUS_DISCONNECTING");
        } else if (priridexMeetingStatus.equals(PriridexMeetingStatus.MEETING_STATUS_RECONNECTING)) {
            LogutilGeorge.logi("IMMessage", "重新连接会议服务器 MEETING_STATUS_RECONNECTING");
        }
    }

    /**
     * 发送消息给被呼端
     *
     * @param context
     * @param setupInMeetingFragmentlistData
     * @param callType
     */
    private void isPassMeetingPwd(Context context, ContactsMode setupInMeetingFragmentlistData, String callType) {
        // The password is chosen by user type: share users use shareUserMeetingPwd and everyone
        // else uses the exclusive account password. Either is appended as the fourth field only
        // when non-empty, for example "X~CM~123~pw" instead of "X~CM~123".
        if (UserCache.getInstance().isShareUser()) {
            if (!TextUtils.isEmpty(shareUserMeetingPwd)) {//判断是否有密码
                getInstance().sendMessage(setupInMeetingFragmentlistData.getImAccid(), CommonUtils.isIMSID(setupInMeetingFragmentlistData.getImAccid()) + "~" + callType + "~" + BizVideoService.getInstance(context).getMeetingNumber() + "~" + shareUserMeetingPwd);
            } else {
                getInstance().sendMessage(setupInMeetingFragmentlistData.getImAccid(), CommonUtils.isIMSID(setupInMeetingFragmentlistData.getImAccid()) + "~" + callType + "~" + BizVideoService.getInstance(context).getMeetingNumber());
            }

        } else {

            if (!TextUtils.isEmpty(exclusiveAccountMeetingPwd)) {//判断是否有密码
                getInstance().sendMessage(setupInMeetingFragmentlistData.getImAccid(), CommonUtils.isIMSID(setupInMeetingFragmentlistData.getImAccid()) + "~" + callType + "~" + BizVideoService.getInstance(context).getMeetingNumber() + "~" + getExclusiveAccountMeetingPwd());
            } else {
                getInstance().sendMessage(setupInMeetingFragmentlistData.getImAccid(), CommonUtils.isIMSID(setupInMeetingFragmentlistData.getImAccid()) + "~" + callType + "~" + BizVideoService.getInstance(context).getMeetingNumber());
            }

        }
    }


    /**
     * Clears status, type and timestamp on every in-meeting contact, so the cancel check and the
     * status screen start from empty values next time.
     */
    private void restoreDefaultListData() {
        List<ContactsMode> duringMeetingListData = NetEaseIMUtils.getInstance().getDuringMeetingListData();
        for (ContactsMode modes : duringMeetingListData) {
            modes.setCallingStatus("");
            modes.setMessgeType("");
            modes.setTimeStamp(0L);
        }
    }

    /**
     * 对消息主持列表UI的监听器
     */
    //添加监听器
    public void addRefreshContactsUIListener(RefreshContactsUIListener callStateUIListener) {
        // Only one listener is kept; adding another replaces the previous one.
        refreshContactsUI = callStateUIListener;
    }


    /**
     * 专属账号的密码
     */
    public void getExcluSiveAccountMeetingPwd() {

        // Looks up the user's own PMI meeting. Errors are ignored, and only a status of 100 with
        // non-null data updates the fields. A party count that is not numeric makes parseInt throw
        // inside the callback.
        Map<String, String> btMap = new HashMap<String, String>();
        String time = DateUtil.getTimeStamp();
        btMap.put("loginName", UserCache.getInstance().getLoginName());
        btMap.put("token", getToken(time));
        btMap.put("timeStamp", time);
        btMap.put("meetingNumber", UserCache.getInstance().getPmiId());
        HttpConnectUtil.request(MeetingEditPresenter.class.getName(), btMap, 2, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                GsonResponseParser<Meeting> gSon = new GsonResponseParser<Meeting>() {
                };
                CommonResponse<Meeting> commonResponse = gSon.parse(response);
                if (100 == commonResponse.getStatus()) {
                    if (commonResponse.getData() != null) {
                        Log.e("God", "专属账号信息：方数=" + commonResponse.getData().getConfNumParties());
                        setExclusiveAccountMeetingPwd(commonResponse.getData().getHostKey());//密码设置
                        setExclusiveAccountConfNumParties(Integer.parseInt(commonResponse.getData().getConfNumParties()));//专属用户方数
                    }
                }
            }
        });
    }


    /**
     * 进入会议
     * 会议密码
     */
    public void getMeetingPwdAndParties() {

        // Looks up the meeting that is connected right now. When the concurrency flag is 1 only
        // the appointment party count is stored; otherwise the share count, the exclusive count
        // and the host-key password are all updated.
        Map<String, String> btMap = new HashMap<String, String>();
        String time = DateUtil.getTimeStamp();
        btMap.put("loginName", UserCache.getInstance().getLoginName());
        btMap.put("token", getToken(time));
        btMap.put("timeStamp", time);
        btMap.put("meetingNumber", ZoomSDK.getInstance().getInMeetingService().getCurrentMeetingNumber() + "");
        HttpConnectUtil.request(NetEaseIMUtils.class.getName(), btMap, 2, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

                GsonResponseParser<Meeting> gSon = new GsonResponseParser<Meeting>() {
                };

                CommonResponse<Meeting> commonResponse = gSon.parse(response);
                if (100 == commonResponse.getStatus()) {
                    if (commonResponse.getData() != null) {

                        Log.e("God", "根据会议号获取信息：方数=" + commonResponse.getData().getConfNumParties());
                        if (UserCache.getInstance().getIsConcurrency() == 1) {
                            setConCurrentyConfAppointmentParties(Long.parseLong(commonResponse.getData().getConfNumParties()));
                        } else {
                            setShareConfCurrentNumParties(Integer.parseInt(commonResponse.getData().getConfNumParties()));//共享会议方数
                            setExclusiveAccountConfNumParties(Integer.parseInt(commonResponse.getData().getConfNumParties()));//专属用户方数
                            setExclusiveAccountMeetingPwd(commonResponse.getData().getHostKey());//会议密码
                        }
                    }
                }
            }
        });
    }

    public void addMeetingHostChangeListener() {
        LogutilGeorge.logi("IMMessage", "onMeetingHostChangedPririDex add begin");
        // Uses the context field. When there is no meeting screen, no listener is added and
        // videoContext is left null.
        videoContext = BizVideoService.getInstance(context).getVideoContext();
        if (videoContext != null) {
            LogutilGeorge.logi("IMMessage", "onMeetingHostChangedPririDex add end");
            videoContext.addHostChagneListener(this);
        }
    }

    @Override
    public void onMeetingHostChangedPririDex(long param) {
        LogutilGeorge.logi("IMMessage", "onMeetingHostChangedPririDex userId=" + param);
        if (BizVideoService.getInstance(context).isMeetingHost()) {
            getMeetingPwdAndParties();
        } else {

            videoContext.isShowCallingImg(View.GONE);
            finishMeetingStatusActivity(context);
        }
    }
}
