// Stand-in for okhttputils (com.zhy.http.okhttp): runs one built request on the shared OkHttp client and
// hands its outcome to the callback on the main thread (a 2xx body to onResponse, anything else to onError).
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final OkHttpRequestBuilder<?> builder;
    private final int id;

    public RequestCall(OkHttpRequestBuilder<?> builder, int id) {
        this.builder = builder;
        this.id = id;
    }

    public void execute(final StringCallback callback) {
        final Request request;
        try {
            request = builder.request();
        } catch (IllegalArgumentException e) {
            MAIN.post(() -> {
                callback.onError(null, e, id);
                callback.onAfter(id);
            });
            return;
        }
        MAIN.post(() -> callback.onBefore(request, id));
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        fail(call, new IOException("HTTP " + response.code() + " from " + request.url()), callback);
                        return;
                    }
                    String body = response.body().string();
                    MAIN.post(() -> {
                        if (call.isCanceled()) return;
                        callback.onResponse(body, id);
                        callback.onAfter(id);
                    });
                } catch (IOException e) {
                    fail(call, e, callback);
                }
            }
        });
    }

    private void fail(Call call, Exception e, StringCallback callback) {
        MAIN.post(() -> {
            // A call cancelled by tag belongs to a screen that has gone: it hears nothing more.
            if (call.isCanceled()) return;
            callback.onError(call, e, id);
            callback.onAfter(id);
        });
    }
}
