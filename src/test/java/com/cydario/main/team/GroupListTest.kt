package com.cydario.main.team

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.ui.activity.chat.ChatActivity
import com.cydario.main.ui.activity.team.GroupListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My groups: the tabs count the groups made and joined; a made group opens its chat. */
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
}
