package com.cydario.main.team

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.constant.AppConfig
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.chat.ChatKit
import com.cydario.main.databinding.ActivityFindGroupDetailBindingImpl
import com.cydario.main.ui.activity.chat.ChatActivity
import com.cydario.main.ui.activity.find.GroupDetailActivity
import com.cydario.main.ui.activity.friend.AddFriendActivity
import com.velretia.socket.uikit.attachment.VerifyJoinAttachment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * View a group and join it: a group found by search opens its profile; joining an open group opens its chat, as a member's
 * send button there does; the group's blacklist is refused; a scanned group code opens the group with its inviter; a
 * newcomer answers the housekeeper's join question in the chat and may speak.
 */
@RunWith(RobolectricTestRunner::class)
class JoinGroupTest {
    /** Opens [group]'s profile ([opened]: as a search result) and asks to join it. */
    private fun join(group: String, opened: Intent = Intent().putExtra("account", group).putExtra("source", 1)) {
        val profile = Robolectric.buildActivity(GroupDetailActivity::class.java, opened).setup().get()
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
        assertTrue(MainTests.await { TeamTests.toast() == "加入成功" })
        assertTrue(MainTests.await { me in TeamTests.members(group, ownerToken) })
        chatStarted(group)
    }

    @Test
    fun aMembersSendButtonOpensTheGroupsChat() {
        val (me, _) = TeamTests.start("18800200006")
        val (_, ownerToken) = MainTests.user("18800200007")
        val group = TeamTests.group(ownerToken, me)
        TeamTests.stored(group)

        val profile = Robolectric.buildActivity(GroupDetailActivity::class.java, Intent().putExtra("account", group)).setup().get()
        val send = (profile.db as ActivityFindGroupDetailBindingImpl).mboundView10 // 发消息, shown to members
        assertTrue(MainTests.await { profile.mViewModel.team?.role == 3 && send.isShown })
        send.performClick()
        chatStarted(group)
    }

    /** The chat of [group] the app started (joining opens it; an earlier test's join may start another late). */
    private fun chatStarted(group: String): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var chat: Intent? = null
        assertTrue(MainTests.await { chat = chat ?: app.nextStartedActivity?.takeIf { it.component?.className == ChatActivity::class.java.name && it.getStringExtra("chatId") == group }; chat != null })
        return chat!!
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

    @Test
    fun aScannedGroupCodeOpensTheGroupWithItsInviter() {
        val (me, token) = TeamTests.start("13800200123")
        val (owner, ownerToken) = MainTests.user("13900200123")
        val group = TeamTests.group(ownerToken)

        val scanner = TeamTests.open(AddFriendActivity::class.java)
        val code = AppConfig.getTeamQrUrl(group, owner, System.currentTimeMillis() + 3_600_000)
        shadowOf(scanner).callOnActivityResult(888, Activity.RESULT_OK, Intent().putExtra("result_content", code)) // the scanner's answer
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var profile: Intent? = null
        assertTrue(MainTests.await { profile = profile ?: app.nextStartedActivity; profile != null })
        assertEquals(GroupDetailActivity::class.java.name, profile!!.component?.className)
        assertEquals(owner, profile!!.getStringExtra("inviteId"))

        join(group, profile!!)
        assertTrue(MainTests.await { me in TeamTests.members(group, ownerToken) })
        assertEquals(6, TeamTests.call("group/getGroupMemberDetail?groupId=$group", null, token)["source"].asInt) // by the group's code
    }

    @Test
    fun aNewcomerAnswersTheJoinQuestionAndMaySpeak() {
        val (me, _) = TeamTests.start("13800200124")
        val (_, ownerToken) = MainTests.user("13900200124")
        val group = TeamTests.group(ownerToken)
        TeamTests.call("group/housekeep", """{"groupId":"$group","ruleType":"9","prohibitSpeakTime":"5"}""", ownerToken) // join check, 5 minutes
        val muted = { TestStart.call("group/getSpeakList?groupId=$group", null, ownerToken)["data"].asJsonArray.any { it.asJsonObject["userId"].asString == me } }

        join(group)
        assertTrue(MainTests.await { muted() })
        val chat = Robolectric.buildActivity(ChatActivity::class.java, chatStarted(group)).setup().get()
        with(ChatKit) {
            assertTrue(MainTests.await { chat.shown.any { it.attachment is VerifyJoinAttachment } })
            val question = chat.shown.indexOfFirst { it.attachment is VerifyJoinAttachment }
            val right = (chat.shown[question].attachment as VerifyJoinAttachment).groupProblem!!.correct
            val row = chat.list.row(question)
            listOf(R.id.tvAnswer1, R.id.tvAnswer2, R.id.tvAnswer3).map { row.findViewById<TextView>(it) }.first { it.text == right }.performClick()
        }
        assertTrue(MainTests.await { !muted() })
    }
}
