/*
 * Sends the card IDs, card type and value as a JSON body to disassemble cards, calling the loading
 * step on Main before the request and publishing the result on Main after it.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.xmpp.http.toJsonRequestBody

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CouponViewModel.disassembleCard(ids: String, type: Int, value: Int) {
    withContext(Dispatchers.Main) {
        disassembleCardLoading()
    }

    // The suspend request runs on the caller's dispatcher, between the two Main switches.
    val helper = httpHelper.disassembleCard(hashMapOf("cardIds" to ids, "cardType" to type, "value" to value).toJsonRequestBody())

    withContext(Dispatchers.Main) {
        disassembleCardUi(helper)
    }
}
