/*
 * Handles the SMS step of password recovery. sendSmsByPhone asks the server (id 58) to send a
 * reset_password code to a mobile number. checkSmsCodeByPhone (id 59) submits the typed code
 * together with the smsCodeId delivered by the send reply. The calls must run in that order,
 * because the check needs that id. Malformed replies show 403 and then 401; network errors show
 * 401.
 */
package cn.priridex.vcpro.module.login.presenter;

import android.util.Log;

import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.model.SMSInfoBean;
import cn.priridex.vcpro.module.common.BasePresenter;
import cn.priridex.vcpro.module.login.activity.RetrievePasswordVerificationCodeActivity;

import com.google.gson.Gson;
import com.bramezo.sdk.algo.MD5Tool;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * describe:验证码页面
 */

public class VerificationCodePresenter extends BasePresenter {


    private VerificationCodeView view;

    public VerificationCodePresenter(VerificationCodeView view) {
        this.view = view;
    }

    /**
     * 根据手机号码发送验证码
     */
    public void sendSmsByPhone(String phoneText, String countryCode) {

        Map<String, String> pamrms = new HashMap<>();
        long timeInMillis = System.currentTimeMillis();
        pamrms.put("mobile", phoneText);
        // bizType marks which flow the code belongs to, and this presenter always sends
        // reset_password.
        pamrms.put("bizType", "reset_password");
        pamrms.put("token", MD5Tool.getMD5(phoneText + "|TOKEN_SALT|" + timeInMillis));
        pamrms.put("timeStamp", timeInMillis + "");
        pamrms.put("countryCode", countryCode);
        Log.e("God", "pamrms值++++" + pamrms.toString());
        HttpConnectUtil.request(RetrievePasswordVerificationCodeActivity.class.getName(), pamrms, 58, new HttpCallback());
    }

    /**
     * 根据手机号码校验短信验证码
     */
    public void checkSmsCodeByPhone(String smsCodeId, String authCode) {

        Map<String, String> pamrms = new HashMap<>();
        long timeInMillis = System.currentTimeMillis();
        pamrms.put("smsCodeId", smsCodeId);
        pamrms.put("smsCode", authCode);
        // Unlike the send request, this token is signed with the typed code rather than the phone
        // number. It still uses this call's timestamp.
        pamrms.put("token", MD5Tool.getMD5(authCode + "|TOKEN_SALT|" + timeInMillis));
        pamrms.put("timeStamp", timeInMillis + "");
        pamrms.put("countryCode", "");
        Log.e("God", "pamrms值++++" + pamrms.keySet());
        HttpConnectUtil.request(RetrievePasswordVerificationCodeActivity.class.getName(), pamrms, 59, new HttpCallback());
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
                case 58://回调短信验证码
                    SMSInfoBean smsInfoBean = new Gson().fromJson(response, SMSInfoBean.class);
                    // A non-100 send reply does not call the view, so no smsCodeId reaches the
                    // screen.
                    if (smsInfoBean.getStatus() == 100) {
                        // Concatenation converts the returned id to its string form before handing
                        // it to the view.
                        view.sendSmsByPhone(smsInfoBean.getSmsCodeId() + "");
                    }
                    break;
                case 59://回调短信校验
                    SMSInfoBean bean = new Gson().fromJson(response, SMSInfoBean.class);
                    // Only status 100 means the code was accepted; any other status reports false.
                    if (bean.getStatus() == 100) {
                        view.checkSmsCodeByPhone(true);
                    } else {
                        view.checkSmsCodeByPhone(false);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            view.showError(401, null, e);
        }
    }
}
