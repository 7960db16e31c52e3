package com.cydario.main

import android.view.View
import com.cydario.commonlib.TestStart
import com.cydario.login.LoginTestKit
import com.cydario.main.ui.activity.friend.ClearFriendActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Clean up friends: a friend who blacklisted the user is listed, picked and removed from the friends. */
@RunWith(RobolectricTestRunner::class)
class ClearFriendsTest {
    @Test
    fun aFriendWhoBlockedTheUserIsCleared() {
        val me = MainTests.start("13800138017")
        val other = MainTests.user("13900000017")
        MainTests.befriend(me, other)
        LoginTestKit.call(TestStart.server, "PUT", "friends/blacklist?targetId=${me.first}&state=2", token = other.second)

        val screen = Robolectric.buildActivity(ClearFriendActivity::class.java).setup().get()
        assertTrue(MainTests.await { screen.data.size == 1 })
        assertEquals(other.first, screen.data[0].targetId)

        screen.findViewById<View>(R.id.tvAll).performClick()
        screen.findViewById<View>(R.id.tvDelete).performClick()
        MainTests.popup(screen)!!.findViewById<View>(com.cydario.commonlib.R.id.tvOk).performClick()
        assertTrue(MainTests.await {
            TestStart.call("friends/userChatSet?targetId=${other.first}", token = me.second).getAsJsonObject("data")["whetherFriends"].asInt == 0
        })
    }
}
