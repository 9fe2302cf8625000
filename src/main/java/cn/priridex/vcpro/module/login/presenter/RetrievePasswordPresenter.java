/*
 * Drives the forgotten-password screen with two requests sent through HttpConnectUtil.
 * getAllCountryCode sends an empty parameter map under id 65. getBindUserByMobile sends the mobile
 * number, country code and a timestamped MD5 token under id 57. One shared callback dispatches on
 * the id: a status-100 country reply hands its data list to the view, and the bind reply becomes
 * isBindPhone true or false. Malformed replies show 403 and then 401; network errors show 401.
 */
package cn.priridex.vcpro.module.login.presenter;

import android.util.Log;

import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.model.BindPhonInfoBean;
import cn.priridex.vcpro.model.CountryCodeBean;
import cn.priridex.vcpro.module.common.BasePresenter;
import cn.priridex.vcpro.module.login.activity.RetrievePasswordActivity;

import com.google.gson.Gson;
import com.bramezo.sdk.algo.MD5Tool;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * describe:忘记密码
 */

public class RetrievePasswordPresenter extends BasePresenter {


    private RetrievePasswordView view;

    public RetrievePasswordPresenter(RetrievePasswordView view) {
        this.view = view;
    }

    /**
     * 获取所有国家编码
     */
    public void getAllCountryCode() {

        // No parameters are needed; the request id alone selects the country-code call.
        Map<String, String> pamrms = new HashMap<>();
        Log.e("God", "pamrms值++++" + pamrms.toString());
        HttpConnectUtil.request(RetrievePasswordActivity.class.getName(), pamrms, 65, new HttpCallback());
    }

    public void getBindUserByMobile(String mobile, String countryCode) {

        Map<String, String> pamrms = new HashMap<>();
        long timeInMillis = System.currentTimeMillis();
        pamrms.put("mobile", mobile);
        // The token is signed the same way as in the reset request: MD5 of the mobile number, the
        // separator literal and this call's timestamp.
        pamrms.put("token", MD5Tool.getMD5(mobile + "|TOKEN_SALT|" + timeInMillis));
        pamrms.put("timeStamp", timeInMillis + "");
        pamrms.put("countryCode", countryCode);
        Log.e("God", "pamrms值++++" + pamrms.toString());
        HttpConnectUtil.request(RetrievePasswordActivity.class.getName(), pamrms, 57, new HttpCallback());
    }

    public class HttpCallback extends StringCallback {

        @Override
        public void onResponse(String response, int id) {
            Log.e(TAG, response);
            if (GsonUtil.isInvalidJson(response)) {
                view.showError(403, null, null);
                onError(null, null, id);
                return;
            }
            switch (id) {
                case 65://获取所有国家编码
                    CountryCodeBean countryCodeBean = new Gson().fromJson(response, CountryCodeBean.class);
                    // If the status is not 100 the view is not called at all, so the country list
                    // stays as it was.
                    if (countryCodeBean.getStatus() == 100) {
                        view.getAllCountryCode(countryCodeBean.getData());
                    }
                    break;
                case 57://回调手机号码是否绑定
                    BindPhonInfoBean bindPhonInfoBean = new Gson().fromJson(response, BindPhonInfoBean.class);
                    // Any status other than 100 is reported as not bound.
                    if (bindPhonInfoBean.getStatus() == 100) {
                        view.isBindPhone(true);
                    } else {
                        view.isBindPhone(false);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // e is null when this is reached from the malformed-JSON path in onResponse.
            view.showError(401, null, e);
        }
    }
}
