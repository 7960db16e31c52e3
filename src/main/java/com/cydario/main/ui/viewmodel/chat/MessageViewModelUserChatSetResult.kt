/*
 * Copies chat settings from a JSON response into observable fields, or publishes the error message
 * to the UI state.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.main.ui.viewmodel.chat.MessageViewModel.MessageUiModel
import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

internal fun MessageViewModel.showUserChatSetResult(result: HttpHelper<JsonObject>) {
    when (result) {
        is HttpHelper.Success -> {
            try {
                // asInt throws on a non-numeric value. If banVoiceVideo fails after this line,
                // screenNotice keeps its new value.
                screenNotice.value = result.data?.get("screenNotice")?.asInt
                container.banVoiceVideo.value = result.data?.get("banVoiceVideo")?.asInt
            } catch (e:Exception) {
                // Malformed settings fields are ignored
            }
        }

        is HttpHelper.Error -> {
            _uiState.value = MessageUiModel(
                showError = result.exception.message
            )
        }
        else -> {}
    }
}
