/*
 * Sends a meeting's capacity requests: remaining parties, in-meeting expansion, remaining time and
 * meeting details. It relays each reply to the view. Every method fills a parameter map, either
 * from getRequestBasicInfo or with its own MD5 token and timestamp, and passes a numeric type to
 * HttpConnectUtil with a new HttpCallback. The callback switches on that type, shows a loading
 * dialog before each request and hides it afterwards. The expansion reply reads the
 * isDurationOrParties flag that shareOpeningconfModify sets, so that flag must still describe the
 * request whose reply arrives.
 */
package cn.priridex.vcpro.module.home.present;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.im.NetEaseIMUtils;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.model.MeetingInfo;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.google.gson.Gson;
import com.bramezo.sdk.algo.MD5Tool;
import com.bramezo.sdk.util.DateUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import meeting.confcloud.cn.bizaudiosdk.BizVideoService;

import okhttp3.Call;
import okhttp3.Request;

public class ConcurrencyPresenter extends BasePresenter {
    private ConcurrencyView view;
    /**
     * Used by getMToken and for toast text; the methods that take a context parameter use that
     * parameter instead.
     */
    private Context context;

    public ConcurrencyPresenter(Context context, ConcurrencyView view) {
        this.view = view;
        this.context = context;
    }

    /**
     * 查询并发剩余方数
     */
    public void getConfReMainNumPartis(String confNumber, String hostId) {
        Map<String, String> param = new HashMap<>();
        String now = DateUtil.getTimeStamp();

        param.put("confNumber", confNumber);
        param.put("hostId", hostId);
        // The token is MD5 of confNumber, hostId, a fixed constant and the timestamp, joined by
        // vertical bars, and the same timestamp is sent beside it.
        param.put("token", MD5Tool.getMD5(confNumber + "|" + hostId + "|" + "CONF_TOKEN_SECRET"+ "|" + now));
        param.put("timeStamp", now); //请求时间戳

        LogutilGeorge.logi("watermarkinterface", "pamrms值" + param.toString());

        HttpConnectUtil.request(ConcurrencyPresenter.class.getName(), param, 63, new HttpCallback());
    }
    /**
     * 查询并发剩余方数
     */
    public void getReMainNumPartis(Context context , String startTime, String duration, String beforerem, String type) {

        LogutilGeorge.logi("IMMessage", "编辑会议：并发剩余方数请求条件 startTime=" + startTime + " duration=" + duration + " beforeTime=" + beforerem);

        Map<String, String> param = getRequestBasicInfo();
        param.put("startTime", startTime);
        param.put("duration", duration);

        String es = context.getResources().getString(R.string.advance_no);
        String s30 = context.getResources().getString(R.string.advance_30);
        String s60 = context.getResources().getString(R.string.advance_60);
        String s120 = context.getResources().getString(R.string.advance_120);
        // Maps the reminder label to minutes by matching the localized advance strings in order:
        // empty or "0" gives "0", text containing the 30 label gives "30", then 60, then 120;
        // anything else, such as "45", is sent unchanged. A label containing several of these
        // strings takes the first match.
        if (TextUtils.isEmpty(beforerem) || beforerem.equals("0")){
            param.put("beforeTime", "0");
        }else if (!TextUtils.isEmpty(beforerem) && beforerem.contains(s30)){
            param.put("beforeTime", "30");
        }else if (!TextUtils.isEmpty(beforerem) && beforerem.contains(s60)){
            param.put("beforeTime", "60");
        }else if (!TextUtils.isEmpty(beforerem) && beforerem.contains(s120)){
            param.put("beforeTime", "120");
        }else{
            param.put("beforeTime", beforerem);
        }

        HttpConnectUtil.request(ConcurrencyPresenter.class.getName(), param, 44, new HttpCallback());
    }

    public void shareOpeningconfModify(Context context,String upLineTime,String parties,boolean isDurationOrParties) {
        //参数重置
        this.isDurationOrParties = isDurationOrParties;
        String now = DateUtil.getTimeStamp();
        Map<String, String> params=new HashMap<>();
        params.put("token",getMToken(now));	//	加密token
        params.put("timeStamp",now);	//	时间戳
        params.put("meetingNumber", BizVideoService.getInstance(context).getMeetingNumber());	//	会议号
        // Only one of addNumParties and addDuration is sent, chosen by the flag, so the other
        // argument is ignored.
        if (isDurationOrParties){
            params.put("addNumParties",parties);  //并发方数
        }else{
            params.put("addDuration",upLineTime); //并发时长
        }

        params.put("isTuiliu","");	//	是否是推流的标记
        Log.e("God","params的值为"+params.toString());
        HttpConnectUtil.request(ConcurrencyPresenter.class.getName(), params, 43, new HttpCallback());
    }
    /** 开启并发定时器--查询并发剩余时间 */
    public void confRemaindTimeer(Context context){
        Map<String,String> params=getRequestBasicInfo();
        params.put("meetingNumber",BizVideoService.getInstance(context).getMeetingNumber());
        Log.e("God","params的值为"+params.toString());
        HttpConnectUtil.request(ConcurrencyPresenter.class.getName(), params, 47, new HttpCallback());
    }

    public void getMeetingMsg(Context context){
        Map<String,String> params=getRequestBasicInfo();
        params.put("meetingNumber", BizVideoService.getInstance(context).getMeetingNumber());
        HttpConnectUtil.request(ConcurrencyPresenter.class.getName(), params, 2, new HttpCallback());
    }
    //根据hostId与meetingNumber查询会议信息
    public void getConfInfoBymeetingNumber(String meetingNumber, String hostId) {
        Map<String, String> param = new HashMap<>();

        String now= DateUtil.getTimeStamp();

        param.put("meetingNumber", meetingNumber);
        param.put("hostId", hostId);

        param.put("token", MD5Tool.getMD5(meetingNumber + "|" + hostId + "|CONF_TOKEN_SECRET"+ "|" + now));
        param.put("timeStamp", now); //请求时间戳

        Log.e("God","pamrms值" + param.toString());
        HttpConnectUtil.request(ConcurrencyPresenter.class.getName(), param, 61, new HttpCallback());
    }


    public String getMToken( String nowTime) {
        // The token is MD5 of the current meeting number, a fixed constant and the given time, so
        // the caller must send that same time as timeStamp.
        String strToken = MD5Tool.getMD5(BizVideoService.getInstance(context).getMeetingNumber() + "|" + "MEETING_TOKEN_SECRET" + "|" + nowTime);
        return strToken;
    }
    public class HttpCallback extends StringCallback {

        @Override
        public void onBefore(Request request, int type) {
            super.onBefore(request, type);
            // Every request using this callback shows the dialog, including the type-63 and
            // type-61 lookups; onError and onAfter hide it.
            view.showLoadingDialog();
        }

        @Override
        public void onResponse(String result, int type) {
            // Invalid JSON is dropped with no view call, leaving the dialog to onAfter.
            if (GsonUtil.isInvalidJson(result)) {
                return;
            }
            switch (type) {
                // Both remaining-parties requests share one reply shape and one view call.
                case 63:
                case 44:
                    CommonResponse remainResponse = new GsonResponseParser<String>() {
                    }.parse(result);
                    if (isResponseSuccess(remainResponse.getStatus(), remainResponse.getMessage())) {
                        view.updateConCurrenceMaxParties(remainResponse.getRemainNumPartis());
                    }
                    break;
                case 43:
                    view.dismissLoadingDialog();
                    CommonResponse model = new GsonResponseParser<Meeting>() {}.parse(result);
                    // Success needs both status 100 and a non-null data1; otherwise the dialog is
                    // hidden and a retry message is shown.
                    if (model.getStatus() == 100 && model.getData1() != null){
                        LogutilGeorge.logi("IMMessage","会中扩容=" + result.toString());
                        Meeting temp = (Meeting) model.getData1();
                        //记录预约方数
                        NetEaseIMUtils.getInstance().setConCurrentyConfAppointmentParties(Long.valueOf(temp.getConfParties()));
                        if (isDurationOrParties){
                            ToastUtil.show("会议方数已提至" + temp.getConfParties() + "方");
                        }else{
                            try {
                                // The new end time is start plus duration, converted to local time
                                // and cut to hours and minutes for the toast; a parse failure
                                // skips the toast and the view update, but requeseSucces still
                                // runs.
                                String sendStime = DateUtil.dateSubtractandAdd(temp.getStartTime(), temp.getDuration());
                                String localEndTime = DateUtil.convert2LocalTime(sendStime,"");
                                String realTimeH = DateUtil.ymdhmsTohm(localEndTime);
                                ToastUtil.show("会议结束时间已延至" + realTimeH);
                                //刷新并发时长结束时间
                                view.remaindTime(temp.getDuration() + temp.getBeforeTime());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        view.requeseSucces();
                    }else{
                        view.dismissLoadingDialog();
                        //请求失败
                        ToastUtil.show(context.getResources().getString(R.string.concurrency_curernttime_maxparties_try_again));
                    }
                    break;
                case 47:
                    view.dismissLoadingDialog();
                    CommonResponse modelie = new GsonResponseParser<String>() {}.parse(result);
                    // 剩余时间超过15分钟时，在结束前15分钟提醒
                    if (modelie.getStatus() == 100&& (modelie.getRemaind_time() * 1000L - 15*60*1000L) > 0){
                        BizVideoService.getInstance(context).getVideoContext().startConCurrencyRemaind((modelie.getRemaind_time() * 1000L - 15*60*1000L));
                    }
                    break;

                case 2:
                    CommonResponse msg = new GsonResponseParser<Meeting>() {}.parse(result);
                    if (isResponseSuccess(msg.getStatus(),msg.getMessage())){
                        Log.e("God","获取信息成功"+result);
                        // This case reads getData, while the expansion reply reads getData1.
                        view.getMeetingMsg((Meeting) msg.getData());
                    }

                    break;
                case 61:

                    // Parsed with plain Gson, and the view receives the result whatever the
                    // status; status 100 only adds a log line.
                    MeetingInfo  confInfoBymeetingNumberInfo = new Gson().fromJson(result, MeetingInfo.class);

                    int NUmberStatus = confInfoBymeetingNumberInfo.getStatus();

                    if (NUmberStatus == 100){
                        //打印一句日志
                        LogutilGeorge.logi("watermark","interface:根据会议获取用户相关信息" + result.toString());
                    }
                    view.confInfoBymeetingNumber( confInfoBymeetingNumberInfo);
                    break;
            }
        }

        @Override
        public void onError(Call call, Exception e, int type) {
            //请求后关闭
            view.dismissLoadingDialog();
        }

        @Override
        public void onAfter(int id) {
            // Hides the dialog after every request, so the cases that also hide it call dismiss
            // twice.
            super.onAfter(id);
            //请求后关闭
            view.dismissLoadingDialog();
        }
    }

    /**
     * true 是会议方数 false是会议结束时间
     */
    private boolean isDurationOrParties = false;
}
