package com.cydario.main.team

import android.view.View
import com.cydario.main.MainTests
import com.cydario.main.databinding.ActivityGroupVotingLayoutBindingImpl
import com.cydario.main.ui.activity.team.GroupVotingActivity
import com.cydario.me.ShopTests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The activity-points vote: today's votes are shown; the vote itself is offered to VIPs only, and a VIP's vote is counted once a day. */
@RunWith(RobolectricTestRunner::class)
class GroupVotingTest {
    @Test
    fun todaysVotesAreShownAndAPlainMemberIsNotOfferedTheVote() {
        val (me, _) = TeamTests.start("13800200151")
        val (_, ownerToken) = MainTests.user("13900200151")
        val group = TeamTests.group(ownerToken, me)
        TeamTests.call("group/vote", """{"groupId":"$group"}""", ownerToken, "PUT")

        val screen = TeamTests.open(GroupVotingActivity::class.java, "account" to group)
        val db = screen.db as ActivityGroupVotingLayoutBindingImpl
        assertTrue(MainTests.await { db.mboundView5.text.toString() == "1" })
        assertEquals(View.GONE, db.voteLayout.visibility)
    }

    @Test
    fun aVipMembersVoteIsCounted() {
        val (me, token) = TeamTests.start("13800200152")
        ShopTests.vip(me, token)
        val (_, ownerToken) = MainTests.user("13900200152")
        val group = TeamTests.group(ownerToken, me)

        val screen = TeamTests.open(GroupVotingActivity::class.java, "account" to group)
        val db = screen.db as ActivityGroupVotingLayoutBindingImpl
        assertTrue(MainTests.await { db.voteLayout.visibility == View.VISIBLE })
        db.mboundView2.performClick()
        assertTrue(MainTests.await { db.mboundView5.text.toString() == "1" && db.voteLayout.visibility == View.GONE })
        assertEquals(2, TeamTests.call("group/vote?groupId=$group", null, token)["voteState"].asInt) // voted today
    }
}
