/*
 * Builds server requests for a booking screen's rooms and meetings and routes each reply back to
 * an AvailableTimeView. Each public request method starts from getRequestBasicInfo, adds its own
 * fields and passes the map to HttpConnectUtil.request with a numeric request code and a new
 * HttpCallback. The callback then switches on that same code, so a code used when sending must
 * have a case here for its reply to be parsed. Code 6 returns rooms with their meetings and drives
 * the loading dialog, code 3 returns a meeting list, and all callbacks report through the one
 * shared view field.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import android.util.Log;

import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.common.util.TempUtil;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.model.Room;
import cn.priridex.vcpro.module.appointment.view.AvailableTimeView;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.bramezo.sdk.util.DateUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Presenter for the available time view
 */
public class AvailableTimePresenter extends BasePresenter {
    /**
     * Receives every callback result; it is set once by the constructor and never replaced.
     */
    AvailableTimeView view;

    public AvailableTimePresenter(AvailableTimeView view) {
        this.view = view;
    }

    public void gentRoomsParties() {
        Map<String, String> params = getRequestBasicInfo();

        // Sends only the basic info under request code 8. HttpCallback has no case for 8, so a
        // valid reply makes no view call; only a failure or invalid JSON reaches the view.
        HttpConnectUtil.request(RoomsPartiesPresenter.class.getName(), params, 8, new HttpCallback());
    }

    /**
     * 预约时间 获取会议室以及会议
     */
    public void getRoomsAndConfs(String startTimeByselected,String endTimeByselected,String SelectTimeZoneID) {
        // The one timestamp feeds both getToken and the timeStamp field, so the token and the
        // timestamp sent with it always come from the same value.
        String timeStamp = DateUtil.getTimeStamp();

        // The end of the window is derived from the chosen start through DateUtil, with offset 2
        // and a full date-time pattern, and is converted to GMT below just like the start.
        String  getTodayTime= DateUtil.getSpecifiedDayZeroTimeStr(startTimeByselected, 2,"yyyy-MM-dd HH:mm:ss");
        Map<String, String> params = getRequestBasicInfo();
        params.put("loginName", UserCache.getInstance().getLoginName());
        params.put("token", getToken(timeStamp));
        params.put("timeStamp", timeStamp);

        params.put("startTime", DateUtil.convert2GMTTime(startTimeByselected));//开始时间
        params.put("endTime", DateUtil.convert2GMTTime(getTodayTime));//结束时间
        params.put("numberParticipant", "");//过滤参会人数
        params.put("expectedTime", "");//预约时间，保持空
        // The duration field carries the caller's endTimeByselected string unchanged, and
        // SelectTimeZoneID is not added to the request.
        params.put("duration", endTimeByselected);
        params.put("pageNo", "1");//页码
        // Page 1 with size 1000 asks for everything in a single page; no later page is ever
        // requested.
        params.put("pageSize", "1000");//条数

        // 日志中不输出token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Log.e("God", "params的值为" + logParams.toString());

        // Logs the current time and its GMT conversion side by side; neither value is sent with
        // the request.
        Log.e("God", "startTime=" + DateUtil.getTodayDetailStr() + " 转换后 " + DateUtil.convert2GMTTime(DateUtil.getTodayDetailStr()));


        // Under code 6, onBefore shows the loading dialog, onAfter hides it, and onResponse parses
        // a room list for showRoomsAndConfs.
        HttpConnectUtil.request(AppointmentPresenter.class.getName(), params, 6, new HttpCallback());
    }


    /**
     * 通过指定的时间段 获取会议
     *
     */


    public void loadMeetingsBySpecifiedRoom(String roomId) {

        // roomId is passed to DateUtil as a date-time string: the end bound is derived from it
        // with offset 2, and the start bound is the same value shifted by -60 through
        // dateSubtractandAdd.
        String getTodayTime= DateUtil.getSpecifiedDayZeroTimeStr(roomId, 2,"yyyy-MM-dd HH:mm:ss");

        Map<String, String> params = getRequestBasicInfo();
        // If the shift throws ParseException, the stack trace is printed and startTime is left
        // out, but the request is still sent with endTime only.
        try {

            params.put("startTime", DateUtil.convert2GMTTime(DateUtil.dateSubtractandAdd(roomId, -60)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        params.put("endTime", DateUtil.convert2GMTTime(getTodayTime));

        // The reply comes back as code 3 and is delivered to getMyselfConfs; no loading dialog is
        // shown for this code. Unlike getRoomsAndConfs, no loginName, token or timeStamp is added.
        HttpConnectUtil.request(AppointmentPresenter.class.getName(), params, 3, new HttpCallback());

    }

    /**
     * 处理会议相关会议室数据
     *
     *
     */
    private void handleRoomListResponse(List<Room> rooms) {
        for (Room item : rooms) {


            List<String> strings=new ArrayList<>() ;
            List<Meeting> meetingList=item.getConfs();
            for (Meeting meeting :meetingList){
                //将接口返回的数据格式转换为Local本地的格式,统一列表的时间展示
                String startTime=DateUtil.convert2LocalTime(meeting.getStartTime(),null);
                meeting.getDuration();
                strings.add(startTime);

                try {
                    String xxxx="2019-05-12 09:15:00";
                    Date meetingDate= DateUtil.stringToDate(meeting.getStartTime(),"yyyy-MM-dd HH:mm:ss");
                    meetingDate.before(DateUtil.stringToDate(xxxx,"yyyy-MM-dd HH:mm:ss"));
                    meetingDate.after(DateUtil.stringToDate(xxxx,"yyyy-MM-dd HH:mm:ss"));
                    DateUtil.dateSubtractandAdd("2019-05-12 09:45:00",-30);
                    DateUtil.dateSubtractandAdd("2019-05-12 09:45:00",30);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

        }
    }



    /**
     * One class serves every request of this presenter; each override branches on the request code
     * given when the request was sent.
     */
    public class HttpCallback extends StringCallback {

        @Override
        public void onBefore(Request request, int requestCode) {
            if (requestCode == 6) {
                view.showLoadingDialog();
            }

        }

        @Override
        public void onAfter(int requestCode) {

            if (requestCode == 6) {
                view.dismissLoadingDialog();
            }

        }

        @Override
        public void onError(Call call, Exception exception, int requestCode) {
            // Any network failure hides the dialog whatever the code, then reports error 401 with
            // the exception.
            view.dismissLoadingDialog();
            view.showError(401, null, exception);

        }

        @Override
        public void onResponse(String response, int requestCode) {

            // Malformed JSON is reported as 403 before any parsing, for every request code.
            if (GsonUtil.isInvalidJson(response)) {
                view.showError(403, null, null);
                return;
            }

            switch (requestCode) {
                case 3: {

                    // Only this case passes the text through TempUtil.replaceStrangeStrings before
                    // parsing; case 6 parses the raw text.
                    response = TempUtil.replaceStrangeStrings(response);

                    CommonResponse<List<Meeting>> commonResponse = new GsonResponseParser<List<Meeting>>() {
                    }.parse(response);


                    // The password-change check runs before the success check, so such a reply
                    // logs out; any other failure makes no view call.
                    if (isPasswordChanged(commonResponse.getStatus())) {
                        view.loginOut();
                    } else if (isResponseSuccess(commonResponse.getStatus(), commonResponse.getMessage())) {
                        view.getMyselfConfs(commonResponse.getData());
                    }
                }
                break;

                case 6: {

                    CommonResponse<List<Room>> commonResponse = new GsonResponseParser<List<Room>>() {
                    }.parse(response);
                    if (isResponseSuccess(commonResponse.getStatus(), commonResponse.getMessage())) {
                        // Exceptions thrown by the view while it shows the rooms are printed and
                        // swallowed, so the callback still ends normally.
                        try {

                            view.showRoomsAndConfs(commonResponse.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        // A failure that is not a password change shows the server message to the user.
                        if (isPasswordChanged(commonResponse.getStatus())) {
                            view.loginOut();
                            return;
                        }
                        view.showError(403, commonResponse.getMessage(), null);

                    }
                }
                break;
            }
        }
    }


}
