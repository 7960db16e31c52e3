package com.cydario.main

import com.cydario.commonlib.TestStart
import com.cydario.main.ui.activity.trends.ReviewTrendsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The review queue: a post held for review is listed there for its author. */
@RunWith(RobolectricTestRunner::class)
class ReviewQueueTest {
    @Test
    fun aHeldPostIsListed() {
        val me = MainTests.start("13800138040")
        val id = MainTests.post(me.second, "待审核的动态")
        TestStart.server.adminHoldPost(id)

        val queue = Robolectric.buildActivity(ReviewTrendsActivity::class.java).setup().get()
        assertTrue(MainTests.await { queue.data.any { it.id == id } })
    }
}
