/*
 * Turns an experience-detail HTTP result into a new UserLevelUiModel and assigns it to _uiState,
 * replacing whatever state was there.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.ExpDetailModel

internal fun UserLevelViewModel.applyExperienceResult(result: HttpHelper<ExpDetailModel>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = UserLevelViewModel.UserLevelUiModel(getExperience = result.data)
        }

        is HttpHelper.Error -> {
            // Only showError is passed, so every other field takes its constructor default.
            _uiState.value = UserLevelViewModel.UserLevelUiModel(showError = result.exception.message)
        }
    }
}
