package com.cydario.commonlib

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.commonlib.uikit.view.NoticeBannerPopup
import com.velretia.socket.uikit.attachment.VideoCallAttachment
import com.velretia.socket.xmpp.db.model.ChatMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** The in-app banner of an incoming call: shown over the app with the caller, gone when dismissed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class NoticeBannerTest {
    @Test
    fun incomingCallBannerShowsTheCallerAndGoesAway() {
        TestStart.appStarted()
        val call = ChatMessage().apply {
            id = "call-2"
            userId = "friend-2"
            chatId = "me"
            direct = MsgDirectionEnum.In.direct
            contentType = MsgTypeEnum.videoCall.type
            attachment = VideoCallAttachment().apply {
                chatType = 1
                status = CallStatusEnum.start.type
                channelName = "room-call-2"
            }
        }
        val banner = NoticeBannerPopup.getInstance()
        banner.show(call, isCall = true)
        shadowOf(Looper.getMainLooper()).idle()
        val view = ReflectionHelpers.getField<View?>(banner, "customView")
        assertNotNull(view)
        assertTrue(view!!.isAttachedToWindow)
        assertEquals("邀请你视频通话", view.findViewById<TextView>(R.id.tvType)!!.text.toString())

        banner.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ReflectionHelpers.getField<View?>(banner, "customView"))
        assertTrue(!view.isAttachedToWindow)
    }
}
