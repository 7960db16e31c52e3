package com.cydario.main.team

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.commonlib.TestStart
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.adapter.team.MemberAdapter
import com.cydario.main.databinding.ActivityTeamMemberInfoBindingImpl
import com.cydario.main.ui.activity.team.TeamMemberActivity
import com.cydario.main.ui.activity.team.TeamMemberInfoActivity
import com.velretia.socket.model.MemberOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A member's card (/main/MemberInfo), opened from the group's member list: the owner makes one member an admin, blacklists another (a friend), who leaves the list, and mutes a member. */
@RunWith(RobolectricTestRunner::class)
class MemberCardTest {
    /** The member list that the last card was opened from. */
    private lateinit var list: TeamMemberActivity
    private fun rows() = (list.findViewById<RecyclerView>(R.id.recyclerView).adapter as MemberAdapter).data

    /** [member]'s card, opened from its row in the group's member list. */
    private fun card(group: String, member: String): TeamMemberInfoActivity {
        list = TeamTests.open(TeamMemberActivity::class.java, "model" to MemberOption().apply { sessionId = group })
        assertTrue(MainTests.await { rows().any { it.userId == member } })
        TeamTests.row(list.findViewById(R.id.recyclerView), rows().indexOfFirst { it.userId == member }).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TeamMemberInfoActivity::class.java.name, intent.component?.className)
        val card = Robolectric.buildActivity(TeamMemberInfoActivity::class.java, intent).setup().get()
        assertTrue(MainTests.await { card.mViewModel.member?.userId == member && card.mViewModel.mUser != null }) // the card has loaded
        return card
    }

    @Test
    fun theOwnerMakesOneMemberAdminAndBlacklistsAnother() {
        val me = TeamTests.start("13800200051")
        val token = me.second
        val (admin, _) = MainTests.user("13900200051")
        val friend = MainTests.user("13900200052")
        val spammer = friend.first
        MainTests.befriend(me, friend) // a friend's card also fetches the chat settings
        val group = TeamTests.group(token, admin, spammer)
        TeamTests.stored(group)

        (card(group, admin).db as ActivityTeamMemberInfoBindingImpl).mboundView7.performClick()
        assertTrue(MainTests.await {
            TeamTests.call("group/getGroupMemberDetail?groupId=$group&userId=$admin", null, token)["role"].asInt == 2
        })

        val second = card(group, spammer)
        (second.db as ActivityTeamMemberInfoBindingImpl).mboundView8.performClick()
        assertTrue(MainTests.await { second.isFinishing })
        assertFalse(MainTests.await { shadowOf(RuntimeEnvironment.getApplication()).shownToasts.count { it.view?.findViewById<TextView>(com.cydario.commonlib.R.id.tvMsg)?.text?.toString() == "拉黑成功" } > 1 })
        assertFalse(spammer in TeamTests.members(group, token))
        assertTrue(MainTests.await { rows().none { it.userId == spammer } }) // the member list it was opened from drops the member
        assertTrue(TestStart.call("group/getGroupBlacklist?groupId=$group", null, token)["data"].asJsonArray
            .any { it.asJsonObject["id"].asString == spammer })
    }

    @Test
    fun theOwnerMutesAMember() {
        val (_, token) = TeamTests.start("16600000001")
        val (member, _) = MainTests.user("16600000002")
        val group = TeamTests.group(token, member)
        TeamTests.stored(group)

        val card = card(group, member)
        (card.db as ActivityTeamMemberInfoBindingImpl).mboundView9.performClick() // 禁言
        TeamTests.tap(card, R.id.tvItem1) // 10分钟
        assertTrue(MainTests.await { (card.db as ActivityTeamMemberInfoBindingImpl).mboundView10.text.startsWith("禁言至") })
        assertEquals(0, TeamTests.call("group/getGroupMemberDetail?groupId=$group&userId=$member", null, token)["prohibitSpeak"].asInt)
    }
}
