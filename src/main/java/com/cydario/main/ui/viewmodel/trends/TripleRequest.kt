/*
 * Sends a collect, like or reward request for one trends item, then passes the response to
 * tripleResult on the main dispatcher.
 */
package com.cydario.main.ui.viewmodel.trends

import com.velretia.socket.model.TrendsModel
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.ext.add
import com.cydario.commonlib.helper.gson.toJsonString

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun tripleRequest(
    item: TrendsModel,
    amount: Int?,
    type: Int,
    model: TrendsViewModel,
    position: Int,
) {
    // amount, when non-null, is added as a string, so 5 becomes "5".
    val params = hashMapOf("dynamicId" to item.id).also { if (amount != null) it.add("amount", amount.toString()) }
    // Other types send the params as a JSON body instead of a map.
    val result = when (type) {
        1 -> model.httpHelper.collectTrends(params)
        2 -> model.httpHelper.zan(params)
        else -> model.httpHelper.currency(params.toJsonString().toJsonRequestBody())
    }
    withContext(Dispatchers.Main) { tripleResult(result, model, type, item, position) }
}
