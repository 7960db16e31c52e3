package com.cydario.baselib.base.viewmodel

import kotlinx.coroutines.CoroutineScope

// Default error handler: the error is ignored
class BaseViewModelLaunchOnUITryCatchClosure2x1 : suspend (CoroutineScope, Throwable) -> Unit {
    /**
     * Swallows the throwable, so a failure inside the try block is silently dropped.
     */
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
    }
}
