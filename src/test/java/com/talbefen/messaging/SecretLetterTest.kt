package com.talbefen.messaging

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.gson.toJsonString
import com.google.android.material.tabs.TabLayout
import com.talbefen.messaging.ui.MessagingDetailActivity
import com.talbefen.messaging.ui.MineMessagingActivity
import com.talbefen.messaging.viewmodel.MessagingViewModel
import com.velretia.socket.uikit.attachment.MessagingAttachment
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.addParamAes
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.service.EMConnectionManager
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.cydario.me.MeKit.texts
import com.cydario.me.ui.activity.MessagingBlacklistActivity
import com.cydario.commonlib.helper.ext.getToken
import com.talbefen.messaging.databinding.MessFragmentEditMessagingLayoutBindingImpl
import com.talbefen.messaging.databinding.MessFragmentSendMessagingLayoutBindingImpl
import com.talbefen.messaging.ui.edit.EditMessagingFragment
import com.talbefen.messaging.ui.edit.ResultActivity
import com.talbefen.messaging.ui.edit.SendMessagingActivity
import com.talbefen.messaging.ui.edit.SendMessagingFragment
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.AccountScopeManager
import com.velretia.socket.xmpp.db.DatabaseManager
import com.velretia.socket.xmpp.http.getGlobalConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Secret letters: composed and sent from their screen (refused for a missing or unknown receiver), the
 * inbox and outbox, a letter opened with its password, a received letter's countdowns, its sender blocked and
 * unblocked from the blacklist.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class SecretLetterTest {
    private lateinit var me: String
    private lateinit var bob: Pair<String, String>

    @Before
    fun loggedIn() {
        TestStart.appStarted(withServer = true)
        runBlocking { getGlobalConfig() }
        bob = TestStart.login(BOB)
        signIn(ME)
        runBlocking { MsgManager.getInstance().clearChatMessages("103") } // an earlier test's letters
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    /** [phone] logged in on this device, its IM account and its own message database. */
    private fun signIn(phone: String) {
        me = TestStart.loggedIn(phone)
        ConfigOptions.account = me
        ConfigOptions.token = getToken()
        AccountScopeManager.switchToScope(me)
        DatabaseManager.getInstance().createDatabase()
    }

    /** Opens a screen by its route, as the app does, and builds the activity it started. */
    private fun <T : Activity> open(route: String, cls: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build(route).navigation(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, started.component!!.className)
        return Robolectric.buildActivity(cls, started).setup().get()
    }

    private fun <T> await(check: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("not reached in 10 s")
            Thread.sleep(30)
        }
    }

    /** The letter form (receiver and password typed in), its content written in the editor. */
    private fun compose(to: String): Pair<SendMessagingActivity, MessFragmentSendMessagingLayoutBindingImpl> {
        val screen = open("/messaging/sendMessaging", SendMessagingActivity::class.java)
        val form = screen.supportFragmentManager.fragments.filterIsInstance<SendMessagingFragment>().single()
        val binding = form.mDatabind as MessFragmentSendMessagingLayoutBindingImpl
        binding.editText.requestFocus() // the receiver's field tapped and typed in (it loses the focus as the editor opens)
        binding.editText.setText(to)
        binding.mboundView3.setText(KEY)
        binding.mboundView7.performClick() // the content: on to the editor
        shadowOf(Looper.getMainLooper()).idle()
        val editor = screen.supportFragmentManager.fragments.filterIsInstance<EditMessagingFragment>().single()
        editor.mDatabind.etInput.setText("meet me at noon")
        screen.onNavigateRightClicked() // save: back to the form
        shadowOf(Looper.getMainLooper()).idle()
        return screen to binding
    }

    @Test
    fun aComposedLetterIsSentToItsReceiver() {
        val (screen, form) = compose(BOB)
        form.mboundView9.performClick() // the expiry: the first tap asks for the choices
        await { form.mViewModel.letterTimeData?.takeIf { it.isNotEmpty() } }
        form.mboundView9.performClick()
        screen.tap("24小时后销毁")
        assertTrue(form.mboundView15.isEnabled)
        val sentAt = System.currentTimeMillis()
        form.mboundView15.performClick()

        // account looked up, text checked, letter sent: the result screen tells it was sent
        val result = await { shadowOf(screen).nextStartedActivity }
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        assertFalse(result.getBooleanExtra("isFail", true))
        assertTrue(screen.isFinishing)
        // the receiver finds it waiting (the stand-in's offline queue), in the letter's form, once
        repeat(40) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } // what was still on its way, answered
        val waiting = TestStart.call("msg/recentlyMsgNum", token = bob.second)["data"].asJsonArray.map { it.asJsonObject }
            .single { it.toString().contains("meet me at noon") }
        assertTrue(waiting.toString(), waiting.toString().contains("\"contentType\":31"))
        assertEquals(waiting.toString(), 1, waiting["messageNum"].asInt)
        val expiry = Regex("expirationTime\\\\*\":(\\d+)").find(waiting.toString())!!.groupValues[1].toLong() - sentAt
        assertTrue("$expiry", expiry in 86_000_000..86_500_000) // in 24 hours, as picked
        assertEquals(null, shadowOf(screen).nextStartedActivity) // one result screen
    }

    @Test
    fun aMissingOrUnknownReceiverIsRefused() {
        val (screen, form) = compose("")
        assertFalse(form.mboundView15.isEnabled) // no receiver: nothing to send

        form.editText.setText("19900000000")
        shadowOf(Looper.getMainLooper()).idle()
        form.mboundView15.performClick()
        // the receiver's row says why, and nothing was sent
        await { form.mboundView2.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("账号不存在", (form.mboundView2 as TextView).text.toString())
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun theVoiceRecorderStillCountsAfterTheEditorIsOpenedAgain() {
        val (screen, form) = compose(BOB)
        screen.onBackPressed() // back on the form: the editor's step is left (the editor destroyed)
        form.mboundView7.performClick() // the content again: a new editor
        shadowOf(Looper.getMainLooper()).idle()
        val editor = screen.supportFragmentManager.fragments.filterIsInstance<EditMessagingFragment>().single()
        val binding = editor.mDatabind as MessFragmentEditMessagingLayoutBindingImpl
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        binding.startRecordView.performClick() // record
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(1000) // a second of recording
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("00:01", binding.timeVoiceView.text.toString()) // the time runs
    }

    @Test
    fun aLetterSentAgainAfterItFailedKeepsItsExpiry() {
        val eve = TestStart.login("13800000026")
        val sentAt = System.currentTimeMillis()
        val letter = MessagingViewModel().apply { // to be destroyed in 24 hours; its first send is refused
            attachment = MessagingAttachment().apply { content = "once more"; key = KEY; expirationTime = 24 }
            toUserId = "0"
        }
        letter.checkUploadFile()
        await { letter.uiState.value?.showMsgError }
        letter.toUserId = eve.first // sent again, the same letter
        letter.checkUploadFile()
        await { letter.uiState.value?.sendMsg }
        val waiting = TestStart.call("msg/recentlyMsgNum", token = eve.second)["data"].toString()
        val expiry = Regex("expirationTime\\\\*\":(\\d+)").find(waiting)!!.groupValues[1].toLong() - sentAt
        assertTrue("$expiry", expiry in 86_000_000..86_500_000) // still in 24 hours
    }

    /** [from] writes me a letter (its settings [set]): sent to the API stand-in, it reaches me over the IM stand-in. */
    private fun letterFrom(from: Pair<String, String>, content: String, set: MessagingAttachment.() -> Unit = {}): ChatMessage {
        val manager = EMConnectionManager.getInstance()
        manager.reConnect(true)
        await { ConfigOptions.isImConnected.takeIf { it } }
        val letter = MsgManager.getInstance().createMessage(me, SessionTypeEnum.P2P, MsgTypeEnum.messaging).apply {
            attachment = MessagingAttachment().apply { this.content = content; key = KEY; set() }
            extendModel = ChatMessage.Extend() // not this phone's card: the server fills in the sender's
        }
        val sent = TestStart.call("msg/sendMsg", letter.toJsonString().addParamAes().toJsonString(), from.second)
        assertEquals(sent.toString(), 0, sent["code"].asInt)
        return await { inbox().firstOrNull { it.uuid == letter.uuid } }
    }

    private fun inbox() = runBlocking { MsgManager.getInstance().gerChatMessagesDirect("103", MsgDirectionEnum.In.direct) }

    private fun names(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvName).text.toString()
        }
    }

    /** The text view showing [text] in the activity's window (dialogs and sheets included). */
    private fun Activity.textView(text: String): TextView {
        fun find(v: View): TextView? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return await { find(window.decorView) }
    }

    /** Taps [text] where it is tappable (itself or the row holding it). */
    private fun Activity.tap(text: String) {
        var v: View = textView(text)
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    @Test
    fun theInboxAndOutboxListLettersByDirection() {
        signIn("13800000022") // accounts of this test's own: no other test's letters reach them
        val dan = TestStart.login("13800000021")
        letterFrom(dan, "hello from dan")
        val nick = TestStart.call("user/getUser", token = dan.second).getAsJsonObject("data")["nickName"].asString
        MessagingViewModel().apply { // I write to Dan (the receiver's name as the account lookup gives it)
            attachment = MessagingAttachment().apply { content = "hello dan"; key = KEY; toNickName = nick }
            toUserId = dan.first
        }.checkUploadFile()

        val screen = open("/messaging/seeMessaging", MineMessagingActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertEquals(listOf(nick), await { names(list).takeIf { it.isNotEmpty() } })
        screen.findViewById<TabLayout>(R.id.mTabLayout).getTabAt(1)!!.select()
        assertEquals(listOf("发给  $nick"), await { names(list).takeIf { it.firstOrNull()?.startsWith("发给") == true } })
    }

    @Test
    fun aLetterOpensWithItsPassword() {
        val letter = letterFrom(bob, "the secret")
        val inbox = open("/messaging/seeMessaging", MineMessagingActivity::class.java)
        val list = inbox.findViewById<RecyclerView>(R.id.mRecyclerView)
        await { names(list).takeIf { it.isNotEmpty() } }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val pass = inbox.textView("确定").rootView.findViewById<EditText>(R.id.etPass)
        pass.setText("wrong")
        inbox.tap("确定")
        assertEquals(null, shadowOf(inbox).nextStartedActivity)
        pass.setText(KEY)
        inbox.tap("确定")
        val opened = shadowOf(inbox).nextStartedActivity
        assertEquals(letter.uuid, opened.getStringExtra("id"))
        await { inbox().first { it.uuid == letter.uuid }.takeIf { it.msgStatus == MsgStatusEnum.read } }

        val detail = Robolectric.buildActivity(MessagingDetailActivity::class.java, opened).setup().get()
        await { detail.findViewById<TextView>(R.id.tvContent).takeIf { it.text.toString() == "the secret" } }
    }

    @Test
    fun aReceivedLetterShowsItsCountdowns() {
        val letter = letterFrom(bob, "read and burn") {
            expirationTime = System.currentTimeMillis() + 3_600_000; burnAfterReading = true; burnTime = 30
        }
        val detail = Robolectric.buildActivity(
            MessagingDetailActivity::class.java, Intent().putExtra("id", letter.uuid)
        ).setup().get()
        val expiry = await { detail.findViewById<TextView>(R.id.tvExTimer).takeIf { it.text.isNotEmpty() } }
        assertTrue(expiry.isShown)
        assertTrue(expiry.text.toString(), expiry.text.startsWith("该密信于：59分钟"))
        detail.tap("确定") // the burn-after-reading notice: its countdown starts
        val burn = detail.findViewById<TextView>(R.id.tvBuTime)
        assertTrue(burn.isShown)
        assertEquals("30", burn.text.toString())
    }

    @Test
    fun aBlockedSenderCanNoLongerWriteUntilTakenOffTheBlacklist() {
        val carol = TestStart.login("13800000023")
        val letter = letterFrom(carol, "first and last")
        val detail = Robolectric.buildActivity(
            MessagingDetailActivity::class.java, Intent().putExtra("id", letter.uuid)
        ).setup().get()
        await { detail.findViewById<TextView>(R.id.tvContent).takeIf { it.text.toString() == "first and last" } }
        detail.onRightClickListener(detail.findViewById(R.id.tvRight))
        detail.tap("屏蔽此人密信")

        val blocked = { TestStart.call("secretLetter/user", token = getToken()).getAsJsonArray("data") }
        await { blocked().takeIf { it.size() == 1 } }
        assertEquals(carol.first, blocked()[0].asJsonObject["shieldId"].asString)
        val nick = TestStart.call("user/getUser", token = carol.second).getAsJsonObject("data")["nickName"].asString
        val blacklist = Robolectric.buildActivity(MessagingBlacklistActivity::class.java).setup().get()
        val list = blacklist.findViewById<RecyclerView>(R.id.mRecyclerView) // the blocked-senders list shows her
        assertEquals(listOf(nick), await { list.texts(R.id.tv_name).takeIf { it.isNotEmpty() } })
        val again = MsgManager.getInstance().createMessage(me, SessionTypeEnum.P2P, MsgTypeEnum.messaging)
        val refused = TestStart.call("msg/sendMsg", again.toJsonString().addParamAes().toJsonString(), carol.second)
        assertEquals("对方已拒收密信", refused["msg"].asString)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick() // taken off the list again
        blacklist.tap("移除屏蔽密信名单")
        await { blocked().takeIf { it.size() == 0 } }
        await { list.texts(R.id.tv_name).takeIf { it.isEmpty() } }
    }

    @After
    fun disconnected() = EMConnectionManager.getInstance().release()

    private companion object {
        const val KEY = "Abc12345"
        const val ME = "13800000025"
        const val BOB = "13800000024"
    }
}
