package com.cydario.commonlib

import android.app.KeyguardManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.commonlib.uikit.rtc.RtcEngineUtils
import com.cydario.commonlib.uikit.txrtc.CallTXActivity
import com.cydario.commonlib.uikit.txrtc.TRTCManager
import com.velretia.socket.uikit.attachment.VideoCallAttachment
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.http.getGlobalConfig
import kotlinx.coroutines.runBlocking
import android.Manifest
import android.view.View
import android.widget.GridView
import com.cydario.main.MainTests
import com.cydario.main.action.AudioAction
import com.cydario.main.databinding.ActivityFriendVerifcationBindingImpl
import com.cydario.main.ui.activity.friend.PersonalInfoActivity
import com.cydario.main.chat.ChatKit
import com.velretia.socket.xmpp.ImTestSupport.await
import com.velretia.socket.xmpp.service.EMConnectionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/** A 1:1 voice call: the caller's screen enters the TRTC room (stand-in) and waits; ending it closes the screen. A call started from a chat opens that screen; a video call names the friend called. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class CallTest {
    @After
    fun stop() = EMConnectionManager.getInstance().release()

    private fun idleUntil(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun outgoingCallEntersTheRoomAndEndingItClosesTheScreen() {
        TestStart.appStarted(withServer = true)
        runBlocking { getGlobalConfig() }
        val me = TestStart.loggedIn()
        val call = ChatMessage().apply {
            id = "call-1"
            userId = me
            chatId = "friend-1"
            direct = MsgDirectionEnum.Out.direct
            contentType = MsgTypeEnum.videoCall.type
            attachment = VideoCallAttachment().apply {
                chatType = 2
                status = CallStatusEnum.start.type
                channelName = "room-call-1"
            }
        }
        val screen = Robolectric.buildActivity(
            CallTXActivity::class.java, Intent().putExtra("message", call)
        ).setup().get()
        idleUntil { TRTCManager.instance.isEnterRoom() && TRTCManager.instance.isCalling() }
        assertTrue(TRTCManager.instance.isCalling())
        assertEquals("正在等待对方接受邀请...", screen.findViewById<TextView>(R.id.tvStatus)!!.text.toString())

        TRTCManager.instance.endCall()
        idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertFalse(TRTCManager.instance.isEnterRoom())
    }

    @Test
    fun aVoiceCallStartedFromAChatOpensTheCallersScreen() {
        val me = ChatKit.start("15000260008")
        val bob = ChatKit.friend("15000260018", me)
        val chat = ChatKit.chatWith(me, bob)
        shadowOf(ChatKit.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        chat.findViewById<View>(com.cydario.main.R.id.iv_add).performClick()
        val grid = chat.findViewById<GridView>(com.cydario.main.R.id.actionsGridView)
        val at = await { (0 until (grid.adapter?.count ?: 0)).firstOrNull { grid.adapter.getItem(it) is AudioAction } }
        grid.performItemClick(null, at, 0L) // 语音通话
        val calls = { ChatKit.serverHistory(me.first, bob.second).filter { it["contentType"].asInt == MsgTypeEnum.videoCall.type } }
        await { calls().firstOrNull() } // bob is called
        val screen: CallTXActivity = ChatKit.build(await { shadowOf(ChatKit.app).nextStartedActivity?.takeIf { it.component?.className == CallTXActivity::class.java.name } })
        idleUntil { TRTCManager.instance.isEnterRoom() }
        assertEquals("正在等待对方接受邀请...", screen.findViewById<TextView>(R.id.tvStatus)!!.text.toString())
        MainTests.text(screen.window.decorView, "挂断")!!.performClick()
        idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
        await { calls().takeIf { it.size == 2 } } // and told it was called off
    }

    @Test
    fun aVideoCallToAFriendWithoutARemarkShowsTheFriendsNickname() {
        val me = ChatKit.start("15000260028")
        val bob = ChatKit.friend("15000260038", me)
        val nick = TestStart.call("user/getUser?id=${bob.first}", token = me.second).getAsJsonObject("data")["nickName"].asString
        shadowOf(ChatKit.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val card = Robolectric.buildActivity(PersonalInfoActivity::class.java, Intent().putExtra("account", bob.first)).setup().get()
        idleUntil { card.mViewModel.user?.id == bob.first } // the friend's profile, which keeps the friend on the phone
        (card.db as ActivityFriendVerifcationBindingImpl).callPhoneLayout.performClick() // 音视频通话
        MainTests.text(card.window.decorView, "视频通话")!!.performClick()
        val screen: CallTXActivity = ChatKit.build(await { shadowOf(ChatKit.app).nextStartedActivity?.takeIf { it.component?.className == CallTXActivity::class.java.name } })
        val name = screen.findViewById<TextView>(R.id.tvName)
        idleUntil { name.text.isNotEmpty() }
        assertEquals(nick, name.text.toString())
        TRTCManager.instance.endCall()
        idleUntil { screen.isFinishing }
    }

    @Test
    fun aFloatingInviteLetsTheLockScreenBackWhenItIsCalledOff() {
        TestStart.appStarted()
        ShadowSettings.setCanDrawOverlays(true)
        val invite = socket.db.model.ChatMessage().apply {
            id = "invite-1"
            chatId = "friend-1"
            contentType = MsgTypeEnum.videoCall.type
            attachment = com.cydario.commonlib.uikit.attachment.VideoCallAttachment(2, "", "room-invite-1", CallStatusEnum.start.type)
        }
        val lock = shadowOf(BaseApp.appContext.getSystemService(KeyguardManager::class.java).newKeyguardLock("test"))
        RtcEngineUtils.getInstance().receiveRtcMsg(BaseApp.appContext, invite) // shown over the lock screen
        assertFalse(lock.isEnabled)
        RtcEngineUtils.getInstance().onDestroy() // the caller called it off
        assertTrue(lock.isEnabled)
    }
}
