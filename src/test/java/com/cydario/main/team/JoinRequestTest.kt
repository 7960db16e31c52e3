package com.cydario.main.team

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydario.commonlib.TestStart
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.ui.activity.notice.LookTeamInviteDetailActivity
import com.cydario.main.ui.activity.notice.TeamNoticeActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Join requests and invitations waiting for the owner: an application agreed to in the group notices, an invitation in its details. */
@RunWith(RobolectricTestRunner::class)
class JoinRequestTest {
    @Test
    fun theOwnerAgreesToAnApplication() {
        val (_, token) = TeamTests.start("13800200111")
        val (applicant, applicantToken) = MainTests.user("13900200111")
        val group = TeamTests.group(token)
        TeamTests.call("group/setUpGroup", """{"id":"$group","allowJoin":1}""", token, "PUT")
        TeamTests.call("group/addGroup", """{"groupId":"$group","verificationMsg":"想加入"}""", applicantToken, "PUT")
        assertFalse(applicant in TeamTests.members(group, token))

        val notices = TeamTests.open(TeamNoticeActivity::class.java)
        assertTrue(MainTests.await { (notices.recyclerView.adapter as BaseQuickAdapter<*, *>).data.size == 1 })
        TeamTests.row(notices.recyclerView, 0).findViewById<View>(R.id.tvAgree).performClick()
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
        val notice = TestStart.call("group/groupNotice", null, token)["data"].asJsonArray[0].asJsonObject["id"].asString

        val details = TeamTests.open(LookTeamInviteDetailActivity::class.java, "id" to notice)
        val all = details.findViewById<View>(R.id.tvAll)
        assertTrue(MainTests.await { (details.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRecyclerView).adapter?.itemCount ?: 0) == 1 })
        all.performClick()
        details.findViewById<View>(R.id.tvAgin).performClick()
        assertTrue(MainTests.await { friend in TeamTests.members(group, token) })
        assertTrue(MainTests.await { details.isFinishing })
    }
}
