/*
 * Sends a password change to the server's /appapi/changePassword endpoint and, on success, updates
 * the cached password. changePassword stores the new password in a field and sends it with the
 * hashed old password under request id 19. HttpCallback shows a loading dialog around the call,
 * and a successful reply runs savePassword before the view's success callback, so the field must
 * still hold the same value when the reply arrives. Failures reach the view as showError codes:
 * 401 for transport errors, 403 for invalid JSON and 402 with a message for a rejected change.
 */
package cn.priridex.vcpro.module.setting.presenter;

import butterknife.BindString;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.User;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.bramezo.sdk.algo.MD5Tool;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * desc: 修改密码类
 */
public class ChangePasswordPresenter extends BasePresenter {

    private ChangPasswordView view;
    /**
     * Filled from the string resource by ChangePasswordPresenter_ViewBinding, not by this class.
     */
    @BindString(R.string.setting_reedit_password)
    String reEditPassword;
    /**
     * Kept between the request and its reply so savePassword can hash it once the server accepts
     * the change; a second changePassword call before the first reply overwrites it.
     */
    private String newPassword;

    public ChangePasswordPresenter(ChangPasswordView view) {
        this.view = view;
    }

    public void changePassword(String oldPassword,String newPassword){
        this.newPassword=newPassword;
        serverChangeUserName(oldPassword, newPassword);
    }

    /**
     * Shows the view's getRequest_modify_password_sure_false message as a 402 error; no request is
     * sent.
     */
    public void showSureFales() {
        view.showError(402, view.getRequest_modify_password_sure_false(), null);
    }

    /**
     * 修改成功就存储最新的密码
     */
    private void savePassword() {
        // Stores the MD5 of the new password, not the plain text, using the same MD5Tool that
        // hashes the old password in the request.
        UserCache.getInstance().setLoginPassword(MD5Tool.getMD5(newPassword));
    }

    /**
     * 服务端请求修改密码
     *
     * @param oldPassword
     * @param nPassword
     */
    private void serverChangeUserName(String oldPassword, String nPassword) {
        // Starts from the map returned by getRequestBasicInfo and adds the two password fields.
        Map<String, String> params = getRequestBasicInfo();
        // The old password is sent as its MD5, while the new one is sent as given.
        params.put("oldPassword", MD5Tool.getMD5(oldPassword));
        params.put("newPassword", nPassword);

        serverRequest(params, 19);
    }

    /**
     * 通过OKHttp拿到服务端数据
     *
     * @param params
     * @param requestId
     */
    private void serverRequest(Map<String, String> params, int requestId) {
        // Only id 19 is handled; any other id sends nothing.
        if (requestId == 19) {
            OkHttpUtils
                    .post()
                    .url(UserCache.getInstance().getBaseUrl()+"/appapi/changePassword")
                    .params(params)
                    .id(requestId)
                    .build()
                    .execute(new HttpCallback());
        }
    }

    /**
     * OKHttp的回调
     */
    public class HttpCallback extends StringCallback {

        @Override
        public void onBefore(Request request, int id) {
            if (id == 19) {
                view.showLoadingDialog();
            }
        }

        @Override
        public void onAfter(int id) {
            if (id == 19) {
                view.dismissLoadingDialog();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // The dialog is dismissed here as well as in onAfter, so it closes on failure.
            view.dismissLoadingDialog();

            view.showError(401, null, e);
        }

        @Override
        public void onResponse(String response, int id) {
            if (GsonUtil.isInvalidJson(response)) {
                view.showError(403, null, null);
                return;
            }
            if (id == 19) {
                CommonResponse<User> commonResponse = new GsonResponseParser<User>() {
                }.parse(response);
                if (isResponseSuccess(commonResponse.getStatus(), commonResponse.getMessage())) {

                    // The cache is updated before the view is told, so the success screen runs
                    // with the new password already stored.
                    savePassword();
                    view.showChangePasswordSuccess();
                } else {
                    // Every server rejection gets the same message; the actual status and server
                    // message go only to the log.
                    view.showError(402, view.getRequest_modify_password_error(), null);
                    LogutilGeorge.logi(ChangePasswordPresenter.class.toString(), "修改密码失败错误信息：" + commonResponse.getStatus() + ":" + commonResponse.getMessage());

                }
            }
        }
    }
}
