package com.cydario.main.team

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.constant.startSysAccount
import com.cydario.main.ui.activity.notice.LookTeamInviteDetailActivity
import com.cydario.main.ui.activity.notice.TeamNoticeActivity2
import com.cydario.main.ui.activity.notice.TeamNoticeFragment
import com.velretia.socket.xmpp.db.model.RecentContact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.cydario.baselib.BaseApp
import com.cydario.main.chat.ChatKit
import com.velretia.socket.xmpp.ImTestSupport
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.service.EMConnectionManager
import kotlinx.coroutines.runBlocking

/**
 * Join requests and invitations waiting for the owner, on the group notices' first page: an application agreed to
 * there, an invitation agreed to in its details, opened from the group notices' conversation; an invitation for me to
 * approve starts that conversation.
 */
@RunWith(RobolectricTestRunner::class)
class JoinRequestTest {
    @After
    fun stop() = EMConnectionManager.getInstance().release()

    /** The first page of the group notices (what waits for the owner): its list once laid out, and its notices. */
    private fun firstPage(notices: TeamNoticeActivity2): Pair<() -> RecyclerView?, () -> Int> {
        val page = { TeamTests.laidOut(notices).let { notices.supportFragmentManager.findFragmentByTag("f0") as TeamNoticeFragment? } }
        return { page()?.view?.findViewById<RecyclerView>(R.id.mRecyclerView) } to { page()?.getAdapter()?.data?.size ?: 0 }
    }

    @Test
    fun theOwnerAgreesToAnApplication() {
        val (_, token) = TeamTests.start("13800200111")
        val (applicant, applicantToken) = MainTests.user("13900200111")
        val group = TeamTests.group(token)
        TeamTests.call("group/setUpGroup", """{"id":"$group","allowJoin":1}""", token, "PUT")
        TeamTests.call("group/addGroup", """{"groupId":"$group","verificationMsg":"想加入"}""", applicantToken, "PUT")
        assertFalse(applicant in TeamTests.members(group, token))

        val (list, count) = firstPage(TeamTests.open(TeamNoticeActivity2::class.java))
        assertTrue(MainTests.await { count() == 1 })
        TeamTests.row(list()!!, 0).findViewById<View>(R.id.tvAgree).performClick()
        assertTrue(MainTests.await { applicant in TeamTests.members(group, token) })
    }

    @Test
    fun theOwnerAgreesToAMembersInvitation() {
        val (_, token) = TeamTests.start("13800200112")
        val (member, memberToken) = MainTests.user("13900200112")
        val (friend, _) = MainTests.user("13900200113")
        val group = TeamTests.group(token, member)
        TeamTests.call("group/setUpGroup", """{"id":"$group","allowInvite":1}""", token, "PUT")
        TeamTests.call("group/invitation/groupMember", """{"groupId":"$group","userId":"$friend"}""", memberToken)

        // The group notices' conversation, opened as the home list opens it.
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertTrue(home.startSysAccount(RecentContact().apply { contactId = "team_1000" }))
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(TeamNoticeActivity2::class.java.name, opened.component?.className)
        val notices = Robolectric.buildActivity(TeamNoticeActivity2::class.java, opened).setup().get()
        val (list, count) = firstPage(notices)
        assertTrue(MainTests.await { count() == 1 })
        TeamTests.row(list()!!, 0).findViewById<View>(R.id.tvAgree).performClick() // 处理
        val details = Robolectric.buildActivity(LookTeamInviteDetailActivity::class.java, shadowOf(notices).nextStartedActivity).setup().get()

        assertTrue(MainTests.await { (details.findViewById<RecyclerView>(R.id.mRecyclerView).adapter?.itemCount ?: 0) == 1 })
        details.findViewById<View>(R.id.tvAll).performClick()
        details.findViewById<View>(R.id.tvAgin).performClick()
        assertTrue(MainTests.await { friend in TeamTests.members(group, token) })
        assertTrue(MainTests.await { details.isFinishing })
    }

    @Test
    @Config(application = BaseApp::class)
    fun anInvitationForMeToApproveStartsTheGroupNoticesConversation() {
        val me = ChatKit.start("17100000005")
        TeamTests.call("settings/modifyPrivacySetting?invitationGroup=2", "{}", me.second, "PUT") // 加群设置: 需要我审核
        val (_, other) = MainTests.user("17100000006")
        TeamTests.group(other, me.first)
        ImTestSupport.await { runBlocking { RecentManager.getInstance().getRecentContact("team_1000") }?.takeIf { "邀请你加入群聊" in it.lastMsg } }
    }

    @Test
    @Config(application = BaseApp::class)
    fun anApplicationToMyGroupStartsTheGroupNoticesConversation() {
        val me = ChatKit.start("17100000007")
        val (_, applicant) = MainTests.user("17100000008")
        val group = TeamTests.group(me.second)
        TeamTests.call("group/setUpGroup", """{"id":"$group","allowJoin":1}""", me.second, "PUT")
        TeamTests.call("group/addGroup", """{"groupId":"$group","verificationMsg":"想加入"}""", applicant, "PUT")
        ImTestSupport.await { runBlocking { RecentManager.getInstance().getRecentContact("team_1000") }?.takeIf { "申请加入群聊" in it.lastMsg } }
    }
}
