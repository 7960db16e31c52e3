/*
 * Replaces the FindViewModel UI state with a fresh model flagging showProgress4.
 */
package com.cydario.main.ui.viewmodel.main

internal fun FindViewModel.showGroupClassLoading() {
    _uiState.value = FindViewModel.FindUiModel(showProgress4 = true)
}
