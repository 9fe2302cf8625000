/*
 * Drives the SMS steps of binding a phone number to the account. sendSmsByPhone asks the server to
 * text a code (id 58), checkSmsCodeByPhone checks the typed code against the smsCodeId from that
 * step (id 59), and bindMobile attaches the number to the logged-in account (id 611). Each request
 * carries an MD5 token built over a value and the millisecond timestamp sent with it, and one
 * HttpCallback routes each reply by id to the matching view method. Nothing here enforces the
 * order of the steps.
 */
package cn.priridex.vcpro.module.setting.presenter;

import android.util.Log;

import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.model.SMSInfoBean;
import cn.priridex.vcpro.module.common.BasePresenter;
import cn.priridex.vcpro.module.setting.activity.ChangeMobileVerificationCodeActivity;

import com.google.gson.Gson;
import com.bramezo.sdk.algo.MD5Tool;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Describe:修改手机验证码的Presenter
 */

public class ChangeMobileVerificationCodePresenter extends BasePresenter {
    private ChangeMobileVerificationCodeView view;

    public ChangeMobileVerificationCodePresenter(ChangeMobileVerificationCodeView view) {
        this.view = view;
    }

    /**
     * 给指定的手机号发送验证码
     *
     * @param mobile
     */
    public void sendSmsByPhone(String mobile, String countryCode) {
        Map<String, String> params = new HashMap<>();
        long currentTimeMillis = System.currentTimeMillis();
        params.put("mobile", mobile);
        params.put("bizType", "mobile_binding");
        // Same token scheme as the number lookup in ChangeMobilePresenter: MD5 of the mobile
        // number, a fixed middle segment and the timestamp sent alongside.
        params.put("token", MD5Tool.getMD5(mobile + "|TOKEN_SALT_PLACEHOLDER|" + currentTimeMillis));
        params.put("timeStamp", currentTimeMillis + "");
        params.put("countryCode", countryCode);
        Log.e("God", "pamrms值++++" + params.toString());
        HttpConnectUtil.request(ChangeMobileVerificationCodeActivity.class.getName(), params, 58, new HttpCallback());
    }

    /**
     * 验证验证码是否正确
     *
     * @param smsCodeId
     * @param smsCode
     */
    public void checkSmsCodeByPhone(String smsCodeId, String smsCode) {
        Map<String, String> params = new HashMap<>();
        long currentTimeMillis = System.currentTimeMillis();
        params.put("smsCodeId", smsCodeId);
        params.put("smsCode", smsCode);
        // Here the token hashes the typed smsCode rather than a phone number, and countryCode is
        // sent as an empty string.
        params.put("token", MD5Tool.getMD5(smsCode + "|TOKEN_SALT_PLACEHOLDER|" + currentTimeMillis));
        params.put("timeStamp", currentTimeMillis + "");
        params.put("countryCode", "");
        Log.e("God", "pamrms值++++" + params.toString());
        HttpConnectUtil.request(ChangeMobileVerificationCodeActivity.class.getName(), params, 59, new HttpCallback());
    }

    /**
     * 绑定或者修改当前绑定账号的手机号
     * @param mobile
     */
    public void bindMobile(String mobile, String countryCode){
        Map<String, String> params = new HashMap<>();
        long currentTimeMillis = System.currentTimeMillis();
        params.put("mobile", mobile);
        params.put("countryCode", countryCode);
        params.put("loginName", UserCache.getInstance().getLoginName());
        // Unlike the other two requests, this token hashes the cached login name, the cached login
        // password value and the timestamp joined by '|', so the request relies on UserCache
        // holding the current credentials.
        params.put("token", MD5Tool.getMD5(UserCache.getInstance().getLoginName() + "|" + UserCache.getInstance().getLoginPassword() + "|" + currentTimeMillis));
        params.put("timeStamp", currentTimeMillis + "");
        Log.e("God", "pamrms值++++" + params.toString());
        // 611 is the id the callback matches for the bind reply.
        HttpConnectUtil.request(ChangeMobileVerificationCodeActivity.class.getName(), params,611, new HttpCallback());
    }

    /**
     * 短信验证回调
     */
    public class HttpCallback extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            view.showError(401, null, e);
        }

        @Override
        public void onResponse(String response, int id) {
            Log.e(TAG, response);
            if (GsonUtil.isInvalidJson(response)) {
                // As in ChangeMobilePresenter, a bad reply reaches the view as a 403 followed by a
                // 401 from onError.
                view.showError(403, null, null);
                onError(null, null, id);
                return;
            }
            if (id == 58) {
                Gson gson = new Gson();
                SMSInfoBean smsInfoBean = gson.fromJson(response, SMSInfoBean.class);
                if (smsInfoBean.getStatus() == 100) {
                    // The numeric smsCodeId is passed to the view as a String; a status other than
                    // 100 makes no view call, so a failed send gives the screen no signal.
                    view.sendSmsByPhone(smsInfoBean.getSmsCodeId()+"");
                }

            } else if (id == 59) {
                Gson gson = new Gson();
                SMSInfoBean smsInfoBean = gson.fromJson(response, SMSInfoBean.class);
                if (smsInfoBean.getStatus() == 100) {
                    view.checkSmsCodeByPhone(true);
                } else {
                    view.checkSmsCodeByPhone(false);
                }
            }else if (id == 611) {
                // Bind replies are parsed with the same SMSInfoBean class, and only the status is
                // read.
                Gson gson = new Gson();
                SMSInfoBean smsInfoBean = gson.fromJson(response, SMSInfoBean.class);
                if (smsInfoBean.getStatus() == 100) {
                    view.bindMobile(true);
                } else {
                    view.bindMobile(false);
                }
            }

        }
    }
}
