/*
 * IoC factory for data monitoring; each call builds a new DataMonitorService instance.
 */
package com.kwai.network.sdk.impl.component;

import com.kuaishou.commercial.utility.ioc.core.Factory;
import com.kwai.network.library.datamonitor.DataMonitorService;

public class DataMonitorFactory extends Factory {
    @Override
    public Object newInstance() {
        return new DataMonitorService();
    }
}
