/*
 * Uploads a user-written report with an attached file as a multipart POST to the cached base URL
 * plus /appapi/uploadUserLog. It calls OkHttpUtils directly instead of HttpConnectUtil and reports
 * a single success flag to UploadLogView. The token is signed with the cached login name, or with
 * the contact text when no login name is cached. Request id 71 ties the reply to the callback.
 * Malformed JSON, network errors and non-100 statuses all end in uploadLogisSuccessed(false).
 */
package cn.priridex.vcpro.module.login.presenter;

import android.text.TextUtils;
import android.util.Log;

import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.model.CountryCodeBean;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.google.gson.Gson;
import com.bramezo.sdk.algo.MD5Tool;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class UploadLogPresenter extends BasePresenter {

    /**
     * This field is package-private and is set only in the constructor.
     */
    UploadLogView uploadLogView;

    public UploadLogPresenter(UploadLogView uploadLogView) {
        this.uploadLogView = uploadLogView;
    }

    public void uploadUserLog(String content, String occTime, String contact, File file) {
        Map<String, String> prams = new HashMap<>();
        long timeInMillis = System.currentTimeMillis();
        prams.put("loginName", UserCache.getInstance().getLoginName());//当前登录人
        prams.put("content", content);//日志记录。
        prams.put("occTime", occTime);//日志发生的时间点
        prams.put("contact", contact);//联系方式
        // TextUtils.isEmpty is true for both null and "", so either case falls back to signing
        // with the contact text.
        if (!TextUtils.isEmpty(UserCache.getInstance().getLoginName())) {
            prams.put("token", MD5Tool.getMD5(UserCache.getInstance().getLoginName() + "|TOKEN_SALT|" + timeInMillis));
        } else {
            prams.put("token", MD5Tool.getMD5(contact + "|TOKEN_SALT|" + timeInMillis));
        }

        prams.put("timeStamp", timeInMillis + "");
        // The attached part's name gets ".log" appended, so a file named "crash" is sent as
        // "crash.log". file must not be null because getName is called on it.
        OkHttpUtils.post()
                .addFile("logFile", file.getName() + ".log", file)
                .url(UserCache.getInstance().getBaseUrl() + "/appapi/uploadUserLog")
                .params(prams)
                .id(71)
                .build()
                .execute(new HttpCallback());
    }


    public class HttpCallback extends StringCallback {


        @Override
        public void onError(Call call, Exception e, int id) {
            Log.i("", "");
            uploadLogView.uploadLogisSuccessed(false);
        }

        @Override
        public void onResponse(String response, int id) {
            Log.e(TAG, response);
            // Unlike the other presenters, no 403 error is shown here; the view only gets a false
            // flag.
            if (GsonUtil.isInvalidJson(response)) {
                onError(null, null, id);
                return;
            }
            switch (id) {
                case 71://回调上传日志是否成功
                    CountryCodeBean countryCodeBean = new Gson().fromJson(response, CountryCodeBean.class);
                    if (countryCodeBean.getStatus() == 100) {
                        uploadLogView.uploadLogisSuccessed(true);
                    } else {
                        uploadLogView.uploadLogisSuccessed(false);
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
