/*
 * Plain holder for three flags, a URL, a label and a retry count that starts at zero.
 */
package com.lorradex.model;

import com.lorradex.annotation.ClassInfo;

@ClassInfo(value = {0, 1, 1071, 60})
public class Settings2 {

    public boolean verbose;
    public boolean debugMode;
    public boolean sandboxed;

    public String url;
    public String label;
    public int retryCount = 0;

}
