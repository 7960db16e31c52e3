/*
 * Suspend block that, when invoked, shows loading on the model held by its
 * FriendsiewModelQueryFriendsClosure.
 */
package com.cydario.main.ui.viewmodel

import kotlinx.coroutines.CoroutineScope

class FriendsiewModelQueryFriendsClosure1x1(
    private val queryFriendsClosure: FriendsiewModelQueryFriendsClosure
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        queryFriendsClosure.model.showLoading()
    }
}
