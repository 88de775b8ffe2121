package com.kwai.network.library.riaid.adbrowser.condition;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.proto.Item;
import app.proto.Pair2;

import java.util.HashMap;
import java.util.Map;

public class ConditionMatcher {
    @NonNull
    public final Map<String, String> params = new HashMap<>();

    public ConditionMatcher setParams(@Nullable final Pair2[] params) {
        // The previous parameters are always discarded; with a null array the map is left empty.
        // Duplicate keys are overwritten, so the last one wins.
        this.params.clear();
        if (params != null) {
            for (Pair2 pair : params) {
                if (pair != null) {
                    this.params.put(pair.first, pair.second);
                }
            }
        }
        return this;
    }

    /**
     * 比较条件是否满足
     * operator为2或3时比较结果与存在性结果取与，否则取或
     */
    public boolean matches(
            @NonNull final Map<String, String> params
            , int operator
            , boolean running
            , @NonNull final Item item) {
        if (item.position == null) {
            return false;
        }
        // The result starts true only if running is set and the key is present. Operator 2 or 3
        // ANDs each comparison into this result; any other operator ORs it in, so a missing key can
        // still match through the OR.
        boolean result = running & params.containsKey(item.position.first);
        // Kinds: 1 is equal, 2 is not equal, 3 is strictly less (by ordering), 4 is strictly
        // greater, 5 is at most, and 6 is at least. An unknown kind returns the presence-based
        // result unchanged.
        switch (item.kind) {
            case 1:
                if (operator == 2 || operator == 3) {
                    result &= isEqual(params, item.position);
                } else {
                    result |= isEqual(params, item.position);
                }
                break;
            case 2:
                if (operator == 2 || operator == 3) {
                    result &= !isEqual(params, item.position);
                } else {
                    result |= !isEqual(params, item.position);
                }
                break;
            case 3:
                if (operator == 2 || operator == 3) {
                    result &= isLessOrEqual(params, item.position, -1);
                } else {
                    result |= isLessOrEqual(params, item.position, -1);
                }
                break;
            case 4:
                if (operator == 2 || operator == 3) {
                    result &= isGreaterOrEqual(params, item.position, 1);
                } else {
                    result |= isGreaterOrEqual(params, item.position, 1);
                }
                break;
            case 5:
                if (operator == 2 || operator == 3) {
                    result &= isLessOrEqual(params, item.position, 0);
                } else {
                    result |= isLessOrEqual(params, item.position, 0);
                }
                break;
            case 6:
                if (operator == 2 || operator == 3) {
                    result &= isGreaterOrEqual(params, item.position, 0);
                } else {
                    result |= isGreaterOrEqual(params, item.position, 0);
                }
                break;
            default:
                break;
        }
        return result;
    }

    public final boolean isEqual(Map<String, String> params, Pair2 position) {
        String value = params.get(position.first);
        return TextUtils.equals(position.second, value);
    }

    public final boolean isGreaterOrEqual(Map<String, String> params, Pair2 position, int threshold) {
        String value = params.get(position.first);
        // The comparison is lexicographic and not numeric, so "10" is less than "9". It is item
        // value compared to param value; a missing param value matches no comparison.
        if (value == null) {
            return false;
        }
        int result = position.second.compareTo(value);
        return result >= threshold;
    }

    /**
     * The threshold is -1 for the strict comparison and 0 for the inclusive one;
     * isGreaterOrEqual uses 1 and 0 the same way.
     */
    public final boolean isLessOrEqual(Map<String, String> params, Pair2 position, int threshold) {
        String value = params.get(position.first);
        if (value == null) {
            return false;
        }
        int result = position.second.compareTo(value);
        return result <= threshold;
    }
}
