package com.cydario.me

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.login.LoginTestKit.lastToast
import com.cydario.login.ui.activity.LoginActivity
import com.cydario.me.databinding.ActivityLoginSetBindingImpl
import com.cydario.me.ui.activity.setting.EquipmentManagementActivity
import com.cydario.me.ui.activity.setting.InputUnLockPwdActivity
import com.cydario.me.ui.activity.setting.LoginSetActivity
import com.cydario.me.ui.activity.setting.SecuritySetActivity
import com.cydario.me.ui.activity.setting.SetAutoLogOutActivity
import com.cydario.me.ui.activity.setting.SetUnLockPwdActivity
import com.velretia.socket.utils.MD5Base
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** App lock and destroy password, deleting the account, login protection and the devices logged in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LockAndLoginTest {
    /** The unlock screen, [pin] tapped on its keypad (1-9, then a blank key, 0 and 清除). */
    private fun unlock(pin: String): InputUnLockPwdActivity {
        val screen = Robolectric.buildActivity(InputUnLockPwdActivity::class.java).setup().get()
        pin.forEach { MeKit.tapRow(screen.vb.mRecyclerView, if (it == '0') 10 else it - '1') }
        return screen
    }

    @Test
    fun appLockIsSetAndOpensOnlyWithItsPassword() {
        val (_, token) = MeKit.start("13810000011")
        val set = Robolectric.buildActivity(SetUnLockPwdActivity::class.java, Intent().putExtra("isChange", false)).setup().get()
        set.vt.etPassword.setText("135790")
        set.vt.etPassword.setText("135790")
        MeKit.check { MeKit.server(token)!!.getAsJsonObject("setting")["appLock"].asInt == 1 }
        assertEquals(MD5Base.md5("135790"), MeKit.server(token)!!.getAsJsonObject("setting")["appLockPassword"].asString)
        MeKit.check { set.isFinishing } // the answer handled on the phone: the screen closes (KtxManager.finishCurrentActivity)

        val wrong = unlock("000000")
        MeKit.check { lastToast() == "密码错误" }
        assertTrue(!wrong.isFinishing)
        val right = unlock("135790")
        MeKit.check { right.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(right).resultCode)
    }

    @Test
    fun theLockPasswordIsChangedOnlyAfterTheOldOne() {
        val (_, token) = MeKit.start("13810000017")
        MeKit.put("settings/modifyPrivacySetting", token, "appLock" to "1", "appLockPassword" to MD5Base.md5("135790"))
        val screen = Robolectric.buildActivity(SetUnLockPwdActivity::class.java, Intent().putExtra("isChange", true)).setup().get()
        screen.vt.etPassword.setText("000000")
        MeKit.check { lastToast() == "密码错误，请重新输入" }
        screen.vt.etPassword.setText("135790")
        MeKit.check { screen.vt.tvTitle.text.toString() == "请输入新密码" }
        screen.vt.etPassword.setText("112233")
        screen.vt.etPassword.setText("445566")
        MeKit.check { lastToast() == "两次密码输入不一致" }
        assertEquals(MD5Base.md5("135790"), MeKit.server(token)!!.getAsJsonObject("setting")["appLockPassword"].asString)
    }

    @Test
    fun theDestroyPasswordOnTheUnlockScreenDeletesTheAccount() {
        val (_, token) = MeKit.start("13810000012")
        MeKit.put("settings/modifyPrivacySetting", token, "appLock" to "1", "appLockPassword" to MD5Base.md5("135790"),
            "cancelPasswordSwitch" to "1", "cancelPassword" to MD5Base.md5("246802"))
        val screen = unlock("246802")
        MeKit.check { screen.window.decorView.findViewById<android.view.View>(R.id.tvOk)?.hasOnClickListeners() == true } // the server named it the destroy password
        MeKit.confirm(screen)
        MeKit.check { lastToast() == "注销成功" }
        loggedOut()
        assertEquals(null, MeKit.server(token))
        assertEquals("账号已注销", TestStart.call("user/login", """{"phone":"13810000012","verificationCode":"${sentCode("13810000012")}"}""")["msg"].asString)
    }

    /**
     * The app has logged out and opens the login page (startLogin: the logout off the main thread, then the page).
     * Left running, the logout ended the next test's login (appLockIsSetAndOpensOnlyWithItsPassword's session).
     */
    private fun loggedOut() = MeKit.next(LoginActivity::class.java)

    private fun sentCode(phone: String): String {
        TestStart.call("code/phone", """{"phone":"$phone","type":"1"}""")
        return TestStart.server.lastCode(phone)
    }

    @Test
    fun deletingTheAccountAtOnceClosesIt() {
        val (_, token) = MeKit.start("13810000013")
        val centre = Robolectric.buildActivity(SecuritySetActivity::class.java).setup().get()
        centre.db.let { it as com.cydario.me.databinding.ActivitySecuritySetBindingImpl }.mboundView2.performClick()
        MeKit.idle()
        // The deletion choices: the first deletes at once.
        val decor = centre.window.decorView
        MeKit.tapRow(decor.findViewById<RecyclerView>(R.id.mRecyclerView), 0)
        decor.findViewById<TextView>(R.id.tvOk).performClick()
        MeKit.confirm(centre)
        MeKit.check { lastToast() == "注销成功" }
        loggedOut()
        assertEquals(null, MeKit.server(token))
    }

    @Test
    fun theAutoDeleteCountChosenIsKeptAndShownAgain() {
        val (_, token) = MeKit.start("13810000051")
        fun open() = Robolectric.buildActivity(SecuritySetActivity::class.java).setup().get()
            .let { (it.db as com.cydario.me.databinding.ActivitySecuritySetBindingImpl).mboundView12.performClick(); MeKit.started(SetAutoLogOutActivity::class.java) }
        val screen = open()
        screen.vt.mSwitch.performClick()
        MeKit.tapRow(screen.window.decorView.findViewById(R.id.mRecyclerView), 1) // 30
        MeKit.confirm(screen)
        MeKit.check { MeKit.server(token)!!.getAsJsonObject("setting").let { it["autoCancel"].asInt == 1 && it["passwordFaultTimes"].asInt == 30 } }
        MeKit.logIn("13810000051") // the settings this phone keeps come from the server again
        assertEquals("30次", open().vt.tvPwdErrorCount.text.toString())
    }

    @Test
    fun forbiddingPasswordLoginIsKeptByTheServer() {
        val (_, token) = MeKit.start("13810000014")
        val md5 = MD5Base.md5("secret88")
        MeKit.put("personalCenter/changePassword", token, "newPassword" to md5)
        val account = MeKit.server(token)!!["account"].asString
        val screen = Robolectric.buildActivity(LoginSetActivity::class.java).setup().get()
        (screen.db as ActivityLoginSetBindingImpl).mboundView1.performClick()
        MeKit.check { MeKit.server(token)!!.getAsJsonObject("loginSettings")["pwdLogin"].asInt == 1 }
        MeKit.check { loginUserInfo()!!.loginSettings!!.pwdLogin == 1 } // the answer handled (kept on the phone)
        val login = TestStart.call("user/login", """{"account":"$account","password":"$md5"}""")
        assertEquals("该账号已禁止使用密码登录", login["msg"].asString)
    }

    @Test
    fun phoneVerificationNeedsALoginPasswordFirst() {
        val (_, token) = MeKit.start("13810000018")
        val screen = Robolectric.buildActivity(LoginSetActivity::class.java).setup().get()
        (screen.db as ActivityLoginSetBindingImpl).phoneVerifyClickView.performClick()
        MeKit.check { lastToast() == "请先设置登录密码" }
        assertEquals(0, MeKit.server(token)!!.getAsJsonObject("loginSettings")["phoneVerify"].asInt)
    }

    @Test
    fun anotherDeviceIsDeletedFromTheAccount() {
        val (_, token) = MeKit.start("13810000015")
        TestStart.call("user/login", """{"phone":"13810000015","verificationCode":"${sentCode("13810000015")}","deviceNo":"old-tablet","deviceName":"Tablet"}""")
        val screen = Robolectric.buildActivity(EquipmentManagementActivity::class.java).setup().get()
        val list = screen.vt.mRecyclerViewLogin
        MeKit.check { (list.adapter?.itemCount ?: 0) == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvDelete).performClick()
        MeKit.confirm(screen)
        MeKit.check { lastToast() == "删除成功" && list.adapter!!.itemCount == 1 }
        assertEquals(1, MeKit.server(token)!!.getAsJsonArray("userDevice").size())
    }
}
