package com.velretia.socket.xmpp

import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.velretia.socket.xmpp.http.getGlobalConfig
import com.velretia.socket.xmpp.service.EMConnectionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The IM connection: up after login, and back by itself after the socket drops. */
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
}
