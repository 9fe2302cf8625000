/*
 * Callback contract with a single method for an in-meeting button click.
 */
package meeting.confcloud.cn.bizaudiosdk.activity.kotlin

interface ClickButtonListener {
    fun clickInMeetingButton()
}
