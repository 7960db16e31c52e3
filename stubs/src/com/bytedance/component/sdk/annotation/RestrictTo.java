/*
 * Stand-in for the Pangle (CSJ) ads SDK's RestrictTo annotation (not served; like androidx's).
 */
package com.bytedance.component.sdk.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RestrictTo {
    Scope[] value();

    enum Scope {
        LIBRARY,
        LIBRARY_GROUP,
        TESTS,
        SUBCLASSES
    }
}
