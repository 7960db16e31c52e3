package com.cydario.main.chat

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.getSecretChatTime
import com.cydario.main.R
import com.cydario.main.chat.ChatKit.list
import com.cydario.main.chat.ChatKit.row
import com.cydario.main.chat.ChatKit.shown
import com.cydario.main.databinding.ActivityP2pSettingBindingImpl
import com.cydario.main.databinding.ActivityReportLayoutBindingImpl
import com.cydario.main.ui.activity.p2p.P2PSettingActivity
import com.cydario.main.ui.activity.p2p.SecretChatMessageActivity
import com.cydario.main.ui.activity.report.ReportActivity
import com.google.gson.JsonParser
import com.velretia.socket.xmpp.ImTestSupport.await
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.service.EMConnectionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The one-to-one chat's settings (mute, pin, clearing, report) and its burn-after-read twin. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ChatSettingsTest {
    @After
    fun stop() = EMConnectionManager.getInstance().release()

    private lateinit var me: Pair<String, String>
    private lateinit var bob: Pair<String, String>

    private fun meAndBob(phone: String) {
        me = ChatKit.start("138$phone")
        bob = ChatKit.friend("139$phone", me)
    }

    /** The settings of the chat with bob (who said hello), opened from the chat, its chat set read from the server. */
    private fun settings(phone: String): P2PSettingActivity {
        meAndBob(phone)
        ChatKit.say(bob, me.first, "hello")
        val chat = ChatKit.openChat(bob.first)
        await { chat.shown.firstOrNull { it.message == "hello" } }
        chat.findViewById<View>(R.id.rightLayout).performClick()
        val settings: P2PSettingActivity = ChatKit.next(chat)
        // The set's switch values are posted (isChatTop/isChatNoDisturb start false, so their value tells nothing):
        // a click before the posts land is undone by them. isNotification (unset until then) is posted last.
        await { settings.mViewModel.isNotification.value }
        return settings
    }

    private fun chatSet() = TestStart.call("friends/getChatSet?targetId=${bob.first}", null, me.second)["data"].asJsonObject

    @Test
    fun muteAndPinAreKeptOnTheServer() {
        val db = settings("00531011").db as ActivityP2pSettingBindingImpl
        db.chatNoDisturbSwitch.performClick()
        db.chatTopSwitch.performClick()
        await { chatSet().takeIf { it["chatDisturb"].asInt == 1 && it["topChat"].asInt == 1 } }
    }

    @Test
    fun theChatHistoryIsClearedHereAndOnTheServer() {
        val settings = settings("00531012")
        (settings.db as ActivityP2pSettingBindingImpl).clearRecordingText.performClick()
        await { settings.window.decorView.findViewById<View>(R.id.tvOk) }.performClick()
        await { (runBlocking { MsgManager.getInstance().getLastChatMessage(bob.first) } == null).takeIf { it } }
        await { ChatKit.serverHistory(bob.first, me.second).isEmpty().takeIf { it } }
    }

    @Test
    fun aFriendIsReportedFromTheChatSettings() {
        val settings = settings("00531013")
        (settings.db as ActivityP2pSettingBindingImpl).reportText.performClick()
        val report: ReportActivity = ChatKit.next(settings)
        val db = report.db as ActivityReportLayoutBindingImpl
        db.mboundView4.performClick()
        val sheet = report.window.decorView as ViewGroup
        val reasons = await { sheet.getChildAt(sheet.childCount - 1).findViewById<RecyclerView>(R.id.mRecyclerView)?.takeIf { it.adapter != null } }
        reasons.row(1).performClick()
        db.contentEditText.setText("spam")
        db.submitLayout.performClick()
        val got = await { TestStart.call("report/reportByTime", null, bob.second)["data"].asJsonArray.firstOrNull() }
        assertEquals(1, got.asJsonObject["reason"].asInt)
    }

    @Test
    fun aSecretChatTextReachesTheFriendAndAReceivedOneBurns() {
        meAndBob("00531014")
        ChatKit.say(bob, me.first, "burn me", extend = """{"secretSecond":2}""")
        val from = Robolectric.setupActivity(Activity::class.java) // nothing in the app opens it yet: its own start, from a screen
        SecretChatMessageActivity.start(from, bob.first, "bob")
        val chat: SecretChatMessageActivity = ChatKit.next(from)
        val burning = await { chat.shown.firstOrNull { it.message == "burn me" } }
        chat.list.row(chat.shown.indexOfFirst { it.id == burning.id }) // shown: its time runs (the clock moves on while waiting)
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); chat.shown.none { it.message == "burn me" }.takeIf { it } }
        await { (runBlocking { MsgManager.getInstance().getChatMessage(burning.id) } == null).takeIf { it } }

        chat.findViewById<EditText>(R.id.editTextMessage).setText("secret")
        chat.findViewById<View>(R.id.sendLayout).performClick()
        val sent = await { chat.shown.firstOrNull { it.message == "secret" && it.messageState == MsgStatusEnum.success.status } }
        val got = ChatKit.serverHistory(me.first, bob.second).single { it["id"].asString == sent.id }
        assertEquals(getSecretChatTime(), JsonParser.parseString(got["extend"].asString).asJsonObject["secretSecond"].asInt)
    }
}
