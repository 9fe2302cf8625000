/*
 * Shows the same progress layout as an overlay window added straight to the window manager, with
 * no dialog involved. The view and the manager are held in static fields, so at most one overlay
 * exists at a time. showPopupWindow adds the view and sets isShown, and hidePopupWindow removes it
 * and clears the flag.
 */
package meeting.confcloud.cn.bizaudiosdk.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import meeting.confcloud.cn.bizaudiosdk.R;

public class WindowUtils {
    private static final String LOG_TAG = "WindowUtils";
    public static Boolean isShown = false;
    private static Context mContext;
    private static View mView;
    private static WindowManager mWindowManager;

    public static void showPopupWindow(Context context) {

        // A repeat show while the overlay is up does nothing, so the view is never added twice.
        if (isShown) {
            return;
        }

        mContext = context.getApplicationContext();

        mWindowManager = (WindowManager) mContext.getSystemService(Context
                .WINDOW_SERVICE);
        // The view is inflated from the caller's context, while the window manager comes from the
        // application context.
        mView = setUpView(context);

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // A system alert overlay needs the overlay permission.
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // Only this flag is set, so the full-screen window stays touchable and focusable and takes
        // input above other apps.
        params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;

        params.format = PixelFormat.TRANSLUCENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;

        mWindowManager.addView(mView, params);
        isShown = true;
    }


    public static void hidePopupWindow() {
        // Hiding when nothing is shown is a no-op.
        if (isShown && null != mView) {
            mWindowManager.removeView(mView);
            isShown = false;

        }
    }

    private static View setUpView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout
                .public_progress_dialog, null);

        return view;
    }

}
