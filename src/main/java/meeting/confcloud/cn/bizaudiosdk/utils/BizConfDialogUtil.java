/*
 * Static helpers that build and show platform AlertDialogs. One has a single confirm button that
 * only closes it. The other routes its confirm and cancel buttons to a ClicckSystemDialogListener.
 */
package meeting.confcloud.cn.bizaudiosdk.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import meeting.confcloud.cn.bizaudiosdk.R;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.ClicckSystemDialogListener;

public class BizConfDialogUtil {

    /**
     * 提示框, closed by its one button
     */
    public static void showSystemAlertDialog(Context context, String title, String message) {
        // The confirm label comes from the sure string resource; a null click listener means a
        // press only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.sure, null)
                .show();
    }

    /**
     * 选择框: sureText calls clickSure, cancelText calls clickCancel
     */
    public static void selectStatusDialog(Context context, String title, String msg, String cancelText, String sureText, final ClicckSystemDialogListener listener) {
        // Each button press calls its listener method and the dialog then closes by itself.
        // Closing with back or an outside tap calls neither method, and a null listener fails only
        // when a button is pressed.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.clickSure();
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.clickCancel();
                    }
                })
                .show();
    }
}
