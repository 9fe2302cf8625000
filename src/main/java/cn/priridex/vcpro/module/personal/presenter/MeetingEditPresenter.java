/*
 * Loads a scheduled meeting and submits edits to it over HTTP, reporting each result to a
 * MeetingEditView. The caller sets meetingNumber, plus any flags such as isChangeTime, watermark
 * and push status, before calling getMeetingMsg. The fetched meeting fills the presenter's fields
 * and resets the view's pickers. MeetingEdit validates the user's input and sends an edit request;
 * its parameters and request id depend on whether the cached user is a share user.
 * getReMainNumPartis asks for the remaining concurrent parties. Each request carries a numeric id,
 * and the inner HttpCallback switches on that id to show or hide loading, parse the reply and call
 * the view.
 */
package cn.priridex.vcpro.module.personal.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.PririDexApplication;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.model.User;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.StringUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class MeetingEditPresenter extends BasePresenter {
    private MeetingEditView view;
    private String isCycle;
    private String confName;
    private String startTime;
    private String optionVideoHost;
    private String optionVideoParticipants;
    private String optionJbh;
    private String hostKey;
    /**
     * Filled from the server only for users who are not share users; otherwise it keeps its
     * earlier value, 0 by default.
     */
    private int confType;
    private String meetingNumber;
    private String pushStreamStatus;

    private int durations;
    /**
     * Set by the caller; when it is true and the user is not a share user, MeetingEdit rejects a
     * start time earlier than now.
     */
    private boolean isChangeTime;
    private String confNumParties;//会议个方数
    private int beforeTime;//提前几分钟;
    private String watchUrl;// 分享链接
    /**
     * Sent as a decimal string in the edit request, and only when the cached user's watermark flag
     * is 1.
     */
    private int watermark;

    public int getWatermark() {
        return watermark;
    }

    public void setWatermark(int watermark) {
        this.watermark = watermark;
    }

    public String getPushStreamStatus() {
        return pushStreamStatus;
    }

    public void setPushStreamStatus(String pushStreamStatus) {
        this.pushStreamStatus = pushStreamStatus;
    }

    public String getWatchUrl() {
        return watchUrl;
    }

    public void setWatchUrl(String watchUrl) {
        this.watchUrl = watchUrl;
    }

    public int getBeforeTime() {
        return beforeTime;
    }

    public void setBeforeTime(int beforeTime) {
        this.beforeTime = beforeTime;
    }

    public MeetingEditPresenter(MeetingEditView view) {
        this.view = view;
    }

    /**
     * With no meeting number, the view gets an error and no request is sent, so setMeetingNumber
     * must come first.
     */
    public void getMeetingMsg() {
        if (StringUtil.isEmpty(meetingNumber)) {
            view.showInfo(400, view.getRequest_modify_meeting_error());
            return;
        }
        serverGetMeetingMsg(meetingNumber);
    }

    /**
     * 获取会议信息后的跟新界面
     */
    private void getMeetingMsg(Meeting temp) {
        // Copies the fetched meeting into the presenter's fields, so that a later MeetingEdit
        // sends the server's video and Jbh options unless the caller overrides them through the
        // setters.
        setConfName(temp.getMeetingName());
        setStartTime(temp.getStartTime());
        setDurations(temp.getDuration());
        setConfNumParties(temp.getConfNumParties());
        setOptionJbh(temp.getOptionJbh());
        setOptionVideoHost(temp.getOptionVideoHost());
        setOptionVideoParticipants(temp.getOptionVideoParticipants());
        setHostKey(temp.getHostKey());
        setBeforeTime(temp.getBeforeTime());
        setWatchUrl(temp.getWatchUrl());
        if (!UserCache.getInstance().isShareUser()) {
            // Integer.parseInt throws NumberFormatException if the server's confType is not a
            // decimal integer.
            setConfType(Integer.parseInt(temp.getConfType()));
        }
        // The start time is converted to local time with the pattern shown, and each option
        // becomes true only when it equals "1"; for example, optionJbh "1" gives true and "0"
        // gives false.
        view.resetTimePicker(DateUtil.convert2LocalTime(startTime, "yyyy-MM-dd HH:mm:ss"), durations,
                confName, optionJbh.equals("1"), optionVideoHost.equals("1"), optionVideoParticipants.equals
                        ("1"), hostKey, confNumParties, confType,beforeTime);
    }




    public void MeetingEdit(String startTime, String duration, String confname, String hostkey,
                            String beforeTime, String confNumParties, String pushStatus, String diyPushFlow, String meetingForeword, String liveFunctionStatus, String interpretation,String waitingRoomState) {
        // The meeting number comes from the presenter's state, while the name and host key come
        // from the arguments; if any of them is null, the method stops before validating the
        // duration.
        if (meetingNumber == null || confname == null || hostkey == null) {
            view.showInfo(400, view.getRequest_modify_meeting_error());
            return;
        }
        // A duration of "0" or "" is rejected; "30" passes to the time check.
        if (duration.equals("0") || duration.isEmpty()) {
            view.showInfo(400, view.getRequest_modify_meeting_no_durations());
            return;
        }



        // The current local time is formatted and converted to GMT before the comparison, so
        // startTime is compared in that same GMT form.
        String nowTime = DateUtil.date2Str(new Date(), "yyyy-MM-dd HH:mm:ss");
        if (isChangeTime && !UserCache.getInstance().isShareUser()&& DateUtil.str2Date(startTime).before(DateUtil.str2Date(DateUtil.convert2GMTTime(nowTime)))) {
            view.showInfo(406, view.getRequest_midify_meeting_time_early());
            return;
        }

        // Arguments are matched by position, and the callee's parameter names differ from the ones
        // here. The watermark is sent as "watermark", pushStatus as "diyTuiliu", diyPushFlow as
        // "streamUrl", meetingForeword as "streamKey" and liveFunctionStatus as "liveUrl".
        serverMeetingEditExclu(meetingNumber, startTime, duration, confname, getOptionVideoHost(),
                optionVideoParticipants, getOptionJbh(), hostkey, getPushStreamStatus(),
                beforeTime, confNumParties, getWatermark() + "", pushStatus, diyPushFlow, meetingForeword, liveFunctionStatus, interpretation,waitingRoomState,view.getMeetingAuthenticationStatus());

    }

    /**
     * Builds a token-signed query under request id 44; the reply reaches the view through
     * updateConCurrenceMaxParties.
     */
    public void getReMainNumPartis(Context context, String startTime, String duration, String
            beforeTime, String confNumParties) {
        LogutilGeorge.logi("IMMessage", "编辑会议：并发剩余方数请求条件 startTime"+"="+startTime+" duration"+"="+duration+" positionEarlyTime"+"="+beforeTime);
        // The same timestamp is used to build the token and is sent as timeStamp, so the two
        // values always agree.
        String timeStamp = DateUtil.getTimeStamp();
        Map<String, String> params = getRequestBasicInfo();
        params.put("loginName", UserCache.getInstance().getLoginName());
        params.put("token", getToken(timeStamp));
        params.put("timeStamp", timeStamp);
        // This request converts startTime to GMT, whereas the edit request sends startTime exactly
        // as it was given.
        params.put("startTime", DateUtil.convert2GMTTime(startTime));
        params.put("duration", duration);
        String advanceNo = context.getResources().getString(R.string.advance_no);
        String advance_30 = context.getResources().getString(R.string.advance_30);
        String advance_60 = context.getResources().getString(R.string.advance_60);
        String advance_120 = context.getResources().getString(R.string.advance_120);
        String advanceTime;
        // Maps the display label to minutes: a label equal to the advance_30 string gives "30",
        // advance_60 gives "60" and advance_120 gives "120", while anything else, including null
        // or empty, gives "0". For example, an advance_60 label fails the first test and passes
        // the second, which yields "60".
        if (TextUtils.isEmpty(beforeTime) || !beforeTime.equals(advance_30)) {
            if (TextUtils.isEmpty(beforeTime) || !beforeTime.equals(advance_60)) {
                if (TextUtils.isEmpty(beforeTime) || !beforeTime.equals(advance_120)) {
                    advanceTime = "0";
                } else {
                    advanceTime = "120";
                }
            } else {
                advanceTime = "60";
            }
        } else {
            advanceTime = "30";
        }
        params.put("beforeTime", advanceTime);
        params.put("confNumber", confNumParties);
        HttpConnectUtil.request(MeetingEditPresenter.class.getName(), params, 44, new HttpCallback());
    }

    /**
     * Sends only the basic request info plus the meeting number, under id 2.
     */
    private void serverGetMeetingMsg(String meetingNumber) {
        Map<String, String> params = getRequestBasicInfo();
        params.put("meetingNumber", meetingNumber);
        HttpConnectUtil.request(MeetingEditPresenter.class.getName(), params, 2, new HttpCallback());
    }

    private void serverMeetingEditExclu(String meetingNumber, String startTime, String durations,
                                        String confName, String optionVideoHost, String optionVideoParticipants,
                                        String optionJbh, String hostKey, final String pushStreamFlag,
                                        String beforeTime, String numPartis, String meetingForewordParams, String diyPushFlow, String forwordUrl, String rtmpPushKey, String rtmpUrl, String interpretation,String waitingRoomState,final int meetingAuthentication) {
        LogutilGeorge.logi("IMMessage", "编辑会议: meetingNumber" + "=" + meetingNumber + " startTime" + "=" + startTime
                + " durations" + "=" + durations + " confName" + "=" + confName + " beforeTime" + "=" + beforeTime + " numPartis" + "=" + numPartis);
        // The base map comes from getRequestBasicInfo; every branch below adds its parameters to
        // this one map.
        Map<String, String> params = getRequestBasicInfo();


        params.put("meetingNumber", meetingNumber);
        params.put("confName",  confName);
        params.put("optionVideoHost", "" + optionVideoHost);
        params.put("optionVideoParticipants", "" + optionVideoParticipants);
        params.put("optionJbh", "" + optionJbh);
        params.put("hostKey",  hostKey);
        params.put("startTime",  startTime);
        params.put("duration",  durations);


        params.put("isTuiliu", "" + pushStreamFlag);
        params.put("streamUrl", forwordUrl);
        params.put("streamKey", rtmpPushKey);
        params.put("liveUrl", rtmpUrl);
        // Watermark and authentication status are added only when the cached user's watermark flag
        // is 1.
        if (UserCache.getInstance().getWatermark() == 1) {
            params.put("watermark", "" + meetingForewordParams);
            params.put("meetingAuthentication", "" + meetingAuthentication);
            LogutilGeorge.logi("watermark", "编辑会议接口传参：watermark=" + meetingForewordParams);
        }
        params.put("diyTuiliu", diyPushFlow);
        params.put("interpretation", interpretation);
        // Share users send the advance minutes and party count, which normal users omit. The
        // labels are resolved through the application context because this method has no Context
        // parameter, and the mapping matches the one in getReMainNumPartis.
        if (UserCache.getInstance().isShareUser()) {
            String advanceNo = PririDexApplication.mAppContext.getResources().getString(R.string.advance_no);
            String advance_30 = PririDexApplication.mAppContext.getResources().getString(R.string.advance_30);
            String advance_60 = PririDexApplication.mAppContext.getResources().getString(R.string.advance_60);
            String advance_120 = PririDexApplication.mAppContext.getResources().getString(R.string.advance_120);
            String advanceTime;
            if (TextUtils.isEmpty(beforeTime) || !beforeTime.equals(advance_30)) {
                if (TextUtils.isEmpty(beforeTime) || !beforeTime.equals(advance_60)) {
                    if (TextUtils.isEmpty(beforeTime) || !beforeTime.equals(advance_120)) {
                        advanceTime = "0";
                    } else {
                        advanceTime = "120";
                    }
                } else {
                    advanceTime = "60";
                }
            } else {
                advanceTime = "30";
            }
            params.put("beforeTime",  advanceTime);
            params.put("numPartis",  numPartis);
            // waitingRoom is sent by share users when isConcurrency is 1, and by other users when
            // it is 0.
            if (UserCache.getInstance().getIsConcurrency()==1) {
                params.put("waitingRoom",  waitingRoomState);
            }
            // Ids 21 and 12 choose which response branch in HttpCallback parses the reply.
            HttpConnectUtil.request(MeetingEditPresenter.class.getName(), params, 21, new HttpCallback());
        } else {
            if (UserCache.getInstance().getIsConcurrency()==0) {
                params.put("waitingRoom", waitingRoomState);
            }
            HttpConnectUtil.request(MeetingEditPresenter.class.getName(), params, 12, new HttpCallback());
        }
    }

    /**
     * Holds no state of its own; it reports each result to the enclosing presenter's view, chosen
     * by the request id.
     */
    public class HttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            // Only requests 2, 12 and 21 show a loading dialog; the party-count request 44 runs
            // without one.
            switch (id) {
                case 2:
                case 12:
                case 21:
                    view.showLoadingDialog();
                    break;
            }
        }

        @Override
        public void onAfter(int id) {
            switch (id) {
                case 2:
                case 12:
                case 21:
                    view.dismissLoadingDialog();
                    break;
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Dismisses the dialog for any id, including 44, which never showed one, and then
            // passes the exception to the view.
            view.dismissLoadingDialog();
            view.showError(401, null, e);
        }

        @Override
        public void onResponse(String response, int id) {
            // A malformed body is reported before any branch parses it.
            if (GsonUtil.isInvalidJson(response)) {
                view.showError(403, null, null);
                return;
            }
            CommonResponse<Meeting> responseWithMeeting;
            CommonResponse<User> responseWithUser;
            switch (id) {
                case 2://获取会议信息
                    responseWithMeeting = new GsonResponseParser<Meeting>() {
                    }.parse(response);
                    if (isResponseSuccess(responseWithMeeting.getStatus(), responseWithMeeting.getMessage())) {
                        Log.e("God", "获取信息成功" + response);
                        // The presenter state and pickers are updated before ordinaryPush gets the
                        // raw meeting.
                        getMeetingMsg(responseWithMeeting.getData());
                        view.ordinaryPush(responseWithMeeting.getData());
                    } else {
                        // A password-change status logs the user out instead of showing the
                        // generic error.
                        if (isPasswordChanged(responseWithMeeting.getStatus())) {
                            view.loginOut();
                            return;
                        }
                        view.showError(402, view.getRequest_modify_meeting_error(), null);
                    }
                    break;
                case 12://普通用户编辑会议
                    responseWithUser = new GsonResponseParser<User>() {
                    }.parse(response);
                    if (isResponseSuccess(responseWithUser.getStatus(), responseWithUser.getMessage())) {
                        Log.e("God", "修改成功返回" + response);
                        view.showMeetingEditSuccess();
                    } else {
                        if (isPasswordChanged(responseWithUser.getStatus())) {
                            view.loginOut();
                            return;
                        }
                        Log.e("God", "修改失败返回" + response);
                        // Both outcomes use code 407; only the message tells a time conflict apart
                        // from other failures.
                        if (isTimeConflict(responseWithUser.getStatus(), responseWithUser.getMessage())) {
                            view.showInfo(407, view.getRequest_modify_meeting_conflict());
                        }else{
                            view.showInfo(407, view.getRequest_modify_meeting_error());
                        }
                    }
                    break;
                case 21://共享用户编辑会议
                    responseWithUser = new GsonResponseParser<User>() {
                    }.parse(response);
                    if (isResponseSuccess(responseWithUser.getStatus(), responseWithUser.getMessage())) {
                        view.showMeetingEditSuccess();
                    } else {
                        // Status 101 shows a toast and returns at once, so it never reaches the
                        // logout check or showInfo.
                        if (responseWithUser.getStatus() == 101) {
                            ToastUtil.show(view.getCurContext().getResources().getString(R.string.concurrency_curernttime_maxparties_try_again));
                            return;
                        }
                        if (isPasswordChanged(responseWithUser.getStatus())) {
                            view.loginOut();
                            return;
                        }
                        Log.e("God", "修改失败返回" + response);
                        view.showInfo(407, view.getRequest_modify_meeting_error());
                    }
                    break;

                case 44://并发剩余方数
                    CommonResponse<String> responseWithStrig = new GsonResponseParser<String>() {
                    }.parse(response);
                    // On success the remaining count goes to the view; failures other than a
                    // password change are dropped without notice.
                    if (isResponseSuccess(responseWithStrig.getStatus(), responseWithStrig.getMessage())) {
                        long remainNumPartis = responseWithStrig.getRemainNumPartis();
                        view.updateConCurrenceMaxParties(remainNumPartis);
                    } else if (isPasswordChanged(responseWithStrig.getStatus())) {
                        view.loginOut();
                        return;
                    }
                    break;
            }
        }
    }

    public String getConfName() {
        return confName;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getOptionVideoHost() {
        return optionVideoHost;
    }

    public void setOptionVideoHost(String optionVideoHost) {
        this.optionVideoHost = optionVideoHost;
    }

    public String getOptionVideoParticipants() {
        return optionVideoParticipants;
    }

    public void setOptionVideoParticipants(String optionVideoParticipants) {
        this.optionVideoParticipants = optionVideoParticipants;
    }

    public String getOptionJbh() {
        return optionJbh;
    }

    public void setOptionJbh(String optionJbh) {
        this.optionJbh = optionJbh;
    }

    public String getHostKey() {
        return hostKey;
    }

    public void setHostKey(String hostkey) {
        this.hostKey = hostkey;
    }

    public int getDurations() {
        return durations;
    }

    public void setDurations(int durations) {
        this.durations = durations;
    }

    public String getIsCycle() {
        return isCycle;
    }

    public void setIsCycle(String isCycle) {
        this.isCycle = isCycle;
    }

    public String getConfNumParties() {
        return confNumParties;
    }

    public void setConfNumParties(String confNumParties) {
        this.confNumParties = confNumParties;
    }

    public String getMeetingNumber() {
        return meetingNumber;
    }

    /**
     * Must be set before getMeetingMsg or MeetingEdit, since both check it first.
     */
    public void setMeetingNumber(String meetingNumber) {
        this.meetingNumber = meetingNumber;
    }

    public int getConfType() {
        return confType;
    }

    public void setConfType(int confType) {
        this.confType = confType;
    }

    public boolean isChangeTime() {
        return isChangeTime;
    }

    /**
     * Read only by MeetingEdit, at the time the edit is submitted.
     */
    public void setChangeTime(boolean isChangeTime) {
        this.isChangeTime = isChangeTime;
    }

}
