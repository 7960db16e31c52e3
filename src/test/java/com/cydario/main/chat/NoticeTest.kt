package com.cydario.main.chat

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.cydario.main.R
import com.cydario.main.ui.activity.MainActivity
import com.cydario.main.ui.activity.notice.AnnouncementActivity
import com.cydario.main.ui.activity.notice.AnnouncementDetailActivity
import com.cydario.main.ui.activity.notice.GiveCouponActivity
import com.cydario.main.ui.activity.notice.NewGuideActivity
import com.cydario.main.ui.activity.notice.SystemNoticeActivity
import com.cydario.main.ui.fragment.HomeFragment
import com.velretia.socket.xmpp.ImTestSupport
import com.velretia.socket.xmpp.ImTestSupport.await
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.service.EMConnectionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Notices from the system (101) and announcements (100) accounts: their lists, the new-user guide, a gifted coupon. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class NoticeTest {
    @After
    fun stop() = EMConnectionManager.getInstance().release()

    /** The back office sends [me] a notice (a system one unless from = 100); gives it once the app has stored it. */
    private fun notice(me: String, body: String) = ChatKit.call("POST", "admin/notice", """{"userId":"$me",$body}""", "")
        .let { sent -> await { runBlocking { MsgManager.getInstance().getChatMessage(sent["id"].asString) } } }

    private fun RecyclerView.row(position: Int) = apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        .findViewHolderForAdapterPosition(position)!!.itemView

    /** Taps the highlighted link at the end of a notice's text. */
    private fun TextView.tapLink() = (text as Spanned).getSpans(0, text.length, ClickableSpan::class.java).last().onClick(this)

    @Test
    fun systemNoticesAndAnnouncementsOpenFromTheirRecentChats() {
        val me = ChatKit.start("13800220001")
        notice(me.first, """"title":"账号安全","content":"请勿向他人透露验证码","msgType":0""")
        notice(me.first, """"from":"100","title":"新版本上线","subtitle":"更快更稳"""")
        val home: MainActivity = ChatKit.open("/main/Home")
        val chats = (home.supportFragmentManager.findFragmentByTag("home") as HomeFragment).homeTab.chatFragment
        val list = chats.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun open(account: String): android.app.Activity {
            await { chats.adapterChat.data.indexOfFirst { it.contactId == account }.takeIf { it >= 0 } }
                .let { list.row(it).findViewById<android.view.View>(R.id.content).performClick() }
            return ChatKit.next(home)
        }

        val system = open("101") as SystemNoticeActivity
        await { system.adapter.data.takeIf { it.size == 1 } }
        assertEquals("账号安全", system.recyclerView.row(0).findViewById<TextView>(R.id.tvTitle).text.toString())

        ImTestSupport.idleFor(700) // a second tap on the list counts after 600 ms
        val announcements = open("100") as AnnouncementActivity
        await { announcements.adapter.data.takeIf { it.size == 1 } }
        announcements.recyclerView.row(0).performClick()
        val detail = ChatKit.next<android.app.Activity>(announcements)
        assertEquals(AnnouncementDetailActivity::class.java, detail.javaClass)
    }

    @Test
    fun aNoticeSentBeforeLoginIsInTheRecentChatsAfterIt() {
        val id = TestStart.login("15000260002").first // the account, not yet logged in on the phone
        ChatKit.call("POST", "admin/notice", """{"userId":"$id","title":"好礼","content":"送你一张体验券#体验券1张","msgType":6,"cardType":1,"parValue":"1","mark":"后台赠送"}""", "")
        ChatKit.start("15000260002")
        val home: MainActivity = ChatKit.open("/main/Home")
        val chats = (home.supportFragmentManager.findFragmentByTag("home") as HomeFragment).homeTab.chatFragment
        await { chats.adapterChat.data.firstOrNull { it.contactId == "101" } }
        await { runBlocking { MsgManager.getInstance().getLastChatMessage("101") } } // stored, as it is by the time one taps
        systemNotices()
    }

    private fun systemNotices(): SystemNoticeActivity {
        val screen = Robolectric.buildActivity(SystemNoticeActivity::class.java).setup().get()
        await { screen.adapter.data.takeIf { it.isNotEmpty() } }
        return screen
    }

    @Test
    fun theNewUserGuideNoticeOpensTheGuideWithItsPictures() {
        val me = ChatKit.start("13800220002")
        notice(me.first, """"title":"新人指导","content":"欢迎来到这里","msgType":7,"imgList":["http://127.0.0.1/1.png","http://127.0.0.1/2.png","http://127.0.0.1/3.png"]""")
        val notices = systemNotices()
        notices.recyclerView.row(0).findViewById<TextView>(R.id.tvContent).tapLink()
        val guide = ChatKit.next<NewGuideActivity>(notices)
        assertEquals(2, guide.findViewById<RecyclerView>(R.id.guideRecyclerView).adapter!!.itemCount) // the first picture heads the notice
    }

    @Test
    fun aGuideNoticeWithoutPicturesOpensTheGuide() {
        val me = ChatKit.start("13800220004")
        notice(me.first, """"title":"新人指导","content":"欢迎来到这里","msgType":7,"imgList":[]""")
        val notices = systemNotices()
        notices.recyclerView.row(0).findViewById<TextView>(R.id.tvContent).tapLink()
        val guide = ChatKit.next<NewGuideActivity>(notices)
        assertEquals(0, guide.findViewById<RecyclerView>(R.id.guideRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun aGiftedCouponIsClaimedOnceFromItsNotice() {
        val me = ChatKit.start("13800220003")
        notice(me.first, """"title":"好礼","content":"送你一张体验券#体验券1张","msgType":6,"cardType":1,"parValue":"1","mark":"后台赠送"""")
        val notices = systemNotices()
        notices.recyclerView.row(0).findViewById<TextView>(R.id.tvContent).tapLink()
        val claim = ChatKit.next<GiveCouponActivity>(notices)
        val give = claim.findViewById<TextView>(R.id.tvGive)
        await { claim.findViewById<TextView>(R.id.tvContent).text.takeIf { it.endsWith("体验券1张") } }
        give.performClick()
        await { give.takeIf { !it.isEnabled } }
        assertEquals("已领取", give.text.toString())
        assertEquals(1, TestStart.call("shopping/voucher", null, me.second)["data"].asJsonArray.size())
    }
}
