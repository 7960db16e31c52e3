package com.cydario.login

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.getToken
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.login.LoginTestKit.sendCode
import com.cydario.login.LoginTestKit.waitFor
import com.cydario.login.databinding.ActivityRegisterBinding
import com.cydario.login.ui.activity.ForgotPwdActivity
import com.cydario.login.ui.activity.LoginActivity
import com.cydario.login.ui.activity.RegisterActivity
import com.cydario.me.ui.activity.setting.BindVerifiyActivity1
import com.cydario.me.ui.activity.setting.security.AuthenticationActivity
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import com.velretia.socket.xmpp.http.getGlobalConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Registering a phone number with its SMS code (the new account is logged in), and a forgotten password's way back. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RegisterTest {
    private val server = TestStart.server

    @Test
    fun registerByPhoneAndCode() {
        TestStart.appStarted(withServer = true)
        runBlocking { getGlobalConfig() }
        val screen = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val db = DataBindingUtil.getBinding<ActivityRegisterBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        waitFor { db.registerButton.hasOnClickListeners() }
        db.accountEditText.setText("13900000001")
        db.root.findViewById<android.widget.EditText>(R.id.etCode).setText(sendCode(server, "13900000001", "2"))
        db.agreementCheckBox.performClick()
        assertTrue(waitFor { db.registerButton.isEnabled })
        db.registerButton.performClick()
        assertTrue(waitFor { !getToken().isNullOrBlank() })
        assertEquals("13900000001", loginUserInfo()?.phone)
        assertTrue(LoginTestKit.opened(com.cydario.main.ui.activity.MainActivity::class.java) != null)
    }

    @Test
    fun aForgottenPasswordLeadsToTheAccountsIdentityCheck() {
        TestStart.appStarted(withServer = true)
        runBlocking { getGlobalConfig() }
        val user = LoginTestKit.register(server, "13900000002", "secret1")
        val app = RuntimeEnvironment.getApplication()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.forgotPasswordText).performClick()
        val forgot = Robolectric.buildActivity(ForgotPwdActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        forgot.findViewById<EditText>(R.id.edAccount).setText("13900000002")
        assertTrue(waitFor { forgot.findViewById<TextView>(R.id.btnNext).isEnabled })
        forgot.findViewById<TextView>(R.id.btnNext).performClick()
        assertTrue(waitFor { shadowOf(app).peekNextStartedActivity() != null })
        val check = shadowOf(app).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, check.component?.className)
        assertEquals(user["account"].asString, check.getStringExtra("account"))
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, check).setup().get()
        auth.findViewById<android.view.View>(com.cydario.me.R.id.smsLayout).performClick()
        val sms = shadowOf(app).nextStartedActivity
        assertEquals(BindVerifiyActivity1::class.java.name, sms.component?.className)
        assertEquals(4, sms.getIntExtra("type", 0))
    }
}
