/*
 * Checks a new password typed twice and, if it passes, posts it with the mobile number and country
 * code through HttpConnectUtil under request id 60. The nested callback turns the JSON reply into
 * a true or false result on ResetPasswordView. checkPassword reports only the first rule that
 * fails, as showError code 402, and stops there. Any non-JSON reply or network error ends in
 * resetPassword(false).
 */
package cn.priridex.vcpro.module.login.presenter;

import android.util.Log;

import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.model.CountryCodeBean;
import cn.priridex.vcpro.module.common.BasePresenter;
import cn.priridex.vcpro.module.login.activity.ResetPasswordActivity;

import com.google.gson.Gson;
import com.bramezo.sdk.algo.MD5Tool;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ResetPasswordPresenter extends BasePresenter {


    private ResetPasswordView view;

    public ResetPasswordPresenter(ResetPasswordView view) {
        this.view = view;
    }

    /**
     * 输入密码字段验证
     */
    public void checkPassword(String phoneText, String countryCode, String password, String confirmPassword) {

        // The rules run in a fixed order: empty, then mismatch, then length, then character mix.
        // So a blank password is reported as empty even though it would also fail the other
        // checks.
        if (password.isEmpty()) {
            view.showError(402, view.getRequest_modify_password_empty(), null);
            return;
        }

        if (!password.equals(confirmPassword)) {
            view.showError(402, view.getRequest_modify_password_sure_false(), null);
            return;
        }

        // Anything under 8 characters stops here; for example "Ab1!" has 4 characters and is
        // rejected before the pattern check.
        if (password.length() < 8) {
            view.showError(402, view.getRequest_modify_password_wrong_length(), null);
            return;
        }

        // Each lookahead rejects a password made only of one narrow mix. "abcd1234" fails as
        // digits plus lowercase, "ABCD1234" as digits plus uppercase, and "abcd!!!!" as lowercase
        // plus symbols. "Abcd1234" passes because it fits none of the excluded sets.
        if (!password.matches("^(?![0-9a-z]+$)(?![0-9A-Z]+$)(?![0-9\\W]+$)(?![a-z\\W]+$)(?![a-zA-Z]+$)(?![A-Z\\W]+$)[a-zA-Z0-9\\W_]+$")) {
            view.showError(402, view.getRequest_modify_password_wrong(), null);
            return;
        }
        resetPassword(phoneText, countryCode, password);
    }

    /**
     * 根据手机号码重置密码
     */
    public void resetPassword(String mobile, String countryCode, String password) {

        // The token is an MD5 of the mobile number, the fixed separator literal and the same
        // millisecond value sent as timeStamp. Both must come from this single clock reading.
        Map<String, String> pamrms = new HashMap<>();
        long timeInMillis = System.currentTimeMillis();
        pamrms.put("mobile", mobile);
        pamrms.put("loginPass", password);
        pamrms.put("token", MD5Tool.getMD5(mobile + "|TOKEN_SALT|" + timeInMillis));
        pamrms.put("timeStamp", timeInMillis + "");
        pamrms.put("countryCode", countryCode);
        Log.e("God", "pamrms值++++" + pamrms.keySet());
        // Id 60 is what routes the reply to the matching case in HttpCallback.onResponse.
        HttpConnectUtil.request(ResetPasswordActivity.class.getName(), pamrms, 60, new ResetPasswordPresenter.HttpCallback());
    }

    /**
     * This is an inner, non-static class so it can reach the enclosing presenter's view.
     */
    public class HttpCallback extends StringCallback {

        @Override
        public void onResponse(String response, int id) {
            Log.e(TAG, response);
            // A malformed reply first shows error 403, then reuses onError so the screen also
            // receives resetPassword(false).
            if (GsonUtil.isInvalidJson(response)) {
                view.showError(403, null, null);
                onError(null, null, id);
                return;
            }
            switch (id) {
                case 60://回调修改密码
                    CountryCodeBean countryCodeBean = new Gson().fromJson(response, CountryCodeBean.class);
                    // Only status 100 counts as success; every other status reports false.
                    if (countryCodeBean.getStatus() == 100) {
                        view.resetPassword(true);
                    } else {
                        view.resetPassword(false);
                    }

                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            view.resetPassword(false);
        }
    }
}
