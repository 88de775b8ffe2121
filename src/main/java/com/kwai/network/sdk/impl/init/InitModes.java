/*
 * Runtime, type-level annotation that BaseInitProcess reads by reflection; outside NORMAL mode,
 * tasks without it or with the default are skipped.
 */
package com.kwai.network.sdk.impl.init;

import com.kwai.network.sdk.api.InitMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InitModes {

    /**
     * 指定可以在哪些模式下执行
     */
    InitMode[] value() default {
            InitMode.NORMAL
    };
}
