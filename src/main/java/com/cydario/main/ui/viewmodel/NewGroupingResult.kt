/*
 * Turns a grouping create or edit response into UI state, building a GroupFriendModel from the
 * server's groupingId and the request's name.
 */
package com.cydario.main.ui.viewmodel

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.GroupFriendModel

internal class NewGroupingResult(
    private val result: HttpHelper<*>,
    private val viewModel: GroupFriendViewModel,
    private val hashMap: HashMap<String, String>
) {

    fun invoke() {
        when (result) {
            is HttpHelper.Success -> {
                val data = result.data
                // An empty id results when data is not a JsonObject or has no groupingId key.
                val groupingId =
                    if (data is JsonObject) data.get("groupingId")?.asString ?: "" else ""
                // The new group starts with an empty member list, and with an empty name if the
                // map had no "name" entry.
                val newGroup = GroupFriendModel(groupingName = hashMap["name"] ?: "", groupingId = groupingId, arrayListOf())
                viewModel._uiState.value =
                    GroupFriendViewModel.FriendUiModel(
                        newGrouping = newGroup
                    )

            }

            is HttpHelper.Error -> {
                viewModel._uiState.value =
                    GroupFriendViewModel.FriendUiModel(showError = result.exception.message)
            }
        }

    }


}
