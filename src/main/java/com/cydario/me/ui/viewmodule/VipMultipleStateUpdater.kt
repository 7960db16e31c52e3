/*
 * Publishes a VIP multiple list as a fresh UserLevelUiModel, so fields set by earlier results,
 * such as getExperience, are not carried over.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.Multiple

internal fun UserLevelViewModel.applyVipMultipleResult(result: HttpHelper<List<Multiple>>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = UserLevelViewModel.UserLevelUiModel(getVipMultiple = result.data)
        }

        is HttpHelper.Error -> {
            _uiState.value = UserLevelViewModel.UserLevelUiModel(showError = result.exception.message)
        }
    }
}
