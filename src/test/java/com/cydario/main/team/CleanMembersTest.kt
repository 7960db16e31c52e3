package com.cydario.main.team

import com.chad.library.adapter.base.BaseNodeAdapter
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.model.ActiveMember
import com.cydario.main.ui.activity.team.TeamMemberActiveActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Clean inactive members: the owner opens the recently-active tier, ticks a member and removes them. */
@RunWith(RobolectricTestRunner::class)
class CleanMembersTest {
    @Test
    fun aTickedMemberIsRemoved() {
        val (_, token) = TeamTests.start("13800200061")
        val (idle, _) = MainTests.user("13900200061")
        val group = TeamTests.group(token, idle)
        TeamTests.stored(group)

        val screen = TeamTests.open(TeamMemberActiveActivity::class.java, "account" to group)
        val adapter = { screen.recyclerView.adapter as BaseNodeAdapter }
        assertTrue(MainTests.await { adapter().data.size == 4 })
        TeamTests.row(screen.recyclerView, 3).performClick() // the recently-active tier opens
        val at = { adapter().data.indexOfFirst { it is ActiveMember && it.userId == idle } }
        assertTrue(MainTests.await { at() >= 0 })
        TeamTests.row(screen.recyclerView, at()).performClick()
        val remove = screen.findViewById<android.widget.TextView>(com.cydario.commonlib.R.id.tvRight)
        assertTrue(MainTests.await { remove.text == "移除(1)" })
        remove.performClick()
        assertTrue(MainTests.await { idle !in TeamTests.members(group, token) })
    }
}
