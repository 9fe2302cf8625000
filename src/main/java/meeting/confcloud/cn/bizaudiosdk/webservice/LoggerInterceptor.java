/*
 * Provides an OkHttp interceptor that, when debug is on, logs each outgoing request's URL,
 * connection, headers and body. It then passes the request on unchanged.
 */
package meeting.confcloud.cn.bizaudiosdk.webservice;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class LoggerInterceptor implements Interceptor {

    /**
     * TAG is static, so each constructor given a tag changes it for every instance.
     */
    private static String TAG = "LoggerInterceptor";
    private boolean isDebug;

    public LoggerInterceptor(String tag, boolean isDebug) {
        this.isDebug = isDebug;
        TAG = tag;
    }

    public LoggerInterceptor(boolean isDebug) {
        // Reuses whatever tag is currently stored.
        this(TAG, isDebug);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The body is printed through String.valueOf, which gives its toString, or "null" for
        // requests without a body.
        if (isDebug) {
            Log.i(TAG, String.format("发送请求:%s on %s%n%s%n%s",
                    "request.url()=" + request.url(),
                    "chain.connection()=" + chain.connection(),
                    "request.headers()=" + request.headers(),
                    ",request.body()=" + String.valueOf(request.body())));
        }

        // The request proceeds whether or not logging ran.
        return chain.proceed(request);
    }
}
