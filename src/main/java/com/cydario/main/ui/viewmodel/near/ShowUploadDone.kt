/*
 * Replaces the UI state with one that flags only a successful image upload.
 */
package com.cydario.main.ui.viewmodel.near

internal fun NearbyViewModel.showUploadDone() {
    _uiState.value = NearbyViewModel.NearbyUiModel(uploadImgSuccess = true)
}
