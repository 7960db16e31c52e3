/*
 * Loads home data for the current user id, then switches to the main dispatcher and turns the
 * result into a new UI state holding either the FriendHome data or the error message.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.FriendHome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 按当前用户 id 查询牵绊首页数据 */
class FriendActiveModelQueryFriendsClosure(
	val model: FriendActiveModel
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// The request map holds a single "id" entry taken from the imported userId value.
		val result = model.httpHelper.queryFriends(hashMapOf("id" to userId))
		withContext(Dispatchers.Main) { model.applyFriendHomeResult(result) }
	}
}

private fun FriendActiveModel.applyFriendHomeResult(result: HttpHelper<*>) {
	when (result) {
		is HttpHelper.Success<*> -> {
			// The cast throws if the payload is not a FriendHome.
			_uiState.value = FriendActiveModel.FriendActiveUiModel(friendHomeData = result.data as FriendHome)
		}

		is HttpHelper.Error -> {
			_uiState.value = FriendActiveModel.FriendActiveUiModel(errorData = result.exception.message)
		}

		else -> {}
	}
}
