/*
 * Writes the variable carried in the model into the programming engine after checking it with
 * ProgrammingEngine.isValidVariable.
 */
package com.kwai.network.library.riaid.adbrowser.action;

import androidx.annotation.NonNull;

import com.kwai.network.library.crash.utils.LayoutUtils;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.programming.ProgrammingEngine;

import app.proto.Content;
import app.proto.ValueHolder;

public class VariableChangeAction extends BaseAction<Content> {
    public VariableChangeAction(@NonNull AdBrowserContext context, @NonNull Content action) {
        super(context, action);
    }

    @Override
    public boolean execute() {
        ProgrammingEngine engine = context.programmingEngine;
        // An invalid variable is logged with the whole model as JSON and returns false before the
        // engine is touched.
        if (!ProgrammingEngine.isValidVariable(model.content)) {
            Logger.error("ADBrowserLogger",
                    "ADVariableChangeAction" + "ADVariableChangeActionModel 中的变量不合法 mADActionModel："
                            + LayoutUtils.toJson(model));
            return false;
        }
        ValueHolder variable = model.content;
        if (ProgrammingEngine.isValidVariable(variable)) {
            // updateVariable receives the model's own ValueHolder object.
            engine.updateVariable(variable);
        }
        return true;
    }
}
