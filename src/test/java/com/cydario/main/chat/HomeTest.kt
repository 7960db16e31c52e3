package com.cydario.main.chat

import android.net.ConnectivityManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.cydario.main.R
import com.cydario.main.chat.ChatKit.app
import com.cydario.main.ui.activity.MainActivity
import com.cydario.main.ui.activity.NotWorkActivity
import com.cydario.main.ui.fragment.ConversationFragment
import com.cydario.main.ui.fragment.HomeFragment
import com.velretia.socket.xmpp.ImTestSupport.await
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.service.EMConnectionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home shell: its tabs, the no-network page, and the recent chats with their menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class HomeTest {
    @After
    fun stop() = EMConnectionManager.getInstance().release()

    private fun home(): MainActivity = ChatKit.open("/main/Home")

    private fun MainActivity.tab(tag: String) = supportFragmentManager.findFragmentByTag(tag)!!

    @Test
    fun theHomeOpensOnTheChatsAndItsTabsSwitch() {
        ChatKit.start("13800210001", connect = false)
        val home = home()
        assertTrue(home.tab("home").isVisible)
        home.findViewById<View>(R.id.rb_tab_2).performClick()
        assertTrue(home.tab("friends").isVisible)
        assertFalse(home.tab("home").isVisible)
        assertTrue(home.findViewById<CheckBox>(R.id.rb_tab_2).isChecked)
        assertFalse(home.findViewById<CheckBox>(R.id.rb_tab_1).isChecked)
    }

    @Test
    fun withoutANetworkTheHeaderSaysSoAndOpensTheNoNetworkPage() {
        ChatKit.start("13800210002", connect = false)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val home = home()
        val status = home.findViewById<TextView>(R.id.tvStatus)
        assertTrue(status.isShown)
        status.performClick()
        assertTrue(ChatKit.next<android.app.Activity>(home) is NotWorkActivity)
    }

    /** The rows of the long-press menu (a popup over the list). */
    private fun menuItem(index: Int): View =
        (shadowOf(app).latestPopupWindow.contentView as android.view.ViewGroup).getChildAt(index)

    @Test
    fun aMessageShowsInTheRecentChatsUnreadAndItsMenuPinsAndDeletesTheChat() {
        val me = ChatKit.start("13800210003")
        val bob = ChatKit.friend("13900210003", me)
        val home = home()
        ChatKit.say(bob, me.first, "hello")
        val chats: ConversationFragment = (home.tab("home") as HomeFragment).homeTab.chatFragment
        await { chats.adapterChat.data.firstOrNull { it.contactId == bob.first && it.lastMsg == "hello" && it.unReadCount > 0 } }
        val list = chats.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun row(): View {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.content)
        }
        assertEquals("hello", row().findViewById<TextView>(R.id.tv_message).text.toString())

        row().performLongClick()
        menuItem(0).performClick() // 置顶聊天
        await { TestStart.call("friends/getChatSet?targetId=${bob.first}", null, me.second)["data"].asJsonObject["topChat"].asInt.takeIf { it == 1 } }
        await { chats.adapterChat.data.firstOrNull { it.top } }

        row().performLongClick()
        menuItem(2).performClick() // 删除此聊天, then confirmed
        home.window.decorView.findViewById<View>(com.cydario.commonlib.R.id.tvOk).performClick()
        await { chats.adapterChat.data.takeIf { it.isEmpty() } }
        assertEquals(null, runBlocking { RecentManager.getInstance().getRecentContact(bob.first) })
        assertEquals(0, TestStart.call("msg/syncRecentlyMsg?chatId=${bob.first}", null, me.second)["data"].asJsonArray.size())
    }
}
