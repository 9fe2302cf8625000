/*
 * Shows short or long toasts through one static Toast shared by every method, so a new message
 * replaces the one on screen instead of queuing behind it. The String methods cancel any current
 * toast and build a fresh one from PririDexApplication.mAppContext. The instance method
 * showToastText instead reuses that toast and shows it after a 300 ms delay on the main looper.
 */
package cn.priridex.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.priridex.vcpro.common.app.PririDexApplication;

public class ToastUtil extends Toast{

    public static Toast mToast;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean canToast = true;

    public ToastUtil(Context context) {
        super(context);
    }
    public static void show(String msg){
        // Null or empty text is ignored, and the current toast is left as it is.
        if(TextUtils.isEmpty(msg)){
            return;
        }

        if(mToast==null){
            mToast = Toast.makeText(PririDexApplication.mAppContext, msg, Toast.LENGTH_SHORT);
        }else{
            mToast.cancel();
            mToast = Toast.makeText(PririDexApplication.mAppContext, msg, Toast.LENGTH_SHORT);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.setText(msg);

        mToast.show();
    }
    public static void showLong(String msg){
        if(TextUtils.isEmpty(msg)){
            return;
        }

        if(mToast==null){
            mToast = Toast.makeText(PririDexApplication.mAppContext, msg, Toast.LENGTH_LONG);
        }else{
            mToast.cancel();
            mToast = Toast.makeText(PririDexApplication.mAppContext, msg, Toast.LENGTH_LONG);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.setText(msg);

        mToast.show();
    }

    public static void showLongTime(String msg){
        if(TextUtils.isEmpty(msg)){
            return;
        }

        if(mToast==null){
            mToast = Toast.makeText(PririDexApplication.mAppContext, msg, Toast.LENGTH_LONG);
        }else{
            mToast.cancel();
            mToast = Toast.makeText(PririDexApplication.mAppContext, msg, Toast.LENGTH_LONG);
        }

        mToast.show();
    }


    /**
     * msg is a string resource id. An existing toast is reused without cancel, so its duration
     * stays whatever it was last built with.
     */
    public static void show(int msg){

        if(mToast==null){
            mToast = Toast.makeText(PririDexApplication.mAppContext, msg, Toast.LENGTH_SHORT);
        }
        mToast.setText(msg);
        mToast.show();
    }


    public Toast showToastText(final CharSequence text) {
        if (!canToast) {
            return null;
        }
        if (TextUtils.isEmpty(text)) {
            // Empty text shows nothing and returns the current toast, which may be null.
            return mToast;
        }
        if (mToast == null) {
            mToast = Toast.makeText(PririDexApplication.mAppContext, "", Toast.LENGTH_SHORT);
            canToast = true;
        }
        mToast.cancel();
        // Cancelling first hides any toast on screen; show then runs 300 ms later on the main
        // thread via mHandler.
        mToast.setText(text);
        // 延迟300毫秒再显示
        mHandler.postDelayed(new Runnable() {
            public void run() {
                mToast.show();
            }
        }, 300);
        return mToast;
    }

}
