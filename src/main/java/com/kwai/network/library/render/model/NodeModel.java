package com.kwai.network.library.render.model;

import androidx.annotation.Nullable;

import app.proto.Label;
import app.proto.Text;

/**
 * The render info that every node of a template has: its alpha, style, flag, extra and rect, as
 * the node's builder read them from the node's Envelope.
 */
public class NodeModel {
    /**
     * 1 is fully opaque, so a model that no style changes shows its view unfaded.
     */
    public float alpha = 1;
    @Nullable
    public Label style;
    public boolean flag;
    @Nullable
    public Text extra;
    @Nullable
    public NodeRect rect;
}
