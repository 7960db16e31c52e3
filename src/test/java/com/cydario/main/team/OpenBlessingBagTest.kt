package com.cydario.main.team

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.DateUtils
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.ui.activity.blessing.BelBagAnimDialog
import com.cydario.main.ui.activity.blessing.BlessingBagDetailActivity
import com.cydario.main.ui.activity.blessing.BlessingRecordActivity
import com.cydario.main.ui.activity.chat.ChatActivity
import com.cydario.main.ui.view.give.GiveBlessingBagPop
import com.google.gson.JsonPrimitive
import com.lxj.xpopup.XPopup
import com.velretia.socket.uikit.attachment.BlessingBagAttachment
import com.velretia.socket.xmpp.db.model.ChatMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Open a blessing bag: a member opens the owner's bag in the group chat, gets its value and sees it on the bag's details; the last of a bag's receivers gets what is left, in cents; a bag of 会员券 gives its cards, not experience; a bag for VIPs stays shut to others. */
@RunWith(RobolectricTestRunner::class)
class OpenBlessingBagTest {
    /** The owner's bag of [bagNum] worth [value] ([more] its terms) sent to a new group of the user's (phones ending [n]), all but one opened by others, shown in the chat as its row shows it: the chat and the user's token. */
    private fun bagShown(n: String, more: String = "", bagNum: Int = 1, value: String = "5", anim: Boolean = false): Pair<ChatActivity, String> {
        val (me, token) = TeamTests.start("13800$n")
        val (owner, ownerToken) = MainTests.user("13900$n")
        val group = TeamTests.group(ownerToken, me)
        TeamTests.stored(group)
        val bag = """{"blessingBagId":"bag-$n","bagNum":$bagNum,"faceValue":"$value","mark":"恭喜发财"$more}"""
        TestStart.call("msg/sendMsg", """[{"id":"m-$n","messageType":"group","chatId":"$group","contentType":34,"message":${JsonPrimitive(bag)}}]""", ownerToken)
        for (i in 2..bagNum) TeamTests.call("blessing/open?id=bag-$n", "{}", MainTests.user("1370$i$n").second, "PUT")
        val sentAt = System.currentTimeMillis()
        MainTests.await { System.currentTimeMillis() / 1000 > sentAt / 1000 } // opened in a later second than sent
        val msg = ChatMessage().apply { id = "m-$n"; messageType = "group"; chatId = group; userId = owner; contentType = 34; message = bag; createTime = System.currentTimeMillis() }

        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent()
            .putExtra("chatId", group).putExtra("chatName", "测试群").putExtra("sessionType", SessionTypeEnum.Team.value)).setup().get()
        XPopup.Builder(chat).asCustom(if (anim) BelBagAnimDialog(chat, msg, false) // a bag of type 1, as its chat row opens it
            else GiveBlessingBagPop(chat, msg, false, object : BaseCallBack { override fun callBack(a: Any) {} })).show()
        TeamTests.tap(chat, R.id.ivOpen)
        return chat to token
    }

    private fun received(token: String) = TestStart.call("blessing/record?type=0", null, token)["data"].asJsonObject

    /** The bag's details, the page that [chat] opened once the bag was opened. */
    private fun detail(chat: ChatActivity): BlessingBagDetailActivity {
        var detail: Intent? = null
        assertTrue(MainTests.await { detail = detail ?: shadowOf(chat).nextStartedActivity; detail != null })
        assertEquals(BlessingBagDetailActivity::class.java.name, detail!!.component!!.className)
        return Robolectric.buildActivity(BlessingBagDetailActivity::class.java, detail).setup().get()
    }

    @Test
    fun aMemberOpensTheOwnersBag() {
        val (chat, token) = bagShown("200251")
        val page = detail(chat)
        assertEquals(5.0, received(token)["totalNum"].asDouble, 0.001)
        assertEquals("5", page.findViewById<TextView>(R.id.tvValue).text.toString())
        assertTrue(MainTests.await { page.findViewById<TextView>(R.id.tvGiveType).text.toString() == "已领1/1" })
        assertEquals("恭喜发财", page.findViewById<TextView>(R.id.tvContent).text.toString())
        assertTrue(MainTests.await { page.adapter.itemCount == 1 }) // its receivers, loaded as it opens
        val sent = DateUtils.dateString(TestStart.call("blessing/info?id=bag-200251", null, token)["data"].asJsonObject["blessingBag"].asJsonObject["createTime"].asLong)
        val opened = TeamTests.row(page.findViewById(R.id.mRecyclerView), 0).findViewById<TextView>(R.id.tvTime).text.toString()
        assertTrue("$opened after $sent", opened > sent) // the receiver's row shows when the bag was opened
    }

    @Test
    fun aBagWithTheDropAnimationOpens() {
        val (_, token) = bagShown("200255", ""","bagType":1""", anim = true)
        assertTrue(MainTests.await { received(token)["blessingBagNum"].asInt == 1 })
    }

    @Test
    fun aBagOpenedBeforeShowsAsReceivedWhenTappedAgain() {
        val (chat, token) = bagShown("200257", ""","bagType":1""", anim = true)
        assertTrue(MainTests.await { received(token)["blessingBagNum"].asInt == 1 })
        val decor = chat.window.decorView as ViewGroup
        val first = (0 until decor.childCount).map { decor.getChildAt(it) }.first { it is BelBagAnimDialog } as BelBagAnimDialog
        first.dismiss()
        assertTrue(MainTests.await { first.parent == null })
        XPopup.Builder(chat).asCustom(BelBagAnimDialog(chat, first.message, false)).show().findViewById<View>(R.id.ivOpen).performClick() // the bag's row tapped again
        assertTrue(MainTests.await { (first.message.attachment as BlessingBagAttachment).giveState == 4 }) // 已领取
    }

    @Test
    fun theLastShareIsWhatIsLeft() {
        val (chat, _) = bagShown("200253", bagNum = 3, value = "0.03") // the two before take 0.01 each, the least a share is
        assertEquals("0.01", detail(chat).findViewById<TextView>(R.id.tvValue).text.toString())
    }

    @Test
    fun aBagOfVipCouponsGivesItsCards() {
        val owner = MainTests.user("13900200254").first
        val cards = List(2) { TestStart.server.adminGift(owner, CouponType.VIP.type, 30.0, "会员月卡", 0) }
        val (chat, token) = bagShown("200254", ""","sendType":1,"cardIds":["${cards[0]}","${cards[1]}"]""", bagNum = 2, value = "2")
        val page = detail(chat)
        assertTrue(MainTests.await { page.adapter.itemCount == 2 })
        for (i in 0..1) assertEquals("VIP券x1", TeamTests.row(page.findViewById(R.id.mRecyclerView), i).findViewById<TextView>(R.id.tvValue).text.toString())
        assertEquals("""[{"cardType":5,"quantity":1}]""", TestStart.call("shopping/card/quantity", token = token)["data"].toString()) // one unused 会员券
        assertEquals(0.0, TestStart.call("experience", token = token)["data"].asJsonObject["exp"].asDouble, 0.0) // none from the bag
        val records = TeamTests.open(BlessingRecordActivity::class.java) // the bags received: one 会员券, no experience
        val totals = { TeamTests.laidOut(records).let { records.supportFragmentManager.findFragmentByTag("f0")?.view } }
        assertTrue(MainTests.await { totals()?.findViewById<TextView>(R.id.tvValueVip)?.text?.toString() == "1" })
        assertEquals("0", totals()!!.findViewById<TextView>(R.id.tvValueExp).text.toString())
    }

    @Test
    fun aWrongCodeLeavesTheBagToTryAgain() {
        val (chat, _) = bagShown("200256", ""","bagType":2,"receiveCode":"123456"""")
        assertTrue(MainTests.await { chat.window.decorView.findViewById<EditText>(R.id.etMaxText) != null })
        chat.window.decorView.findViewById<EditText>(R.id.etMaxText).setText("654321")
        TeamTests.tap(chat, R.id.tvOk)
        assertTrue(MainTests.await { TeamTests.toast() == "口令错误" })
        assertTrue(chat.window.decorView.findViewById<View>(R.id.ivOpen).isShown) // not marked snatched out
    }

    @Test
    fun aBagForVipsIsRefusedToAPlainMember() {
        val (_, token) = bagShown("200252", ""","claimLimit":1""")
        assertTrue(MainTests.await { TeamTests.toast() == "该福袋需开通VIP可领取" })
        assertEquals(0, received(token)["blessingBagNum"].asInt)
    }
}
