/*
 * Small static checks on integer type codes, plus a resolver that pulls one code out of a Frame2
 * view.
 */
package com.kwai.network.library.riaid.adbrowser.helper;

import androidx.annotation.Nullable;

import app.proto.Frame2;

public class ViewTypeHelper {

    public static boolean isMagicValue(int type) {
        return type == -6661;
    }

    public static boolean isNonZero(int type) {
        return type != 0;
    }

    /**
     * 取视图中第一个非空子项的type，视图为空或无子项时返回0
     */
    public static int getTypeCode(@Nullable Frame2 view) {
        if (view == null) {
            return 0;
        }
        // Fields are tried from senary down to primary, so the earlier one wins when several are
        // set. For example, if both senary and primary are set, senary.flags is returned.
        if (view.senary != null) {
            return view.senary.flags;
        } else if (view.quinary != null) {
            return view.quinary.id;
        } else if (view.quaternary != null) {
            return view.quaternary.version;
        } else if (view.tertiary != null) {
            return view.tertiary.count;
        } else if (view.secondary != null) {
            return view.secondary.level;
        } else if (view.primary != null) {
            return view.primary.version;
        }
        return 0;
    }
}
