package com.lorradex.keep;

/**
 * Marks an SDK class whose name and members must stay as they are (reached by name across the plugin boundary).
 */
public @interface ATSKeep {
}
