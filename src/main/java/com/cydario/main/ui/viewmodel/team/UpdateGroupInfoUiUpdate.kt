/*
 * Turns the update result into one new uiState. On success it sets autoSpeakPushContent if that
 * key was in the map, and updateGroupInfo otherwise. An Error sets showError from the exception
 * message, and any other result leaves the state untouched.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper

/** 更新群组信息界面更新 **/
internal class UpdateGroupInfoUiUpdate(
    private val result: HttpHelper<Any>,
    private val map: HashMap<String, String>,
    private val viewModel: TeamManagerViewModel,
) {

    fun run() {
        if (result is HttpHelper.Success) {
            if (map.containsKey("autoSpeakPushContent")) {
                viewModel._uiState.value = TeamManagerViewModel.TeamManagerUiModel(
                    autoSpeakPushContent = true
                )
            } else {
                viewModel._uiState.value = TeamManagerViewModel.TeamManagerUiModel(
                    updateGroupInfo = true
                )
            }
        } else if (result is HttpHelper.Error) {
            viewModel._uiState.value = TeamManagerViewModel.TeamManagerUiModel(
                showError = result.exception.message
            )
        }
    }
}
