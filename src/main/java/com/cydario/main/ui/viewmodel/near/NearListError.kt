/*
 * Replaces the whole UI state with one that carries only an error message.
 */
package com.cydario.main.ui.viewmodel.near

/**
 * 附近列表拉取失败时在主线程更新 [_uiState]。
 */
internal fun NearbyViewModel.showNearListError() {
    _uiState.value = NearbyUiModel(errorMessage = "")
}
