/*
 * Bundles three FriendData groups for the friend home, each carrying a count plus nullable lists
 * of users and chat settings.
 */
package com.cydario.main.model

import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.xmpp.db.model.UserChatSet

data class FriendHome(
    var userBlackFollows: FriendData,
    var userFollows: FriendData,
    var userDelFollows: FriendData
) {
    data class FriendData(var count: Int, var userDTO: ArrayList<User>?, var userFollow: ArrayList<UserChatSet>?)
}
