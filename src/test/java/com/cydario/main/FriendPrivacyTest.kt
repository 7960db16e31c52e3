package com.cydario.main

import android.content.Intent
import android.view.View
import com.cydario.commonlib.TestStart
import com.cydario.main.databinding.ActivityProfileSettingBindingImpl
import com.cydario.main.ui.activity.friend.ProfileSettingActivity
import com.velretia.socket.xmpp.aesContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Friend settings: a friend put on the blacklist is on it at the server, and their messages are refused. */
@RunWith(RobolectricTestRunner::class)
class FriendPrivacyTest {
    @Test
    fun aBlacklistedFriendsMessagesAreRefused() {
        val me = MainTests.start("13800138150")
        val other = MainTests.user("13900000150")
        MainTests.befriend(me, other)

        val screen = Robolectric.buildActivity(ProfileSettingActivity::class.java, Intent().putExtra("id", other.first)).setup().get()
        assertTrue(MainTests.await { screen.mViewModel.user.value != null })
        (screen.db as ActivityProfileSettingBindingImpl).mboundView6.performClick()
        MainTests.popup(screen)!!.findViewById<View>(com.cydario.commonlib.R.id.tvOk).performClick()
        assertTrue(MainTests.await {
            TestStart.call("friends/userChatSet?targetId=${other.first}", token = me.second).getAsJsonObject("data")["blacklist"].asInt == 1
        })
        val text = """{"messageType":"chat","chatId":"${me.first}","contentType":0,"message":"在吗"}""".aesContent()
        assertEquals("消息已发出，但被对方拒收了", TestStart.call("msg/sendMsg", """{"content":"$text"}""", other.second)["msg"].asString)
    }
}
