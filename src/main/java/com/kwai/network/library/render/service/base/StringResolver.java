package com.kwai.network.library.render.service.base;

import androidx.annotation.NonNull;

/**
 * The string service of a render: the text that a template's data binding key stands for.
 */
public interface StringResolver {
    /**
     * "" when the key stands for nothing here.
     */
    @NonNull
    String resolve(@NonNull String dataBindingKey);
}
