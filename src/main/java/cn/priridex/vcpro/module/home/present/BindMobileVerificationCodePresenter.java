/*
 * Sends the three requests of the mobile-binding flow, sending an SMS code, checking it and
 * binding the number, and turns each reply into a call on the view. Each method builds a parameter
 * map with a millisecond timestamp and an MD5 token made from that same timestamp. It passes a
 * numeric request type (58, 59 or 611) to HttpConnectUtil with a new shared callback. The callback
 * switches on that type to parse the reply, treating status 100 as success.
 */
package cn.priridex.vcpro.module.home.present;

import android.util.Log;

import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.model.SMSInfoBean;
import cn.priridex.vcpro.module.common.BasePresenter;
import cn.priridex.vcpro.module.home.activity.BindMobileVerificationCodeActivity;

import com.google.gson.Gson;
import com.bramezo.sdk.algo.MD5Tool;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class BindMobileVerificationCodePresenter extends BasePresenter {
    private BindMobileVerificationCodeView view;

    public BindMobileVerificationCodePresenter(BindMobileVerificationCodeView view) {
        this.view = view;
    }

    public void sendSmsByPhone(String phone, String countryCode)
    {
        Map<String, String> param = new HashMap<>();
        // The same now value goes into the token and into timeStamp, so both must come from this
        // one clock reading.
        long now = System.currentTimeMillis();
        param.put("mobile", phone);
        param.put("bizType","mobile_binding");
        // The token is MD5 of the phone, a fixed constant and the time, joined by vertical bars;
        // changing any part or the separator changes the token.
        param.put("token", MD5Tool.getMD5(phone+"|SMS_TOKEN_SECRET|"+now));
        param.put("timeStamp", now + ""); //请求时间戳
        param.put("countryCode", countryCode);
        Log.e("God","pamrms值++++"+param.toString());
        HttpConnectUtil.request(BindMobileVerificationCodeActivity.class.getName(), param, 58, new HttpCallback());
    }

    public void checkSmsCodeByPhone(String verificatioCodeid,String verificatiocode)
    {
        Map<String, String> param = new HashMap<>();
        long now = System.currentTimeMillis();
        param.put("smsCodeId",verificatioCodeid);
        param.put("smsCode",verificatiocode);
        // Here the token is built from the entered code, not from the code id, and the country
        // code is sent empty.
        param.put("token", MD5Tool.getMD5(verificatiocode+"|SMS_TOKEN_SECRET|"+now));
        param.put("timeStamp", now + ""); //请求时间戳
        param.put("countryCode", "");
        Log.e("God","pamrms值++++"+param.toString());
        HttpConnectUtil.request(BindMobileVerificationCodeActivity.class.getName(), param, 59, new HttpCallback());
    }


    /**
     * 绑定手机号
     * @param number
     * @param loginName
     */
    public void bindMobile(String number,String countryCode,String loginName,String TOKEN_KEY)
    {
        Map<String, String> param = new HashMap<>();
        long now = System.currentTimeMillis();
        param.put("mobile",number);
        param.put("loginName",loginName);
        // Unlike the SMS requests, this token uses the caller's loginName and key in place of the
        // fixed constant.
        param.put("token", MD5Tool.getMD5(loginName+"|"+TOKEN_KEY+"|"+now));
        param.put("timeStamp", now + ""); //请求时间戳
        param.put("countryCode", countryCode);
        Log.e("God","pamrms值++++"+param.toString());
        HttpConnectUtil.request(BindMobileVerificationCodeActivity.class.getName(), param, 611, new HttpCallback());
    }


    public class HttpCallback extends StringCallback {

        @Override
        public void onResponse(String jsonFromServer, int type) {
            Log.e(TAG, jsonFromServer);
            // Invalid JSON makes two error calls on the view: 403 here, then 401 from onError with
            // a null exception.
            if (GsonUtil.isInvalidJson(jsonFromServer)) {
                view.showError(403, null, null);
                onError(null, null, type);
                return;
            }
            // A type not listed below makes no view call.
            switch (type){
                case 58:
                    Gson verificationCodeGson = new Gson();
                    SMSInfoBean  verificationcodebean= verificationCodeGson.fromJson(jsonFromServer, SMSInfoBean.class);
                    int msgstate1 =verificationcodebean.getStatus();
                    // Only status 100 reaches the view; any other status on a send request makes
                    // no view call.
                    if (msgstate1 == 100){
                        // Concatenating with an empty string turns the id into text whatever its
                        // type; this is the value the check request later sends as smsCodeId.
                        String VerificationCodeId = verificationcodebean.getSmsCodeId() + "";
                        view.sendSmsByPhone(VerificationCodeId);
                    }
                    break;
                case 59:
                    Gson verificationcodeGson = new Gson();
                    SMSInfoBean verificationcodebean1=verificationcodeGson.fromJson(jsonFromServer, SMSInfoBean.class);
                    int rocodeestate =verificationcodebean1.getStatus();
                    // Checking and binding report both outcomes, so the view receives false for
                    // any status other than 100.
                    if(rocodeestate==100){
                        view.checkSmsCodeByPhone(true);
                    }else {
                        view.checkSmsCodeByPhone(false);
                    }
                    break;

                case 611:
                    Gson bindmobileGson = new Gson();
                    SMSInfoBean bindmobileGsonbean=bindmobileGson.fromJson(jsonFromServer, SMSInfoBean.class);
                    int bindmobileGsonstate=bindmobileGsonbean.getStatus();
                    if (bindmobileGsonstate==100){
                        view.bindMobile(true);
                    }else {
                        view.bindMobile(false);
                    }
                    break;
            }
        }

        @Override
        public void onError(Call call, Exception e, int type) {
            view.showError(401, null, e);
        }
    }
}
