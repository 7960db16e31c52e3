package com.cydario.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cydario.commonlib.TestStart
import com.cydario.login.LoginTestKit.register
import com.cydario.login.LoginTestKit.waitFor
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

/** A frozen account's appeal (the /sign/accountFreeze screen), then following it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppealTest {
    private val server = TestStart.server

    @Test
    fun appealIsSentAndItsProgressShown() {
        TestStart.appStarted(withServer = true)
        runBlocking { getGlobalConfig() }
        val user = register(server, "13600000001")
        val frozen = Intent().putExtra("id", user["id"].asString).putExtra("account", user["account"].asString)
            .putExtra("token", user["token"].asString)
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
