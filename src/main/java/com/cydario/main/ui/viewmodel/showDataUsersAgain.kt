/*
 * Publishes dataUser as friendHome in a new UI state, with all other fields left at their
 * defaults.
 */
package com.cydario.main.ui.viewmodel

internal fun FriendsViewModel.showDataUsersAgain() {
    _uiState.value = FriendsViewModel.MainUiModel(friendHome = dataUser)
}
