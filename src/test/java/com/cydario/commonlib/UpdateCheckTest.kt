package com.cydario.commonlib

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.widget.update.checkUpdateInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The update check: a newer version from the config opens the update dialog; a forced one has no "later". */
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
}
