/*
 * Turns an HttpHelper<TaskModel?> result into a new UI state: Success exposes the possibly null
 * TaskModel as userTask, and Error puts the exception message in showError2.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.TaskModel

/** 方法名: userTaskResult
*/
internal fun FindViewModel.userTaskResult(invoke: HttpHelper<TaskModel?>) {
    when (invoke) {
        is HttpHelper.Success -> _uiState.value = FindViewModel.FindUiModel(
            userTask = invoke.data
        )
        is HttpHelper.Error -> _uiState.value = FindViewModel.FindUiModel(
            showError2 = invoke.exception.message
        )
    }
}
