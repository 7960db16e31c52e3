/*
 * Creates or edits a friend grouping. It always shows loading on the main thread first, sends the
 * map as a JSON body, and hands the result to NewGroupingResult on the main thread.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.log.logv
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.gson.toJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NewGrouping(
    private val hashMap: HashMap<String, String>,
    private val viewModel: GroupFriendViewModel
) {
     suspend fun invoke() {
        withContext(Dispatchers.Main) {
            NewGroupingShowLoading(viewModel).invoke()
        }
        val json = hashMap.toJsonString()
        logv(json)
        val result = viewModel.httpHelper.run {
            val requestBody = json.toJsonRequestBody()
            // The endpoint depends on isFitter and on a groupingId key. {"name":"Work"} goes to
            // newMassGrouping when isFitter is true and to newGrouping otherwise, while any map
            // holding groupingId goes to editChatGrouping.
            if (viewModel.isFitter) {
                if (!hashMap.containsKey("groupingId")) {
                    newMassGrouping(requestBody)
                } else
                    editChatGrouping(requestBody)
            } else {
                if (!hashMap.containsKey("groupingId")) {
                    newGrouping(requestBody)
                } else
                    editChatGrouping(requestBody)
            }
        }

        withContext(Dispatchers.Main) {
            NewGroupingResult(result, viewModel, hashMap).invoke()
        }
    }
}
