/*
 * Replaces the UI state with a model that sets only strangeFriendsRemind.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.main.ui.viewmodel.main.FindViewModel.FindUiModel

internal fun FindViewModel.applyStrangeFriends() {
    _uiState.value = FindUiModel(
        strangeFriendsRemind = true
    )
}
