package com.cydario.main

import com.cydario.commonlib.TestStart
import com.cydario.main.ui.activity.trends.TrendsActivity
import com.cydario.main.ui.activity.trends.fragment.TrendsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The moments feeds: a post published to the square is in the square tab of the moments home. */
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
}
