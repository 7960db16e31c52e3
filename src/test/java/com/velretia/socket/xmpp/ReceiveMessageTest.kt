package com.velretia.socket.xmpp

import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.velretia.socket.xmpp.db.repo.RecentChatRepo
import com.velretia.socket.xmpp.message.MessageBatchProcessor
import com.velretia.socket.xmpp.message.MessageProcessor
import com.velretia.socket.xmpp.notify.NotifyManager
import com.velretia.socket.xmpp.service.EMConnectionManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A frame from the socket: stored, listed in the recent chats as unread, and notified unless its chat is open;
 * the other side's read receipt marks my message read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ReceiveMessageTest {
    /** What NotifyManager posted (it keeps the manager of the first application it ran with). */
    private val posted
        get() = NotifyManager.mNotificationManager?.let { shadowOf(it).allNotifications }.orEmpty()

    @Before
    fun connected() {
        ImTestSupport.loggedIn("100001")
        // the connection is started after login (no server here, so it stays down) and the flush
        // timer runs as once it is up (EMConnectionManager.notifyConnected)
        EMConnectionManager.getInstance().reConnect(true)
        MessageBatchProcessor.startAutoFlush()
    }

    @After
    fun loggedOut() = EMConnectionManager.getInstance().release()

    private fun frame(id: String, from: String, text: String) =
        """{"id":"$id","messageType":"chat","chatId":"100001","userId":"$from","contentType":0,"message":"$text",
            "extend":"{\"fromNickName\":\"Bob\"}","createTime":${System.currentTimeMillis()},"messageState":5}"""

    @Test
    fun incomingFrameLandsInTheDatabaseAndTheRecentListWithItsUnreadCount() {
        MessageProcessor.parseMessage("100001", frame("m-1", "200002", "hello"))

        val stored = ImTestSupport.await { runBlocking { MsgManager.getInstance().getChatMessage("m-1") } }
        assertEquals("hello", stored.message)
        assertEquals("200002", stored.sessionId)
        ImTestSupport.await { runBlocking { RecentChatRepo.findByChatId("200002") }?.takeIf { it.unReadCount > 0 } }
        val listed = runBlocking { RecentManager.getInstance().getAllRecentContacts() }.first { it.contactId == "200002" }
        assertEquals(1L, listed.unReadCount)
    }

    @Test
    fun theOtherSideReadReceiptMarksMySentMessageRead() {
        val sent = MsgManager.getInstance().createMessage("200002", SessionTypeEnum.P2P).apply {
            message = "did you read this"
            contactId = "200002"
            messageState = MsgStatusEnum.success.status
        }
        runBlocking { MsgManager.getInstance().saveMessage(sent) }
        // the receipt as the server hands it on when 200002 has read the message
        MessageProcessor.parseMessage("100001", """{"id":"${sent.id}","messageType":"ack","chatId":"200002","userId":"200002",
            "contentType":0,"createTime":${sent.createTime},"readTime":${System.currentTimeMillis()},"messageState":6}""")
        ImTestSupport.await {
            runBlocking { MsgManager.getInstance().getChatMessage(sent.id) }?.takeIf { it.msgStatus == MsgStatusEnum.read }
        }
    }

    @Test
    fun aMessageForAChatThatIsNotOpenPostsANotificationAndOneForTheOpenChatDoesNot() {
        NotifyManager.mNotificationManager?.cancelAll() // an earlier test's notices
        ConfigOptions.currentSessionId = "300003"
        MessageProcessor.parseMessage("100001", frame("m-2", "300003", "seen in the open chat"))
        ImTestSupport.await { runBlocking { MsgManager.getInstance().getChatMessage("m-2") } }
        ImTestSupport.idleFor(1_500) // past the 800 ms notice debounce
        assertTrue(posted.isEmpty())

        MessageProcessor.parseMessage("100001", frame("m-3", "200002", "hello"))
        val shown = ImTestSupport.await { posted.takeIf { it.isNotEmpty() } }
        assertEquals(1, shown.size)
        assertEquals("Bob", shadowOf(shown[0]).contentTitle)
    }
}
