package com.kwai.network.library.switchconfig.model;

import com.kwai.network.library.base.utils.json.JsonBean;

import java.util.List;

/**
 * The switch config: the switches of each business.
 */
public class AllianceSwitchModel extends JsonBean {
    public List<SwitchItemWrap> switches;

    /**
     * The switches of one business.
     */
    public static class SwitchItemWrap extends JsonBean {
        public String biz;
        public List<SwitchItemModel> values;
    }

    /**
     * One switch: its key, policy, version and value, of whatever JSON type.
     */
    public static class SwitchItemModel extends JsonBean {
        /**
         * This is the key SwitchConfigService looks switches up by, whatever the business.
         */
        public String key;
        public int policy;
        public String ver;
        /**
         * The value is read by its runtime class, for example Boolean, String or JSONObject.
         */
        public Object value;
    }
}
