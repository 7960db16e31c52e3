/*
 * Holds an integer error code and an optional message for a mediation adapter failure, exposed
 * through getters and formatted by toString.
 */
package com.lorradex.mediation;

import com.lorradex.meta.ClassInfo;

import androidx.annotation.Nullable;

@ClassInfo(versions = {0, 1, 1943, 35})
public class MediationAdapterError {

    public  int code;
    public  String message;

    public MediationAdapterError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Nullable
    public String getMessage() {
        return this.message;
    }

    public int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        // For example, code 3 and message "timeout" end in "mCode=3, mMessage='timeout'}".
        return "GMCustomAdError{mCode=" + this.code + ", mMessage='" + this.message + '\'' + '}';
    }
}
