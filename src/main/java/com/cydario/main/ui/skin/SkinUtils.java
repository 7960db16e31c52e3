/*
 * Holds two static helpers: one clears an edit field's text cursor drawable by passing null, the
 * other turns on TLS session tickets for a platform SSL socket.
 */
package com.cydario.main.ui.skin;

import android.net.ssl.SSLSockets;

import com.cydario.login.customview.verifty.HelperEditText;

import javax.net.ssl.SSLSocket;

public abstract class SkinUtils {
    public static void hideCursor(HelperEditText helperEditText) {
        helperEditText.setTextCursorDrawable(null);
    }

    public static void enableSessionTickets(SSLSocket sSLSocket) {
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }
}
