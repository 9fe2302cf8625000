/*
 * Wraps one private SharedPreferences file named "setting" with typed getters and setters for a
 * few fixed keys, plus arbitrary string keys. Every write opens a new editor and commits
 * synchronously, so the value is persisted when the call returns. Every read opens the same file
 * and falls back to false or an empty string when the key is absent.
 */
package meeting.confcloud.cn.bizaudiosdk.tools

import android.content.Context
import android.content.SharedPreferences

object SharedPreferencesTools {
    /**
     * 存储文件名
     */
    val sharedPreferencesName = "setting"
    /**
     * 键值
     */
    val isDisablePormtTiem = "isDisablePormtTiem"
    val promptText = "promptText"
    /**
     * The stored key strings for the live-stream and concurrence flags differ from their Kotlin
     * property names, so existing data is keyed by the string values.
     */
    val isShowLiveStream = "showLiveStream"
    val isShowConCurrenceImg = "showConCurrenceImg"

    fun getEditor(context: Context): SharedPreferences.Editor {
        return getSharedPreferences(context).edit()
    }

    fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
    }

    /**
     * 是否显示视频并发图片
     * @param context
     * @param showTime
     */
    fun putisShowConCurrenceImgBoolean(context: Context, showTime: Boolean) {
        getEditor(context).putBoolean(isShowConCurrenceImg, showTime).commit()
    }

    fun getisShowConCurrenceImgBoolean(context: Context): Boolean {
        return getSharedPreferences(context).getBoolean(isShowConCurrenceImg, false)
    }

    /**
     * 是否直播中的会议
     * @param context
     * @param showTime
     */
    fun putLivestreamBoolean(context: Context, showTime: Boolean) {
        getEditor(context).putBoolean(isShowLiveStream, showTime).commit()
    }

    fun getLiveStreamBoolean(context: Context): Boolean {
        return getSharedPreferences(context).getBoolean(isShowLiveStream, false)
    }

    /**
     * 存储 是否显示时间显示
     * @param context
     * @param showTime
     */
    fun putBoolean(context: Context, showTime: Boolean) {
        // Despite its generic name, this writes only the isDisablePormtTiem key, which getBoolean
        // reads back.
        getEditor(context).putBoolean(isDisablePormtTiem, showTime).commit()
    }

    fun putSeting(context: Context, text: String) {
        getEditor(context).putString(promptText, text).commit()
    }

    fun getBoolean(context: Context): Boolean {
        return getSharedPreferences(context).getBoolean(isDisablePormtTiem, false)
    }

    fun getString(context: Context): String? {
        return getSharedPreferences(context).getString(promptText, "")
    }

    /**
     * spName is used as a key inside the "setting" file, not as a separate preferences file;
     * getMyString reads it back with an empty-string default.
     */
    fun putMyString(context: Context, spName: String, text: String) {
        getEditor(context).putString(spName, text).commit()
    }

    fun getMyString(context: Context, spName: String): String? {
        return getSharedPreferences(context).getString(spName, "")
    }
}
