/*
 * Refreshes the meeting activity's live-stream button visibility, then shows the start-live-stream
 * dialog only to the host while the live-stream layout is hidden, and wires up the dialog's two
 * buttons.
 */
package meeting.confcloud.cn.bizaudiosdk.activity

import android.view.View

internal class LiveStreamPromptRunnable(private val activity: CustomMeetingActivity) :
    Runnable {
    override fun run() {
        activity.liveingBtnIsVisible()
        activity.muDuVisible()
        if (!activity.isFinishing && activity.linearLayoutLiveStream.visibility != View.VISIBLE && activity.inMeetingService.isMeetingHost()) {
            activity.dialogStartLivestream.show()
        }
        // Both listeners are reassigned on every run, so only the latest assignment takes effect.
        activity.startLiveNotNow.setOnClickListener {
            activity.dialogStartLivestream.dismiss()
            activity.isShowButtonStartLiveStream(View.VISIBLE)
        }
        activity.startLiveStream.setOnClickListener {
            activity.dialogStartLivestream.dismiss()
            activity.liveStreamStart()
        }
    }
}
