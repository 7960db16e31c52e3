/*
 * Replaces the whole UI state with one that sets only showProgress4.
 */
package com.cydario.main.ui.viewmodel.main

internal fun FindViewModel.addTeamLoading() {
    _uiState.value = FindViewModel.FindUiModel(showProgress4 = true)
}
