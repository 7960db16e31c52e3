package com.cydario.main.chat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.config.router.startAIChat
import com.cydario.commonlib.config.router.startChat
import com.cydario.main.R
import com.cydario.main.chat.ChatKit.app
import com.cydario.main.ui.activity.chat.ChatActivity
import com.velretia.socket.xmpp.ImTestSupport
import com.velretia.socket.xmpp.ImTestSupport.await
import com.velretia.socket.xmpp.service.EMConnectionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chats with the app's helpers: the assistant, answering from the server, and the file-transfer helper (the user's own account). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class HelperChatsTest {
    @After
    fun stop() = EMConnectionManager.getInstance().release()

    private val ChatActivity.shown get() = messageFragment!!.messageListPanel!!.items

    private fun ChatActivity.send(text: String) {
        findViewById<EditText>(R.id.editTextMessage).setText(text)
        findViewById<View>(R.id.sendLayout).performClick()
    }

    @Test
    fun theAssistantsChatOpensAndAnswers() {
        ChatKit.start("13800510001")
        startAIChat() // the assistant's account from the server's config
        val chat: ChatActivity = ChatKit.build(shadowOf(app).nextStartedActivity)
        assertEquals("AI助手", chat.findViewById<TextView>(R.id.tv_title_name).text.toString()) // named as the conversation list names it
        chat.send("怎么加好友")
        await { chat.shown.firstOrNull { it.fromAccount == "105" && it.message!!.contains("怎么加好友") } }
        ImTestSupport.idleFor(500) // what the chat asked for at its start has come back: the assistant, no friend, keeps its chat open
        assertFalse(chat.isFinishing)
    }

    @Test
    fun aTextSentToTheFileHelperIsKeptAndShown() {
        val me = ChatKit.start("13800510002")
        startChat(isTeam = false, contactId = me.first)
        val chat: ChatActivity = ChatKit.build(shadowOf(app).nextStartedActivity)
        chat.send("备忘 1")
        await { chat.shown.singleOrNull { it.message == "备忘 1" && it.messageState == MsgStatusEnum.success.status } }
        await { TestStart.call("msg/syncRecentlyMsg?chatId=${me.first}", null, me.second)["data"].asJsonArray.firstOrNull { it.asJsonObject["message"].asString == "备忘 1" } }
        startChat(isTeam = false, contactId = me.first) // opened again: kept
        val again: ChatActivity = ChatKit.build(shadowOf(app).nextStartedActivity)
        await { again.shown.singleOrNull { it.message == "备忘 1" } }
    }
}
