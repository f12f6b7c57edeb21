package json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Parses JSON text into fastjson objects; malformed text throws com.alibaba.fastjson.JSONException.
 */
public class JsonParser {

    public static JSONObject parseObject(String text) {
        return JSON.parseObject(text);
    }
}
