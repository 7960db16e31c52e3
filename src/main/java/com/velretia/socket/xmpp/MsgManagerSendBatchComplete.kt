/*
 * Shows the given text as a toast and returns toast's result.
 */
package com.velretia.socket.xmpp

import com.cydario.commonlib.helper.logger.toast

fun sendBatchComplete(msg: String) = msg.toast()
