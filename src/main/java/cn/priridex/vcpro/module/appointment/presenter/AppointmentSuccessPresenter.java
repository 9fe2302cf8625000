/*
 * Backs the screen shown after a meeting is booked. It requests SMS and email invitation templates
 * for meetingID, puts the local start time into the ${startTime} placeholder, keeps the filled
 * text and join URL, and shows the text with showAppointment. It also asks the server for BV room
 * resources by conference number and turns the answer into a dialog or a button state. All four
 * requests share HttpCallback, which dispatches on ids 17, 18, 33 and 36. setMeetingID must be
 * called before the template requests, and setDurations before updateDurations, since those read
 * the fields.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import android.text.TextUtils;
import android.util.Log;

import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.common.util.TempUtil;
import cn.priridex.vcpro.common.util.TimeZoneUtil;
import cn.priridex.vcpro.model.AllBvRoomsBean;
import cn.priridex.vcpro.model.BvRoomsByConfNo;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.bramezo.sdk.util.DateUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class AppointmentSuccessPresenter extends BasePresenter {
    private AppointmentSuccessView view;
    /**
     * Filled SMS text, written only by fillSmsStartTime from an id 17 reply.
     */
    private String content;//短信
    private String emailContent;//邮件
    private String theme;
    /**
     * Sent as meetingNumber by both template requests; it is null until setMeetingID is called.
     */
    private String meetingID;
    private String startTime;
    private String durations;
    private String cycleMeetingEndTime;
    private String cycleMeeting;
    private String joinUrl;


    public AppointmentSuccessPresenter(AppointmentSuccessView view) {
        this.view = view;
    }



    /**
     * 获取短信模板
     */
    public void getMessageMode(String language) {
        // Id 17 is the only id whose request shows the loading dialog, and its reply goes to
        // fillSmsStartTime.
        Map<String, String> params = getRequestBasicInfo();
        params.put("meetingNumber", meetingID);
        params.put("messagesType", "0");
        params.put("language", language);
        HttpConnectUtil.request(AppointmentSuccessPresenter.class.getName(), params, 17, new HttpCallback());
    }

    /**
     * 获取邮件模板
     */
    public void getEmailMode(String language) {
        Map<String, String> params = getRequestBasicInfo();
        params.put("meetingNumber", meetingID);
        // Same parameters as getMessageMode. Only the request id 18 differs, and it routes the
        // reply to fillEmailStartTime.
        params.put("messagesType", "0");
        params.put("language", language);
        HttpConnectUtil.request(AppointmentSuccessPresenter.class.getName(), params, 18, new HttpCallback());
    }

    /**
     * 根据会议号获取会议室信息
     *
     * @param confNo
     * @param timestamp
     */
    public void getBVRoomsByConNo(String confNo, String timestamp) {
        Map<String, String> params = getRequestBasicInfo();
        params.put("loginName", UserCache.getInstance().getLoginName());
        // getToken receives the same timestamp that is sent as timeStamp, so both parameters come
        // from one value.
        params.put("token",  getToken(timestamp));
        params.put("timeStamp", timestamp);
        params.put("confNo", confNo);
        // The id 33 reply feeds whetherShowBvroomsDialog.
        HttpConnectUtil.request(AppointmentSuccessPresenter.class.getName(), params, 33, new HttpCallback());
    }

    /**
     * 获取全部bvroom的会议室
     *
     * @param meetingNumber
     */
    public void getAllBVRooms(String meetingNumber) {

        // Takes the login name from UserCache and a fresh timestamp from DateUtil; the reply comes
        // back as id 36 and sets showBvroomsBtn.
        getAllBVRoomsByRoomid(UserCache.getInstance().getLoginName(), UserCache.getInstance().getT_token(), DateUtil.getTimeStamp(), meetingNumber);
    }

    private void getAllBVRoomsByRoomid(String loginName, String token, String timestamp, String meetingNumber) {
        Map<String, String> params = getRequestBasicInfo();
        params.put("loginName", loginName);
        params.put("token",  getToken(timestamp));
        params.put("timeStamp", timestamp);
        params.put("confNo", meetingNumber);
        HttpConnectUtil.request(AppointmentSuccessPresenter.class.getName(), params, 36, new HttpCallback());
    }



    /**
     * 获取短信模板开始时间
     */
    private void fillSmsStartTime(Meeting meeting) {
        // Converts the server start time to local time, then drops the last three characters. If
        // the text follows the pattern, "... 09:30" becomes "... 09". A result shorter than three
        // characters would throw StringIndexOutOfBoundsException.
        String dataTime = DateUtil.convert2LocalTime(meeting.getStartTime(), "yyyy-MM-dd HH:mm");
        dataTime = dataTime.substring(0, dataTime.length() - 3);
        // 约会时间: ${startTime}
        String startTime = meeting.getContent().replace("${startTime}", dataTime);
        setContent(startTime);
        setJoinUrl(meeting.getJoinUrl());
        Log.e("中文", "中文： "+meeting.getJoinUrl());
        view.showAppointment(startTime);
    }

    /**
     * 获取邮件模板开始时间
     */
    private void fillEmailStartTime(Meeting meeting) {
        String dataTime = DateUtil.convert2LocalTime(meeting.getStartTime(), "yyyy-MM-dd HH:mm");
        // Unlike the SMS text, the email text keeps the minutes and appends the UTC offset in
        // parentheses.
        dataTime = dataTime+" ("+TimeZoneUtil.getUTCTimeOffsetStr()+")";
        // 约会时间: ${startTime}
        String startTime = meeting.getContent().replace("${startTime}", dataTime);
        setEmailContent(startTime);
        setJoinUrl(meeting.getJoinUrl());
        Log.e("中文", "中文： "+meeting.getJoinUrl());
        // Both fill methods call showAppointment and setJoinUrl, so when both templates are
        // requested, the reply that arrives last decides the shown text and the stored join URL.
        view.showAppointment(startTime);
    }

    /**
     * 转换时长
     *
     * @return
     */
    public String updateDurations() {
        //计算时
        String totalhour = String.valueOf(Integer.parseInt(this.durations) / 60);
        // Parses durations as whole minutes each time it is needed. Hours below 10 get a leading
        // zero, so "75" gives "01" and "600" gives "10". A null or non-numeric value throws
        // NumberFormatException.
        if (Integer.parseInt(this.durations) / 60 < 10) {
            totalhour = "0" + totalhour;
        }
        //计算分钟
        String totalminutes = String.valueOf(Integer.parseInt(this.durations) % 60);
        // Minutes below 10 are padded, and the zero-remainder branch sets "00", the same text
        // padding would give. So "120" returns "02:00", "5" returns "00:05" and "75" returns
        // "01:15".
        if (!TextUtils.isEmpty(totalminutes) && Integer.valueOf(totalminutes) < 10) {
            if (Integer.parseInt(this.durations) % 60 == 0) {
                totalminutes = "00";
            } else {
                totalminutes = "0" + totalminutes;
            }
        }
        String lastDurations = totalhour + ":" + totalminutes;
        return lastDurations;
    }




    // 处理http请求结果回调
    public class HttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            // Only id 17 shows a dialog; ids 18, 33 and 36 run without one.
            switch (id) {
                case 17:
                    view.showLoadingDialog();
                    break;
                case 18:
                    break;
                case 36:
                    break;
                case 33:
                    break;
            }
        }

        @Override
        public void onAfter(int id) {
            switch (id) {
                case 17:
                    view.dismissLoadingDialog();
                    break;
                case 18:
                    break;
                case 36:

                    break;
                case 33:

                    break;
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Dismisses the dialog for any id, including those whose request showed none, and
            // reports code 401 with the exception.
            view.dismissLoadingDialog();
            view.showError(401, null, e);
        }

        @Override
        public void onResponse(String response, int id) {
            // Invalid JSON is reported as code 403 before any id branch runs.
            if(GsonUtil.isInvalidJson(response)){
                view.showError(403, null, null);
                return;
            }
            switch (id) {
                case 17:// 短信
                    CommonResponse<Meeting> smsResponse = new GsonResponseParser<Meeting>() {
                    }.parse(response);

                    if (isResponseSuccess(smsResponse.getStatus(), smsResponse.getMessage())) {
                        Log.e("God", "获取短信模板成功：" + response);
                        fillSmsStartTime(smsResponse.getData());
                    } else {
                        // A failed SMS reply logs out only on a password change; any other failure
                        // shows nothing.
                        if (isPasswordChanged(smsResponse.getStatus())) {
                            view.loginOut();
                        }
                    }
                    break;
                case 18:// 邮件
                    CommonResponse<Meeting> emailResponse = new GsonResponseParser<Meeting>() {
                    }.parse(response);
                    if (isResponseSuccess(emailResponse.getStatus(), emailResponse.getMessage())) {
                        Log.e("God", "获取邮件模板成功：" + response);
                        fillEmailStartTime(emailResponse.getData());
                    } else {
                        if (isPasswordChanged(emailResponse.getStatus())) {
                            view.loginOut();
                            return;
                        }
                    }
                    break;
                case 33:
                    // Ids 33 and 36 pass the text through TempUtil.replaceStrangeStrings before
                    // parsing, while the template replies are parsed as received.
                    String BvRoomsByConNo = TempUtil.replaceStrangeStrings(response);
                    CommonResponse<List<BvRoomsByConfNo>> bvroomsbyNo = new GsonResponseParser<List<BvRoomsByConfNo>>() {
                    }.parse(BvRoomsByConNo);
                    // Success is judged by status alone here, and a null data list leads to no
                    // view call.
                    if (isResponseCodeSuccess(bvroomsbyNo.getStatus())) {// 是否显示 bv会议室配置提示。android默认自动配置
                        Log.e("God", "根据会议号获取可预约的BvRooms会议室资源" + BvRoomsByConNo);
                        if(bvroomsbyNo.getData()!=null){
                            List<BvRoomsByConfNo> bvroomsinfo = bvroomsbyNo.getData();
                            view.whetherShowBvroomsDialog(bvroomsinfo);
                        }
                    } else {
                        if (isPasswordChanged(bvroomsbyNo.getStatus())) {
                            view.loginOut();
                            return;
                        }
                        // Other failures show the server's message under code 403.
                        view.showError(403, bvroomsbyNo.getMessage(), null);
                    }
                    break;
                case 36:
                    String BvRooms = TempUtil.replaceStrangeStrings(response);
                    CommonResponse<List<AllBvRoomsBean>> allbvrooms = new GsonResponseParser<List<AllBvRoomsBean>>() {
                    }.parse(BvRooms);
                    if (isResponseCodeSuccess(allbvrooms.getStatus())) {// 是否显示 bv会议室配置提示。android默认自动配置
                        Log.e("God", "获取全部BVROOMS" + BvRooms);
                        if(allbvrooms.getData()!=null) {
                            // A non-empty list shows the button and an empty one hides it; null
                            // data leaves it as it was. A failure shows the message without the
                            // password-changed check that id 33 makes.
                            if (allbvrooms.getData().size() > 0) {
                                view.showBvroomsBtn(true);
                            } else {
                                view.showBvroomsBtn(false);
                            }
                        }
                    } else {
                        view.showError(403, allbvrooms.getMessage(), null);
                    }
                    break;
            }
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEmailContent() {
        return emailContent;
    }

    public void setEmailContent(String emailContent) {
        this.emailContent = emailContent;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getMeetingID() {
        return meetingID;
    }

    public void setMeetingID(String meetingID) {
        this.meetingID = meetingID;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * durations holds whole minutes as text and is read by updateDurations.
     */
    public String getDurations() {
        return durations;
    }

    public void setDurations(String durations) {
        this.durations = durations;
    }

    public String getCycleMeetingEndTime() {
        return cycleMeetingEndTime;
    }

    public void setCycleMeetingEndTime(String cycleMeetingEndTime) {
        this.cycleMeetingEndTime = cycleMeetingEndTime;
    }

    public String getCycleMeeting() {
        return cycleMeeting;
    }

    public void setCycleMeeting(String cycleMeeting) {
        this.cycleMeeting = cycleMeeting;
    }

    /**
     * Overwritten by each template reply that fills a text.
     */
    public String getJoinUrl() {
        return joinUrl;
    }

    public void setJoinUrl(String joinUrl) {
        this.joinUrl = joinUrl;
    }
}
