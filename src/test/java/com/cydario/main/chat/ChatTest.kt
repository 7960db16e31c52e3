package com.cydario.main.chat

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.config.router.startChat
import com.cydario.main.R
import com.cydario.main.chat.ChatKit.app
import com.cydario.main.ui.activity.chat.ChatActivity
import com.cydario.main.ui.activity.friend.ForwardActivity
import com.cydario.main.ui.activity.watch.WatchMediaActivity
import com.cydario.main.widget.record.RecordVoiceView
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

    /** [me] and its friend bob, who sent [text] (a message of [type]); the chat with bob opened as the recent list opens it. */
    private fun chatWithBob(phone: String, text: String = "hello", type: Int = 0): ChatActivity {
        me = ChatKit.start("138$phone")
        bob = ChatKit.friend("139$phone", me)
        ChatKit.say(bob, me.first, text, type)
        await { runBlocking { MsgManager.getInstance().getLastChatMessage(bob.first) } }
        startChat(isTeam = false, contactId = bob.first, name = "bob")
        return ChatKit.build(shadowOf(app).nextStartedActivity)
    }

    private val ChatActivity.shown: List<ChatMessage> get() = messageFragment!!.messageListPanel!!.items

    private fun RecyclerView.row(position: Int) = apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        .findViewHolderForAdapterPosition(position)!!.itemView

    /** The entry [name] of the menu a long press on [message]'s row opens. */
    private fun ChatActivity.menuItem(message: ChatMessage, name: String): View {
        val panel = messageFragment!!.messageListPanel!!
        panel.messageListView.row(shown.indexOfFirst { it.id == message.id }).findViewById<View>(R.id.message_item_content).performLongClick()
        val menu = await { panel.popup?.findViewById<RecyclerView>(R.id.mRecyclerView)?.takeIf { it.adapter != null } }
        return menu.row((menu.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as Pair<*, *>).second == name })
    }

    /** The messages of the conversation with [with] that [token]'s user reads from the server. */
    private fun serverHistory(with: String, token: String) =
        TestStart.call("msg/syncRecentlyMsg?chatId=$with", null, token)["data"].asJsonArray.map { it.asJsonObject }

    /** [text] as [token]'s user finds it on the server once its read receipt came in (state 6: read). */
    private fun readOnServer(text: String, token: String) =
        await { serverHistory(me.first, token).firstOrNull { it["message"].asString == text && it["messageState"].asInt == MsgStatusEnum.read.status } }

    @Test
    fun openingAChatShowsItsHistoryClearsItsUnreadAndTellsTheSenderItWasRead() {
        val chat = chatWithBob("00230001")
        await { chat.shown.firstOrNull { it.message == "hello" } }
        await { runBlocking { RecentManager.getInstance().getRecentContact(bob.first) }?.takeIf { it.unReadCount == 0L } }
        readOnServer("hello", bob.second)
        ChatKit.say(bob, me.first, "still there?") // arrives while the chat is open
        await { chat.shown.firstOrNull { it.message == "still there?" } }
        readOnServer("still there?", bob.second)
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

    @Test
    fun aRecordedVoiceNoteIsUploadedAndSentToTheFriend() {
        val chat = chatWithBob("00230003")
        chat.findViewById<View>(R.id.iv_audio_message).performClick()
        val panel = chat.findViewById<RecordVoiceView>(R.id.mRecordVoiceView)
        assertEquals(View.VISIBLE, panel.visibility)
        val clip = java.io.File(app.cacheDir, "clip.amr").apply { writeBytes(ByteArray(300) { 7 }) }
        panel.recordManager.listener!!.onRecordFinish(clip.path, 2500) // the recorder's end of a 2.5 s clip
        val sent = await { chat.shown.firstOrNull { it.msgType == MsgTypeEnum.audio && it.messageState == MsgStatusEnum.success.status } }
        val got = serverHistory(me.first, bob.second).single { it["id"].asString == sent.id }
        assertEquals(MsgTypeEnum.audio.type, got["contentType"].asInt)
        val url = com.google.gson.JsonParser.parseString(got["message"].asString).asJsonObject["url"].asString
        assertEquals(300, java.net.URL(url).readBytes().size) // the object store holds the clip
    }

    @Test
    fun aReceivedPictureOpensFullScreenFromTheChat() {
        val url = "http://127.0.0.1:9/cos/p/pic.png"
        val chat = chatWithBob("00230004", """{"url":"$url","width":40.0,"height":30.0}""", MsgTypeEnum.image.type)
        val list = chat.messageFragment!!.messageListPanel!!.messageListView
        val at = await { chat.shown.indexOfFirst { it.msgType == MsgTypeEnum.image }.takeIf { it >= 0 } }
        list.row(at).findViewById<View>(R.id.message_item_content).performClick()
        val viewer: WatchMediaActivity = ChatKit.build(shadowOf(app).nextStartedActivity)
        assertEquals(url, viewer.listData.single().att.url)
    }

    @Test
    fun aTextJustSentIsWithdrawnFromItsMenu() {
        val chat = chatWithBob("00230005")
        chat.findViewById<EditText>(R.id.editTextMessage).setText("oops")
        chat.findViewById<View>(R.id.sendLayout).performClick()
        val sent = await { chat.shown.firstOrNull { it.message == "oops" && it.messageState == MsgStatusEnum.success.status } }
        chat.menuItem(sent, "撤回").performClick()
        await { (runBlocking { MsgManager.getInstance().getChatMessage(sent.id) } == null).takeIf { it } } // gone here
        await { serverHistory(me.first, bob.second).firstOrNull { it["contentType"].asInt == MsgTypeEnum.withdraw.type && it["message"].asString == sent.id } }
    }

    @Test
    fun aMessageIsForwardedToAnotherChat() {
        val chat = chatWithBob("00230007")
        val carol = ChatKit.friend("13700230007", me)
        ChatKit.say(carol, me.first, "hi")
        await { runBlocking { RecentManager.getInstance().getRecentContact(carol.first) } }
        chat.menuItem(await { chat.shown.firstOrNull { it.message == "hello" } }, "转发").performClick()
        val forward: ForwardActivity = ChatKit.next(chat)
        val at = await { forward.adapter.data.indexOfFirst { it.contactId == carol.first }.takeIf { it >= 0 } }
        forward.db.recyclerView.row(at + forward.adapter.headerLayoutCount).performClick()
        assertEquals(listOf(carol.first), forward.mViewModel.selectData.map { it.contactId })
        forward.db.sendButton.performClick()
        await { forward.window.decorView.findViewById<View>(R.id.easy_dialog_positive_btn) }.performClick() // confirmed
        await { serverHistory(me.first, carol.second).firstOrNull { it["message"].asString == "hello" } }
    }
}
