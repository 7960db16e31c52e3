/*
 * Replaces the UI state with one where showProgress2 is true.
 */
package com.cydario.main.ui.viewmodel.main

/** 方法名: userSignLoading
*/
internal fun FindViewModel.userSignLoading() {
    _uiState.value = FindViewModel.FindUiModel(showProgress2 = true)
}
