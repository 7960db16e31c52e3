/*
 * Fetches the active-friend data through the view model's repository, then switches to the main
 * dispatcher and publishes the outcome as a new UI state.
 */
package com.cydario.main.ui.viewmodel

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 获取我主动关联的牵绊 */
class FriendActiveModelGetFriendsActiveClosure(
	val model: FriendActiveModel,
	val map: HashMap<String, Any>
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val result = model.httpHelper.getFriendsActive(map)
		withContext(Dispatchers.Main) { model.applyFriendsActiveResult(result) }
	}
}

/**
 * Each branch replaces the whole UI state with a model that sets one named field and leaves the
 * rest at their defaults, so a success clears an earlier error and an error clears earlier data.
 */
private fun FriendActiveModel.applyFriendsActiveResult(result: HttpHelper<*>) {
	when (result) {
		is HttpHelper.Success<*> -> {
			// The cast throws if the payload is not a JsonObject.
			_uiState.value = FriendActiveModel.FriendActiveUiModel(friendsActiveData = result.data as JsonObject)
		}
		is HttpHelper.Error -> {
			_uiState.value = FriendActiveModel.FriendActiveUiModel(errorData = result.exception.message)
		}
	}
}
