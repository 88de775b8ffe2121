package com.kwai.network.library.crash.utils;

import com.kwai.network.library.crash.model.message.ThreadInfo;

import java.util.Comparator;

/**
 * ThreadInfoComparator is used to compare {@link ThreadInfo} by their {@link ThreadInfo#id id}.
 */
public final class ThreadInfoComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        ThreadInfo info1 = (ThreadInfo) obj1;
        ThreadInfo info2 = (ThreadInfo) obj2;
        // Throws NullPointerException if either id is null, and ClassCastException for
        // non-ThreadInfo arguments.
        return info1.id.compareTo(info2.id);
    }
}
