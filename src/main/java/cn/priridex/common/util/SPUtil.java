/*
 * Wraps one private SharedPreferences file in a lazily created singleton that stores, reads and
 * removes string values, with commit writing each change before returning.
 * PririDexApplication.mAppContext must be set before the first getInstance or clear call.
 */
package cn.priridex.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.priridex.vcpro.common.app.PririDexApplication;

/**
 * Share Preferences 封装
 */
public class SPUtil {
	
	private static final String FILE_NAME = "share_date";
	private static SharedPreferences mPreferences ;
	private static SharedPreferences.Editor mEditor ;
	private static SPUtil mSPUtil ;

	public SPUtil() {
		mPreferences = PririDexApplication.mAppContext.getSharedPreferences( FILE_NAME, Context.MODE_PRIVATE);
		mEditor = mPreferences.edit();
	}
	
	public static SPUtil getInstance() {
		if( mSPUtil == null ) {
			mSPUtil = new SPUtil();
		}
		return mSPUtil;
	}

	/**
	 * 储存
	 * @param key
	 * @param object
	 */
	public void putSP(String key, String object) {
		mEditor.putString(key, object);
		mEditor.commit();
	}

	public String getSP(String key) {
		// A missing key reads as an empty string, so a stored "" and an absent key look alike.
		return mPreferences.getString(key, "");
	}

	public void removeSP(String key) {
		mEditor.remove(key);
		mEditor.commit();
	}

	/**
	 * 清除所有数据
	 */
	public static void clear() {
		Context context = PririDexApplication.mAppContext;
		// clear opens the file itself rather than going through the singleton, so it works even if
		// getInstance was never called.
		SharedPreferences.Editor editor = context.getSharedPreferences( FILE_NAME, Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.commit();
	}

	public static void clearAll() {
		Context context = PririDexApplication.mAppContext;
		SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE).edit();
		editor.remove("定义的键名");
		editor.commit();
	}
}
