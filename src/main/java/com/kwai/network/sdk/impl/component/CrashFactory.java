/*
 * IoC factory for the crash service; each call returns a new CrashService.
 */
package com.kwai.network.sdk.impl.component;

import com.kuaishou.commercial.utility.ioc.core.Factory;
import com.kwai.network.sdk.core.crash.CrashService;

public class CrashFactory extends Factory {
    @Override
    public Object newInstance() {
        return new CrashService();
    }
}
