/*
 * Plain holder for an error code, message and cause. It does not extend Throwable, so it is passed
 * or returned, never thrown.
 */
package com.lorradex.wx;

import com.lorradex.si.ClassInfo;

@ClassInfo(values = {0, 1, 169, 35})
public class ImageLoadException {
    public String message;
    public int code;
    public Throwable cause;

    public ImageLoadException(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public Throwable getCause() {
        return cause;
    }
}
