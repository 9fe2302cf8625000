/*
 * Updates the account's login name and, optionally, its nickname and email on the server, then
 * copies the accepted values into UserCache. serverChangeUserName stores the nickname and email in
 * fields, builds a timestamped request signed with a token and sends it as id 70. HttpCallback
 * reads those same fields when the reply arrives, so they must not change in between. The callback
 * wraps ids 14 and 70 in a loading dialog and handles both the same way: success updates the cache
 * and tells the view, a password-changed status logs out, and any other status goes to the view's
 * error method.
 */
package cn.priridex.vcpro.module.setting.presenter;

import android.text.TextUtils;

import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.User;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Desc: 修改用户名
 */
public class ChangeUserNamePresenter extends BasePresenter {
    private ChangUserNameView view;
    /**
     * Read back in onResponse, so the value cached on success is whichever one was last set, by
     * serverChangeUserName or by setNickName.
     */
    private String mNickName;
    private String mEmail;
    private String mPhone;

    public ChangeUserNamePresenter(ChangUserNameView view) {
        this.view = view;
    }

    public void serverChangeUserName(String loginName, String nickName,
                                     String changeLoginName,String userEmail) {
        this.mNickName=nickName;
        this.mEmail=userEmail;

        long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> params = getRequestBasicInfo();
        params.put("loginName", loginName);//用户登陆名
        // getToken is given the same timestamp string that goes into timeStamp, so both come from
        // the single currentTimeMillis read above.
        params.put("token",getToken(currentTimeMillis+ ""));
        params.put("timeStamp", currentTimeMillis + "");//当前毫秒数
        // newloginName is always sent, even when empty; nickName and email are added only when
        // non-empty.
        params.put("newloginName",changeLoginName);
        if (!TextUtils.isEmpty(mNickName)){
            params.put("nickName", mNickName);
        }
        if (!TextUtils.isEmpty(mEmail)){
            params.put("email", mEmail);
        }
        HttpConnectUtil.request(ChangeUserNamePresenter.class.getName(), params, 70, new HttpCallback());
    }

    /**
     * OKHttp的回调
     */
    public class HttpCallback extends StringCallback {

        @Override
        public void onBefore(Request request, int id) {
            // The loading dialog is shown for ids 14 and 70 only.
            if (id == 14 || id == 70) {
                view.showLoadingDialog();
            }
        }

        @Override
        public void onAfter(int id) {
            if (id == 14 || id == 70) {
                view.dismissLoadingDialog();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // The dialog is also dismissed here, so a failed request closes it even before onAfter
            // runs.
            view.dismissLoadingDialog();

            view.showError(401, null, e);
        }

        @Override
        public void onResponse(String response, int id) {
            if (GsonUtil.isInvalidJson(response)) {
                // Invalid JSON reports 403 and skips the cache update.
                view.showError(403, null, null);
                return;
            }
            if (id == 14) {
                CommonResponse<User> commonResponse = new GsonResponseParser<User>() {
                }.parse(response);
                if (isResponseSuccess(commonResponse.getStatus(), commonResponse.getMessage())) {
                    // Empty values were not sent, so they are not written to the cache either, and
                    // the old email or nickname stays in place.
                    if (!TextUtils.isEmpty(mEmail)) {
                        UserCache.getInstance().setUserEmail(mEmail);
                    }
                    if (!TextUtils.isEmpty(mNickName)) {
                        UserCache.getInstance().setNickName(mNickName);
                    }
                    view.showChangeNameSuccess();
                } else {
                    // A password-changed status ends the session instead of showing an error.
                    if (isPasswordChanged(commonResponse.getStatus())) {
                        view.loginOut();
                    } else {
                        view.getRequest_modify_userinfo_error(commonResponse.getStatus());
                    }
                }
            } else if (id == 70) {

                CommonResponse<User> commonResponse = new GsonResponseParser<User>() {
                }.parse(response);
                if (isResponseSuccess(commonResponse.getStatus(), commonResponse.getMessage())) {
                    if (!TextUtils.isEmpty(mEmail)) {
                        UserCache.getInstance().setUserEmail(mEmail);
                    }
                    if (!TextUtils.isEmpty(mNickName)) {
                        UserCache.getInstance().setNickName(mNickName);
                    }
                    view.showChangeNameSuccess();
                } else {
                    if (isPasswordChanged(commonResponse.getStatus())) {
                        view.loginOut();
                    } else {
                        view.getRequest_modify_userinfo_error(commonResponse.getStatus());
                    }
                }
            }
        }
    }
    public String getNickName() {
        return mNickName;
    }

    /**
     * Changing this after a request is sent changes the nickname that the pending reply writes to
     * the cache.
     */
    public void setNickName(String NickName) {
        this.mNickName = NickName;
    }
}
