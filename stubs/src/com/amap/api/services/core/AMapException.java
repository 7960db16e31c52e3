/*
 * Stand-in for the AMap search SDK's AMapException (not served): a failed search, with its code.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_ERROR_PROTOCOL = 1801;
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1802;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
    public static final int CODE_AMAP_PRIVACY = 555570;

    private final int errorCode;

    public AMapException(String message) {
        this(message, CODE_AMAP_CLIENT_ERROR_PROTOCOL);
    }

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
