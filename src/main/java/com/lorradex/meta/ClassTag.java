package com.lorradex.meta;

/**
 * Tag the SDK's classes carry: four ints that number the class (module, group, id); nothing reads it back.
 */
public @interface ClassTag {
    int[] ids() default {};
}
