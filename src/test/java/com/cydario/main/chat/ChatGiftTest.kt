package com.cydario.main.chat

import android.view.View
import android.widget.CheckBox
import android.widget.GridView
import android.widget.TextView
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.config.router.startChat
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.action.CoinAction
import com.cydario.main.action.CouponAction
import com.cydario.main.chat.ChatKit.app
import com.cydario.main.team.TeamTests
import com.cydario.me.ShopTests
import com.cydario.me.ui.activity.coupon.SelectCouponActivity
import com.cydario.me.ui.activity.coupon.fragment.SelectCouponFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import com.cydario.main.ui.activity.chat.ChatActivity
import com.cydario.main.ui.view.give.GiveCoinDialog
import com.cydario.main.ui.view.give.GiveCouponPop
import com.cydario.me.MeKit
import com.velretia.socket.xmpp.ImTestSupport.await
import com.velretia.socket.xmpp.service.EMConnectionManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Gifts in a one-to-one chat: coins (sent from the chat's actions, claimable, claimed from the message) and coupons; the coupon picker of a group chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ChatGiftTest {
    @After
    fun stop() = EMConnectionManager.getInstance().release()

    private lateinit var me: Pair<String, String>
    private lateinit var bob: Pair<String, String>

    /** [me] (holding [coins]) in the chat with its friend bob. */
    private fun chatWithBob(phone: String, coins: Long = 0): ChatActivity {
        if (coins > 0) TestStart.server.adminCoins(TestStart.login("138$phone").first, coins)
        me = ChatKit.start("138$phone")
        bob = ChatKit.friend("139$phone", me)
        return ChatKit.chatWith(me, bob)
    }

    private val ChatActivity.shown get() = messageFragment!!.messageListPanel!!.items

    /** Taps the chat's action of [cls] in the panel the "+" button opens. */
    private fun ChatActivity.action(cls: Class<*>) {
        findViewById<View>(R.id.iv_add).performClick()
        val grid = findViewById<GridView>(R.id.actionsGridView)
        val at = await { (0 until (grid.adapter?.count ?: 0)).firstOrNull { cls.isInstance(grid.adapter.getItem(it)) } }
        grid.performItemClick(null, at, 0L)
    }

    private fun coins(token: String) = TestStart.call("user/getUser", token = token)["data"].asJsonObject["coinNum"].asLong

    @Test
    fun coinsGivenInChatLeaveTheWalletAndACoinGiftIsClaimed() {
        val chat = chatWithBob("00510003", coins = 1000)
        chat.action(CoinAction::class.java)
        val give = await { MainTests.popup(chat) as? GiveCoinDialog }
        give.findViewById<View>(R.id.tvOK).performClick() // the first amount, 200
        MeKit.confirm(chat)
        await { coins(me.second).takeIf { it == 800L } }
        val given = await { chat.shown.indexOfFirst { it.msgType == MsgTypeEnum.cionRedPacket && it.fromAccount == me.first }.takeIf { it >= 0 } }
        assertEquals("待领取", MainTests.row(chat.messageFragment!!.messageListPanel!!.messageListView, given).findViewById<TextView>(R.id.tvStatus).text.toString())
        await { TestStart.call("msg/syncRecentlyMsg?chatId=${me.first}", null, bob.second)["data"].asJsonArray
            .firstOrNull { it.asJsonObject["contentType"].asInt == MsgTypeEnum.cionRedPacket.type } }

        TestStart.server.adminCoins(bob.first, 100)
        ChatKit.say(bob, me.first, """{"coinNum":50.0,"giveState":1,"expiresTime":${System.currentTimeMillis() + 3_600_000}}""", MsgTypeEnum.cionRedPacket.type)
        val list = chat.messageFragment!!.messageListPanel!!.messageListView
        val at = await { chat.shown.indexOfFirst { it.msgType == MsgTypeEnum.cionRedPacket && it.fromAccount == bob.first }.takeIf { it >= 0 } }
        MainTests.row(list, at).findViewById<View>(R.id.message_item_content).performClick()
        val pop = await { MainTests.popup(chat) as? GiveCouponPop }
        pop.findViewById<View>(R.id.tvGive).performClick()
        await { coins(me.second).takeIf { it == 850L } }
    }

    @Test
    fun aCouponPickedInTheChatGoesToTheFriend() {
        val chat = chatWithBob("00510007")
        val coupon = ShopTests.gift(me.first, 1, 100.0, "经验券100")
        Class.forName("com.cydario.haiou.App") // loading the app's class registers the lists' pull-to-refresh (their first load)
        chat.action(CouponAction::class.java)
        val select: SelectCouponActivity = ChatKit.build(await { shadowOf(app).nextStartedActivity })
        val rows = await { (select.supportFragmentManager.findFragmentByTag("f0") as SelectCouponFragment?)?.view?.findViewById<RecyclerView>(R.id.mRecyclerView) }
        assertEquals("已选择0张", select.findViewById<TextView>(R.id.tvSelectCount).text.toString())
        ShopTests.tapRow(rows, 0)
        select.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick() // 确定
        val sent = await { TestStart.call("msg/syncRecentlyMsg?chatId=${me.first}", null, bob.second)["data"].asJsonArray
            .firstOrNull { it.asJsonObject["contentType"].asInt == MsgTypeEnum.couponCard.type }?.asJsonObject }
        assertEquals(coupon, JsonParser.parseString(sent["message"].asString).asJsonObject["id"].asString)
        assertTrue(ShopTests.coupons(me.second, 1, 0).none { it["id"].asString == coupon }) // no longer mine to use
    }

    @Test
    fun aCouponTickedInAGroupsPickerIsNoLongerTickedAfterAnotherTab() {
        me = ChatKit.start("13800512030")
        val group = TeamTests.group(MainTests.user("13900512030").second, me.first)
        TeamTests.stored(group)
        ShopTests.gift(me.first, 1, 100.0, "经验券100")
        Class.forName("com.cydario.haiou.App") // loading the app's class registers the lists' pull-to-refresh (their first load)
        startChat(isTeam = true, contactId = group, name = "测试群")
        ChatKit.build<ChatActivity>(shadowOf(app).nextStartedActivity).action(CouponAction::class.java)
        val select: SelectCouponActivity = ChatKit.build(await { shadowOf(app).nextStartedActivity })
        val rows = await { (select.supportFragmentManager.findFragmentByTag("f0") as SelectCouponFragment?)?.view?.findViewById<RecyclerView>(R.id.mRecyclerView) }
        ShopTests.tapRow(rows, 0)
        select.vt.tabLayout.getTabAt(1)!!.select() // leaving the tab clears its choice
        select.vt.tabLayout.getTabAt(0)!!.select()
        ShopTests.later()
        assertFalse(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.cbCheck).isChecked)
    }
}

