package com.cydario.commonlib

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.ext.getToken
import com.cydario.commonlib.uikit.txrtc.TRTCManager
import com.tencent.trtc.TRTCCloud
import com.cydario.commonlib.uikit.txrtc.TXGroupCallActivity
import com.cydario.commonlib.uikit.txrtc.TXApplyGroupVoiceActivity
import com.velretia.socket.uikit.attachment.GroupVoiceCallAttachment
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.http.getGlobalConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import android.widget.GridView
import android.widget.TextView
import com.cydario.main.action.AudioAction
import com.cydario.main.chat.ChatKit
import com.cydario.main.team.TeamTests
import com.cydario.main.ui.activity.chat.ChatActivity
import com.velretia.socket.xmpp.ImTestSupport.await

/** A group voice room: answering the invitation joins it on the server and enters the TRTC room (stand-in); a call started from the group's panel opens the caller's room, which a member then joins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class GroupVoiceTest {
    @Test
    fun answeringTheInvitationJoinsTheRoom() {
        TestStart.appStarted(withServer = true)
        runBlocking { getGlobalConfig() }
        val (caller, callerToken) = TestStart.login("13800000001")
        val me = TestStart.loggedIn("13800000002")
        val group = TestStart.call("group/newGroup", """{"userIds":["$me"]}""", callerToken)
            .getAsJsonObject("data")["id"].asString
        TestStart.call("groupMultipleVoice", """{"groupId":"$group","channelName":"room-$group"}""", callerToken)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val invite = ChatMessage().apply {
            id = "voice-1"
            userId = caller
            chatId = group
            messageType = SessionTypeEnum.Team.value
            direct = MsgDirectionEnum.In.direct
            contentType = MsgTypeEnum.GroupVoiceCall.type
            attachment = GroupVoiceCallAttachment().apply {
                channelName = "room-$group"
                userIds = listOf(caller)
                userAvatars = listOf("")
            }
        }
        val screen = Robolectric.buildActivity(
            TXGroupCallActivity::class.java, Intent().putExtra("message", invite)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<android.view.View>(R.id.tvAnswer)!!.performClick()

        // Joined on the server (the room's users), then in the TRTC room (the stand-in's state:
        // it has no other device, so no remote user is ever reported).
        val roomUsers = {
            TestStart.call("groupMultipleVoice/user?groupId=$group", token = getToken())
                .getAsJsonObject("data").getAsJsonArray("userList").map { it.asJsonObject["userId"].asString }.toSet()
        }
        val trtc = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 10_000
        while (!ReflectionHelpers.getField<Boolean>(trtc, "inRoom") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(setOf(caller, me), roomUsers())
        assertTrue(ReflectionHelpers.getField<Boolean>(trtc, "inRoom"))

        TRTCManager.instance.endCall()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aCallStartedFromTheGroupsPanelOpensTheRoomAMemberJoins() {
        val me = ChatKit.start("17000000061", connect = false)
        val (member, memberToken) = TestStart.login("17000000062")
        val group = TeamTests.group(me.second, member)
        TeamTests.stored(group)
        val chat: ChatActivity = ChatKit.build(Intent(ChatKit.app, ChatActivity::class.java)
            .putExtra("chatId", group).putExtra("chatName", "测试群").putExtra("sessionType", SessionTypeEnum.Team.value))
        shadowOf(ChatKit.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        chat.findViewById<android.view.View>(com.cydario.main.R.id.iv_add).performClick()
        val grid = chat.findViewById<GridView>(com.cydario.main.R.id.actionsGridView)
        grid.performItemClick(null, await { (0 until (grid.adapter?.count ?: 0)).firstOrNull { grid.adapter.getItem(it) is AudioAction } }, 0L) // 语音通话
        TeamTests.pickMember(chat, member, several = true)
        val screen: TXGroupCallActivity = ChatKit.build(await { shadowOf(ChatKit.app).nextStartedActivity?.takeIf { it.component?.className == TXGroupCallActivity::class.java.name } })
        val room = { TestStart.call("groupMultipleVoice/user?groupId=$group", token = me.second).getAsJsonObject("data") }
        assertEquals(1, room()["status"].asInt) // the room is open, with the caller in it
        TestStart.call("groupMultipleVoice/insert/user?groupId=$group", "{}", memberToken) // the member answers on its phone
        assertEquals(setOf(me.first, member), room().getAsJsonArray("userList").map { it.asJsonObject["userId"].asString }.toSet())
        await { TRTCManager.instance.isEnterRoom().takeIf { it } } // the caller's screen holds the call's room
        TRTCManager.instance.endCall()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theMembersOfARoomEveryoneHasLeftAreShownAsNone() {
        TestStart.appStarted(withServer = true)
        runBlocking { getGlobalConfig() }
        val (_, callerToken) = TestStart.login("17000000063")
        val me = TestStart.loggedIn("17000000064")
        val group = TestStart.call("group/newGroup", """{"userIds":["$me"]}""", callerToken)
            .getAsJsonObject("data")["id"].asString
        TestStart.call("groupMultipleVoice", """{"groupId":"$group","channelName":"room-$group"}""", callerToken)
        TestStart.call("groupMultipleVoice/exit?groupId=$group", "{}", callerToken) // the last one in the room leaves
        val screen = Robolectric.buildActivity(
            TXApplyGroupVoiceActivity::class.java, Intent().putExtra("channelName", "room-$group").putExtra("groupId", group)
        ).setup().get()
        await { screen.findViewById<TextView>(R.id.tvTitleName)!!.text.toString().takeIf { it == "通话成员(0)" } }
    }

    @Test
    fun leavingTheMemberPickerWithBackStartsNoCall() {
        val me = ChatKit.start("17000000071", connect = false)
        val (member, _) = TestStart.login("17000000072")
        val group = TeamTests.group(me.second, member)
        TeamTests.stored(group)
        val chat: ChatActivity = ChatKit.build(Intent(ChatKit.app, ChatActivity::class.java)
            .putExtra("chatId", group).putExtra("chatName", "测试群").putExtra("sessionType", SessionTypeEnum.Team.value))
        shadowOf(ChatKit.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        chat.findViewById<android.view.View>(com.cydario.main.R.id.iv_add).performClick()
        val grid = chat.findViewById<GridView>(com.cydario.main.R.id.actionsGridView)
        grid.performItemClick(null, await { (0 until (grid.adapter?.count ?: 0)).firstOrNull { grid.adapter.getItem(it) is AudioAction } }, 0L) // 语音通话
        val picker = shadowOf(chat).nextStartedActivityForResult
        shadowOf(chat).receiveResult(picker.intent, android.app.Activity.RESULT_CANCELED, null) // back: no members
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!chat.isFinishing && shadowOf(ChatKit.app).nextStartedActivity?.component?.className != TXGroupCallActivity::class.java.name)
    }
}
