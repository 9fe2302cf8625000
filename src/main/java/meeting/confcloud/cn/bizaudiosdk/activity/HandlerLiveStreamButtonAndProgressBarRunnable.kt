/*
 * A singleton Runnable whose run method does nothing when posted.
 */
package meeting.confcloud.cn.bizaudiosdk.activity

internal object HandlerLiveStreamButtonAndProgressBarRunnable : Runnable {
    override fun run() {
    }
}
