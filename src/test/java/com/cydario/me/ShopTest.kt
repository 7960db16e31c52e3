package com.cydario.me

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.login.LoginTestKit
import com.cydario.me.ShopTests.await
import com.cydario.me.ShopTests.coupons
import com.cydario.me.ShopTests.gift
import com.cydario.me.ShopTests.text
import com.cydario.me.databinding.ActivityGroupHouseCouponLayoutBinding
import com.cydario.me.databinding.ActivityMyObiRecordBindingImpl
import com.cydario.me.ui.activity.SelectAddressActivity
import com.cydario.me.ui.activity.aty.MyObiActivity
import com.cydario.me.ui.activity.aty.ObiRechargeActivity
import com.cydario.me.ui.activity.aty.ObiRecordActivity
import com.cydario.me.ui.activity.aty.ObiRecordFragment
import com.cydario.me.ui.activity.bubble.BubbleStoreActivity
import com.cydario.me.ui.activity.coupon.BuyCouponActivity
import com.cydario.me.ui.activity.coupon.BuyTaskCouponActivity
import com.cydario.me.ui.activity.coupon.CouponListActivity
import com.cydario.me.ui.activity.coupon.fragment.CouponFragment
import com.cydario.me.ui.activity.coupon.CommitAddressActivity
import com.cydario.me.ui.activity.coupon.ExchangeDetailActivity
import com.cydario.me.ui.activity.coupon.ExchangeGoodsActivity
import com.cydario.me.ui.activity.coupon.ExchangeLiangDetailActivity
import com.cydario.me.ui.activity.coupon.LiangExchangeActivity
import com.cydario.me.ui.activity.coupon.ghouse.GroupHousekeeperCouponActivity
import com.cydario.me.ui.activity.coupon.ghouse.TeamKeepAdapter
import com.cydario.me.ui.activity.coupon.newliang.CouponBuyDetailActivity
import com.cydario.me.ui.fragment.DressUpFragment
import com.cydario.me.view.ConfirmAddrssPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.annotation.Config

/** The shop (JOBS 3.12): coin wallet and records, dress-up, buying cards, the group housekeeper, vanity numbers, goods. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class, qualifiers = "w411dp-h1800dp") // a tall phone: whole lists show
class ShopTest {
    private fun user(token: String) = TestStart.call("user/getUser", token = token).getAsJsonObject("data")

    @Test
    fun theWalletShowsCoinsAndATopUpStaysUnpaid() {
        val (me, token) = ShopTests.start("17700310031")
        TestStart.server.adminCoins(me, 60)
        val wallet = ShopTests.open("/mine/MyObi", MyObiActivity::class.java)
        val binding = wallet.db as ActivityMyObiRecordBindingImpl
        assertTrue(await { binding.mboundView1.text.startsWith("60") })
        ShopTests.shows({ binding.recordList }, "后台充值")

        binding.obiBalanceText.performClick() // top up
        val topUp = ShopTests.next(ObiRechargeActivity::class.java)
        ShopTests.tapRow(topUp.findViewById(R.id.mRecyclerView), 1) // 300 coins
        ShopTests.tapRow(topUp.findViewById(R.id.mRecyclerViewPay), 1) // Alipay
        topUp.findViewById<View>(R.id.tvOpen).performClick()
        ShopTests.toast("支付失败")
        assertEquals(60.0, TestStart.call("awards/coin", token = token).getAsJsonObject("data")["coinNum"].asDouble, 0.0)
    }

    @Test
    fun aTopUpByWechatHandsWechatTheWholeOrderAndStaysUnpaid() {
        val (_, token) = ShopTests.start("15200310031")
        val topUp = ShopTests.open("/mine/NewMyObi", ObiRechargeActivity::class.java)
        ShopTests.tapRow(topUp.findViewById(R.id.mRecyclerView), 1) // 300 coins
        ShopTests.tapRow(topUp.findViewById(R.id.mRecyclerViewPay), 0) // WeChat
        topUp.findViewById<View>(R.id.tvOpen).performClick()
        // WeChat, not installed here, refuses the request the app hands it: the order's partner and prepay id filled in
        val handed = { ShadowLog.getLogsForTag("WXApi").map { it.msg } }
        assertTrue(handed().toString(), await { handed().any { it.contains("partnerId=stand-in-mch") && it.contains("prepayId=prepay_SI") } })
        assertEquals(0.0, TestStart.call("awards/coin", token = token).getAsJsonObject("data")["coinNum"].asDouble, 0.0)
    }

    @Test
    fun withEveryPayWayOffTheTopUpOpensAndAsksForOne() {
        val before = TestStart.server.adminConfig("""{"wxPay":"0","aliPay":"0","codeRecharge":"0"}""")
        try {
            ShopTests.start("15200310033")
            val topUp = ShopTests.open("/mine/NewMyObi", ObiRechargeActivity::class.java)
            ShopTests.tapRow(topUp.findViewById(R.id.mRecyclerView), 1) // 300 coins
            topUp.findViewById<View>(R.id.tvOpen).performClick()
            ShopTests.toast("请选择支付方式")
        } finally {
            TestStart.server.adminConfig(before)
        }
    }

    @Test
    fun aFreeBubbleIsWornAndAnSvipOneOnlyOffered() {
        val (_, token) = ShopTests.start("17700310032")
        val shop = ShopTests.open("/mine/DressUp", BubbleStoreActivity::class.java)
        val page = { shop.supportFragmentManager.fragments.filterIsInstance<DressUpFragment>().firstOrNull { it.isResumed }?.view }
        fun buy(title: String) = (ShopTests.shows(page, title).parent as ViewGroup).findViewById<View>(R.id.tvBuy)

        buy("星空气泡").performClick() // SVIP only
        ShopTests.shows({ shop.window.decorView }, "该主题为SVIP专属")
        buy("经典气泡").performClick()
        ShopTests.toast("装扮成功")
        assertEquals(TestStart.server.baseUrl() + "cos/haiou/dress/b1.png", user(token)["bubbleUrl"].asString)
    }

    @Test
    fun theJoinEffectsTabShowsItsEffects() {
        ShopTests.start("15200310032")
        val shop = ShopTests.open("/mine/DressUp", BubbleStoreActivity::class.java)
        shop.vt.mTabLayoutRank.getTabAt(2)!!.select() // 进群特效: each effect plays from its address
        ShopTests.shows({ shop.supportFragmentManager.fragments.filterIsInstance<DressUpFragment>().firstOrNull { it.isResumed }?.view }, "进场特效")
    }

    @Test
    fun anExperienceCardIsBoughtThroughThePayDialogAndStaysUnpaid() {
        val (_, token) = ShopTests.start("17700310033")
        val shop = Robolectric.buildActivity(BuyCouponActivity::class.java, Intent().putExtra("type", 12)).setup().get()
        ShopTests.tapRow(shop.findViewById(R.id.mRecyclerView), 0)
        val detail = ShopTests.next(CouponBuyDetailActivity::class.java)
        detail.findViewById<View>(R.id.cbAgreement).performClick()
        detail.findViewById<View>(R.id.tvBuy).performClick()
        val paid = ShopTests.payUnpaid(detail)
        assertEquals("exp100" to 1.0, paid.id to paid.price)
        assertEquals(0, coupons(token, 1, 0).size)
    }

    @Test
    fun theHousekeeperIsOfferedForMyGroupsAndStaysUnpaid() {
        val (me, token) = ShopTests.start("17700310034")
        TestStart.call("group/newGroup", """{"name":"读书会"}""", token) // a group with no housekeeper
        val kept = TestStart.call("group/newGroup", """{"name":"棋社"}""", token).getAsJsonObject("data")["id"].asString
        LoginTestKit.call(TestStart.server, "PUT", "shopping/voucher/use?id=${ShopTests.gift(me, 11, 30.0, "群管家卡")}&groupId=$kept", token = token)
        val screen = ShopTests.open("/mine/groupHouseBuy", GroupHousekeeperCouponActivity::class.java)
        val binding = screen.db as ActivityGroupHouseCouponLayoutBinding
        assertTrue(await { binding.recyclerViewGroup.adapter!!.itemCount == 1 && binding.groupHouseRecyclerView.adapter!!.itemCount == 2 })
        // listed: the group that has a housekeeper, by its number; the agreement and the pay button show together
        val groupNo = TestStart.call("group/getGroup?groupId=$kept", token = token).getAsJsonObject("data")["groupNo"].asString
        assertEquals(groupNo, (binding.recyclerViewGroup.adapter as TeamKeepAdapter).data.single().groupNo)
        assertTrue(binding.agreementCheckBox.isShown && binding.rightTextView.isShown)
        // its title bar, with the purchase records, and the housekeeper's privileges, a row each
        ShopTests.shows({ screen.window.decorView }, "群管家中心")
        ShopTests.shows({ screen.window.decorView }, "购买记录")
        assertEquals(20, binding.privilegeRecyclerView.adapter!!.itemCount)
        ShopTests.shows({ binding.privilegeRecyclerView }, "进群欢迎语")

        binding.rightTextView.performClick()
        ShopTests.toast("请阅读并同意《海鸥购买服务协议》")
        binding.agreementCheckBox.performClick()
        ShopTests.later(900)
        binding.rightTextView.performClick()
        val paid = ShopTests.payUnpaid(screen)
        assertEquals("hk1" to 20.0, paid.id to paid.price)
        val mine = TestStart.call("group/openGroupHousekeep", token = token).getAsJsonArray("data").map { it.asJsonObject["groupId"].asString }
        assertEquals(listOf(kept), mine) // the unpaid group has no housekeeper
    }

    @Test
    fun aVanityCouponTakesANumberFromTheSquare() {
        val (me, token) = ShopTests.start("17700310035")
        gift(me, 2, 1.0, "靓号券")
        val coupon = ShopTests.fromMyCoupons(CouponType.LIANG_USER, ExchangeLiangDetailActivity::class.java)
        coupon.findViewById<View>(R.id.tvExchange).performClick()
        val square = ShopTests.next(LiangExchangeActivity::class.java)
        val numbers = square.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRecyclerView)
        ShopTests.tapRow(numbers, 0)
        val detail = ShopTests.next(ExchangeDetailActivity::class.java)
        val number = detail.intent.getStringExtra("account")!!
        detail.findViewById<View>(R.id.tvExchange).performClick()
        ShopTests.confirm(detail)
        ShopTests.toast("兑换成功")
        assertEquals(number, user(token)["account"].asString)
        assertEquals(1, coupons(token, 2, 1).size)
    }

    @Test
    fun goodsAreExchangedForAFullAddress() {
        val (me, token) = ShopTests.start("17700310036")
        gift(me, 3, 1.0, "蓝牙耳机")
        val detail = ShopTests.fromMyCoupons(CouponType.GOODS, ExchangeGoodsActivity::class.java)
        ShopTests.shows({ detail.window.decorView }, "产品券") // its header, as the list and the coupon type say
        detail.findViewById<View>(R.id.tvExchange).performClick()
        val form = ShopTests.next(CommitAddressActivity::class.java)
        val confirm = form.findViewById<View>(R.id.tvConfirm)
        confirm.performClick()
        ShopTests.toast("请填写收货人")

        form.findViewById<EditText>(R.id.etName).setText("王小明")
        form.findViewById<EditText>(R.id.etPhone).setText("13912345678")
        form.findViewById<EditText>(R.id.etAddressDetail).setText("科技园1号")
        confirm.performClick()
        ShopTests.toast("请选择所在地区") // no region picked yet
        form.findViewById<View>(R.id.tvAddress).performClick() // the region, picked on its own page
        val pick = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SelectAddressActivity::class.java.name, pick.component!!.className)
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("city", "中国 广东省 深圳市"))
        confirm.performClick()
        ShopTests.find(form.window.decorView, ConfirmAddrssPopup::class.java)!!.findViewById<View>(R.id.tvConfirm).performClick()
        ShopTests.toast("提交成功")
        val sent = TestStart.call("shopping/product/address", token = token).getAsJsonObject("data")
        assertEquals(listOf("王小明", "13912345678", "广东省深圳市", "科技园1号", "蓝牙耳机"),
            listOf("name", "phone", "region", "address", "productName").map { sent[it].asString })
        assertEquals(1, coupons(token, 3, 1).size)
    }

    @Test
    fun theCoinRecordsListIncomeAndSpendingApart() {
        val (me, token) = ShopTests.start("17700310037")
        TestStart.server.adminCoins(me, 160)
        LoginTestKit.call(TestStart.server, "PUT", "shopping/setPendant?id=p1", token = token) // 100 coins
        val topUp = ShopTests.open("/mine/NewMyObi", ObiRechargeActivity::class.java)
        topUp.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick() // 鸥币明细
        val records = ShopTests.next(ObiRecordActivity::class.java)
        fun page(i: Int) = (records.supportFragmentManager.findFragmentByTag("f$i") as ObiRecordFragment?)?.getData()
        assertTrue(await { page(0)?.map { it.mark to it.coinNum } == listOf("后台充值" to 160.0) })
        records.vt.tabLayout.getTabAt(1)!!.select()
        assertTrue(await { page(1)?.map { it.coinNum } == listOf(-100.0) })
    }

    @Test
    fun anAutoTaskCardIsBoughtThroughThePayDialogAndStaysUnpaid() {
        val (_, token) = ShopTests.start("17700310038")
        val screen = ShopTests.open("/mine/taskBuy", BuyTaskCouponActivity::class.java)
        assertTrue(await { screen.vb.mRecyclerView.adapter!!.itemCount == 1 }) // the plans of shopping/autoTaskCard
        screen.vb.tvBuy.performClick()
        val paid = ShopTests.payUnpaid(screen)
        assertEquals("task1" to 12.0, paid.id to paid.price)
        assertEquals(0, TestStart.call("shopping/autoTaskCardOpen", token = token).getAsJsonObject("data")["open"].asInt)
    }

    @Test
    fun groupActivePointsAreOfferedWhenNoneAreLeftAndStayUnpaid() {
        ShopTests.start("17700310039")
        val list = Robolectric.buildActivity(CouponListActivity::class.java, Intent().putExtra("type", CouponType.GROUP_ACTIVE)).setup().get()
        ShopTests.shows({ (list.supportFragmentManager.findFragmentByTag("f0") as CouponFragment?)?.view }, "购买群活跃点券").performClick()
        assertEquals(View.GONE, list.findViewById<View>(R.id.bottomLayout2).visibility) // no 合成/拆解 bar for this type
        val shop = ShopTests.next(BuyCouponActivity::class.java)
        ShopTests.tapRow(shop.findViewById(R.id.mRecyclerView), 0) // group/ActivePoint/config
        val detail = ShopTests.next(CouponBuyDetailActivity::class.java)
        assertEquals("群活跃点详情", detail.vb.tvTitle.text.toString())
        detail.findViewById<View>(R.id.cbAgreement).performClick()
        detail.findViewById<View>(R.id.tvBuy).performClick()
        val paid = ShopTests.payUnpaid(detail)
        assertEquals("gact100" to 10.0, paid.id to paid.price)
    }
}
