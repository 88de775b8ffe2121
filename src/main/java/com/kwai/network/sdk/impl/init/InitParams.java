/*
 * Mutable state shared by the init chain steps: context, config, the current init mode (switched
 * to SAFE by InitCoreProcess's safe-mode monitor) and the valid flag that failures clear.
 */
package com.kwai.network.sdk.impl.init;

import android.content.Context;

import androidx.annotation.NonNull;

import chain.ChainParams;
import com.kwai.network.sdk.api.InitMode;
import com.kwai.network.sdk.api.SdkConfig;

public class InitParams implements ChainParams {

    public Context context;

    public SdkConfig config;

    public InitMode initMode = InitMode.NORMAL;
    //false->init has some warn or error, call the callback fail.
    public boolean valid = true;

    public InitParams(@NonNull Context context, @NonNull SdkConfig config) {
        this.config = config;
        this.context = context;
    }
}
