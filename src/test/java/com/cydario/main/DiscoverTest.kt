package com.cydario.main

import android.content.Intent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout
import com.lxj.xpopup.XPopup
import com.cydario.commonlib.TestStart
import com.cydario.main.model.StrangeModel
import com.cydario.main.ui.activity.MainActivity
import com.cydario.main.ui.activity.find.BanUserListActivity
import com.cydario.main.ui.activity.find.GameListActivity
import com.cydario.main.ui.activity.friend.AddFriendActivity
import com.cydario.main.ui.fragment.FindFragment
import com.cydario.main.ui.activity.find.ManagerFindActivity
import com.cydario.main.ui.fragment.find.FindSecondActivity
import com.cydario.main.ui.fragment.find.StrangerFragment
import com.cydario.main.ui.view.FindFitDialog
import com.cydario.main.ui.view.FindSetInfoialog
import com.velretia.socket.xmpp.db.model.TeamModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Discover: the hub and customizing its entries, meeting strangers, the interest circles, the banned-accounts board, games. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    @Test
    fun theHubOpensAnEntry() {
        MainTests.start("13800138030")
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("pageIndex", 2)).setup().get()
        val hub = home.supportFragmentManager.findFragmentByTag("find") as FindFragment
        val list = hub.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        MainTests.row(list, 0)
        var row = MainTests.text(list, home.getString(R.string.find_item6))!! // add friends
        while (row.parent !== list) row = row.parent as View
        row.performClick()
        assertEquals(AddFriendActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun theHubsListIsTheContentOfItsRefreshLayout() {
        MainTests.start("15700000001")
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("pageIndex", 2)).setup().get()
        val hub = (home.supportFragmentManager.findFragmentByTag("find") as FindFragment).requireView()
        assertTrue(hub.findViewById<RecyclerView>(R.id.mRecyclerView).parent is ZMSmartRefreshLayout)
        fun notice(v: View): View? = if (v is TextView && "SmartRefreshLayout" in v.text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { notice(g.getChildAt(it)) } }
        assertNull(notice(hub))
    }

    @Test
    fun aGameOpensWithTheUsersSession() {
        val (me, token) = MainTests.start("13800138039")
        val games = Robolectric.buildActivity(GameListActivity::class.java).setup().get()
        MainTests.row(games.findViewById(R.id.mRecyclerView), 0).performClick()
        val url = shadowOf(games).nextStartedActivity.getStringExtra("url")!!
        assertTrue(url, url.endsWith("?token=$token&uid=$me"))
    }

    @Test
    fun anEntryTurnedOffIsKeptOnTheServer() {
        val (_, token) = MainTests.start("13800138031")
        val manager = Robolectric.buildActivity(ManagerFindActivity::class.java).setup().get()
        val entry = manager.getString(R.string.find_item6) // index 5, always listed
        assertTrue(MainTests.await { manager.data.any { it.index == 5 && it.switch == 1 } })
        MainTests.row(manager.recyclerView, 0)
        var row = MainTests.text(manager.recyclerView, entry)!!
        while (row.parent !== manager.recyclerView) row = row.parent as View
        row.findViewById<Switch>(R.id.mSwitch).performClick()
        assertTrue(MainTests.await {
            TestStart.call("personalCenter/discover/settings", token = token).getAsJsonArray("data")[5].asInt == 0
        })
    }

    @Test
    fun strangersExcludeFriendsAndOpenTheirProfile() {
        val me = MainTests.start("13800138032")
        val friend = MainTests.user("13900000032")
        MainTests.befriend(me, friend)
        MainTests.user("13900000033")

        val screen = Robolectric.buildActivity(FindSecondActivity::class.java, Intent().putExtra("type", 0)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.mRecyclerView)
        @Suppress("UNCHECKED_CAST")
        val shown = { (list.adapter as? BaseQuickAdapter<StrangeModel, *>)?.data.orEmpty() }
        assertTrue(MainTests.await { shown().isNotEmpty() })
        assertTrue(shown().none { it.userId == me.first || it.userId == friend.first })

        MainTests.row(list, 0).performClick()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(MainTests.await { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(shown()[0].userId, shadowOf(app).nextStartedActivity.getStringExtra("account"))
    }

    @Test
    fun theStrangersFilterButtonOpensTheFilter() {
        MainTests.start("18800200003")
        MainTests.user("18800200004")
        val screen = Robolectric.buildActivity(FindSecondActivity::class.java, Intent().putExtra("type", 0)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertTrue(MainTests.await { ((list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0) > 0 }) // the first strangers
        screen.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick() // the title's filter icon
        val decor = screen.window.decorView as android.view.ViewGroup
        assertTrue(MainTests.await { (0 until decor.childCount).any { (decor.getChildAt(it) as? FindFitDialog)?.isShown == true } })
    }

    @Test
    fun aNewStrangerSavesTheSexTheyPick() {
        val (_, token) = MainTests.start("15700000002")
        val screen = Robolectric.buildActivity(FindSecondActivity::class.java, Intent().putExtra("type", 0)).setup().get()
        val strangers = screen.supportFragmentManager.fragments.filterIsInstance<StrangerFragment>().first()
        XPopup.Builder(screen).asCustom(FindSetInfoialog(screen, strangers.mViewModel)).show()
        assertTrue(MainTests.await { MainTests.popup(screen)?.let { MainTests.text(it, "女") } != null })
        val dialog = MainTests.popup(screen)!!
        MainTests.text(dialog, "女")!!.performClick()
        MainTests.text(dialog, "完成")!!.performClick()
        val held = { type: Int -> TestStart.call("info/collect?type=$type", token = token).getAsJsonObject("data")["content"].asString }
        assertTrue(MainTests.await { held(4).isNotEmpty() && held(4) != "0" })
        assertEquals("0", held(3))
        assertEquals("1990-01-01", java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(held(4).toLong()))) // the date the pickers show
    }

    @Test
    fun aCircleListsItsGroups() {
        MainTests.start("13800138034")
        val (_, token) = MainTests.user("13900000034")
        val group = TestStart.call("group/newGroup", """{"name":"周末桌游","groupClassify":"1"}""", token).getAsJsonObject("data")["id"].asString

        val screen = Robolectric.buildActivity(FindSecondActivity::class.java, Intent().putExtra("type", 1)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.mRecyclerView)
        @Suppress("UNCHECKED_CAST")
        assertTrue(MainTests.await { (list.adapter as? BaseQuickAdapter<TeamModel, *>)?.data?.any { it.id == group } == true })
    }

    @Test
    fun theBoardListsABannedAccount() {
        MainTests.start("13800138038")
        val (banned, _) = MainTests.user("13900000038")
        TestStart.server.adminBan(banned, "发布违规广告")

        val board = Robolectric.buildActivity(BanUserListActivity::class.java).setup().get()
        val list = board.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertTrue(MainTests.await { (list.adapter?.itemCount ?: 0) > 0 })
        assertTrue(MainTests.await { MainTests.row(list, 0); MainTests.text(list, "发布违规广告") != null })
    }
}
