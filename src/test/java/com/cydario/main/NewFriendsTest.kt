package com.cydario.main

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.commonlib.TestStart
import com.cydario.main.ui.activity.friend.NewFriendActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Handle friend requests: someone's request shows on the new-friends screen and is agreed to there. */
@RunWith(RobolectricTestRunner::class)
class NewFriendsTest {
    @Test
    fun aRequestIsShownAndAgreedTo() {
        val (me, _) = MainTests.start("13800138001")
        val (_, token) = MainTests.user("13900000001")
        TestStart.call("friends/applyFriends", """{"targetId":"$me","mark":"我是老同学"}""", token)

        val screen = Robolectric.buildActivity(NewFriendActivity::class.java).setup().get()
        assertTrue(MainTests.await { screen.adapter.data.size == 1 })
        val list = screen.findViewById<RecyclerView>(R.id.mRecyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("我是老同学", row.findViewById<TextView>(R.id.tvMask).text.toString())

        row.findViewById<TextView>(R.id.tvAgree).performClick()
        assertTrue(MainTests.await { screen.adapter.data.firstOrNull()?.state == 1 })
    }
}
