/*
 * Stores every value as its toString() in one private preferences file and reads it back as a
 * string, so callers get a String whatever type they put in. put writes through apply, so the
 * write is not waited for.
 */
package cn.priridex.vcpro.common.util

import android.content.Context

/**
 * App settings kept as strings in the private "priridex" file.
 */
object PririDexSharedPreference {
    private const val FILE_NAME = "priridex"

    fun put(context: Context, key: String, value: Any) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value.toString()).apply()
    }

    fun get(context: Context, key: String, default: Any): Any? {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, default.toString())
    }
}
