/*
 * Lets callers show loading and publish nearby results as separate steps.
 */
package com.cydario.main.ui.viewmodel.near

import com.velretia.socket.model.NearModel
import com.cydario.commonlib.http.core.HttpHelper

internal fun NearbyViewModel.getNearListShowLoading(){
    showLoading()
}
internal fun NearbyViewModel.getNearListSuccess(result: HttpHelper<List<NearModel>>) {
    // Pass only a Success here, because an Error fails the cast.
    _uiState.value = NearbyViewModel.NearbyUiModel(navData = (result as HttpHelper.Success).data)
}
