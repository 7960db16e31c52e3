/*
 * Publishes the view model's dataUser as the friendHome UI state.
 */
package com.cydario.main.ui.viewmodel

internal fun FriendsViewModel.showDataUsers() {
    _uiState.value = FriendsViewModel.MainUiModel(friendHome = dataUser)
}
