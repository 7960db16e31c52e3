/*
 * Pushes a user login, when one is present, into ObiViewModel's UI state as a fresh model.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.UserLogin
import kotlinx.coroutines.CoroutineScope

/**
 * 用户信息回复
 */
internal class UserUpdate(
    private val result: UserLogin?,
    private val viewModel: ObiViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null result leaves the current state untouched rather than clearing it.
        this.result?.let {
            viewModel._uiState.value = ObiViewModel.ObiUiModel(user = it)
        }
    }

}
