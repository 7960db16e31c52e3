package com.cydario.baselib.base.viewmodel

import kotlinx.coroutines.CoroutineScope

// Default final block: does nothing
class BaseViewModelLaunchOnUITryCatchClosure2x2 : suspend (CoroutineScope) -> Unit {
    /**
     * No-op final step, so callers need not supply cleanup.
     */
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
