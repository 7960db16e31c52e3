package com.cydario.main.team

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.TestStart
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.chat.ChatKit
import com.cydario.main.ui.activity.chat.ChatActivity
import com.velretia.socket.xmpp.ImTestSupport
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.message.MessageBatchProcessor
import com.velretia.socket.xmpp.service.EMConnectionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Group chat: a member's text, typed and sent in the group's chat, reaches the group on the server; a member picked after
 * an @ is mentioned with it; a member's message that came in while another chat was open shows when the group's chat
 * opens in that chat's screen.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatTest {
    @After
    fun stop() = EMConnectionManager.getInstance().release()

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

    @Test
    fun anAtStillOpensThePickerAfterTheEndOfAMentionAfterOtherTextIsDeleted() {
        val (me, _) = TeamTests.start("13800200234")
        val (_, ownerToken) = MainTests.user("13900200234")
        val (friend, friendToken) = MainTests.user("13900200235")
        val group = TeamTests.group(ownerToken, me, friend)
        TeamTests.call("personalCenter/modifyPersonalData", """{"nickName":"阿芳"}""", friendToken, "PUT")
        TeamTests.stored(group)

        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent()
            .putExtra("chatId", group).putExtra("chatName", "测试群").putExtra("sessionType", SessionTypeEnum.Team.value)).setup().get()
        val input = { chat.findViewById<EditText>(R.id.editTextMessage) }
        assertTrue(MainTests.await { input() != null })
        input().setText("大家好呀啊 ")
        input().text.append("@")
        TeamTests.pickMember(chat, friend, several = true)
        assertTrue(MainTests.await { input().text.toString() == "大家好呀啊 @阿芳 " })
        input().text.delete(9, 10) // the mention's last character
        input().text.append("@")
        assertTrue(MainTests.await { shadowOf(chat).peekNextStartedActivityForResult() != null }) // the picker again
    }

    @Test
    @Config(application = BaseApp::class)
    fun aMessageThatCameWhileAnotherChatWasOpenShowsWhenTheGroupOpensInItsScreen() {
        val me = ChatKit.start("18600300101")
        val bob = ChatKit.friend("18600300102", me)
        val (_, ownerToken) = MainTests.user("18600300103")
        val group = TeamTests.group(ownerToken, me.first)
        val screen = Robolectric.buildActivity(ChatActivity::class.java, Intent()
            .putExtra("chatId", bob.first).putExtra("sessionType", SessionTypeEnum.P2P.value)).setup()

        // The message comes in between two of the store's timed writes (every 800 ms): held here, it waits in the batch.
        MessageBatchProcessor.stopAutoFlush()
        TestStart.call("msg/sendMsg", """[{"messageType":"group","chatId":"$group","contentType":0,"message":"早上好"}]""", ownerToken)
        ImTestSupport.await { runBlocking { RecentManager.getInstance().getRecentContact(group) }?.takeIf { it.lastMsg == "早上好" } }
        assertTrue(MainTests.await { screen.get().findViewById<View>(R.id.tvCount).isShown }) // unread on the open chat's header
        // The group's chat opened from there (its notice's tap) comes to the same screen: ChatActivity is singleTop.
        screen.newIntent(Intent().putExtra("chatId", group).putExtra("sessionType", SessionTypeEnum.Team.value))
        val shown = { screen.get().messageFragment!!.messageListPanel!!.items }
        assertTrue(MainTests.await { shown().any { it.message == "早上好" } })
        MessageBatchProcessor.startAutoFlush()
        ImTestSupport.idleFor(1000) // what else waited in the batch is written before the next test
    }
}
