package com.cydario.main.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.chat.ChatKit.app
import com.cydario.main.databinding.ActivityManageEmoticonLayoutBindingImpl
import com.cydario.main.ui.activity.p2p.ManageEmoticonActivity
import com.cydario.me.MeKit
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.velretia.socket.xmpp.ImTestSupport.await
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The user's own stickers, kept by the server: one added from a picked picture, then deleted; one moved to the front; the chat picker's cells. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class StickerTest {
    @Test
    fun aPickedPictureBecomesAStickerAndIsDeletedAgain() {
        val me = ChatKit.start("13800510005", connect = false)
        val mine = { TestStart.call("emoji?emojiType=0", null, me.second)["data"].asJsonArray.map { it.asJsonObject } }
        // the sticker panel's "manage" entry opens the screen
        val screen: ManageEmoticonActivity = ChatKit.build(Intent(app, ManageEmoticonActivity::class.java))
        val pic = File(app.cacheDir, "sticker.png").apply { writeBytes(File("src/main/res/mipmap-xhdpi/ad_open_vip.png").readBytes()) }
        val picked = Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia().apply { path = pic.path }))
        shadowOf(screen).callOnActivityResult(188, Activity.RESULT_OK, picked) // the picker's answer
        val added = await { mine().singleOrNull() }
        val list = screen.db.recyclerView
        val at = await { screen.mViewModel.listData.indexOfFirst { it.id == added["id"].asString }.takeIf { it > 0 } }

        val edit = screen.findViewById<TextView>(com.cydario.commonlib.R.id.tvRight)
        edit.performClick() // 编辑
        assertEquals("完成", edit.text.toString())
        MainTests.row(list, at).findViewById<View>(R.id.cbSelect).performClick()
        (screen.db as ActivityManageEmoticonLayoutBindingImpl).mboundView3.performClick() // delete
        MeKit.confirm(screen)
        await { mine().isEmpty().takeIf { it } }
        await { screen.mViewModel.listData.none { it.id == added["id"].asString }.takeIf { it } }
    }

    @Test
    fun aStickerMovedToTheFrontComesFirst() {
        val me = ChatKit.start("15000260009", connect = false)
        val mine = { TestStart.call("emoji?emojiType=0", null, me.second)["data"].asJsonArray.map { it.asJsonObject["id"].asString } }
        listOf("one", "two").forEach { TestStart.call("emoji", """{"url":"${TestStart.server.baseUrl()}files/$it.png"}""", me.second) }
        val last = await { mine().takeIf { it.size == 2 } }.last()
        val screen: ManageEmoticonActivity = ChatKit.build(Intent(app, ManageEmoticonActivity::class.java))
        val at = await { screen.mViewModel.listData.indexOfFirst { it.id == last }.takeIf { it > 1 } }
        screen.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick() // 编辑
        MainTests.row(screen.db.recyclerView, at).findViewById<View>(R.id.cbSelect).performClick()
        (screen.db as ActivityManageEmoticonLayoutBindingImpl).mboundView2.performClick() // to the front
        await { mine().first().takeIf { it == last } }
        await { screen.mViewModel.listData.indexOfFirst { it.id == last }.takeIf { it == 1 } } // listed again in the server's order
    }

    @Test
    fun thePickersCellsOpenTheManagerSendNoGameAndSendTheStickerAsAPicture() {
        val me = ChatKit.start("17100000001")
        val bob = ChatKit.friend("17100000002", me)
        val url = "${TestStart.server.baseUrl()}files/cat.png"
        TestStart.call("emoji", """{"url":"$url","width":120,"height":80}""", me.second)
        val chat = ChatKit.chatWith(me, bob)
        chat.findViewById<View>(R.id.emoji_button).performClick()
        chat.findViewById<android.view.ViewGroup>(R.id.emoj_tab_view).getChildAt(1).performClick() // the saved stickers
        val grid = chat.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.layoutEmot2)
        await { grid.adapter?.itemCount?.takeIf { it == 4 } } // add, dice, stroke, the sticker
        MainTests.row(grid, 1).performClick() // dice: no message the app can make
        MainTests.row(grid, 3).performClick()
        val sent = await { ChatKit.serverHistory(bob.first, me.second).firstOrNull { it["contentType"].asInt == 24 } }
        val picture = com.google.gson.JsonParser.parseString(sent["message"].asString).asJsonObject
        assertEquals(url to 120.0, picture["url"].asString to picture["width"].asDouble) // its address and size
        assertEquals(1, ChatKit.serverHistory(bob.first, me.second).count { it["contentType"].asInt == 24 })
        MainTests.row(grid, 0).performClick() // add
        assertEquals(ManageEmoticonActivity::class.java, ChatKit.next<Activity>(chat).javaClass)
    }
}
