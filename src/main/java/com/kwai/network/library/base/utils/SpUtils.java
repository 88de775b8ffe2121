/*
 * Gives named, private SharedPreferences files by key, opening each file through the SDK's context
 * on every call, so callers need only the file's name and the key.
 */
package com.kwai.network.library.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

/**
 * Reads and writes the SDK's SharedPreferences files, by name, in the app's context.
 */
public final class SpUtils {
    private SpUtils() {
    }

    @Nullable
    public static String getString(@NonNull String spName, @NonNull String key, @Nullable String defaultValue) {
        return preferences(spName).getString(key, defaultValue);
    }

    public static void putString(@NonNull String spName, @NonNull String key, @Nullable String value) {
        // apply changes memory at once and writes to disk in the background, so a following
        // getString already sees the value.
        preferences(spName).edit().putString(key, value).apply();
    }

    private static SharedPreferences preferences(String spName) {
        return ServiceManager.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }
}
