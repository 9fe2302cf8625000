package cn.priridex.vcpro.common.app;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class CheckPermission {

    private static final String[] CALENDAR = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    /**
     * True when the calendar may be read and written; otherwise asks the user for it and returns
     * false.
     */
    public static boolean checkPermission(Activity activity) {
        for (String permission : CALENDAR) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, CALENDAR, 1);
                return false;
            }
        }
        return true;
    }
}
