/*
 * Reports true only when Build.MANUFACTURER equals "Xiaomi" exactly, with case-sensitive matching.
 */
package cn.priridex.vcpro.im.utils;

import android.os.Build;

public class OSHelper {

    // 是否是小米系统
    public static boolean isMiuiDevices() {
        if (Build.MANUFACTURER.equals("Xiaomi")) {

            return true;
        } else {
            return false;
        }
    }

}
