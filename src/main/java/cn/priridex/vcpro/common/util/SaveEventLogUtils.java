/*
 * Reports a user action to the server. Callers get the single instance and call saveEventLogs,
 * which gathers user, app and device fields with a time-stamped token and sends them through
 * HttpConnectUtil. Replies and failures are only logged.
 */
package cn.priridex.vcpro.common.util;

import android.text.TextUtils;

import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.im.utils.CommonUtils;

import com.bramezo.sdk.util.DateUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 行为统计util
 */

public class SaveEventLogUtils {

    /**
     * Holder class: the instance is created when getInstance first touches Inner, and class
     * initialisation makes that happen once, even across threads.
     */
    private static class Inner{
        private static final SaveEventLogUtils instance = new SaveEventLogUtils();
    }
    private SaveEventLogUtils() {
    }

    public static SaveEventLogUtils getInstance() {
        return Inner.instance;
    }

    /**
     * 上报事件行为统计
     * @param eventType
     * @param eventDetail
     */
    public void saveEventLogs(final String eventType, final String eventDetail) {
        // A null or empty detail sends nothing.
        if (TextUtils.isEmpty(eventDetail)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // One timestamp feeds both the token and the timeStamp field, so the two match.
        String timeStamp = DateUtil.getTimeStamp();
        map.put("loginName", UserCache.getInstance().getLoginName());
        map.put("token", CommonUtils.getToken(timeStamp));
        map.put("timeStamp", timeStamp);
        map.put("appName", "BVPro");
        map.put("appVersion", CommonUtils.getAppVersion());//获取Bvpro版本
        map.put("eventDetail", eventDetail);
        map.put("eventType", eventType);
        map.put("device", CommonUtils.getDeviceName());
        map.put("system", CommonUtils.getAndroidSystem());
        map.put("outlookVersion", "");
        HttpConnectUtil.request(SaveEventLogUtils.class.getName(), map, 46, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogutilGeorge.logi("IMMessage","功能模块行为统计：onError");
            }
            @Override
            public void onResponse(String response, int id) {
                LogutilGeorge.logi("IMMessage","功能模块行为统计：行为具体统计"+response.toString()+"\n eventType="+eventType+"\n eventDetail="+eventDetail);
            }
        });
    }
}
