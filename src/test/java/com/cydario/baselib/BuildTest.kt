package com.cydario.baselib

import android.view.LayoutInflater
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class BuildTest {
    @Test
    fun manifestAndResourcesLoad() {
        val app = RuntimeEnvironment.getApplication() as BaseApp
        assertEquals("com.cydario.haiou", app.packageName)
        assertTrue("debuggable from the manifest", BaseApp.isDebuggable)
        assertEquals(app.getString(R.string.appName), app.applicationInfo.loadLabel(app.packageManager).toString())
        val title = LayoutInflater.from(app).inflate(R.layout.base_view_title_layout, null)
        assertTrue(title.findViewById<TextView>(R.id.tvTitle) is TextView)
    }
}
