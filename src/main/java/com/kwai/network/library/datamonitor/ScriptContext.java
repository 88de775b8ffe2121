package com.kwai.network.library.datamonitor;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.neo.Context;
import com.kwai.network.library.neo.ref.NamedOperand;
import com.kwai.network.library.neo.ref.PathReference;
import com.kwai.network.library.neo.util.PathUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a data monitor's condition script works on through its functions (ScriptFunctions): the
 * data it checks (root) and the values it keeps by name, as text.
 */
public class ScriptContext {
    @Nullable
    public final Object root;
    @NonNull
    public final Map<String, String> values = new HashMap<>();

    public ScriptContext(@Nullable Object root) {
        this.root = root;
    }

    /** The data at path in root, such as "ads.0.title"; null when there is none. */
    @Nullable
    public Object getData(@NonNull String path) {
        return PathUtil.get(root, path);
    }

    /** The value kept under name, read as a value (see parseValue); "" when none is kept. */
    @Nullable
    public Object eval(@Nullable Object name) throws JSONException {
        // String.valueOf turns a null name into "null", which is then looked up as a key.
        String text = values.get(String.valueOf(name));
        // For example, a kept "42" gives the number 42, while a kept "abc" gives "abc".
        return text == null ? "" : parseValue(text, false);
    }

    /** A reference's value: "$" is root and "$.path" the data at path; other text is read as a value. */
    @Nullable
    public Object resolve(@Nullable Object reference) throws JSONException {
        String text = String.valueOf(reference);
        // A null parse means the text is not a reference.
        NamedOperand path = PathReference.Companion.getFactory().parse(text);
        // Each call evaluates against a new Context over root.
        return path != null ? path.evaluate(new Context(root), null) : parseValue(text, false);
    }

    /**
     * text as the one JSON value it writes: a number, true, false, null, an object, an array or a
     * string, quoted or not. Other text (no value, or more than one) is itself, or throws if strict.
     */
    @Nullable
    public Object parseValue(@NonNull String text, boolean strict) throws JSONException {
        try {
            JSONTokener tokener = new JSONTokener(text);
            Object value = tokener.nextValue();
            // nextClean returns 0 at the end of input, so only whitespace may follow the value; "1
            // 2" fails this test.
            if (tokener.nextClean() == 0) {
                return value;
            }
            // Falls into the catch below like any other syntax error.
            throw tokener.syntaxError("more than one value");
        } catch (JSONException e) {
            if (strict) {
                throw e;
            }
            // Non-strict callers get the input unchanged, so "1 2" or "" stays text.
            return text;
        }
    }

    /** The elements of data (an array or a list; other data is one element) joined by separator. */
    @NonNull
    public Object combine(@Nullable Object data, @Nullable Object separator) {
        List<Object> items = new ArrayList<>();
        if (data instanceof JSONArray) {
            // Elements are joined by their text. For example, [1,2] with "," gives "1,2".
            for (int i = 0; i < ((JSONArray) data).length(); i++) {
                items.add(((JSONArray) data).opt(i));
            }
        } else if (data instanceof List) {
            items.addAll((List<?>) data);
        } else {
            // Null data becomes one element, which joins as "null".
            items = Collections.singletonList(data);
        }
        // A null separator joins the elements with nothing between them.
        return TextUtils.join(separator == null ? "" : separator.toString(), items);
    }

    /** left and right read as numbers (a number's text is read by parseValue), added. */
    @NonNull
    public Object compute(@Nullable Object left, @Nullable Object right) throws JSONException {
        // Always a Double, even for whole numbers. For example, compute("2", 3) gives 5.0.
        return number(left) + number(right);
    }

    private double number(@Nullable Object value) throws JSONException {
        // Strict, so that text which isn't one JSON value throws instead of passing through.
        Object number = value instanceof Number ? value : parseValue(String.valueOf(value), true);
        if (!(number instanceof Number)) {
            // Reached for values that parse to a non-number, such as true, "abc" or null.
            throw new JSONException("not a number: " + value);
        }
        return ((Number) number).doubleValue();
    }
}
