/*
 * Stand-in for the Pangle (CSJ) ads SDK's ColorInt annotation (not served; like androidx's).
 */
package com.bytedance.component.sdk.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ColorInt {
}
