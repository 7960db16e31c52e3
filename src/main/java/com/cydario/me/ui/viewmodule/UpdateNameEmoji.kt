/*
 * Publishes a successful emoji-name list as a new UI state; any other result leaves state
 * untouched.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.EmojiName

internal fun UserInfoViewModel.updateNameEmoji(result: HttpHelper<List<EmojiName>>) {
    if (result is HttpHelper.Success) {
        _uiState.value = UserInfoViewModel.MineUiModel(getNameEmoji = result.data)
    }
}
