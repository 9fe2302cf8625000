/*
 * Loads and removes the rooms linked to a webinar conference and passes the results to a
 * CompileWebinarMeetingView. Each request adds loginName, a token made from the caller's
 * timestamp, that timestamp and confNo to the basic info, then sends under its own code. Code 33
 * is for selectable rooms, 34 for rooms already invited and 35 for deletion. The shared
 * HttpCallback shows the loading dialog before every request and hides it afterwards, then parses
 * the reply by code and calls the matching view method.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import android.util.Log;

import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.common.util.TempUtil;
import cn.priridex.vcpro.model.BvRoomsByConfNo;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.InviteBvroomsBean;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class CompileBvRoomsPresenter extends BasePresenter {
    private CompileWebinarMeetingView view;
    public CompileBvRoomsPresenter(CompileWebinarMeetingView view) {

        this.view=view;
    }

    /**
     *
     * @param confNo 获取可以选择的 webinar bvroom
     */
    public void getBVRoomsByConNo(String confNo,String timeStamp){
        Map<String,String> params = getRequestBasicInfo();
        params.put("loginName", UserCache.getInstance().getLoginName());
        params.put("token", getToken(timeStamp));
        params.put("timeStamp", timeStamp);
        params.put("confNo",confNo);
        HttpConnectUtil.request(CompileBvRoomsPresenter.class.getName(), params, 33, new HttpCallback());


    }

    /**
     *
     * @param confNo 删除webinar Bvroom
     */

    public void deleteBvrooms(String confNo, String timeStamp, String registrationCodes) {
        Map<String,String> params = getRequestBasicInfo();
        params.put("loginName", UserCache.getInstance().getLoginName());
        params.put("token", getToken(timeStamp));
        params.put("timeStamp", timeStamp);
        params.put("confNo",confNo);
        params.put("registrationcodes",registrationCodes);
        HttpConnectUtil.request(CompileBvRoomsPresenter.class.getName(), params, 35, new HttpCallback());


    }

    /**
     * 获取会议关联的Bvrooms
     * @param confNo
     * @param timeStamp
     */

    public void getInvitedBvRooms(String confNo, String timeStamp) {
        Map<String,String> params = getRequestBasicInfo();
        params.put("loginName", UserCache.getInstance().getLoginName());
        params.put("token", getToken(timeStamp));
        params.put("timeStamp", timeStamp);
        params.put("confNo",confNo);
        HttpConnectUtil.request(CompileBvRoomsPresenter.class.getName(), params, 34, new HttpCallback());

    }

    public class HttpCallback extends StringCallback {

        /**
         * The dialog is shown and hidden for every request code, not only for one.
         */
        @Override
        public void onAfter(int requestCode) {
            super.onAfter(requestCode);
            view.dismissLoadingDialog();
        }

        @Override
        public void onBefore(Request request, int requestCode) {
            super.onBefore(request, requestCode);
            view.showLoadingDialog();
        }

        @Override
        public void onError(Call call, Exception exception, int requestCode) {

            // A failure hides the dialog and shows an error.
            view.dismissLoadingDialog();
            view.showError(401, null, exception);
        }

        @Override
        public void onResponse(String response, int requestCode) {
            if (GsonUtil.isInvalidJson(response)) {
                view.showError(403, null, null);
                return;
            }
            switch (requestCode) {
                case 33: {

                    // The reply text is cleaned with TempUtil.replaceStrangeStrings before it is
                    // parsed into a list of BvRoomsByConfNo.
                    response = TempUtil.replaceStrangeStrings(response);
                    CommonResponse<List<BvRoomsByConfNo>> commonResponse = new GsonResponseParser<List<BvRoomsByConfNo>>() {
                    }.parse(response);

                    // A success with null data makes no view call, so the view keeps whatever it
                    // showed before.
                    if (isResponseCodeSuccess(commonResponse.getStatus())) {
                        Log.e("God", "根据会议号获取可预约的BvRooms会议室资源" + response);
                        if (commonResponse.getData() != null) {
                            List<BvRoomsByConfNo> bvRooms = commonResponse.getData();

                            view.getBVRoomsByConfNo(bvRooms);

                        }
                    } else {
                        // On failure, a password change logs the user out; any other status shows
                        // the server message as a 403 error.
                        if (isPasswordChanged(commonResponse.getStatus())) {
                            view.loginOut();
                            return;
                        }else {
                            view.showError(403,commonResponse.getMessage(),null);
                            return;
                        }

                    }
                }
                break;
                case 35:{

                    response = TempUtil.replaceStrangeStrings(response);
                    CommonResponse<String> commonResponse = new GsonResponseParser<String>() {
                    }.parse(response);

                    // Only success is handled; on a failed delete the view sees nothing but the
                    // dialog being hidden in onAfter.
                    if (isResponseCodeSuccess(commonResponse.getStatus())) {
                        view.deleteWebinar();

                    }
                }break;
                case 34:{


                    response = TempUtil.replaceStrangeStrings(response);
                    CommonResponse<List<InviteBvroomsBean>> commonResponse = new GsonResponseParser<List<InviteBvroomsBean>>() {
                    }.parse(response);

                    // As in case 33, a success with null data leaves the view unchanged.
                    if (isResponseCodeSuccess(commonResponse.getStatus())) {
                        Log.e("God", "获取全部已邀请BVROOMS"+response);
                        if (commonResponse.getData() != null) {
                            List<InviteBvroomsBean> bvRooms = commonResponse.getData();
                            view.showWebinarMeeting(bvRooms);
                        }
                    } else {
                        // As in case 33, a password change logs the user out.
                        if (isPasswordChanged(commonResponse.getStatus())) {
                            view.loginOut();
                            return;
                        }
                        view.showError(403,commonResponse.getMessage(),null);

                    }
                }
                break;

            }

        }
    }
}
