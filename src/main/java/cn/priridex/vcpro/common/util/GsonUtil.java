package cn.priridex.vcpro.common.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class GsonUtil {

    /**
     * True unless the reply is a JSON object (empty, HTML or broken text is invalid).
     */
    public static boolean isInvalidJson(String json) {
        try {
            return !JsonParser.parseString(json).isJsonObject();
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * True when the reply's "data" is missing, null, or an empty string, array or object.
     */
    public static boolean isEmptyData(String json) {
        JsonElement data = JsonParser.parseString(json).getAsJsonObject().get("data");
        if (data == null || data.isJsonNull()) {
            return true;
        }
        if (data.isJsonArray()) {
            return data.getAsJsonArray().size() == 0;
        }
        if (data.isJsonObject()) {
            return data.getAsJsonObject().size() == 0;
        }
        return data.getAsString().isEmpty();
    }
}
