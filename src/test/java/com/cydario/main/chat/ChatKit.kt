package com.cydario.main.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydario.commonlib.config.router.startChat
import com.cydario.main.R
import com.cydario.main.ui.activity.BaseMessageActivity
import com.cydario.main.ui.activity.chat.ChatActivity
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestKeyStore
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.main.MainTests
import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.ImTestSupport
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.aesContent
import com.velretia.socket.xmpp.http.getGlobalConfig
import com.velretia.socket.xmpp.service.EMConnectionManager
import kotlinx.coroutines.runBlocking
import com.cydario.login.LoginTestKit
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** What the home and chat tests share: the app's user logged in with its IM up, friends made on the server, screens by route. */
object ChatKit {
    val app get() = RuntimeEnvironment.getApplication()

    /** The app's user [phone] logged in as the login leaves it (session, stored user, its database, the router, the IM socket). */
    fun start(phone: String, connect: Boolean = true): Pair<String, String> {
        TestKeyStore.install()
        if (System.getenv("T_LOG") != null) org.robolectric.shadows.ShadowLog.stream = System.out // T_LOG set: the app's log in the test output
        val (id, token) = TestStart.login(phone)
        ImTestSupport.loggedIn(id, token, withServer = true)
        runBlocking { getGlobalConfig() }
        appGson.fromJson(TestStart.call("user/getUser?userId=$id", null, token)["data"], UserLogin::class.java).putLoginUserInfo()
        shadowOf(android.os.Looper.getMainLooper()).idle() // notifyLoginUser hands the user on through the main looper
        ReflectionHelpers.setStaticField(ARouter::class.java, "hasInit", false)
        (app as BaseApp).init()
        runBlocking { RecentManager.getInstance().getAllRecentContacts() } // the home list opens the database first
        if (connect) {
            EMConnectionManager.getInstance().reConnect(true)
            ImTestSupport.await { ConfigOptions.isImConnected.takeIf { it } }
        }
        return id to token
    }

    /** Another user who is [me]'s friend (asked on the server and agreed there, or already, in a rerun of the test): its id and token. */
    fun friend(phone: String, me: Pair<String, String>): Pair<String, String> {
        val other = TestStart.login(phone)
        val answer = TestStart.call("friends/applyFriends", """{"targetId":"${me.first}"}""", other.second)
        if (answer["msg"]?.asString == "你们已经是好友了") { // a rerun: the chat starts empty again, on both sides
            call("DELETE", "message/emptyMessage?chatId=${other.first}", "{}", me.second)
            call("DELETE", "message/emptyMessage?chatId=${me.first}", "{}", other.second)
            return other
        }
        assertEquals(answer.toString(), 0, answer["code"].asInt)
        val asked = answer["data"].asJsonObject
        if (asked["state"].asInt != 1) call("PUT", "friends/operationFriends", """{"id":"${asked["id"].asString}","state":1}""", me.second)
        return other
    }

    /** A message ([type] 0: text) from [from] to [to] as the other client sends it (msg/sendMsg, sealed as the app seals it). */
    fun say(from: Pair<String, String>, to: String, text: String, type: Int = 0, extend: String? = null) {
        val sealed = JsonObject().apply {
            addProperty("messageType", "chat"); addProperty("chatId", to); addProperty("contentType", type); addProperty("message", text)
            if (extend != null) addProperty("extend", extend)
        }.toString().aesContent()
        val sent = call("POST", "msg/sendMsg", """{"content":"$sealed"}""", from.second)
        // The next one goes out in a later millisecond, as messages typed one after another do: the chat orders them by
        // the server's time, and two of one millisecond have no order (ChatMenuTest's merged record came out reversed).
        while (System.currentTimeMillis() <= sent["createTime"].asLong) Thread.sleep(1)
    }

    /** The chat with [friend], who sent [text] (a message of [type]) to [me] first, opened as the recent list opens it. */
    fun chatWith(me: Pair<String, String>, friend: Pair<String, String>, text: String = "hello", type: Int = 0): ChatActivity {
        say(friend, me.first, text, type)
        return openChat(friend.first)
    }

    /** A call to the stand-in as another client makes it: the answer's data object (its code must be 0). */
    fun call(method: String, path: String, body: String, token: String): JsonObject =
        LoginTestKit.call(TestStart.server, method, path, JsonParser.parseString(body).asJsonObject, token)

    private val screens = java.util.WeakHashMap<Activity, ActivityController<*>>()

    /** Builds the screen [intent] starts, as the system does. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> build(intent: Intent): T {
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
        return controller.get().also { screens[it] = controller }
    }

    /** Opens [route] the way the app does (the router, from the application) and builds the screen it started. */
    fun <T : Activity> open(route: String, build: (com.alibaba.android.arouter.facade.Postcard) -> Unit = {}): T {
        ARouter.getInstance().build(route).also(build).navigation()
        return build(shadowOf(app).nextStartedActivity)
    }

    /** The screen [from] started last, built. */
    fun <T : Activity> next(from: Activity): T {
        MainTests.await { shadowOf(from).peekNextStartedActivity() != null }
        return build(shadowOf(from).nextStartedActivity)
    }

    /** The chat with [with] opened as the recent list opens it, once [with]'s last message is in. */
    fun openChat(with: String): ChatActivity {
        ImTestSupport.await { runBlocking { MsgManager.getInstance().getLastChatMessage(with) } }
        startChat(isTeam = false, contactId = with, name = "bob")
        return build(shadowOf(app).nextStartedActivity)
    }

    val BaseMessageActivity<*, *>.shown: List<ChatMessage> get() = messageFragment!!.messageListPanel!!.items
    val BaseMessageActivity<*, *>.list: RecyclerView get() = messageFragment!!.messageListPanel!!.messageListView

    /** The row at [position], laid out (and so bound) as on a phone screen. */
    fun RecyclerView.row(position: Int): View = apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        .findViewHolderForAdapterPosition(position)!!.itemView

    /** The entry [name] of the menu a long press on [message]'s row opens. */
    fun BaseMessageActivity<*, *>.menuItem(message: ChatMessage, name: String): View {
        val panel = messageFragment!!.messageListPanel!!
        list.row(shown.indexOfFirst { it.id == message.id }).findViewById<View>(R.id.message_item_content).performLongClick()
        val menu = ImTestSupport.await { panel.popup?.findViewById<RecyclerView>(R.id.mRecyclerView)?.takeIf { it.adapter != null } }
        return menu.row((menu.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as Pair<*, *>).second == name })
    }

    /** The messages of the conversation with [with] that [token]'s user reads from the server. */
    fun serverHistory(with: String, token: String) =
        TestStart.call("msg/syncRecentlyMsg?chatId=$with", null, token)["data"].asJsonArray.map { it.asJsonObject }

    /** [screen] comes back to the front (the one it started has closed). */
    fun back(screen: Activity) {
        screens[screen]!!.pause().resume()
    }
}
