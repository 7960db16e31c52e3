package com.cydario.login

import android.content.Intent
import android.widget.TextView
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.getWebLoginType
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.ext.putToken
import com.cydario.commonlib.helper.ext.putUserId
import com.cydario.login.LoginTestKit.lastToast
import com.cydario.login.LoginTestKit.register
import com.cydario.login.LoginTestKit.waitFor
import com.cydario.login.ui.activity.SanLoginActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.http.getGlobalConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Scanning a web page's code logs the web session in from the phone, and logs it out again. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WebLoginTest {
    private val server = TestStart.server

    @Test
    fun scanLogsTheWebInAndOut() {
        TestStart.appStarted(withServer = true)
        runBlocking { getGlobalConfig() }
        val me = register(server, "13500000001")
        putToken(me["token"].asString)
        putUserId(me["id"].asString)

        val scan = Intent().putExtra("codeId", "web-session-1").putExtra("os", "Web")
        val login = Robolectric.buildActivity(SanLoginActivity::class.java, scan).setup().get()
        login.findViewById<TextView>(R.id.tvLogin).performClick()
        assertTrue(waitFor { login.isFinishing })
        assertTrue(lastToast() == "登录成功")

        val logout = Robolectric.buildActivity(SanLoginActivity::class.java, Intent().putExtra("type", 2)).setup().get()
        logout.findViewById<TextView>(R.id.tvLogin).performClick()
        assertTrue(waitFor { logout.isFinishing })
    }

    @Test
    fun theLoginReplysOnlineWebDeviceIsKeptAsTheWebLoginType() {
        TestStart.appStarted(withServer = true)
        LoginTestKit.sendCode(server, "13500000002")
        LoginTestKit.call(server, "POST", "user/login", JsonObject().apply {
            addProperty("phone", "13500000002"); addProperty("verificationCode", server.lastCode("13500000002"))
            addProperty("deviceNo", "pc-1"); addProperty("deviceName", "Chrome Web")
        })
        val (_, token) = TestStart.login("13500000002")
        Gson().fromJson(TestStart.call("user/getUser", token = token)["data"], UserLogin::class.java).putLoginUserInfo()
        assertEquals("Chrome Web", getWebLoginType())
    }
}
