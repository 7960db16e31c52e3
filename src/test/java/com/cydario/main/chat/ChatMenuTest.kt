package com.cydario.main.chat

import android.content.ClipboardManager
import android.view.View
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.commonlib.TestStart
import com.cydario.main.R
import com.cydario.main.chat.ChatKit.app
import com.cydario.main.chat.ChatKit.list
import com.cydario.main.chat.ChatKit.menuItem
import com.cydario.main.chat.ChatKit.row
import com.cydario.main.chat.ChatKit.shown
import com.cydario.main.ui.activity.chat.ChatActivity
import com.cydario.main.ui.activity.friend.ForwardActivity
import com.cydario.main.ui.activity.watch.WatchForwardActivity
import com.cydario.main.widget.MessageListPanelEx
import com.google.gson.JsonParser
import com.velretia.socket.xmpp.ImTestSupport.await
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.service.EMConnectionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** The message menu of the one-to-one chat: copy, collect, important, multi-select with its delete and merged forward. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ChatMenuTest {
    @After
    fun stop() = EMConnectionManager.getInstance().release()

    private lateinit var me: Pair<String, String>

    /** [me] and its friend bob, who sent [texts]; the chat with bob open, and the messages as it shows them. */
    private fun chatWithBob(phone: String, vararg texts: String): Pair<ChatActivity, List<ChatMessage>> {
        me = ChatKit.start("138$phone")
        val bob = ChatKit.friend("139$phone", me)
        texts.forEach { ChatKit.say(bob, me.first, it) }
        val chat = ChatKit.openChat(bob.first)
        val got = texts.map { text -> await { chat.shown.firstOrNull { it.message == text } } }
        got.forEach { await<ChatMessage> { runBlocking { MsgManager.getInstance().getChatMessage(it.id) } } } // stored, as they are by the time one can tap
        return chat to got
    }

    /** Multi-select started from [first]'s menu, [more] ticked too. */
    private fun ChatActivity.select(first: ChatMessage, vararg more: ChatMessage) {
        menuItem(first, "多选").performClick()
        more.forEach { list.row(shown.indexOfFirst { m -> m.id == it.id }).findViewById<View>(R.id.message_item_multi_check_box).performClick() }
    }

    @Test
    fun aTextIsCopiedAndCollectedAndMarkedImportantFromItsMenu() {
        val (chat, got) = chatWithBob("00531001", "keep me")
        chat.menuItem(got[0], "复制").performClick()
        assertEquals("keep me", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        chat.menuItem(got[0], "收藏").performClick()
        await { TestStart.call("collection/getCollection", null, me.second)["data"].toString().takeIf { "keep me" in it } }
        // a favourite is no 重要的事: marked as one too, it is listed once in the chat's bar
        val important = mutableListOf<List<*>>()
        chat.mViewModel.uiState.observeForever { it.getImportantMessage?.let(important::add) }
        chat.menuItem(got[0], "重要").performClick()
        assertEquals(1, await { important.lastOrNull()?.takeIf { it.isNotEmpty() } }.size)
        // the 重要的事 bar over the messages takes its own height: the messages and the input bar stay in view
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        chat.window.decorView.apply { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
        assertTrue(chat.vb.topSingLayout.height > 0 && chat.list.height > 0 && chat.findViewById<View>(R.id.messageActivityBottomLayout).height > 0)
    }

    @Test
    fun selectedMessagesAreDeletedHere() {
        val (chat, got) = chatWithBob("00531002", "one", "two", "three")
        chat.select(got[0], got[1])
        chat.findViewById<View>(R.id.ivDelete).performClick()
        await { chat.window.decorView.findViewById<View>(R.id.tvDelete) }.performClick()
        await { chat.shown.takeIf { shown -> shown.none { it.message == "one" || it.message == "two" } } }
        await { got.take(2).none { runBlocking { MsgManager.getInstance().getChatMessage(it.id) } != null }.takeIf { it } }
        assertEquals(1, chat.shown.count { it.message == "three" })
    }

    @Test
    fun aStickerIsAddedToMineAndAMessageDeletedFromTheirMenus() {
        me = ChatKit.start("15000260001")
        val bob = ChatKit.friend("15000260011", me)
        val url = "${TestStart.server.baseUrl()}files/sticker.png"
        ChatKit.say(bob, me.first, """{"url":"$url","width":40.0,"height":40.0}""", MsgTypeEnum.emotion.type)
        ChatKit.say(bob, me.first, "drop me")
        val chat = ChatKit.openChat(bob.first)
        val sticker = await { chat.shown.firstOrNull { it.msgType == MsgTypeEnum.emotion } }
        val text = await { chat.shown.firstOrNull { it.message == "drop me" } }
        await<ChatMessage> { runBlocking { MsgManager.getInstance().getChatMessage(text.id) } }
        chat.menuItem(sticker, "添加表情").performClick()
        await { TestStart.call("emoji?emojiType=0", null, me.second)["data"].toString().takeIf { url in it } }
        chat.menuItem(text, "删除").performClick()
        await { chat.window.decorView.findViewById<View>(R.id.tvDelete) }.performClick()
        await { chat.shown.none { it.message == "drop me" }.takeIf { it } }
        await { (runBlocking { MsgManager.getInstance().getChatMessage(text.id) } == null).takeIf { it } }
    }

    @Test
    fun messagesForwardedMergedOpenAsOneRecord() {
        val (chat, got) = chatWithBob("00531003", "one", "two")
        val carol = ChatKit.friend("13700531003", me)
        ChatKit.say(carol, me.first, "hi")
        await { runBlocking { RecentManager.getInstance().getRecentContact(carol.first) } }
        await { chat.mViewModel.container.user } // the chat knows bob, as its title shows
        chat.select(got[0], got[1])
        chat.findViewById<View>(R.id.ivForWard).performClick()
        await { chat.window.decorView.findViewById<View>(R.id.tvItem2) }.performClick() // merged into one
        val forward: ForwardActivity = ChatKit.next(chat)
        val at = await { forward.adapter.data.indexOfFirst { it.contactId == carol.first }.takeIf { it >= 0 } }
        forward.db.recyclerView.row(at + forward.adapter.headerLayoutCount).performClick()
        forward.db.sendButton.performClick()
        await { forward.window.decorView.findViewById<View>(R.id.easy_dialog_positive_btn) }.performClick()
        val sent = await { ChatKit.serverHistory(me.first, carol.second).firstOrNull { it["contentType"].asInt == MsgTypeEnum.mergeForward.type } }
        val name = { user: String -> TestStart.call("user/getUser?userId=$user", null, me.second)["data"].asJsonObject["nickName"].asString }
        assertEquals("${name(me.first)}和${name(chat.mViewModel.container.account)}的聊天记录", JsonParser.parseString(sent["message"].asString).asJsonObject["title"].asString)
        val withCarol = ChatKit.openChat(carol.first)
        val record = await { withCarol.shown.indexOfFirst { it.msgType == MsgTypeEnum.mergeForward }.takeIf { it >= 0 } }
        withCarol.list.row(record).findViewById<View>(R.id.message_item_content).performClick()
        val watch: WatchForwardActivity = ChatKit.next(withCarol)
        assertEquals(listOf("one", "two"), ReflectionHelpers.getField<MessageListPanelEx>(watch, "messageListPanel").items.map { it.message })
    }
}
