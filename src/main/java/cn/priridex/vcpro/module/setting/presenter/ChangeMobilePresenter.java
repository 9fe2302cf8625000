/*
 * Backs the phone-number screen with two server lookups: the list of country dialing codes
 * (request id 65) and whether a mobile number is already bound (request id 57). Both go through
 * HttpConnectUtil with the shared HttpCallback, which tells the replies apart by id, parses the
 * JSON with Gson and reports through the ChangeMobileView. Status 100 is the success value in both
 * replies.
 */
package cn.priridex.vcpro.module.setting.presenter;

import android.util.Log;

import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.model.BindPhonInfoBean;
import cn.priridex.vcpro.model.CountryCodeBean;
import cn.priridex.vcpro.module.common.BasePresenter;
import cn.priridex.vcpro.module.setting.activity.ChangeMobileActivity;

import com.google.gson.Gson;
import com.bramezo.sdk.algo.MD5Tool;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Describe:我的手机的Presenter
 */

public class ChangeMobilePresenter extends BasePresenter {

    private ChangeMobileView view;

    public ChangeMobilePresenter(ChangeMobileView view) {
        this.view = view;
    }

    /**
     * 获取所有国家编号
     */
    public void getAllCountryCode() {
        // The country list takes no parameters, so an empty map is sent.
        Map<String, String> params = new HashMap<>();
        Log.e("God", "pamrms值++++" + params.toString());
        HttpConnectUtil.request(ChangeMobileActivity.class.getName(), params, 65, new HttpCallback());
    }

    /**
     * @param mobile 手机号
     */
    public void getBindUserByMobile(String mobile, String countryCode) {
        Map<String, String> params = new HashMap<>();
        long currentTimeMillis = System.currentTimeMillis();
        params.put("mobile", mobile);
        // The token is an MD5 of the mobile number, a fixed middle segment and the same
        // millisecond value sent as timeStamp, so both must come from the one currentTimeMillis
        // read above.
        params.put("token", MD5Tool.getMD5(mobile + "|TOKEN_SALT_PLACEHOLDER|" + currentTimeMillis));
        params.put("timeStamp", currentTimeMillis + "");
        params.put("countryCode", countryCode);
        Log.e("God", "pamrms值++++" + params.toString());
        HttpConnectUtil.request(ChangeMobileActivity.class.getName(), params, 57, new HttpCallback());
    }

    /**
     * 网络请求回调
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
                // Invalid JSON reports 403, then onError adds a 401 with a null exception, so the
                // view receives two errors for one bad reply.
                view.showError(403, null, null);
                onError(null, null, id);
                return;
            }
            if (id == 57) {
                Gson gson = new Gson();
                BindPhonInfoBean bean = gson.fromJson(response, BindPhonInfoBean.class);
                // Any status other than 100 is reported as not bound, including server error
                // statuses.
                if (bean.getStatus() == 100) {
                    view.isBindPhone(true);
                } else {
                    view.isBindPhone(false);
                }
            } else if (id == 65) {

                Gson gson = new Gson();
                CountryCodeBean countryCodeBean = gson.fromJson(response, CountryCodeBean.class);
                // For the country list, a status other than 100 produces no view call at all.
                if(countryCodeBean.getStatus() ==100){
                    view.getAllCountryCode(countryCodeBean.getData());
                }
            }

        }
    }
}
