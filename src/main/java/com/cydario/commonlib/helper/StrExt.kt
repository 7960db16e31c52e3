/*
 * Gives a new StringBuffer holding the receiver plus text.
 */
package com.cydario.commonlib.helper

/**
 * @return StringBuffer
 */
fun String.append(text: String?): StringBuffer = StringBuffer(this).apply {
    // A null text leaves just the receiver.
    if (text != null) {
        append(text)
    }
}
