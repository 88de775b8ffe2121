/*
 * Serializes one switch group: a biz string and its values list of SwitchItemModel entries. Unlike
 * the other holders, it is typed on SwitchItemWrap, so no cast is needed. An empty biz is left out
 * on write, and a missing or null biz reads back as empty.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.library.base.utils.json.JsonHolder;
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;

import jsonutil.JsonPutUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllianceSwitchWrapJsonHolder implements JsonHolder<AllianceSwitchModel.SwitchItemWrap> {

    @Override
    public void fromJson(AllianceSwitchModel.SwitchItemWrap parseBean, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        parseBean.biz = jsonObject.optString("biz");
        if (JSONObject.NULL.toString().equals(parseBean.biz)) {
            parseBean.biz = "";
        }
        {
            // values is reset on each parse, so parsing again into the same bean drops earlier
            // entries; an element that is not an object still yields a SwitchItemModel.
            parseBean.values = new ArrayList<>();
            JSONArray arr = jsonObject.optJSONArray("values");
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    AllianceSwitchModel.SwitchItemModel ele = new AllianceSwitchModel.SwitchItemModel();
                    ele.parseJson(arr.optJSONObject(i));
                    parseBean.values.add(ele);
                }
            }
        }

    }

    @Override
    public JSONObject toJson(AllianceSwitchModel.SwitchItemWrap bean, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (bean.biz != null && !bean.biz.equals("")) {
            JsonPutUtils.putString(jsonObject, "biz", bean.biz);
        }
        // Unlike biz, values is passed to putList without a null or empty check.
        JsonPutUtils.putList(jsonObject, "values", bean.values);

        return jsonObject;
    }
}
