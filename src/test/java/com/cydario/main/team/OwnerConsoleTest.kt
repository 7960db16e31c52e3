package com.cydario.main.team

import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.databinding.ActivityTeamManagerBindingImpl
import com.cydario.main.ui.activity.team.EditManagerActivity
import com.cydario.main.ui.activity.team.TeamFindWayActiivty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The owner's console: its find way, as the group has it and as changed on its screen; a member made admin on the admins screen (its add entry shown below the group's limit), then the group handed over to another. */
@RunWith(RobolectricTestRunner::class)
class OwnerConsoleTest {
    @Test
    fun theOwnerMakesAnAdminAndHandsTheGroupOver() {
        val (_, token) = TeamTests.start("13800200031")
        val (admin, _) = MainTests.user("13900200031")
        val (heir, _) = MainTests.user("13900200032")
        val group = TeamTests.group(token, admin, heir)
        TeamTests.stored(group)
        val role = { id: String -> TeamTests.call("group/getGroupMemberDetail?groupId=$group&userId=$id", null, token)["role"].asInt }

        val console = TeamTests.console(group)
        val db = console.db as ActivityTeamManagerBindingImpl
        // each value stands in its row: the join review's, the join way's and the find way's
        listOf(db.applyText to db.teamJoinApplyText, db.addWayText to db.teamJoinWayText, db.findWayText to db.teamFindWayText)
            .forEach { (row, value) -> assertEquals(row, (value.parent as android.view.ViewGroup).getChildAt(0)) }
        assertEquals("通过群号或群名称查找", db.teamFindWayText.text.toString()) // the group's find way
        db.findWayText.performClick()
        val find = Robolectric.buildActivity(TeamFindWayActiivty::class.java, shadowOf(console).nextStartedActivity).setup().get()
        assertTrue(MainTests.await { find.mViewModel.team != null })
        find.findViewById<android.view.View>(R.id.tvWay).performClick()
        TeamTests.tap(find, R.id.tvItem2) // 仅通过群号查找
        assertTrue(MainTests.await { db.teamFindWayText.text.toString() == "仅通过群号查找" }) // back on the console
        assertEquals(1, TeamTests.read(group, token)["searchMode"].asInt)
        db.setManagerLayout.performClick()
        val admins = Robolectric.buildActivity(EditManagerActivity::class.java, shadowOf(console).nextStartedActivity).setup().get()
        // the group's limit (5 admins for 500 members) against no admins yet: the add entry shows
        assertTrue(MainTests.await { admins.findViewById<android.widget.TextView>(R.id.tvManagerCount).text.contains("0/5") })
        assertTrue(admins.findViewById<android.view.View>(R.id.addLayout).isShown)
        admins.findViewById<android.view.View>(R.id.addLayout).performClick()
        TeamTests.pickMember(admins, admin)
        assertTrue(MainTests.await { role(admin) == 2 })

        db.transferText.performClick()
        TeamTests.pickMember(console, heir, confirm = true)
        assertTrue(MainTests.await { console.isFinishing })
        assertEquals(heir, TeamTests.read(group, token)["userId"].asString)
        assertEquals(3, TeamTests.read(group, token)["role"].asInt)
    }

    /** Two switches flipped one after the other, the first not yet answered, are both saved. */
    @Test
    fun twoSwitchesFlippedAtOnceAreBothSaved() {
        val (_, token) = TeamTests.start("13800200034")
        val (member, _) = MainTests.user("13900200034")
        val group = TeamTests.group(token, member)
        TeamTests.stored(group)

        val db = TeamTests.console(group).db as ActivityTeamManagerBindingImpl
        db.muteSwitch.performClick()
        db.anonymousSwitch.performClick()
        assertTrue(MainTests.await { TeamTests.read(group, token).let { it["allowProhibitSpeak"].asInt == 0 && it["allowAnonymous"].asInt == 1 } })
    }
}
