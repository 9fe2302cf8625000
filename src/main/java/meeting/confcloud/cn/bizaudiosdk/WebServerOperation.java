/*
 * Builds the device-description JSON with Gson from a three-key map: a fixed device type "mobile",
 * the build model and the Android release. Because the map is a HashMap, key order in the output
 * is not insertion order.
 */
package meeting.confcloud.cn.bizaudiosdk;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class WebServerOperation {

    /**
     * 获取设备信息, as a JSON object for the auth request
     */
    public static String getEquipmentInfo(Context context) {
        Map<String, String> mMap = new HashMap<String, String>();
        mMap.put("deviceType", "mobile");
        mMap.put("model", Build.MODEL);
        mMap.put("systemVersion", Build.VERSION.RELEASE);
        return new Gson().toJson(mMap);
    }
}
