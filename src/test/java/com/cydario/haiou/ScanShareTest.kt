package com.cydario.haiou

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.cydario.commonlib.TestStart
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.commonlib.helper.ext.Config
import com.cydario.commonlib.helper.ext.getToken
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.login.LoginTestKit.opened
import com.google.gson.Gson
import com.velretia.socket.model.UserLogin
import java.io.File
import com.cydario.login.LoginTestKit.lastToast
import com.cydario.login.LoginTestKit.waitFor
import com.cydario.login.ui.activity.SanLoginActivity
import com.cydario.main.ui.activity.friend.ForwardActivity
import com.cydario.main.ui.activity.friend.PersonalInfoActivity
import com.cydario.me.R
import com.cydario.me.ui.activity.WebClienActivity
import com.cydario.me.ui.activity.level.UserLevelDetailActivity
import com.cydario.login.LoginTestKit
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.http.getGlobalConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The web version's page, a scanned code's result, sharing the app and an achievement poster, and content shared into the app from another one. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ScanShareTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        TestStart.appStarted(withServer = true)
        runBlocking { getGlobalConfig() }
        Config.clear() // as the start does before it reads the config
        TestStart.loggedIn("13000000001")
    }

    @Test
    fun theWebVersionPageShowsItsAddressAndCopiesIt() {
        val page = Robolectric.buildActivity(WebClienActivity::class.java).setup().get()
        val address = page.findViewById<TextView>(R.id.tvItem2)
        assertEquals(TestStart.server.baseUrl() + "web", address.text.toString())
        address.performLongClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        assertEquals(address.text.toString(), clip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun aScannedCodeOpensWhatItNames() {
        val page = Robolectric.buildActivity(WebClienActivity::class.java).setup().get()
        // the page's scan entry opens the scanner (request 888); with no camera it finds nothing and nothing opens
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        page.findViewById<TextView>(R.id.tvItem1).performClick()
        val scan = shadowOf(page).nextStartedActivityForResult
        assertEquals(888, scan.requestCode)
        val scanner = Robolectric.buildActivity(com.example.qrcode.ScanActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(page).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // the scanner's answer (request 888) as it hands the code's text back
        fun scanned(text: String): Intent? {
            shadowOf(page).callOnActivityResult(888, Activity.RESULT_OK, Intent().putExtra("result_content", text))
            return shadowOf(app).nextStartedActivity
        }
        val profile = scanned("https://www.app-share.example?type=0&id=100200")
        assertEquals(PersonalInfoActivity::class.java.name, profile?.component?.className)
        assertEquals("100200", profile?.getStringExtra("account"))
        val web = scanned("https://www.app-share.example?type=2&id=web-1&os=Web")
        assertEquals(SanLoginActivity::class.java.name, web?.component?.className)
        assertEquals("web-1", web?.getStringExtra("codeId"))
        scanned("https://elsewhere.example/x")
        assertTrue(waitFor { lastToast() == "二维码无法识别" })
    }

    @Test
    fun sharingTheAppHandsAPosterOfMyCodeToQq() {
        Gson().fromJson(TestStart.call("user/getUser", token = getToken())["data"], UserLogin::class.java).putLoginUserInfo()
        shadowOf(android.os.Looper.getMainLooper()).idle() // notifyLoginUser hands the user on through the main looper
        ARouter.getInstance().build("/launch/share").withInt("type", 0).navigation() // the add-friend page's QQ button
        val screen = Robolectric.buildActivity(ShareActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val qq = opened(QQShareActivity::class.java)!!
        assertTrue(File(qq.getStringExtra(QQShareActivity.EXTRA_IMAGE)!!).length() > 0)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aBlackDiamondsAchievementPosterIsHandedToQq() {
        val me = TestStart.loggedIn("13000000002")
        TestStart.server.adminGift(me, 6, 365.0, "年SVIP会员券", 6)
        LoginTestKit.call(TestStart.server, "PUT", "shopping/convert/blackDiamond", token = getToken()) // as the VIP page exchanges it
        Gson().fromJson(TestStart.call("user/getUser", token = getToken())["data"], UserLogin::class.java).putLoginUserInfo()
        shadowOf(android.os.Looper.getMainLooper()).idle() // notifyLoginUser hands the user on through the main looper
        val level = Robolectric.buildActivity(UserLevelDetailActivity::class.java).setup().get()
        val share = level.findViewById<android.view.View>(R.id.tvShare)
        assertTrue(waitFor { share.hasOnClickListeners() })
        share.performClick()
        var poster: BlackDialog? = null
        assertTrue(waitFor { poster = level.supportFragmentManager.findFragmentByTag("BLACK_DIALOG") as BlackDialog?; poster?.view != null })
        poster!!.requireView().findViewById<android.view.View>(com.cydario.haiou.R.id.qq).performClick()
        val qq = opened(QQShareActivity::class.java)!!
        assertTrue(File(qq.getStringExtra(QQShareActivity.EXTRA_IMAGE)!!).length() > 0)
    }

    @Test
    fun textSharedFromAnotherAppGoesToTheForwardScreen() {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "看看这个")
        val resolved = app.packageManager.resolveActivity(share, 0)
        assertEquals(ExternalShareActivity::class.java.name, resolved?.activityInfo?.name)
        val screen = Robolectric.buildActivity(ExternalShareActivity::class.java, share).setup().get()
        val forward = shadowOf(app).nextStartedActivity
        assertEquals(ForwardActivity::class.java.name, forward?.component?.className)
        val messages = forward!!.getParcelableArrayListExtra<ChatMessage>("model")
        assertEquals("看看这个", messages?.single()?.message)
        assertTrue(screen.isFinishing)
    }
}
