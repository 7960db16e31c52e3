package com.cydario.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.main.databinding.ActivityReportLayoutBindingImpl
import com.cydario.main.ui.activity.report.ReportActivity
import com.cydario.main.ui.activity.trends.FriendsTrendsActivity
import com.cydario.main.ui.activity.trends.SelfTrendsActivity
import com.cydario.main.ui.activity.trends.TrendsActivity
import com.cydario.main.ui.activity.trends.fragment.TrendsFragment
import com.cydario.main.ui.view.TrendsLookUserDialog
import com.velretia.socket.model.UserLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** More on posts: a square post is tipped with the coins the user holds, collected and reported; a disliked one leaves the square; an own post shows who may see it and is pinned, and in the friends' feed unpinned again. */
@RunWith(RobolectricTestRunner::class)
class MomentsMoreTest {
    @Test
    fun aPostIsTippedCollectedAndReported() {
        val me = MainTests.start("13800138151")
        val other = MainTests.user("13900000151")
        val id = MainTests.post(other.second, "山顶的云海")
        TestStart.server.adminCoins(me.first, 100)
        // the balance as the app keeps it from the user's data
        appGson.fromJson(TestStart.call("user/getUser", token = me.second)["data"], UserLogin::class.java).putLoginUserInfo()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle() // notifyLoginUser hands the user on through the main looper

        val home = Robolectric.buildActivity(TrendsActivity::class.java).setup().get()
        var square: TrendsFragment? = null
        assertTrue(MainTests.await {
            square = home.supportFragmentManager.fragments.filterIsInstance<TrendsFragment>().firstOrNull()
            square?.getData()?.any { it.id == id } == true
        })
        val row = { MainTests.row(square!!.requireView().findViewById(R.id.mRecyclerView), square!!.getData().indexOfFirst { it.id == id }) }
        row().findViewById<View>(R.id.tvCurrency).performClick()
        assertTrue(MainTests.await { MainTests.popup(home)?.findViewById<View>(R.id.tvOK) != null })
        MainTests.popup(home)!!.findViewById<View>(R.id.tvOK).performClick() // the first amount: 10
        assertTrue(MainTests.await { MainTests.popup(home)?.findViewById<View>(com.cydario.commonlib.R.id.tvOk) != null })
        MainTests.popup(home)!!.findViewById<View>(com.cydario.commonlib.R.id.tvOk).performClick()
        assertTrue(MainTests.await { TestStart.call("dynamic/$id", token = other.second).getAsJsonObject("data")["rewardNum"].asInt == 10 })
        assertEquals(90, TestStart.call("user/getUser", token = me.second).getAsJsonObject("data")["coinNum"].asInt)

        row().findViewById<View>(R.id.tvCollect).performClick()
        assertTrue(MainTests.await { TestStart.call("dynamic/$id", token = me.second).getAsJsonObject("data")["isCollect"].asInt == 1 })

        row().findViewById<View>(R.id.ivMore).performClick()
        MainTests.sheet(home, "举报")
        val report = MainTests.next<ReportActivity>(home)
        (report.db as ActivityReportLayoutBindingImpl).mboundView4.performClick() // the reasons
        assertTrue(MainTests.await { MainTests.popup(report)?.findViewById<RecyclerView>(R.id.mRecyclerView)?.let { it.adapter!!.itemCount > 0 } == true })
        MainTests.row(MainTests.popup(report)!!.findViewById(R.id.mRecyclerView), 0).performClick()
        report.db.submitLayout.performClick()
        assertTrue(MainTests.await { report.isFinishing })
        assertEquals(listOf("dynamic:0"), TestStart.server.reports(id)) // a post, for the first reason
    }

    @Test
    fun aDislikedPostLeavesTheSquare() {
        val me = MainTests.start("13800138156")
        val id = MainTests.post(MainTests.user("13900000156").second, "不想看到的动态")

        val home = Robolectric.buildActivity(TrendsActivity::class.java).setup().get()
        val square = { home.supportFragmentManager.fragments.filterIsInstance<TrendsFragment>().firstOrNull() }
        assertTrue(MainTests.await { square()?.getData()?.any { it.id == id } == true })
        MainTests.row(square()!!.requireView().findViewById(R.id.mRecyclerView), square()!!.getData().indexOfFirst { it.id == id })
            .findViewById<View>(R.id.ivMore).performClick()
        MainTests.sheet(home, "不喜欢")
        assertTrue(MainTests.await { square()!!.getData().none { it.id == id } })
        val again = TestStart.call("dynamic/squareDynamicList", token = me.second).getAsJsonArray("data")
        assertTrue(again.none { it.asJsonObject["id"].asString == id })
    }

    @Test
    fun whoMaySeeAnOwnPostIsListed() {
        val me = MainTests.start("13800138157")
        val friend = MainTests.user("13900000157")
        MainTests.befriend(me, friend)
        TestStart.call("dynamic/publish", """{"content":"只给你看","lookPurview":3,"viewUserIds":"${friend.first}","canComment":2}""", me.second)

        val feed = Robolectric.buildActivity(SelfTrendsActivity::class.java).setup().get()
        val posts = { feed.supportFragmentManager.fragments.filterIsInstance<TrendsFragment>().first() }
        assertTrue(MainTests.await { posts().getData().any { it.content == "只给你看" } })
        MainTests.row(posts().requireView().findViewById(R.id.mRecyclerView), posts().getData().indexOfFirst { it.content == "只给你看" })
            .findViewById<View>(R.id.tvAuth).performClick()
        assertTrue(MainTests.await { (MainTests.popup(feed) as? TrendsLookUserDialog)?.list?.map { it.id } == listOf(friend.first) })
    }

    @Test
    fun anOwnPostIsPinned() {
        val me = MainTests.start("13800138152")
        val id = MainTests.post(me.second, "置顶这一条")
        MainTests.post(me.second, "后来的一条")

        val feed = Robolectric.buildActivity(SelfTrendsActivity::class.java).setup().get()
        val posts = { feed.supportFragmentManager.fragments.filterIsInstance<TrendsFragment>().first() }
        assertTrue(MainTests.await { posts().getData().any { it.id == id } })
        val list = posts().requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        MainTests.row(list, posts().getData().indexOfFirst { it.id == id }).findViewById<View>(R.id.ivMore).performClick()
        MainTests.sheet(feed, "置顶")
        assertTrue(MainTests.await { TestStart.call("dynamic/$id", token = me.second).getAsJsonObject("data")["top"].asInt == 1 })
        val mine = TestStart.call("dynamic/userDynamic?otherId=${me.first}", token = me.second).getAsJsonArray("data")
        assertEquals(id, mine[0].asJsonObject["id"].asString)
    }

    @Test
    fun aPinInTheFriendsFeedIsUndone() {
        val me = MainTests.start("17200000003")
        val id = MainTests.post(me.second, "置顶又取消")

        val feed = Robolectric.buildActivity(FriendsTrendsActivity::class.java).setup().get()
        val posts = { feed.supportFragmentManager.fragments.filterIsInstance<TrendsFragment>().first() }
        val more = { MainTests.row(posts().requireView().findViewById(R.id.mRecyclerView), posts().getData().indexOfFirst { it.id == id }).findViewById<View>(R.id.ivMore).performClick() }
        assertTrue(MainTests.await { posts().getData().any { it.id == id } })
        more()
        MainTests.sheet(feed, "置顶")
        assertTrue(MainTests.await { posts().getData().any { it.id == id && it.top == 1 } }) // the list is reloaded
        more()
        MainTests.sheet(feed, "取消置顶")
        assertTrue(MainTests.await { TestStart.call("dynamic/$id", token = me.second).getAsJsonObject("data")["top"].asInt == 0 })
    }
}
