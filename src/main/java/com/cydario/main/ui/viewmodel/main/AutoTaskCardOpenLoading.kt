/*
 * Replaces the whole UI state with one that sets only showProgress2.
 */
package com.cydario.main.ui.viewmodel.main

internal fun FindViewModel.autoTaskCardOpenLoading() {
    _uiState.value = FindViewModel.FindUiModel(showProgress2 = true)
}
