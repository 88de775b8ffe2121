package com.kwai.network.library.customLogger.intenal;

import java.util.HashMap;
import java.util.Map;

/**
 * The sampling ratio of each event id that the config sets.
 */
public class CustomEventRation {
    public Map<String, Double> rationMap = new HashMap<>();
}
