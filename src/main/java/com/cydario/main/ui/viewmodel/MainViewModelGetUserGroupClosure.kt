package com.cydario.main.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the user's group and handles the result on the main thread.
 */
class MainViewModelGetUserGroupClosure(val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // The fetch runs on the caller's context; only state publishing moves to the main thread.
        val result = viewModel.httpHelper.getUserGroup()

        // Result handling runs on the main thread, where _uiState is written.
        withContext(Dispatchers.Main, MainViewModelGetUserGroupClosure1x1(this, result))
    }
}
