/*
 * Publishes a new UI state built only from the exception's message, which may be null.
 */
package com.cydario.main.ui.viewmodel.near

import com.cydario.commonlib.http.core.HttpHelper

internal fun NearbyViewModel.applyAttributeConfigError(result: HttpHelper.Error) {
    _uiState.value = NearbyUiModel(
        postErrorMsg = result.exception.message
    )
}
