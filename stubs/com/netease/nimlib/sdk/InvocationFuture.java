// Stand-in for the NetEase IM SDK: the outcome of a call, handed to its callback on the main thread.
package com.netease.nimlib.sdk;

public class InvocationFuture<T> {
    private final T result;

    InvocationFuture(T result) {
        this.result = result;
    }

    public void setCallback(RequestCallback<T> callback) {
        NIMClient.MAIN.post(() -> callback.onSuccess(result));
    }
}
