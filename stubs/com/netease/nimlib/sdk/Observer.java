// Stand-in for the NetEase IM SDK: told of each event it was registered for.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
