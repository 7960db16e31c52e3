/*
 * Sends a group-settings update through the view model's HTTP helper and publishes the outcome as
 * a new UI state. Loading may be shown first, then the request's result is written to the state on
 * the main thread.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 修改群信息
 *  网络请求
 */
class TeamManagerViewModelUpdateGroupInfoClosure(
    private val viewModel: TeamManagerViewModel,
    private val isDialog: Boolean,
    private val map: HashMap<String, Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is shown only for dialog-driven updates, and the request below still runs on the
        // caller's dispatcher.
        if (isDialog) withContext(Dispatchers.Main) {
            viewModel.showLoading()
        }
        // toString() turns a null value into the text "null", so a "notice" entry holding null is
        // sent as notice="null".
        val result = viewModel.httpHelper.setUpGroup(HashMap(map.mapValues { it.value.toString() }))
        // 结果回到主线程更新界面状态
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    // A fresh model replaces the whole state, so earlier fields such as showError
                    // are cleared.
                    viewModel._uiState.value = TeamManagerViewModel.TeamManagerUiModel(updateGroupInfo = true)
                }

                is HttpHelper.Error -> {
                    // showError gets the exception's message, which may itself be null.
                    viewModel._uiState.value = TeamManagerViewModel.TeamManagerUiModel(
                        showError = result.exception.message
                    )
                }
            }
        }
    }
}
