package com.cydario.me

import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.getToken
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.saveAccount
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.login.LoginTestKit
import com.cydario.login.ui.activity.LoginActivity
import com.cydario.main.ui.activity.MainActivity
import com.cydario.me.ui.activity.SettingActivity
import com.cydario.me.MeKit.eachRowOpens
import com.cydario.me.ui.activity.setting.AccountManagerActivity
import com.cydario.me.ui.activity.setting.GeneralSetActivity
import com.cydario.me.ui.activity.setting.NotificationSetActivity
import com.cydario.me.ui.activity.setting.SecuritySetActivity
import com.cydario.me.ui.activity.setting.privacy.PrivacySettingActivity
import com.velretia.socket.model.UserLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The settings hub: logging out, and switching to another stored account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsHubTest {
    @Test
    fun logOutEndsTheSessionAndOpensLogin() {
        val (_, token) = MeKit.start("13810000001")
        val hub = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        hub.vt.tvItem6.performClick()
        MeKit.confirm(hub)
        MeKit.check { MeKit.server(token) == null }
        assertTrue(getToken().isNullOrBlank())
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    @Test
    fun eachRowOpensTheScreenItNames() {
        MeKit.start("15600000101")
        val hub = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        hub.eachRowOpens(mapOf(
            "账号管理" to AccountManagerActivity::class.java,
            "账号安全" to SecuritySetActivity::class.java,
            "消息通知" to NotificationSetActivity::class.java,
            "隐私设置" to PrivacySettingActivity::class.java,
            "通用设置" to GeneralSetActivity::class.java,
        ))
    }

    @Test
    fun aStoredAccountIsSwitchedToFromAccountManagement() {
        // Another account, stored on this phone by its earlier login (LoginManager.init keeps its session: its token).
        val (other, otherToken) = TestStart.login("13910000002")
        MeKit.start("13810000002")
        saveAccount(appGson.fromJson(MeKit.server(otherToken), UserLogin::class.java))

        val hub = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        hub.vt.tvItem1.performClick()
        val screen = MeKit.started(AccountManagerActivity::class.java)
        MeKit.tapRow(screen.db.mRecyclerView, 0)
        MeKit.confirm(screen)
        MeKit.check { getUserId() == other }
        assertEquals(other, MeKit.server(getToken()!!)!!["id"].asString)
        // the switch ends on the home screen (LoginManager.init's last step)
        assertTrue(LoginTestKit.opened(MainActivity::class.java) != null)
    }
}
