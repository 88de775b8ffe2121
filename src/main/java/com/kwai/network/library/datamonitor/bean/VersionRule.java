package com.kwai.network.library.datamonitor.bean;

import com.kwai.network.library.base.utils.json.JsonBean;

/**
 * The range of SDK versions a data monitor rule applies to.
 */
public class VersionRule extends JsonBean {
    /**
     * Versions are kept as text, and an unset limit stays null.
     */
    public String lowerLimit;
    public String upperLimit;
}
