package com.cydario.main.chat

import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.GridView
import androidx.core.content.FileProvider
import com.amap.api.services.core.PoiItem
import androidx.recyclerview.widget.RecyclerView
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.config.EmojiManager
import com.cydario.main.MainTests
import com.cydario.main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.main.action.BaseAction
import com.cydario.main.ui.activity.friend.SelectFriendActivity
import com.cydario.main.ui.activity.p2p.SelectFileActivity
import com.cydario.main.ui.activity.p2p.SelectLocationActivity
import com.cydario.me.ui.activity.collect.CollectActivity
import com.cydario.me.ui.activity.collect.CollectFragment
import com.velretia.socket.xmpp.db.model.User
import com.cydario.main.chat.ChatKit.app
import com.cydario.main.ui.activity.chat.ChatActivity
import com.velretia.socket.xmpp.ImTestSupport
import com.velretia.socket.xmpp.ImTestSupport.await
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.message.addFileAttachment
import com.velretia.socket.xmpp.service.EMConnectionManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What the chat's "+" panel, emoji panel and message menu send: each reaching the friend through the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ChatSendTest {
    @After
    fun stop() = EMConnectionManager.getInstance().release()

    private lateinit var me: Pair<String, String>
    private lateinit var bob: Pair<String, String>

    /** [me] (made a member first by [vip]) and its friend bob, who said hello; the chat with bob opened. */
    private fun chatWithBob(phone: String, vip: Boolean = false): ChatActivity {
        if (vip) {
            val (id, token) = TestStart.login("138$phone")
            val card = TestStart.server.adminGift(id, 5, 30.0, "会员30天", 0) // the back office's member coupon, used
            ChatKit.call("PUT", "shopping/voucher/use", """{"id":"$card"}""", token)
        }
        me = ChatKit.start("138$phone")
        bob = ChatKit.friend("139$phone", me)
        ChatKit.say(bob, me.first, "hello")
        await { runBlocking { MsgManager.getInstance().getLastChatMessage(bob.first) } }
        startChat(isTeam = false, contactId = bob.first, name = "bob")
        return ChatKit.build(shadowOf(app).nextStartedActivity)
    }

    /** Opens the "+" panel and taps the action titled [title]. */
    private fun ChatActivity.action(title: Int) {
        findViewById<View>(R.id.iv_add).performClick()
        val grid = findViewById<GridView>(R.id.actionsGridView)
        val at = await { (0 until (grid.adapter?.count ?: 0)).firstOrNull { (grid.adapter.getItem(it) as BaseAction).titleId == title } }
        grid.performItemClick(grid.adapter.getView(at, null, grid), at, at.toLong())
    }

    /** The first message of [type] from me that bob reads from the server. */
    private fun received(type: MsgTypeEnum): JsonObject = await {
        TestStart.call("msg/syncRecentlyMsg?chatId=${me.first}", null, bob.second)["data"].asJsonArray
            .map { it.asJsonObject }.firstOrNull { it["contentType"].asInt == type.type && it["userId"].asString == me.first }
    }

    private fun JsonObject.content() = JsonParser.parseString(this["message"].asString).asJsonObject

    /** The screen this chat started for a result: built, [pick] done on it, its answer handed back to the chat. */
    private fun <T : Activity> ChatActivity.pickIn(pick: (T) -> Unit) {
        val asked = shadowOf(this).nextStartedActivityForResult
        val picker = ChatKit.build<T>(asked.intent)
        pick(picker)
        check(MainTests.await { picker.isFinishing }) { "${picker.javaClass.simpleName} stays open" }
        shadowOf(this).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun aPickedDocumentIsUploadedAndSentAsAFile() {
        val chat = chatWithBob("00610001")
        shadowOf(app).grantPermissions(*PermissionConstant.externalPermissionArray, *PermissionConstant.readImagePermissionArray)
        val doc = java.io.File(app.filesDir, "plan.pdf").apply { writeBytes(ByteArray(500) { 3 }) }
        chat.action(R.string.input_panel_file)
        chat.pickIn<Activity> { picker ->
            picker.findViewById<View>(R.id.titleLayout).performClick()
            await { picker.window.decorView.findViewById<View>(R.id.tvItem3) }.performClick() // the phone's documents
            val uri = FileProvider.getUriForFile(app, "com.cydario.haiou.provider", doc)
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { java.io.FileInputStream(doc) } // the provider's stream, as a plain file's
            shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
        val file = received(MsgTypeEnum.file).content()
        assertEquals("plan.pdf", file["name"].asString)
        assertEquals(500, java.net.URL(file["url"].asString).readBytes().size) // the object store holds it
    }

    @Test
    fun aChosenChatFileIsUnchosenWhenTenAreChosen() {
        val chat = chatWithBob("00610008")
        shadowOf(app).grantPermissions(*PermissionConstant.externalPermissionArray, *PermissionConstant.readImagePermissionArray)
        runBlocking {
            MsgManager.getInstance().batchSaveMessage((1..10).map { n ->
                MsgManager.getInstance().createMessage(bob.first, SessionTypeEnum.P2P, MsgTypeEnum.file)
                    .addFileAttachment(java.io.File(app.filesDir, "sent$n.txt").apply { writeText("$n") })
            })
        }
        chat.action(R.string.input_panel_file)
        val picker = ChatKit.build<SelectFileActivity>(shadowOf(chat).nextStartedActivityForResult.intent)
        val list = picker.findViewById<RecyclerView>(R.id.mRecyclerView)
        await { picker.adapter1.data.takeIf { it.size == 11 } } // the day's title and the ten files
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        (1..10).forEach { list.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        assertEquals(10, picker.listSelect.size)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(9, picker.listSelect.size)
    }

    @Test
    fun whereIAmIsSentAsALocation() {
        val chat = chatWithBob("00610002")
        shadowOf(app).grantPermissions(*PermissionConstant.Group.LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        chat.action(R.string.input_panel_location)
        lateinit var here: PoiItem
        chat.pickIn<SelectLocationActivity> { map ->
            here = await { map.mViewModel.addressDetail } // the place the location stand-in gives
            map.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick()
        }
        val place = received(MsgTypeEnum.location).content()
        assertEquals(here.latLonPoint.latitude, place["lat"].asDouble, 1e-9)
        assertEquals(here.latLonPoint.longitude, place["long"].asDouble, 1e-9)
        assertEquals(here.title, place["location"].asString)
    }

    @Test
    fun anotherFriendsCardIsSent() {
        val chat = chatWithBob("00610003")
        val carol = ChatKit.friend("13700610003", me)
        chat.action(R.string.input_panel_card)
        val picker: SelectFriendActivity = ChatKit.next(chat)
        val at = await { picker.mAdapter.data.indexOfFirst { (it.data as? User)?.id == carol.first }.takeIf { it >= 0 } }
        MainTests.row(picker.db.recyclerView, at).performClick()
        picker.db.tvRight.performClick()
        assertEquals(carol.first, received(MsgTypeEnum.userCard).content()["id"].asString)
    }

    @Test
    fun aMemberPokesTheFriend() {
        val chat = chatWithBob("00610004", vip = true)
        chat.action(R.string.input_panel_poke)
        val pokes = chat.findViewById<RecyclerView>(R.id.pokeEmoticonView)
        await { pokes.isShown.takeIf { it } }
        MainTests.row(pokes, 1).performClick()
        assertEquals("2", received(MsgTypeEnum.specialEffects)["message"].asString)
    }

    @Test
    fun aFavouriteIsSentFromTheFavourites() {
        val chat = chatWithBob("00610005")
        TestStart.call("collection/setCollection", """{"type":0,"extend":"{\"contentType\":0,\"message\":\"明天见\"}"}""", me.second)
        com.cydario.haiou.App.app // what loading App sets up: the lists' pull-to-refresh header, which starts their first load
        chat.action(R.string.input_panel_collet)
        val favourites: CollectActivity = ChatKit.build(shadowOf(app).nextStartedActivity)
        val page = { favourites.supportFragmentManager.fragments.filterIsInstance<CollectFragment>().firstOrNull { it.getData().isNotEmpty() } }
        check(MainTests.await { page() != null }) { "no favourites listed" }
        MainTests.row(page()!!.requireView().findViewById(com.cydario.me.R.id.mRecyclerView), 0).performClick()
        await { favourites.window.decorView.findViewById<View>(R.id.easy_dialog_positive_btn) }.performClick()
        assertEquals("明天见", received(MsgTypeEnum.text)["message"].asString)
    }

    @Test
    fun aFavouriteAndItsNoteGoOnceThoughConfirmedTwice() {
        val chat = chatWithBob("00610007")
        TestStart.call("collection/setCollection", """{"type":0,"extend":"{\"contentType\":0,\"message\":\"明天见\"}"}""", me.second)
        com.cydario.haiou.App.app
        chat.action(R.string.input_panel_collet)
        val favourites: CollectActivity = ChatKit.build(shadowOf(app).nextStartedActivity)
        val page = { favourites.supportFragmentManager.fragments.filterIsInstance<CollectFragment>().firstOrNull { it.getData().isNotEmpty() } }
        check(MainTests.await { page() != null }) { "no favourites listed" }
        MainTests.row(page()!!.requireView().findViewById(com.cydario.me.R.id.mRecyclerView), 0).performClick()
        val confirm = await { favourites.window.decorView.findViewById<View>(R.id.easy_dialog_positive_btn) }
        favourites.window.decorView.findViewById<EditText>(R.id.etMack).setText("老地方")
        confirm.performClick()
        confirm.performClick() // once more before the favourites close
        await { favourites.isFinishing.takeIf { it } }
        ImTestSupport.idleFor(1000)
        val sent = TestStart.call("msg/syncRecentlyMsg?chatId=${me.first}", null, bob.second)["data"].asJsonArray
            .map { it.asJsonObject }.filter { it["userId"].asString == me.first }.map { it["message"].asString }
        assertEquals(mapOf("明天见" to 1, "老地方" to 1), sent.groupingBy { it }.eachCount())
    }

    @Test
    fun anEmojiIsSentAsAReplyToBobsMessage() {
        val chat = chatWithBob("00610006")
        val panel = chat.messageFragment!!.messageListPanel!!
        val hello = await { panel.items.firstOrNull { it.message == "hello" } }
        MainTests.row(panel.messageListView, panel.items.indexOf(hello)).findViewById<View>(R.id.message_item_content).performLongClick()
        val menu = await { panel.popup?.findViewById<RecyclerView>(R.id.mRecyclerView)?.takeIf { it.adapter != null } }
        MainTests.row(menu, (menu.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as Pair<*, *>).second == "回复" }).performClick()
        chat.findViewById<View>(R.id.emoji_button).performClick()
        MainTests.row(await { chat.findViewById<RecyclerView>(R.id.layoutEmot1).takeIf { it.adapter != null } }, 0).performClick()
        val smile = EmojiManager.getDefaultEntries()[0].text
        chat.findViewById<View>(R.id.sendLayout).performClick()
        val reply = received(MsgTypeEnum.reply).content()
        assertEquals(hello.id, reply["targetMessageId"].asString)
        assertEquals(smile, reply["replyContent"].asString)
    }
}
