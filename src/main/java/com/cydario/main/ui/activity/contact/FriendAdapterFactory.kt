/*
 * Each invocation of this lambda builds a new FriendAdapter instance.
 */
package com.cydario.main.ui.activity.contact

import com.cydario.main.adapter.friends.FriendAdapter

val friendAdapterFactory: () -> FriendAdapter = {
    FriendAdapter()
}
