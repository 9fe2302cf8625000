/*
 * Requests room party data and the party counts available for a start time, duration and advance
 * time, and passes the available list to the view. Two requests share one HttpCallback that
 * branches on the request id. The Context kept from construction supplies the advance-time labels
 * and the status strings. getAvailableRooms maps the chosen label to minutes before sending.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.model.AvailableRoomsBean;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.Room;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.bramezo.sdk.util.DateUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class RoomsPartiesPresenter extends BasePresenter {
    private RoomsPartiesView view;
    private Context context;

    public RoomsPartiesPresenter(Context context, RoomsPartiesView view) {
        this.view = view;
        this.context = context;
    }

    /**
     * 获取所有会议室人数
     */
    public void gentRoomsParties() {
        // Sends only the base parameters.
        Map<String, String> params = getRequestBasicInfo();
        HttpConnectUtil.request(RoomsPartiesPresenter.class.getName(), params, 8, new HttpCallback());
    }

    public void getAvailableRooms(String date, String duration, String list_beforeTime) {
        Map<String, String> params;
        // The token is computed from the same timeStamp that is sent with it.
        String timeStamp = DateUtil.getTimeStamp();
        params = getRequestBasicInfo();
        params.put("loginName", UserCache.getInstance().getLoginName());
        params.put("token", getToken(timeStamp));
        params.put("timeStamp", timeStamp);
        // Only the start time is converted to GMT; duration is passed through as given.
        params.put("startTime", DateUtil.convert2GMTTime(date));
        params.put("duration", duration);
        String advance_no = context.getResources().getString(R.string.advance_no);
        String advance_30 = context.getResources().getString(R.string.advance_30);
        String advance_60 = context.getResources().getString(R.string.advance_60);
        // The chosen label is matched against the localized strings: the 30-minute label sends
        // "30" and the 60-minute label "60". Anything else, including null, empty or the
        // no-advance label, sends "0".
        if (!TextUtils.isEmpty(list_beforeTime) && list_beforeTime.equals(advance_30)) {
            list_beforeTime = "30";
        } else if (!TextUtils.isEmpty(list_beforeTime) && list_beforeTime.equals(advance_60)) {
            list_beforeTime = "60";
        } else {
            list_beforeTime = "0";
        }
        params.put("beforeTime", list_beforeTime);

        // token 不写入日志
        Map<String, String> logParams = new HashMap<>(params);
        // Removing from the copy leaves the token in the params that are sent.
        logParams.remove("token");
        Log.e("God", "params的值为" + logParams.toString());
        Log.e("God", "startTime=" + date + " 转换后 " + DateUtil.convert2GMTTime(date));
        HttpConnectUtil.request(RoomsPartiesPresenter.class.getName(), params, 37, new HttpCallback());
    }

    public class HttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            // Only the party request shows the loading dialog; the available-rooms request runs
            // without one, though onError dismisses it for either.
            if (id == 8) {
                view.showLoadingDialog();
            }
        }

        @Override
        public void onAfter(int id) {
            if (id == 8) {
                view.dismissLoadingDialog();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            view.dismissLoadingDialog();
            view.showError(401, null, e);
        }

        @Override
        public void onResponse(String result, int id) {

            if (GsonUtil.isInvalidJson(result)) {
                view.showError(403, null, null);
                return;
            }
            switch (id){
                case 8:
                    CommonResponse<Room> response = new GsonResponseParser<Room>() {
                    }.parse(result);

                    if (isResponseSuccess(response.getStatus(), response.getMessage())) {
                        Log.e("God", "获取会议室方数" + result);
                        Room rooms = response.getData();
                    } else {
                        // On failure only a changed password is handled, by logging out; other
                        // failures show nothing.
                        if (isPasswordChanged(response.getStatus())) {
                            view.loginOut();
                        }
                    }
                    break;
                case 37:
                    CommonResponse<AvailableRoomsBean> availableRoomsBeanCommonResponse = new GsonResponseParser<AvailableRoomsBean>() {
                    }.parse(result);

                    if (isResponseSuccess(availableRoomsBeanCommonResponse.getStatus(), availableRoomsBeanCommonResponse.getMessage())) {
                        Log.e("God", "获取会议室方数" + result);
                        AvailableRoomsBean availableRoomsBean = availableRoomsBeanCommonResponse.getData();
                        ArrayList<AvailableRoomsBean.NumPartiesBean>  numParties = availableRoomsBean.getNumParties();
                        // An empty list leaves the view unchanged; otherwise the whole list is
                        // passed on. The first entry's num_counts must be an integer string, or
                        // Integer.valueOf throws NumberFormatException.
                        if (numParties.size()>0){
                            String num_partis = numParties.get(0).getNum_partis();
                            int num_conf = Integer.valueOf(numParties.get(0).getNum_counts());
                        if (num_conf > 0) {
                            num_partis = "(" + context.getString(R.string.available) + ")";
                        } else {
                            num_partis = "(" + context.getString(R.string.be_reserved) + ")";
                        }
                            view.setListView(availableRoomsBean.getNumParties());
                        }
                    } else {
                        if (isPasswordChanged(availableRoomsBeanCommonResponse.getStatus())) {
                            view.loginOut();
                        }
                    }
                    break;
                default:
                    break;
            }


        }
    }

}
