/*
 * Sends meeting, concurrency and contacts requests through HttpConnectUtil, each tagged with a
 * numeric request id, and routes every string response to one inner callback class that switches
 * on that id and reports to a ContactsView. Each request method builds a parameter map, mostly
 * starting from getRequestBasicInfo, and several add an MD5 token built from '|'-joined values and
 * a timestamp. mRequestType is set by getMeetingMsg and getReMainNumPartis and echoed back when
 * responses 2 and 44 arrive, so both responses carry whichever value was stored last. The logs
 * label the in-meeting expansion calls as interfaces 1 (id 2), 2 (id 44) and 3 (id 43).
 */
package cn.priridex.vcpro.module.home.present;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.im.NetEaseIMUtils;
import cn.priridex.vcpro.im.OrganizationalSrructureUtil;
import cn.priridex.vcpro.model.AvailableRoomsBean;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.ContactsMode;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.model.MeetingInfo;
import meeting.confcloud.cn.bizaudiosdk.webservice.bean.ConfRemainedTimeEntity;
import cn.priridex.vcpro.module.common.BasePresenter;
import cn.priridex.vcpro.module.home.fragment.FragmentContacts;

import com.google.gson.Gson;
import com.bramezo.sdk.algo.MD5Tool;
import com.bramezo.sdk.app.AppContext;
import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.NetworkUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import meeting.confcloud.cn.bizaudiosdk.BizVideoService;

import okhttp3.Call;
import okhttp3.Request;

public class ContactsPresenter extends BasePresenter {

    private ContactsView view;
    /**
     * Request type shared by getMeetingMsg and getReMainNumPartis; stays 0 until one of them runs,
     * and a later call overwrites the earlier value before its response is read.
     */
    private int mRequestType = 0;
    private String meetingNumber;
    /**
     * Used by getMToken and getMeetingMsg to reach BizVideoService; getMToken reads this field
     * even when the caller passed its own Context.
     */
    private Context context;

    /**
     * The constructor that sets view and context, which the callback and the BizVideoService
     * lookups dereference.
     */
    public ContactsPresenter(Context context,ContactsView view) {
        this.view = view;
        this.context = context;
    }

    public ContactsPresenter(FragmentContacts contacts, FragmentContacts contactsView) {
    }

    /**
     * Fetches conference info for a meeting and host; the reply arrives as id 61 and is handed to
     * the view whatever its status.
     */
    public void getConfInfoBymeetingNumber(String meetingNumber, String hostId) {
        this.meetingNumber = meetingNumber;
        Map<String, String> params = new HashMap<>();
        // One timestamp is read and used both inside the hashed token and as the timeStamp
        // parameter, so the two always match.
        String timeStamp = DateUtil.getTimeStamp();
        params.put("hostId", hostId);
        params.put("meetingNumber", meetingNumber);
        // Token is the MD5 of meetingNumber, hostId, a fixed segment and the timestamp joined by
        // '|'.
        params.put("token", MD5Tool.getMD5(meetingNumber + "|" + hostId + "|CONF_KEY_PLACEHOLDER|" + timeStamp));
        params.put("timeStamp", timeStamp);
        // Logs only the parameter names, not their values.
        Log.e("God", "pamrms值" + params.keySet());
        HttpConnectUtil.request(ContactsPresenter.class.getName(), params, 61, new HttpCallback());
    }

    /**
     * Starts an instant meeting on a concurrency account; duration is sent as its decimal string
     * and the reply is handled as id 10.
     */
    public void startConcurrencyMeeting(String name, String hostKey, long duration, String confNumParties) {
        Map<String, String> params = getRequestBasicInfo();
        params.put("confName", name);
        // hostKey is left out entirely when null or empty rather than sent blank.
        if (!TextUtils.isEmpty(hostKey)) {
            params.put("hostKey", hostKey);
        }
        // Start time is the current local time, converted by DateUtil to a GMT string.
        params.put("startTime", DateUtil.convert2GMTTime(DateUtil.getTodayDetailStr()));
        params.put("duration", String.valueOf(duration));
        params.put("confNumParties", confNumParties);
        params.put("optionJbh", "1");
        params.put("optionVideoHost", "1");
        params.put("optionVideoParticipants", "1");
        params.put("roomId", "");
        // waitingRoom is only added for share users; other users send no such key.
        if (UserCache.getInstance().isShareUser()) {
            params.put("waitingRoom", "2");
        }
        params.put("isInstantMeeting", "1");
        Log.e("God", "params的值为" + params.toString());
        HttpConnectUtil.request(ContactsPresenter.class.getName(), params, 10, new HttpCallback());
    }

    /**
     * 会中扩容接口
     */
    public void shareOpeningconfModify(Context context, String surplusTime, String remainNumPartis) {
        LogutilGeorge.logi("Concurrency", "会中群呼增呼 单机呼叫按钮 接口3 扩容接口 start="+System.currentTimeMillis());
        // The token comes from getMToken, which looks up the meeting number through the field
        // context, while the meetingNumber parameter below uses the context argument.
        String timeStamp = DateUtil.getTimeStamp();
        Map<String, String> params = getRequestBasicInfo();
        params.put("token", getMToken(timeStamp));
        params.put("timeStamp", timeStamp);
        params.put("meetingNumber", BizVideoService.getInstance(context).getMeetingNumber());
        // remainNumPartis fills addNumParties and surplusTime fills addDuration; the reply is id
        // 43.
        params.put("addNumParties", remainNumPartis);
        params.put("addDuration", surplusTime);
        params.put("isTuiliu", "");
        Log.e("God", "params的值为" + params.keySet());
        HttpConnectUtil.request(ContactsPresenter.class.getName(), params, 43, new HttpCallback());
    }

    /**
     * MD5 of the current meeting number from BizVideoService, a fixed segment and the given
     * timestamp, joined by '|'.
     */
    public String getMToken(String timeStamp) {
        return MD5Tool.getMD5(BizVideoService.getInstance(context).getMeetingNumber() + "|TOKEN_SALT_PLACEHOLDER|" + timeStamp);
    }

    /**
     * 接口2 获取可用并发方数
     */
    public void getReMainNumPartis(Context context, String startTime, String duration, String position, String confNumber, int requestType) {
        LogutilGeorge.logi("Concurrency", "会中群呼增呼 单机呼叫按钮 接口2获取可用并发方数 start="+System.currentTimeMillis());
        // Stored before the request so the id 44 response can pass it to
        // updateConCurrenceMaxParties.
        mRequestType = requestType;
        LogutilGeorge.logi("IMMessage", "编辑会议：并发剩余方数请求条件 startTime=" + startTime + " duration=" + duration + " positionEarlyTime=" + position);
        String timeStamp = DateUtil.getTimeStamp();
        Map<String, String> params = getRequestBasicInfo();
        params.put("loginName", UserCache.getInstance().getLoginName());
        // Uses the inherited getToken, not getMToken, so this token is not tied to the current
        // meeting number.
        params.put("token", getToken(timeStamp));
        params.put("timeStamp", timeStamp);
        params.put("startTime", startTime);
        params.put("duration", duration);
        String no = context.getResources().getString(R.string.advance_no);
        String thirty = context.getResources().getString(R.string.advance_30);
        String sixty = context.getResources().getString(R.string.advance_60);
        // Maps the localized advance-time label to minutes: text equal to advance_30 gives "30",
        // advance_60 gives "60", and null, empty, advance_no or any other text gives "0".
        params.put("beforeTime", TextUtils.isEmpty(position) ? "0" : position.equals(thirty) ? "30" : position.equals(sixty) ? "60" : "0");
        params.put("confNumber", confNumber);
        HttpConnectUtil.request(ContactsPresenter.class.getName(), params, 44, new HttpCallback());
    }

    /**
     * 会中群呼  接口1 获取会议信息
     */
    public void getMeetingMsg(int requestType) {
        LogutilGeorge.logi("Concurrency", "会中群呼增呼 单机呼叫按钮 接口1获取会议信息 start="+System.currentTimeMillis());
        // Stored so the id 2 response can pass it to view.getMeetingMsg.
        mRequestType = requestType;
        Map<String, String> params = getRequestBasicInfo();
        // Queries the meeting BizVideoService currently reports, not a number passed in.
        params.put("meetingNumber", BizVideoService.getInstance(context).getMeetingNumber());
        HttpConnectUtil.request(ContactsPresenter.class.getName(), params, 2, new HttpCallback());
    }

    /**
     * 获取共享账号最大可用方数
     */
    public void getAvailableRooms() {
        // Asks for a share account's available party counts for a fixed 60-minute window starting
        // now; the reply is id 37.
        String timeStamp = DateUtil.getTimeStamp();
        Map<String, String> params = getRequestBasicInfo();
        params.put("loginName", UserCache.getInstance().getLoginName());
        params.put("token", getToken(timeStamp));
        params.put("timeStamp", timeStamp);
        params.put("startTime", DateUtil.convert2GMTTime(DateUtil.getTodayDetailStr()));
        params.put("duration", "60");
        Log.e("God", "params的值为" + params.keySet());
        Log.e("God", "startTime=" + DateUtil.getTodayDetailStr() + " 转换后 " + DateUtil.convert2GMTTime(DateUtil.getTodayDetailStr()));
        HttpConnectUtil.request(ContactsPresenter.class.getName(), params, 37, new HttpCallback());
    }

    /*
    * 查询终端会议剩余时间/校验时间
    * */
    public void requestServiceGetMeetingTerminalTime(String confNumber, String type) {
        // Sends isStart and meetingNumber without basic info or token; the id 27 reply always ends
        // in view.checkEndTimeSuccess.
        Map<String, String> param = new HashMap<>();
        param.put("isStart", type);
        param.put("meetingNumber", confNumber);
        Log.e("God", "pamrms值" + param.toString());
        HttpConnectUtil.request(JoinPresenter.class.getName(), param, 27, new HttpCallback());
    }

    /**
     * 分页获取IM联系人
     */
    public void getImContactsByPage(int page, String deptId) {
        // Page is sent as its decimal string; the id 52 reply updates the shared paging state in
        // OrganizationalSrructureUtil.
        Map<String, String> param = getRequestBasicInfo();
        Log.e("God", "pamrms值" + param.toString());
        param.put("page", page + "");
        param.put("deptId", deptId);
        HttpConnectUtil.request(ContactsPresenter.class.getName(), param, 52, new HttpCallback());
    }

    /**
     * 邀请IM联系人
     */
    public void getAddInviters(String confNo, String inviteID) {
        // Sends the invite list for a conference; on id 55 only status 100 produces a success
        // toast, and other statuses are only logged.
        Map<String, String> param = getRequestBasicInfo();
        Log.e("God", "pamrms值" + param.toString());
        param.put("virConfId", confNo);
        param.put("inviters", inviteID);
        HttpConnectUtil.request(ContactsPresenter.class.getName(), param, 55, new HttpCallback());
    }


    /**
     * 会议查询IM成员
     */
    public void getAttendeeList(String confNo) {
        // The id 56 reply reaches the view only when status is 100 and data is non-null.
        Map<String, String> param = getRequestBasicInfo();
        Log.e("God", "pamrms值" + param.toString());
        param.put("virConfId", confNo);
        HttpConnectUtil.request(ContactsPresenter.class.getName(), param, 56, new HttpCallback());
    }

    /**
     * 通讯录搜索分页
     */
    public void getSearchContactsByPage(int page, String keyword) {
        // Search results (id 53) write the same paging fields in OrganizationalSrructureUtil as id
        // 52, so whichever reply comes last sets the page state.
        Map<String, String> param = getRequestBasicInfo();
        param.put("page", page + "");
        param.put("keyWords", keyword);
        HttpConnectUtil.request(ContactsPresenter.class.getName(), param, 53, new HttpCallback());
    }

    /*
    * 获取IM联系人列表
    * */
    public void getImContacts() {
        // Requests the full contact list in one call; the reply is id 41.
        Map<String, String> param = getRequestBasicInfo();
        Log.e("God", "pamrms值" + param.toString());
        HttpConnectUtil.request(ContactsPresenter.class.getName(), param, 41, new HttpCallback());
    }

    /*
    * 获取IM通讯录分类
    * */
    public void getImDepttrees() {

        // Logged start time pairs with the end log in the id 48 branch to time the organization
        // tree request.
        LogutilGeorge.logi("OrganizationalStructure","通讯录模块耗时统计：获取组织架构 start request="+System.currentTimeMillis());

        Map<String, String> param = getRequestBasicInfo();
        Log.e("God", "pamrms值" + param.toString());
        HttpConnectUtil.request(ContactsPresenter.class.getName(), param, 48, new HttpCallback());
    }

    /**
     * One instance is created per request; the id given with the request comes back in every
     * callback and picks the branch in onResponse.
     */
    public class HttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            // Each request shows the loading dialog here and hides it in onAfter; several branches
            // also dismiss it themselves.
            view.showLoadingDialog();
        }


        @Override
        public void onAfter(int id) {
            view.dismissLoadingDialog();

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Failures are only logged and the dialog dismissed; the view gets no error callback.
            Log.e("God", "失败");
            view.dismissLoadingDialog();

        }

        @Override
        public void onResponse(String response, int id) {
            // Replies that GsonUtil rejects as JSON are dropped with no view callback.
            if (GsonUtil.isInvalidJson(response)) {
                return;
            }
            switch (id) {
                case 41:
                    LogutilGeorge.logi("OrganizationalStructure","通讯录模块耗时统计：通讯录列表 end  responce ="+System.currentTimeMillis());
                    CommonResponse<List<ContactsMode>> mResponse = new GsonResponseParser<List<ContactsMode>>() {
                    }.parse(response);
                    // Success needs status 100 and non-null data; otherwise the view gets no list,
                    // only a dismissed dialog.
                    if (mResponse.getStatus() == 100 && mResponse.getData() != null) {
                        LogutilGeorge.logi("God", "获取通讯录列表成功返回=" + response);
                        view.getImContants(mResponse.getData());
                    } else {
                        view.dismissLoadingDialog();
                        LogutilGeorge.logi("God", "获取通讯录列表失败返回=" + response);
                    }
                    break;
                case 37:
                    final CommonResponse<AvailableRoomsBean> availableRoomsResponse = new GsonResponseParser<AvailableRoomsBean>() {
                    }.parse(response);

                    // Success is judged by the inherited isResponseSuccess; a password-changed
                    // status logs the user out and returns.
                    if (isResponseSuccess(availableRoomsResponse.getStatus(), availableRoomsResponse.getMessage())) {
                        Log.e("God", "获取会议室方数" + response);
                        AvailableRoomsBean availableRoomsBean = availableRoomsResponse.getData();
                        ArrayList<AvailableRoomsBean.NumPartiesBean> numPartiesBeanArrayList = availableRoomsBean.getNumParties();
                        if (numPartiesBeanArrayList != null && numPartiesBeanArrayList.size() > 0) {

                            // Takes the last entry's num_partis, parsed as an int; for a list of
                            // three entries, index 2 sets the share account's maximum parties.
                            NetEaseIMUtils.getInstance().setShareConfMaxNumParties(Integer.parseInt(numPartiesBeanArrayList.get(numPartiesBeanArrayList.size() - 1).getNum_partis()));
                            LogutilGeorge.logi("IMMessage", "共享账号最大可用方数presenter=" + numPartiesBeanArrayList.get(numPartiesBeanArrayList.size() - 1).getNum_partis());
                        }

                    } else if (isPasswordChanged(availableRoomsResponse.getStatus())) {
                        view.loginOut();
                        return;
                    }


                    break;
                case 27:
                    ConfRemainedTimeEntity confRemainedTimeEntity = new Gson().fromJson(response, ConfRemainedTimeEntity.class);
                    int status = confRemainedTimeEntity.getStatus();
                    // Called for any reply that parsed as JSON, whatever the status.
                    view.checkEndTimeSuccess();
                    break;
                case 10://立刻开会并发接口
                    CommonResponse<Meeting> mrespons = new GsonResponseParser<Meeting>() {
                    }.parse(response);
                    if (isResponseSuccess(mrespons.getStatus(), mrespons.getMessage())) {
                        LogutilGeorge.logi("Concurrency", "并发账号启会成功");
                        // Even after the server succeeds, no network makes the view show error 401
                        // and the meeting is not started.
                        if (!NetworkUtil.isNetworkAvailable()) {
                            view.showError(401, null, null);
                            return;
                        }

                        Meeting meeting = mrespons.getData();
                        view.startConcurrencyMeeting(meeting);
                    } else {
                        // Status goes to the view as a string together with the server message.
                        view.appointmentToFailureToast(mrespons.getStatus() + "", mrespons.getMessage());
                    }
                    break;
                case 61://会议信息
                    MeetingInfo meetingInfo = new Gson().fromJson(response, MeetingInfo.class);
                    // Status 100 only controls a log line; the view receives meetingInfo in every
                    // case.
                    if (meetingInfo.getStatus() == 100) {
                        LogutilGeorge.logi("watermark","interface:根据会议获取用户相关信息"+ response.toString());
                    }
                    view.confInfoBymeetingNumber(meetingInfo);
                    break;
                case 43://会中扩容接口
                    LogutilGeorge.logi("Concurrency", "会中群呼增呼 单机呼叫按钮 接口3 扩容接口 end=："+System.currentTimeMillis());
                    view.dismissLoadingDialog();
                    CommonResponse<Meeting> mrespon = new GsonResponseParser<Meeting>() {
                    }.parse(response);
                    // Success here checks getData1, not getData; any other result passes the raw
                    // status to showTips.
                    if (mrespon.getStatus() == 100 && mrespon.getData1() != null) {
                        LogutilGeorge.logi("IMMessage", "会中扩容=" + response.toString());
                        view.expandedSuccessfully();
                    } else {
                        view.showTips(mrespon.getStatus());
                    }
                    break;
                case 44://接口2 可用并发数
                    LogutilGeorge.logi("Concurrency", "会中群呼增呼 单机呼叫按钮 接口2获取可用并发方数 end="+System.currentTimeMillis());
                    CommonResponse<String> mrespo = new GsonResponseParser<String>() {
                    }.parse(response);
                    if (isResponseSuccess(mrespo.getStatus(), mrespo.getMessage())) {
                        // The remaining party count goes to the view together with the stored
                        // request type.
                        view.updateConCurrenceMaxParties(mrespo.getRemainNumPartis(), mRequestType);
                    } else if (isPasswordChanged(mrespo.getStatus())) {
                        view.loginOut();
                        return;
                    }
                    break;
                case 2://接口1 会议详情
                    LogutilGeorge.logi("Concurrency", "会中群呼增呼 单机呼叫按钮 接口1获取会议信息 end="+System.currentTimeMillis());
                    CommonResponse<Meeting> meetingResponse = new GsonResponseParser<Meeting>() {
                    }.parse(response);
                    if (isResponseSuccess(meetingResponse.getStatus(), meetingResponse.getMessage())) {
                        Log.e("God", "获取信息成功" + response);
                        view.getMeetingMsg(meetingResponse.getData(), mRequestType);
                        // The same meeting data supplies the watch URL passed to ordinaryPush.
                        view.ordinaryPush(meetingResponse.getData().getWatchUrl());
                    }
                    break;
                case 48://组织结构树
                    LogutilGeorge.logi("OrganizationalStructure","通讯录模块耗时统计：获取组织架构 end responce ="+System.currentTimeMillis());

                    CommonResponse<List<ContactsMode>> mResponseDep = new GsonResponseParser<List<ContactsMode>>() {
                    }.parse(response);
                    // On success the list is cast to ArrayList; on failure the view still gets
                    // null plus the status so it can react.
                    if (mResponseDep.getStatus() == 100 && mResponseDep.getData() != null) {
                        LogutilGeorge.logi("OrganizationalStructure", "获取站点组织结构树成功=" + response);
                        view.getDepttreeByLoginName((ArrayList<ContactsMode>) mResponseDep.getData(), mResponseDep.getStatus());
                    } else {
                        view.dismissLoadingDialog();
                        view.getDepttreeByLoginName(null, mResponseDep.getStatus());
                        LogutilGeorge.logi("OrganizationalStructure", "获取站点组织结构树失败=" + response);
                    }
                    break;

                case 52:
                    CommonResponse<List<ContactsMode>> contantsResponse = new GsonResponseParser<List<ContactsMode>>() {
                    }.parse(response);
                    if (contantsResponse.getStatus() == 100 && contantsResponse.getData() != null) {
                        // Paging values are stored in the shared singleton before the view is
                        // updated.
                        OrganizationalSrructureUtil.getInstance().setPageCount(contantsResponse.getPageCount());
                        OrganizationalSrructureUtil.getInstance().setRowsCount(contantsResponse.getRowsCount());
                        OrganizationalSrructureUtil.getInstance().setNowPage(contantsResponse.getNowPage());
                        LogutilGeorge.logi("God", "获取通讯录列表成功返回=" + response);
                        view.getImContantsBypage(contantsResponse.getData(), contantsResponse.getPageCount(),
                                contantsResponse.getRowsCount(), contantsResponse.getNowPage());
                    } else {
                        view.dismissLoadingDialog();
                        LogutilGeorge.logi("God", "获取通讯录列表失败返回=" + response);
                    }
                    break;
                case 55:
                    CommonResponse<String> CentreResponse = new GsonResponseParser<String>() {
                    }.parse(response);
                    if (CentreResponse.getStatus() == 100) {
                        // The toast text comes from the app-wide main context, not the presenter's
                        // context.
                        ToastUtil.show(AppContext.mMainContext.getResources().getString(R.string.invite_success));
                    }
                    Log.e("God", "添加会议邀请人=" + CentreResponse.getMessage() + "--" + CentreResponse.getStatus());
                    break;
                case 56:
                    // The dialog is dismissed before parsing, so it closes even when the data
                    // check below fails.
                    view.dismissLoadingDialog();
                    CommonResponse<List<ContactsMode>> getattendee = new GsonResponseParser<List<ContactsMode>>() {
                    }.parse(response);
                    if (getattendee.getStatus() == 100 && getattendee.getData() != null) {
                        view.getAttendeeListData(getattendee.getData());
                    }
                    break;
                case 53:
                    CommonResponse<List<ContactsMode>> getSearchContantsResponse = new GsonResponseParser<List<ContactsMode>>() {
                    }.parse(response);
                    // Only a status 100 reply with non-null data updates paging state and reaches
                    // the view; any other reply is ignored.
                    if (getSearchContantsResponse.getStatus() == 100 && getSearchContantsResponse.getData() != null) {
                        OrganizationalSrructureUtil.getInstance().setPageCount(getSearchContantsResponse.getPageCount());
                        OrganizationalSrructureUtil.getInstance().setRowsCount(getSearchContantsResponse.getRowsCount());
                        OrganizationalSrructureUtil.getInstance().setNowPage(getSearchContantsResponse.getNowPage());
                        view.getSearchContactsByPage(getSearchContantsResponse.getData());
                    }

                    break;
                default:
                    break;
            }
        }
    }
}
