/*
 * Reports whether the app is built debuggable by testing FLAG_DEBUGGABLE in its ApplicationInfo;
 * checkDebuggableInNotDebugModel returns that same result. isUnderTraced reads this process's
 * /proc status file and returns true when the TracerPid line holds a nonzero pid, meaning a tracer
 * process is attached.
 */
package cn.priridex.vcpro.safe;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

/**
 * Description  调试管理类
 */
public class DebuggerUtils {

    /**
     * 检测是否是debug模式
     */
    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            // Bitwise test of the flag; any exception while reading it leaves the result false.
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                debuggable = true;
            }
        } catch (Exception e) {

        }
        return debuggable;
    }

    /**
     * 检测应用是否可调试
     */
    public static boolean checkDebuggableInNotDebugModel(Context context) {
        boolean ret = false;
        if (isDebuggable(context)) {
            ret = true;
        }

        return ret;
    }

    /**
     * 反调试
     */
    private static boolean isUnderTraced() {
        // Locale.US keeps the pid formatted with ASCII digits in the path.
        String path = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());
        File file = new File(path);
        BufferedReader bReader = null;
        try {
            bReader = new BufferedReader(new FileReader(file));
            String line = null;
            while ((line = bReader.readLine()) != null) {
                if (line.contains("TracerPid")) {
                    // A line such as TracerPid followed by a colon and a tab and 0 splits into two
                    // parts. The second part trims to 0, so the loop continues; a line with any
                    // other number of parts is skipped.
                    String[] lines = line.split(":");
                    if (lines.length == 2) {
                        int pid = Integer.parseInt(lines[1].trim());
                        if (pid != 0) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A read or parse failure falls through to return false.
            e.printStackTrace();
        } finally {
            // The finally block closes the reader on every path, including the early return true.
            if (bReader != null) {
                try {
                    bReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
