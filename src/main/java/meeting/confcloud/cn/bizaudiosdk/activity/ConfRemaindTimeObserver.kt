/*
 * Receives the conference remaining-time response from an RxJava stream and, when the status is
 * 100 and both the remaining and excess values are positive, schedules the end-of-meeting snackbar
 * on the meeting activity's handler. On error it shows a system alert, but only if the activity is
 * still alive and the Zoom SDK is initialized.
 */
package meeting.confcloud.cn.bizaudiosdk.activity

import android.util.Log

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import meeting.confcloud.cn.bizaudiosdk.R
import meeting.confcloud.cn.bizaudiosdk.utils.BizConfDialogUtil
import meeting.confcloud.cn.bizaudiosdk.webservice.bean.ConfRemainedTimeEntity

import us.zoom.sdk.ZoomSDK

internal class ConfRemaindTimeObserver(private val activity: CustomMeetingActivity) : Observer<ConfRemainedTimeEntity> {
    override fun onError(e: Throwable) {
        // The alert is skipped while the activity is finishing or the SDK is not initialized, but
        // the error is logged in every case.
        if (!activity.isFinishing) {
            val zoomSDK = ZoomSDK.getInstance()
            if (zoomSDK.isInitialized()) {
                BizConfDialogUtil.showSystemAlertDialog(
                        activity, activity.resources.getString(
                        R.string.getconfremaindtime_failed), activity.resources.getString(R.string.network_request_failed) + e.localizedMessage
                )
            }
        }
        Log.e(activity.mTag, "设置会议结束提醒失败 onError=")
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {

    }

    override fun onNext(confRemainedTimeEntity: ConfRemainedTimeEntity) {
        Log.d(activity.mTag, confRemainedTimeEntity.toString())
        if (100 == confRemainedTimeEntity.status) {
            // remaind_time is parsed as seconds, and a non-numeric value throws
            // NumberFormatException inside onNext. For example, "90" with an excess of "5" posts
            // switchSnackBar(true) after 90000 ms and stores 5 as execessTiem.
            val countdown = java.lang.Long.parseLong(confRemainedTimeEntity.remaind_time)
            if (countdown > 0 && Integer.parseInt(
                            confRemainedTimeEntity.excess_time
                    ) > 0
            ) {
                activity.execessTiem = Integer.parseInt(confRemainedTimeEntity.excess_time)
                // Show the end-of-meeting reminder once the remaining seconds have elapsed
                activity.handler.postDelayed(
                        { activity.switchSnackBar(true) }, 1000 * countdown
                )
                activity.countdown = countdown
                Log.e(activity.mTag, "countdown:" + activity.countdown)
            }
        }
        Log.e(activity.mTag, "设置会议结束提醒失败 onNext=")
    }
}
