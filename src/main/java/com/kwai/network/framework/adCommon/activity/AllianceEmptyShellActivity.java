package com.kwai.network.framework.adCommon.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * An activity that hosts one fragment: the ad pages are fragments that it is launched with, by
 * class, with their arguments.
 */
public class AllianceEmptyShellActivity extends Activity {
    private static final String KEY_FRAGMENT = "key_fragment";
    private static final String KEY_ARGUMENTS = "key_arguments";

    /**
     * Arguments travel as strings only. The fragment reads them from its arguments Bundle under
     * the same keys, such as "key_reward_data".
     */
    public static void launch(@NonNull Activity activity, @NonNull Class<? extends Fragment> fragment,
            @NonNull Map<String, String> arguments) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> argument : arguments.entrySet()) {
            bundle.putString(argument.getKey(), argument.getValue());
        }
        activity.startActivity(new Intent(activity, AllianceEmptyShellActivity.class)
                .putExtra(KEY_FRAGMENT, fragment.getName())
                .putExtra(KEY_ARGUMENTS, bundle));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a recreated activity gets its fragment back from the fragment manager
        if (savedInstanceState == null) {
            // Fragment.instantiate needs the named class to be a public Fragment with a public
            // no-argument constructor.
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(KEY_FRAGMENT),
                    getIntent().getBundleExtra(KEY_ARGUMENTS));
            // android.R.id.content is the activity's own content frame, so the shell needs no
            // layout of its own.
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
