package com.cydario.login

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.getToken
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.login.LoginTestKit.lastToast
import com.cydario.login.LoginTestKit.opened
import com.cydario.login.LoginTestKit.register
import com.cydario.login.LoginTestKit.sendCode
import com.cydario.login.LoginTestKit.waitFor
import com.cydario.commonlib.R as CR
import com.cydario.commonlib.widget.code.widget.DragImageView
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration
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

    private fun codeScreen(intent: Intent): ActivitySendCodeBinding {
        val screen = Robolectric.buildActivity(SendCodeActivity::class.java, intent).setup().get()
        return DataBindingUtil.getBinding(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    private fun codeScreen(phone: String) = codeScreen(Intent().putExtra("account", phone).putExtra("type", 1).putExtra("area_code", "+86"))

    private fun loginScreen(): Pair<LoginActivity, ActivityLoginBinding> {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val db = DataBindingUtil.getBinding<ActivityLoginBinding>(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        waitFor { db.loginButton.hasOnClickListeners() }
        return screen to db
    }

    @Test
    fun phoneLoginPassesThePuzzleThenTheSmsCode() {
        val (screen, db) = loginScreen()
        db.accountEditText.setText("13800000001")
        db.agreementCheckBox.performClick()
        waitFor { db.loginButton.isEnabled }
        db.loginButton.performClick()
        val decor = screen.window.decorView
        assertTrue(waitFor { decor.findViewById<TextView>(CR.id.tvTip)?.text?.toString() == "向右拖动滑块完成拼图" })
        decor.findViewById<DragImageView>(CR.id.dragView).onDragEnd!!.invoke(server.lastCaptchaX().toDouble())
        val sent = opened(SendCodeActivity::class.java)!!
        assertEquals("13800000001", sent.getStringExtra("account"))
        codeScreen(sent).codeInput.setText(server.lastCode("13800000001"))
        assertTrue(waitFor { !getToken().isNullOrBlank() })
        // the login's user is kept right after its token (LoginManager.init, off the main thread)
        assertTrue(waitFor { loginUserInfo()?.phone == "13800000001" })
        assertTrue(opened(MainActivity::class.java) != null)
    }

    @Test
    fun phoneLoginPassesTheWordCaptcha() {
        server.captchaType("clickWord")
        try {
            val (screen, db) = loginScreen()
            db.accountEditText.setText("13800000004")
            db.agreementCheckBox.performClick()
            waitFor { db.loginButton.isEnabled }
            db.loginButton.performClick()
            val decor = screen.window.decorView
            assertTrue(waitFor { decor.findViewById<TextView>(CR.id.word_v_flash)?.text?.startsWith("请依次点击") == true })
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, 1080, 1920)
            val picture = decor.findViewById<View>(CR.id.word_iv_cover)
            val scale = picture.width / 310f
            for ((x, y) in server.lastCaptchaWords()) {
                picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * scale, y * scale, 0))
                picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x * scale, y * scale, 0))
            }
            assertEquals("13800000004", opened(SendCodeActivity::class.java)?.getStringExtra("account"))
            assertTrue(server.lastCode("13800000004") != null)
        } finally {
            server.captchaType("blockPuzzle")
        }
    }

    @Test
    fun wrongCodeShowsTheServersError() {
        sendCode(server, "13800000002")
        codeScreen("13800000002").codeInput.setText("000000")
        assertTrue(waitFor { lastToast() == "验证码错误" })
        assertTrue(getToken().isNullOrBlank())
    }

    @Test
    fun theResendCountdownKeepsTheButtonsBackground() {
        val button = codeScreen("13800000005").sendCodeButton
        assertTrue(waitFor { button.text.toString() == "60S后重发" })
        assertTrue(button.background != null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62))
        assertTrue(button.isEnabled && button.background != null)
    }

    @Test
    fun accountIdAndPasswordLogIn() {
        val id = register(server, "13800000003", "secret1")["id"].asString
        val (screen, db) = loginScreen()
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
        assertTrue(waitFor { loginUserInfo()?.id == id })
        assertTrue(opened(MainActivity::class.java) != null)
    }

    @Test
    fun experienceCardLogsATrialAccountIn() {
        val card = Robolectric.buildActivity(ExperienceLoginActivity::class.java).setup().get()
        card.findViewById<TextView>(R.id.tvLogin).performClick()
        assertTrue(waitFor { !getToken().isNullOrBlank() && (loginUserInfo()?.overdueTime ?: 0L) > System.currentTimeMillis() })
        assertTrue(opened(MainActivity::class.java) != null)
    }
}
