package com.kwai.network.library.customLogger.intenal;

import com.kwai.network.library.base.utils.json.JsonBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The sampling ratio of each event id that the config sets.
 */
public class CustomEventRation extends JsonBean {
    /**
     * Empty, not null, when the config sets no ratio. Keys are event ids.
     */
    public Map<String, Double> rationMap = new HashMap<>();
}
