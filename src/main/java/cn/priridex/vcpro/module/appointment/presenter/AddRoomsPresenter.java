/*
 * Lists selectable room sizes (party counts) and sends an add-room request, reporting each outcome
 * through AddRoomsView. Each request passes a numeric id to HttpConnectUtil.request, and
 * HttpCallback switches on that id to show and dismiss the loading dialog and to pick how the
 * reply is parsed. Id 7 is the add request from serverAddrooms. An id 8 reply carries a Room whose
 * party counts refill the list via getRoomParties, which gentRoomsParties instead feeds with a
 * fixed list.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import android.util.Log;

import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.Room;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class AddRoomsPresenter extends BasePresenter {
    private AddRoomsView view;

    public AddRoomsPresenter(AddRoomsView view) {
        this.view = view;
    }


    /**
     * Ids other than 7 and 8 get no loading dialog and no parsing branch.
     */
    public class HttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            switch (id) {
                case 8:
                    view.showLoadingDialog();
                    break;
                case 7:
                    view.showLoadingDialog();
                    break;
            }
        }

        @Override
        public void onAfter(int id) {
            switch (id) {
                case 8:
                    view.dismissLoadingDialog();
                    break;
                case 7:
                    view.dismissLoadingDialog();
                    break;
            }
        }

        /**
         * Runs for any id, dismissing the dialog and reporting code 401 with the exception,
         * whichever request failed.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            view.dismissLoadingDialog();
            view.showError(401, null, e);
        }

        @Override
        public void onResponse(String response, int id) {
            Log.e("God", "RESPONSE_ERROR_EMPTY:"+response);
            // Unparseable text is reported as code 403 and returns before any id branch runs.
            if(GsonUtil.isInvalidJson(response)){
                view.showError(403, null, null);
                return;
            }
            switch (id) {
                case 8:
                    // The empty anonymous subclass keeps Room as its superclass type argument,
                    // which a plain instance would lose to erasure.
                    CommonResponse<Room> getrooms = new GsonResponseParser<Room>() {
                    }.parse(response);
                    if (isResponseSuccess(getrooms.getStatus(), getrooms.getMessage())) {
                        Log.e("God", "获取会议室方数"+response);
                        Room room = getrooms.getData();
                        getRoomParties(room.getNumParties());
                    } else {
                        // A failed id 8 reply logs out only on a password change; any other
                        // failure leaves the view untouched.
                        if (isPasswordChanged(getrooms.getStatus())) {
                            view.loginOut();
                            return;
                        }
                    }
                    break;
                case 7:
                    CommonResponse<Object> addrooms = new GsonResponseParser<Object>() {
                    }.parse(response);
                    if (isResponseSuccess(addrooms.getStatus(), addrooms.getMessage())) {
                        Log.e("God", "回调"+response);
                        view.addRoomsSuccess();
                    } else {
                        if (isPasswordChanged(addrooms.getStatus())) {
                            view.loginOut();
                            return;
                        }
                        // Unlike id 8, any other failure of the add request is reported through
                        // addRoomsError.
                        view.addRoomsError();
                    }
                    break;
            }
        }
    }

    /**
     * 获取会议室方数
     */
    public void gentRoomsParties() {
        String[] rooms = new String[]{"10", "25", "50", "100", "200", "500"};
        getRoomParties(rooms);
    }

    /**
     * 添加会议室
     */
    public void serverAddrooms() {
        Map<String, String> params = getRequestBasicInfo();
        params.put("roomParties", view.getRoomParties());
        HttpConnectUtil.request(AddRoomsPresenter.class.getName(), params, 7, new HttpCallback());
    }

    /**
     * 获取会议室方数
     */
    public void getRoomParties(String[] rooms) {
        // Copies the sizes in the same order; an empty array yields an empty list, and a null
        // array throws NullPointerException in the loop.
        List<String> roomsArrays = new ArrayList<>();
        for (String roomParties : rooms) {
            roomsArrays.add(roomParties);
        }
        view.setListView(roomsArrays);
    }


}
