/*
 * Stand-in for the Pangle (CSJ) ads SDK's TTC annotation (not served): names a class for the SDK.
 */
package com.bytedance.sdk.openadsdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TTC {
    String value();
}
