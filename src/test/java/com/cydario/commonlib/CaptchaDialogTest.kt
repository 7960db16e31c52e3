package com.cydario.commonlib

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.widget.code.widget.DragImageView
import com.cydario.commonlib.widget.code.widget.showSlider
import com.velretia.socket.xmpp.http.getGlobalConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The slider captcha: fetched from the server, a wrong drag is refused there and a new puzzle comes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CaptchaDialogTest {
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun sliderLoadsThePuzzleAndAWrongDragGetsANewOne() {
        TestStart.appStarted(withServer = true)
        // As at start: the global config (with the API keys) comes first.
        runBlocking { getGlobalConfig() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.showSlider()
        val decor = activity.window.decorView
        val tip = { decor.findViewById<TextView>(R.id.tvTip)?.text?.toString() }
        waitFor { tip() == "向右拖动滑块完成拼图" }
        assertEquals("向右拖动滑块完成拼图", tip())
        val drag = decor.findViewById<DragImageView>(R.id.dragView)!!
        assertEquals(View.VISIBLE, drag.visibility)

        drag.onDragEnd?.invoke(-100.0)
        waitFor { tip() == "验证失败，请重试" || tip() == "加载中..." }
        waitFor { tip() == "向右拖动滑块完成拼图" }
        assertEquals("向右拖动滑块完成拼图", tip())
    }
}
