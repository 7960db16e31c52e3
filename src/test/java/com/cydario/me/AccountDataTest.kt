package com.cydario.me

import android.content.Context
import android.os.PowerManager
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.login.LoginTestKit.lastToast
import com.cydario.me.ui.activity.coupon.ExchangeCouponDetailActivity
import com.cydario.me.ui.activity.setting.LocNoticeGuidanceAct
import com.cydario.me.ui.activity.setting.LocNoticeSetActivity
import com.cydario.me.ui.activity.setting.SecuritySetActivity
import com.cydario.me.ui.activity.setting.UserInfoMenuActivity
import com.cydario.me.ui.activity.setting.headlth.HealthActivity
import com.cydario.me.ui.activity.setting.headlth.HealthInputPassAct
import com.cydario.me.ui.activity.setting.security.RealNameAuthActivity
import com.cydario.me.ui.activity.setting.security.RealNameFinishActivity
import com.cydario.me.ui.activity.setting.security.ReportedRecordsActivity
import com.cydario.me.ui.activity.setting.security.UnBindRealNameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Teen mode, real-name verification, reports against me, the personal data held, the background-notice setup. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountDataTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun teenModeIsTurnedOnWithItsPassword() {
        val (_, token) = MeKit.start("13810000031")
        ARouter.getInstance().build("/mine/health").navigation()
        val health = Robolectric.buildActivity(HealthActivity::class.java, MeKit.opened()).setup().get()
        health.vt.tvOpen.performClick()
        val pass = Robolectric.buildActivity(HealthInputPassAct::class.java, MeKit.opened()).setup().get()
        pass.vt.tvPass.setText("2580")
        pass.vt.tvOk.performClick()
        MeKit.check { lastToast() == "未成年模式已开启" }
        assertEquals(1, MeKit.server(token)!!["teenModeSwitch"].asInt)
        MeKit.check { health.vt.tvStatus.text == "未成年模式已开启" }
    }

    @Test
    fun realNameIsVerifiedWithTheCardPhotographed() {
        val (_, token) = MeKit.start("13810000032")
        shadowOf(app).grantPermissions(*PermissionConstant.realNamePermissionArray, *PermissionConstant.externalPermissionArray)
        val screen = Robolectric.buildActivity(RealNameAuthActivity::class.java).setup().get()
        MeKit.verifyIdentity(screen, "张三", "11010519491231002X")
        val finish = MeKit.started(RealNameFinishActivity::class.java)
        assertEquals("张**", finish.vt.tvName.text.toString())
        assertEquals(1, MeKit.server(token)!!["realName"].asInt)
        securityCentreAtNextStartSays("已认证")
    }

    /** 账号安全 at the app's next start, before anything is asked of the server, shows the user stored on the phone. */
    private fun securityCentreAtNextStartSays(realName: String) {
        TestStart.appStarted(withServer = true)
        val centre = Robolectric.buildActivity(SecuritySetActivity::class.java).setup().get()
        MeKit.check { centre.db.tvRealName.text.toString() == realName }
    }

    /** [phone] verified as 李四 on the server, then logged in here: its id and token. */
    private fun verified(phone: String): Pair<String, String> {
        val (_, first) = TestStart.login(phone)
        TestStart.call("user/realNameAuth", """{"userRealName":"李四","idCardNumber":"11010519491231002X"}""", first)
        return MeKit.start(phone)
    }

    /** 账号安全 → 实名认证 (the security centre opens it with no card chosen), filled in and confirmed. */
    private fun unbindFromTheSecurityCentre(): UnBindRealNameActivity {
        val centre = Robolectric.buildActivity(SecuritySetActivity::class.java).setup().get()
        (centre.db as com.cydario.me.databinding.ActivitySecuritySetBindingImpl).mboundView15.performClick()
        val screen = MeKit.started(UnBindRealNameActivity::class.java)
        screen.vt.etName.setText("李四")
        screen.vt.etCard.setText("11010519491231002X")
        screen.vt.tvCommit.performClick()
        MeKit.confirm(screen)
        return screen
    }

    @Test
    fun theRealNameStaysWhenUnboundWithoutAnUnbindingCard() {
        val (_, token) = verified("13810000052")
        val screen = unbindFromTheSecurityCentre()
        MeKit.check { lastToast() == "请先选择可用的解绑卡" }
        assertTrue(!screen.isFinishing)
        assertEquals(1, MeKit.server(token)!!["realName"].asInt)
    }

    @Test
    fun theSecurityCentreUnbindsWithTheUnbindingCardHeld() {
        val (me, token) = verified("13810000055")
        val card = ShopTests.gift(me, 18, 1.0, "解绑卡")
        unbindFromTheSecurityCentre()
        MeKit.check { lastToast() == "解绑成功" }
        assertEquals(0, MeKit.server(token)!!["realName"].asInt)
        assertEquals(card, ShopTests.coupons(token, 18, 1).single()["id"].asString)
        securityCentreAtNextStartSays("未认证")
    }

    @Test
    fun anUnbindingCardUsedFromItsDetailRemovesTheRealName() {
        val (me, token) = verified("13810000056")
        repeat(2) { ShopTests.gift(me, 18, 1.0, "解绑卡") }
        val detail = ShopTests.fromMyCoupons(CouponType.UNBIND, ExchangeCouponDetailActivity::class.java)
        detail.vt.tvUse.performClick()
        MeKit.check { lastToast() == "解绑成功" }
        assertEquals(0, MeKit.server(token)!!["realName"].asInt)
        val centre = Robolectric.buildActivity(SecuritySetActivity::class.java).setup().get()
        MeKit.check { centre.db.tvRealName.text.toString() == "未认证" }
        // the other card, on the account no longer verified: refused, and it stays unused
        ShopTests.fromMyCoupons(CouponType.UNBIND, ExchangeCouponDetailActivity::class.java).vt.tvUse.performClick()
        MeKit.check { lastToast() == "未实名认证" }
        assertEquals(1, ShopTests.coupons(token, 18, 0).size)
        securityCentreAtNextStartSays("未认证")
    }

    @Test
    fun aReportAgainstMeIsListedWithItsReason() {
        val (_, otherToken) = TestStart.login("13910000033")
        val (me) = MeKit.start("13810000033")
        TestStart.call("report/addReport", """{"reportId":"$me","type":0,"reason":2}""", otherToken)
        val screen = Robolectric.buildActivity(ReportedRecordsActivity::class.java).setup().get()
        val list = screen.vt.mRecyclerView
        MeKit.check { list.adapter!!.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        val reasons = app.resources.getStringArray(R.array.report_arr)
        assertEquals("举报原因：" + reasons[2], list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvContent).text)
    }

    @Test
    fun theNicknameHeldIsShownOnRequest() {
        val (_, token) = MeKit.start("13810000034")
        val screen = Robolectric.buildActivity(UserInfoMenuActivity::class.java).setup().get()
        val list = screen.vt.mRecyclerView
        MeKit.tapRow(list, 1)
        val row = { list.findViewHolderForAdapterPosition(1)!!.itemView }
        MeKit.check { list.measure(0, 0); list.layout(0, 0, 1080, 4000); row().findViewById<android.view.View>(R.id.contentLayout).visibility == android.view.View.VISIBLE }
        assertEquals(MeKit.server(token)!!["nickName"].asString, row().findViewById<TextView>(R.id.tvValue1).text.toString())
        val since = TestStart.call("info/collectDate", token = token).getAsJsonObject("data")["collectDate"].asString
        MeKit.check { screen.vt.tvTime.text.startsWith("您可以查阅") } // the screen's own request for it answered
        assertEquals("您可以查阅${since}起开始示例应用对您的个人信息收集情况。", screen.vt.tvTime.text.toString())
    }

    @Test
    fun backgroundNoticeSetupShowsWhatIsLeftToDo() {
        MeKit.start("13810000035")
        ARouter.getInstance().build("/mine/locNotice").navigation()
        val controller = Robolectric.buildActivity(LocNoticeSetActivity::class.java, MeKit.opened()).setup()
        val screen = controller.get()
        assertEquals("未设置", screen.vt.tvSetting.text)
        screen.vt.tvSetting.performClick()
        assertEquals(LocNoticeGuidanceAct::class.java.name, MeKit.opened().component!!.className)
        // The user lets the app run in the background, and comes back.
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        controller.pause().resume()
        assertEquals("已设置", screen.vt.tvSetting.text)
    }
}
