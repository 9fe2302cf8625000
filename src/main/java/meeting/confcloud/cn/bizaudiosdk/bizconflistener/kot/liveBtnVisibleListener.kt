/*
 * Callback contract reporting whether the live-stream button should be shown.
 */
package meeting.confcloud.cn.bizaudiosdk.bizconflistener.kot

interface liveBtnVisibleListener {
    fun isShowLiveBtn(ishow: Boolean)
}
