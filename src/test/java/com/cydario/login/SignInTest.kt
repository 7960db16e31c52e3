package com.cydario.login

import android.content.Intent
import android.widget.TextView
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.getToken
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.login.LoginTestKit.lastToast
import com.cydario.login.LoginTestKit.opened
import com.cydario.login.LoginTestKit.register
import com.cydario.login.LoginTestKit.sendCode
import com.cydario.login.LoginTestKit.waitFor
import com.cydario.login.databinding.ActivityLoginBinding
import com.cydario.login.databinding.ActivitySendCodeBinding
import com.cydario.login.ui.activity.ExperienceLoginActivity
import com.cydario.login.ui.activity.LoginActivity
import com.cydario.main.ui.activity.MainActivity
import com.cydario.login.ui.activity.SendCodeActivity
import androidx.databinding.DataBindingUtil
import com.velretia.socket.xmpp.http.getGlobalConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Logging in: by phone and SMS code, by account id and password, with an experience card; the server's refusal shown. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignInTest {
    private val server = TestStart.server

    @Before
    fun start() {
        TestStart.appStarted(withServer = true)
        runBlocking { getGlobalConfig() }
    }

    private fun codeScreen(phone: String): ActivitySendCodeBinding {
        val intent = Intent().putExtra("account", phone).putExtra("type", 1).putExtra("area_code", "+86")
        val screen = Robolectric.buildActivity(SendCodeActivity::class.java, intent).setup().get()
        return DataBindingUtil.getBinding(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    @Test
    fun phoneAndSmsCodeLogIn() {
        val code = sendCode(server, "13800000001")
        codeScreen("13800000001").codeInput.setText(code)
        assertTrue(waitFor { !getToken().isNullOrBlank() })
        assertEquals("13800000001", loginUserInfo()?.phone)
        assertTrue(opened(MainActivity::class.java) != null)
    }

    @Test
    fun wrongCodeShowsTheServersError() {
        sendCode(server, "13800000002")
        codeScreen("13800000002").codeInput.setText("000000")
        assertTrue(waitFor { lastToast() == "验证码错误" })
        assertTrue(getToken().isNullOrBlank())
    }

    @Test
    fun accountIdAndPasswordLogIn() {
        val id = register(server, "13800000003", "secret1")["id"].asString
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val db = DataBindingUtil.getBinding<ActivityLoginBinding>(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        waitFor { db.loginButton.hasOnClickListeners() }
        screen.findViewById<TextView>(R.id.tvChangeLogin).performClick()
        waitFor { db.mViewModel.type.value == 0 }
        db.accountEditText.setText(id)
        db.passwordEditText.setText("wrong")
        db.agreementCheckBox.performClick()
        waitFor { db.loginButton.isEnabled }
        db.loginButton.performClick()
        assertTrue(waitFor { lastToast() == "账号或密码错误" })

        db.passwordEditText.setText("secret1")
        db.loginButton.performClick()
        assertTrue(waitFor { !getToken().isNullOrBlank() })
        assertEquals(id, loginUserInfo()?.id)
        assertTrue(opened(MainActivity::class.java) != null)
    }

    @Test
    fun experienceCardLogsATrialAccountIn() {
        val card = Robolectric.buildActivity(ExperienceLoginActivity::class.java).setup().get()
        card.findViewById<TextView>(R.id.tvLogin).performClick()
        assertTrue(waitFor { !getToken().isNullOrBlank() })
        assertTrue((loginUserInfo()?.overdueTime ?: 0L) > System.currentTimeMillis())
        assertTrue(opened(MainActivity::class.java) != null)
    }
}
