/*
 * Shows toasts through one shared Toast built from the application context. A new message reuses
 * it, replacing the last one's text and duration instead of queuing another toast.
 */
package cn.priridex.vcpro.common.view.dialog;

import android.widget.Toast;

import cn.priridex.vcpro.common.app.PririDexApplication;

/**
 * 统一化Toast，可覆盖
 */
public class CustomToast
{
    private static Toast mToast;
    private static Toast mToast2;

    public static void cancel()
    {
        if (mToast != null)
            mToast.cancel();
    }

    public static void show(CharSequence msg, int duration)
    {
        if (mToast == null)
        {
            mToast = Toast.makeText(PririDexApplication.mAppContext, msg, duration);
        }
        else
        {
            mToast.setDuration(duration);
            mToast.setText(msg);
        }
        mToast.show();
    }
}
