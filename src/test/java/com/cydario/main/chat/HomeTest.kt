package com.cydario.main.chat

import android.net.ConnectivityManager
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.login.LoginTestKit.lastToast
import com.cydario.main.R
import com.cydario.main.chat.ChatKit.app
import com.cydario.main.chat.ChatKit.row
import com.cydario.main.ui.activity.MainActivity
import com.cydario.main.ui.activity.NotWorkActivity
import com.cydario.main.ui.activity.assistant.ManagerRecentListActivity
import com.cydario.main.ui.activity.friend.ForwardActivity
import com.cydario.main.ui.activity.grouping.ChatGroupingActivity
import com.cydario.main.ui.activity.grouping.CreateGroupingActivity
import com.cydario.main.ui.activity.search.ChatRecordActivity
import com.cydario.main.ui.activity.search.GlobalSearchActivity
import com.cydario.main.ui.activity.search.GlobalSearchMoreActivity
import com.cydario.main.databinding.MainActivityManagerRecentListLayoutBindingImpl
import com.cydario.main.ui.fragment.ConversationFragment
import com.cydario.main.ui.fragment.HomeFragment
import com.cydario.main.MainTests
import com.cydario.main.team.TeamTests
import com.cydario.main.ui.view.AitSelfPopup
import com.cydario.main.ui.view.OnlinePopup
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.ImTestSupport
import com.velretia.socket.xmpp.ImTestSupport.await
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.message.applyGroupStyleTo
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

/** The home shell: its tabs, the no-network page, the recent chats with their menu, and the @我 list. */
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

    @Test
    fun aStealthUserSeesStealthInTheHeader() {
        ChatKit.call("PUT", "settings/modifyPrivacySetting?online=1", "{}", TestStart.login("14500000001").second) // 隐身, as 账号管理 sets it
        ChatKit.start("14500000001", connect = false)
        val home = home()
        val header = (home.tab("home") as HomeFragment).mDatabind
        val status = header.tvOnlineStatus
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the header's collectors run after 100 ms
        assertEquals("隐身", status.text.toString())
        // the avatar's popup says so too, over the profile row (the nickname in it) and no update row
        header.leftMenuLayout.performClick()
        val popup = await { MainTests.popup(home) as? OnlinePopup }
        assertEquals("隐身", popup.findViewById<TextView>(R.id.tvOnline).text.toString())
        assertTrue(popup.findViewById<View>(R.id.userInfoLayout).findViewById<TextView>(R.id.tvNickname).text.isNotEmpty())
        assertEquals(View.GONE, popup.findViewById<View>(R.id.updateLayout).visibility)
    }

    private fun MainActivity.chats(): ConversationFragment = (tab("home") as HomeFragment).homeTab.chatFragment

    /** The row of [contactId] in the home's recent chats, once it is listed. */
    private fun MainActivity.recentRow(contactId: String): View {
        val chats = chats()
        val list = chats.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val position = await { chats.adapterChat.data.indexOfFirst { it.contactId == contactId }.takeIf { it >= 0 } }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.content)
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
        val chats = home.chats()
        await { chats.adapterChat.data.firstOrNull { it.contactId == bob.first && it.lastMsg == "hello" && it.unReadCount > 0 } }
        fun row() = home.recentRow(bob.first)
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
        // the server's copy is emptied after the local one
        await { TestStart.call("msg/syncRecentlyMsg?chatId=${bob.first}", null, me.second)["data"].asJsonArray.takeIf { it.isEmpty } }
    }

    /** A friend whose message is in the recent chats, and the home that lists it. */
    private fun homeWithAChat(phone: String, text: String): Triple<Pair<String, String>, Pair<String, String>, MainActivity> {
        val me = ChatKit.start("138$phone")
        val bob = ChatKit.friend("139$phone", me)
        ChatKit.say(bob, me.first, text)
        val home = home()
        await { runBlocking { MsgManager.getInstance().getChatMessageContent(bob.first, text) }.firstOrNull() }
        await { home.chats().adapterChat.data.firstOrNull { it.lastMsg == text } }
        return Triple(me, bob, home)
    }

    @Test
    fun theSearchFindsAChatByAWordOfItsMessagesAndShowsTheRecords() {
        val (_, bob, home) = homeWithAChat("00210004", "明天一起吃饭")
        home.findViewById<View>(R.id.ivSearch).performClick()
        val search = ChatKit.next<GlobalSearchActivity>(home)
        search.findViewById<EditText>(R.id.etSearch).setText("吃饭")
        val found = search.findViewById<RecyclerView>(R.id.mRecyclerViewRe)
        await { found.adapter!!.itemCount.takeIf { it == 1 } }
        found.measure(0, 0)
        found.layout(0, 0, 1080, 1920)
        found.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val records = ChatKit.next<ChatRecordActivity>(search)
        val list = records.findViewById<RecyclerView>(R.id.mRecyclerView)
        await { list.adapter?.itemCount?.takeIf { it == 1 } }
    }

    @Test
    fun aRecordISentShowsMyNameNotTheFriends() {
        val (_, bob, _) = homeWithAChat("00210011", "hi")
        await { runBlocking { UserManager.instance.getByFriendId(bob.first) } } // bob's row, from the home's friend sync
        val chat = ChatKit.openChat(bob.first)
        chat.findViewById<EditText>(R.id.editTextMessage).setText("周末去爬山")
        chat.findViewById<View>(R.id.sendLayout).performClick()
        await { runBlocking { MsgManager.getInstance().getChatMessageContent(bob.first, "爬山") }.firstOrNull() }
        val records: ChatRecordActivity = ChatKit.build(android.content.Intent(app, ChatRecordActivity::class.java).putExtra("id", bob.first).putExtra("word", "爬山"))
        val list = records.findViewById<RecyclerView>(R.id.mRecyclerView)
        await { list.adapter?.itemCount?.takeIf { it == 1 } }
        val name = list.row(0).findViewById<com.cydario.commonlib.widget.user.NameStyleTextView>(R.id.tvName).getTextView()!!
        ImTestSupport.idleFor(500) // the sender's record looked up
        assertEquals(loginUserInfo()!!.nickName, name.text.toString())
    }

    @Test
    fun aProtectedGroupsRecordsOpenedFromMoreHideTheSendersName() {
        ChatKit.start("13800210021", connect = false)
        val group = "g-210021"
        runBlocking {
            GroupManager.getInstance().saveGroupLoc(TeamModel().apply { id = group; name = "测试群"; protect = 1 })
            GroupManager.getInstance().saveBatchMember(mutableListOf(Member().apply { userId = "200099"; showName = "Carl" }), group)
            RecentManager.getInstance().saveRecentContact(RecentContact().apply { contactId = group; sessionType = "group"; time = 1 })
            MsgManager.getInstance().saveMessage(ChatMessage().apply {
                id = "m-210021"; messageType = "group"; chatId = group; contactId = group; userId = "200099"; contentType = 0
                message = "周末聚餐"; extend = """{"fromNickName":"Bob"}"""; createTime = 1
            })
        }
        val more: GlobalSearchMoreActivity = ChatKit.build(android.content.Intent(app, GlobalSearchMoreActivity::class.java).putExtra("type", 2).putExtra("word", "聚餐"))
        val found = more.findViewById<RecyclerView>(R.id.mRecyclerView)
        await { found.adapter!!.itemCount.takeIf { it == 1 } }
        found.row(0).performClick()
        val records = ChatKit.next<ChatRecordActivity>(more)
        val list = records.findViewById<RecyclerView>(R.id.mRecyclerView)
        await { list.adapter?.itemCount?.takeIf { it == 1 } }
        val name = list.row(0).findViewById<com.cydario.commonlib.widget.user.NameStyleTextView>(R.id.tvName).getTextView()!!
        // The stored member record replaces the message's name, and stays masked.
        await { name.text.toString().takeIf { it.startsWith("C") } }
        assertEquals("C***", name.text.toString())
    }

    @Test
    fun aFolderIsMadeOfPickedChatsAndKeptOnTheServer() {
        val (me, bob, home) = homeWithAChat("00210005", "hi")
        home.recentRow(bob.first).performLongClick()
        menuItem(6).performClick() // 聊天分组
        val folders = ChatKit.next<ChatGroupingActivity>(home)
        folders.findViewById<View>(R.id.tvAddGrouping).performClick()
        val create = ChatKit.next<CreateGroupingActivity>(folders)
        create.findViewById<View>(R.id.tvAddChat).performClick()
        val pick = ChatKit.next<ForwardActivity>(create)
        val list = pick.db.recyclerView
        await { pick.adapter.data.takeIf { it.any { r -> r.contactId == bob.first } } }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // under the header
        pick.db.sendButton.performClick()
        assertTrue(pick.isFinishing)

        ChatKit.back(create)
        create.findViewById<EditText>(R.id.etName).setText("同事")
        create.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick()
        await { create.takeIf { it.isFinishing } }
        val saved = TestStart.call("grouping/getGrouping?category=2", null, me.second)["data"].asJsonArray
        assertEquals(1, saved.size())
        assertEquals("同事", saved[0].asJsonObject["groupingName"].asString)
        assertEquals(bob.first, saved[0].asJsonObject["grouping"].asJsonArray[0].asJsonObject["memberId"].asString)
    }

    @Test
    fun deletingTheLastFolderTakesAwayTheEditActionAndOffersAddAgain() {
        val me = ChatKit.start("13800210013", connect = false)
        ChatKit.call("POST", "grouping/newChatGrouping", """{"groupingName":"同事"}""", me.second)
        val folders: ChatGroupingActivity = ChatKit.build(android.content.Intent(app, ChatGroupingActivity::class.java))
        val edit = folders.findViewById<TextView>(com.cydario.commonlib.R.id.tvRight)
        await { edit.text.takeIf { it == "编辑" } }
        edit.performClick()
        val list = folders.findViewById<RecyclerView>(R.id.mRecyclerView)
        list.row(0).findViewById<View>(R.id.ivDelete).performClick()
        folders.window.decorView.findViewById<View>(com.cydario.commonlib.R.id.tvOk).performClick()
        await { list.adapter!!.itemCount.takeIf { it == 0 } }
        assertEquals("", edit.text.toString()) // no folder to edit
        assertTrue(folders.findViewById<View>(R.id.tvAddGrouping).isShown)
    }

    @Test
    fun theAssistantMutesThePickedFriendsChats() {
        val (me, bob, home) = homeWithAChat("00210006", "hi")
        home.recentRow(bob.first).performLongClick()
        menuItem(5).performClick() // 消息管理
        val manage = ChatKit.next<ManagerRecentListActivity>(home)
        val binding = manage.db as MainActivityManagerRecentListLayoutBindingImpl
        binding.tabLayout.getTabAt(2)!!.select() // 好友
        val list = binding.recyclerView
        await { list.adapter!!.itemCount.takeIf { it == 1 } }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.content).performClick()
        binding.actionTextView.performClick() // 免打扰
        manage.window.decorView.findViewById<View>(com.cydario.commonlib.R.id.tvOk).performClick()
        await { TestStart.call("friends/getChatSet?targetId=${bob.first}", null, me.second)["data"].asJsonObject["chatDisturb"].asInt.takeIf { it == 1 } }
        // The answer handled on the phone (the chats' store written, then its toast): left on its way, it came in the
        // next test's start, before that test had an application to show the toast in (NullPointerException in
        // ShadowToast.show, withoutANetworkTheHeaderSaysSoAndOpensTheNoNetworkPage).
        await { lastToast().takeIf { it == "设置成功" } }
    }

    @Test
    fun theAssistantDeletesThePickedFriendsFromItsList() {
        val me = ChatKit.start("15000260004")
        val friends = listOf("15000260014", "15000260024").map { ChatKit.friend(it, me).also { f -> ChatKit.say(f, me.first, "hi") } }
        friends.forEach { f -> await<Any> { runBlocking { RecentManager.getInstance().getRecentContact(f.first) } } }
        val manage: ManagerRecentListActivity = ChatKit.build(android.content.Intent(app, ManagerRecentListActivity::class.java))
        val binding = manage.db as MainActivityManagerRecentListLayoutBindingImpl
        binding.tabLayout.getTabAt(2)!!.select() // 好友
        await { binding.recyclerView.adapter!!.itemCount.takeIf { it == 2 } }
        binding.selectTextView.performClick() // 全选
        binding.fourthTextView.performClick() // 删除好友
        manage.window.decorView.findViewById<View>(com.cydario.commonlib.R.id.tvOk).performClick()
        await { lastToast().takeIf { it == "删除成功" } }
        await { manage.mViewModel.tabsRecent[2].second.takeIf { it.isEmpty() } }
    }

    @Test
    fun theAssistantMutesOnlyThePickedFriendsChatNotOneWhoseIdIsPartOfIt() {
        val me = ChatKit.start("15000260005")
        val bob = ChatKit.friend("15000260015", me).also { ChatKit.say(it, me.first, "hi") }
        await<Any> { runBlocking { RecentManager.getInstance().getRecentContact(bob.first) } }
        val other = bob.first.dropLast(1)
        runBlocking { RecentManager.getInstance().saveRecentContact(RecentContact().apply { contactId = other; time = 1 }) }
        val manage: ManagerRecentListActivity = ChatKit.build(android.content.Intent(app, ManagerRecentListActivity::class.java))
        val binding = manage.db as MainActivityManagerRecentListLayoutBindingImpl
        binding.tabLayout.getTabAt(2)!!.select() // 好友
        val rows = manage.mViewModel.tabsRecent[2].second
        await { binding.recyclerView.adapter!!.itemCount.takeIf { it == 2 } }
        binding.recyclerView.measure(0, 0)
        binding.recyclerView.layout(0, 0, 1080, 1920)
        binding.recyclerView.findViewHolderForAdapterPosition(rows.indexOfFirst { it.contactId == bob.first })!!.itemView.findViewById<View>(R.id.content).performClick()
        binding.actionTextView.performClick() // 免打扰
        manage.window.decorView.findViewById<View>(com.cydario.commonlib.R.id.tvOk).performClick()
        await { lastToast().takeIf { it == "设置成功" } }
        await { rows.first { it.contactId == bob.first }.chatDisturb.takeIf { it == 1 } }
        assertEquals(0, rows.first { it.contactId == other }.chatDisturb)
    }

    @Test
    fun afterATabSwitchSelectAllSelectsAllAgain() {
        val me = ChatKit.start("15000260006")
        val bob = ChatKit.friend("15000260016", me).also { ChatKit.say(it, me.first, "hi") }
        await<Any> { runBlocking { RecentManager.getInstance().getRecentContact(bob.first) } }
        val manage: ManagerRecentListActivity = ChatKit.build(android.content.Intent(app, ManagerRecentListActivity::class.java))
        val binding = manage.db as MainActivityManagerRecentListLayoutBindingImpl
        binding.tabLayout.getTabAt(2)!!.select() // 好友
        await { binding.recyclerView.adapter!!.itemCount.takeIf { it == 1 } }
        binding.selectTextView.performClick() // 全选
        binding.tabLayout.getTabAt(0)!!.select()
        binding.tabLayout.getTabAt(2)!!.select()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)) // a second tap, not a double one
        binding.selectTextView.performClick() // 全选 again
        assertTrue(manage.mViewModel.tabsRecent[2].second.all { it.isSelect })
        assertEquals("取消全选", manage.mViewModel.selectText.value)
    }

    @Test
    fun mentionsOfMeInAGroupMarkItsRowAndAreListedUnderAtMe() {
        val me = ChatKit.start("17100000003", connect = false)
        val (_, bob) = TestStart.login("17100000004")
        val group = TeamTests.group(bob, me.first)
        val say = { text: String, at: String ->
            val sent = TestStart.call("msg/sendMsg", """[{"messageType":"group","chatId":"$group","contentType":0,"message":"$text","extend":"{\"atUserIds\":[$at]}"}]""", bob)
            // the next in a later millisecond: the pull takes the newest of the group's messages for its row
            while (System.currentTimeMillis() <= sent["data"].asJsonArray[0].asJsonObject["createTime"].asLong) Thread.sleep(1)
        }
        val mention = { text: String -> say(text, "\\\"${me.first}\\\"") }
        mention("@我 离线时") // pulled once the IM connects, with a later message of the group
        say("大家好", "")
        EMConnectionManager.getInstance().reConnect(true)
        await { ConfigOptions.isImConnected.takeIf { it } }
        val home = home()
        await { home.recentRow(group).findViewById<TextView>(R.id.tv_message).text.toString().takeIf { it.startsWith("[有人@你]") && it.endsWith("大家好") } }
        mention("@我 在线时")
        home.findViewById<View>(R.id.tvAit).performClick()
        val popup = await { MainTests.popup(home) as? AitSelfPopup }
        await { popup.adapter.data.map { it.message }.toSet().takeIf { it == setOf("@我 离线时", "@我 在线时") } }
    }

    @Test
    fun aGroupsNewNicknameEmojiReachesItsRow() {
        val row = RecentContact().apply { contactId = "g-1"; nicknameEmoji = "[昵称表情1]" }
        val group = TeamModel().apply { id = "g-1"; nicknameEmoji = "[昵称表情2]" }
        assertTrue(group.applyGroupStyleTo(row))
        assertEquals("[昵称表情2]", row.nicknameEmoji)
    }
}
