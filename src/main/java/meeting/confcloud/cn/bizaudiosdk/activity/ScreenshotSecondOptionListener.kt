/*
 * Click handler for the second screenshot option. It closes the popup, records index 1 on the
 * activity, and after one second captures the screen to path1, with the capture named by the
 * current time in milliseconds.
 */
package meeting.confcloud.cn.bizaudiosdk.activity

import android.os.Handler
import android.view.View

import meeting.confcloud.cn.bizaudiosdk.scrrentshot.MediaProjectionHelper

internal class ScreenshotSecondOptionListener(
    private val activity: CustomMeetingActivity,
    private val path1: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.popupWindow.dismiss()
        activity.clickIndex = 1
        Handler().postDelayed({
            MediaProjectionHelper.getInstance().screenCapture(
                activity, System.currentTimeMillis().toString(), path1
            )
        }, 1000)
    }
}
