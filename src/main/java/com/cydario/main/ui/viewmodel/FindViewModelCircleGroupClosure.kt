package com.cydario.main.ui.viewmodel

import com.cydario.main.ui.viewmodel.main.FindViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspending block run in a coroutine scope; the network call runs on the caller's dispatcher, and
 * only the result hand-off switches threads.
 */
class FindViewModelCircleGroupClosure(val model: FindViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = model.httpHelper.circleGroup(model.map)
        // The result is handed over to the main thread for the UI update
        withContext(Dispatchers.Main, FindViewModelCircleGroupClosure1x1(this, response))
    }
}
