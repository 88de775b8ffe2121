package jsonutil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts values into JSON without the checked exception.
 */
public final class JsonPutUtils {
    private JsonPutUtils() {
    }

    public static void putString(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // only a null key throws, and then nothing is put
        }
    }
}
