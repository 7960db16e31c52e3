package com.cydario.main

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.commonlib.TestStart
import com.cydario.main.ui.activity.trends.FriendsTrendsActivity
import com.cydario.main.ui.activity.trends.TrendsActivity
import com.cydario.main.ui.activity.trends.fragment.TrendsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The moments feeds: the square tab of the moments home (a post opening with blank lines shows folded), and the friends' feed (without posts for a home page only). */
@RunWith(RobolectricTestRunner::class)
class MomentsFeedTest {
    @Test
    fun theSquareShowsAPublishedPost() {
        MainTests.start("13800138002")
        val (_, token) = MainTests.user("13900000002")
        TestStart.call("dynamic/publish", """{"content":"海边的日落","lookPurview":0,"canComment":2}""", token)

        val home = Robolectric.buildActivity(TrendsActivity::class.java).setup().get()
        var square: TrendsFragment? = null
        assertTrue(MainTests.await {
            square = home.supportFragmentManager.fragments.filterIsInstance<TrendsFragment>().firstOrNull()
            (square?.getData()?.size ?: 0) > 0
        })
        assertEquals("海边的日落", square!!.getData().first().content)
    }

    @Test
    fun aPostOpeningWithBlankLinesShowsFolded() {
        MainTests.start("13800138064")
        val id = MainTests.post(MainTests.user("13900000064").second, "\\n\\n\\n春天来了")

        val home = Robolectric.buildActivity(TrendsActivity::class.java).setup().get()
        var square: TrendsFragment? = null
        assertTrue(MainTests.await {
            square = home.supportFragmentManager.fragments.filterIsInstance<TrendsFragment>().firstOrNull()
            square?.getData()?.any { it.id == id } == true
        })
        val list = square!!.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        val row = MainTests.row(list, square!!.getData().indexOfFirst { it.id == id })
        assertTrue(row.findViewById<TextView>(R.id.tvContent).text.endsWith("展开"))
    }

    @Test
    fun theFriendsFeedShowsFriendsPostsOnly() {
        val me = MainTests.start("13800138042")
        val friend = MainTests.user("13900000042")
        MainTests.befriend(me, friend)
        val mine = MainTests.post(friend.second, "周末去爬山")
        val strangers = MainTests.post(MainTests.user("13900000043").second, "陌生人的动态")
        val homeOnly = TestStart.call("dynamic/publish", """{"content":"仅主页可见","lookPurview":1,"canComment":2}""", friend.second)
            .getAsJsonObject("data")["id"].asString

        val feed = Robolectric.buildActivity(FriendsTrendsActivity::class.java).setup().get()
        val posts = { feed.supportFragmentManager.fragments.filterIsInstance<TrendsFragment>().firstOrNull()?.getData().orEmpty() }
        assertTrue(MainTests.await { posts().any { it.id == mine } })
        assertTrue(posts().none { it.id == strangers || it.id == homeOnly })
    }
}
