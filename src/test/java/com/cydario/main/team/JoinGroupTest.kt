package com.cydario.main.team

import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.databinding.ActivityFindGroupDetailBindingImpl
import com.cydario.main.ui.activity.chat.ChatActivity
import com.cydario.main.ui.activity.find.GroupDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** View a group and join it: a group found by search opens its profile; joining an open group opens its chat; the group's blacklist is refused. */
@RunWith(RobolectricTestRunner::class)
class JoinGroupTest {
    /** Opens [group]'s profile (as a search result) and asks to join it. */
    private fun join(group: String) {
        val profile = TeamTests.open(GroupDetailActivity::class.java, "account" to group, "source" to 1)
        assertTrue(MainTests.await { profile.mViewModel.team?.role == -1 })
        (profile.db as ActivityFindGroupDetailBindingImpl).mboundView0.performClick()
        TeamTests.tap(profile, R.id.tvSend)
    }

    @Test
    fun aUserJoinsAnOpenGroupFromItsProfile() {
        val (me, _) = TeamTests.start("13800200121")
        val (_, ownerToken) = MainTests.user("13900200121")
        val group = TeamTests.group(ownerToken)

        join(group)
        assertTrue(MainTests.await { TeamTests.toast() == "Joined the group" })
        assertTrue(MainTests.await { me in TeamTests.members(group, ownerToken) })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var chat: android.content.Intent? = null
        assertTrue(MainTests.await { chat = chat ?: app.nextStartedActivity?.takeIf { it.component?.className == ChatActivity::class.java.name }; chat != null })
        assertEquals(group, chat!!.getStringExtra("chatId"))
    }

    @Test
    fun aBlacklistedUserIsRefused() {
        val (me, _) = TeamTests.start("13800200122")
        val (_, ownerToken) = MainTests.user("13900200122")
        val group = TeamTests.group(ownerToken)
        TeamTests.call("group/blacklistGroupMember", """{"groupId":"$group","groupUserId":"$me"}""", ownerToken)

        join(group)
        assertTrue(MainTests.await { TeamTests.toast() == "你已被该群拉黑" })
        assertFalse(me in TeamTests.members(group, ownerToken))
    }
}
