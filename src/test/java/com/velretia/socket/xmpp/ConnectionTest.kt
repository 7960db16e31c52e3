package com.velretia.socket.xmpp

import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.velretia.socket.xmpp.http.getGlobalConfig
import com.velretia.socket.xmpp.service.EMConnectionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import okhttp3.WebSocket

/** The IM connection: up after login, back by itself after the socket drops, kept by its answered heartbeat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ConnectionTest {
    @After
    fun stop() {
        EMConnectionManager.getInstance().release()
    }

    @Test
    fun connectionComesUpAfterLoginAndReconnectsWhenTheSocketDrops() {
        val (id, token) = TestStart.login("13800000001")
        ImTestSupport.loggedIn(id, token, withServer = true)
        runBlocking { getGlobalConfig() } // as at start: the IM addresses come with the config
        val manager = EMConnectionManager.getInstance()

        manager.reConnect(true)
        val first = ImTestSupport.await { manager.currentSocket?.takeIf { ConfigOptions.isImConnected } }

        first.cancel() // the socket drops
        val second = ImTestSupport.await { manager.currentSocket?.takeIf { it !== first && ConfigOptions.isImConnected } }
        assertNotSame(first, second)
        assertTrue(manager.checkConnectStatus())
    }

    @Test
    fun theHeartbeatIsAnsweredAndASocketThatWentSilentIsReplaced() {
        val (id, token) = TestStart.login("13800000004")
        ImTestSupport.loggedIn(id, token, withServer = true)
        runBlocking { getGlobalConfig() }
        val manager = EMConnectionManager.getInstance()
        manager.reConnect(true)
        val socket = ImTestSupport.await { manager.currentSocket?.takeIf { ConfigOptions.isImConnected } }
        fun lastAnswerAgo(ms: Long) = ReflectionHelpers.setField(manager, "lastPongTime", System.currentTimeMillis() - ms)
        fun answeredLately() = System.currentTimeMillis() - ReflectionHelpers.getField<Long>(manager, "lastPongTime") < 5_000
        fun beat() = ReflectionHelpers.callInstanceMethod<Unit>(EMConnectionManager.Companion, "sendHeartbeat",
            ClassParameter.from(EMConnectionManager::class.java, manager), ClassParameter.from(WebSocket::class.java, socket))

        lastAnswerAgo(30_000) // the last pong 30 s ago: the beat pings, the server's pong comes back
        beat()
        ImTestSupport.await { answeredLately().takeIf { it } }
        assertSame(socket, manager.currentSocket)

        lastAnswerAgo(50_000) // no pong for 50 s: the beat gives the socket up and connects anew (its heartbeat starts)
        beat()
        ImTestSupport.await { manager.currentSocket?.takeIf { it !== socket && answeredLately() } }
    }
}
