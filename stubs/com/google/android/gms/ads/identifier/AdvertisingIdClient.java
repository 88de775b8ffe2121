// Stand-in for Google Play services' AdvertisingIdClient, which these machines can't fetch: it
// keeps one random advertising id per app install, as the device's id would be.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.UUID;

public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    /** The device's advertising id; it blocks, so it is called off the main thread. */
    @NonNull
    public static Info getAdvertisingIdInfo(@NonNull Context context) {
        // This stub has no main-thread check; Play services throws IllegalStateException there.
        SharedPreferences store = context.getSharedPreferences("advertising_id", Context.MODE_PRIVATE);
        String id = store.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            store.edit().putString("id", id).apply();
        }
        return new Info(id);
    }

    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
