package com.cydario.me.ui.viewmodule

import kotlinx.coroutines.CoroutineScope

/**
 * Shows the loading state before the personal data is modified.
 */
class UserInfoViewModelModifyPersonalDataClosure1x1(
    private val model: UserInfoViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs on whatever dispatcher the caller chose; it does no thread switch of its own.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.showLoading()
    }
}
