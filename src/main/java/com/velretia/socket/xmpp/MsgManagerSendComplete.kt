/*
 * Shows the given text as a toast, using an empty string for null.
 */
package com.velretia.socket.xmpp

import com.cydario.commonlib.helper.logger.toast

fun sendComplete(msg: String?) {
    (msg ?: "").toast()
}
