package com.velretia.socket.xmpp

import com.cydario.baselib.BaseApp
import com.google.gson.JsonParser
import com.velretia.socket.xmpp.http.getGlobalConfig
import com.velretia.socket.xmpp.service.EMConnectionManager
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer

/** The IM connection: up after login, and back by itself after the socket drops. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ConnectionTest {
    private val server = StandInServer.start()

    @After
    fun stop() {
        EMConnectionManager.getInstance().release()
        server.stop()
    }

    /** An account on the server (registered by phone): its id and token. */
    private fun account(phone: String): Pair<String, String> {
        val http = OkHttpClient()
        fun post(path: String, json: String) = http.newCall(
            Request.Builder().url(server.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        post("code/phone", """{"phone":"$phone","type":"1"}""")
        val user = post("user/register", """{"phone":"$phone","verificationCode":"${server.lastCode(phone)}","password":"pw123456"}""")
            .getAsJsonObject("data")
        return user.get("id").asString to user.get("token").asString
    }

    @Test
    fun connectionComesUpAfterLoginAndReconnectsWhenTheSocketDrops() {
        val (id, token) = account("13800000001")
        ImTestSupport.loggedIn(id, token, server.baseUrl())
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
