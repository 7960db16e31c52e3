/*
 * Replaces the UI state with a fixed account-cancelled error message.
 */
package com.cydario.main.ui.viewmodel

fun MineViewModel.showAccountCancelled(){
    _uiState.value = MineViewModel.UserUiModel(showError = "该账号已注销")
}
