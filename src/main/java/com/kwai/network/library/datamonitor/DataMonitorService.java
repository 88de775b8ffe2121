package com.kwai.network.library.datamonitor;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

/**
 * The data monitor as a service, registered under its own class by DataMonitorInitTask. Nothing
 * asks it for a check yet, so it has no member of its own.
 */
public class DataMonitorService implements Service {
}
