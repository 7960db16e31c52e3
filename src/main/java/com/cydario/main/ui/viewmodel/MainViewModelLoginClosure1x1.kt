package com.cydario.main.ui.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Shows the loading indicator while logging in.
 */
class MainViewModelLoginClosure1x1(val parent: MainViewModelLoginClosure) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs as a separate step from the result handler, so loading shows before the result
        // arrives.
        parent.model.showLoading()
    }
}
