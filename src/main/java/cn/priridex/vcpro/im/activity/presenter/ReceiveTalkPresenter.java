/*
 * Fetches data for the incoming-call screen. getImIcon asks for the caller's avatar under request
 * id 42, and getConfInfoBymeetingNumber asks for meeting info under id 61. Both requests share
 * HttpCallback, which uses the id to decide how to parse the reply and which ReceiveTalkView
 * method to call.
 */
package cn.priridex.vcpro.im.activity.presenter;

import android.util.Log;

import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.MeetingInfo;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.google.gson.Gson;
import com.bramezo.sdk.algo.MD5Tool;
import com.bramezo.sdk.util.DateUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class ReceiveTalkPresenter extends BasePresenter {

    ReceiveTalkView view;

    public ReceiveTalkPresenter(ReceiveTalkView receiveTalkView) {
        view = receiveTalkView;
    }

    public void getConfInfoBymeetingNumber(String meetingNumber, String conferenceId) {
        Map<String,String> params = new HashMap<>();
        String timeStamp = DateUtil.getTimeStamp();
        params.put("meetingNumber",meetingNumber);
        params.put("hostId",conferenceId);
        // The token is the MD5 of the meeting number, the host id, a fixed string and the
        // timestamp, joined by '|'. With an empty host id, as ReceiveTalkActivity passes, two bars
        // end up next to each other after the meeting number.
        params.put("token", MD5Tool.getMD5(meetingNumber+"|"+conferenceId+"|"+"YOUR_TOKEN_SECRET"+"|"+timeStamp));
        params.put("timeStamp",timeStamp);

        Log.e("God","pamrms值"+params.toString());

        HttpConnectUtil.request(ReceiveTalkPresenter.class.getName(), params, 61, new HttpCallback());


    }

    public class HttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
        }

        @Override
        public void onAfter(int id) {
        }

        /**
         * onError only logs, so no view method is called for a failed request.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e("God","失败");

        }

        @Override
        public void onResponse(String response, int id) {
            // Replies that are not valid JSON are dropped before the id is checked, and ids other
            // than 42 and 61 are ignored.
            if (GsonUtil.isInvalidJson(response)) {
                return;
            }
            switch (id) {
                case 42:
                    if (GsonUtil.isEmptyData(response)) {
                        return;
                    }
                    GsonResponseParser<ImIconModel> parser = new GsonResponseParser<ImIconModel>(){};
                    CommonResponse<ImIconModel> commonResponse = parser.parse(response);

                    // Only status 100 reaches showImIcon; replies with any other status are
                    // logged.
                    if (commonResponse.getStatus() == 100) {
                        Log.e("IMMessage", "获取头像成功返回"+response);
                        view.showImIcon(commonResponse.getData());
                    } else {
                        Log.e("God","失败返回"+response);
                    }
                    break;
                case 61 :
                    // The meeting-info reply is mapped straight onto MeetingInfo, without the
                    // status wrapper used for the avatar.
                    Gson gson = new Gson();
                    MeetingInfo meetingInfo = gson.fromJson(response,MeetingInfo.class);
                    view.confInfoBymeetingNumber(meetingInfo);
                    break;
            }
        }
    }





    public void getImIcon(String account) {
        // Starts from the base presenter's common request fields and adds the account as accid.
        Map<String, String> params = getRequestBasicInfo();
        params.put("accid", account);
        Log.e("God","pamrms值"+params.toString());

        HttpConnectUtil.request(ReceiveTalkPresenter.class.getName(), params, 42, new HttpCallback());
    }
}
