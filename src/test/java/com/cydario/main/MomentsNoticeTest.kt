package com.cydario.main

import com.cydario.commonlib.TestStart
import com.cydario.main.ui.activity.trends.TrendsNoticeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Interaction notices: someone's like on the user's post is listed, and "clear" empties the list. */
@RunWith(RobolectricTestRunner::class)
class MomentsNoticeTest {
    @Test
    fun aLikeIsListedThenCleared() {
        val me = MainTests.start("13800138026")
        val other = MainTests.user("13900000026")
        val id = MainTests.post(me.second, "新买的相机")
        TestStart.call("dynamic/like", """{"dynamicId":"$id"}""", other.second)

        val notices = Robolectric.buildActivity(TrendsNoticeActivity::class.java).setup().get()
        assertTrue(MainTests.await { notices.data.size == 1 })
        assertEquals(id, notices.data[0].dynamicId)

        notices.vb.tvRight.performClick()
        MainTests.popup(notices)!!.findViewById<android.view.View>(com.cydario.commonlib.R.id.tvOk).performClick()
        assertTrue(MainTests.await { TestStart.call("dynamic/interaction/msg", token = me.second).getAsJsonArray("data").isEmpty })
    }
}
