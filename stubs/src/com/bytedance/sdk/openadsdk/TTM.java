/*
 * Stand-in for the Pangle (CSJ) ads SDK's TTM annotation (not served): numbers a method for the SDK.
 */
package com.bytedance.sdk.openadsdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TTM {
    int value();
}
