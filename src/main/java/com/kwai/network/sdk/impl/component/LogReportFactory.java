/*
 * IoC factory for custom event logging; each call builds a new CustomEventLogger instance.
 */
package com.kwai.network.sdk.impl.component;

import com.kuaishou.commercial.utility.ioc.core.Factory;
import com.kwai.network.sdk.core.logreport.CustomEventLogger;

public class LogReportFactory extends Factory {
    @Override
    public Object newInstance() {
        return new CustomEventLogger();
    }
}
