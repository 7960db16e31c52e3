package com.cydario.me

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.getMsgTipVoice
import com.cydario.login.LoginTestKit.lastToast
import com.cydario.me.databinding.ActivityNotificationSetBindingImpl
import com.cydario.main.chat.ChatKit
import com.cydario.me.ui.activity.CacheManagerActivity
import com.cydario.me.ui.activity.aty.ClearMessageActivity
import com.cydario.me.ui.activity.setting.NotificationSetActivity
import com.cydario.me.ui.activity.setting.SetMsgTipVoiceActivity
import com.cydario.me.ui.activity.setting.SetFontSizeActivity
import com.cydario.me.ui.activity.SetMsgTopActivity
import com.cydario.me.ui.activity.SettingActivity
import com.cydario.me.ui.activity.setting.GeneralSetActivity
import com.cydario.me.ui.activity.setting.LanguageSetActivity
import com.cydario.commonlib.helper.ext.aitUiShow
import com.cydario.commonlib.helper.ext.isRoundAvatar
import com.cydario.me.MeKit.tap
import com.cydario.me.MeKit.textView
import com.cydario.me.ui.activity.setting.privacy.AddMyVaildWayActivity
import com.cydario.me.ui.activity.vip.ChangeAppLogoAct
import com.cydario.me.ui.activity.vip.VipCenterActivity
import com.cydario.me.ui.activity.setting.privacy.BlacklistActivity
import com.cydario.me.ui.activity.setting.privacy.JoinGroupActivity
import com.cydario.me.ui.activity.setting.privacy.StealthListActivity
import com.itheima.wheelpicker.WheelPicker
import com.lxj.xpopup.core.BasePopupView
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.RecentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File

/** Notifications, general and privacy settings, the cache, the blacklist and per-person invisibility. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PreferencesTest {
    private fun setting(token: String, name: String) = MeKit.server(token)!!.getAsJsonObject("setting")[name]?.asInt

    @Test
    fun messageSoundIsSwitchedOff() {
        val (_, token) = MeKit.start("13810000021")
        val screen = Robolectric.buildActivity(NotificationSetActivity::class.java).setup().get()
        val sound = (screen.db as ActivityNotificationSetBindingImpl).mboundView3
        assertTrue(sound.isChecked)
        sound.performClick()
        MeKit.check { setting(token, "voice") == 0 }
    }

    @Test
    fun aDoNotDisturbPeriodIsPickedOnTheWheelsAndKept() {
        val (_, token) = MeKit.start("13810000061")
        val screen = Robolectric.buildActivity(NotificationSetActivity::class.java).setup().get()
        val rows = screen.db as ActivityNotificationSetBindingImpl
        rows.actionText.performClick() // the do-not-disturb period
        MeKit.idle()
        val decor = screen.window.decorView as ViewGroup
        val sheet = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<BasePopupView>().last()
        // a wheel stopped at [position], as a scroll ends (the wheel tells its listener then)
        fun turn(wheel: Int, position: Int) = ReflectionHelpers.callInstanceMethod<Unit>(sheet.findViewById<WheelPicker>(wheel),
            "setValueInternal", ClassParameter.from(Int::class.javaPrimitiveType, position), ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        turn(com.cydario.commonlib.R.id.mRecyclerView1, 22) // from 22:00
        turn(com.cydario.commonlib.R.id.mRecyclerView3, 6) // to 06:00
        sheet.findViewById<View>(com.cydario.commonlib.R.id.tvOk).performClick()
        MeKit.check { MeKit.server(token)!!.getAsJsonObject("setting")["notDisturbTime"]?.asString == "22:00-06:00" }
        MeKit.check { rows.actionText.text.toString() == "22:00~次日06:00" }
    }

    @Test
    fun aMessageToneIsChosen() {
        MeKit.start("13810000020")
        Robolectric.buildActivity(NotificationSetActivity::class.java).setup().get().tap("消息提示音")
        val screen = MeKit.started(SetMsgTipVoiceActivity::class.java)
        val list = screen.vt.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.tvName).performClick() // 叮～
        assertEquals(R.raw.tip_voice2, getMsgTipVoice())
    }

    @Test
    fun chatFontSizeIsSaved() {
        val (_, token) = MeKit.start("13810000022")
        val screen = Robolectric.buildActivity(SetFontSizeActivity::class.java).setup().get()
        screen.vt.mRaeSeekBar.progress = 4
        screen.findViewById<TextView>(R.id.tvRight).performClick()
        MeKit.check { setting(token, "typeface") == 3 }
        MeKit.check { screen.isFinishing }
    }

    @Test
    fun onlyBlackDiamondMembersChangeTheAppIcon() {
        val (_, token) = MeKit.start("13810000029")
        val screen = Robolectric.buildActivity(ChangeAppLogoAct::class.java).setup().get()
        MeKit.tapRow(screen.vt.mRecyclerView, 2)
        screen.vt.tvUse.performClick()
        MeKit.confirm(screen)
        assertEquals(VipCenterActivity::class.java.name, MeKit.opened().component!!.className)
        assertEquals(1, setting(token, "icon") ?: 1)
    }

    @Test
    fun languageAvatarShapeAndTopBarItemsAreChosenInTheSettings() {
        MeKit.start("13810000053")
        val hub = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        hub.vt.tvLanguage.performClick()
        MeKit.started(LanguageSetActivity::class.java).tap("English")
        val again = Robolectric.buildActivity(LanguageSetActivity::class.java).setup().get()
        assertTrue(again.textView("English").compoundDrawables[2] != null) // checked when the screen opens again
        hub.vt.tvItem5.performClick()
        val general = MeKit.started(GeneralSetActivity::class.java)
        general.tap("头像样式")
        general.window.decorView.findViewById<android.view.View>(R.id.radio1).performClick() // round
        general.textView("设置成功，重启后生效!")
        assertTrue(isRoundAvatar())
        general.tap("消息顶部自定义")
        MeKit.started(SetMsgTopActivity::class.java).vt.mSwitchAit.performClick()
        assertFalse(aitUiShow)
    }

    @Test
    fun clearingTheCacheEmptiesIt() {
        MeKit.start("13810000023")
        val screen = Robolectric.buildActivity(CacheManagerActivity::class.java).setup().get()
        val cached = File(screen.cacheDir, "picture.jpg").apply { writeBytes(ByteArray(4096)) }
        screen.vt.tvClear.performClick()
        MeKit.confirm(screen)
        MeKit.check { lastToast() == "清理成功" }
        assertFalse(cached.exists())
    }

    @Test
    fun allFriendMessagesAreClearedFromThePhone() {
        val me = ChatKit.start("13810000027")
        val bob = ChatKit.friend("13910000027", me)
        ChatKit.say(bob, me.first, "old news")
        MeKit.check { runBlocking { MsgManager.getInstance().getChatMessageContent(bob.first, "old news") }.isNotEmpty() }
        val screen = Robolectric.buildActivity(ClearMessageActivity::class.java).setup().get()
        screen.vt.tvClear6.performClick()
        MeKit.confirm(screen)
        MeKit.check { lastToast() == "清理成功" }
        assertTrue(runBlocking { MsgManager.getInstance().getChatMessageContent(bob.first, "old news") }.isEmpty())
        assertEquals(null, runBlocking { RecentManager.getInstance().getRecentContact(bob.first) })
    }

    @Test
    fun groupInvitationsAreRefusedAutomatically() {
        val (me, token) = MeKit.start("13810000024")
        val screen = Robolectric.buildActivity(JoinGroupActivity::class.java).setup().get()
        MeKit.tapRow(screen.vt.recyclerView, 1)
        MeKit.check { setting(token, "invitationGroup") == 1 }
        MeKit.check { screen.isFinishing }
        // another user's new group with me in it is made without me
        val (_, other) = TestStart.login("15500000024")
        val group = TestStart.call("group/newGroup", """{"name":"周末聚会","userIds":["$me"]}""", other).getAsJsonObject("data")
        assertEquals(1, group["groupCount"].asInt)
    }

    @Test
    fun anyoneMayAddMeOnceAllowed() {
        val (me, token) = MeKit.start("13810000028")
        val screen = Robolectric.buildActivity(AddMyVaildWayActivity::class.java).setup().get()
        MeKit.tapRow(screen.vt.recyclerView, 0) // 允许任何人
        MeKit.check { setting(token, "addValidation") == 0 }
        val (_, bob) = TestStart.login("13910000028")
        val asked = TestStart.call("friends/applyFriends", """{"targetId":"$me"}""", bob).getAsJsonObject("data")
        assertEquals(1, asked["state"].asInt)
    }

    @Test
    fun theLevelFirstShownOnTheWheelIsTakenForAutomaticApproval() {
        val (_, token) = MeKit.start("13810000079")
        val screen = Robolectric.buildActivity(AddMyVaildWayActivity::class.java).setup().get()
        MeKit.tapRow(screen.vt.recyclerView, 3) // 等级(5级)及以上用户自动通过: the level wheel, from 2级
        val decor = screen.window.decorView as ViewGroup
        val sheet = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<BasePopupView>().last()
        sheet.findViewById<View>(com.cydario.commonlib.R.id.tvOK).performClick() // OK without turning the wheel
        MeKit.check { setting(token, "addValidation") == 3 && setting(token, "addValidationLevel") == 2 }
    }

    @Test
    fun aBlockedUserIsTakenOffTheBlacklist() {
        val (other) = TestStart.login("13910000025")
        val (_, token) = MeKit.start("13810000025")
        MeKit.put("friends/blacklist", token, "targetId" to other, "state" to "2")
        val screen = Robolectric.buildActivity(BlacklistActivity::class.java).setup().get()
        MeKit.check { screen.data.size == 1 }
        MeKit.tapRow(screen.recyclerView, 0, long = true)
        MeKit.confirm(screen)
        MeKit.check { lastToast() == "移除成功" }
        assertEquals(0, TestStart.call("friends/getBlacklist", token = token).getAsJsonArray("data").size())
    }

    @Test
    fun invisibilityToAPersonIsRemoved() {
        val (other) = TestStart.login("13910000026")
        val (_, token) = MeKit.start("13810000026")
        TestStart.call("friends/set/invisible", """{"id":"$other","invisible":1}""", token)
        val screen = Robolectric.buildActivity(StealthListActivity::class.java).setup().get()
        MeKit.check { screen.data.size == 1 }
        MeKit.tapRow(screen.recyclerView, 0)
        screen.findViewById<TextView>(R.id.tvDelete).performClick()
        MeKit.confirm(screen)
        MeKit.check { lastToast() == "设置成功" }
        assertEquals(0, TestStart.call("friends/invisible", token = token).getAsJsonArray("data").size())
    }
}
