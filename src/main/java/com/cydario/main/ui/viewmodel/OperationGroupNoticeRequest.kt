/*
 * Sends the key-value map as a JSON body to the view model's httpHelper group-notice call, then
 * hands the result to OperationGroupNoticeUpdate.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.http.toJsonRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OperationGroupNoticeRequest(
    private val map: HashMap<String, String>,
    private val viewModel: UserInfoViewModel
) {

    suspend operator fun invoke() {
        val requestBody = map.toJsonRequestBody()
        val result = viewModel.httpHelper.operationGroupNotice(requestBody)
        // Switches to the main dispatcher so the update writes the view model's state there.
        withContext(Dispatchers.Main) {
            OperationGroupNoticeUpdate(
                result = result,
                viewModel = viewModel
            ).invoke()
        }
    }
}
