package com.kwai.network.library.datamonitor.bean;

import com.kwai.network.library.base.utils.json.JsonBean;

/**
 * A data monitor rule: the condition script to check, how often, and for which SDK versions.
 */
public class ReportCheckDataRule extends JsonBean {
    public String conditionScript;
    /**
     * Starts at 1.0 before any JSON value is read into it.
     */
    public double checkRate = 1.0;
    public boolean ignore;
    public VersionRule versionRule;
}
