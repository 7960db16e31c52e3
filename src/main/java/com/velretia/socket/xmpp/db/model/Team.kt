package com.velretia.socket.xmpp.db.model

/**
 * The kinds of group that TeamModel.type names (0 when the server gave none): default and normal
 * groups may not send blessing bags; a hundred-group splits recipients into fixed size bands.
 */
object Team {
    const val TEAM_TYPE_DEFAULT = 1
    const val TEAM_TYPE_NORMAL = 2
    const val TEAM_TYPE_HUNDRED_GROUP = 3
}
