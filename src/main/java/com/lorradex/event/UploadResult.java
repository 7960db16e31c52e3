/*
 * Holds an upload outcome that cannot change after construction: a success flag, a status code, a
 * message and a data-error flag. toString writes the first three fields itself and passes the
 * builder, the last flag and the closing brace to a helper that produces the returned string.
 */
package com.lorradex.event;

import app.camera.CameraSurfaceHelper;

import com.lorradex.annotation.ClassInfo;

@ClassInfo({0,1,148,29})
public class UploadResult {

   public final boolean success;

    public final int statusCode;

   public final String message;


    public final boolean isDataError;

    public UploadResult(boolean success, int statusCode, String message, boolean isDataError) {
        this.success = success;
        this.statusCode = statusCode;
        this.message = message;
        this.isDataError = isDataError;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AdEventUploadResult{");
        sb.append("mSuccess=");
        sb.append(success);
        sb.append(", mStatusCode=");
        sb.append(statusCode);
        sb.append(", mMsg='");
        sb.append(message);
        sb.append('\'');
        sb.append(", mIsDataError=");
        return CameraSurfaceHelper.appendBoolChar(sb, isDataError, '}');
    }
}
