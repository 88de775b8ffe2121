/*
 * Collects include and exclude filter strings in two sets, with every method locked on the rules
 * object. addFilters merges new entries into the sets, and the getters return new arrays, so
 * callers get a snapshot they can walk while other threads keep adding filters.
 */
package com.kwai.network.library.crash.filter;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class CrashFilterRules {

    public Set<String> includes = new HashSet<>();
    public Set<String> excludes = new HashSet<>();

    /**
     * A null or empty array is skipped, and so is a null or empty entry. The sets drop duplicates,
     * so adding the same filter again changes nothing.
     */
    public synchronized void addFilters(String[] includes, String[] excludes) {

        if (includes != null && includes.length > 0) {
            for (String include : includes) {
                if (!TextUtils.isEmpty(include)) {
                    this.includes.add(include);
                }
            }
        }

        if (excludes != null && excludes.length > 0) {
            for (String exclude : excludes) {
                if (!TextUtils.isEmpty(exclude)) {
                    this.excludes.add(exclude);
                }
            }
        }

    }

    public synchronized String[] getExcludes() {
        return excludes.toArray(new String[excludes.size()]);
    }

    public synchronized String[] getIncludes() {
        return includes.toArray(new String[includes.size()]);
    }

}
