/*
 * Evaluates a list of logic groups against the matcher's params and the engine's variables. On the
 * first group that comes out true, it replaces the action list with that group's actions and runs
 * them. It starts with no actions, since TriggerConfig returns none for this message type. Each
 * group folds its conditions into one boolean, seeded by the group's operator and passed through
 * the matcher or the engine one condition at a time.
 */
package com.kwai.network.library.riaid.adbrowser.trigger;

import androidx.annotation.NonNull;

import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.condition.ConditionMatcher;
import com.kwai.network.library.riaid.adbrowser.programming.ProgrammingEngine;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import app.proto.Bundle;
import app.proto.Item;
import app.proto.Section;
import app.proto.ValueHolder;

import java.util.Map;

public class ConditionTrigger extends BaseTrigger<Section> {
    @NonNull public final Section conditionData;

    public ConditionTrigger(@NonNull AdBrowserContext context, @NonNull Map<Integer, Scene> scenes,
                            @NonNull Section conditionData) {
        super(context, scenes, conditionData);
        this.conditionData = conditionData;
    }

    /**
     * Returns true only when some group matched and its actions ran; returns false when there are
     * no groups or none matched.
     */
    @Override
    public boolean execute() {
        Bundle[] logicGroups = conditionData.items;
        Logger.debug("ADBrowserLogger",
                "触发器将要执行了execute 触发器类型：ADConditionTrigger 触发器key: " + getKey());
        if (logicGroups == null) {
            return false;
        }
        ConditionMatcher conditionMatcher = context.conditionMatcher;
        ProgrammingEngine programmingEngine = context.programmingEngine;
        Map<String, String> notNullParams = conditionMatcher.params;
        Map<Integer, ValueHolder> notNullVariables = programmingEngine.variables;
        for (Bundle item : logicGroups) {
            Boolean result = null;
            if (item.items == null || item.ranges == null) {
                Logger.warn("ADBrowserLogger", "LogicOperator 逻辑单元组或执行Action为空");
            } else {
                // 逻辑组的运算符
                int operator = item.kind;
                // The seed is false for operator 1 and true for any other operator; the matcher
                // and the engine each take the running value and return the new one.
                boolean opResult = operator != 1;
                // A condition must set exactly one of position (checked against params) or style
                // (checked against variables); any other condition is logged and skipped, leaving
                // the running value unchanged.
                for (Item condition : item.ranges) {
                    if (condition.position == null
                            && condition.style == null) {
                        Logger.warn("ADBrowserLogger", "LogicOperator 条件和变量都为空");
                        continue;
                    }
                    if (condition.position != null
                            && condition.style != null) {
                        Logger.warn("ADBrowserLogger", "LogicOperator 条件和变量都不为空，两者只能有一个不为空");
                        continue;
                    }
                    if (condition.position != null) {
                        opResult = conditionMatcher.matches(notNullParams, operator, opResult, condition);
                    }
                    if (condition.style != null) {
                        opResult = programmingEngine.matchVariable(notNullVariables, operator, opResult, condition);
                    }
                }
                // 运算符为3时对结果取反
                if (operator == 3) {
                    opResult = !opResult;
                }
                result = opResult;
            }
            // A group with missing items or ranges keeps result null and is skipped just like a
            // false one.
            if (result == null || !result) {
                continue;
            }
            // buildActions rolls back whatever actions ran before, so only the matched group's
            // actions stay live until cancel.
            buildActions(item.items);
            executeActions();
            return true;
        }
        return false;
    }

    @Override
    public void cancel() {
        stopActions();
    }
}
