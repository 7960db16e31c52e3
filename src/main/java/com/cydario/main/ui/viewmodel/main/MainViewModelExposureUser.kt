/*
 * Publishes the exposure-user list from a successful result as a new MainUiModel. Errors and other
 * result states leave the UI state untouched.
 */
package com.cydario.main.ui.viewmodel.main

import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.http.core.HttpHelper

internal fun MainViewModel.handleExposureUser(result: HttpHelper<List<User>>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.setValue(
                MainViewModel.MainUiModel(
                    getExposureUser = result.data,
                ),
            )
        }
        is HttpHelper.Error -> Unit
        else -> Unit
    }
}
