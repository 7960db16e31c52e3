package com.lorradex.annotation;

/**
 * Tag the SDK's classes carry: four ints that number the class (module, group, id); nothing reads it back.
 */
public @interface ClassInfo {
    int[] value() default {};
    int[] ids() default {};
    int[] data() default {};
    int[] values() default {};
    int[] version() default {};
    int[] codes() default {};
}
