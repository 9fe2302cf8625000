/*
 * Configures the Umeng analytics agent: one-second session continuation, debug mode, no automatic
 * activity timing, encryption and crash capture.
 */
package cn.priridex.vcpro.common.util;

import com.umeng.analytics.MobclickAgent;

public class UMengUtil {

    public static void init(){
        MobclickAgent.setSessionContinueMillis(1000);
        MobclickAgent.setDebugMode(true);

        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.enableEncrypt(true);
        MobclickAgent.setCatchUncaughtExceptions(true);
    }
}
