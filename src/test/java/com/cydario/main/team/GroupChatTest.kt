package com.cydario.main.team

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.TestStart
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.ui.activity.chat.ChatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Group chat: a member's text, typed and sent in the group's chat, reaches the group on the server; a member picked after an @ is mentioned with it. */
@RunWith(RobolectricTestRunner::class)
class GroupChatTest {
    @Test
    fun aMembersTextReachesTheGroup() {
        val (me, _) = TeamTests.start("13800200231")
        val (_, ownerToken) = MainTests.user("13900200231")
        val group = TeamTests.group(ownerToken, me)
        TeamTests.stored(group)

        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent()
            .putExtra("chatId", group).putExtra("chatName", "测试群").putExtra("sessionType", SessionTypeEnum.Team.value)).setup().get()
        val input = { chat.findViewById<EditText>(R.id.editTextMessage) }
        assertTrue(MainTests.await { input() != null })
        input().setText("大家好")
        chat.findViewById<View>(R.id.sendLayout).performClick()
        assertTrue(MainTests.await {
            TestStart.call("msg/syncRecentlyMsg?chatId=$group", null, ownerToken)["data"].toString().contains("大家好")
        })
    }

    @Test
    fun aMemberPickedAfterAnAtIsMentioned() {
        val (me, _) = TeamTests.start("13800200232")
        val (_, ownerToken) = MainTests.user("13900200232")
        val (friend, friendToken) = MainTests.user("13900200233")
        val group = TeamTests.group(ownerToken, me, friend)
        TeamTests.call("personalCenter/modifyPersonalData", """{"nickName":"阿芳"}""", friendToken, "PUT") // no group nickname: an @ shows this
        TeamTests.stored(group)

        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent()
            .putExtra("chatId", group).putExtra("chatName", "测试群").putExtra("sessionType", SessionTypeEnum.Team.value)).setup().get()
        val input = { chat.findViewById<EditText>(R.id.editTextMessage) }
        assertTrue(MainTests.await { input() != null })
        input().setText("@") // opens the member picker
        TeamTests.pickMember(chat, friend, several = true)
        assertTrue(MainTests.await { input().text.toString() == "@阿芳 " })
        chat.findViewById<View>(R.id.sendLayout).performClick()
        assertTrue(MainTests.await {
            TestStart.call("msg/syncRecentlyMsg?chatId=$group", null, ownerToken)["data"].asJsonArray
                .any { it.asJsonObject["message"].asString == "@阿芳" && it.toString().contains(friend) } // atUserIds
        })
    }
}
