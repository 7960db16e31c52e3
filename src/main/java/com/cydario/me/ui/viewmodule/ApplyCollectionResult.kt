/*
 * Turns a collection request result into the collect screen's UI state, publishing either the list
 * or the error message, with every flag false.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.CollectModel
import com.cydario.me.ui.viewmodule.CollectViewModel.CollectUiModel

internal fun CollectViewModel.applyCollectionResult(content: HttpHelper<MutableList<CollectModel>>){
    if (content is HttpHelper.Success) {
        _uiState.value = CollectUiModel(false, null, false, false, content.data)
    } else if (content is HttpHelper.Error) {
        // Any HttpHelper result that is neither Success nor Error leaves the state unchanged.
        _uiState.value = CollectUiModel(false, content.exception.message, false, false, null)
    }
}
