/*
 * Builds parameter maps for instant-meeting requests and sends each through HttpConnectUtil with
 * its own numeric id: a meeting number check, remaining parties for a time slot, available rooms,
 * room parties, an instant share-code booking and a start-time query. One inner HttpCallback class
 * handles every reply. It switches on that id, parses the JSON and passes a result, an error code
 * or a logout to the FastStartMeetingView given to the constructor. Only id 10 drives the loading
 * dialog. startMeeting sends its request only when the SDK reports successful initialisation;
 * otherwise it starts initialisation and sends nothing.
 */
package cn.priridex.vcpro.module.home.present;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.PririDexApplication;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.PririDexSDKUtils;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.model.AvailableRoomsBean;
import cn.priridex.vcpro.model.CheckJoinMeeting;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.model.Room;
import meeting.confcloud.cn.bizaudiosdk.webservice.bean.ConfRemainedTimeEntity;
import cn.priridex.vcpro.module.common.BasePresenter;
import cn.priridex.vcpro.module.home.activity.FastStartMeetingActivity;

import com.google.gson.Gson;
import com.bramezo.sdk.algo.MD5Tool;
import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.NetworkUtil;
import com.bramezo.sdk.util.StringUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class FastStartMeetingPresenter extends BasePresenter {

    /**
     * 是否是中文环境
     */
    private boolean zh;

    private FastStartMeetingView view;
    /**
     * The stored context is used only to read the toast text for status 104. getReMainNumPartis
     * reads its labels from its own context argument instead.
     */
    private Context context;

    public FastStartMeetingPresenter(Context context, FastStartMeetingView v) {
        this.view = v;
        this.context = context;
    }

    /**
     * Asks the server whether the meeting number can be joined. The token is the MD5 of the
     * number, a fixed key segment and the timestamp joined by "|", and the same timestamp is sent
     * beside it. Unlike the other requests, this one is tagged with the activity's class name. Its
     * reply, id 38, ends in checkMeetingNumberSuccess.
     */
    public void checkIsTimeOn(String number) {
        Map<String, String> params = new HashMap<>();
        String timeStamp = DateUtil.getTimeStamp();
        params.put("meetingNumber", number);
        params.put("timeStamp", timeStamp);
        String token = MD5Tool.getMD5(number + "|VIRTUALUSER_AUTH_KEY_PLACEHOLDER|" + timeStamp);
        params.put("token", token);
        Log.e("God", "pamrms值" + params.toString());
        HttpConnectUtil.request(FastStartMeetingActivity.class.getName(), params, 38, new HttpCallback());
    }

    /**
     * 获取指定时间，指定提前量下的所有剩余方数情况。
     *
     * @param startTime        预约会议的开始时间
     * @param duration         预约会议的持续时间。（分钟）
     * @param positionEarlyTime 提前量，可选值为：不提前，提前30分钟，提前1小时。
     */
    public void getReMainNumPartis(Context context, String startTime, String duration,
            String positionEarlyTime) {
        LogutilGeorge.logi("IMMessage", "编辑会议：并发剩余方数请求条件 startTime=" + startTime +
                " duration=" + duration + " positionEarlyTime=" + positionEarlyTime);
        // Starts from the BasePresenter basic fields, then adds the login name, a timestamp-based
        // token and that timestamp. startTime is converted to GMT before it is sent.
        String timeStamp = DateUtil.getTimeStamp();
        Map<String, String> params = getRequestBasicInfo();
        UserCache userCache = UserCache.getInstance();
        String loginName = userCache.getLoginName();
        params.put("loginName", loginName);
        params.put("token", getToken(timeStamp));
        params.put("timeStamp", timeStamp);
        startTime = DateUtil.convert2GMTTime(startTime);
        params.put("startTime", startTime);
        params.put("duration", duration);

        String advanceNo = context.getResources().getString(R.string.advance_no);
        String advance30 = context.getResources().getString(R.string.advance_30);
        String advance60 = context.getResources().getString(R.string.advance_60);
        // Maps the shown advance label to minutes by comparing it with the localized strings. Text
        // equal to advance_30 becomes "30" and text equal to advance_60 becomes "60". The
        // no-advance label, an empty or null value and any unmatched text all become "0".
        if (!TextUtils.isEmpty(positionEarlyTime) && positionEarlyTime.equals(advance30)) {
            positionEarlyTime = "30";
        } else if (!TextUtils.isEmpty(positionEarlyTime) && positionEarlyTime.equals(advance60)) {
            positionEarlyTime = "60";
        } else {
            positionEarlyTime = "0";
        }
        params.put("beforeTime", positionEarlyTime);
        // confNumber is sent empty by this method.
        String confNumber = "";
        params.put("confNumber", confNumber);
        String tag = FastStartMeetingPresenter.class.getName();
        HttpConnectUtil.request(tag, params, 44,
                new HttpCallback());
    }

    /**
     * Requests rooms that are free from now for the given duration. startTime is today's detailed
     * time converted to GMT. The reply, id 37, feeds showAvaiableRoomParties.
     */
    public void getAvailableRooms(String duration) {
        String timeStamp = DateUtil.getTimeStamp();
        Map<String, String> params = getRequestBasicInfo();
        UserCache userCache = UserCache.getInstance();
        String loginName = userCache.getLoginName();
        params.put("loginName", loginName);
        params.put("token", getToken(timeStamp));
        params.put("timeStamp", timeStamp);
        String dateString = DateUtil.convert2GMTTime(DateUtil.getTodayDetailStr());
        params.put("startTime", dateString);
        params.put("duration", String.valueOf(duration));
        Log.e("God", "params的值为" + params.toString());
        Log.e("God", "startTime=" + DateUtil.getTodayDetailStr() + " 转换后 "
                + DateUtil.convert2GMTTime(DateUtil.getTodayDetailStr()));
        HttpConnectUtil.request(FastStartMeetingPresenter.class.getName(), params,
                37, new HttpCallback());
    }

    /**
     * Sends only the BasePresenter basic fields. Its reply, id 8, shows the first numParties value
     * of the room.
     */
    public void getRoomsParties() {
        Map<String, String> params = getRequestBasicInfo();
        HttpConnectUtil.request(FastStartMeetingPresenter.class.getName(), params,
                8, new HttpCallback());
    }

    /**
     * 预约共享码会议
     */
    public void appointShareMeeting(String name, String roomId, long meetingTime,
            String meetingDelay) {
        // Books a share-code meeting that starts now. hostKey is added only when roomId has text,
        // roomId itself is sent empty, and isInstantMeeting is set to "1".
        Map<String, String> params = getRequestBasicInfo();
        params.put("confName", name);
        if (!StringUtil.isEmpty(roomId)) {
            params.put("hostKey", roomId);
        }
        // The start time is the current Date after DateUtil.getGmtDate, formatted as yyyy-MM-dd
        // HH:mm:ss. The log below only prints other conversions and does not change params.
        Date date = new Date();
        date = DateUtil.getGmtDate(date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = sdf.format(date);
        params.put("startTime", dateStr);
        Log.i("appointShareMeeting", "DateUtil.getTodayDetailStr()=" + DateUtil.getTodayDetailStr()
                + "DateUtil.convert2GMTTime(DateUtil.getTodayDetailStr())=" + DateUtil.convert2GMTTime(
                DateUtil.getTodayDetailStr()) + "dateString=" + DateUtil.convert2GMTTime(
                DateUtil.getTodayDetailStr()));
        // meetingTime is sent as duration, and meetingDelay is sent as confNumParties.
        params.put("duration", String.valueOf(meetingTime));
        params.put("confNumParties", meetingDelay);
        params.put("optionJbh", "1");
        params.put("optionVideoHost", "1");
        params.put("optionVideoParticipants", "1");
        params.put("roomId", "");
        // waitingRoom is added, as "2", only for share users; other users omit the field.
        if (UserCache.getInstance().isShareUser()) {
            params.put("waitingRoom", "2");
        }
        params.put("isInstantMeeting", "1");
        Log.e("God", "params的值为" + params.toString());
        String tag = FastStartMeetingPresenter.class.getName();
        // Id 10 is the one request for which HttpCallback shows and hides the loading dialog.
        HttpConnectUtil.request(tag, params, 10, new HttpCallback());
    }

    /**
     * 开始会议
     */
    public void startMeeting(String subject, String hostKey, String conNum,
            String startTime) {
        // Returns with no request and no view callback when subject, conNum or startTime is empty.
        if (StringUtil.isEmpty(subject) || StringUtil.isEmpty(conNum)
                || StringUtil.isEmpty(startTime)) {
            return;
        }
        if (StringUtil.isEmpty(hostKey)) {
            UserCache.getInstance().getLoginName();
        }
        // The terminal-time query, with isStart "true", goes out only when the SDK reports
        // successful initialisation. Otherwise this call only starts initialisation and sends no
        // request.
        if (PririDexSDKUtils.getInstance(PririDexApplication.mAppContext)
                .isInitialSuccessful()) {
            requestServiceGetMeetingTerminalTime(conNum, "true");
        } else {
            PririDexSDKUtils.getInstance(PririDexApplication.mAppContext)
                    .initPririDexSDK();
        }
    }

    /**
     * Sends only isStart and meetingNumber, with no BasePresenter basic fields and no token. Its
     * reply, id 27, reaches checkEndTimeSuccess.
     */
    public void requestServiceGetMeetingTerminalTime(String meetingNumber, String isStart) {
        Map<String, String> params = new HashMap<>();
        params.put("isStart", isStart);
        params.put("meetingNumber", meetingNumber);
        Log.e("God", "pamrms值" + params.toString());
        HttpConnectUtil.request(FastStartMeetingPresenter.class.getName(), params,
                27, new HttpCallback());
    }

    /**
     * The flag is stored by setZh. The reply handling picks its message language from
     * Locale.getDefault() instead.
     */
    public boolean isZh() {
        return zh;
    }

    public void setZh(boolean zh) {
        this.zh = zh;
    }

    /**
     * Each call site passes a new instance, and the request id decides which branch handles the
     * reply.
     */
    private class HttpCallback extends StringCallback {

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // Only the booking request (10) shows a dialog; all other requests run without one.
            if (id == 10) {
                view.showLoadingDialog();
            }
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            if (id == 10) {
                view.dismissLoadingDialog();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // For id 10 the dialog is also dismissed on error; errors for other ids are only
            // logged.
            if (id == 10) {
                view.dismissLoadingDialog();
            }
            Log.e("God", "onError=" + e);
        }

        @Override
        public void onResponse(String response, int id) {
            // A reply that is not valid JSON becomes showError(403) for any id, and no case runs.
            if (GsonUtil.isInvalidJson(response)) {
                view.showError(403, null, null);
                return;
            }
            CommonResponse<?> result = null;
            switch (id) {
                case 44: //剩余方数
                    result = new GsonResponseParser<String>() {
                    }.parse(response);
                    // On success the remaining count goes to the view, and a password-changed
                    // status logs the user out. Any other failure is dropped silently.
                    if (isResponseSuccess(result.getStatus(), result.getMessage())) {
                        view.updateConCurrenceMaxParties(result.getRemainNumPartis());
                    } else if (isPasswordChanged(result.getStatus())) {
                        view.loginOut();
                        return;
                    }
                    break;
                case 10: //预约共享码会议
                    CommonResponse<Meeting> meetingCommonResponse =
                            new GsonResponseParser<Meeting>() {
                            }.parse(response);
                    if (isResponseSuccess(meetingCommonResponse.getStatus(),
                            meetingCommonResponse.getMessage())) {
                        Log.e("God", "预约成功" + response);
                        // Even after a successful booking, if the network is unavailable at this
                        // point the view gets showError(401) instead of the meeting.
                        if (!NetworkUtil.isNetworkAvailable()) {
                            view.showError(401, null, null);
                            return;
                        }
                        Meeting meeting = meetingCommonResponse.getData();
                        view.appointmentMeetingSuccess(meeting);
                    } else {
                        // Failure statuses are checked in order. 202 reports a conflict, 102 opens
                        // the exclusive-error dialog, and 104 toasts the theme input restriction
                        // text. Any other status that is not a password change opens the
                        // share-error dialog, and a password change logs out.
                        if (202
                                == meetingCommonResponse.getStatus()) {
                            view.meetingConflict();
                            return;
                        } else if (102
                                == meetingCommonResponse.getStatus()) {
                            if (id == 10) {
                                view.showAppointErrorDialogExclisive();
                            }
                            return;
                        } else if (104
                                == meetingCommonResponse.getStatus()) {
                            ToastUtil.show(context.getResources().getString(R.string.meeting_theme_input_restrict));
                        } else if (!isPasswordChanged(meetingCommonResponse.getStatus())) {
                            view.showAppointErrorDialogShare();
                        } else {
                            Log.e("God", "预约失败" + response);
                            if (isPasswordChanged(meetingCommonResponse.getStatus())) {
                                view.loginOut();
                                return;
                            }
                        }
                    }
                    break;
                case 8: //会议室方数
                    CommonResponse<Room> roomCommonResponse = new GsonResponseParser<Room>() {
                    }.parse(response);
                    if (isResponseSuccess(roomCommonResponse.getStatus(),
                            roomCommonResponse.getMessage())) {
                        Log.e("God", "获取会议室方数" + response);
                        Room room = roomCommonResponse.getData();
                        // Only the first element of the room's numParties array is shown.
                        view.showRoomNumParties(room.getNumParties()[0]);
                    } else {
                        if (isPasswordChanged(roomCommonResponse.getStatus())) {
                            view.loginOut();
                        }
                    }
                    break;
                case 37: //可用会议室方数
                    CommonResponse<AvailableRoomsBean> availableRooms =
                            new GsonResponseParser<AvailableRoomsBean>() {
                            }.parse(response);
                    if (isResponseSuccess(availableRooms.getStatus(),
                            availableRooms.getMessage())) {
                        Log.e("God", "获取会议室方数" + response);
                        AvailableRoomsBean bean = availableRooms.getData();
                        ArrayList<AvailableRoomsBean.NumPartiesBean> numPartiesList =
                                bean.getNumParties();
                        // An empty list leaves the view untouched. Otherwise the first entry's
                        // num_partis and num_counts go to the view together with the whole list.
                        if (numPartiesList.size() > 0) {
                            view.showAvaiableRoomParties(bean.getNumParties()
                                            .get(0).getNum_partis(),
                                    bean.getNumParties().get(0).getNum_counts(), numPartiesList);
                        }
                    } else {
                        if (isPasswordChanged(availableRooms.getStatus())) {
                            view.loginOut();
                        }
                    }
                    break;
                case 38: //校验会议号
                    CheckJoinMeeting check = new Gson().fromJson(response, CheckJoinMeeting.class);
                    // Status 100 is the only success. Any other status reports false and toasts
                    // the server message: in Chinese when the default locale language is "zh",
                    // otherwise in English.
                    if (check != null && check.getStatus() == 100) {
                        view.checkMeetingNumberSuccess(true);
                    } else {
                        view.checkMeetingNumberSuccess(false);
                        if (Locale.getDefault().getLanguage().equals("zh")) {
                            ToastUtil.show(check.getMessage_cn());
                        } else {
                            ToastUtil.show(check.getMessage_en());
                        }
                    }
                    break;
                case 27: //启动会议
                    Log.e("God", "REQUEST_END_TIME_AND_REMAIND_TIME" + response);
                    ConfRemainedTimeEntity entity = new Gson().fromJson(response,
                            ConfRemainedTimeEntity.class);
                    // checkEndTimeSuccess follows for every reply that parses, whatever its
                    // status.
                    entity.getStatus();
                    view.checkEndTimeSuccess();
                    break;
            }
        }
    }
}
