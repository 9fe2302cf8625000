/*
 * Sends two signed requests through HttpConnectUtil, tagged with this class name and told apart by
 * request code, and routes every reply through one HttpCallback back to the view. Both requests
 * add the login name, a token built from the caller's timeStamp, that timeStamp and the meeting
 * number to the basic request info, and inviting also sends the chosen rooms. The callback shows
 * the loading dialog before each request and hides it after. It then parses the body by request
 * code and calls the view's success, log-out or failure method.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.common.util.TempUtil;
import cn.priridex.vcpro.model.BvRoomsByConfNo;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Request codes: 33 loads the bvrooms that can be invited to a meeting, 32 invites the chosen ones.
 */
public class SelectWebinarMeetingPresenter extends BasePresenter {
    private SelectWebinarMeetingView view;

    public SelectWebinarMeetingPresenter(SelectWebinarMeetingView view) {
        this.view = view;
    }

    /**
     * @param confNo 会议号，获取可以邀请的 bvroom
     */
    public void getBVRoomsByConNo(String confNo, String timeStamp) {
        Map<String, String> params = getRequestBasicInfo();
        params.put("loginName", UserCache.getInstance().getLoginName());
        // The token is built from the same timeStamp that is sent in the next parameter.
        params.put("token", getToken(timeStamp));
        params.put("timeStamp", timeStamp);
        params.put("confNo", confNo);
        HttpConnectUtil.request(SelectWebinarMeetingPresenter.class.getName(), params, 33, new HttpCallback());
    }

    /**
     * @param bvRooms JSON array of {"code", "autoCall"}, one per chosen bvroom
     */
    public void inviteBvRooms(String confNo, String bvRooms, String timeStamp) {
        Map<String, String> params = getRequestBasicInfo();
        params.put("loginName", UserCache.getInstance().getLoginName());
        params.put("token", getToken(timeStamp));
        params.put("timeStamp", timeStamp);
        params.put("confNo", confNo);
        params.put("bvRooms", bvRooms);
        HttpConnectUtil.request(SelectWebinarMeetingPresenter.class.getName(), params, 32, new HttpCallback());
    }

    public class HttpCallback extends StringCallback {

        @Override
        public void onBefore(Request request, int requestCode) {
            view.showLoadingDialog();
        }

        @Override
        public void onAfter(int requestCode) {
            view.dismissLoadingDialog();
        }

        @Override
        public void onError(Call call, Exception exception, int requestCode) {
            view.dismissLoadingDialog();
            // 401 is the code that BaseActivity.showError's comment gives for a failed request,
            // which it answers with the network dialog.
            view.showError(401, null, exception);
        }

        @Override
        public void onResponse(String response, int requestCode) {
            // A body that is not valid JSON stops here with code 403 and no message, which
            // BaseActivity shows as its general error toast.
            if (GsonUtil.isInvalidJson(response)) {
                view.showError(403, null, null);
                return;
            }
            // The cleanup runs only after the validity check and before either parse.
            response = TempUtil.replaceStrangeStrings(response);
            // Any other request code matches no case, and its reply is dropped.
            switch (requestCode) {
                case 33: {
                    // The empty braces make an anonymous subclass, so its generic superclass keeps
                    // the full type argument readable at runtime for the parser.
                    CommonResponse<List<BvRoomsByConfNo>> commonResponse = new GsonResponseParser<List<BvRoomsByConfNo>>() {
                    }.parse(response);
                    if (isResponseCodeSuccess(commonResponse.getStatus())) {
                        view.showWebinarMeeting(commonResponse.getData());
                    } else if (isPasswordChanged(commonResponse.getStatus())) {
                        view.loginOut();
                    } else {
                        view.showError(403, commonResponse.getMessage(), null);
                    }
                }
                break;
                // Request 32 reports only success or failure; the server's message is not shown.
                case 32: {
                    CommonResponse<String> commonResponse = new GsonResponseParser<String>() {
                    }.parse(response);
                    if (isResponseCodeSuccess(commonResponse.getStatus())) {
                        view.showSuccessDialog();
                    } else if (isPasswordChanged(commonResponse.getStatus())) {
                        view.loginOut();
                    } else {
                        view.showFailDialog();
                    }
                }
                break;
            }
        }
    }
}
