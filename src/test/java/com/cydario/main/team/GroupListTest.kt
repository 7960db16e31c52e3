package com.cydario.main.team

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.Group
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.databinding.MainActivityMannagerBanGroupLayoutBindingImpl
import com.cydario.main.ui.activity.assistant.ManagerBanGroupActivity
import com.cydario.main.ui.activity.chat.ChatActivity
import com.cydario.main.ui.activity.team.GroupListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My groups: the tabs count the groups made and joined; a made group opens its chat; the group manager leaves a picked group; a forward to one muted group says so. */
@RunWith(RobolectricTestRunner::class)
class GroupListTest {
    @Test
    fun theGroupsAreCountedByRoleAndOneOpensItsChat() {
        val (me, token) = TeamTests.start("13800200221")
        val (_, ownerToken) = MainTests.user("13900200221")
        val mine = TeamTests.group(token)
        TeamTests.group(ownerToken, me)

        val screen = TeamTests.open(GroupListActivity::class.java)
        val tab = { i: Int -> screen.db.tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tabName)?.text?.toString() }
        assertTrue(MainTests.await { tab(0) == "我创建的群聊(1)" && tab(2) == "我加入的群聊(1)" })

        val list = { TeamTests.laidOut(screen).findViewById<RecyclerView>(R.id.mRecyclerView) }
        assertTrue(MainTests.await { (list()?.adapter?.itemCount ?: 0) == 1 })
        TeamTests.row(list(), 0).performClick()
        val chat = shadowOf(screen).nextStartedActivity ?: shadowOf(screen.application).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals(mine, chat.getStringExtra("chatId"))
    }

    @Test
    fun theGroupManagersExitLeavesThePickedGroupAndItsBackImageGoesBack() {
        val (me, _) = TeamTests.start("18800200001")
        val (_, ownerToken) = MainTests.user("18800200002")
        val joined = TeamTests.group(ownerToken, me)

        val screen = TeamTests.open(ManagerBanGroupActivity::class.java)
        val db = screen.db as MainActivityMannagerBanGroupLayoutBindingImpl
        val list = { TeamTests.laidOut(screen).findViewById<RecyclerView>(R.id.recyclerView) }
        val groups = { (list().adapter as BaseQuickAdapter<*, *>).data.size }
        assertTrue(MainTests.await { groups() == 1 }) // the first tab: the group joined
        TeamTests.row(list(), 0).performClick()
        assertEquals("退出", db.actionText.text.toString())
        db.actionText.performClick()
        TeamTests.tap(screen, com.cydario.commonlib.R.id.tvOk)
        assertTrue(MainTests.await { me !in TeamTests.members(joined, ownerToken) })
        // listed and counted again without it, the loads this started answered (no loading shown)
        assertTrue(MainTests.await { groups() == 0 && db.tabLayout.getTabAt(0)?.text == "我创建的(0)" && MainTests.popup(screen) == null })
        assertFalse(screen.isFinishing)
        db.mboundView15.performClick() // the back image
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aForwardToOneMutedGroupSaysSoAndEndsItsLoading() {
        TeamTests.start("13800200222")
        val screen = TeamTests.open(GroupListActivity::class.java)
        screen.mViewModel.chatMsg = arrayListOf(ChatMessage().apply { message = "你好" })
        screen.mViewModel.selectData.add(Group().apply { id = "muted-200222"; allowProhibitSpeak = 0 }) // a member there, not a manager
        screen.mViewModel.sendMessage(screen)
        assertTrue(MainTests.await { TeamTests.toast() == "已禁言" && MainTests.popup(screen) == null })
    }
}
