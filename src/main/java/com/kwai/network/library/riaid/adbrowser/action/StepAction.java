/*
 * Moves an integer engine variable by a fixed step within the model's bounds and can then fire an
 * event. An invalid or non-integer variable fails early, and the whole model is logged as JSON.
 */
package com.kwai.network.library.riaid.adbrowser.action;

import androidx.annotation.NonNull;

import com.kwai.network.library.crash.utils.LayoutUtils;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.programming.ProgrammingEngine;

import app.proto.IntList;
import app.proto.Metrics2;
import app.proto.ValueHolder;

/**
 * Adds model.step to the integer variable named by model.limit, then posts model.samples, if present,
 * as an IntList event.
 */
public class StepAction extends BaseAction<Metrics2> {
    public StepAction(@NonNull AdBrowserContext context, @NonNull Metrics2 action) {
        super(context, action);
    }

    @Override
    public boolean execute() {
        // model.limit is the key of the variable here, not a bound.
        ValueHolder holder = context.programmingEngine.getVariable(model.limit);
        if (!ProgrammingEngine.isValidVariable(holder)) {
            Logger.error("ADBrowserLogger",
                    "ADStepAction" + "ADStepActionModel不合法 mADActionModel:" + LayoutUtils.toJson(model));
            return false;
        }
        // 2 marks an INTEGER variable
        if (holder.payload.type != 2) {
            Logger.error("ADBrowserLogger",
                    "ADStepAction" + "ADStepActionModel提供了不是INTEGER类型的变量 mADActionModel: "
                            + LayoutUtils.toJson(model));
            return false;
        }
        long newVal = holder.payload.number + model.step;
        // model.stop is the lower bound and model.start the upper bound, both inclusive. A result
        // out of range leaves the variable unchanged without failing. For example, with number 5,
        // step -1, stop 0 and start 10 the variable becomes 4; at 0 the result would be -1, so it
        // stays 0.
        if (newVal >= model.stop && newVal <= model.start) {
            holder.payload.number = newVal;
        }
        // The event goes out even when the step was refused, and it shares the samples array
        // rather than copying it.
        if (model.samples != null && model.samples.length > 0) {
            IntList intList = new IntList();
            intList.values = model.samples;
            context.eventBus.dispatch(IntList.class, intList);
        }
        return true;
    }
}
