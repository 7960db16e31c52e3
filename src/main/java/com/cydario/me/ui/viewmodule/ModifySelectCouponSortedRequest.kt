/*
 * Sends the receiver string as a new coupon sort order, then passes the response and the list to
 * the result handler on the main dispatcher.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.log.logv
import com.velretia.socket.model.CouponSorted
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.gson.toJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun String.modifySelectCouponSortedRequest(viewModel: CouponViewModel, list: List<CouponSorted>){
    // The body is a JSON object with one key, sortedStr, holding the receiver unchanged.
    val json = hashMapOf(
        "sortedStr" to this
    ).toJsonString()
    logv(json)
    viewModel.httpHelper.run {
        val result = modifySelectCouponSorted(json.toJsonRequestBody())
        withContext(Dispatchers.Main) {
            result.modifySelectCouponSortedResult(list)
        }
    }
}
