package com.cydario.main

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cydario.baselib.BaseApp
import com.cydario.main.chat.ChatKit
import com.cydario.main.ui.activity.MainActivity
import com.cydario.main.ui.activity.friend.NewFriendActivity
import com.cydario.main.ui.activity.search.GlobalSearchActivity
import com.cydario.main.ui.fragment.FriendsFragment
import com.cydario.commonlib.widget.user.NameStyleTextView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.commonlib.TestStart
import com.cydario.login.LoginTestKit
import com.velretia.socket.xmpp.service.EMConnectionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The contacts tab: a friend made on the server is listed there, under a letter header; a request
 * received is offered on the tab and agreed to, and a friendship made while the home is open joins
 * the list and the search at once; the tab follows the only-name setting switched in its add menu.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsTest {
    @After
    fun stop() = EMConnectionManager.getInstance().release()

    @Test
    fun aFriendIsListedOnTheContactsTab() {
        val me = MainTests.start("13800138011")
        val other = MainTests.user("13900000011")
        MainTests.befriend(me, other)

        val home = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("pageIndex", 1)).setup().get()
        val tab = home.supportFragmentManager.findFragmentByTag("friends") as FriendsFragment
        val name = TestStart.call("user/getUser?id=${other.first}", token = me.second).getAsJsonObject("data")["nickName"].asString
        assertTrue(MainTests.await { tab.mAdapter.itemCount == 2 }) // a letter header, then the friend
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(name, MainTests.row(list, 1).findViewById<NameStyleTextView>(R.id.tv_name).getTextView()!!.text.toString())
    }

    /** The home open on the contacts tab, the app's user logged in with the IM up. */
    private fun contacts(): FriendsFragment {
        val home: MainActivity = ChatKit.open("/main/Home") { it.withInt("pageIndex", 1) }
        return home.supportFragmentManager.findFragmentByTag("friends") as FriendsFragment
    }

    @Test
    @Config(application = BaseApp::class)
    fun aRequestIsOfferedOnTheTabAndAgreedTo() {
        val me = ChatKit.start("15300028001")
        val other = MainTests.user("15300028002")
        val tab = contacts()
        TestStart.call("friends/applyFriends", """{"targetId":"${me.first}","mark":"请加我"}""", other.second)
        val count = tab.requireView().findViewById<TextView>(R.id.tvUnReadCount)
        assertTrue(MainTests.await { count.visibility == View.VISIBLE && count.text.toString() == "1" })

        tab.requireView().findViewById<View>(R.id.applyLayout).performClick()
        val requests = MainTests.next<NewFriendActivity>(tab.requireActivity())
        assertTrue(MainTests.await { requests.adapter.data.firstOrNull()?.mark == "请加我" })
        MainTests.row(requests.findViewById(R.id.mRecyclerView), 0).findViewById<View>(R.id.tvAgree).performClick()
        assertTrue(MainTests.await { tab.mAdapter.itemCount == 2 }) // the new friend, under its letter
    }

    @Test
    @Config(application = BaseApp::class)
    fun aFriendMadeWhileTheHomeIsOpenIsListedAndFound() {
        val me = ChatKit.start("15300028003")
        val other = MainTests.user("15300028004")
        val tab = contacts()
        MainTests.befriend(me, other) // agreed to on the server, as from another device
        assertTrue(MainTests.await { tab.mAdapter.itemCount == 2 })

        val name = TestStart.call("user/getUser?id=${other.first}", token = me.second).getAsJsonObject("data")["nickName"].asString
        tab.requireView().findViewById<View>(R.id.searchLayout).performClick()
        val search = MainTests.next<GlobalSearchActivity>(tab.requireActivity())
        search.findViewById<EditText>(R.id.etSearch).setText(name)
        assertTrue(MainTests.await {
            search.vb.mNestedScrollView.visibility == View.VISIBLE && search.vb.mRecyclerViewUser.adapter!!.itemCount == 1
        })
    }

    @Test
    @Config(application = BaseApp::class)
    fun theTabFollowsTheOnlyNameSettingOfItsMenu() {
        val phone = "15900810011"
        LoginTestKit.call(TestStart.server, "PUT", "settings/modifyPrivacySetting?onlyNameTopShow=0", token = TestStart.login(phone).second)
        ChatKit.start(phone)
        val tab = contacts()
        assertFalse(tab.mViewModel.isOnlyTop.value)

        tab.requireView().findViewById<View>(R.id.ivAddFriend).performClick()
        var row: TextView? = null
        assertTrue(MainTests.await { row = MainTests.popup(tab.requireActivity())?.findViewById(R.id.tvCloseOnly); row != null })
        assertEquals("打开唯名", row!!.text.toString())
        row!!.performClick()
        var ok: View? = null
        assertTrue(MainTests.await { ok = MainTests.popup(tab.requireActivity())?.findViewById(com.cydario.commonlib.R.id.tvOk); ok != null })
        ok!!.performClick()
        assertTrue(MainTests.await { tab.mViewModel.isOnlyTop.value }) // the list is built only-name friends first
    }
}
