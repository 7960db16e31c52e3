/*
 * Stand-in for the Pangle plugin framework's ForbidWrapParam annotation (not served): marks a
 * parameter the framework must pass unwrapped.
 */
package com.bytedance.pangle.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ForbidWrapParam {
}
