package com.cydario.main.team

import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.commonlib.TestStart
import com.cydario.main.MainTests
import com.cydario.main.databinding.ActivityTeamMemberInfoBindingImpl
import com.cydario.main.ui.activity.team.TeamMemberInfoActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A member's card (/main/MemberInfo): the owner makes one member an admin and blacklists another. */
@RunWith(RobolectricTestRunner::class)
class MemberCardTest {
    private fun card(group: String, member: String): TeamMemberInfoActivity {
        ARouter.getInstance().build("/main/MemberInfo").withString("account", member).withString("teamId", group).navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val card = Robolectric.buildActivity(TeamMemberInfoActivity::class.java, intent).setup().get()
        assertTrue(MainTests.await { card.mViewModel.member?.userId == member })
        return card
    }

    @Test
    fun theOwnerMakesOneMemberAdminAndBlacklistsAnother() {
        val (_, token) = TeamTests.start("13800200051")
        val (admin, _) = MainTests.user("13900200051")
        val (spammer, _) = MainTests.user("13900200052")
        val group = TeamTests.group(token, admin, spammer)
        TeamTests.stored(group)

        (card(group, admin).db as ActivityTeamMemberInfoBindingImpl).mboundView7.performClick()
        assertTrue(MainTests.await {
            TeamTests.call("group/getGroupMemberDetail?groupId=$group&userId=$admin", null, token)["role"].asInt == 2
        })

        val second = card(group, spammer)
        (second.db as ActivityTeamMemberInfoBindingImpl).mboundView8.performClick()
        assertTrue(MainTests.await { second.isFinishing })
        assertFalse(spammer in TeamTests.members(group, token))
        assertTrue(TestStart.call("group/getGroupBlacklist?groupId=$group", null, token)["data"].asJsonArray
            .any { it.asJsonObject["id"].asString == spammer })
    }
}
