package com.cydario.me

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.login.LoginTestKit
import com.cydario.me.ShopTests.await
import com.cydario.me.ShopTests.text
import com.cydario.me.ui.activity.aty.ExchangeCostActivity
import com.cydario.me.ui.activity.aty.IntegralLotteryActivity
import com.cydario.me.ui.activity.aty.MyIntegralActivity
import com.cydario.me.ui.activity.aty.MyIntegralFragment
import com.cydario.me.ui.activity.aty.MyObiActivity
import com.cydario.me.ui.activity.aty.MyPrizeActivity
import com.cydario.me.ui.activity.aty.MyPrizeFragment
import com.cydario.me.ui.activity.aty.NewLotteryActivity
import com.cydario.me.ui.activity.coupon.ExchangeGoodsActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Points and lotteries (JOBS 3.9): my points, the points and coin lotteries, my prizes, phone credit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class, qualifiers = "w411dp-h1800dp") // a tall phone: whole lists show
class PointsLotteryTest {
    private fun put(path: String, token: String) = LoginTestKit.call(TestStart.server, "PUT", path, token = token)

    private fun prizes(token: String, state: Int) = TestStart.call("score/lottery/user/prizes?state=$state", token = token).getAsJsonArray("data")

    @Test
    fun myPointsListEarnedAndSpentApart() {
        val (_, token) = ShopTests.start("17700310001")
        put("score/sign/userSign", token) // +5
        TestStart.call("score/sign/advertReward", token = token) // +5
        put("score/activity/enroll", token) // -10 for the check-in challenge

        val screen = ShopTests.open("/mine/MyIntegral", MyIntegralActivity::class.java)
        fun page(type: Int) = screen.supportFragmentManager.fragments.filterIsInstance<MyIntegralFragment>()
            .firstOrNull { it.arguments?.getInt("type") == type }?.getData()
        assertTrue(await { page(1)?.size == 2 })
        assertTrue(page(1)!!.all { it.scoreNum == 5.0 })
        screen.findViewById<TabLayout>(R.id.mTabLayout).getTabAt(1)!!.select()
        assertTrue(await { page(2)?.size == 1 })
        assertEquals(-10.0, page(2)!![0].scoreNum, 0.0)
    }

    @Test
    fun aFreePointsDrawIsWonAndShown() {
        val (_, token) = ShopTests.start("17700310002")
        // the draw starts once the winners' roll has names: another user has drawn today
        put("score/lottery/raffle?coinFlag=0&second=1", TestStart.login("17700310003").second)

        val screen = ShopTests.open("/mine/LotteryIntegral", IntegralLotteryActivity::class.java)
        assertTrue(await { screen.findViewById<View>(R.id.recordLayout).visibility == View.VISIBLE })
        ShopTests.tapRow(screen.findViewById(R.id.mRecyclerView), 4) // the centre cell: "免费1/次"
        // the wheel spins and stops on the prize, which is the user's now
        assertTrue(await { screen.window.decorView.findViewById<View>(R.id.tvLook)?.isShown == true })
        assertEquals(1, prizes(token, -1).size())
        screen.window.decorView.findViewById<View>(R.id.tvLook).performClick()
        ShopTests.next(MyPrizeActivity::class.java)
    }

    @Test
    fun withTooFewPointsTheOfferToDrawWithCoinsDrawsWithCoins() {
        val (me, token) = ShopTests.start("17700310007")
        TestStart.server.adminCoins(me, 40) // five draws, the day's free one first: four at 10 coins
        put("score/lottery/raffle?coinFlag=0&second=1", TestStart.login("17700310008").second)

        val screen = ShopTests.open("/mine/LotteryIntegral", IntegralLotteryActivity::class.java)
        assertTrue(await { screen.findViewById<View>(R.id.recordLayout).visibility == View.VISIBLE })
        screen.findViewById<View>(R.id.radio1).performClick() // 抽5次, with no points
        val decor = screen.window.decorView
        assertTrue(await { decor.findViewById<View>(R.id.easy_dialog_positive_btn)?.isShown == true })
        decor.findViewById<View>(R.id.easy_dialog_positive_btn).performClick() // 继续抽奖
        assertTrue(await { prizes(token, -1).size() == 5 })
    }

    @Test
    fun aCoinDrawCostsTenCoinsAndNoCoinsOffersTheWallet() {
        val (me, token) = ShopTests.start("17700310004")
        val poor = ShopTests.open("/mine/LotteryNew", NewLotteryActivity::class.java)
        ShopTests.tapRow(poor.findViewById(R.id.mRecyclerView), 4)
        ShopTests.confirm(poor) // "您的鸥币不足,是否前往充值?"
        ShopTests.next(MyObiActivity::class.java)

        TestStart.server.adminCoins(me, 30)
        val screen = ShopTests.open("/mine/LotteryNew", NewLotteryActivity::class.java)
        assertTrue(await { screen.findViewById<android.widget.TextView>(R.id.tvCoin).text.contains("30") })
        ShopTests.tapRow(screen.findViewById(R.id.mRecyclerView), 4)
        assertTrue(await { screen.window.decorView.findViewById<View>(R.id.tvLook)?.isShown == true })
        val wallet = TestStart.call("awards/coin", token = token).getAsJsonObject("data")
        val won = prizes(token, -1)[0].asJsonObject
        // 30 - 10 for the draw, plus the prize when it was coins
        assertEquals(20.0 + if (won["prizeType"].asInt == 0) won["parValue"].asDouble else 0.0, wallet["coinNum"].asDouble, 0.0)
    }

    @Test
    fun myPrizesCountByStateAndDelete() {
        val (me, token) = ShopTests.start("17700310005")
        TestStart.server.adminCoins(me, 500)
        // draws until one prize is exchanged already (coins, points)
        while (prizes(token, 1).size() == 0) put("awards/new/raffle?second=1", token)
        val exchanged = prizes(token, 1).size()

        val screen = Robolectric.buildActivity(MyPrizeActivity::class.java).setup().get()
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        ShopTests.shows({ tabs }, "已兑换($exchanged)")
        tabs.getTabAt(1)!!.select()
        val page = { screen.supportFragmentManager.findFragmentByTag("f1") as MyPrizeFragment }
        assertTrue(await { runCatching { page().getData().size == exchanged }.getOrDefault(false) })
        screen.findViewById<View>(R.id.tvRight).performClick() // 批量删除
        ShopTests.tapRow(page().requireView().findViewById<RecyclerView>(R.id.mRecyclerView), 0)
        text(page().requireView(), "删除")!!.performClick()
        ShopTests.confirm(screen)
        assertTrue(await { prizes(token, 1).size() == exchanged - 1 })
        ShopTests.shows({ tabs }, "已兑换(${exchanged - 1})")
    }

    @Test
    fun phoneCreditIsExchangedForAValidNumber() {
        val (me, token) = ShopTests.start("17700310006")
        ShopTests.gift(me, 3, 10.0, "10元话费")
        val detail = ShopTests.fromMyCoupons(CouponType.GOODS, ExchangeGoodsActivity::class.java)
        detail.findViewById<View>(R.id.tvExchange).performClick()
        val screen = ShopTests.next(ExchangeCostActivity::class.java)
        val phone = screen.findViewById<android.widget.EditText>(R.id.etPhone)
        val exchange = screen.findViewById<View>(R.id.tvExchange)

        exchange.performClick()
        ShopTests.toast("请输入手机号")
        phone.setText("139-1234")
        ShopTests.later() // the button takes one tap in 500 ms
        exchange.performClick()
        ShopTests.toast("手机号格式有误")
        phone.setText("13912345678")
        ShopTests.later()
        exchange.performClick()
        ShopTests.confirm(screen)
        ShopTests.toast("兑换成功，请联系客服")
        assertEquals(1, ShopTests.coupons(token, 3, 1).size)
        assertTrue(screen.isFinishing)
    }
}
