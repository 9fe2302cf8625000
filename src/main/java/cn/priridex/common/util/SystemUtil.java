/*
 * Answers two device questions: whether the configured locale's language code ends with "zh", and
 * whether DeviceUtil reports a tablet.
 */
package cn.priridex.common.util;

import android.content.Context;

import com.bramezo.sdk.util.DeviceUtil;

public class SystemUtil {

    /**
     * True when the system language is Chinese.
     */
    public static boolean isZh(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage().endsWith("zh");
    }

    public static boolean isTablet(Context context) {
        return DeviceUtil.isTabletDevice(context);
    }
}
