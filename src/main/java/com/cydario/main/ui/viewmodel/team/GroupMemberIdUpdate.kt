/*
 * Turns a member-id JsonArray into a string list for getGroupMemberId, or publishes an error as
 * showGroupMemberError.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.ui.viewmodel.team.TeamSettingModel.TeamSettingUiModel

import com.google.gson.JsonArray
import com.cydario.commonlib.http.core.HttpHelper

import java.util.ArrayList

private fun TeamSettingModel.updateGroupMemberIds(result: HttpHelper<JsonArray>) {
    if (result is HttpHelper.Success) {
        try {
            val list = ArrayList<String>()
            // Null data yields an empty list, and a non-primitive element makes asString throw.
            result.data?.forEach { ele -> list.add(ele.asString) }
            _uiState.value = TeamSettingUiModel(getGroupMemberId = list)
        } catch (e: Exception) {
            _uiState.value = TeamSettingUiModel(getGroupMemberId = ArrayList<String>())
        }
    } else if (result is HttpHelper.Error) {
        _uiState.value = TeamSettingUiModel(showGroupMemberError = result.exception.message)
    }
}
