package com.cydario.main

import com.cydario.commonlib.TestStart
import com.cydario.main.ui.activity.trends.TrendsNoticeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Interaction notices: someone's comment on the user's post is listed with what they did (their like is no notice), and "clear" empties the list. */
@RunWith(RobolectricTestRunner::class)
class MomentsNoticeTest {
    @Test
    fun aCommentIsListedThenCleared() {
        val me = MainTests.start("13800138026")
        val other = MainTests.user("13900000026")
        val id = MainTests.post(me.second, "新买的相机")
        TestStart.call("dynamic/like", """{"dynamicId":"$id"}""", other.second)
        TestStart.call("dynamicComment/add", """{"content":"拍得真好","commentType":0,"otherId":"$id"}""", other.second)

        val notices = Robolectric.buildActivity(TrendsNoticeActivity::class.java).setup().get()
        assertTrue(MainTests.await { notices.data.isNotEmpty() })
        assertEquals(listOf(id), notices.data.map { it.dynamicId })
        val name = TestStart.call("user/getUser?id=${other.first}", token = me.second).getAsJsonObject("data")["nickName"].asString
        assertEquals("$name 发表评论", MainTests.row(notices.recyclerView, 0).findViewById<android.widget.TextView>(R.id.tvName).text.toString())

        notices.vb.tvRight.performClick()
        MainTests.popup(notices)!!.findViewById<android.view.View>(com.cydario.commonlib.R.id.tvOk).performClick()
        assertTrue(MainTests.await { TestStart.call("dynamic/interaction/msg", token = me.second).getAsJsonArray("data").isEmpty })
    }
}
