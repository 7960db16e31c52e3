package com.cydario.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydario.commonlib.TestStart
import com.cydario.main.ui.activity.trends.TrendsActivity
import com.cydario.main.ui.activity.trends.fragment.TrendsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Acting on a post in the square: a like counts on the server and tells the author. */
@RunWith(RobolectricTestRunner::class)
class MomentsActionsTest {
    @Test
    fun aLikeCountsAndTellsTheAuthor() {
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
        assertTrue(TestStart.call("dynamic/interaction/msg/num", token = other.second).getAsJsonObject("data")["num"].asInt == 1)
    }
}
