/*
 * Presents a user's meetings for a selected day to a PersonalView, and drives invitation-text,
 * deletion, meeting-status and meeting-room requests for it. Each request method fills a parameter
 * map (mostly starting from the base presenter's basic info) and sends it through HttpConnectUtil
 * with a numeric request id. One shared HttpCallback switches on that id to parse the reply and
 * push results or errors to the view. The selected date, week bounds, meeting number and
 * invitation type are kept in fields, so their setters must run before the requests and replies
 * that read them.
 */
package cn.priridex.vcpro.module.personal.presenter;

import android.util.Log;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.common.util.TempUtil;
import cn.priridex.vcpro.common.util.TimeZoneUtil;
import cn.priridex.vcpro.common.util.WechatUtil;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.model.AllBvRoomsBean;
import cn.priridex.vcpro.model.BvRoomsByConfNo;
import cn.priridex.vcpro.model.CheckJoinMeeting;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.InviteBvroomsBean;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.model.MeetingInfo;
import meeting.confcloud.cn.bizaudiosdk.webservice.bean.ConfRemainedTimeEntity;
import cn.priridex.vcpro.module.appointment.presenter.AppointmentSuccessPresenter;
import cn.priridex.vcpro.module.appointment.presenter.SelectWebinarMeetingPresenter;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.google.gson.Gson;
import com.bramezo.sdk.algo.MD5Tool;
import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.StringUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Relies on BasePresenter for getRequestBasicInfo, getToken, the isResponse… and isPasswordChanged
 * status checks, and the TAG used in logging.
 */
public class PersonaPresenter extends BasePresenter {

    private boolean zh;
    /**
     * Starts at TYPE_DEFAULT and may be set to TYPE_EDIT or TYPE_DELETE by callers; within this
     * class it is read only through its getter.
     */
    private int callback_type = TYPE_DEFAULT;

    /**
     * 删除会议
     */
    public static final int TYPE_DELETE = 6;
    /**
     * 修改会议
     */
    public static final int TYPE_EDIT = 5;
    /**
     * 默认
     */
    public static final int TYPE_DEFAULT = -1;
    /**
     * Receives every result, error, dialog and logout call made by this presenter and its
     * callback.
     */
    private PersonalView view;

    /**
     * Channel codes compared against invation_type when a template reply arrives. COPY and EMAIL
     * are acted on only after the email template; WX, SMS and addCalendar only after the SMS
     * template.
     */
    public final int invation_WX = 1, invation_SMS = 2, invation_COPY = 3, invation_EMAIL = 4, invation_addCalendar = 7;
    /**
     * Last SMS/WeChat/calendar text with its start time filled in, kept so the getter returns what
     * was last shared.
     */
    private String invitionText;
    private String invitionEmialText;
    /**
     * Set by getConfInfoBymeetingNumber, checkIsTimeOn or the setter, and read by getMessageMode
     * and getEmailMode, so one of those must run first.
     */
    private String meetingNumber;
    /**
     * Must be set before getMessageMode or getEmailMode is answered, because the reply handlers
     * choose the share action from it at response time.
     */
    private int invation_type;
    /**
     * A "yyyy-MM-dd" string, the pattern compareSelectedDateToSelectdWeek parses it with; filled
     * lazily with today by its getter.
     */
    private String selectedDate;
    private String curWeekStartDate;
    private String curWeekEndDate;
    /**
     * Results of compareSelectedDateToSelectdWeek, used by requestMyMeetings to pick the query
     * window. BELOW means the selected day falls before the week start, ABOVE after the week end,
     * MIDDLE inside it inclusive, and EMMPTY that a week bound is missing.
     */
    private final static int BELOW = -1;// -1 下一周 前几天
    private final static int MIDDLE = 0;// 0 当前周
    private final static int ABOVE = 1;// 1 上一周 后几天
    private final static int EMMPTY = 2;// 空的

    private String durations;
    private String startTime;
    private String cycleMeeting;
    private String theme;
    private String cycleMeetingEndTime;


    public boolean isZh() {
        return zh;
    }

    public void setZh(boolean zh) {
        this.zh = zh;
    }

    public PersonaPresenter(PersonalView view) {
        this.view = view;
    }

    public void init() {
        requestMyMeetings();
    }

    /**
     * 根据会议号查询会议相关信息
     */
    public void getConfInfoBymeetingNumber(String meetingNum, String userId) {
        // Stored so a later getMessageMode or getEmailMode call targets the same meeting.
        this.meetingNumber = meetingNum;
        Map<String, String> par = new HashMap<>();
        String timeStamp = DateUtil.getTimeStamp();
        par.put("hostId", userId);
        par.put("meetingNumber", meetingNum);
        // The token is the MD5 of the meeting number, host id, a fixed key string and the same
        // timestamp sent as a parameter, all joined with "|". The server can only match it if both
        // use this exact order and timestamp.
        String str = meetingNum + "|" + userId + "|YOUR_CONF_AUTH_KEY|" + timeStamp;
        par.put("token", MD5Tool.getMD5(str));
        par.put("timeStamp", timeStamp);
        // 日志中不输出token
        Map<String, String> logPar = new HashMap<>(par);
        logPar.remove("token");
        Log.e("God", "pamrms值" + logPar.toString());
        // Request id 61 routes the reply to the case 61 branch of HttpCallback, which hands the
        // parsed MeetingInfo to the view.
        HttpConnectUtil.request(PersonaPresenter.class.getName(), par, 61, new HttpCallback());
    }

    /**
     * 根据会议号查询会议是否开会
     */
    public void checkIsTimeOn(String meetingNum) {
        this.meetingNumber = meetingNum;
        Map<String, String> par = new HashMap<>();
        String timeStamp = DateUtil.getTimeStamp();
        par.put("meetingNumber", meetingNum);
        par.put("timeStamp", timeStamp);
        // Unlike the host query, this token has no user id: meeting number, a different fixed key
        // and the timestamp, joined with "|".
        String str = meetingNum + "|YOUR_VIRTUAL_USER_AUTH_KEY|" + timeStamp;
        par.put("token", MD5Tool.getMD5(str));
        // 日志中不输出token
        Map<String, String> logPar = new HashMap<>(par);
        logPar.remove("token");
        Log.e("God", "pamrms值" + logPar.toString());
        // Answered in case 38, which either reports success or toasts the server message in the
        // device language.
        HttpConnectUtil.request(PersonaPresenter.class.getName(), par, 38, new HttpCallback());
    }

    /**
     * 根据会议号查询会议可预约的BvRooms会议室资源
     *
     * @param confNo
     * @param timeStamp
     */
    public void getBVRoomsByConNo(String confNo, String timeStamp) {
        Map<String, String> par = getRequestBasicInfo();
        par.put("loginName", UserCache.getInstance().getLoginName());
        // The caller's timeStamp feeds both getToken and the timeStamp parameter, so the two
        // always agree for the server check.
        par.put("token", getToken(timeStamp));
        par.put("timeStamp", timeStamp);
        par.put("confNo", confNo);
        // Reply handled in case 33, which passes the room list to showWebinarMeeting.
        HttpConnectUtil.request(SelectWebinarMeetingPresenter.class.getName(), par, 33, new HttpCallback());
    }

    /**
     * 根据confNo获取全部已邀请BVROOMS
     *
     * @param confNo
     * @param timeStamp
     */
    public void getInvitedBvRooms(String confNo, String timeStamp) {
        Map<String, String> par = getRequestBasicInfo();
        par.put("loginName", UserCache.getInstance().getLoginName());
        par.put("token", getToken(timeStamp));
        par.put("timeStamp", timeStamp);
        par.put("confNo", confNo);
        // Reply handled in case 34; a non-success status shows error 403 with the server message
        // and does not check for a changed password.
        HttpConnectUtil.request(PersonaPresenter.class.getName(), par, 34, new HttpCallback());
    }

    /**
     * 获取全部BVRooms
     *
     * @param confNo
     */
    public void getAllBVRooms(String confNo) {
        // Takes a fresh timestamp at call time, so callers only supply the conference number.
        getAllBVRoomsByRoomid(UserCache.getInstance().getLoginName(), UserCache.getInstance().getT_token(), DateUtil.getTimeStamp(), confNo);
    }

    /**
     * 网络请求获取全部的BVRooms会议室
     *
     * @param loginName
     * @param t_token
     * @param timeStamp
     * @param conNo
     */
    private void getAllBVRoomsByRoomid(String loginName, String t_token, String timeStamp, String conNo) {
        Map<String, String> par = getRequestBasicInfo();
        par.put("loginName", loginName);
        par.put("token", getToken(timeStamp));
        par.put("timeStamp", timeStamp);
        par.put("confNo", conNo);
        // Case 36 of the callback turns the reply into a show or hide of the rooms button,
        // depending on whether the list is non-empty.
        HttpConnectUtil.request(PersonaPresenter.class.getName(), par, 36, new HttpCallback());
    }

    /**
     * Uses a bare map without basic info or token. Id 27 makes HttpCallback show a loading dialog,
     * and the view gets checkEndTimeSuccess whether the request succeeds or fails.
     */
    public void requestServiceGetMeetingTerminalTime(String meetingNumber, String isMeeting) {
        Map<String, String> par = new HashMap<>();
        par.put("isStart", isMeeting);
        par.put("meetingNumber", meetingNumber);

        Log.e("God", "pamrms值" + par.toString());
        HttpConnectUtil.request(PersonaPresenter.class.getName(), par, 27, new HttpCallback());

    }

    /**
     * Sends the same id 27 request but with its own callback, so no loading dialog appears, errors
     * are ignored and the reply is only logged; the view is never notified.
     */
    public void requestServiceGetMeetingTerminalTime2(String meetingNumber, String isMeeting) {
        Map<String, String> par = new HashMap<>();
        par.put("isStart", isMeeting);
        par.put("meetingNumber", meetingNumber);

        Log.e("God", "pamrms值" + par.toString());
        HttpConnectUtil.request(PersonaPresenter.class.getName(), par, 27, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, "onResponse：complete: " + response);
            }
        });

    }

    /**
     * Filters the fetched window down to the selected day and also reports every date that has a
     * meeting. Each meeting's start time is converted to local time in place, so the same Meeting
     * objects now hold local times. The end date is start plus duration; if that parse fails,
     * endDateStr stays "" and only the start date can match. A meeting from 23:30 lasting 60
     * minutes therefore shows on both its start and end day. Two dates are added per meeting, so
     * the list may hold duplicates.
     */
    public void handleQueryMeetings(List<Meeting> meetings) {
        List<Meeting> displayMeetings = new ArrayList<>();
        List<String> appointedDates = new ArrayList<>();
        String selectedDate = getSelectedDate();
        for (Meeting m : meetings) {
            // Passing null as the pattern leaves the output format to DateUtil; the later
            // getFormatDate calls depend on that format.
            m.setStartTime(DateUtil.convert2LocalTime(m.getStartTime(), null));
            String endDateStr = "";
            try {
                endDateStr = DateUtil.getFormatDate(DateUtil.dateSubtractandAdd(m.getStartTime(), m.getDuration()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String startDateStr = DateUtil.getFormatDate(m.getStartTime());
            if (startDateStr.equals(selectedDate) || endDateStr.equals(selectedDate)) {
                displayMeetings.add(m);
            }
            appointedDates.add(startDateStr);
            appointedDates.add(endDateStr);
        }

        this.view.updateAppointedDates(appointedDates);
        this.view.updateSelectedDateListView(displayMeetings);
    }


    //邮件的开始时间的处理
    private void fillEmailStartTime(Meeting meeting) {
        String startTime = meeting.getStartTime();
        startTime = DateUtil.convert2LocalTime(startTime, "yyyy-MM-dd HH:mm");
        String startTimeZone = startTime + " (" + TimeZoneUtil.getUTCTimeOffsetStr() + ")";// 时间加时区
        int startTimeNum = 0;
        // Substring from 0 to the full length keeps the whole time-plus-offset string unchanged.
        String startTimeT = startTimeZone.substring(startTimeNum, startTimeZone.length());
        String smssContent = meeting.getContent();
        smssContent = smssContent.replace("${startTime}", startTimeT);
        setInvitionEmialText(smssContent);
        switch (invation_type) {
            case invation_COPY:
                view.inbation_copy(getInvitionEmialText());
                break;
            case invation_EMAIL:
                view.invation_Email(getInvitionEmialText());
                break;
        }
    }

    //短信和微信开始时间的处理
    private void fillSmsStartTime(Meeting meeting) {
        String startTime = meeting.getStartTime();
        String meetingUrl = meeting.getJoinUrl();
        startTime = DateUtil.convert2LocalTime(startTime, "yyyy-MM-dd HH:mm");
        int startTimeNum = 0;
        // Drops the last three characters of the converted time before substitution, so the time
        // in this text is shorter than in the email version.
        String startTimeT = startTime.substring(startTimeNum, startTime.length() - 3);
        String smssContent = meeting.getContent();
        smssContent = smssContent.replace("${startTime}", startTimeT);
        setInvitionText(smssContent);

        switch (invation_type) {
            case invation_WX:
                WechatUtil.getInstance().shareText(getInvitionText(), meetingUrl);
                break;
            case invation_SMS:
                view.invation_SMS(getInvitionText());
                break;

            case invation_addCalendar:
                view.invation_addCalendar(getInvitionText());
                //添加到系统的日程表
                break;
        }
    }

    /**
     * 选中的日期是否在当前周
     *
     * @return
     */
    private int compareSelectedDateToSelectdWeek() {
        // Both week bounds are required. Without them EMMPTY is returned and requestMyMeetings
        // falls back to a two-week window around the selected day.
        if (StringUtil.isEmpty(getCurWeekStartDate()) ||
                StringUtil.isEmpty(getCurWeekEndDate())) return EMMPTY;
        String selectedDate = getSelectedDate();
        Date date = DateUtil.str2Date(selectedDate, "yyyy-MM-dd");
        Date curWeekStartDate = DateUtil.str2Date(getCurWeekStartDate(), "yyyy-MM-dd");
        Date curWeekEndDate = DateUtil.str2Date(getCurWeekEndDate(), "yyyy-MM-dd");
        // Bounds are inclusive, and all three dates are parsed at midnight with the same pattern.
        // A selected date equal to the week start or week end counts as MIDDLE.
        if (date.getTime() >= curWeekStartDate.getTime() && date.getTime() <= curWeekEndDate.getTime()) {
            return MIDDLE;
        } else if (date.getTime() < curWeekStartDate.getTime()) {
            return BELOW;
        } else if (date.getTime() > curWeekEndDate.getTime()) {
            return ABOVE;
        }
        // Reached only if none of the three comparisons hold for the parsed times.
        return -2;
    }

    /**
     * 获取短信的内容
     */
    public void getMessageMode(String language) {
        // Reads the stored meetingNumber rather than taking one as an argument. The reply (id 17)
        // fills the template and acts on invation_type, so both must be set before calling.
        Map<String, String> par = getRequestBasicInfo();
        par.put("meetingNumber", meetingNumber);
        par.put("messagesType", "0");
        par.put("language", language);
        HttpConnectUtil.request(PersonaPresenter.class.getName(), par, 17, new HttpCallback());
    }

    /**
     * 获取邮件的内容
     */
    public void getEmailMode(String language) {
        // Same parameters as getMessageMode, but id 18 sends the reply through the email branch,
        // which adds the UTC offset and handles COPY and EMAIL.
        Map<String, String> par = getRequestBasicInfo();
        par.put("meetingNumber", meetingNumber);
        par.put("messagesType", "0");
        par.put("language", language);
        HttpConnectUtil.request(AppointmentSuccessPresenter.class.getName(), par, 18, new HttpCallback());
    }

    /**
     * 通过会议号操作会议 删除会议接口
     */
    public void opMeetingById( String meetingNumber, int type) {
        // Only the meeting number is sent. On success, case 13 reloads the meeting window; a
        // meeting still in progress shows info 407 instead of the generic error 402.
        Map<String, String> par = getRequestBasicInfo();
        par.put("meetingNumber", meetingNumber);
        HttpConnectUtil.request(PersonaPresenter.class.getName(), par, 13, new HttpCallback());
    }

    /**
     * Formats minutes as HH:MM with at least two digits each; hours are not wrapped. For example,
     * 125 gives 2 h and 5 min, "02:05"; 600 gives "10:00"; 1500 gives "25:00". When the minutes
     * are zero the first branch yields "00", the same result the second branch would give.
     */
    public String duration2String(int durations) {
        String hourStr = "";
        String minuteStr = "";
        int oneHour = durations / 60;
        if (oneHour < 10) {
            hourStr = "0" + oneHour;
        } else {
            hourStr = oneHour + "";
        }

        int minitue = durations % 60;
        if (minitue == 0) {
            minuteStr = "0" + minitue;
        } else {
            minuteStr = minitue >= 10 ? "" + minitue : "0" + minitue;
        }
        return hourStr + ":" + minuteStr;
    }

    /**
     * 获取某一天时间的会议 通过请求当前周的数据来处理 选择某天的时候只要点击当前周里面的处理即可
     */
    public void requestMyMeetings() {
        String startTime = "";
        String endTime = "";
        // Picks the query window so one request covers both the displayed week and the selected
        // day, with each end date moved one day forward to include that whole day. If the week
        // runs Monday to Sunday and the selected day is the next Wednesday (ABOVE), the window
        // runs from Monday 00:00 to Thursday 00:00. If it is the previous Friday (BELOW), it runs
        // from that Friday to the Monday after the week. With no week bounds (EMMPTY) it is the
        // selected day plus or minus seven days.
        switch (compareSelectedDateToSelectdWeek()) {
            case EMMPTY:
                startTime = DateUtil.getSpecifiedDayZeroTimeStr(getSelectedDate(), -7);
                endTime = DateUtil.getSpecifiedDayZeroTimeStr(getSelectedDate(), 7);
                break;
            case ABOVE:
                startTime = DateUtil.getSpecifiedDayZeroTimeStr(getCurWeekStartDate(), 0);
                endTime = DateUtil.getSpecifiedDayZeroTimeStr(getSelectedDate(), 1);
                break;
            case BELOW:
                startTime = DateUtil.getSpecifiedDayZeroTimeStr(getSelectedDate(), 0);
                endTime = DateUtil.getSpecifiedDayZeroTimeStr(getCurWeekEndDate(), 1);
                break;
            case MIDDLE:
                startTime = DateUtil.getSpecifiedDayZeroTimeStr(getCurWeekStartDate(), 0);
                endTime = DateUtil.getSpecifiedDayZeroTimeStr(getCurWeekEndDate(), 1);
                break;
        }
        // The local midnight strings are converted to GMT before sending, and handleQueryMeetings
        // converts each returned start time back to local.
        requestMyMeetings(DateUtil.convert2GMTTime(startTime), DateUtil.convert2GMTTime(endTime));
    }

    /**
     * 获取当前用户指定时间段内的会议
     */
    public void requestMyMeetings(String startTime, String endTime) {
        Map<String, String> par = getRequestBasicInfo();
        par.put("startTime", startTime);
        par.put("endTime", endTime);
        // Reply id 3 parses the list, merges in the meetings to join, and calls
        // handleQueryMeetings, which reads the selected date at that moment.
        HttpConnectUtil.request(PersonaPresenter.class.getName(), par, 3, new HttpCallback());
    }

    public void serverGetMeetingMsg(String meetingNumber) {
        Map<String, String> par = getRequestBasicInfo();
        par.put("meetingNumber", meetingNumber);
        // Id 2 shows the loading dialog. The reply reaches requestLatestMeetingInfoCB with true
        // and the data on success, or false and null on failure, unless the password changed.
        HttpConnectUtil.request(PersonaPresenter.class.getName(), par, 2, new HttpCallback());
    }

    public String getSelectedDate() {
        // Lazily defaults to today and stores it, so later reads stay on the same day even if the
        // clock passes midnight.
        if (StringUtil.isEmpty(selectedDate)) {
            selectedDate = DateUtil.getTodayStr();
        }
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public String getCurWeekStartDate() {
        return curWeekStartDate;
    }

    public void setCurWeekStartDate(String curWeekStartDate) {
        this.curWeekStartDate = curWeekStartDate;
    }

    public String getCurWeekEndDate() {
        return curWeekEndDate;
    }

    public void setCurWeekEndDate(String curWeekEndDate) {
        this.curWeekEndDate = curWeekEndDate;
    }

    public String getInvitionText() {
        return invitionText;
    }

    public void setInvitionText(String invitionText) {
        this.invitionText = invitionText;
    }

    public String getInvitionEmialText() {
        return invitionEmialText;
    }

    public void setInvitionEmialText(String invitionEmialText) {
        this.invitionEmialText = invitionEmialText;
    }

    public String getMeetingNumber() {
        return meetingNumber;
    }

    public void setMeetingNumber(String meetingNumber) {
        this.meetingNumber = meetingNumber;
    }

    public int getInvation_type() {
        return invation_type;
    }

    public void setInvation_type(int invation_type) {
        this.invation_type = invation_type;
    }

    public int getCallback_type() {
        return callback_type;
    }

    public void setCallback_type(int callback_type) {
        this.callback_type = callback_type;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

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

    private class HttpCallback extends StringCallback {

        /**
         * Only the meeting-detail (2), delete (13) and end-time (27) requests show a loading
         * dialog; onAfter dismisses it for the same ids.
         */
        @Override
        public void onBefore(Request request, int id) {
            if (id == 2 || id == 13 || id == 27) {
                view.showLoadingDialog();
            }
        }

        @Override
        public void onAfter(int id) {
            if (id == 2 || id == 13 || id == 27) {
                view.dismissLoadingDialog();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // The dialog is dismissed for every id here, even for requests that never showed it.
            view.dismissLoadingDialog();
            // An end-time check that fails is still reported as done, so the view continues as if
            // it had succeeded; every other failure shows error 401 with the exception.
            if (id == 27) {
                view.checkEndTimeSuccess();
                    view.dismissLoadingDialog();
            } else {
                view.showError(401, null, e);
            }
        }

        @Override
        public void onResponse(String response, int id) {
            Log.e(TAG, "onResponse：complete: " + response);
            // Replies that are not valid JSON stop here with error 403 before any id-specific
            // parsing.
            if (GsonUtil.isInvalidJson(response)) {
                view.showError(403, null, null);
                return;
            }
            switch (id) {
                //获取数据详情
                case 2:
                    CommonResponse<Meeting> requestLatestMeetingInfo = new GsonResponseParser<Meeting>() {
                    }.parse(response);
                    if (isResponseSuccess(requestLatestMeetingInfo.getStatus(), requestLatestMeetingInfo.getMessage())) {
                        Log.e("God", "获取信息成功" + response);
                        view.requestLatestMeetingInfoCB(true, requestLatestMeetingInfo.getData());
                    } else {
                        if (isPasswordChanged(requestLatestMeetingInfo.getStatus())) {
                            view.loginOut();
                        } else {
                            view.requestLatestMeetingInfoCB(false, null);
                            Log.e("God", "获取信息失败" + response);
                        }
                    }
                    break;
                case 3:// 获取当前用户的所有会议信息
                    // The raw text is passed through replaceStrangeStrings before parsing; the
                    // same is done for the room lists in cases 33, 34 and 36.
                    response = TempUtil.replaceStrangeStrings(response);
                    CommonResponse<List<Meeting>> requestMyMeetings = new GsonResponseParser<List<Meeting>>() {
                    }.parse(response);
                    if (isResponseSuccess(requestMyMeetings.getStatus(), requestMyMeetings.getMessage())) {
                        List<Meeting> meetings = requestMyMeetings.getData();
                        List<Meeting> meetings1 = requestMyMeetings.getMeetingsToJoin();
                        if (meetings1 != null && meetings1.size() > 0) {
                            // Meetings the user joins are added to the owned-meeting list, so both
                            // appear in the day view and the marked dates.
                            meetings.addAll(meetings1);
                        }
                        handleQueryMeetings(meetings);
                    }
                    // Checked outside the success branch, so a changed password logs the user out
                    // even after handleQueryMeetings has run.
                    if (isPasswordChanged(requestMyMeetings.getStatus())) {
                        view.loginOut();
                    }
                    break;
                case 13:// 删除会议
                    Log.e("IMMessage","删除会议 onResponse：complete="+response);
                    CommonResponse<String> deleteid=new GsonResponseParser<String>(){}.parse(response);
                    // Uses a separate success check for removal. The order matters: a changed
                    // password logs out first, then the in-progress status, then the generic
                    // error.
                    if (isResponseSuccessRemove(deleteid.getStatus(),deleteid.getMessage())){
                        requestMyMeetings();
                    }else {
                        if (isPasswordChanged(deleteid.getStatus())) {
                            view.loginOut();
                            return;
                        }
                        if (isResponseMeetingIngFailed(deleteid.getStatus())) {
                            view.showInfo(407, view.getMeeting_ing_remove_failed());
                        }else {
                            view.showError(402, view.getRequest_cancelMeeting_error(), null);
                        }
                    }
                    break;
                case 33:// 根据会议号获取可预约的BvRooms会议室资源
                    response = TempUtil.replaceStrangeStrings(response);
                    CommonResponse<List<BvRoomsByConfNo>> resultBean6 = new GsonResponseParser<List<BvRoomsByConfNo>>() {
                    }.parse(response);
                    // The room cases check only the status code. A null data list on success
                    // leaves the view untouched.
                    if (isResponseCodeSuccess(resultBean6.getStatus())) {
                        Log.e("God", "根据会议号获取可预约的BvRooms会议室资源" + response);
                        if (resultBean6.getData() != null) {
                            Object data = resultBean6.getData();
                            view.showWebinarMeeting((List<BvRoomsByConfNo>) data);
                        }
                    } else {
                        if (isPasswordChanged(resultBean6.getStatus())) {
                            view.loginOut();
                            return;
                        }
                        view.showError(403, resultBean6.getMessage(), null);
                    }
                    break;
                case 34:// 获取全部已邀请BVROOMS
                    response = TempUtil.replaceStrangeStrings(response);
                    CommonResponse<List<InviteBvroomsBean>> resultBean5 = new GsonResponseParser<List<InviteBvroomsBean>>() {
                    }.parse(response);
                    if (isResponseCodeSuccess(resultBean5.getStatus())) {
                        Log.e("God", "获取全部已邀请BVROOMS" + response);
                        if (resultBean5.getData() != null) {
                            Object data = resultBean5.getData();
                            List<InviteBvroomsBean> invitedBvrooms = (List<InviteBvroomsBean>) data;
                            view.showgetInvitedBvRooms(invitedBvrooms);
                        }
                    } else {
                        view.showError(403, resultBean5.getMessage(), null);
                    }
                    break;
                case 36:// 获取全部BVROOMS
                    response = TempUtil.replaceStrangeStrings(response);
                    CommonResponse<List<AllBvRoomsBean>> resultBean3 = new GsonResponseParser<List<AllBvRoomsBean>>() {
                    }.parse(response);
                    if (isResponseCodeSuccess(resultBean3.getStatus())) {
                        Log.e("God", "获取全部BVROOMS" + response);
                        if (resultBean3.getData() != null) {
                            Object data = resultBean3.getData();
                            List<AllBvRoomsBean> List = (List<AllBvRoomsBean>) data;
                            // An empty list hides the rooms button and a non-empty one shows it; a
                            // null list changes neither.
                            if (List.size() > 0) {
                                view.showBvroomsBtn(true);
                            } else {
                                view.showBvroomsBtn(false);
                            }
                        }
                    } else {
                        view.showError(403, resultBean3.getMessage(), null);
                    }
                    break;
                case 18://获取邮件的内容
                    CommonResponse<Meeting> resultBean4 = new GsonResponseParser<Meeting>() {
                    }.parse(response);
                    if (isResponseSuccess(resultBean4.getStatus(), resultBean4.getMessage())) {
                        Log.e("God", "获取邮件模板成功：" + response);
                        // Both template cases act through invation_type and the fill methods,
                        // which may share, copy, email or add to the calendar directly from this
                        // callback.
                        fillEmailStartTime(resultBean4.getData());
                    } else {
                        if (isPasswordChanged(resultBean4.getStatus())) {
                            view.loginOut();
                            return;
                        }
                        view.showError(406, "网络连接失败", null);
                    }
                    break;
                case 17://获取短信的内容
                    CommonResponse<Meeting> resultBean7 = new GsonResponseParser<Meeting>() {
                    }.parse(response);
                    if (isResponseSuccess(resultBean7.getStatus(), resultBean7.getMessage())) {
                        fillSmsStartTime(resultBean7.getData());
                        Log.e("God", "信息" + response);
                    } else {
                        if (isPasswordChanged(resultBean7.getStatus())) {
                            view.loginOut();
                            return;
                        }
                        view.showError(406, "网络连接失败", null);
                    }
                    break;
                case 61:// 根据会议号查询会议相关信息
                    MeetingInfo confInfoBymeetingNumber = new Gson().fromJson(response, MeetingInfo.class);
                    // Status 100 only adds a log line; the view receives the parsed MeetingInfo
                    // for any status.
                    if (confInfoBymeetingNumber.getStatus() == 100) {
                        LogutilGeorge.logi("watermark", "interface:根据会议获取用户相关信息" + response.toString());
                    }
                    view.confInfoBymeetingNumber(confInfoBymeetingNumber);
                    break;
                case 38://根据会议号查询会议是否开始
                    CheckJoinMeeting checkJoinMeeting = new Gson().fromJson(response, CheckJoinMeeting.class);
                    if (checkJoinMeeting != null && checkJoinMeeting.getStatus() == 100) {
                        Log.e("God", "成功返回" + response);
                        view.checkMeetingNumberSuccess(true);
                    } else if (checkJoinMeeting != null) {
                        Log.e("God", "失败返回" + response);
                        // The failure toast uses the Chinese message only when the device language
                        // code is exactly "zh", and the English message otherwise.
                        if (Locale.getDefault().getLanguage().equals("zh")) {
                            ToastUtil.show(checkJoinMeeting.getMessage_cn());
                        } else {
                            ToastUtil.show(checkJoinMeeting.getMessage_en());
                        }
                    }
                    // Dismissed here because id 38 is not among the ids that onAfter handles.
                    view.dismissLoadingDialog();
                    break;
                case 27:
                    ConfRemainedTimeEntity confRemainedTimeEntity = new Gson().fromJson(response, ConfRemainedTimeEntity.class);
                    // The view is told the end-time check finished whatever the parsed entity
                    // contains.
                    view.checkEndTimeSuccess();
                    break;
            }
        }
    }
}
