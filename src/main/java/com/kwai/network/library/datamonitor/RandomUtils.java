/*
 * Holds an empty singleton instance and one static Random shared by all callers.
 */
package com.kwai.network.library.datamonitor;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

final public class RandomUtils {

    @NotNull
    public static final RandomUtils instance = new RandomUtils();

    public static final Random random = new Random();

}
