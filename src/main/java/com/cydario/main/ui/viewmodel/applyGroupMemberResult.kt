/*
 * Turns a group-member HTTP result into a new UI state. On success the state carries the member
 * IDs as strings. On error it carries the exception message.
 */
package com.cydario.main.ui.viewmodel

import com.google.gson.JsonArray
import com.cydario.commonlib.http.core.HttpHelper

internal fun FriendsViewModel.applyGroupMemberResult(result: HttpHelper<JsonArray>) {
    when (result) {
        is HttpHelper.Success -> {
            try {
                val groupCode = arrayListOf<String>()
               // A null body gives an empty list. Any element that cannot be read as a string
               // throws, and the catch also publishes an empty list.
               result.data?.forEach { groupCode.add(it.asString) }
                _uiState.value = FriendsViewModel.MainUiModel(getGroupMemberId = groupCode)
            } catch (e: Exception) {
                _uiState.value = FriendsViewModel.MainUiModel(getGroupMemberId = arrayListOf())
            }
        }
        is HttpHelper.Error -> {
           _uiState.value = FriendsViewModel.MainUiModel(showGroupMemberError = result.exception.message)
        }
    }
}
