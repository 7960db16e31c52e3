package com.cydario.login

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cydario.commonlib.TestStart
import com.cydario.login.LoginTestKit.register
import com.cydario.login.LoginTestKit.waitFor
import com.cydario.commonlib.helper.ext.getToken
import com.cydario.login.databinding.ActivityLoginBinding
import com.cydario.login.ui.activity.LoginActivity
import com.cydario.login.ui.activity.appeal.AppealActivity
import com.cydario.login.ui.activity.appeal.AppealProgressActivity
import com.velretia.socket.xmpp.http.getGlobalConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** A banned account's login opens its appeal (the /sign/accountFreeze screen); the appeal is sent, then followed. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppealTest {
    private val server = TestStart.server

    @Test
    fun aBannedAccountsLoginLeadsToItsAppealAndItsProgress() {
        TestStart.appStarted(withServer = true)
        runBlocking { getGlobalConfig() }
        val user = register(server, "13600000001", "secret1")
        server.adminBan(user["id"].asString, "发布违规广告")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val db = DataBindingUtil.getBinding<ActivityLoginBinding>(login.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        waitFor { db.loginButton.hasOnClickListeners() }
        login.findViewById<TextView>(R.id.tvChangeLogin).performClick()
        waitFor { db.mViewModel.type.value == 0 }
        db.accountEditText.setText(user["id"].asString)
        db.passwordEditText.setText("secret1")
        db.agreementCheckBox.performClick()
        waitFor { db.loginButton.isEnabled }
        db.loginButton.performClick()
        val frozen = LoginTestKit.opened(AppealActivity::class.java)!!
        assertTrue(getToken().isNullOrBlank())

        val appeal = Robolectric.buildActivity(AppealActivity::class.java, frozen).setup().get()
        appeal.findViewById<EditText>(R.id.etContent).setText("不是我发的广告")
        appeal.findViewById<TextView>(R.id.tvSubmit).performClick()
        val progress = LoginTestKit.opened(AppealProgressActivity::class.java)!!

        val page = Robolectric.buildActivity(AppealProgressActivity::class.java, progress).setup().get()
        val reason = page.findViewById<TextView>(R.id.tvContent)
        assertTrue(waitFor { reason.text == "不是我发的广告" })
        assertEquals(View.VISIBLE, page.findViewById<TextView>(R.id.appealIng).visibility)
    }
}
