/*
 * Stores a non-null login, syncs it with updateUserInfo(false) and publishes it; a null login
 * publishes an error state instead.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.helper.ext.updateUserInfo

internal fun UserInfoViewModel.updateUser(login: UserLogin?) {
    if (login != null) {
        this.user = login
        // A local copy lets the null check smart-cast the mutable property.
        val user = this.user
        if (user != null) {
            user.updateUserInfo(false)
        }
        _uiState.value = UserInfoViewModel.MineUiModel(user = this.user)
    } else {
        _uiState.value = UserInfoViewModel.MineUiModel(showError = "")
    }
}
