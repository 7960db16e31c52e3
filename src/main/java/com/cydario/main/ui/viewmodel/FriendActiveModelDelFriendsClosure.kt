/*
 * Runs a delete request on the view model's repository as a coroutine body, with main-dispatcher
 * steps before the request and after it to handle the result.
 */
package com.cydario.main.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 删除我主动关联的牵绊 */
class FriendActiveModelDelFriendsClosure(
	val model: FriendActiveModel,
	val map: HashMap<String, Any>
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// 先在主线程回调，再请求接口，最后在主线程处理结果
		withContext(Dispatchers.Main, FriendActiveModelDelFriendsClosure1x1(this))
		// The request itself runs in the calling coroutine's own context, between the two
		// main-dispatcher steps.
		val result = model.httpHelper.delFriends(map)
		withContext(Dispatchers.Main, FriendActiveModelDelFriendsClosure1x2(this, result))
	}
}
