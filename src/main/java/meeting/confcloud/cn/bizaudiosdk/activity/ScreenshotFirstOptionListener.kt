/*
 * Click handler for the first screenshot option. It records index 0 on the activity, closes the
 * popup, and after one second captures the screen to imgPath, with the capture named by the
 * current time in milliseconds.
 */
package meeting.confcloud.cn.bizaudiosdk.activity

import android.os.Handler
import android.view.View

import meeting.confcloud.cn.bizaudiosdk.scrrentshot.MediaProjectionHelper

internal class ScreenshotFirstOptionListener(
    private val activity: CustomMeetingActivity,
    private val imgPath: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.clickIndex = 0
        activity.popupWindow.dismiss()
        Handler().postDelayed({
            MediaProjectionHelper.getInstance().screenCapture(
                activity, System.currentTimeMillis().toString(), imgPath
            )
        }, 1000)
    }
}
