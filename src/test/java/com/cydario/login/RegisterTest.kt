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
import com.cydario.me.ui.activity.setting.SettingPwdActivity
import com.cydario.me.databinding.ActivityBindVerifOldBindingImpl
import com.cydario.commonlib.R as CR
import com.cydario.commonlib.widget.code.widget.DragImageView
import com.google.gson.JsonObject
import com.velretia.socket.utils.MD5Base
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

/** Registering a phone number with its SMS code (the new account is logged in), and resetting a forgotten password. */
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
    fun aForgottenPasswordIsResetAfterTheIdentityCheck() {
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

        // the phone typed again, the puzzle, then the SMS code: a new password
        val verify = Robolectric.buildActivity(BindVerifiyActivity1::class.java, sms).setup().get()
        val vdb = verify.db as ActivityBindVerifOldBindingImpl
        vdb.accountInput.setText("13900000002")
        vdb.firstButton.performClick()
        val decor = verify.window.decorView
        assertTrue(waitFor { decor.findViewById<TextView>(CR.id.tvTip)?.text?.toString() == "向右拖动滑块完成拼图" })
        decor.findViewById<DragImageView>(CR.id.dragView).onDragEnd!!.invoke(server.lastCaptchaX().toDouble())
        assertTrue(waitFor { server.lastCode("13900000002") != null })
        vdb.codeOldInput.setText(server.lastCode("13900000002"))
        vdb.firstButton.performClick()
        val newPassword = Robolectric.buildActivity(SettingPwdActivity::class.java, LoginTestKit.opened(SettingPwdActivity::class.java)!!).setup().get()
        newPassword.db.etNewPwd.setText("better99x")
        newPassword.db.etConfirmPwd.setText("better99x")
        newPassword.db.tvNext.performClick()
        val byPassword = JsonObject().apply { addProperty("account", user["account"].asString); addProperty("password", MD5Base.md5("better99x")) }
        assertTrue(waitFor { TestStart.call("user/login", byPassword.toString())["code"].asInt == 0 })
    }
}
