/*
 * Builds a fresh three-entry list in fixed order: group_mine_join, group_mine_create, then
 * friend_mine. Each title comes from a string resource and is paired with a newly allocated empty
 * contact list on every call.
 */
package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.xmpp.db.model.RecentContact
import com.cydario.commonlib.helper.getString
import com.cydario.main.R

internal object TabsRecentFactory : () -> MutableList<Pair<String, List<RecentContact>>> {
    override fun invoke(): MutableList<Pair<String, List<RecentContact>>> =
        mutableListOf<Pair<String, List<RecentContact>>>().apply {
            add(getString(R.string.group_mine_join) to mutableListOf())
            add(getString(R.string.group_mine_create) to mutableListOf())
            add(getString(R.string.friend_mine) to mutableListOf())
        }
}
