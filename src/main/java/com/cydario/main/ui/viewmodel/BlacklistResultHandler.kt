/*
 * Applies a finished HTTP result to a ProfileSettingModel when invoked: success stores the
 * requested flag in isBlacklist and emits a UI state carrying it as an int, failure emits one with
 * the exception message.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.baselib.other.toInt
import com.cydario.commonlib.http.core.HttpHelper

class BlacklistResultHandler(
    private val result: HttpHelper<*>,
    private val model: ProfileSettingModel,
    private val value: Boolean,
) {
    operator fun invoke() {
        when (result) {
            is HttpHelper.Success -> {
                model.isBlacklist.postValue(value)
                model._uiState.value = ProfileSettingModel.ProfileSettingUIModel(
                    blacklist = value.toInt()
                )
            }

            is HttpHelper.Error -> {
                model._uiState.value =
                    ProfileSettingModel.ProfileSettingUIModel(showBackError = result.exception.message)
            }
        }
    }
}
