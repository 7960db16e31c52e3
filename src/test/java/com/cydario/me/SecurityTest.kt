package com.cydario.me

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.config.router.startChangePwd
import com.cydario.commonlib.helper.ext.putProblemList
import com.cydario.commonlib.uikit.model.SecretSecurityModel
import com.cydario.login.LoginTestKit.lastToast
import com.cydario.commonlib.widget.code.widget.DragImageView
import com.cydario.login.ui.activity.SendCodeActivity
import com.cydario.me.databinding.ActivityBindVerifBindingImpl
import com.cydario.me.databinding.ActivityBindVerifOldBindingImpl
import com.cydario.me.ui.activity.ExperienceCardActivity
import com.cydario.me.ui.activity.setting.BindNoVerifiyActivity
import com.cydario.me.ui.activity.setting.BindVerifiyActivity2
import com.cydario.me.ui.activity.setting.BindVerifiyActivity1
import com.cydario.me.ui.activity.setting.SecuritySetActivity
import com.cydario.me.ui.activity.setting.LoginSetActivity
import com.cydario.me.ui.activity.setting.ReportCenterActivity
import com.cydario.me.ui.activity.setting.SetAutoLogOutActivity
import com.cydario.me.ui.activity.setting.SetCancelPasswordActivity
import com.cydario.me.ui.activity.setting.security.ReportedRecordsActivity
import com.cydario.me.MeKit.eachRowOpens
import com.cydario.me.ui.activity.setting.SettingPwdActivity
import com.cydario.me.ui.activity.setting.security.AuthenticationActivity
import com.cydario.me.ui.activity.setting.security.SetSecretSecurityActivity
import com.google.gson.reflect.TypeToken
import com.cydario.commonlib.helper.gson.appGson
import com.velretia.socket.utils.MD5Base
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.me.MeKit.texts
import com.lxj.xpopup.core.BasePopupView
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
import java.time.Duration

/** Account security: the security centre, login password, identity check, security questions, bound phone (a trial account binds one). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SecurityTest {

    /** An account that has a login password, logged in on this phone: its id, token and account name. */
    private fun withPassword(phone: String, password: String): Triple<String, String, String> {
        val (_, first) = TestStart.login(phone)
        MeKit.put("personalCenter/changePassword", first, "newPassword" to MD5Base.md5(password))
        val (id, token) = MeKit.start(phone)
        return Triple(id, token, MeKit.server(token)!!["account"].asString)
    }

    private fun passwordLogin(account: String, password: String) =
        TestStart.call("user/login", """{"account":"$account","password":"${MD5Base.md5(password)}"}""")["code"].asInt

    @Test
    fun securityCentreShowsTheSecurityQuestionsSetAndItsCheckResult() {
        val (_, token) = MeKit.start("13810000003")
        MeKit.put("problem/set/answer", token, "problemIds" to "1,2,3", "answers" to "a,b,c")
        ARouter.getInstance().build("/mine/securitySet").navigation()
        val centre = Robolectric.buildActivity(SecuritySetActivity::class.java, MeKit.opened()).setup().get()
        MeKit.check { centre.db.tvPwdQroblem.text.toString() == "已设置" }
        assertEquals("未设置", centre.db.tvPwdState.text.toString())
        // the check animation (an APNG) plays once; drawn after its end, it tells the check's result
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        centre.db.checkGif.draw(Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)))
        assertEquals("账号安全未发现异常", centre.db.checkText.text.toString())
    }

    @Test
    fun eachRowOfTheSecurityCentreOpensTheScreenItNames() {
        MeKit.start("15600000102")
        val centre = Robolectric.buildActivity(SecuritySetActivity::class.java).setup().get()
        centre.eachRowOpens(mapOf(
            "登录设置" to LoginSetActivity::class.java,
            "销毁密码" to SetCancelPasswordActivity::class.java,
            "自动注销" to SetAutoLogOutActivity::class.java,
            "最近一个月被举报次数" to ReportedRecordsActivity::class.java,
            "举报中心" to ReportCenterActivity::class.java,
        ))
    }

    private fun changePassword(old: String, new: String): SettingPwdActivity {
        startChangePwd(0)
        val screen = Robolectric.buildActivity(SettingPwdActivity::class.java, MeKit.opened()).setup().get()
        screen.db.etOldPwd.setText(old)
        screen.db.etNewPwd.setText(new)
        screen.db.etConfirmPwd.setText(new)
        screen.db.tvNext.performClick()
        return screen
    }

    @Test
    fun loginPasswordIsChangedOnTheServer() {
        val (_, _, account) = withPassword("13810000004", "secret88")
        changePassword("secret88", "better99x")
        MeKit.check { passwordLogin(account, "better99x") == 0 }
        assertEquals(1, passwordLogin(account, "secret88"))
    }

    @Test
    fun aWrongOldPasswordIsRefused() {
        val (_, _, account) = withPassword("13810000005", "secret88")
        changePassword("guessed77", "better99x")
        MeKit.check { lastToast() == "原密码错误" }
        assertEquals(0, passwordLogin(account, "secret88"))
    }

    @Test
    fun identityCheckBySmsLeadsToANewPassword() {
        val phone = "13810000006"
        MeKit.start(phone)
        val check = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        check.vt.smsLayout.performClick()
        val verify = Robolectric.buildActivity(BindVerifiyActivity1::class.java, MeKit.opened()).setup().get()
        // The code the captcha's passing has sent to the bound phone.
        TestStart.call("code/phone", """{"phone":"$phone","type":"5"}""")
        val db = verify.db as ActivityBindVerifOldBindingImpl
        db.codeOldInput.setText(TestStart.server.lastCode(phone))
        db.firstButton.performClick()
        MeKit.check { verify.isFinishing }
        val next = MeKit.opened()
        assertEquals(SettingPwdActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("type", 0))
    }

    @Test
    fun identityCheckByQuestionsIsRefusedWithoutQuestionsSet() {
        MeKit.start("13810000010")
        val check = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        check.vt.questionLayout.performClick()
        MeKit.check { lastToast() == "该账号未设置密保问题" }
    }

    @Test
    fun securityQuestionsAreSetAndCheckedByTheServer() {
        MeKit.start("13810000007")
        // The question list the app keeps from its start (GET problem).
        putProblemList(appGson.fromJson(TestStart.call("problem")["data"], object : TypeToken<List<SecretSecurityModel>>() {}.type))
        val screen = Robolectric.buildActivity(SetSecretSecurityActivity::class.java).setup().get()
        val slots = screen.vt.contentLayout
        val questions = (0 until 3).map { i ->
            val slot = slots.getChildAt(i)
            slot.findViewById<TextView>(R.id.tvTitle).performClick()
            val list = slot.findViewById<RecyclerView>(R.id.mRecyclerView)
            assertTrue("请选择密保问题" !in list.texts(R.id.tvItem)) // a prompt, no choice
            MeKit.tapRow(list, 0)
            slot.findViewById<TextView>(R.id.etAnswer).text = "answer$i"
            slot.findViewById<TextView>(R.id.tvTitle).text.toString()
        }
        screen.findViewById<TextView>(R.id.tvRight).performClick()
        MeKit.confirm(screen)
        MeKit.check { lastToast() == "设置成功" }

        // the identity check asks two of them (SetSecretSecurityDialog), answered as they were set
        val check = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        check.vt.questionLayout.performClick()
        val decor = check.window.decorView as ViewGroup
        var dialog: View? = null
        MeKit.check { (0 until decor.childCount).map { decor.getChildAt(it) }.firstOrNull { it is BasePopupView }.also { dialog = it } != null }
        val asked = dialog!!.findViewById<ViewGroup>(R.id.contentLayout)
        for (i in 0 until 2) {
            val slot = asked.getChildAt(i)
            slot.findViewById<TextView>(R.id.tvTitle).performClick()
            val list = slot.findViewById<RecyclerView>(R.id.mRecyclerView)
            MeKit.tapRow(list, list.texts(R.id.tvItem).indexOf(questions[i]))
            slot.findViewById<TextView>(R.id.etAnswer).text = "answer$i"
        }
        dialog!!.findViewById<View>(R.id.tvStart).performClick()
        MeKit.check { lastToast() == "验证成功" }
    }

    /** Changes [phone]'s bound number to [to] with the code sent to it, on the bind screen. */
    private fun changePhone(phone: String, to: String) {
        val screen = Robolectric.buildActivity(BindNoVerifiyActivity::class.java,
            Intent().putExtra("type", 1).putExtra("phone", phone)).setup().get()
        // The code the captcha's passing has sent to the new number.
        TestStart.call("code/phone", """{"phone":"$to","type":"4"}""")
        screen.vt.etPhone.setText(to)
        screen.vt.etCode.setText(TestStart.server.lastCode(to))
        screen.vt.btnNext.performClick()
    }

    @Test
    fun boundPhoneIsChangedToAVerifiedNumber() {
        val (_, token) = MeKit.start("13810000008")
        changePhone("13810000008", "13820000008")
        MeKit.check { lastToast() == "更换成功" }
        assertEquals("13820000008", MeKit.server(token)!!["phone"].asString)
    }

    @Test
    fun aNumberBoundToAnotherAccountIsRefused() {
        TestStart.login("13920000009")
        val (_, token) = MeKit.start("13810000009")
        changePhone("13810000009", "13920000009")
        MeKit.check { lastToast() == "该手机号已绑定其他账号" }
        assertEquals("13810000009", MeKit.server(token)!!["phone"].asString)
    }

    @Test
    fun aTrialAccountBindsAPhoneFromItsCard() {
        val (_, token) = MeKit.start(null)
        // as the trial-limit dialog's confirm opens it
        ARouter.getInstance().build("/mine/exper").withInt("type", 1).navigation()
        val card = MeKit.started(ExperienceCardActivity::class.java)
        val bind = card.findViewById<TextView>(R.id.tvBindPhone)
        bind.performClick()
        val number = MeKit.started(BindVerifiyActivity2::class.java)
        (number.db as ActivityBindVerifBindingImpl).mboundView2.setText("13820000019")
        number.db.verifyButton.performClick()
        val code = MeKit.started(SendCodeActivity::class.java)
        val decor = code.window.decorView
        // the tip shows once the puzzle is loaded; before that the last captcha is an earlier one
        MeKit.check { decor.findViewById<TextView>(com.cydario.commonlib.R.id.tvTip)?.text?.toString() == "向右拖动滑块完成拼图" }
        decor.findViewById<DragImageView>(com.cydario.commonlib.R.id.dragView).onDragEnd!!.invoke(TestStart.server.lastCaptchaX().toDouble())
        MeKit.check { TestStart.server.lastCode("13820000019") != null }
        code.db.codeInput.setText(TestStart.server.lastCode("13820000019"))
        MeKit.check { bind.text.toString() == "已绑定" }
        assertEquals("13820000019", MeKit.server(token)!!["phone"].asString)
    }
}
