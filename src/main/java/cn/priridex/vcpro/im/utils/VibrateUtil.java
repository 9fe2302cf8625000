/*
 * Starts and cancels device vibration through the system Vibrator service. A static flag records
 * that a vibrate call was made, so the cancel method only reaches the service after one of the two
 * vibrate methods has run.
 */
package cn.priridex.vcpro.im.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtil {

    /**
     * Set by both vibrate methods even when the device has no vibrator, and cleared by
     * virateCancle.
     */
    private static boolean isVirating;
    /**
     * 震动  只震一次
     * @param context
     * @param millisecond
     */
    public static void vibrate(Context context, final long millisecond) {
        isVirating = true;
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            // Skipped on devices that report no vibrator.
            vibrator.vibrate(millisecond);
        }
    }

    /**
     * 震动  震动多次
     * @param context
     * @param pattern
     * @param isRepeat  -1 不重复
     */
    public static void vibrate(Context context, final long[] pattern, int isRepeat) {
        isVirating = true;
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            // The pattern alternates off and on durations in ms; isRepeat is the pattern index to
            // loop from, and -1 plays the pattern once.
            vibrator.vibrate(pattern, isRepeat);
        }
    }

    /**
     * 停止震动
     * @param context
     */
    public static void virateCancle(Context context){
        if(isVirating){
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.cancel();
            isVirating=false;
        }
    }


}
