/*
 * Gson-decoded reply of the remaining-time and SDK login calls, with Chinese and English messages.
 */
package meeting.confcloud.cn.bizaudiosdk.webservice.bean

data class ConfRemainedTimeEntity(
    val status: Int,
    val message_cn: String,
    val message_en: String,
    val excess_time: String,
    val remaind_time: String,
    val message: String,
    val loginName: String,
    val pass: String
)
