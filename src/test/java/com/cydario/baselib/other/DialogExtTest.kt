package com.cydario.baselib.other

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cydario.baselib.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class DialogExtTest {
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.visibility == View.VISIBLE) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun loadingShowsOverTheActivityAndBackDismissesOnlyWhenAllowed() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val stuck = activity.createLoading("Loading", isBack = false).show()
        assertSame(activity.window.decorView, stuck.parent)
        assertEquals(listOf("Loading"), texts(stuck))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(stuck.isShow)
        stuck.dismiss()
        assertNull(stuck.parent)

        val backable = activity.createLoading().show()
        assertEquals(emptyList<String>(), texts(backable))
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(backable.isShow)
        assertNull(backable.parent)
    }
}
