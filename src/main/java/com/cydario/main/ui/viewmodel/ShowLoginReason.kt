/*
 * Replaces the UI state with an error carrying the login's reason text.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.model.UserLogin

fun MineViewModel.showLoginReason(login: UserLogin){
    _uiState.value = MineViewModel.UserUiModel(showError = login.reason)
}
