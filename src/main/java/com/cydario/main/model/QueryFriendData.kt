/*
 * Carries friend query results: team list and two user lists, each nullable.
 */
package com.cydario.main.model

import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User

data class QueryFriendData(
    var groupList: List<TeamModel>?,
    var userLabelList: List<User>?,
    var userList: List<User>?,
)
