package com.cydario.login

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.getToken
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.login.LoginTestKit.sendCode
import com.cydario.login.LoginTestKit.waitFor
import com.cydario.login.databinding.ActivityRegisterBinding
import com.cydario.login.ui.activity.RegisterActivity
import com.velretia.socket.xmpp.http.getGlobalConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Registering a phone number with its SMS code; the new account is logged in. */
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
    }
}
