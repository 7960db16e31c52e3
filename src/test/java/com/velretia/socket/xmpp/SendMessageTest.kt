package com.velretia.socket.xmpp

import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.velretia.socket.xmpp.http.getGlobalConfig
import com.velretia.socket.xmpp.message.addMediaAttachment
import com.velretia.socket.xmpp.service.EMConnectionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A text sent over msg/sendMsg reaches the other account, which fetches it as an offline message once it connects. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class SendMessageTest {
    @After
    fun stop() {
        EMConnectionManager.getInstance().release()
    }

    @Test
    fun aTextSentWhileTheOtherIsOfflineIsFetchedWhenItConnects() {
        val alice = TestStart.login("13800000011")
        val bob = TestStart.login("13800000012")

        ImTestSupport.loggedIn(bob.first, bob.second, withServer = true)
        runBlocking { getGlobalConfig() }
        val sent = MsgManager.getInstance().createMessage(alice.first, SessionTypeEnum.P2P, MsgTypeEnum.text)
        sent.message = "hi from bob"
        MsgManager.getInstance().sendMessage(alice.first, sent)
        ImTestSupport.await {
            runBlocking { MsgManager.getInstance().getChatMessage(sent.id) }
                ?.takeIf { it.messageState == MsgStatusEnum.success.status }
        }

        ImTestSupport.loggedIn(alice.first, alice.second, withServer = true)
        runBlocking { getGlobalConfig() }
        EMConnectionManager.getInstance().reConnect(true)
        val received = ImTestSupport.await { runBlocking { MsgManager.getInstance().getChatMessage(sent.id) } }
        assertEquals("hi from bob", received.message)
        assertEquals(bob.first, received.sessionId)
    }

    @Test
    fun anImageIsUploadedAndReachesTheOtherAsItsAddress() {
        val carol = TestStart.login("13800000013")
        val dan = TestStart.login("13800000014")
        ImTestSupport.loggedIn(dan.first, dan.second, withServer = true)
        runBlocking { getGlobalConfig() }
        val picture = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        picture.writeBytes(ByteArray(256) { it.toByte() })
        val sent = MsgManager.getInstance().createMessage(carol.first, SessionTypeEnum.P2P, MsgTypeEnum.image)
            .addMediaAttachment(null, p = picture.path)
        MsgManager.getInstance().sendMessage(carol.first, sent)
        ImTestSupport.await {
            runBlocking { MsgManager.getInstance().getChatMessage(sent.id) }
                ?.takeIf { it.messageState == MsgStatusEnum.success.status }
        }

        ImTestSupport.loggedIn(carol.first, carol.second, withServer = true)
        runBlocking { getGlobalConfig() }
        EMConnectionManager.getInstance().reConnect(true)
        val received = ImTestSupport.await { runBlocking { MsgManager.getInstance().getChatMessage(sent.id) } }
        assertEquals(MsgTypeEnum.image.type, received.contentType)
        val url = (received.attachment as ImageAttachment).url!!
        assertArrayEquals(picture.readBytes(), java.net.URL(url).readBytes()) // the object store holds the picture
    }
}
