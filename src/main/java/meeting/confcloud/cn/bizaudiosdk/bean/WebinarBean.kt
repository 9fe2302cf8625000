package meeting.confcloud.cn.bizaudiosdk.bean

/**
 * 推流参数 (webinarApi/getWebinarTuiliu): webinatData (the server's spelling) is null on failure.
 */
data class WebinarBean(
    val message: String,
    val webinatData: WebinatData?
) {
    data class WebinatData(
        val isPushVideoSteam: Int,
        val liveUrl: String,
        val streamUrl: String,
        val streamKey: String
    )
}
