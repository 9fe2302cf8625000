package meeting.confcloud.cn.bizaudiosdk.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a .properties file of the app's assets; the values stay loaded for later getStringValue calls.
 */
public class PropertiesTools {

    private static Properties properties = new Properties();

    public static void getPropertiesIns(Context context, String fileName) throws IOException {
        InputStream in = context.getAssets().open(fileName);
        properties.load(in);
        in.close();
    }

    public static String getStringValue(String key) {
        return properties.getProperty(key);
    }
}
