package com.cydario.login

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.getToken
import com.cydario.login.LoginTestKit.call
import com.cydario.login.LoginTestKit.register
import com.cydario.login.LoginTestKit.waitFor
import com.cydario.login.ui.activity.InvitationActivity
import com.cydario.login.ui.activity.LoginVerificationActivity
import com.cydario.login.ui.activity.SendCodeActivity
import com.cydario.login.ui.activity.startLoginVerificationActivity
import com.cydario.commonlib.widget.code.widget.DragImageView
import com.google.gson.Gson
import com.velretia.socket.model.UserLogin
import com.google.gson.JsonObject
import com.velretia.socket.utils.MD5Base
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

/** A login from a new device that the account wants confirmed by two friends. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NewDeviceVerifyTest {
    private val server = TestStart.server

    private fun befriend(me: JsonObject, friend: JsonObject) {
        val ask = call(server, "POST", "friends/applyFriends", JsonObject().apply { addProperty("targetId", me["id"].asString) }, friend["token"].asString)
        call(server, "PUT", "friends/operationFriends", JsonObject().apply { addProperty("id", ask["id"].asString); addProperty("state", 1) }, me["token"].asString)
    }

    /** An account that asks for [check] on a new device, and its login on this new one, held back until confirmed. */
    private fun heldBackLogin(phone: String, check: String): JsonObject = heldBack(phone, check).first

    /** The account and the answer to its held-back login. */
    private fun heldBack(phone: String, check: String): Pair<JsonObject, JsonObject> {
        TestStart.appStarted(withServer = true)
        runBlocking { getGlobalConfig() }
        val me = register(server, phone, "secret1")
        call(server, "PUT", "settings/modifyLoginSetting?$check=1", token = me["token"].asString)
        return me to call(server, "POST", "user/login", JsonObject().apply {
            addProperty("account", me["id"].asString); addProperty("password", MD5Base.md5("secret1")); addProperty("deviceNo", "new-phone")
        })
    }

    @Test
    fun aCodeSentToTheAccountsPhoneConfirmsTheNewDevice() {
        val held = heldBack("13700000005", "newEquipmentPhoneVerify").second
        val login = Robolectric.buildActivity(com.cydario.login.ui.activity.LoginActivity::class.java).setup().get()
        Gson().fromJson(held, UserLogin::class.java).startLoginVerificationActivity(login, false) // as the login's answer does
        val verify = Robolectric.buildActivity(LoginVerificationActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        verify.findViewById<TextView>(R.id.tvCode).performClick()
        val screen = Robolectric.buildActivity(SendCodeActivity::class.java, LoginTestKit.opened(SendCodeActivity::class.java)!!).setup().get()
        val decor = screen.window.decorView
        assertTrue(waitFor { decor.findViewById<TextView>(com.cydario.commonlib.R.id.tvTip)?.text?.toString() == "向右拖动滑块完成拼图" })
        decor.findViewById<DragImageView>(com.cydario.commonlib.R.id.dragView).onDragEnd!!.invoke(server.lastCaptchaX().toDouble())
        assertTrue(waitFor { server.lastCode("13700000005") != null })
        screen.findViewById<android.widget.EditText>(R.id.tvCode).setText(server.lastCode("13700000005"))
        assertTrue(waitFor { !getToken().isNullOrBlank() })
        assertTrue(LoginTestKit.opened(com.cydario.main.ui.activity.MainActivity::class.java) != null)
    }

    @Test
    fun theCodeShownOnTheOldDeviceConfirmsTheNewOne() {
        val me = heldBackLogin("13700000004", "oldVerify")
        val ask = Intent().putExtra("id", me["id"].asString).putExtra("isOldVerify", true)
        Robolectric.buildActivity(LoginVerificationActivity::class.java, ask).setup().get()
            .findViewById<TextView>(R.id.tvOldCode).performClick()
        val screen = Robolectric.buildActivity(SendCodeActivity::class.java, LoginTestKit.opened(SendCodeActivity::class.java)!!).setup().get()
        // the notice the old device got
        val notices = TestStart.call("msg/syncRecentlyMsg?chatId=106", token = me["token"].asString)["data"].asJsonArray
        val code = Regex("验证码：(\\d{6})").find(notices.last().asJsonObject["message"].asString)!!.groupValues[1]
        screen.findViewById<android.widget.EditText>(R.id.tvCode).setText(code)
        assertTrue(waitFor { !getToken().isNullOrBlank() })
        assertTrue(LoginTestKit.opened(com.cydario.main.ui.activity.MainActivity::class.java) != null)
    }

    @Test
    fun twoFriendsConfirmTheNewDevice() {
        val me = heldBackLogin("13700000001", "friendAssistanceVerify")
        val friends = listOf(register(server, "13700000002"), register(server, "13700000003"))
        friends.forEach { befriend(me, it) }

        val ask = Intent().putExtra("id", me["id"].asString).putExtra("isFriendAssistanceVerify", true)
        val verify = Robolectric.buildActivity(LoginVerificationActivity::class.java, ask).setup().get()
        verify.findViewById<TextView>(R.id.tvFriendCode).performClick()
        val invitation = LoginTestKit.opened(InvitationActivity::class.java)!!

        val screen = Robolectric.buildActivity(InvitationActivity::class.java, invitation).setup()
        val page = screen.get()
        val tip = page.findViewById<TextView>(R.id.tvTip)
        assertTrue(waitFor { tip.text == "暂无好友完成验证" })
        // the time left for the friends counts down (the server's expiry), not yet run out
        val timer = page.findViewById<TextView>(R.id.tvTimer)
        assertTrue(waitFor { timer.text.matches(Regex("验证结果\\(00:(09:[0-5]\\d|10:00)\\)")) })
        friends.forEach {
            call(server, "POST", "userNewEquipmentVerify/friend/assist/verify",
                JsonObject().apply { addProperty("qrCodeNumber", invitation.getStringExtra("code")) }, it["token"].asString)
        }
        page.findViewById<TextView>(R.id.tvUpdate).performClick()
        assertTrue(waitFor { tip.text == "好友辅助成功去登录吧" })
        val login = page.findViewById<TextView>(R.id.tvLogin)
        assertEquals(View.VISIBLE, login.visibility)
        login.performClick()
        assertTrue(waitFor { !getToken().isNullOrBlank() })
        assertTrue(LoginTestKit.opened(com.cydario.main.ui.activity.MainActivity::class.java) != null)
        assertTrue(page.isFinishing) // the page ends with the login it was for
        screen.destroy() // its countdown ends with it
    }
}
