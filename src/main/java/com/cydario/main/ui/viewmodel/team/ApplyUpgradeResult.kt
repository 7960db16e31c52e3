/*
 * Turns an upgrade call's HttpHelper result into one new IncreaseUiModel pushed to _uiState.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.team.IncreaseNumberViewModel.IncreaseUiModel

private fun IncreaseNumberViewModel.applyUpgradeResult(result: HttpHelper<Any?>, groupMaxCount: Int) {
    when (result) {
        is HttpHelper.Success -> {
            // Success echoes the caller's groupMaxCount; the response body itself is ignored.
            _uiState.setValue(IncreaseUiModel(upgradeGroup = groupMaxCount))
        }
        is HttpHelper.Error -> {
            _uiState.setValue(IncreaseUiModel(showError = result.exception.message))
        }
    }
}
