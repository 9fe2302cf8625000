package meeting.confcloud.cn.bizaudiosdk.bean

/**
 * 截屏上传结果 (uploadConfCapture): status 407 marks a failed upload.
 */
data class UploadImageBean(
    val status: Int,
    val message: String
)
