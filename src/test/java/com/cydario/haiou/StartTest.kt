package com.cydario.haiou

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import cache.CacheHolder
import com.cydario.commonlib.R
import com.cydario.commonlib.TestKeyStore
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.getIsAgreePool
import com.cydario.commonlib.helper.ext.isLogin
import com.cydario.commonlib.helper.ext.putIsAgreePool
import com.cydario.commonlib.helper.ext.putToken
import com.cydario.commonlib.helper.ext.putUserConfig
import com.cydario.commonlib.helper.ext.putUserId
import com.cydario.login.LoginTestKit.opened
import com.cydario.login.LoginTestKit.waitFor
import com.cydario.login.ui.activity.AccountActivity
import com.cydario.login.ui.activity.LoginActivity
import com.cydario.main.ui.activity.MainActivity
import com.talbefen.nativecore.SecretBridge
import java.security.Permission
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The app's start (App, then LaunchActivity as the launcher starts it) and what App keeps up. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun started() {
        TestKeyStore.install()
        TestStart.appStarted(withServer = true)
    }

    private fun launch(): LaunchActivity = Robolectric.buildActivity(
        LaunchActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
    ).setup().get()

    private fun LaunchActivity.consentButton(id: Int): View? = window.decorView.findViewById(id)

    @Test
    fun firstStartAsksConsentThenOpensTheLoginLanding() {
        val launch = launch()
        assertTrue(waitFor { launch.consentButton(R.id.easy_dialog_positive_btn)?.isShown == true })
        launch.consentButton(R.id.easy_dialog_positive_btn)!!.performClick()
        assertTrue(getIsAgreePool())
        assertTrue(opened(AccountActivity::class.java) != null)
    }

    private class Exit(val status: Int) : SecurityException()

    @Test
    fun decliningTheConsentEndsTheApp() {
        val launch = launch()
        assertTrue(waitFor { launch.consentButton(R.id.easy_dialog_negative_btn)?.isShown == true })
        var status: Int? = null
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(code: Int) = throw Exit(code)
        })
        try {
            launch.consentButton(R.id.easy_dialog_negative_btn)!!.performClick()
        } catch (e: Exit) {
            status = e.status
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(0, status)
        assertFalse(getIsAgreePool())
    }

    @Test
    fun aLoggedInStartOpensHome() {
        putIsAgreePool(true)
        TestStart.loggedIn("13300000001")
        launch()
        // home opens twice: when the IM's start is done (LoginManager.init) and when the splash ends
        assertTrue(opened(MainActivity::class.java) != null && opened(MainActivity::class.java) != null)
    }

    @Test
    fun withSplashAdsOnALoggedInStartGetsNoAdAndOpensHome() {
        putIsAgreePool(true)
        TestStart.loggedIn("13300000003")
        // the config an earlier start stored, with the splash ad switched on
        putUserConfig(SecretBridge.encryptConfigBase64("""{"openAdvertisement":"1","openAdvertisementId":"887000001"}""", "YOUR_CONFIG_KEY".toByteArray()))
        val launch = launch()
        assertTrue(launch.findViewById<View>(R.id.tvOpenVip).hasOnClickListeners()) // the splash ad was asked for
        assertTrue(opened(MainActivity::class.java) != null)
        assertEquals(View.GONE, launch.findViewById<View>(R.id.openVipLayout).visibility) // none came, none shown
    }

    @Test
    fun aNewerVersionInTheConfigFetchedAtStartForcesTheUpdate() {
        putIsAgreePool(true)
        TestStart.loggedIn("17300000001") // the update holds a logged-in start too
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // the server's config names a newer forced version of this package; the one stored earlier names none
        val before = TestStart.server.adminConfig("""{"androidVersion":"9.9.9","androidUpdate":1,""" +
            """"androidPackageVersion":"[{\"packageName\":\"${app.packageName}\",\"version\":\"9.9.9\"}]"}""")
        try {
            val decor = launch().window.decorView
            assertTrue(waitFor { decor.findViewById<View>(R.id.tvUpdate)?.isShown == true })
            assertEquals(View.GONE, decor.findViewById<View>(R.id.tvCancel).visibility)
            decor.findViewById<View>(R.id.tvUpdate).performClick() // 立即更新: the app downloaded from the server goes to the installer
            val started = mutableListOf<Intent>()
            assertTrue(waitFor { generateSequence { shadowOf(app).nextStartedActivity }.toCollection(started).any { it.type == "application/vnd.android.package-archive" } })
            assertTrue(started.none { it.component?.className == MainActivity::class.java.name } && opened(MainActivity::class.java) == null)
        } finally {
            TestStart.server.adminConfig(before)
        }
    }

    @Test
    fun aSessionTheServerEndedSendsTheStartBackToLogin() {
        putIsAgreePool(true)
        val (id, token) = TestStart.login("13300000002")
        TestStart.call("user/logout", "{}", token) // logged out elsewhere
        putToken(token)
        putUserId(id)
        launch()
        val login = opened(LoginActivity::class.java)
        assertEquals(401, login?.getIntExtra("type", 0))
        assertFalse(isLogin())
    }

    @Test
    fun lowMemoryReleasesTheCachedEntries() {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        @Suppress("UNCHECKED_CAST")
        val entries = CacheHolder.instance.d as ConcurrentHashMap<Any, Any>
        entries["avatar"] = bitmap
        (CacheHolder.instance.c as AtomicInteger).set(1)
        app.onLowMemory()
        assertTrue(bitmap.isRecycled)
        assertTrue(entries.isEmpty())
        assertEquals(0, (CacheHolder.instance.c as AtomicInteger).get())
    }
}
