package com.cydario.me

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.business.safe.SafeSecondActivity
import com.cydario.commonlib.helper.ext.Config as AppConfigRead
import com.cydario.commonlib.helper.ext.getDownloadUrl
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.login.LoginTestKit.lastToast
import com.cydario.me.MeKit.await
import com.cydario.me.MeKit.next
import com.cydario.me.MeKit.open
import com.cydario.me.MeKit.started
import com.cydario.me.MeKit.tap
import com.cydario.me.MeKit.textView
import com.cydario.me.MeKit.texts
import com.cydario.me.databinding.ActivityFeedBackLayoutBindingImpl
import com.cydario.me.ui.activity.AboutActivity
import com.cydario.me.ui.activity.DownloadUpdateActivity
import com.cydario.me.ui.activity.HelperActivity
import com.cydario.me.ui.activity.SafeActivity
import com.cydario.me.ui.activity.UploadErrorReasonActivity
import com.cydario.me.ui.activity.setting.FeedBackActivity
import com.cydario.me.ui.activity.setting.HelpCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Help, about and safety: the about page's policies and the download page's version, the help
 * centre and its search, feedback, uploading the day's log, the safety school.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class HelpTest {
    @Before
    fun signedIn() {
        MeKit.start("13800000103")
    }

    @After
    fun configAsStored() = AppConfigRead.clear() // the next test reads what it stores

    /** The web page's document, once the server has answered. */
    private fun BaseWebKitActivity.document(): String {
        val web = shadowOf(vt.webView as WebView)
        assertTrue(await { web.lastLoadDataWithBaseURL != null })
        return web.lastLoadDataWithBaseURL.data
    }

    @Test
    fun aboutShowsTheVersionAndOpensThePrivacyPolicy() {
        val about = open("/mine/About", AboutActivity::class.java)
        assertEquals("v1.0.0", about.vt.tvVersion.text.toString())
        about.vt.tvItem1.performClick()
        assertTrue(started(BaseWebKitActivity::class.java).document().contains("本地服务的隐私政策"))
    }

    @Test
    fun theDownloadPageShowsTheAddressAndTheServersVersion() {
        AppConfigRead.clear() // read afresh, as a launch does: the server's config just stored
        val page = open("/mine/downloadUpdate", DownloadUpdateActivity::class.java)
        assertEquals("官方网址：" + getDownloadUrl(), page.vt.tvDownload.text.toString())
        assertTrue(await { page.vt.tvVersion.text.startsWith("当前版本:1.0.0 ") })
    }

    @Test
    fun theHelpCentreListsAndSearchesCommonProblems() {
        open("/mine/Helper", HelperActivity::class.java).findViewById<View>(R.id.tvItem2).performClick()
        val centre = started(HelpCenterActivity::class.java)
        assertTrue(await { centre.vt.mRecyclerView.texts(R.id.tvTitle) == listOf("无法登录怎么办", "消息收不到怎么办") })

        centre.vt.tvSearchLabel.performClick()
        centre.vt.etSearch.setText("消息")
        centre.vt.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        fun lists(v: View): List<RecyclerView> = when (v) {
            is RecyclerView -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
            else -> emptyList()
        }
        lateinit var found: RecyclerView
        assertTrue(await { lists(centre.window.decorView).let { found = it.last(); it.size > 2 } })
        assertTrue(await { found.texts(R.id.tvTitle) == listOf("消息收不到怎么办") })
        found.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(started(BaseWebKitActivity::class.java).document().contains("请检查网络连接"))
    }

    @Test
    fun feedbackIsSentWithItsTypeAndRefusedEmpty() {
        open("/mine/Helper", HelperActivity::class.java).findViewById<View>(R.id.tvItem4).performClick()
        val screen = started(FeedBackActivity::class.java)
        val form = screen.db as ActivityFeedBackLayoutBindingImpl
        form.tvSubmit.performClick()
        assertTrue(await { lastToast() == "请填写反馈内容" })

        form.tvType.performClick()
        screen.tap("功能异常")
        form.etReport.setText("收不到群消息")
        assertTrue(await { form.tvCount.text.toString() == "6/500" })
        form.tvSubmit.performClick()
        assertTrue(await { screen.isFinishing })
        assertTrue(await { lastToast() == "反馈成功" })
    }

    @Test
    fun todaysLogIsUploaded() {
        val screen = Robolectric.buildActivity(UploadErrorReasonActivity::class.java).setup().get()
        screen.vt.tvUpload.performClick()
        screen.textView("上传成功，云帆感谢您的耐心等待与支持。")
    }

    @Test
    fun theSafetySchoolListsNewsAndOpensAGuide() {
        val school = open("/mine/Safe", SafeActivity::class.java)
        val list = school.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertTrue(await { list.texts(R.id.tvTitle).containsAll(listOf("欢迎使用", "安全提示")) })
        school.findViewById<TextView>(R.id.tvItem2).performClick()
        assertEquals("cheatPreventionGuide", next(SafeSecondActivity::class.java).getStringExtra("type"))
    }
}
