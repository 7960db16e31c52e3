/*
 * Shows one fixed Chinese error text as a toast, with no input.
 */
package com.velretia.socket.xmpp

import com.cydario.commonlib.helper.logger.toast

private fun sendCompleteUpdateMessageStatus() = "骰子点数异常,请稍后再试.".toast()
