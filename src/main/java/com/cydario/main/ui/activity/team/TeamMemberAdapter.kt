/*
 * A tree adapter for the active-member list that registers two full-span node providers; the
 * second receives the activity's team id when the adapter is built.
 */
package com.cydario.main.ui.activity.team

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cydario.main.adapter.team.MemberNodeProvider
import com.cydario.main.adapter.team.MemberSecondNodeProvider
import com.cydario.main.model.MemberNode

class TeamMemberAdapter(activity:TeamMemberActiveActivity) : BaseNodeAdapter(){
    init {
        addFullSpanNodeProvider(MemberNodeProvider())
        addFullSpanNodeProvider(MemberSecondNodeProvider(activity.teamId))
    }

    /**
     * Header MemberNode items map to type 0, and every other node maps to type 1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return if (data[position] is MemberNode) {
            0
        } else {
            1
        }
    }
}
