/*
 * An IOException subtype that carries just a message, catchable as any IOException.
 */
package com.lorradex.exception;

import com.lorradex.annotation.ClassInfo;

import java.io.IOException;

@ClassInfo(value = {0, 1, 110, 30})
public class FileException extends IOException {
    public FileException(String message) {
        super(message);
    }
}
