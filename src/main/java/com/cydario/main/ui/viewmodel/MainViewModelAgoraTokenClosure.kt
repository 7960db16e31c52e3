package com.cydario.main.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests the Agora token and handles the result on the main thread.
 */
class MainViewModelAgoraTokenClosure(val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The request runs on the caller's context; only the result handling below is moved to the
        // main thread.
        val result = viewModel.httpHelper.agoraToken()

        // Switches to the main thread so the result handler can touch UI state; the handler
        // receives this closure as its parent.
        withContext(Dispatchers.Main, MainViewModelAgoraTokenClosure1x1(this, result))
    }
}
