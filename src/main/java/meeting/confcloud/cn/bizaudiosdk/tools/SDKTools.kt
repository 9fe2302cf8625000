/*
 * Reads the video_api entry from config.properties through PropertiesTools, loading the file
 * before the lookup, and falls back to an empty string if either step throws.
 */
package meeting.confcloud.cn.bizaudiosdk.tools

import android.content.Context

import meeting.confcloud.cn.bizaudiosdk.utils.PropertiesTools

object SDKTools {
    fun getBaseUrl(context: Context): String {
        var url: String = ""
        try {
            PropertiesTools.getPropertiesIns(context, "config.properties")
            url = PropertiesTools.getStringValue("video_api")
        } catch (e: Exception) {
            e.printStackTrace()
            url = ""
        }

        return url
    }
}
