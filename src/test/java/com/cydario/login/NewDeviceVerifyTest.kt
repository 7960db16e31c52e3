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

    @Test
    fun twoFriendsConfirmTheNewDevice() {
        TestStart.appStarted(withServer = true)
        runBlocking { getGlobalConfig() }
        val me = register(server, "13700000001", "secret1")
        call(server, "PUT", "settings/modifyLoginSetting?friendAssistanceVerify=1", token = me["token"].asString)
        val friends = listOf(register(server, "13700000002"), register(server, "13700000003"))
        friends.forEach { befriend(me, it) }
        // The login on this new device, which the server holds back until it is confirmed.
        call(server, "POST", "user/login", JsonObject().apply {
            addProperty("account", me["id"].asString); addProperty("password", MD5Base.md5("secret1")); addProperty("deviceNo", "new-phone")
        })

        val ask = Intent().putExtra("id", me["id"].asString).putExtra("isFriendAssistanceVerify", true)
        val verify = Robolectric.buildActivity(LoginVerificationActivity::class.java, ask).setup().get()
        verify.findViewById<TextView>(R.id.tvFriendCode).performClick()
        val invitation = LoginTestKit.opened(InvitationActivity::class.java)!!

        val page = Robolectric.buildActivity(InvitationActivity::class.java, invitation).setup().get()
        val tip = page.findViewById<TextView>(R.id.tvTip)
        assertTrue(waitFor { tip.text == "暂无好友完成验证" })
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
    }
}
