/*
 * Static helpers for the IM screens: a top-of-task activity check, MD5-based id and token strings
 * built from the cached user's data, a click-interval gate, and app, device, OS and locale
 * queries. The click gate keeps its last timestamp in a static field that is shared by every
 * caller in the process. The MD5 helpers read the account values from UserCache when they are
 * called, so those values must be set first.
 */
package cn.priridex.vcpro.im.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.priridex.vcpro.common.app.PririDexApplication;
import cn.priridex.vcpro.common.app.UserCache;

import com.bramezo.sdk.algo.MD5Tool;
import com.bramezo.sdk.util.DateUtil;

import java.util.List;
import java.util.Locale;

public class CommonUtils {

    /**
     * Resolves activityInfo to a component first, and returns false if nothing in the package
     * answers the intent. Otherwise it scans up to 10 running tasks and returns true only when one
     * of them has that component as its top activity.
     */
    public static boolean isExistMainActivity(Context activity, Class<?> activityInfo) {
        boolean isExist = false;
        Intent intent = new Intent(activity, activityInfo);
        ComponentName cmpName = intent.resolveActivity(activity.getPackageManager()); // 得到main activity
        if (cmpName != null) { // exist this main activity
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE); // start up activity management task list
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            ActivityManager.RunningTaskInfo runningTaskInfo = taskInfoList.get(0);
            int nums = taskInfoList.get(0).numActivities;
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.topActivity.equals(cmpName)) { // 找到该 activity 位于某个任务栈顶
                    isExist = true;
                    break;
                }
            }
        }
        return isExist;
    }

    /**
     * Hashes the cached IM account id, callingUserId and the current timestamp, joined by "~".
     * Because the time is part of the input, two calls made at different times give different
     * digests for the same pair of users.
     */
    public static String isIMSID(String callingUserId) {
        String currentTime = DateUtil.getTimeStamp();
        return MD5Tool.getMD5(UserCache.getInstance().getImAccid() + "~" + callingUserId + "~" + currentTime);
    }

    private static final int MIN_DELAY_TIME = 800;  // 两次点击间隔不能少于800ms
    /**
     * Holds the time of the previous isFastClick call and is shared across all callers; it is 0
     * until the first call.
     */
    private static long lastClickTime;


    /**
     * Returns true when at least MIN_DELAY_TIME has passed since the previous call, and false
     * otherwise. Every call updates lastClickTime, including one that returns false. For example,
     * calls at 1000, 1500 and 2400 ms return true, false (500 < 800) and true (900 ≥ 800). The
     * very first call returns true because lastClickTime starts at 0.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    /*  MD5  加密  */
    public static synchronized String getToken(String userCurrentTime) {
        // Joins login name, password and the caller's time with "|" before hashing, so the caller
        // must pass the same time string that the receiving side uses.
        String token=MD5Tool.getMD5(UserCache.getInstance().getLoginName() + "|"+ UserCache.getInstance().getLoginPassword()+"|"+userCurrentTime);
        return token;
    }

    /**
     * Returns the manifest versionName, or "" if the package lookup throws.
     */
    public static String getAppVersion() {
        String version = "";
        try {
            PackageManager pm = PririDexApplication.mAppContext.getPackageManager();
            PackageInfo info = pm.getPackageInfo(PririDexApplication.mAppContext.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }


    public static String getDeviceName()/*  获取手机型号  */ {
        String model = Build.MODEL;
        return model;
    }

    public static String getAndroidSystem() {
        // Prefixes the release string as written, so release "10" gives "Andoid10".
        String sys = "Andoid" + Build.VERSION.RELEASE;
        return sys;
    }

    /**
     * Checks only the language code of the current configuration locale, not its country, so every
     * locale whose language is "zh" returns true.
     */
    public static boolean isZh()/*  判断国内 版本还是国外版本 zh 返回true   */ {
        Locale locale = PririDexApplication.mAppContext.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }
}
