package com.kwai.network.framework.adRequest.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.framework.adRequest.request.base.BaseRequest;

/**
 * Base of the requests that build their own JSON body and name their own address (getUrl).
 */
public abstract class BaseAdRequest extends BaseRequest {
    @Nullable
    private String content;

    public void setContent(@Nullable String content) {
        this.content = content;
    }

    /** The content that was set, else the params as JSON. */
    @NonNull
    @Override
    public String getContent() {
        // Content that was set, even an empty string, replaces the params entirely; only null
        // falls back to the params as JSON.
        return content != null ? content : super.getContent();
    }
}
