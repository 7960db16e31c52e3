/*
 * Stores a non-null user and publishes a new UI state that carries it; a null user is ignored.
 */
package com.cydario.main.ui.viewmodel.near

import com.velretia.socket.model.UserLogin

internal fun NearbyViewModel.applyUser(user: UserLogin?) {
    if (user != null) {
        this@applyUser.userDetail = user
        _uiState.value = NearbyUiModel(userDetail = userDetail)
    }
}
