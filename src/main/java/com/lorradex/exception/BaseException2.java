/*
 * Empty checked exception, giving callers a distinct type to catch.
 */
package com.lorradex.exception;

import com.lorradex.annotation.ClassInfo;

@ClassInfo(value = {0, 1, 110, 35})
public class BaseException2 extends Exception {
}
