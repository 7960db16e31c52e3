package com.cydario.main

import android.view.View
import com.cydario.main.ui.activity.trends.SelectExposureTrendsActivity
import com.cydario.main.ui.activity.trends.fragment.TrendsFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Pick a post for an exposure card: the user's own posts are offered; without a card the pick
 * offers the lottery where cards are won.
 */
@RunWith(RobolectricTestRunner::class)
class ExposurePickTest {
    @Test
    fun withoutACardThePickOffersTheLottery() {
        val me = MainTests.start("13800138028")
        val id = MainTests.post(me.second, "我的新店开业")

        val pick = Robolectric.buildActivity(SelectExposureTrendsActivity::class.java).setup().get()
        val posts = { pick.supportFragmentManager.fragments.filterIsInstance<TrendsFragment>().first() }
        assertTrue(MainTests.await { posts().getData().any { it.id == id } })
        val list = posts().requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        MainTests.row(list, posts().getData().indexOfFirst { it.id == id }).performClick()
        MainTests.popup(pick)!!.findViewById<View>(com.cydario.commonlib.R.id.tvOk).performClick() // use the card on it
        assertTrue(MainTests.await { MainTests.popup(pick)?.let { MainTests.text(it, "您暂无动态曝光卡，可通过鸥币抽奖次数兑换获得该卡券。") } != null })
        MainTests.popup(pick)!!.findViewById<View>(com.cydario.commonlib.R.id.tvOk).performClick() // exchange now
        assertTrue(MainTests.await { shadowOf(pick).peekNextStartedActivity() != null })
        assertEquals("com.cydario.me.ui.activity.aty.NewLotteryActivity", shadowOf(pick).nextStartedActivity.component!!.className)
    }
}
