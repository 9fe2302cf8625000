/*
 * Callback contract with a single method for the in-meeting calling button click.
 */
package meeting.confcloud.cn.bizaudiosdk.activity.kotlin

interface ClickInMeetingCalling {
    fun clickInMeetingCallingButton()
}
