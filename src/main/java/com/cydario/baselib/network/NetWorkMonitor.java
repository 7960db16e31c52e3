/*
 * Runtime-retained annotation, readable by reflection, whose monitorFilter lists network states;
 * left unset, it covers all three states.
 */
package com.cydario.baselib.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NetWorkMonitor{
    public abstract NetWorkState[] monitorFilter() default {
            NetWorkState.GPRS,
            NetWorkState.WIFI,
            NetWorkState.NONE
    };
}
