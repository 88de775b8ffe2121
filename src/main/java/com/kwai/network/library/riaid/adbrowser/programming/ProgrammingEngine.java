package com.kwai.network.library.riaid.adbrowser.programming;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.riaid.adbrowser.adbridge.AdBridgeRegistry;

import app.proto.Item;
import app.proto.Literal;
import app.proto.ValueHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * A template's variables by key (ValueHolder.kind), each a Literal of type 1 BOOL (flag),
 * 2 INTEGER (number), 3 DOUBLE (ratio) or 4 STRING (label). A variable that changes is posted on
 * the browser's event bus, so that what shows it shows the new value.
 */
public class ProgrammingEngine {
    /**
     * Holds copies only, so later changes to a caller's holder leave the variable unchanged until
     * updateVariable is called.
     */
    @NonNull
    public final Map<Integer, ValueHolder> variables = new HashMap<>();
    @NonNull
    public final AdBridgeRegistry eventBus;

    public ProgrammingEngine(@NonNull ValueHolder[] cells, @NonNull AdBridgeRegistry eventBus) {
        this.eventBus = eventBus;
        // Invalid cells are dropped. When two valid cells share a kind, the later one replaces the
        // earlier.
        for (ValueHolder cell : cells) {
            if (isValidVariable(cell)) {
                variables.put(cell.kind, copy(cell));
            }
        }
    }

    /**
     * A holder with a payload of a known type.
     */
    public static boolean isValidVariable(@Nullable ValueHolder holder) {
        // Only types 1 to 4 count, so a payload of type 0 or 5 is not a variable.
        return holder != null && holder.payload != null && holder.payload.type >= 1 && holder.payload.type <= 4;
    }

    @Nullable
    public ValueHolder getVariable(int key) {
        return variables.get(key);
    }

    /**
     * Sets the variable of the holder's key to a copy of its value, and posts it.
     */
    public void updateVariable(@NonNull ValueHolder holder) {
        ValueHolder variable = copy(holder);
        variables.put(holder.kind, variable);
        // Posted after the put, so a listener that calls getVariable already sees the new value.
        // The posted holder is the stored copy itself.
        eventBus.dispatch(ValueHolder.class, variable);
    }

    /**
     * Folds the condition item.style (a variable's key and the value it is compared with, by
     * item.kind as ConditionMatcher compares) into the running result: AND for operator 2 or 3,
     * else OR. A variable that is missing or of another type matches no comparison.
     */
    public boolean matchVariable(@NonNull Map<Integer, ValueHolder> variables, int operator, boolean running,
            @NonNull Item item) {
        // expected.kind names the variable, and expected.payload is the value it is compared with.
        ValueHolder expected = item.style;
        ValueHolder actual = expected != null ? variables.get(expected.kind) : null;
        boolean match = isValidVariable(expected) && isValidVariable(actual)
                && expected.payload.type == actual.payload.type
                && matchesOrder(item.kind, compare(expected.payload, actual.payload));
        // Example: with running true and match false, operators 2 and 3 give false, and any other
        // operator gives true. An AND chain must start with running true, an OR chain with running
        // false.
        return operator == 2 || operator == 3 ? running && match : running || match;
    }

    /**
     * Whether an order (the expected value compared with the actual one) meets a comparison kind:
     * 1 equal, 2 not equal, 3 less, 4 greater, 5 at most, 6 at least.
     */
    public static boolean matchesOrder(int kind, int order) {
        // The order is compare(expected, actual), so kind 3 "less" holds when expected is below
        // actual. Expected 2 and actual 5 give order -1, which matches 3, 2 and 5. Unknown kinds
        // match nothing.
        switch (kind) {
            case 1:
                return order == 0;
            case 2:
                return order != 0;
            case 3:
                return order < 0;
            case 4:
                return order > 0;
            case 5:
                return order <= 0;
            case 6:
                return order >= 0;
            default:
                return false;
        }
    }

    private static int compare(@NonNull Literal expected, @NonNull Literal actual) {
        // Both types are already equal here, so only the expected type is read. False orders
        // before true, NaN ratios equal each other, and a null label compares as the text "null".
        switch (expected.type) {
            case 1:
                return Boolean.compare(expected.flag, actual.flag);
            case 2:
                return Long.compare(expected.number, actual.number);
            case 3:
                return Double.compare(expected.ratio, actual.ratio);
            default:
                return String.valueOf(expected.label).compareTo(String.valueOf(actual.label));
        }
    }

    @NonNull
    private static ValueHolder copy(@NonNull ValueHolder holder) {
        // Every payload field is copied whatever the type. A holder without a payload gives a copy
        // without one, which isValidVariable rejects.
        ValueHolder copy = new ValueHolder();
        copy.kind = holder.kind;
        if (holder.payload != null) {
            copy.payload = new Literal();
            copy.payload.type = holder.payload.type;
            copy.payload.flag = holder.payload.flag;
            copy.payload.number = holder.payload.number;
            copy.payload.ratio = holder.payload.ratio;
            copy.payload.label = holder.payload.label;
        }
        return copy;
    }
}
