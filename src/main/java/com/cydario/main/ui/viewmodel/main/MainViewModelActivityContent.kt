/*
 * Maps an activity-content HTTP result onto the main UI state as a new MainUiModel that is given
 * only activityContent. A failed request, or a successful one with null content, falls back to
 * loading exposure users.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.ActyModel

internal fun MainViewModel.handleActivityContent(result: HttpHelper<ActyModel?>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.setValue(
                MainViewModel.MainUiModel(
                    activityContent = result.data,
                ),
            )
            if (result.data == null) {
                getExposureUser()
            }
        }
        is HttpHelper.Error -> {
            getExposureUser()
        }
        else -> Unit
    }
}
