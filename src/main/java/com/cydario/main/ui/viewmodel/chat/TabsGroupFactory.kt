/*
 * Builds a fresh two-entry list in fixed order, group_mine_join then group_mine_create. Each title
 * comes from a string resource and is paired with its own empty group list.
 */
package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.xmpp.db.model.Group
import com.cydario.commonlib.helper.getString
import com.cydario.main.R

internal object TabsGroupFactory : () -> MutableList<Pair<String, List<Group>>> {
    override fun invoke(): MutableList<Pair<String, List<Group>>> = mutableListOf<Pair<String, List<Group>>>().apply {
        add(getString(R.string.group_mine_join) to mutableListOf())
        add(getString(R.string.group_mine_create) to mutableListOf())
    }
}
