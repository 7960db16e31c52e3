package com.cydario.main.team

import android.app.Activity
import android.content.Intent
import com.cydario.commonlib.TestStart
import com.cydario.main.MainTests
import com.cydario.main.databinding.ActivityTeamSettingBindingImpl
import com.cydario.main.ui.activity.team.EditTeamNameActivity
import com.cydario.main.ui.activity.team.TeamSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Group settings: a member pins and mutes the chat, names themself in it and leaves, names the group for themself and clears its history; the owner dissolves it. */
@RunWith(RobolectricTestRunner::class)
class TeamSettingTest {
    private fun settings(group: String): TeamSettingActivity {
        val screen = TeamTests.open(TeamSettingActivity::class.java, "account" to group)
        assertTrue(MainTests.await { screen.mViewModel.chatSet != null })
        return screen
    }

    @Test
    fun aMemberPinsMutesNamesThemselfAndLeaves() {
        val (me, token) = TeamTests.start("13800200011")
        val (_, owner) = MainTests.user("13900200011")
        val group = TeamTests.group(owner, me)
        val screen = settings(group)
        val db = screen.db as ActivityTeamSettingBindingImpl

        db.chatTopSwitch.performClick()
        db.chatNoDisturbSwitch.performClick()
        val set = { TeamTests.call("group/getGroupChatSet?groupId=$group", null, token) }
        assertTrue(MainTests.await { set()["messageTop"].asInt == 1 && set()["chatDisturb"].asInt == 1 })

        db.userNameText.performClick()
        val edit = shadowOf(screen).nextStartedActivityForResult
        assertEquals(99, edit.requestCode)
        shadowOf(screen).receiveResult(edit.intent, Activity.RESULT_OK, Intent().putExtra("content", "小明"))
        val mine = { TeamTests.call("group/getGroupMemberDetail?groupId=$group", null, token) }
        assertTrue(MainTests.await { mine()["showName"]?.asString == "小明" })

        db.exitText.performClick()
        TeamTests.tap(screen, com.cydario.commonlib.R.id.tvOk)
        assertTrue(MainTests.await { screen.isFinishing })
        assertFalse(me in TeamTests.members(group, owner))
    }

    @Test
    fun theOwnerDissolvesTheGroup() {
        val (me, token) = TeamTests.start("13800200012")
        val (other, _) = MainTests.user("13900200012")
        val group = TeamTests.group(token, other)
        val screen = settings(group)

        (screen.db as ActivityTeamSettingBindingImpl).exitText.performClick()
        TeamTests.tap(screen, com.cydario.commonlib.R.id.tvOk)
        assertTrue(MainTests.await { screen.isFinishing })
        assertEquals("群不存在", TestStart.call("group/getGroup?groupId=$group", null, token)["msg"].asString)
    }

    @Test
    fun aMemberNamesTheGroupForThemselfAndClearsItsHistory() {
        val (me, token) = TeamTests.start("13800200013")
        val (_, owner) = MainTests.user("13900200013")
        val group = TeamTests.group(owner, me)
        TestStart.call("msg/sendMsg", """[{"id":"m-200013","messageType":"group","chatId":"$group","contentType":0,"message":"早上好"}]""", owner)
        TeamTests.stored(group)
        val screen = settings(group)
        val db = screen.db as ActivityTeamSettingBindingImpl

        db.teamNotesLayout.performClick()
        val notes = MainTests.next<EditTeamNameActivity>(screen)
        notes.vt.c.setText("爬山群")
        notes.vt.f.performClick()
        assertTrue(MainTests.await { TeamTests.call("group/getGroupChatSet?groupId=$group", null, token)["groupMark"]?.asString == "爬山群" })

        val history = { TestStart.call("msg/syncRecentlyMsg?chatId=$group", null, token)["data"].asJsonArray }
        assertTrue(history().size() > 0)
        db.clearHistoryLayout.performClick()
        TeamTests.tap(screen, com.cydario.commonlib.R.id.tvOk)
        assertTrue(MainTests.await { history().size() == 0 })
    }
}
