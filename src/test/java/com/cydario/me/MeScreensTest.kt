package com.cydario.me

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.constant.AppConfig
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.login.LoginTestKit
import com.cydario.login.LoginTestKit.lastToast
import com.cydario.me.MeKit.await
import com.cydario.main.ui.activity.MainActivity
import com.cydario.me.MeKit.open
import com.cydario.me.MeKit.saveInTitle
import com.cydario.me.MeKit.tap
import com.cydario.me.MeKit.texts
import com.cydario.me.MeKit.through
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.main.team.TeamTests
import com.velretia.socket.xmpp.db.AccountScopeManager
import com.velretia.socket.xmpp.db.DatabaseManager
import com.cydario.me.databinding.ActivityAccountManagerBindingImpl
import com.cydario.me.databinding.ActivityMineWelcomeLayoutBindingImpl
import com.cydario.me.ui.activity.QRCodeActivity
import com.cydario.me.ui.activity.collect.CollectActivity
import com.cydario.me.ui.activity.collect.CollectFragment
import com.cydario.me.ui.activity.collect.CollectMoreActivity
import com.cydario.me.ui.activity.collect.EditCollectTextActivity
import com.cydario.me.ui.activity.level.LeaderBoardActivity
import com.cydario.me.ui.activity.level.UserLevelDetailActivity
import com.cydario.me.ui.activity.setting.AccountManagerActivity
import com.cydario.me.ui.activity.welcome.InputContentActivity
import com.cydario.me.ui.activity.welcome.MineWelcomeActivity
import com.cydario.me.ui.activity.welcome.SelectWelcomeImageActivity
import com.cydario.me.view.LeaderBoardPopup
import com.google.gson.JsonObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import qrcode.QrCodeReader

/**
 * The Me tab and the screens it leads to: the user's card there, the QR card, the greeting
 * message, favourites, level and experience, the leaderboard's menu, the online / invisible status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class MeScreensTest {
    private lateinit var id: String
    private lateinit var token: String

    @Before
    fun signedIn() {
        MeKit.start("13800000102").let { id = it.first; token = it.second }
    }

    private fun put(path: String, body: JsonObject) = LoginTestKit.call(TestStart.server, "PUT", path, body, token)

    @Test
    fun theMeTabShowsTheUserFromTheServerAndOpensFavourites() {
        put("personalCenter/modifyPersonalData", JsonObject().apply { addProperty("nickName", "远方的海") }) // on another phone
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("pageIndex", 3)).setup().get()
        val name = home.findViewById<NameStyleTextView>(R.id.tv_nickname)
        assertTrue(await { name.getTextView()?.text?.toString() == "远方的海" })

        home.tap(home.getString(R.string.mine_fun_item6))
        MeKit.next(CollectActivity::class.java)
    }

    /** What the card's QR code reads, once drawn. */
    private fun QRCodeActivity.qr(): String {
        assertTrue(await { db.ivQrCode.drawable != null })
        val bitmap: Bitmap = (db.ivQrCode.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QrCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Test
    fun theQrCardCarriesTheUsersLink() {
        val card = open("/mine/Qr", QRCodeActivity::class.java)
        assertEquals(AppConfig.geUserQrUrl(id), card.qr())
        assertTrue(await { card.db.accountTextView.text.contains(MeKit.server(token)!!["account"].asString) })
    }

    @Test
    fun aGroupsQrCardInvitesToTheGroupForAWeek() {
        AccountScopeManager.switchToScope(id)
        DatabaseManager.getInstance().createDatabase()
        val group = TeamTests.group(token, TestStart.login("13800000104").first)
        TeamTests.stored(group) // as the group's settings screen, which opens the card, leaves it
        ARouter.getInstance().build("/mine/Qr").withString("account", group).navigation()
        val link = MeKit.started(QRCodeActivity::class.java).qr()
        assertTrue(link, link.startsWith(AppConfig.getTeamQrUrl(group, id, 0).substringBefore("&expiresTime=")))
        val expires = link.substringAfter("&expiresTime=").toLong() - System.currentTimeMillis()
        assertTrue(expires in 7 * 86_400_000L - 60_000..7 * 86_400_000L)
    }

    @Test
    fun aTextGreetingIsAddedOnceGreetingsAreOn() {
        val screen = open("/mine/welcome", MineWelcomeActivity::class.java)
        val form = screen.db as ActivityMineWelcomeLayoutBindingImpl
        form.mboundView1.performClick() // greetings on
        assertTrue(await { MeKit.server(token)!!.getAsJsonObject("setting")["welcomeState"].asInt == 1 })

        form.addWelcomeLayout.performClick()
        screen.tap("文字")
        screen.through(InputContentActivity::class.java) {
            vt.etInput.setText("你好，很高兴认识你")
            saveInTitle()
        }
        val saved = { TestStart.call("personalCenter/welcome", token = token).getAsJsonArray("data") }
        assertTrue(await { saved().size() == 1 })
        assertEquals("你好，很高兴认识你", saved()[0].asJsonObject["content"].asString)
        assertTrue(await { form.welcomeLayout.texts(R.id.tvContent) == listOf("你好，很高兴认识你") })
    }

    @Test
    fun threeGreetingsAreTheMostUntilOneIsDeleted() {
        // an account of this test's own, its greetings only: a rerun starts again from none, switched off
        val earlier = TestStart.login("13800000105").second
        TestStart.call("personalCenter/welcome", token = earlier).getAsJsonArray("data").forEach {
            LoginTestKit.call(TestStart.server, "DELETE", "personalCenter/del/welcome?id=${it.asJsonObject["id"].asString}", token = earlier)
        }
        MeKit.put("settings/modifyPrivacySetting", earlier, "welcomeState" to "0")
        val (_, mine) = MeKit.logIn("13800000105")
        repeat(3) { LoginTestKit.call(TestStart.server, "PUT", "personalCenter/set/welcome", JsonObject().apply { addProperty("content", "你好$it") }, mine) }
        val screen = open("/mine/welcome", MineWelcomeActivity::class.java)
        val form = screen.db as ActivityMineWelcomeLayoutBindingImpl
        assertTrue(await { form.welcomeLayout.texts(R.id.tvContent).size == 3 })
        form.mboundView1.performClick() // greetings on: no room for a fourth
        assertEquals(View.GONE, form.addWelcomeLayout.visibility)

        MeKit.tapRow(form.welcomeLayout, 0, long = true)
        screen.tap("删除")
        val left = { TestStart.call("personalCenter/welcome", token = mine).getAsJsonArray("data").map { it.asJsonObject["content"].asString } }
        assertTrue(await { left() == listOf("你好1", "你好2") })
        assertTrue(await { form.addWelcomeLayout.visibility == View.VISIBLE })
    }

    @Test
    fun anImageGreetingIsReplacedWithThePickedImageAndItsSize() {
        val (_, mine) = MeKit.logIn("13800000106")
        LoginTestKit.call(TestStart.server, "PUT", "personalCenter/set/welcome", JsonObject().apply {
            addProperty("content", """{"url":"old.png","width":10,"height":10}"""); addProperty("contentType", 1)
        }, mine)
        val screen = open("/mine/welcome", MineWelcomeActivity::class.java)
        val form = screen.db as ActivityMineWelcomeLayoutBindingImpl
        assertTrue(await { form.welcomeLayout.adapter!!.itemCount == 1 })
        MeKit.tapRow(form.welcomeLayout, 0)
        val picked = java.io.File(screen.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        org.robolectric.Shadows.shadowOf(screen).receiveResult(MeKit.next(SelectWelcomeImageActivity::class.java), android.app.Activity.RESULT_OK,
            Intent().putExtra("path", picked.path).putExtra("height", 200).putExtra("width", 100))
        val saved = { TestStart.call("personalCenter/welcome", token = mine).getAsJsonArray("data")[0].asJsonObject }
        assertTrue(await { saved()["content"].asString.contains("\"width\":100") })
        assertTrue(saved()["content"].asString.contains("\"height\":200"))
        // the list is loaded again with it (left on its way, that load ran into the next test)
        assertTrue(await { screen.mViewModel.listDataWel.firstOrNull()?.content?.contains("\"width\":100") == true })
    }

    @Test
    fun anImageGreetingSavedAsAPlainAddressIsListed() {
        val (_, mine) = MeKit.logIn("13800000107")
        LoginTestKit.call(TestStart.server, "PUT", "personalCenter/set/welcome", JsonObject().apply {
            addProperty("content", "old.png"); addProperty("contentType", 1)
        }, mine)
        val screen = open("/mine/welcome", MineWelcomeActivity::class.java)
        val form = screen.db as ActivityMineWelcomeLayoutBindingImpl
        // shown as image rows, no text
        assertTrue(await { form.welcomeLayout.texts(R.id.tvContent).let { it.isNotEmpty() && it.all(String::isEmpty) } })
    }

    @Test
    fun aGreetingAddedAfterAnEditLeftUnsavedIsANewOne() {
        val (_, mine) = MeKit.logIn("13800000108")
        LoginTestKit.call(TestStart.server, "PUT", "personalCenter/set/welcome", JsonObject().apply { addProperty("content", "你好") }, mine)
        val saved = { TestStart.call("personalCenter/welcome", token = mine).getAsJsonArray("data").map { it.asJsonObject["content"].asString } }
        val before = saved()
        val screen = open("/mine/welcome", MineWelcomeActivity::class.java)
        val form = screen.db as ActivityMineWelcomeLayoutBindingImpl
        assertTrue(await { form.welcomeLayout.adapter!!.itemCount == before.size })
        MeKit.tapRow(form.welcomeLayout, 0)
        screen.through(InputContentActivity::class.java) { finish() } // left without saving
        form.addWelcomeLayout.performClick()
        screen.tap("文字")
        screen.through(InputContentActivity::class.java) {
            vt.etInput.setText("很高兴认识你")
            saveInTitle()
        }
        assertTrue(await { saved() == before + "很高兴认识你" })
    }

    @Test
    fun aFavouriteIsEditedListedAndDeleted() {
        val kept = TestStart.call("collection/setCollection", """{"type":0,"extend":"{\"contentType\":0,\"message\":\"明天见\"}"}""", token)
        // its text changed on the edit screen its detail opens (with the extras CollectMoreActivity gives it)
        val edit = Robolectric.buildActivity(EditCollectTextActivity::class.java,
            Intent().putExtra("id", kept["data"].asJsonObject["id"].asInt).putExtra("content", "明天见")).setup().get()
        edit.vt.etContent.setText("后天见")
        edit.saveInTitle()
        assertTrue(await { lastToast() == "修改成功" })
        // a message marked 重要 in a chat is no favourite
        TestStart.call("collection/setCollection", """{"type":0,"collectionType":1,"chatId":"1","extend":"{\"contentType\":0,\"message\":\"重要的事\"}"}""", token)
        val screen = open("/mine/Collect", CollectActivity::class.java)
        var page: CollectFragment? = null
        assertTrue(await {
            page = screen.supportFragmentManager.fragments.filterIsInstance<CollectFragment>().firstOrNull()
            page?.getData()?.isNotEmpty() == true
        })
        val list = page!!.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        assertEquals(listOf("后天见"), list.texts(R.id.tvContent))

        screen.saveInTitle() // edit mode
        MeKit.tapRow(list, 0)
        page!!.requireView().findViewById<TextView>(R.id.tvDelete).performClick()
        screen.tap(screen.getString(com.cydario.commonlib.R.string.ok))
        val left = { TestStart.call("collection/getCollection", token = token).getAsJsonArray("data") }
        assertTrue(await { left().size() == 0 })
        assertTrue(await { lastToast() == "删除成功" })
    }

    @Test
    fun aFavouriteFoundBySearchIsTheOneDeleted() {
        // an account of this test's own, its favourites only: a rerun starts again from none
        val (_, mine) = MeKit.logIn("13800000107")
        val saved = { TestStart.call("collection/getCollection", token = mine).getAsJsonArray("data").map { it.asJsonObject } }
        saved().forEach { LoginTestKit.call(TestStart.server, "DELETE", "collection/delCollection?id=${it["id"].asString}", token = mine) }
        listOf("明天见", "后天见").forEach { TestStart.call("collection/setCollection", """{"type":0,"extend":"{\"contentType\":0,\"message\":\"$it\"}"}""", mine) }
        val screen = open("/mine/Collect", CollectActivity::class.java)
        var page: CollectFragment? = null
        assertTrue(await {
            page = screen.supportFragmentManager.fragments.filterIsInstance<CollectFragment>().firstOrNull()
            page?.getData()?.size == 2
        })
        val list = page!!.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        val (kept, found) = list.texts(R.id.tvContent)
        screen.findViewById<android.widget.EditText>(R.id.etSearch).apply { setText(found) }.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        assertTrue(await { list.texts(R.id.tvContent) == listOf(found) })

        screen.saveInTitle() // edit mode: the one row found is picked and deleted
        MeKit.tapRow(list, 0)
        page!!.requireView().findViewById<TextView>(R.id.tvDelete).performClick()
        screen.tap(screen.getString(com.cydario.commonlib.R.string.ok))
        assertTrue(await { saved().map { it["extend"].asString.contains(kept) } == listOf(true) })
    }

    @Test
    fun aFavouriteDeletedOnItsDetailClosesTheDetail() {
        // an account of this test's own, its favourites only: a rerun starts again from none
        val (_, mine) = MeKit.logIn("13800000109")
        val saved = { TestStart.call("collection/getCollection", token = mine).getAsJsonArray("data").map { it.asJsonObject } }
        saved().forEach { LoginTestKit.call(TestStart.server, "DELETE", "collection/delCollection?id=${it["id"].asString}", token = mine) }
        TestStart.call("collection/setCollection", """{"type":0,"extend":"{\"contentType\":0,\"message\":\"明天见\"}"}""", mine)
        val screen = open("/mine/Collect", CollectActivity::class.java)
        var page: CollectFragment? = null
        assertTrue(await {
            page = screen.supportFragmentManager.fragments.filterIsInstance<CollectFragment>().firstOrNull()
            page?.getData()?.size == 1
        })
        MeKit.tapRow(page!!.requireView().findViewById(R.id.mRecyclerView), 0)
        val detail = MeKit.started(CollectMoreActivity::class.java)
        detail.saveInTitle() // the title's more
        detail.tap("删除")
        assertTrue(await { saved().isEmpty() })
        assertTrue(await { detail.isFinishing })
        assertEquals("删除成功", lastToast())
    }

    @Test
    fun theLevelScreenShowsTodaysExperience() {
        put("task/userSign", JsonObject()) // today's sign-in earns experience
        val experience = TestStart.call("experience", token = token).getAsJsonObject("data")
        val screen = open("/mine/LevelDetail", UserLevelDetailActivity::class.java)
        val today = screen.findViewById<TextView>(R.id.tvTodayExp)
        assertTrue(await { today.text.toString() == NumberFormatUtils.format(experience["todayExperience"].asDouble) })
        assertEquals("Lv.${experience["grade"].asInt}", screen.findViewById<TextView>(R.id.tvLevel).text.toString())
    }

    @Test
    fun theLeaderboardsMenuShowsMyRanksAndCloses() {
        MeKit.logIn("18800200008")
        val board = open("/mine/ranking", LeaderBoardActivity::class.java)
        board.saveInTitle() // the title's more
        val decor = board.window.decorView as android.view.ViewGroup
        val menu = { (0 until decor.childCount).firstNotNullOfOrNull { decor.getChildAt(it) as? LeaderBoardPopup } }
        assertTrue(await { menu()?.isShown == true })
        val rank = menu()!!.findViewById<TextView>(R.id.tvRank)
        assertTrue(await { rank.text.isNotEmpty() }) // the user's day rank, as the server answers
        val shown = menu()!!
        shown.findViewById<View>(R.id.tvCancel).performClick()
        assertTrue(await { !shown.isShown })
    }

    @Test
    fun goingInvisibleIsSavedAndShown() {
        val screen = open("/mine/AccountMeanger", AccountManagerActivity::class.java)
        val status = (screen.db as ActivityAccountManagerBindingImpl).mboundView2
        assertEquals("在线", status.text.toString())
        status.performClick()
        assertTrue(await { screen.window.decorView.findViewById<android.view.View>(R.id.tvStealth)?.isShown == true })
        screen.window.decorView.findViewById<android.view.View>(R.id.tvStealth).performClick()
        assertTrue(await { MeKit.server(token)!!.getAsJsonObject("setting")["online"]?.asInt == 1 })
        assertTrue(await { status.text.toString() == "隐身" })
    }
}
