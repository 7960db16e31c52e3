/*
 * Turns the verify-friends response into a new UserUiModel: the friend list on success, or the
 * exception message as showError on failure, dropping any earlier state fields.
 */
package com.cydario.login.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.login.model.VerifyFriend
import com.cydario.login.ui.viewmodule.SignViewModel.UserUiModel

internal fun SignViewModel.verifyFriendsBodyUi(result: HttpHelper<List<VerifyFriend>>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value =
                UserUiModel(getVerifyFriends = result.data)
        }
        is HttpHelper.Error -> {
            _uiState.value =
                UserUiModel(showError = result.exception.message)
        }
    }
}
