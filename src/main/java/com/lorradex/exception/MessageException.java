/*
 * Checked exception that only passes a message string up to Exception.
 */
package com.lorradex.exception;

import com.lorradex.annotation.ClassInfo;

@ClassInfo(value = {0, 1, 110, 39})
public class MessageException extends Exception {
    public MessageException(String message) {
        super(message);
    }
}
