package jsonutil;

import androidx.annotation.Nullable;

import com.kwai.network.library.base.utils.json.JsonBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Puts values into JSON without the checked exception; a model goes in through its holder.
 */
public final class JsonPutUtils {
    private JsonPutUtils() {
    }

    public static void putString(JSONObject json, String key, String value) {
        putValue(json, key, value);
    }

    public static void putInt(JSONObject json, String key, int value) {
        putValue(json, key, value);
    }

    public static void putBoolean(JSONObject json, String key, boolean value) {
        putValue(json, key, value);
    }

    public static void putDouble(JSONObject json, String key, double value) {
        putValue(json, key, value);
    }

    public static void putValue(JSONObject json, String key, Object value) {
        try {
            // A null value removes the key instead of writing JSON null.
            json.put(key, value);
        } catch (JSONException ignored) {
            // a null key or a NaN or infinite number: nothing is put
        }
    }

    /** Puts the model as a JSON object; a null model puts nothing. */
    public static void putBean(JSONObject json, String key, @Nullable JsonBean bean) {
        if (bean != null) {
            putValue(json, key, bean.toJson());
        }
    }

    /** Puts the list as an array, models as objects; a null or empty list puts nothing. */
    public static void putList(JSONObject json, String key, @Nullable List<?> list) {
        // An empty list writes no key, so readers see the same thing as for a missing list.
        if (list == null || list.isEmpty()) {
            return;
        }
        JSONArray array = new JSONArray();
        for (Object element : list) {
            // Models become objects through their own toJson, and other elements go in unchanged.
            array.put(element instanceof JsonBean ? ((JsonBean) element).toJson() : element);
        }
        putValue(json, key, array);
    }
}
