package com.cydario.main.team

import android.app.Activity
import android.view.View
import android.widget.NumberPicker
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.databinding.ActivityTeamAllMuteLayoutBindingImpl
import com.cydario.main.databinding.ActivityTeamManagerBindingImpl
import com.cydario.main.ui.activity.team.TeamAllMuteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Mute all: the owner's switch mutes the group; the scheduled mute asks for a time span, and is set for the span picked. */
@RunWith(RobolectricTestRunner::class)
class MuteAllTest {
    @Test
    fun theOwnerMutesEveryone() {
        val (_, token) = TeamTests.start("13800200071")
        val (member, _) = MainTests.user("13900200071")
        val group = TeamTests.group(token, member)
        TeamTests.stored(group)

        val console = TeamTests.console(group)
        (console.db as ActivityTeamManagerBindingImpl).muteSwitch.performClick()
        assertTrue(MainTests.await { TeamTests.read(group, token)["allowProhibitSpeak"].asInt == 0 })
    }

    @Test
    fun theScheduledMuteNeedsATimeSpan() {
        val (screen, group, token) = scheduledMuteSwitchedOn("13800200072", "13900200072")
        TeamTests.tap(screen, com.cydario.commonlib.R.id.tvOk)
        assertTrue(MainTests.await { TeamTests.toast() == "请选择时间区间" })
        assertEquals(0, TeamTests.read(group, token)["autoSpeak"]?.asInt ?: 0)
    }

    /** The scheduled-mute screen of a new group of [owner] and [memberPhone], its switch turned on: the screen, the group, the owner's token. */
    private fun scheduledMuteSwitchedOn(owner: String, memberPhone: String): Triple<TeamAllMuteActivity, String, String> {
        val (_, token) = TeamTests.start(owner)
        val (member, _) = MainTests.user(memberPhone)
        val group = TeamTests.group(token, member)
        TeamTests.stored(group)

        val screen = TeamTests.open(TeamAllMuteActivity::class.java, "account" to group)
        assertTrue(MainTests.await { screen.mViewModel.team != null })
        (screen.db as ActivityTeamAllMuteLayoutBindingImpl).muteAuteSwitch.performClick()
        return Triple(screen, group, token)
    }

    /** Turns the wheel [id] of the sheet over [screen] to [value] as a finger does (the wheel tells its listener). */
    private fun turn(screen: Activity, id: Int, value: Int) {
        val wheel = screen.window.decorView.findViewById<NumberPicker>(id)
        ReflectionHelpers.callInstanceMethod<Unit>(wheel, "setValueInternal",
            ClassParameter.from(Int::class.javaPrimitiveType, value), ClassParameter.from(Boolean::class.javaPrimitiveType, true))
    }

    @Test
    fun theScheduledMuteIsSetForTheSpanPicked() {
        val (screen, group, token) = scheduledMuteSwitchedOn("13800200073", "13900200073")
        assertTrue(MainTests.await { screen.window.decorView.findViewById<View>(R.id.mRecyclerView1)?.isShown == true })
        turn(screen, R.id.mRecyclerView1, 22)
        turn(screen, R.id.mRecyclerView3, 6)
        TeamTests.tap(screen, com.cydario.commonlib.R.id.tvOk)
        assertTrue(MainTests.await { TeamTests.read(group, token)["autoSpeak"]?.asInt == 1 })
        assertEquals("22:00-06:00", TeamTests.read(group, token)["autoSpeakTime"].asString)
    }

    /** An admin's switch, refused once the owner has taken the admin's role away, flips back. */
    @Test
    fun aRefusedChangeFlipsTheSwitchBack() {
        val (me, _) = TeamTests.start("13800200074")
        val (_, owner) = MainTests.user("13900200074")
        val group = TeamTests.group(owner, me)
        val role = { r: Int -> TeamTests.call("group/increaseOrDecreaseAdmin", """{"groupId":"$group","userId":"$me","role":$r}""", owner, "PUT") }
        role(2)
        TeamTests.stored(group)
        val screen = TeamTests.open(TeamAllMuteActivity::class.java, "account" to group)
        assertTrue(MainTests.await { screen.mViewModel.team != null })

        role(3)
        val withdraw = (screen.db as ActivityTeamAllMuteLayoutBindingImpl).muteSwitch
        withdraw.performClick()
        assertTrue(MainTests.await { TeamTests.toast() == "没有权限" })
        assertTrue(MainTests.await { !withdraw.isChecked && screen.mViewModel.team?.autoSpeakWithdraw == 0 })
    }
}
