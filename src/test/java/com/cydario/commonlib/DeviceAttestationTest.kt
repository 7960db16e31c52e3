package com.cydario.commonlib

import android.os.Looper
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.http.sign.DeviceAttestationManager
import com.velretia.socket.xmpp.http.getGlobalConfig
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Device attestation at start: a challenge from the server, the device key registered with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class DeviceAttestationTest {
    @Test
    fun theDeviceKeyIsRegisteredAgainstAChallenge() {
        TestKeyStore.install()
        TestStart.appStarted(withServer = true)
        runBlocking { getGlobalConfig() }
        val done = CountDownLatch(1)
        var answer: Pair<Int, String?>? = null
        DeviceAttestationManager.registerDevice { code, msg ->
            answer = code to msg
            done.countDown()
        }
        val end = System.currentTimeMillis() + 10_000
        while (done.count > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            done.await(20, TimeUnit.MILLISECONDS)
        }
        assertTrue(done.count == 0L)
        assertEquals(0, answer!!.first)
    }
}
