package com.cydario.main.chat

import android.view.View
import android.widget.EditText
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.config.router.startChat
import com.cydario.main.R
import com.cydario.main.chat.ChatKit.app
import com.cydario.main.ui.activity.chat.ChatActivity
import com.velretia.socket.xmpp.ImTestSupport.await
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.service.EMConnectionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The one-to-one chat: opened with its history, and what is sent from it reaching the friend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ChatTest {
    @After
    fun stop() = EMConnectionManager.getInstance().release()

    private lateinit var me: Pair<String, String>
    private lateinit var bob: Pair<String, String>

    /** [me] and its friend bob, who wrote "hello"; the chat with bob opened as the recent list opens it. */
    private fun chatWithBob(phone: String): ChatActivity {
        me = ChatKit.start("138$phone")
        bob = ChatKit.friend("139$phone", me)
        ChatKit.say(bob, me.first, "hello")
        await { runBlocking { MsgManager.getInstance().getChatMessageContent(bob.first, "hello") }.firstOrNull() }
        startChat(isTeam = false, contactId = bob.first, name = "bob")
        return ChatKit.build(shadowOf(app).nextStartedActivity)
    }

    private val ChatActivity.shown: List<ChatMessage> get() = messageFragment!!.messageListPanel!!.items

    /** The messages of the conversation with [with] that [token]'s user reads from the server. */
    private fun serverHistory(with: String, token: String) =
        TestStart.call("msg/syncRecentlyMsg?chatId=$with", null, token)["data"].asJsonArray.map { it.asJsonObject }

    @Test
    fun openingAChatShowsItsHistoryAndClearsItsUnread() {
        val chat = chatWithBob("00230001")
        await { chat.shown.firstOrNull { it.message == "hello" } }
        await { runBlocking { RecentManager.getInstance().getRecentContact(bob.first) }?.takeIf { it.unReadCount == 0L } }
    }

    @Test
    fun aTypedTextIsSentToTheFriend() {
        val chat = chatWithBob("00230002")
        chat.findViewById<EditText>(R.id.editTextMessage).setText("你好 bob")
        chat.findViewById<View>(R.id.sendLayout).performClick()
        val sent = await { chat.shown.firstOrNull { it.message == "你好 bob" && it.messageState == MsgStatusEnum.success.status } }
        assertEquals("", chat.findViewById<EditText>(R.id.editTextMessage).text.toString())
        val got = serverHistory(me.first, bob.second).single { it["id"].asString == sent.id }
        assertEquals("你好 bob", got["message"].asString)
    }
}
