/*
 * Renders the member list as a two-level tree. MemberNode headers use the first registered
 * provider, and every other node uses the second, which receives the activity's groupId.
 */
package com.cydario.main.ui.activity.team

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cydario.main.adapter.team.MemberNodeProvider
import com.cydario.main.adapter.team.MemberSecondNodeProvider
import com.cydario.main.model.MemberNode

class TeamMemberClearAdapter(activity: TeamMemberClearActivity) : BaseNodeAdapter() {

    init {
        addFullSpanNodeProvider(MemberNodeProvider()) //一级条目
        addFullSpanNodeProvider(MemberSecondNodeProvider(activity.groupId, 2)) //二级条目

    }

    /**
     * Any node that is not a MemberNode gets type 1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return if (node is MemberNode) {
            //一级条目
            0
        } else {
            //二级条目
            1
        }
    }

}
