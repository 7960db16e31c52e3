package com.cydario.main.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import socket.db.model.ChatMessage

/**
 * Clears the chat messages on the server and handles the result on the main thread.
 */
class MainViewModelEmptyMessageClosure(
    val viewModel: MainViewModel,
    val map: HashMap<String, Any>,
    val chat: ChatMessage
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Sends the caller's map unchanged; the handler later reads the same map to fill
        // extendStr.
        val result = viewModel.httpHelper.emptyMessage(map)

        // The handler reads chat and map from this closure, so both must stay unchanged until it
        // runs.
        withContext(Dispatchers.Main, MainViewModelEmptyMessageClosure1x1(this, result))
    }
}
