/*
 * Turns a group class request result into a new UI state. On success the state carries the class
 * list, and on error it carries the exception's message. Any other result leaves the state
 * unchanged.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.TeamClsModel

/**
 * 应用群聊分类结果
 */
internal suspend fun EditTeamViewModel.applyGroupClassResult(result: HttpHelper<List<TeamClsModel>>) {
    if (result is HttpHelper.Success) {
        _uiState.value = EditTeamViewModel.EditTeamUiModel(
            groupClass = result.data
        )
    } else if (result is HttpHelper.Error) {
        _uiState.value = EditTeamViewModel.EditTeamUiModel(
            showError = (result as HttpHelper.Error).exception.message
        )
    }
}
