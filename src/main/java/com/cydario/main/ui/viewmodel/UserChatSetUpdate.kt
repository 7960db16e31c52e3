/*
 * On a successful result with a non-null body, copies banVoiceVideo into the view model as an Int,
 * or null if the key is absent.
 */
package com.cydario.main.ui.viewmodel

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

/**
 * 属性更新
 */
internal class UserChatSetUpdate(
    private val result: HttpHelper<JsonObject?>,
    private val viewModel: UserInfoViewModel
) {
    operator fun invoke() {
        if (result is HttpHelper.Success) {
            // Any exception is ignored, so the old value stays.
            try {
                result.data?.let {
                    viewModel.banVoiceVideo.value = it.get("banVoiceVideo")?.asInt
                }
            } catch (e: Exception) {
            }
        }
    }
}
