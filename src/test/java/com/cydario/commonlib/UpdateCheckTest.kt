package com.cydario.commonlib

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.ext.Config as AppConfig
import com.cydario.commonlib.helper.ext.putUserConfig
import com.cydario.commonlib.widget.update.checkUpdateInfo
import com.cydario.main.MainTests
import com.sun.net.httpserver.HttpServer
import com.talbefen.nativecore.SecretBridge
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The update check: a newer version from the config opens the update dialog; a forced one has no "later". Its
 * "update" downloads the apk with progress and hands it to the installer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class UpdateCheckTest {
    @Test
    fun forcedNewerVersionOpensTheUpdateDialogWithoutLater() {
        TestStart.appStarted()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertFalse(activity.checkUpdateInfo(newVersion = "1.0"))
        assertTrue(activity.checkUpdateInfo(newVersion = "9.9.9"))
        shadowOf(Looper.getMainLooper()).idle()

        val decor = activity.window.decorView
        val update = decor.findViewById<TextView>(R.id.tvUpdate)
        assertEquals(View.VISIBLE, update!!.visibility)
        assertEquals("修复问题", decor.findViewById<TextView>(R.id.tvContent)!!.text.toString())
        assertEquals(View.GONE, decor.findViewById<View>(R.id.tvCancel)!!.visibility)
    }

    @Test
    fun aServerVersionWithATwoDigitPartIsNewer() {
        TestStart.appStarted()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(activity.checkUpdateInfo(newVersion = "10.0")) // the app is 1.0.0
    }

    @Test
    fun updateDownloadsTheApkWithProgressThenHandsItToTheInstaller() {
        TestStart.appStarted()
        val apk = ByteArray(200_000) { (it % 251).toByte() }
        val answer = CountDownLatch(1) // the download answers once the progress dialog is seen
        val files = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        files.createContext("/haiou-9.9.9.apk") { exchange ->
            answer.await(10, TimeUnit.SECONDS)
            exchange.sendResponseHeaders(200, apk.size.toLong())
            exchange.responseBody.use { it.write(apk) }
        }
        files.start()
        try {
            val url = "http://127.0.0.1:${files.address.port}/haiou-9.9.9.apk"
            val config = TestStart.CONFIG.replace("\"androidUpdate\":1", "\"androidUpdate\":0,\"androidAppUrl\":\"$url\"")
            putUserConfig(SecretBridge.encryptConfigBase64(config, "YOUR_CONFIG_KEY".toByteArray()))
            AppConfig.clear()
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
            assertTrue(activity.checkUpdateInfo(newVersion = "9.9.9"))
            shadowOf(Looper.getMainLooper()).idle()
            activity.window.decorView.findViewById<TextView>(R.id.tvUpdate)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val progress = activity.window.decorView.findViewById<ProgressBar>(R.id.mProgressBar)!!
            assertEquals(0, progress.progress)
            answer.countDown()

            val app = shadowOf(activity.application)
            assertTrue(MainTests.await { app.peekNextStartedActivity() != null })
            val install = app.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)
            assertEquals(100, progress.progress)
            val saved = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.listFiles()!!.single()
            assertArrayEquals(apk, saved.readBytes())
        } finally {
            answer.countDown()
            files.stop(0)
        }
    }
}
