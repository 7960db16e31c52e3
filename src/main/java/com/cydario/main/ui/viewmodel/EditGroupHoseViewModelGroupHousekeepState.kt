/*
 * Turns a fetched housekeeping list result into UI state, choosing which field carries the list by
 * whether a rule type was given.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.HouseKeep
import com.cydario.main.ui.viewmodel.EditGroupHoseViewModel.TeamSettingUiModel

internal fun com.cydario.main.ui.viewmodel.EditGroupHoseViewModel.updateGroupHousekeepState(responses: HttpHelper<List<HouseKeep>>,
    ruleType: kotlin.Int?) {
    when (responses) {
        is HttpHelper.Success -> {
            // Only whether ruleType is null matters here: any non-null value, such as 0, routes
            // the list to getGroupHousekeep2.
            if (ruleType != null) {
                _uiState.value =
                    TeamSettingUiModel(getGroupHousekeep2 = responses.data)
            } else {
                _uiState.value =
                    TeamSettingUiModel(getGroupHousekeep = responses.data)
            }
        }

        is HttpHelper.Error -> {
            _uiState.value = TeamSettingUiModel(showError = responses.exception.message)
        }

    }
}
