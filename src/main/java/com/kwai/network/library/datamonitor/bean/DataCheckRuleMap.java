package com.kwai.network.library.datamonitor.bean;

import com.kwai.network.library.base.utils.json.JsonBean;

/**
 * The data monitor's check rules, read from JSON; they carry no field yet.
 */
public class DataCheckRuleMap extends JsonBean {
}
