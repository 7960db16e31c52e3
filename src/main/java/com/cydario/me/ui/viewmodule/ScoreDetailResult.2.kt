package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.MyIntegralModel

internal suspend fun scoreDetailResult(result: HttpHelper<List<MyIntegralModel>>, viewModel: InviteViewModel) {
    when (result) {
        is HttpHelper.Success -> {
            // Replaces the whole state; only scoreDetail is set, other fields take defaults.
            viewModel._uiState.value = InviteViewModel.UserUiModel(scoreDetail = result.data)
        }
        is HttpHelper.Error -> {
            // exception.message can be null, leaving errorMessage null.
            viewModel._uiState.value = InviteViewModel.UserUiModel(errorMessage = result.exception.message)
        }
    }
}
