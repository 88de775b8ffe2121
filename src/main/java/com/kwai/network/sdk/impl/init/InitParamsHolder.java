/*
 * Chain parameter that creates and carries one InitParams; the init steps and InitResultHandler
 * read the shared state through params.
 */
package com.kwai.network.sdk.impl.init;

import android.content.Context;

import androidx.annotation.NonNull;

import chain.ChainParams;
import com.kwai.network.sdk.api.SdkConfig;

public class InitParamsHolder implements ChainParams {
    public final InitParams params;
    public InitParamsHolder(@NonNull Context context, @NonNull SdkConfig config) {
        params = new InitParams(context, config);
    }
}
