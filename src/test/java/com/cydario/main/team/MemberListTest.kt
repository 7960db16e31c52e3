package com.cydario.main.team

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contact.ContactSortUtils
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.model.MemberOption
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.adapter.team.MemberAdapter
import com.cydario.main.ui.activity.friend.SelectFriendActivity
import com.cydario.main.ui.activity.team.TeamMemberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The member list: it shows the members; the owner invites a friend picked in the friend picker and removes a member. */
@RunWith(RobolectricTestRunner::class)
class MemberListTest {
    private fun rows(screen: Activity) = (screen.findViewById<RecyclerView>(R.id.recyclerView).adapter as MemberAdapter).data

    @Test
    fun theOwnerInvitesAFriendAndRemovesAMember() {
        val (me, token) = TeamTests.start("13800200041")
        val (member, _) = MainTests.user("13900200041")
        val friend = MainTests.user("13900200042").also { MainTests.befriend(me to token, it) }.first
        val group = TeamTests.group(token, member)
        TeamTests.stored(group)

        val list = TeamTests.open(TeamMemberActivity::class.java, "model" to MemberOption().apply { sessionId = group; groupCount = 2 })
        assertTrue(MainTests.await { rows(list).map { it.userId }.toSet() == setOf(me, member) })

        list.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick()
        TeamTests.tapText(list, "邀请新成员")
        val invite = MainTests.await { shadowOf(list).peekNextStartedActivityForResult() != null }.let { shadowOf(list).nextStartedActivityForResult }
        assertEquals(98, invite.requestCode)
        val picker = Robolectric.buildActivity(SelectFriendActivity::class.java, invite.intent).setup().get() // the friend picker
        assertTrue(MainTests.await { picker.mAdapter.data.size == 1 })
        MainTests.row(picker.db.recyclerView, 0).performClick()
        picker.db.tvRight.performClick()
        shadowOf(list).receiveResult(invite.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertTrue(MainTests.await { friend in TeamTests.members(group, token) })
        assertTrue(MainTests.await { rows(list).any { it.userId == friend } }) // the list reloaded after the answer
        assertNull(TeamTests.toast()) // nobody refused the invitation

        list.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick()
        TeamTests.tapText(list, "删除群成员")
        val remover = Robolectric.buildActivity(TeamMemberActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertTrue(MainTests.await { rows(remover).any { it.userId == member } })
        TeamTests.row(remover.findViewById(R.id.recyclerView), rows(remover).indexOfFirst { it.userId == member }).performClick()
        remover.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick()
        TeamTests.tap(remover, com.cydario.commonlib.R.id.tvOk)
        assertTrue(MainTests.await { member !in TeamTests.members(group, token) })
    }

    @Test
    fun aManagerWhoseLetterIsTakenCountsOnceUnderAt() {
        val index = HashMap<String, Int>()
        val members = listOf(Member("u1", "Amy"), Member("u2", "Ann").apply { role = TeamRole.Manager.role })
        ContactSortUtils.sortAndIndex(members, index) { (it as Member).mark }
        assertEquals(1, index["@"]) // the manager alone, not Amy's letter plus one
    }
}
