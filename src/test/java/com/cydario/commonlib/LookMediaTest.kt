package com.cydario.commonlib

import android.content.Intent
import android.graphics.Bitmap
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.commonlib.uikit.activity.LookBigImageActivity
import com.cydario.commonlib.uikit.activity.LookFileActivity
import com.cydario.main.ui.activity.watch.WatchTxtActivity
import com.velretia.socket.uikit.attachment.FileAttachment
import com.velretia.socket.xmpp.ImTestSupport
import com.velretia.socket.xmpp.db.model.ChatMessage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Viewing pictures full screen (paged, "n/m" title) and a chat file (receive first, then open: a text file in the text viewer). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class LookMediaTest {
    @Test
    fun bigImagesPageWithTheirCountAndAFileIsReceivedBeforeItOpens() {
        TestStart.appStarted()
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val images = arrayListOf("a.png", "b.png").map { name ->
            File(dir, name).apply {
                outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.path
        }
        val big = Robolectric.buildActivity(
            LookBigImageActivity::class.java,
            Intent().putExtra("list", ArrayList(images)).putExtra("position", 1)
        ).setup().get()
        val pager = big.findViewById<ViewPager>(R.id.mViewPager)!!
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        pager.currentItem = 0
        assertEquals("1/2", big.findViewById<TextView>(R.id.item_title_name)!!.text.toString())

        val txt = File(dir, "notes.txt").apply { writeText("hello") }
        fun fileScreen(path: String?) = Robolectric.buildActivity(
            LookFileActivity::class.java,
            Intent().putExtra("model", ChatMessage().apply {
                contentType = MsgTypeEnum.file.type
                attachment = FileAttachment().apply {
                    name = "notes.txt"; type = "txt"; url = "http://127.0.0.1/notes.txt"; this.path = path
                }
            })
        ).setup().get()
        val notYet = fileScreen(null)
        assertEquals("notes.txt", notYet.findViewById<TextView>(R.id.tvFileName)!!.text.toString())
        assertEquals("接收文件", notYet.findViewById<TextView>(R.id.tvOpen)!!.text.toString())
        assertTrue(notYet.findViewById<TextView>(R.id.tvOpen)!!.isShown)
        val received = fileScreen(txt.path)
        assertEquals("打开文件", received.findViewById<TextView>(R.id.tvOpen)!!.text.toString())
        assertTrue(received.findViewById<TextView>(R.id.tvOpen)!!.isShown)
        ARouter.init(RuntimeEnvironment.getApplication())
        received.findViewById<TextView>(R.id.tvOpen)!!.performClick() // a text file opens in the text viewer
        val viewer = Robolectric.buildActivity(WatchTxtActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        ImTestSupport.await { viewer.findViewById<TextView>(R.id.textView)!!.text.toString().takeIf { it == "hello" } }
    }

    @Test
    fun aFileThatFailsToDownloadCanBeReceivedAgain() {
        TestStart.appStarted()
        val screen = Robolectric.buildActivity(
            LookFileActivity::class.java,
            Intent().putExtra("model", ChatMessage().apply {
                contentType = MsgTypeEnum.file.type
                attachment = FileAttachment().apply { name = "gone.txt"; type = "txt"; url = "http://127.0.0.1:1/gone.txt" }
            })
        ).setup().get()
        val open = screen.findViewById<TextView>(R.id.tvOpen)!!
        open.performClick() // nothing answers at that address
        assertTrue(!open.isShown) // the progress shows while it is fetched
        ImTestSupport.await { open.takeIf { it.isShown } }
        assertTrue(!screen.findViewById<android.view.View>(R.id.reviLayout)!!.isShown)
    }

    @Test
    fun aPictureThatFailsToDownloadIsReportedUnsaved() {
        TestStart.appStarted()
        val big = Robolectric.buildActivity(
            LookBigImageActivity::class.java, Intent().putExtra("list", arrayListOf("http://127.0.0.1:1/gone.png"))
        ).setup().get()
        big.findViewById<android.view.View>(R.id.item_title_back_right)!!.performClick()
        ImTestSupport.await { big.window.decorView.findViewById<TextView>(R.id.tvSave) }.performClick() // nothing answers at that address
        ImTestSupport.await { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvMsg)?.text?.takeIf { it == "保存失败" } }
    }
}
