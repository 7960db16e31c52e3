/*
 * Replaces the FindViewModel UI state with a fresh model flagging showProgress3.
 */
package com.cydario.main.ui.viewmodel.main

internal fun FindViewModel.showPersonalDataLoading() {
    _uiState.value = FindViewModel.FindUiModel(showProgress3 = true)
}
