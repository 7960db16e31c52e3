package com.cydario.commonlib

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.business.safe.SafeSecondActivity
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.velretia.socket.xmpp.http.getGlobalConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A safety-school page: the articles of its dictionary type come from the server, and one opens
 * in the web page by its type and code. (The stand-in seeds no safety-school articles, so the
 * page is shown with another dictionary, the common problems.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class SafetySchoolTest {
    @Test
    fun articlesLoadAndOneOpensInTheWebPage() {
        TestStart.appStarted(withServer = true)
        runBlocking { getGlobalConfig() }
        TestStart.loggedIn()
        val page = Robolectric.buildActivity(
            SafeSecondActivity::class.java,
            Intent().putExtra("title", "常见问题").putExtra("type", "commonProblem")
        ).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.secondRecyclerView)!!
        val end = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, list.adapter!!.itemCount)

        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(BaseWebKitActivity::class.java.name, opened.component!!.className)
        assertEquals("commonProblem", opened.getStringExtra("type"))
        assertEquals("login", opened.getStringExtra("code"))
    }
}
