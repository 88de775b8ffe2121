package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Opens an ad's landing page in the app that views it: its deeplink when it has one and an app
 * takes it, else its url.
 */
public final class LandingPageOpener {
    private LandingPageOpener() {
    }

    /**
     * Null when the page opened, else why it didn't.
     */
    @Nullable
    public static String open(@Nullable Context context, @Nullable String url, @Nullable String deeplink) {
        if (context == null) {
            return "no context to open the landing page from";
        }
        // The deeplink goes first; the url is tried only when the deeplink is empty or no app
        // takes it.
        if (view(context, deeplink) || view(context, url)) {
            return null;
        }
        return "no app opens the landing page " + url + " or its deeplink " + deeplink;
    }

    private static boolean view(@NonNull Context context, @Nullable String target) {
        // An empty target counts as not opened, so the other target still gets its turn.
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
