// Stand-in for AndroidX AppCompat's AppCompatImageView, which can't be constructed here without
// AppCompat's generated resources: a plain ImageView, as the render's image views use nothing of
// AppCompat's own.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ImageView;

public class AppCompatImageView extends ImageView {
    /**
     * Only the Context constructor is here; AppCompat's class also takes an AttributeSet.
     */
    public AppCompatImageView(Context context) {
        super(context);
    }
}
