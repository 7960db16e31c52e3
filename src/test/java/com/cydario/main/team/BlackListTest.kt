package com.cydario.main.team

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydario.commonlib.TestStart
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.ui.activity.team.TeamBackListActivity
import com.velretia.socket.xmpp.db.model.Member
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The muted and blacklisted lists: a muted member, listed in the muted list the console opens, is let speak again; a member is blacklisted from the list and let back. */
@RunWith(RobolectricTestRunner::class)
class BlackListTest {
    private fun list(group: String, type: Int) = TeamTests.open(TeamBackListActivity::class.java, "account" to group, "type" to type)

    /** Ticks the list's only row and confirms taking it off the list. */
    private fun takeOff(screen: TeamBackListActivity) {
        val rows = screen.findViewById<RecyclerView>(R.id.mRecyclerView)
        // the list as loaded (a member just picked stays ticked from the picker until the reload)
        assertTrue(MainTests.await { (rows.adapter as BaseQuickAdapter<*, *>).data.let { it.size == 1 && !(it[0] as Member).isSelect } })
        TeamTests.row(rows, 0).performClick()
        screen.findViewById<View>(R.id.tvDelete).performClick()
        TeamTests.tap(screen, com.cydario.commonlib.R.id.tvOk)
    }

    private fun ids(path: String, token: String) = TestStart.call(path, null, token)["data"].asJsonArray.map { it.asJsonObject["userId"].asString }

    @Test
    fun aMutedMemberIsLetSpeakAgain() {
        val (_, token) = TeamTests.start("13800200081")
        val (member, _) = MainTests.user("13900200081")
        val group = TeamTests.group(token, member)
        TeamTests.stored(group)
        TeamTests.call("group/modifyGroupMember", """{"groupId":"$group","userId":"$member","prohibitSpeak":0,"allowProhibitSpeakTime":60}""", token, "PUT")

        val console = TeamTests.console(group)
        console.findViewById<View>(R.id.tvMuteList).performClick() // the console's way into the muted list
        val muted = Robolectric.buildActivity(TeamBackListActivity::class.java, shadowOf(console).nextStartedActivity).setup().get()
        assertEquals(3, muted.type)
        val shown = muted.findViewById<RecyclerView>(R.id.mRecyclerView).adapter as BaseQuickAdapter<*, *>
        assertTrue(MainTests.await { shown.data.map { (it as Member).userId } == listOf(member) })

        takeOff(muted)
        assertTrue(MainTests.await { ids("group/getSpeakList?groupId=$group", token).isEmpty() })
    }

    @Test
    fun selectAllAfterTickingARowTakesEveryoneOff() {
        val (_, token) = TeamTests.start("13800200083")
        val members = listOf("13900200083", "13900200084").map { MainTests.user(it).first }
        val group = TeamTests.group(token, *members.toTypedArray())
        TeamTests.call("group/blacklistGroupMember", """{"groupId":"$group","groupUserId":"${members.joinToString(",")}","type":1}""", token)

        val screen = list(group, 0)
        val rows = screen.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertTrue(MainTests.await { rows.adapter!!.itemCount == 2 })
        TeamTests.row(rows, 0).performClick()
        screen.findViewById<View>(R.id.cbAll).performClick() // 全选
        assertTrue(MainTests.await { TeamTests.row(rows, 1).findViewById<CheckBox>(R.id.mCheckBox).isChecked })
        screen.findViewById<View>(R.id.tvDelete).performClick()
        TeamTests.tap(screen, com.cydario.commonlib.R.id.tvOk)
        assertTrue(MainTests.await { ids("group/getGroupBlacklist?groupId=$group", token).isEmpty() })
    }

    @Test
    fun aMemberIsBlacklistedAndLetBack() {
        val (_, token) = TeamTests.start("13800200082")
        val (member, _) = MainTests.user("13900200082")
        val group = TeamTests.group(token, member)
        TeamTests.stored(group)

        val screen = list(group, 0)
        screen.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick()
        TeamTests.pickMember(screen, member, several = true)
        val blacklist = { ids("group/getGroupBlacklist?groupId=$group", token) }
        assertTrue(MainTests.await { blacklist() == listOf(member) })

        takeOff(screen)
        assertTrue(MainTests.await { blacklist().isEmpty() })
    }
}
