/*
 * Gson-decoded reply shared by checkConfTimeForSdk and getConfInfoBymeetingNumber, with flags
 * carried as Int. Gson fills the fields reflectively, so a key missing from the JSON leaves a
 * non-null String null and an Int 0.
 */
package meeting.confcloud.cn.bizaudiosdk.webservice.bean

data class MeetingStatusEntity(
    val status: Int,
    val message: String,
    val message_en: String,
    val watermark: Int,
    val isBingfa: Int,
    val isHost: Int,
    val numPartis: Int,
    val isPstn: Int,
    val callOut: Int,
    val isShareUser: Int,
    val siteSign: String,
    val userEmail: String,
    val loginName: String,
    val confName: String,
    val startTime: String,
    val endTime: String,
    val duration: String,
    val beforeTime: Int,
    val maxCapacity: Int,
    val accountType: Int,
    val displayClaimHostButton: Int,
    val confId: String,
    val enableCaptureAndUpload: Int,
    val disableCaptureScreen: Int
)
