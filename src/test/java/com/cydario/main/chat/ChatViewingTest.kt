package com.cydario.main.chat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.application.MainModuleInit
import com.cydario.main.ui.activity.chat.ChatActivity
import com.cydario.main.ui.activity.friend.PersonalInfoActivity
import com.cydario.main.ui.activity.watch.WatchLocationActivity
import com.cydario.main.ui.activity.watch.WatchMessageTextActivity
import com.velretia.socket.xmpp.ImTestSupport.await
import com.velretia.socket.xmpp.service.EMConnectionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What a chat's messages open: a shared location on the map, a quoted text in the text viewer, the sender's card from their avatar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ChatViewingTest {
    @After
    fun stop() = EMConnectionManager.getInstance().release()

    /** Taps the content of the first message of [type] in [chat]. */
    private fun tap(chat: ChatActivity, type: MsgTypeEnum) {
        val panel = chat.messageFragment!!.messageListPanel!!
        val at = await { panel.items.indexOfFirst { it.msgType == type }.takeIf { it >= 0 } }
        MainTests.row(panel.messageListView, at).findViewById<View>(R.id.message_item_content).performClick()
    }

    @Test
    fun aSharedLocationOpensOnTheMap() {
        val me = ChatKit.start("13800510006")
        val bob = ChatKit.friend("13900510006", me)
        val chat = ChatKit.chatWith(me, bob, """{"lat":39.9087,"long":116.3975,"location":"天安门","locationContent":"北京市东城区东长安街","mapUrl":"http://127.0.0.1:9/cos/p/map.png"}""", MsgTypeEnum.location.type)
        tap(chat, MsgTypeEnum.location)
        val map: WatchLocationActivity = ChatKit.next(chat)
        val marker = map.findViewById<com.amap.api.maps2d.MapView>(R.id.mMapView).map.mapScreenMarkers.single()
        assertEquals(39.9087, marker.position.latitude, 1e-6)
        assertEquals("北京市东城区东长安街", marker.snippet)
    }

    @Test
    fun aQuotedTextOpensFullScreen() {
        val me = ChatKit.start("13800510008")
        val bob = ChatKit.friend("13900510008", me)
        val chat = ChatKit.chatWith(me, bob, "一段很长的话")
        val panel = chat.messageFragment!!.messageListPanel!!
        val quoted = await { panel.items.firstOrNull { it.message == "一段很长的话" } }
        ChatKit.say(bob, me.first, """{"replyContent":"看这段","targetMessageId":"${quoted.id}"}""", MsgTypeEnum.reply.type)
        val at = await { panel.items.indexOfFirst { it.msgType == MsgTypeEnum.reply }.takeIf { it >= 0 } }
        val chain = await { MainTests.row(panel.messageListView, at).findViewById<RecyclerView>(R.id.mRecyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 1 } }
        MainTests.row(chain, 0).performClick() // the quoted message
        val full: WatchMessageTextActivity = ChatKit.next(chat)
        assertEquals("一段很长的话", full.findViewById<TextView>(R.id.tvContent).text.toString())
    }

    @Test
    fun aFriendsAvatarOpensTheirCard() {
        val me = ChatKit.start("15200510001")
        MainModuleInit().onInitAhead(ChatKit.app as BaseApp) // the launch's module init: the chat session's listener
        val bob = ChatKit.friend("15200510002", me)
        val chat = ChatKit.chatWith(me, bob, "看我的头像")
        val panel = chat.messageFragment!!.messageListPanel!!
        val at = await { panel.items.indexOfFirst { it.message == "看我的头像" }.takeIf { it >= 0 } }
        MainTests.row(panel.messageListView, at).findViewById<View>(R.id.message_item_portrait_left).performClick()
        val app = shadowOf(ChatKit.app)
        MainTests.await { app.peekNextStartedActivity() != null }
        val card = app.nextStartedActivity
        assertEquals(PersonalInfoActivity::class.java.name, card.component!!.className)
        assertEquals(bob.first, card.getStringExtra("account"))
    }
}
