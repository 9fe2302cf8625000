/*
 * Drives the join-meeting flow by sending signed requests through HttpConnectUtil and reporting
 * each outcome to a JoinView. Each request carries an integer id (25, 38, 61 or 27), and one
 * HttpCallback class branches on that id for dialogs, errors and parsing. For id 25, a successful
 * reply goes to getMeetingInfoSuccess, which compares the start time with now and then either
 * tells the view the meeting is not open or chains request 27. The meetingNumber field is the
 * state shared between a request and its later steps.
 */
package cn.priridex.vcpro.module.home.present;

import android.util.Log;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.common.app.MemoryVariables;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.model.CheckJoinMeeting;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.MeetingInfo;
import meeting.confcloud.cn.bizaudiosdk.webservice.bean.ConfRemainedTimeEntity;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.google.gson.Gson;
import com.bramezo.sdk.algo.MD5Tool;
import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.StringUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class JoinPresenter extends BasePresenter{
    /**
     * Set once in the constructor; every callback branch reports through it.
     */
    private JoinView view;
    /**
     * Holds the number from the latest public request call. Request 27 and the id 38 success
     * branch read it, so a newer call overwrites the number used by an earlier chain still in
     * flight.
     */
    private String meetingNumber;
    /**
     * Only read and written through isZh and setZh; the id 38 toast picks its language from
     * Locale.getDefault() instead.
     */
    private boolean isChinese;

    public boolean isZh() {
        return isChinese;
    }

    public void setZh(boolean chinese) {
        isChinese = chinese;
    }

    public JoinPresenter(JoinView view){
        this.view = view;
    }

    /**
     * 检查会议号
     */
    public void checkMeetingNuber(String number){
        // Stored before sending so the chained request 27 can send the same number.
        meetingNumber = number;
        Map<String, String> params = new HashMap<>();
        // The timestamp is both a parameter and part of the token, so one value must serve both.
        String timeStamp = DateUtil.getTimeStamp();
        params.put("meetingNumber", number);
        params.put("timeStamp", timeStamp);
        // The token is the MD5 of the number, a fixed segment and the timestamp, joined with "|".
        String token = MD5Tool.getMD5(number + "|MEETING_AUTH_KEY_PLACEHOLDER|" + timeStamp);
        params.put("token", token);
        Log.e("God","pamrms值"+params.toString());
        // 25: 验证会议号
        HttpConnectUtil.request(JoinPresenter.class.getName(), params, 25, new HttpCallback());
    }
    /**
     * 根据会议号查询会议信息
     */
    public void getConfInfoBymeetingNumber(String meetingNumber,String confTerminalId){
        this.meetingNumber = meetingNumber;
        Map<String, String> params = new HashMap<>();
        String timeStamp = DateUtil.getTimeStamp();
        params.put("meetingNumber", meetingNumber);
        params.put("hostId", confTerminalId);
        // Unlike the other tokens, the host id sits between the meeting number and the fixed
        // segment.
        String token = MD5Tool.getMD5(meetingNumber + "|" +confTerminalId+ "|HOST_AUTH_KEY_PLACEHOLDER|" + timeStamp);
        params.put("token", token);
        params.put("timeStamp", timeStamp);
        Log.e("God","pamrms值"+params.toString());
        // 61: 根据会议号查询会议信息
        HttpConnectUtil.request(JoinPresenter.class.getName(), params, 61, new HttpCallback());
    }

    /**
     * 检查会议是否可以加入
     */
    public void checkIsTimeOn(String meetingNumber){
        this.meetingNumber = meetingNumber;
        Map<String, String> params = new HashMap<>();
        String timeStamp = DateUtil.getTimeStamp();
        params.put("meetingNumber", meetingNumber);
        params.put("timeStamp", timeStamp);
        String token = MD5Tool.getMD5(meetingNumber + "|VIRTUAL_USER_AUTH_KEY_PLACEHOLDER|" + timeStamp);
        params.put("token", token);
        Log.e("God","pamrms值"+params.toString());
        // 38: 检查会议是否可以加入
        HttpConnectUtil.request(JoinPresenter.class.getName(), params, 38, new HttpCallback());
    }

    public class HttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            // Request 27 is not listed, so it shows no loading dialog.
            switch (id) {
                case 25:
                case 38:
                case 61:
                    view.showLoadingDialog();
                    break;
            }
        }

        @Override
        public void onAfter(int id) {
            switch (id) {
                case 25:
                case 38:
                case 61:
                    view.dismissLoadingDialog();
                    break;
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // For id 27 an error still reports success to the view; ids 61 and 38 only close the
            // dialog, and 25 has no branch here.
            switch (id) {
                case 27:
                    view.dismissLoadingDialog();
                    view.checkMeetingNumberSuccess(true);
                    break;
                case 61:
                case 38:
                    view.dismissLoadingDialog();
                    break;
            }
        }

        @Override
        public void onResponse(String response, int id) {
            Log.e(TAG, response);
            // Unparseable JSON returns before any view callback, so the view hears no result.
            if(GsonUtil.isInvalidJson(response)){
                return;
            }
            switch (id) {
                case 25:
                    GsonResponseParser<MeetingInfo> parser = new GsonResponseParser<MeetingInfo>() {
                    };
                    // Empty data counts as a failed check before the body is parsed.
                    if(GsonUtil.isEmptyData(response)) {
                        view.checkMeetingNumberSuccess(false);
                        return;
                    }
                    CommonResponse commonResponse = parser.parse(response);
                    if (isResponseSuccess(commonResponse.getStatus(), commonResponse.getMessage())) {
                        Log.e("God","成功返回"+response);
                        getMeetingInfoSuccess((MeetingInfo) commonResponse.getData());
                    } else {
                        view.checkMeetingNumberSuccess(false);
                        Log.e("God","失败返回"+response);
                    }
                    break;
                case 38:
                    CheckJoinMeeting checkJoinMeeting = new Gson().fromJson(response, CheckJoinMeeting.class);
                    // Status 100 is the success code here and in the id 61 branch.
                    if (checkJoinMeeting!=null&& checkJoinMeeting.getStatus()==100) {
                        Log.e("God","成功返回"+response);
                        view.checkMeetingNumberSuccess(true);
                        // On success the conference name is kept as the history user name, and the
                        // stored meetingNumber as the temporary meeting id.
                        MemoryVariables.getInstance().setHistoryUserName(checkJoinMeeting.getConfName());
                        MemoryVariables.getInstance().setTempMeetingId(meetingNumber);
                    } else {
                        Log.e("God","失败返回"+response);
                        // A default locale of "zh" picks the Chinese message; any other picks the
                        // English one.
                        if(Locale.getDefault().getLanguage().equals("zh")){
                            ToastUtil.show(checkJoinMeeting.getMessage_cn());
                        } else{
                            ToastUtil.show(checkJoinMeeting.getMessage_en());
                        }
                    }
                    break;
                case 27:
                    ConfRemainedTimeEntity confRemainedTimeEntity = new Gson().fromJson(response, ConfRemainedTimeEntity.class);
                    confRemainedTimeEntity.getStatus();
                    // Any reply that reaches this point, whatever its status, reports success.
                    view.checkMeetingNumberSuccess(true);
                    break;
                case 61:
                    MeetingInfo meetingInfo = new Gson().fromJson(response, MeetingInfo.class);
                    // Status 100 only controls logging; the view receives the parsed info either
                    // way.
                    if(meetingInfo.getStatus()==100) {
                        LogutilGeorge.logi("watermark", "interface:根据会议获取用户相关信息" + response.toString());
                    }
                    view.confInfoBymeetingNumber(meetingInfo);
                    break;
            }
        }
    }

    /**
     * 通过会议号获取会议信息后开始验证开始时间与当前时间
     */
    private void getMeetingInfoSuccess(MeetingInfo meetingInfo){
        // 开始时间为空时无需判断
        if(StringUtil.isEmpty(meetingInfo.getStartTime())) {
            // With no start time there is nothing to compare, so the flow goes straight to request
            // 27.
            requestServiceGetMeetingTerminalTime(meetingInfo);
        }else{
            // 将服务器返回的时间转成当前时区的时间
            Date startDate = DateUtil.str2Date(DateUtil.convert2LocalTime(meetingInfo.getStartTime(),"yyyy-MM-dd HH:mm") , "yyyy-MM-dd HH:mm");
            Date nowDate = new Date();
            //判断会议是否尚未开始
            if(startDate.getTime() > nowDate.getTime()){
                view.checkMeetingInfoNotOpen(DateUtil.date2Str(startDate,"yyyy-MM-dd HH:mm"));
            }else{
                requestServiceGetMeetingTerminalTime(meetingInfo);
            }
        }
    }

    /**
     * Sends the stored meetingNumber with isStart set to "false", and carries no token or
     * timestamp.
     */
    public void requestServiceGetMeetingTerminalTime(MeetingInfo meetingInfo){
        Map<String, String> params = new HashMap<>();
        params.put("isStart", "false");
        params.put("meetingNumber", meetingNumber);
        Log.e("God","pamrms值"+params.toString());
        // 27: 获取会议终端时间
        HttpConnectUtil.request(JoinPresenter.class.getName(), params, 27, new HttpCallback());
    }

}
