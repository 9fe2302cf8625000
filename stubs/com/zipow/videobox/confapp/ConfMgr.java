// Stand-in for the meeting SDK's meeting manager: gives the application context the SDK was initialised with.
package com.zipow.videobox.confapp;

import android.content.Context;

import us.zoom.sdk.ZoomSDK;

public class ConfMgr {
    public static Context getApplicationContext() {
        return ZoomSDK.getInstance().getContext();
    }
}
