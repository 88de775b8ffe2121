/*
 * When an animation ends, reports the final alpha it reached for one render node as an "attribute"
 * event to the render configuration's event handler. Any other property name produces no event.
 */
package com.kwai.network.library.riaid.adbrowser.animator;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;

import com.kwai.network.library.render.config.RenderConfig;

import app.proto.Envelope;
import app.proto.FloatValue;
import app.proto.Record;

import java.util.Collections;

public final class AlphaAnimatorListener extends SimpleAnimatorListener {
    public final RenderConfig renderConfig;
    public final float[] values;
    public final String propertyName;
    public final int nodeId;

    public AlphaAnimatorListener(RenderConfig renderConfig, float[] values, String propertyName, int nodeId) {
        this.renderConfig = renderConfig;
        this.values = values;
        this.propertyName = propertyName;
        this.nodeId = nodeId;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // With no event handler there is nothing to notify, and the superclass call above has
        // already removed all listeners.
        if (renderConfig == null || renderConfig.eventHandler == null) {
            return;
        }
        if (values != null && values.length > 0) {
            if (TextUtils.equals(View.ALPHA.getName(), propertyName)) {
                Envelope envelope = new Envelope();
                envelope.meta = new Record();
                envelope.meta.payload = new FloatValue();
                // The last keyframe is taken as the value the property ended at, e.g. values {0f,
                // 0.5f, 1f} report 1f.
                envelope.meta.payload.value = values[values.length - 1];
                renderConfig.eventHandler.handleEvent("attribute", Collections.singletonList(nodeId), envelope);
            }
        }
    }
}
