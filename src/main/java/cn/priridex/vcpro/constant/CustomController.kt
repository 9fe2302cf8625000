/*
 * Holds app-wide feature switches and settings as mutable companion-object fields, so any code can
 * read or change them without an instance. Values are shared process-wide state, so a change made
 * anywhere is seen by every later reader.
 */
package cn.priridex.vcpro.constant

class CustomController {
    companion object {
        /**
         * Starts true; no code here reads or resets it.
         */
        var firstDialog: Boolean = true

        /**
         * 是否开启忘记密码
         */
        var forgetPassword: Boolean = true

        /**
         * 用户登陆模式
         */
        var loginModeList : String = "ACCOUNT"

        /**
         * 是否开启修改密码
         */
        var changePassword: Boolean = true

        /**
         * 是否开启在线服务
         */
        var onlineService: Boolean = true

        /**
         * 是否开启热线服务
         */
        var hotLineService: Boolean = true

        /**
         * 开启热线服务，我们将获取的热线服务号存在这里
         */
        var hotLineNumber: String = "4001234567"

        /**
         * 是否开启微信分享
         */
        var weChatSharing: Boolean = true

        /**
         * 是否开启短信分享
         */
        var smsSharing: Boolean = true

        /**
         * 是否开启邮件分享
         */
        var emailSharing: Boolean = true

        /**
         * 是否开启版本更新
         */
        var versionUpdate: Boolean = true

        /**
         * 签名码
         */
        var signingCode: String = "1C:44:30:E5:46:E6:A3:BF:03:35:44:E7:60:0C:24:7D:F9:0D:41:7E"


    }
}
