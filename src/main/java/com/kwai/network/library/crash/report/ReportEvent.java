package com.kwai.network.library.crash.report;

import com.kwai.network.library.base.utils.json.JsonBean;

/**
 * One event of a crash report: an uncaught exception ("crash") or one that the SDK caught
 * ("exception"), with the app's id, when and on which thread it happened, and its message with
 * the stack.
 */
public class ReportEvent extends JsonBean {
    /**
     * All fields are text and stay null until set.
     */
    public String type;
    public String appId;
    public String time;
    public String thread;
    public String message;
}
