/*
 * Runs on the main thread once the login request returns; both storage calls come before the UI
 * state update, which is the last step of the success path.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.ext.saveAccount
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import socket.db.model.User

/**
 * Stores the logged-in user and account, then publishes the login result to the UI state.
 */
class MainViewModelLoginClosure1x2(
    val parent: MainViewModelLoginClosure,
    val result: HttpHelper<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (result is HttpHelper.Success) {
            (result.data as User?)?.putLoginUserInfo()
            // saveAccount runs on the parent's request map even when the returned user is null.
            parent.map.saveAccount(result.data as User?)
            parent.model._uiState.value = MainViewModel.MainUiModel(
                loginSuccess = result.data as User?
            )
        } else if (result is HttpHelper.Error) {
            // Error results carry only the exception message; any other result type leaves the
            // state unchanged.
            parent.model._uiState.value = MainViewModel.MainUiModel(
                error = result.exception.message
            )
        }
    }
}
