/*
 * Suspend block over a CoroutineScope that calls showLoading on the model held by the wrapped
 * delFriendsClosure.
 */
package com.cydario.main.ui.viewmodel

import kotlinx.coroutines.CoroutineScope

class FriendActiveModelDelFriendsClosure1x1(
    val delFriendsClosure: FriendActiveModelDelFriendsClosure,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delFriendsClosure.model.showLoading()
    }
}
