package com.cydario.main.team

import android.content.Intent
import android.os.Looper
import android.view.View
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.main.MainTests
import com.cydario.main.databinding.ActivityChangeTeamAnnouncementBindingImpl
import com.cydario.main.ui.activity.chat.ChatActivity
import com.cydario.main.ui.activity.team.ChangeTeamAnnouncement
import com.velretia.socket.xmpp.GroupManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The group announcement: the owner writes and releases it; it is pinned atop the group chat; a member opening it is counted as a reader, and may report it. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementTest {
    @Test
    fun theOwnerReleasesAnAnnouncement() {
        val (_, token) = TeamTests.start("13800200131")
        val (member, _) = MainTests.user("13900200131")
        val group = TeamTests.group(token, member)
        TeamTests.stored(group)
        GroupManager.instance.removeAllCache() // as after a restart: the group is read from the store

        val screen = TeamTests.open(ChangeTeamAnnouncement::class.java, "account" to group)
        assertTrue(MainTests.await { screen.mViewModel.team != null })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, (screen.db as ActivityChangeTeamAnnouncementBindingImpl).mboundView7.visibility) // 仅群主和管理员可以编辑群公告: not for the owner
        screen.tvRightBase!!.performClick()
        screen.db.announcementInput.setText("周六上午十点集合")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the title action takes one tap in half a second
        screen.tvRightBase!!.performClick()
        TeamTests.tap(screen, com.cydario.commonlib.R.id.tvOk)
        assertTrue(MainTests.await { TeamTests.read(group, token)["top"].asString == "周六上午十点集合" })
        assertTrue(MainTests.await { screen.isFinishing })
    }

    @Test
    fun aMemberReadsTheAnnouncementAndReportsIt() {
        val (me, _) = TeamTests.start("13800200132")
        val (_, ownerToken) = MainTests.user("13900200132")
        val group = TeamTests.group(ownerToken, me)
        TeamTests.call("group/setUpGroup", """{"id":"$group","top":"本周不开会"}""", ownerToken, "PUT")
        TeamTests.stored(group)

        val screen = TeamTests.open(ChangeTeamAnnouncement::class.java, "account" to group)
        assertTrue(MainTests.await { TeamTests.read(group, ownerToken)["groupTopReadNumber"].asInt == 1 })
        screen.tvRightBase!!.performClick() // a member's title action reports the pinned announcement
        assertTrue(MainTests.await { TeamTests.toast() == screen.getString(com.cydario.commonlib.R.string.report_success) })
    }

    @Test
    fun aMembersTitleActionIsTheReportOnceTheGroupIsRead() {
        val (me, _) = TeamTests.start("13800200134")
        val (_, ownerToken) = MainTests.user("13900200134")
        val group = TeamTests.group(ownerToken, me)
        TeamTests.stored(group)
        GroupManager.instance.removeAllCache() // as after a restart: the group is read from the store

        val screen = TeamTests.open(ChangeTeamAnnouncement::class.java, "account" to group)
        assertTrue(MainTests.await { screen.tvRightBase?.text == "举报置顶" })
    }

    @Test
    fun theAnnouncementIsPinnedAtopTheGroupChat() {
        val (me, _) = TeamTests.start("13800200133")
        val (_, ownerToken) = MainTests.user("13900200133")
        val group = TeamTests.group(ownerToken, me)
        TeamTests.call("group/setUpGroup", """{"id":"$group","top":"周五聚餐"}""", ownerToken, "PUT")
        TeamTests.stored(group)

        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent()
            .putExtra("chatId", group).putExtra("chatName", "测试群").putExtra("sessionType", SessionTypeEnum.Team.value)).setup().get()
        TeamTests.tapText(chat, "周五聚餐")
        val opened = shadowOf(chat).nextStartedActivity ?: shadowOf(chat.application).nextStartedActivity
        assertEquals(ChangeTeamAnnouncement::class.java.name, opened.component?.className)
        assertEquals(group, opened.getStringExtra("account"))
    }
}
