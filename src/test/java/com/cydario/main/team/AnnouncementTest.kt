package com.cydario.main.team

import android.os.Looper
import com.cydario.main.MainTests
import com.cydario.main.ui.activity.team.ChangeTeamAnnouncement
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The group announcement: the owner writes and releases it; a member opening it is counted as a reader, and may report it. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementTest {
    @Test
    fun theOwnerReleasesAnAnnouncement() {
        val (_, token) = TeamTests.start("13800200131")
        val (member, _) = MainTests.user("13900200131")
        val group = TeamTests.group(token, member)
        TeamTests.stored(group)

        val screen = TeamTests.open(ChangeTeamAnnouncement::class.java, "account" to group)
        assertTrue(MainTests.await { screen.mViewModel.team != null })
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
}
