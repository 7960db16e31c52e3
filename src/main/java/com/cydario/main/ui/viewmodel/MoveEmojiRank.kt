/*
 * Serialises the new emoji order to JSON, logs it, and sends it as the request body through
 * httpHelper.moveEmoji. It then applies the result to UI state.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.log.logv
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.main.model.SoreEmoticon

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ManageEmoticonViewModel.moveEmojiRank(list: List<SoreEmoticon>) {
    val jsonStr = list.toJsonString()
    logv(jsonStr)
    val result = httpHelper.moveEmoji(jsonStr.toJsonRequestBody())
    // Runs the state update on the main thread, whatever dispatcher this suspend function was
    // called from.
    withContext(Dispatchers.Main) {
        applyMoveEmojiRankResult(result)
    }
}
