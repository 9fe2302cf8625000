/*
 * Drives a meeting-booking screen. It reads form values from an AppointmentView, builds request
 * parameter maps and sends them through HttpConnectUtil under a numeric request code. The inner
 * HttpCallback routes each reply by that same code back into ruler, party-count, success or error
 * updates on the view. updateFields is the funnel for form changes: it copies subject, date, zone
 * id and zone name into fields, then forwards every id and value to view.updatePageFields. Fields
 * such as curSelectedDate, timeZoneName, timeZoneID and resetRuler are shared between form
 * handlers and reply handlers, so they must be set before the requests or recalculations that read
 * them.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.priridex.common.util.SystemUtil;
import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.common.util.LocalUtil;
import cn.priridex.vcpro.common.util.TempUtil;
import cn.priridex.vcpro.common.util.TimeZoneUtil;
import cn.priridex.vcpro.common.view.ruler.Block;
import cn.priridex.vcpro.common.view.ruler.RulerUtil;
import cn.priridex.vcpro.config.PririDexClientConfig;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.model.AvailableRoomsBean;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.MeetingRoom;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.model.Room;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.NumberUtil;
import com.bramezo.sdk.util.SharedPreferenceUtil;
import com.bramezo.sdk.util.StringUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * description 预约的逻辑层
 */


public class AppointmentPresenter extends BasePresenter {
    /**
     * The tag is the BasePresenter class name, so Log calls made with TAG here appear under that
     * name rather than this class's.
     */
    protected static final String TAG = BasePresenter.class.getName();
    private static final String EIGHT_DATA = "08";
    private AppointmentView view;
    private String roomId;
    private String conf_name;
    private String confNumPartie;
    private String defaultNumPartie = "";
    private String cycleMeeting;
    private String timeZoneName;
    private String timeZoneID;
    private String cycleMeetingEndTime;
    private String roomName;
    private Context context;
    /**
     * Half-hour ruler blocks already taken by meetings on the selected day. Filled from the code 5
     * reply and cleared to null by resetData.
     */
    private List<Block> occupyBlocks;//占用Block
    /**
     * Selected day as a "yyyy-MM-dd" string. handleSelectTimeChange appends "HH:mm" to it and
     * parses the result with "yyyy-MM-ddHH:mm", and it is compared with DateUtil.getTodayStr().
     */
    private String curSelectedDate;//日期
    /**
     * Set by loadData and read when the meetings reply arrives. True redraws the whole ruler for
     * the date; false only refreshes its occupied blocks.
     */
    private boolean resetRuler = false;
    /**
     * Two-digit strings used for the reset duration, which is hour "01" and minute "00", and for
     * the zero-duration check in handleSelectTimeChange.
     */
    private String ZERO_DATA = "00";
    private String ONE_DATA = "01";

    /**
     * 构建函数
     *
     * @param context
     * @param view
     */
    public AppointmentPresenter(Context context, AppointmentView view) {
        this.view = view;
        this.context = context;
    }

    /**
     * Initialize logic layer execution processes
     */
    public void initLogic() {
        // The view is built for either the shared-account or the exclusive-account layout. Id 118
        // has no case in updateFields, so today's date for it is only forwarded to the view.
        view.initViews(UserCache.getInstance().isShareUser());
        //默认选中周期性的会议的结束时间
        updateFields(118, getDefaultCycleMeetingEndTime());
    }

    /**
     * 预约会议.
     */
    public void appointMeeting(String str, String confNumPartie) {
        //校验会议数据和时长
        if (StringUtil.isEmpty(getConf_name()) || view.getTotalDuration() == 0) {
            // A booking needs a subject and a non-zero total duration; otherwise status 400 is
            // shown and no request is sent.
            view.showInfo(400,
                    view.getRequest_appoint_error_filed_required());
            return;
        }

        // Rejects a start time already in the past with status 406, compared to the millisecond
        // against the current clock.
        if (DateUtil.str2Date(view.getSelectedTime()).getTime() < new Date().getTime()) {
            view.showInfo(406, view.getInvalid_time_select_early());
            return;
        }

        // The loading dialog stays up until HttpCallback.onAfter sees code 9 or 10, or until
        // onError runs.
        view.showLoadingDialog();
        // Shared-account users book with code 10 and also send the chosen roomId and party count.
        // Exclusive users book with code 9 and send the cycle flag instead. In both cases str is
        // passed through as the advance-time label.
        if (UserCache.getInstance().isShareUser()) {
            appointShareMeeting(getConf_name(), view.getHostKey(), view.getSelectedTime(), view.getTotalDuration(),
                    view.getOptionJbh(), view.getOptionStartType(), view.getOptionVideoParticipants(), confNumPartie,
                    getRoomId(), str, view.getOrdinaryPushFlowStatus(), view.getWaterMarkOPenStatus(),
                    view.isDiyLive(), view.getLiveStreamURL(),
                    view.getLiveStreamKey(), view.getLivingUrl(), view.getInterpretation(),
                    view.getWaitingRoomState(), view.getMeetingAuthenticationStatus());

        } else {
            appointExclusiveMeeting(getConf_name(), view.getHostKey(), view.getSelectedTime(), view.getTotalDuration(),
                    view.getOptionJbh(), view.getIsCycle(), view.getOptionStartType(), view.getOptionVideoParticipants(),
                    str, view.getOrdinaryPushFlowStatus(), view.getWaterMarkOPenStatus(),
                    view.isDiyLive(), view.getLiveStreamURL(),
                    view.getLiveStreamKey(), view.getLivingUrl(), view.getInterpretation(),
                    view.getWaitingRoomState(), view.getMeetingAuthenticationStatus());
        }
    }

    /**
     * 查询BV设备列表
     */
    public void getAllBVRooms(String confNo) {
        // Queries devices for a meeting number, here called after a successful booking. The stamp
        // is generated once, so the timeStamp entry and the token derived from it match.
        getAllBVRoomsByRoomid(UserCache.getInstance().getLoginName(), UserCache.getInstance().getT_token(), DateUtil.getTimeStamp(), confNo);
    }

    /**
     * @param loginName 登录名
     * @param token     认证信息
     * @param stamp     时间戳
     * @category 查询BV设备列表
     */
    private void getAllBVRoomsByRoomid(String loginName, String token, String stamp, String confNo) {
        Map<String, String> params = getRequestBasicInfo();
        params.put("loginName", loginName);
        // The token entry comes from getToken(stamp), not from the token argument, so the value
        // sent is always tied to this request's timestamp.
        params.put("token", getToken(stamp));
        params.put("timeStamp", stamp);
        params.put("confNo", confNo);
        // Code 36 has no branch in HttpCallback.onResponse, so a valid reply is logged and
        // otherwise only the invalid-JSON check and onError affect it.
        HttpConnectUtil.request(AppointmentPresenter.class.getName(), params, 36, new HttpCallback());
    }


    /**
     * Resets page data.
     */
    public void resetData() {
        // curSelectedDate is cleared before restDateAndTimeBySelected runs, which forces that
        // method onto its "today" branch. That branch then sets the date back to today through
        // case 103.
        occupyBlocks = null;
        setRoomId(null);
        setCurSelectedDate(null);
        restDateAndTimeBySelected();

        // Concurrency accounts ask for remaining parties (code 44), and shared accounts ask for
        // free room sizes (code 37). Both use today, 60 minutes and a "0" advance label, which
        // becomes beforeTime 0 unless it matches an advance string resource.
        if (UserCache.getInstance().getIsConcurrency() == 1) {
            getReMainNumPartis(DateUtil.getTodayDetailStr(), 60 + "", 0 + "");
        } else if (UserCache.getInstance().isShareUser()) {
            //忙闲查询
            getAvailableRooms(DateUtil.getTodayDetailStr(), 60 + "", 0 + "");
        }
        // Case 117 draws the zone range with whatever timeZoneID holds at that moment. The id is
        // stored on the line before.
        updateFields(107, TimeZoneUtil.getTimeZoneUtil().getDefaultTimeZoneId());
        updateFields(117, TimeZoneUtil.getTimeZoneUtil().getDefaultTimeZoneName());
        // The default subject is the nickname followed by the view's default name text. Case 101
        // stores it and persists it when non-empty.
        String nickName = UserCache.getInstance().getNickName();
        LocalUtil.isLanguageZH();
        updateFields(101, nickName + view.getDefault_confName());

        //重置默认方数
        updateFields(109, defaultNumPartie);
        //方数可点击
        view.setPartiesEnable(true);

    }

    /**
     * 通过日历控件选择开始时间，重新设置 滑尺和结束时间
     */
    public void setStartTimeAndDuration(String curSelDate, int selectStartBlockIndex, int selectEndBlockIndex) {
        // A missing date or a selection with no start block (start -1 and end at most -1) leaves
        // the form unchanged.
        if (StringUtil.isEmpty(curSelDate)) {
            return;
        }
        if (selectStartBlockIndex == -1 && selectEndBlockIndex <= -1) {
            return;
        }
        // Each ruler block is half an hour, so the block index maps to hour index/2, plus 30
        // minutes for odd indexes. For example, index 17 gives 8:30 on the parsed day.
        final Calendar calendar = DateUtil.str2Calendar(curSelDate, "yyyy-MM-dd");
        if (selectStartBlockIndex % 2 == 0) {
            calendar.set(Calendar.HOUR, selectStartBlockIndex / 2);
        } else {
            calendar.set(Calendar.HOUR, selectStartBlockIndex / 2);
            calendar.set(Calendar.MINUTE, 30);
        }

        int selectDurationMinutes = 30;//至少预约会议时长为30分钟
        if (selectEndBlockIndex == -1) {//点击第一个Item时。结束时只可以与开始时间一致
            selectDurationMinutes = 30;
        } else {
            // Both end blocks count, so start 16 and end 19 give (3 + 1) * 30 = 120 minutes.
            // Math.abs makes the span the same whichever way the drag went.
            selectDurationMinutes = (Math.abs(selectStartBlockIndex - selectEndBlockIndex) + 1) * 30;
        }
        String selectTime = DateUtil.date2Str(calendar);
        // Refreshes the zone label first, then the pickers. The duration is split into hours and
        // remaining minutes, so 120 becomes "2" and "0".
        setTimeZoneTime(timeZoneName, timeZoneID, selectTime, selectDurationMinutes);
        //更新两个选择器显示
        view.upDatePicker(DateUtil.getFormatDate(selectTime, "yyyy-MM-dd"), DateUtil.getFormatDate(selectTime, "HH:mm"),
                String.valueOf(
                        selectDurationMinutes / 60),
                String.valueOf(selectDurationMinutes % 60)
        );
    }

    public void loadData(String date, boolean resetRuler) {
        // Both values are stored before the request is sent because handleRoomMeetingsResponse
        // reads them when the code 5 reply arrives.
        this.curSelectedDate = date;
        this.resetRuler = resetRuler;
        // Only exclusive accounts load their personal room's meetings. Shared accounts rely on the
        // availability query instead.
        if (!UserCache.getInstance().isShareUser()) {
            loadMeetingsBySpecifiedRoom(UserCache.getInstance().getPersonalRoom(),
                    DateUtil.getSpecifiedDayZeroTimeStr(date, 0));
        }
    }

    /**
     * @category 根据接口查询会议室方数
     **/
    public void getRoomsParties() {
        Map<String, String> params = getRequestBasicInfo();
        // The code 8 reply sets the form's party count to the first size offered by the room.
        HttpConnectUtil.request(AppointmentPresenter.class.getName(), params, 8, new HttpCallback());
    }

    /**
     * @category 查询可用会议室方数
     **/
    public void getAvailableRooms(String startTime, String duration, String beforeTime) {
        Log.i(TAG, "FragmentAppointment view.getSelectedTime()会议日期=" + view.getSelectedTime() + "    view.getTotalDuration()会议总时长=" + view.getTotalDuration() + " 会议提前时间=" + beforeTime);
        Log.i(TAG, "FragmentAppointment startTime 会议日期=" + startTime + "    duration 会议总时长=" + duration + " 会议提前时间=" + beforeTime);
        String timeStamp = DateUtil.getTimeStamp();
        String advanceNo = view.getcurContext().getResources().getString(R.string.advance_no);
        String meetAdvance30 = view.getcurContext().getResources().getString(R.string.advance_30);
        String meetAdvance60 = view.getcurContext().getResources().getString(R.string.advance_60);

        Map<String, String> params = getRequestBasicInfo();
        params.put("startTime", DateUtil.convert2GMTTime(startTime));
        params.put("duration", duration);
        // Only the 30 and 60 minute advance labels are recognised here. Any other label, including
        // the "no advance" text, is sent as 0.
        if (!TextUtils.isEmpty(beforeTime) && beforeTime.equals(meetAdvance30)) {
            params.put("beforeTime", "30");
        } else if (!TextUtils.isEmpty(beforeTime) && beforeTime.equals(meetAdvance60)) {
            params.put("beforeTime", "60");
        } else {
            params.put("beforeTime", 0 + "");
        }
        Log.e("God", "params的值为" + params.toString());
        Log.e("God", "startTime=" + startTime + " 转换后 " + DateUtil.convert2GMTTime(startTime));
        // The code 37 reply fills the party selector. The first entry becomes the default, shown
        // as "count(status)".
        HttpConnectUtil.request(AppointmentPresenter.class.getName(), params, 37, new HttpCallback());
    }

    /**
     * @category 获取并发版本剩余会议数目
     **/
    public void getReMainNumPartis(String startTime, String duration, String beforeTime) {
        String timeStamp = DateUtil.getTimeStamp();
        Map<String, String> params = getRequestBasicInfo();
        params.put("loginName", UserCache.getInstance().getLoginName());
        params.put("token", getToken(timeStamp));
        params.put("timeStamp", timeStamp);
        params.put("startTime", DateUtil.convert2GMTTime(startTime));
        params.put("duration", duration);
        String advanceNo = view.getcurContext().getResources().getString(R.string.advance_no);
        String meetAdvance30 = view.getcurContext().getResources().getString(R.string.advance_30);
        String meetAdvance60 = view.getcurContext().getResources().getString(R.string.advance_60);
        // Converts the advance label to minutes in the same way as getAvailableRooms, before the
        // code 44 request asks for remaining concurrent parties.
        if (!TextUtils.isEmpty(beforeTime) && beforeTime.equals(meetAdvance30)) {
            params.put("beforeTime", "30");
        } else if (!TextUtils.isEmpty(beforeTime) && beforeTime.equals(meetAdvance60)) {
            params.put("beforeTime", "60");
        } else {
            params.put("beforeTime", 0 + "");
        }
        // An empty confNumber is always sent.
        params.put("confNumber", "");
        HttpConnectUtil.request(AppointmentPresenter.class.getName(), params, 44, new HttpCallback());
    }

    /**
     * Finds out room status of specified day and sets users occupying blocks
     */
    private void handleRoomMeetingsResponse(List<Meeting> meetingsList) {
        // Builds a new list for the ruler. The kept Meeting objects are the same instances, and
        // their start times are rewritten to local time in place.
        List<Meeting> meetings = new ArrayList<>();
        for (Meeting item : meetingsList) {
            //过滤掉并发用户提前时间
            if (item.getDuration() > 1000) {
                continue;
            }
            String startTime = DateUtil.convert2LocalTime(item.getStartTime(), null);
            item.setStartTime(startTime);
            meetings.add(item);
            Log.e("God", "刷新会议列表返回item startTime ： " + item.getStartTime() + " duration: " + item.getDuration());
        }
        // Blocks are computed for the currently selected date, which loadData stored before the
        // request.
        occupyBlocks = RulerUtil.getBlocks(meetings, getCurSelectedDate());//所有会议的Block
        // The flag passed to loadData decides between a full ruler rebuild for the date and an
        // update of the occupied blocks alone.
        if (resetRuler) {
            view.updateRuler(getCurSelectedDate(), occupyBlocks);
        } else {
            view.updateRulerOccupyBlocks(occupyBlocks);
        }


    }

    /**
     * Finds out room status of specified day and sets users occupying blocks
     */
    private void handleExclusiveRoomMeetingsResponse(MeetingRoom mExclusiveRoom) {
        // The room name is kept before the room's meetings are turned into ruler blocks.
        setRoomName(mExclusiveRoom.getRoom().getRoomName());
        handleRoomMeetingsResponse(mExclusiveRoom.getConfs());
    }

    //查询消息通知设置
    public void getMessageMode(String meetingNum, String language) {
        // Code 17 has no branch in HttpCallback.onResponse. Type "0" and the given language are
        // sent for the new meeting number.
        Map<String, String> params = getRequestBasicInfo();
        params.put("meetingNumber", meetingNum);
        params.put("messagesType", "0");
        params.put("language", language);
        HttpConnectUtil.request(AppointmentPresenter.class.getName(), params, 17, new HttpCallback());
    }

    /**
     * @param roomId 房间ID
     * @param date   查询日期
     * @category 查询房间会议列表
     */
    private void loadMeetingsBySpecifiedRoom(String roomId, String date) {
        // The query covers from two days before to two days after the given day's zero time, both
        // converted to GMT. The returned meetings are then cut to the selected day by
        // RulerUtil.getBlocks.
        String endTime = DateUtil.convert2GMTTime(DateUtil.getSpecifiedDayZeroTimeStr(date, 2));
        String startTime = DateUtil.convert2GMTTime(DateUtil.getSpecifiedDayZeroTimeStr(date, -2));
        Map<String, String> params = getRequestBasicInfo();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("roomId", roomId);
        HttpConnectUtil.request(AppointmentPresenter.class.getName(), params, 5, new HttpCallback());
    }

    /**
     * @param confName
     * @param hostKey
     * @param time
     * @param duration
     * @param joinBeforeHost
     * @param startVideo
     * @param numParties
     * @param numPartie      分享本添加会议方数
     * @category 预约共享本会议
     **/
    private void appointShareMeeting(String confName, String hostKey, String time, int duration, int joinBeforeHost, int startVideo, int numParties, String numPartie, String roomId, String beforeTime, int postivePushStream, int watermark, int diyLive, String streamUrl, String streamKey, String liveUrl, String interval, String waiting, int withTouristsLogin) {
        // Concurrency accounts send the party text unchanged. Other accounts send "0" unless the
        // text has a "(", in which case only the trimmed part before it is kept, so "20(status)"
        // is sent as "20". That matches the format built by the code 37 reply.
        String defaultNumPartie = numPartie;
        if (UserCache.getInstance().getIsConcurrency() != 1) {
            defaultNumPartie = "0";
            if (!TextUtils.isEmpty(numPartie) && numPartie.contains("(")) {
                int balanceIndex = numPartie.indexOf("(");
                defaultNumPartie = numPartie.substring(0, balanceIndex).trim();//避免可用状态、不可用状态的中文汉字状态影响数据请求
            }
        }

        Map<String, String> params = getRequestBasicInfo();
        params.put("confName", confName);
        if (!StringUtil.isEmpty(hostKey)) {
            params.put("hostKey", hostKey);
        }
        String advanceNo = view.getcurContext().getResources().getString(R.string.advance_no);
        String meetAdvance30 = view.getcurContext().getResources().getString(R.string.advance_30);
        String meetAdvance60 = view.getcurContext().getResources().getString(R.string.advance_60);
        String meetAdvance120 = view.getcurContext().getResources().getString(R.string.advance_120);
        // Unlike the availability queries, booking also recognises the 120 minute advance label.
        // Unmatched labels become 0.
        if (!TextUtils.isEmpty(beforeTime) && beforeTime.equals(meetAdvance30)) {
            params.put("beforeTime", "30");
        } else if (!TextUtils.isEmpty(beforeTime) && beforeTime.equals(meetAdvance60)) {
            params.put("beforeTime", "60");
        } else if (!TextUtils.isEmpty(beforeTime) && beforeTime.equals(meetAdvance120)) {
            params.put("beforeTime", "120");
        } else {
            params.put("beforeTime", 0 + "");
        }

        // The view's local start time is sent as GMT.
        params.put("startTime", DateUtil.convert2GMTTime(time));
        params.put("duration", duration + "");
        params.put("confNumParties", defaultNumPartie);
        params.put("optionJbh", joinBeforeHost + "");
        params.put("optionVideoHost", startVideo + "");
        params.put("optionVideoParticipants", numParties + "");
        if (!StringUtil.isEmpty(roomId)) {
            params.put("roomId", roomId);
            Log.e("God", "roomid的值为" + roomId);
        }
        // Authentication and watermark options are sent only when the account's watermark flag is
        // 1.
        if (UserCache.getInstance().getWatermark() == 1) {
            params.put("meetingAuthentication", withTouristsLogin + "");
            params.put("watermark", watermark + "");
            LogutilGeorge.logi("watermark", "预约会议接口传参：watermark=" + watermark);
        }

        params.put("isTuiliu", postivePushStream + "");
        params.put("diyTuiliu", diyLive + "");
        // Stream address, key and live link are sent only when custom streaming is 1. Otherwise
        // only the diyTuiliu flag is sent.
        if (diyLive == 1) {
            params.put("streamUrl", streamUrl);
            params.put("streamKey", streamKey);
            params.put("liveUrl", liveUrl);
        }
        params.put("interpretation", interval);
        // On the shared path, waitingRoom is sent only for concurrency accounts.
        if (UserCache.getInstance().getIsConcurrency() == 1) {
            params.put("waitingRoom", waiting);
        }
        Log.e("God", "预约共享会议 startTime=" + time);
        // Code 10 marks a shared booking. onAfter hides the loading dialog for it, and onResponse
        // handles it together with code 9.
        HttpConnectUtil.request(AppointmentPresenter.class.getName(), params, 10, new HttpCallback());
    }

    /**
     * @param confName
     * @param hostKey
     * @param time
     * @param duration
     * @param joinBeforeHost
     * @param startVideo
     * @param numParties
     * @description 预约独占本会议
     **/
    private void appointExclusiveMeeting(String confName, String hostKey, String time, int duration, int joinBeforeHost, boolean isCycleMeeting, int startVideo, int numParties,
                                         String beforeTime, int postivePushStream, int watermark, int diyLive, String streamUrl, String streamKey, String liveUrl,
                                         String interval, String waiting, int withTouristsLogin) {
        Map<String, String> params = getRequestBasicInfo();
        params.put("confName", confName);
        if (!StringUtil.isEmpty(hostKey)) {
            params.put("hostKey", hostKey);
        }
        String advanceNo = view.getcurContext().getResources().getString(R.string.advance_no);
        String meetAdvance30 = view.getcurContext().getResources().getString(R.string.advance_30);
        String meetAdvance60 = view.getcurContext().getResources().getString(R.string.advance_60);
        String meetAdvance120 = view.getcurContext().getResources().getString(R.string.advance_120);
        // Advance labels map to 30, 60 or 120 minutes as in appointShareMeeting.
        if (!TextUtils.isEmpty(beforeTime) && beforeTime.equals(meetAdvance30)) {
            params.put("beforeTime", "30");
        } else if (!TextUtils.isEmpty(beforeTime) && beforeTime.equals(meetAdvance60)) {
            params.put("beforeTime", "60");
        } else if (!TextUtils.isEmpty(beforeTime) && beforeTime.equals(meetAdvance120)) {
            params.put("beforeTime", "120");
        } else {
            params.put("beforeTime", 0 + "");
        }

        params.put("startTime", DateUtil.convert2GMTTime(time));
        params.put("duration", duration + "");
        params.put("optionJbh", joinBeforeHost + "");
        // The boolean is sent as the text "true" or "false".
        params.put("isCycle", isCycleMeeting + "");
        params.put("optionVideoHost", startVideo + "");
        params.put("optionVideoParticipants", numParties + "");
        params.put("isTuiliu", postivePushStream + "");

        params.put("diyTuiliu", diyLive + "");
        if (diyLive == 1) {
            params.put("streamUrl", streamUrl);
            params.put("streamKey", streamKey);
            params.put("liveUrl", liveUrl);
        }
        params.put("interpretation", interval);
        // On the exclusive path, waitingRoom is sent only when the concurrency flag is 0.
        if (UserCache.getInstance().getIsConcurrency() == 0) {
            params.put("waitingRoom", waiting);
            LogutilGeorge.logi("watermark", "预约会议接口传参：watermark=" + watermark);
        }

        if (UserCache.getInstance().getWatermark() == 1) {
            params.put("meetingAuthentication", withTouristsLogin + "");
            params.put("watermark", watermark + "");
            LogutilGeorge.logi("watermark", "预约会议接口传参：watermark=" + watermark);
        }

        Log.e("God", "选中开始时间" + time);
        // Code 9 marks an exclusive booking and shares the success and failure handling of code
        // 10.
        HttpConnectUtil.request(AppointmentPresenter.class.getName(), params, 9, new HttpCallback());
    }

    /**
     * description 会议选择条改变方法.
     *
     * @param firstValue  小时数
     * @param secondValue 分钟数.
     */
    public void handleSelectTimeChange(int firstValue, int secondValue) {
        Calendar calendar = DateUtil.getDefaultTimeCalendar();
        Log.e("God", " 打印 firstValue: " + firstValue + " 小时: " + calendar.get(Calendar.HOUR_OF_DAY) +
                " 选择分钟： " + secondValue * 30 + " 当前时间： " + calendar.get(Calendar.MINUTE) + "当前选中日期: " + getCurSelectedDate());
        // Only times on today's date are checked against the clock. An earlier hour, or the same
        // hour with a smaller minute value, shows status 400 and changes nothing.
        if (getCurSelectedDate().equals(DateUtil.getTodayStr()) &&
                (firstValue < calendar.get(Calendar.HOUR_OF_DAY) ||
                        (firstValue == calendar.get(Calendar.HOUR_OF_DAY) && secondValue < calendar.get(Calendar.MINUTE)))) {
            view.showInfo(400,
                    view.getInvalid_time_select_early());
        } else {
            // A non-zero duration means a ruler range may be highlighted. (-1, -1) clears it
            // before the start moves.
            if (!(view.getDurationHour().equals(ZERO_DATA) && view.getDurationMinutes().equals(ZERO_DATA))) {
                view.updateRulerBySelectPeriod(-1, -1);
            }
            // The minute text is built in three ways: 0 takes the first entry of
            // PririDexClientConfig.minuts, values under 10 get a leading "0" (5 becomes "05"), and
            // larger values are used as they are (30 becomes "30").
            String time = NumberUtil.numberComplement(firstValue) + ":" +
                    (secondValue == 0 ? PririDexClientConfig.minuts[0] : (secondValue < 10 ? "0" +
                            secondValue : secondValue));
            // The date and time strings are joined without a separator, which matches the
            // "yyyy-MM-ddHH:mm" pattern.
            Calendar selectedTimeCalendar = DateUtil.str2Calendar(getCurSelectedDate() + time, "yyyy-MM-ddHH:mm");

            int selectedTime = RulerUtil.getBlockStartIndex(getCurSelectedDate(), selectedTimeCalendar, false);
            Log.e("God", " 选择开始时间: " + selectedTime);
            // The start time goes to the view before setTimeZoneTime, which reads the start time
            // back through view.getSelectedTime().
            updateFields(104, time);
            view.scrollRulerTo(selectedTime);
            setTimeZoneTime(timeZoneName, timeZoneID, view.getSelectedTime(), view.getTotalDuration());
        }
    }


    /**
     * @category 获取时区时间
     **/
    public void setTimeZoneTime(String timeZoneName, String timeId, String selectedTime, int totalDuration) {
        // The zone name must contain "("; otherwise indexOf returns -1 and substring throws. The
        // text before it, plus the view's time word, prefixes a "start-end" range. Both ends come
        // from DateUtil.getMeetingEndTimeByZoneId with offsets 0 and totalDuration minutes in zone
        // timeId. The result goes to the form through id 116.
        int timeZoneIndex = timeZoneName.indexOf("(");
        String timeZoneString = timeZoneName.substring(0, timeZoneIndex) + view.getString_time();
        updateFields(116, timeZoneString +
                DateUtil.getMeetingEndTimeByZoneId(selectedTime, timeId, 0) + "-" + DateUtil.getMeetingEndTimeByZoneId(selectedTime, timeId, totalDuration));
    }

    /**
     * description 会议时长选择条改变方法.
     *
     * @param updateFieldId 时长更新类型(105:小时,106:分钟).
     * @param firstValue    第一个变量.
     */
    public void handleSelectDuration(final int updateFieldId, int firstValue) {
        int selectedDuration = 0;
        if (updateFieldId == 105) {
            // For hour changes (105), firstValue % 1 is 0 for any int, so the value is the minutes
            // field divided by 30: "30" gives 1. For minute changes (106) it is firstValue * 15,
            // so 2 gives 30.
            selectedDuration = firstValue % 1 + (Integer.parseInt(view.getDurationMinutes()) / 30);
        } else if (updateFieldId == 106) {
            selectedDuration = firstValue * 15;
        }
        Calendar selectedStartTimeCalendar = DateUtil.str2Calendar(view.getSelectedTime());

        RulerUtil.getBlockStartIndex(getCurSelectedDate(), selectedStartTimeCalendar, false);
        // Only a computed value of exactly 2 takes this path. It clears the ruler selection and
        // refreshes the zone label, but does not pass firstValue to updateFields.
        if (selectedDuration == 2) {
            view.updateRulerBySelectPeriod(-1, -1);
            setTimeZoneTime(timeZoneName, timeZoneID, view.getSelectedTime(), view.getTotalDuration());
            return;
        }

        //更新UI，页面数据
        updateFields(updateFieldId, String.valueOf(firstValue));
        setTimeZoneTime(timeZoneName, timeZoneID, view.getSelectedTime(), view.getTotalDuration());
    }

    /**
     * description 重置日期、开始时间和时长
     */
    public void restDateAndTimeBySelected() {
        Log.e("God", "当天日期：" + DateUtil.getTodayStr() + "  curSelectedDate: " + curSelectedDate);
        // A chosen day other than today gets an 08:00 start on that day. Otherwise both fields
        // come from DateUtil.getDefaultTimeCalendar(). The duration is then reset in every case.
        if (!StringUtil.isEmpty(curSelectedDate) && !curSelectedDate.equals(DateUtil.getTodayStr())) {
            updateFields(103, curSelectedDate);
            updateFields(104, "08" + ":" + ZERO_DATA);
        } else {
            updateFields(104, DateUtil.date2Str(DateUtil.getDefaultTimeCalendar(), "HH:mm"));
            updateFields(103, DateUtil.date2Str(DateUtil.getDefaultTimeCalendar(), "yyyy-MM-dd"));
        }
        resetDurationHourAndMinites();
    }

    public void resetDurationHourAndMinites() {
        // Resets the duration to one hour and zero minutes through ids 105 and 106, which are only
        // forwarded to the view.
        updateFields(105, ONE_DATA);
        updateFields(106, ZERO_DATA);
    }

    /**
     * description 填充所有非控件控件的变量.
     *
     * @param updateFieldId 变量类型.
     * @param values        要显示的值.
     */
    public void updateFields(int updateFieldId, String values) {
        // Each id is mirrored into a field where needed, and the id and value are always forwarded
        // to the view after the switch. Ids without a case, such as 104, 105, 106, 116 and 118,
        // are only forwarded.
        switch (updateFieldId) {
            case 109://方数
                // The party count is not stored here. setDefaultNumPartie is called separately by
                // the reply handlers.
                StringUtil.isEmpty(values);
                break;
            case 101://主题
                // An empty subject is forwarded to the view but does not overwrite the stored
                // subject.
                if (!StringUtil.isEmpty(values)) {
                    setConf_name(values);
                }
                break;
            case 117://时区
                // The label is rebuilt with whatever timeZoneID holds now. setTimeZoneTime
                // forwards id 116 before this call forwards 117.
                setTimeZoneName(values);
                setTimeZoneTime(values, timeZoneID, view.getSelectedTime(), view.getTotalDuration());
                break;
            case 107://时区id
                setTimeZoneID(values);
                break;
            case 103://会议日期
                // An empty date is forwarded but keeps the previous curSelectedDate.
                if (!StringUtil.isEmpty(values)) {
                    setCurSelectedDate(values);
                }
                break;
            default:
                break;
        }

        view.updatePageFields(updateFieldId, values);
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getConf_name() {
        return conf_name;
    }

    public void setConf_name(String conf_name) {
        this.conf_name = conf_name;
        // Non-empty subjects are also persisted under the "conf_name" preference key. Null or
        // empty ones only change the field.
        if (!TextUtils.isEmpty(conf_name)) {
            SharedPreferenceUtil.getInstance().setString("conf_name", conf_name);
        }
    }

    public String getCurSelectedDate() {
        return curSelectedDate;
    }

    public void setCurSelectedDate(String curSelectedDate) {
        this.curSelectedDate = curSelectedDate;
    }

    /**
     * 获取时区ID
     *
     * @return
     */
    public String getTimeZoneID() {
        // Falls back to the device default and caches it when the field is empty. Code in this
        // class reads the field directly, so only outside callers get this fallback.
        if (StringUtil.isEmpty(timeZoneID)) {
            timeZoneID = TimeZoneUtil.getTimeZoneUtil().getDefaultTimeZoneId();
        }
        return timeZoneID;
    }

    public void setTimeZoneID(String timeZoneID) {
        this.timeZoneID = timeZoneID;
    }


    public String getConfNumPartie() {
        return confNumPartie;
    }

    public void setConfNumPartie(String confNumPartie) {
        this.confNumPartie = confNumPartie;
    }

    public String getCycleMeeting() {
        return cycleMeeting;
    }

    public void setCycleMeeting(String cycleMeeting) {
        this.cycleMeeting = cycleMeeting;
    }

    /**
     * @description 是否选择方数
     */
    public void checkConfNumPartie(String beforeTime) {
        // Asks for remaining concurrent parties (code 44) only when no party count is chosen yet
        // and the account is a concurrency account. Otherwise it only logs.
        if (StringUtil.isEmpty(getConfNumPartie())) {
            if (UserCache.getInstance().getIsConcurrency() == 1) {
                getReMainNumPartis(view.getSelectedTime(), view.getTotalDuration() + "", beforeTime);
            }
            Log.i(TAG, "FragmentAppointment view.getSelectedTime()会议日期=" + view.getSelectedTime() + "    view.getTotalDuration()会议总时长=" + view.getTotalDuration() + " 会议提前时间=" + beforeTime);
        }
    }

    /**
     * @return the defaultNumPartie
     */
    public String getDefaultNumPartie() {
        return defaultNumPartie;
    }

    /**
     * @param defaultNumPartie the defaultNumPartie to set
     */
    public void setDefaultNumPartie(String defaultNumPartie) {
        this.defaultNumPartie = defaultNumPartie;
    }


    /**
     * 获取默认的周期会议的结束时间
     *
     * @return
     */
    public String getDefaultCycleMeetingEndTime() {
        // Today's date from the same default calendar that sets the initial start time, formatted
        // "yyyy-MM-dd".
        return DateUtil.date2Str(DateUtil.getDefaultTimeCalendar(), "yyyy-MM-dd");
    }

    public String getTimeZoneName() {
        return timeZoneName;
    }

    public void setTimeZoneName(String timeZoneName) {
        this.timeZoneName = timeZoneName;
    }


    public String getCycleMeetingEndTime() {
        return cycleMeetingEndTime;
    }

    public void setCycleMeetingEndTime(String cycleMeetingEndTime) {
        this.cycleMeetingEndTime = cycleMeetingEndTime;
    }

    /**
     * @return the roomName
     */
    public String getRoomName() {
        return roomName;
    }

    /**
     * @param roomName the roomName to set
     */
    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * @description 解析返回HTTP
     **/
    private class HttpCallback extends StringCallback {

        @Override
        public void onBefore(Request request, int code) {

        }

        @Override
        public void onAfter(int code) {
            // Only the booking requests (codes 9 and 10) show the loading dialog, so only they
            // hide it here.
            if (code == 9 || code == 10) {
                view.dismissLoadingDialog();
            }
        }

        @Override
        public void onError(Call call, Exception e, int code) {
            // Any failed request, whatever its code, hides the dialog and shows status 401 with
            // the exception.
            view.dismissLoadingDialog();
            view.showError(401, null, e);
        }

        @Override
        public void onResponse(String response, int code) {
            Log.e(TAG, "onResponse：complete: " + response);
            // A reply that is not valid JSON shows status 403 and is not parsed.
            if (GsonUtil.isInvalidJson(response)) {
                view.showError(403, null, null);
                return;
            }
            switch (code) {
                case 3:
                    // This reply is cleaned with TempUtil.replaceStrangeStrings before parsing,
                    // and a changed password is checked before success.
                    String text = TempUtil.replaceStrangeStrings(response);
                    CommonResponse<List<Meeting>> basicInfoResponse = new GsonResponseParser<List<Meeting>>() {
                    }.parse(text);
                    if (isPasswordChanged(basicInfoResponse.getStatus())) {
                        view.loginOut();
                        return;
                    } else if (isResponseSuccess(basicInfoResponse.getStatus(), basicInfoResponse.getMessage())) {
                        List<Meeting> meetings = basicInfoResponse.getData();
                        handleRoomMeetingsResponse(meetings);
                    } else {
                        view.showError(402,
                                view.getRequest_meetings_error(), null);
                    }
                    break;
                case 8:
                    CommonResponse<Room> homeMeetingResponse = new
                            GsonResponseParser<Room>() {
                            }.parse(response);
                    if (isResponseSuccess(homeMeetingResponse.getStatus(),
                            homeMeetingResponse.getMessage())) {
                        Log.e("God", "获取会议室方数" + response);
                        Room mRoom = homeMeetingResponse.getData();
                        updateFields(109,
                                mRoom.getNumParties()[0]);
                        setDefaultNumPartie(mRoom.getNumParties()[0]);
                    } else {
                        if (isPasswordChanged(homeMeetingResponse.getStatus())) {
                            view.loginOut();
                        }
                    }
                    break;
                case 5://专属
                    CommonResponse<MeetingRoom> mCommonResponse = new GsonResponseParser<MeetingRoom>() {
                    }.parse(response);
                    if (isResponseSuccess(mCommonResponse.getStatus(), mCommonResponse.getMessage())) {
                        Log.e("God", "获取专属账号" + response);
                        MeetingRoom mExclusiveRoom = mCommonResponse.getData();
                        handleExclusiveRoomMeetingsResponse(mExclusiveRoom);
                    } else {
                        if (isPasswordChanged(mCommonResponse.getStatus())) {
                            view.loginOut();
                        } else {
                            view.showError(402,
                                    view.getRequest_meetings_error(), null);
                        }
                    }
                    break;
                case 37: {//可用会议室方数
                    CommonResponse<AvailableRoomsBean> mAvailableRooms = new GsonResponseParser<AvailableRoomsBean>() {
                    }.parse(response);
                    if (isResponseSuccess(mAvailableRooms.getStatus(), mAvailableRooms.getMessage())) {
                        Log.e("God", "获取会议室方数" + response);
                        // With an empty list nothing on the form changes. The first entry's count
                        // decides the suffix: num_counts 3 gives "20(" + available + ")", and 0
                        // gives the be_reserved text instead.
                        ArrayList<AvailableRoomsBean.NumPartiesBean> mNumParties = mAvailableRooms.getData().getNumParties();
                        if (mNumParties.size() > 0) {
                            String defaultNumPartie = mNumParties.get(0).getNum_partis() + "(" +
                                    (Integer.valueOf(mNumParties.get(0).getNum_counts()) > 0 ?
                                            view.getcurContext().getString(R.string.available) : view.getcurContext().getString(R.string.be_reserved)) + ")";
                            updateFields(109, defaultNumPartie);
                            setDefaultNumPartie(defaultNumPartie);
                            view.getAvailableRooms(mNumParties);
                        }
                    } else {
                        if (isPasswordChanged(mAvailableRooms.getStatus())) {
                            view.loginOut();
                        }
                    }
                    break;
                }
                case 44://并发剩余的会议方数
                    CommonResponse<String> mCommonResponses = new GsonResponseParser<String>() {
                    }.parse(response);
                    if (isResponseSuccess(mCommonResponses.getStatus(), mCommonResponses.getMessage())) {
                        // The remaining concurrent party count comes from a separate field of the
                        // response, not from the string payload.
                        view.updateConCurrenceMaxParties(mCommonResponses.getRemainNumPartis());
                    } else {
                        if (isPasswordChanged(mCommonResponses.getStatus())) {
                            view.loginOut();
                        }
                    }
                    break;
                case 9://独占
                case 10://共享
                    CommonResponse<Meeting> basicResponse = new GsonResponseParser<Meeting>() {
                    }.parse(response);
                    if (isResponseSuccess(basicResponse.getStatus(), basicResponse.getMessage())) {
                        // After a successful booking the form is rebuilt, then device and
                        // notification queries (codes 36 and 17) are sent for the new meeting
                        // number, and then the success dialog is shown.
                        view.initViews(UserCache.getInstance().isShareUser());
                        Meeting mMeeting = basicResponse.getData();
                        getAllBVRooms(mMeeting.getMeetingNumber());
                        getMessageMode(mMeeting.getMeetingNumber(), view.getLanguage());
                        view.showAppointSuccessExclusive(mMeeting.getMeetingName(),
                                mMeeting.getMeetingNumber(), mMeeting.getStartTime()
                                , mMeeting.getDuration() + "", mMeeting.getConfNumParties() + "", mMeeting.getVirConfId(), mMeeting.getConfNumParties() + "");
                        Log.e("God", "预约成功" + response);
                    } else {
                        Log.e("God", "预约失败" + response);
                        // Failures are checked in a fixed order: 101 gives a concurrency toast;
                        // 400 shows the server's Chinese or English text by locale; after that
                        // come password change, time conflict and 104, and finally the server
                        // message. English is used when the view has no context.
                        if (basicResponse.getStatus() == 101) {// 101 并发超过最大方数
                            ToastUtil.show(view.getcurContext().getResources().getString(R.string.concurrency_curernttime_maxparties_try_again));
                        } else if (basicResponse.getStatus() == 400) {
                            if (view.getcurContext() == null) {
                                view.showInfo(407, basicResponse.getMessageEN());
                            } else if (SystemUtil.isZh(view.getcurContext())) {
                                view.showInfo(407, basicResponse.getMessageCH());
                            } else {
                                view.showInfo(407, basicResponse.getMessageEN());
                            }
                        } else {
                            if (isPasswordChanged(basicResponse.getStatus())) {
                                view.loginOut();
                            } else if (isTimeConflict(basicResponse.getStatus(), basicResponse.getMessage())) {
                                view.showInfo(407,
                                        view.getRequest_appoint_error_time_same());
                            } else if (104 == basicResponse.getStatus()) {
                                view.showInfo(407,
                                        view.getcurContext().getResources().getString(R.string.meeting_theme_input_restrict));
                            } else if (TextUtils.isEmpty(basicResponse.getMessageCH()) || TextUtils.isEmpty(basicResponse.getMessageEN())) { //任一为空直接返回message
                                view.showInfo(407,
                                        basicResponse.getMessage());
                            } else {
                                if (view.getcurContext() == null) {
                                    view.showInfo(407, basicResponse.getMessageEN());
                                } else if (SystemUtil.isZh(view.getcurContext())) {
                                    view.showInfo(407, basicResponse.getMessageCH());
                                } else {
                                    view.showInfo(407, basicResponse.getMessageEN());
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
