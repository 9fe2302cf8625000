/*
 * Builds the OkHttp client used by OkHttpUtils, with 50-second connect and read timeouts and
 * request logging, and installs it globally.
 */
package cn.priridex.vcpro.common.util;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OKHttpUtil {

    public static void initOKHttp() {
        // Uses the platform's default certificate and hostname verification
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(50000L, TimeUnit.MILLISECONDS)
                .readTimeout(50000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new LoggerInterceptor("TAG"))
                .build();
        // Installs this client in OkHttpUtils; requests built through OkHttpUtils before this call
        // do not get these timeouts.
        OkHttpUtils.initClient(okHttpClient);
    }

}
