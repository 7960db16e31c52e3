package com.cydario.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydario.commonlib.TestStart
import com.cydario.main.ui.activity.trends.SelfTrendsActivity
import com.cydario.main.ui.activity.trends.TrendsActivity
import com.cydario.main.ui.activity.trends.fragment.TrendsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Acting on posts: a like in the square counts; a collect is taken back; the user deletes an own post from their feed, through its ⋯ menu. */
@RunWith(RobolectricTestRunner::class)
class MomentsActionsTest {
    @Test
    fun aLikeCounts() {
        MainTests.start("13800138021")
        val other = MainTests.user("13900000021")
        val id = MainTests.post(other.second, "春天来了")

        val home = Robolectric.buildActivity(TrendsActivity::class.java).setup().get()
        var square: TrendsFragment? = null
        assertTrue(MainTests.await {
            square = home.supportFragmentManager.fragments.filterIsInstance<TrendsFragment>().firstOrNull()
            square?.getData()?.any { it.id == id } == true
        })
        val list = square!!.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        MainTests.row(list, square!!.getData().indexOfFirst { it.id == id }).findViewById<View>(R.id.tvZan).performClick()
        assertTrue(MainTests.await {
            TestStart.call("dynamic/$id", token = other.second).getAsJsonObject("data")["likeNum"].asInt == 1
        })
    }

    @Test
    fun aCollectIsTakenBack() {
        MainTests.start("13800138063")
        val id = MainTests.post(MainTests.user("13900000063").second, "秋天的落叶")

        val home = Robolectric.buildActivity(TrendsActivity::class.java).setup().get()
        var square: TrendsFragment? = null
        assertTrue(MainTests.await {
            square = home.supportFragmentManager.fragments.filterIsInstance<TrendsFragment>().firstOrNull()
            square?.getData()?.any { it.id == id } == true
        })
        val post = { square!!.getData().first { it.id == id } }
        val list = square!!.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        val collect = { MainTests.row(list, square!!.getData().indexOf(post())).findViewById<View>(R.id.tvCollect).performClick() }
        collect()
        assertTrue(MainTests.await { post().isCollect == 1 })
        collect() // the server now counts no collector
        assertTrue(MainTests.await { post().isCollect == 0 })
    }

    @Test
    fun anOwnPostIsDeletedFromTheUsersFeed() {
        val me = MainTests.start("13800138044")
        val id = MainTests.post(me.second, "发错了")

        val feed = Robolectric.buildActivity(SelfTrendsActivity::class.java).setup().get()
        val posts = { feed.supportFragmentManager.fragments.filterIsInstance<TrendsFragment>().first() }
        assertTrue(MainTests.await { posts().getData().any { it.id == id } })
        val list = posts().requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        val more = MainTests.row(list, posts().getData().indexOfFirst { it.id == id }).findViewById<View>(R.id.ivMore)
        assertEquals(View.VISIBLE, more.visibility) // shown for a post that passed review
        more.performClick()
        var row: View? = null
        assertTrue(MainTests.await { row = MainTests.popup(feed)?.let { MainTests.text(it, "删除") }; row != null })
        while (row!!.parent !is RecyclerView) row = row!!.parent as View
        row!!.performClick()
        assertTrue(MainTests.await { MainTests.popup(feed)?.findViewById<View>(com.cydario.commonlib.R.id.tvOk) != null })
        MainTests.popup(feed)!!.findViewById<View>(com.cydario.commonlib.R.id.tvOk).performClick()
        assertTrue(MainTests.await { TestStart.call("dynamic/$id", token = me.second)["code"].asInt != 0 })
    }
}
