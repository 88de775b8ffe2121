/*
 * IoC factory for switch configuration; each call builds a new SwitchConfigService instance.
 */
package com.kwai.network.sdk.impl.component;

import com.kuaishou.commercial.utility.ioc.core.Factory;
import com.kwai.network.library.switchconfig.SwitchConfigService;

public class SwitchConfigFactory extends Factory {
    @Override
    public Object newInstance() {
        return new SwitchConfigService();
    }
}
