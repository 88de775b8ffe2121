/*
 * Service found through ServiceManager whose createLoader builds a non-null loader R from request
 * type Q; that loader accepts T request info.
 */
package com.kwai.network.sdk.loader.common.interf;

import androidx.annotation.NonNull;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;
import com.kwai.network.sdk.loader.common.AdRequestInfo;

public interface AdLoaderService<T extends AdRequestInfo, R extends AdLoader<T>, Q> extends Service {
    @NonNull
    R createLoader(@NonNull Q request);
}
