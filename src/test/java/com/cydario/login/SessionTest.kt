package com.cydario.login

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import android.view.View
import android.widget.TextView
import com.cydario.commonlib.R as CR
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.widget.code.widget.DragImageView
import com.cydario.main.ui.activity.AuthPhoneDialog
import com.cydario.me.databinding.ActivityBindVerifOldBindingImpl
import com.cydario.me.ui.activity.setting.BindVerifiyActivity1
import com.google.gson.Gson
import com.velretia.socket.model.UserLogin
import androidx.recyclerview.widget.RecyclerView
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.uikit.model.Account
import com.cydario.commonlib.helper.ext.getToken
import com.cydario.commonlib.helper.ext.isLogin
import com.cydario.commonlib.helper.ext.putAccounts
import com.cydario.commonlib.helper.ext.putToken
import com.cydario.commonlib.helper.ext.putUserId
import com.cydario.login.LoginTestKit.lastToast
import com.cydario.login.LoginTestKit.waitFor
import com.cydario.login.databinding.ActivitySendCodeBinding
import com.cydario.login.ui.activity.LoginActivity
import com.cydario.login.ui.activity.SendCodeActivity
import com.cydario.main.ui.activity.MainActivity
import com.cydario.me.ui.activity.ChangeAccountActivity
import com.cydario.me.ui.activity.SettingActivity
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.http.getGlobalConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** A logged-in session: adding another account and switching back to one kept on this phone, the phone check the server asks for, and logging out. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SessionTest {
    @Before
    fun start() {
        TestStart.appStarted(withServer = true)
        runBlocking { getGlobalConfig() }
    }

    private fun Activity.click(id: Int) = window.decorView.findViewById<View>(id).performClick()

    /** [phone] logs in on the code screen, as the login screen opens it (to add an account when [adding]). */
    private fun codeLogin(phone: String, adding: Boolean) {
        val ask = Intent().putExtra("account", phone).putExtra("type", 1).putExtra("area_code", "+86").putExtra("isChangeAccount", adding)
        val screen = Robolectric.buildActivity(SendCodeActivity::class.java, ask).setup().get()
        val code = LoginTestKit.sendCode(TestStart.server, phone)
        DataBindingUtil.getBinding<ActivitySendCodeBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            .codeInput.setText(code)
    }

    /** 切换账号: picks the second account this phone keeps (the newest comes first) and confirms. */
    private fun switchToSecondStoredAccount() {
        val screen = Robolectric.buildActivity(ChangeAccountActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(com.cydario.me.R.id.mRecyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(1).performClick()
        screen.click(com.cydario.commonlib.R.id.tvOk)
    }

    @Test
    fun anAddedAccountLogsInAndTheFirstIsSwitchedBackTo() {
        codeLogin("15500000001", adding = false)
        assertTrue(waitFor { ConfigOptions.loginId.isNotEmpty() })
        val first = ConfigOptions.loginId
        assertTrue(LoginTestKit.opened(MainActivity::class.java) != null)
        // a second account added while the first is logged in (切换账号's add opens the login with type 101)
        codeLogin("15500000002", adding = true)
        assertTrue(waitFor { ConfigOptions.loginId.let { it.isNotEmpty() && it != first } })
        assertTrue(LoginTestKit.opened(MainActivity::class.java) != null)

        // both are kept on this phone, the newest first; the first is switched back to with the session it kept
        switchToSecondStoredAccount()
        assertTrue(waitFor { lastToast() == "登录成功" })
        assertTrue(waitFor { ConfigOptions.loginId == first })
        assertEquals(first, TestStart.call("user/getUser", token = getToken())["data"].asJsonObject["id"].asString)
        assertTrue(LoginTestKit.opened(MainActivity::class.java) != null)
    }

    @Test
    fun aStoredAccountWhoseSessionEndedIsRefusedAndTheCurrentOneStays() {
        val (old, oldToken) = TestStart.login("17300000002")
        TestStart.call("user/logout", "{}", oldToken) // ended elsewhere
        arrayListOf(Account(old, "", "", "", oldToken)).putAccounts()
        codeLogin("17300000003", adding = false)
        assertTrue(waitFor { ConfigOptions.loginId.let { it.isNotEmpty() && it != old } })
        switchToSecondStoredAccount()
        assertTrue(waitFor { lastToast() == "该账号登录已失效，请重新登录" })
        assertTrue(LoginTestKit.opened(LoginActivity::class.java) == null && isLogin())
        assertEquals(0, TestStart.call("user/getUser", token = getToken())["code"].asInt)
    }

    @Test
    fun lateAnswersToAnEndedSessionsCallsDoNotEndTheNextOne() {
        val (old, oldToken) = TestStart.login("17300000004")
        putToken(oldToken)
        putUserId(old)
        TestStart.call("user/logout", "{}", oldToken) // ended elsewhere
        Robolectric.buildActivity(MainActivity::class.java).setup() // its loads are answered 401
        val calls = com.cydario.commonlib.http.HttpRetrofitClient.okHttpClient.dispatcher
        while (calls.runningCallsCount() > 0) Thread.sleep(10)
        // the next user logs in before those answers are handled on the main thread
        val (_, token) = TestStart.login("17300000005")
        Gson().fromJson(TestStart.call("user/getUser", token = token)["data"], UserLogin::class.java).putLoginUserInfo()
        com.velretia.socket.xmpp.ImTestSupport.idleFor(1000)
        assertTrue(isLogin())
        assertEquals(0, TestStart.call("user/getUser", token = token)["code"].asInt)
    }

    @Test
    fun aPhoneCheckTheServerAsksForIsPassedWithAnSmsCode() {
        val (id, token) = TestStart.login("13200000004")
        putToken(token)
        putUserId(id)
        Gson().fromJson(TestStart.call("user/getUser", token = token)["data"], UserLogin::class.java).putLoginUserInfo()
        shadowOf(android.os.Looper.getMainLooper()).idle() // notifyLoginUser hands the user on through the main looper
        TestStart.server.adminAskPhoneCheck(id)
        Robolectric.buildActivity(MainActivity::class.java).setup() // its loads meet the check (code 1011)
        val ask = Robolectric.buildActivity(AuthPhoneDialog::class.java, LoginTestKit.opened(AuthPhoneDialog::class.java)!!).setup().get()
        assertEquals("出于安全考虑，需要进行手机号验证", ask.findViewById<TextView>(com.cydario.main.R.id.tvMessage).text.toString())
        ask.click(com.cydario.main.R.id.tvAuth)

        val check = Robolectric.buildActivity(BindVerifiyActivity1::class.java, LoginTestKit.opened(BindVerifiyActivity1::class.java)!!).setup().get()
        val vdb = check.db as ActivityBindVerifOldBindingImpl
        vdb.accountInput.setText("13200000004")
        vdb.firstButton.performClick()
        val decor = check.window.decorView
        assertTrue(waitFor { decor.findViewById<TextView>(CR.id.tvTip)?.text?.toString() == "向右拖动滑块完成拼图" })
        decor.findViewById<DragImageView>(CR.id.dragView).onDragEnd!!.invoke(TestStart.server.lastCaptchaX().toDouble())
        assertTrue(waitFor { TestStart.server.lastCode("13200000004") != null })
        vdb.codeOldInput.setText(TestStart.server.lastCode("13200000004"))
        vdb.firstButton.performClick()
        assertTrue(waitFor { ask.isFinishing })
        assertEquals(0, TestStart.call("user/getUser", token = token)["code"].asInt)
    }

    @Test
    fun loggingOutEndsTheSessionAndOpensLogin() {
        val (id, token) = TestStart.login("13200000003")
        putToken(token)
        putUserId(id)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.click(com.cydario.me.R.id.tvItem6)
        assertEquals("取消", settings.window.decorView.findViewById<TextView>(com.cydario.commonlib.R.id.tvCancel).text.toString())
        settings.click(com.cydario.commonlib.R.id.tvOk)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        assertFalse(isLogin())
        assertTrue(waitFor { TestStart.call("user/getUser", token = token)["code"].asInt == 401 })
    }
}
