package com.cydario.commonlib

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.commonlib.uikit.txrtc.CallTXActivity
import com.cydario.commonlib.uikit.txrtc.TRTCManager
import com.velretia.socket.uikit.attachment.VideoCallAttachment
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.http.getGlobalConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A 1:1 voice call: the caller's screen enters the TRTC room (stand-in) and waits; ending it closes the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class CallTest {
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
}
