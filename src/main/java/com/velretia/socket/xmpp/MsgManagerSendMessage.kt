/*
 * Toasts a fixed Chinese success or failure text chosen by the flag.
 */
package com.velretia.socket.xmpp

import com.cydario.commonlib.helper.logger.toast

fun sendMessage(isSendSuccess: Boolean) {
    (if (isSendSuccess) "发送成功" else "发送失败").toast()
}
