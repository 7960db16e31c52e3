package com.cydario.haiou

import android.content.Intent
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.getPushId
import com.cydario.commonlib.push.HuaweiMsgService
import com.cydario.commonlib.push.NotificationProxyActivity
import com.cydario.haiou.jpush.MyReceiver
import com.cydario.main.MainTests
import com.cydario.main.ui.activity.chat.ChatActivity
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.ImTestSupport
import com.velretia.socket.xmpp.message.MessageBatchProcessor
import com.velretia.socket.xmpp.message.MessageProcessor
import com.velretia.socket.xmpp.notify.NotifyManager
import com.velretia.socket.xmpp.service.EMConnectionManager
import com.velretia.socket.xmpp.service.WebSocketService
import com.velretia.socket.xmpp.http.getGlobalConfig
import com.velretia.socket.xmpp.http.getUser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** The app in the background: the IM kept up by its service, message notices and pushes opening their chat, push registration. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun loggedOut() = EMConnectionManager.getInstance().release()

    @Test
    fun theImServiceStaysInTheForegroundAndConnects() {
        val (id, token) = TestStart.login("13100000001")
        ImTestSupport.loggedIn(id, token, withServer = true)
        runBlocking { getGlobalConfig() }
        val service = Robolectric.buildService(WebSocketService::class.java).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        ImTestSupport.await { ConfigOptions.isImConnected.takeIf { it } }
    }

    @Test
    fun aMessageNoticeOpensItsChat() {
        ImTestSupport.loggedIn("100001")
        EMConnectionManager.getInstance().reConnect(true) // no server: stays down
        MessageBatchProcessor.startAutoFlush()
        NotifyManager.mNotificationManager?.cancelAll()
        MessageProcessor.parseMessage("100001", """{"id":"n-1","messageType":"chat","chatId":"100001","userId":"200002",
            "contentType":0,"message":"hi","extend":"{\"fromNickName\":\"Bob\"}","createTime":${System.currentTimeMillis()},"messageState":5}""")
        val notice = ImTestSupport.await {
            NotifyManager.mNotificationManager?.let { shadowOf(it).allNotifications.firstOrNull() }
        }
        val tap = shadowOf(notice.contentIntent).savedIntent
        assertEquals(ChatActivity::class.java.name, tap.component?.className)
        assertEquals("200002", tap.getStringExtra("chatId"))
    }

    @Test
    fun aPushOpensItsChatAndALegacyPushOpensItsChatToo() {
        val me = TestStart.login("13100000002")
        ImTestSupport.loggedIn(me.first, me.second, withServer = true)
        val push = Intent(app, NotificationProxyActivity::class.java)
            .putExtra(NotificationProxyActivity.CHAT_TYPE, SessionTypeEnum.P2P.value).putExtra(NotificationProxyActivity.CHAT_ID, "200002")
        Robolectric.buildActivity(NotificationProxyActivity::class.java, push).setup()
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals("200002", chat.getStringExtra("chatId"))

        // JPush: the opened notice's message, from a friend whose profile the app keeps
        val friend = MainTests.user("13100000003")
        MainTests.befriend(me, friend)
        runBlocking { getUser(friend.first) }
        val message = """{"messageType":"chat","chatId":"${me.first}","userId":"${friend.first}","contentType":0}"""
        val extra = com.google.gson.JsonObject().apply {
            addProperty("action", com.google.gson.JsonObject().apply { addProperty("content", message) }.toString())
        }
        MyReceiver().onReceive(app, Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", extra.toString()))
        val proxy = shadowOf(app).nextStartedActivity
        Robolectric.buildActivity(com.cydario.haiou.jpush.NotificationProxyActivity::class.java, proxy).setup()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, opened.component?.className)
        assertEquals(friend.first, opened.getStringExtra("chatId"))
    }

    @Test
    fun aHuaweiPhoneRegistersForPushAtTheStart() {
        ShadowBuild.setManufacturer("HUAWEI")
        TestStart.appStarted()
        ThirdPartySdk.runInitAsync(app, ThirdPartySdk()) // the start's SDK setup (initSdk runs it off the main thread)
        // HMS hands the token to the app's push service (a started service runs when the test builds it)
        val token = shadowOf(app).nextStartedService
        assertEquals(HuaweiMsgService::class.java.name, token.component?.className)
        Robolectric.buildService(HuaweiMsgService::class.java, token).create().startCommand(0, 1)
        assertEquals(token.getStringExtra("token"), getPushId())
    }
}
