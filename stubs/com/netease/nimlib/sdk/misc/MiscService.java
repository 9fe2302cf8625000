// Stand-in for the NetEase IM SDK: server time, which in this process is the device clock.
package com.netease.nimlib.sdk.misc;

import com.netease.nimlib.sdk.InvocationFuture;

public interface MiscService {
    InvocationFuture<Long> getServerTime();
}
