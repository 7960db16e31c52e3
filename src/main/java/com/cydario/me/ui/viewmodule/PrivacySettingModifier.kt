/*
 * Sends a privacy setting change for the current user and reports the outcome through the VIP view
 * model's UI state. The caller's map gains a userId entry and goes to the server through the view
 * model's HTTP helper. On success the stored user info is refreshed, then the result is posted on
 * the main thread.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.http.core.HttpHelper
import com.velretia.socket.xmpp.GroupManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

class PrivacySettingModifier(private val map: HashMap<String, String>, private val viewModel: VipViewModel) {
    suspend fun modify() {
        // This changes the caller's map in place, and a missing user id is sent as an empty
        // string.
        map["userId"] = userId.orEmpty()
        val result = viewModel.httpHelper.modifyPrivacySetting(map)
        if (result is HttpHelper.Success) {
            // The refresh runs before the switch to Main, so it happens on the caller's
            // dispatcher.
            viewModel.user?.updateUserInfo()
        }
        // Moves to the main dispatcher before any _uiState write.
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    // A change that includes groupHorn also clears all group cache entries.
                    if (map.containsKey("groupHorn")) {
                        GroupManager.instance.removeAllCache()
                    }
                    viewModel._uiState.value = VipViewModel.VipUiModel(modifyPrivacySetting = true)
                }

                is HttpHelper.Error -> viewModel._uiState.value =
                    VipViewModel.VipUiModel(
                        showError = result.exception.message
                    )
            }

        }
    }
}
