package com.cydario.me

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.login.LoginTestKit
import com.cydario.me.ShopTests.await
import com.cydario.me.ShopTests.text
import com.cydario.me.databinding.ActivityVipCouponLayoutBinding
import com.cydario.me.databinding.FragmentVipCenterLayoutBindingImpl
import com.cydario.me.ui.activity.coupon.CouponListActivity
import com.cydario.me.ui.activity.vip.BuyRecordActivity
import com.cydario.me.ui.activity.vip.DismantlingSvipActivity
import com.cydario.me.ui.activity.vip.OpenBlackActivity
import com.cydario.me.ui.activity.vip.PrivilegeDetailActivity
import com.cydario.me.ui.activity.vip.VipCenterActivity
import com.cydario.me.ui.activity.vip.VipCouponActivity
import com.cydario.me.ui.activity.vip.VipGradeActivity
import com.cydario.me.ui.activity.vip.VipGradeAwardActivity
import com.cydario.me.ui.activity.vip.VipGradeIntegralActivity
import com.cydario.me.ui.activity.vip.fragment.VipCenterFragment
import com.cydario.me.ui.fragment.VipGradeFragment
import com.cydario.me.view.RenewalVipDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** VIP (JOBS 3.12): the VIP centre and its purchase, VIP coupons and records, growth level and grade rewards, privilege detail, black diamond. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class, qualifiers = "w411dp-h1800dp") // a tall phone: whole lists show
class VipTest {
    private fun user(token: String) = TestStart.call("user/getUser", token = token).getAsJsonObject("data")

    @Test
    fun buyingVipNeedsTheAgreementAndStaysUnpaid() {
        val (_, token) = ShopTests.start("17700310011")
        val screen = ShopTests.open("/mine/Vip", VipCenterActivity::class.java)
        val centre = screen.supportFragmentManager.fragments.filterIsInstance<VipCenterFragment>().single()
        val binding = centre.mDatabind as FragmentVipCenterLayoutBindingImpl
        assertTrue(await { binding.noVipList.adapter!!.itemCount == 5 }) // the plans of vip/core
        assertEquals("立即开通", binding.openTextView.text.toString()) // a non-member is offered to open VIP
        assertEquals(View.GONE, binding.blackButton.visibility) // the black diamond is offered to an SVIP only

        binding.agreementCheckBox.performClick() // agreement taken back
        binding.openTextView.performClick() // open VIP now
        ShopTests.toast("请阅读并同意《海鸥会员服务协议》")
        binding.agreementCheckBox.performClick()
        ShopTests.later(900)
        binding.openTextView.performClick()
        val paid = ShopTests.payUnpaid(screen)
        assertEquals("vip1" to 18.0, paid.id to paid.price)
        // unpaid: no membership and no purchase on record
        assertEquals(0, user(token)["vipType"]?.asInt ?: 0)
        assertEquals(0, TestStart.call("vip/purchase/record", token = token).getAsJsonArray("data").size())
    }

    @Test
    fun anSvipWithTheLastNicknameColourSeesTheVipCentre() {
        val (me, token) = ShopTests.start("17700310018")
        LoginTestKit.call(TestStart.server, "PUT", "shopping/voucher/use?id=${ShopTests.gift(me, 6, 30.0, "SVIP会员券30天")}", token = token)
        MeKit.put("settings/modifyPrivacySetting", token, "nickNameColour" to "9") // as many as the colours
        ShopTests.keepUser(token)
        val screen = ShopTests.open("/mine/Vip", VipCenterActivity::class.java)
        val binding = screen.supportFragmentManager.fragments.filterIsInstance<VipCenterFragment>().single().mDatabind as FragmentVipCenterLayoutBindingImpl
        assertTrue(await { binding.svip2.text.toString() == "高亮青" }) // the colour it falls back to
    }

    @Test
    fun vipCouponsAreOfferedAndTheRecordsHoldNoUnpaidOrder() {
        ShopTests.start("17700310012")
        val screen = Robolectric.buildActivity(VipCouponActivity::class.java).setup().get()
        val binding = screen.db as ActivityVipCouponLayoutBinding
        assertEquals(R.id.vipMemberRv to R.id.privilegeRv, binding.memberList.id to binding.privilegeList.id)
        assertTrue(await { binding.memberList.adapter!!.itemCount == 2 }) // vip/card
        binding.openText.performClick()
        val paid = ShopTests.payUnpaid(screen)
        assertEquals("vipcard30" to 15.0, paid.id to paid.price)

        screen.onNavigateRightClicked() // 购买记录
        val records = ShopTests.next(BuyRecordActivity::class.java)
        ShopTests.later()
        assertEquals(0, records.data.size)
    }

    @Test
    fun aReachedGradeRewardIsClaimedOnce() {
        val (me, token) = ShopTests.start("17700310013")
        val card = ShopTests.gift(me, 5, 30.0, "会员券30天")
        LoginTestKit.call(TestStart.server, "PUT", "shopping/voucher/use?id=$card", token = token) // VIP, grade 1

        val screen = Robolectric.buildActivity(VipGradeAwardActivity::class.java).setup().get()
        ShopTests.shows({ screen.supportFragmentManager.fragments.filterIsInstance<VipGradeFragment>().firstOrNull { it.isResumed }?.view }, "领取")
            .performClick()
        // the grade-1 reward is the user's: an experience coupon, and the reward is claimed
        assertTrue(await { ShopTests.coupons(token, 1, 0).any { it["mark"].asString == "V1经验券" } })
        val claimed = TestStart.call("vip/grade/rewardByState?state=1", token = token).getAsJsonArray("data")
        assertEquals(listOf(1), claimed.map { it.asJsonObject["vipGrade"].asInt })
    }

    @Test
    fun blackDiamondIsExchangedForAYearlySvipCoupon() {
        val (me, token) = ShopTests.start("17700310014")
        val screen = Robolectric.buildActivity(OpenBlackActivity::class.java).setup().get()
        val exchange = screen.findViewById<View>(R.id.ivExchange)
        exchange.performClick()
        ShopTests.toast("请阅读并同意《星河会员服务协议》")
        screen.findViewById<View>(R.id.tvPrivacy).performClick()
        ShopTests.later()
        exchange.performClick()
        ShopTests.confirm(screen)
        ShopTests.toast("年SVIP会员券不足1张")

        ShopTests.gift(me, 6, 365.0, "年SVIP会员券", scope = 6)
        ShopTests.later()
        exchange.performClick()
        ShopTests.confirm(screen)
        ShopTests.toast("兑换成功")
        assertEquals(1, user(token)["blackDiamond"].asInt)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aYearlySvipCouponIsDismantledIntoThreeDayOnes() {
        val (me, token) = ShopTests.start("17700310015")
        ShopTests.gift(me, 6, 365.0, "年SVIP会员券", scope = 6)
        val list = Robolectric.buildActivity(CouponListActivity::class.java, Intent().putExtra("type", CouponType.SVIP)).setup().get()
        assertTrue(list.findViewById<View>(R.id.tvDismantling).isShown) // under the VIP coupons, beside 合成SVIP券
        list.findViewById<View>(R.id.tvDismantling).performClick()
        val screen = ShopTests.next(DismantlingSvipActivity::class.java)
        ShopTests.tapRow(screen.recyclerView, 0)
        screen.findViewById<View>(R.id.tvDismantling3).performClick() // into 3-day coupons
        ShopTests.shows({ screen.window.decorView }, "确定用1张SVIP会员券拆解成122张3天SVIP会员券吗")
        ShopTests.confirm(screen)
        ShopTests.toast("拆解成功")
        val mine = TestStart.call("shopping/voucher?type=6&state=0&size=500", token = token).getAsJsonArray("data")
        assertEquals(List(122) { 3.0 }, mine.map { it.asJsonObject["parValue"].asDouble })
    }

    /** A member: a 30-day VIP coupon used (30 growth value, one a member day), kept as the app's user. */
    private fun member(phone: String): Pair<String, String> {
        val (me, token) = ShopTests.start(phone)
        ShopTests.vip(me, token)
        return me to token
    }

    @Test
    fun theGrowthLevelShowsWhatTheNextGradeNeedsAndItsRecords() {
        member("17700310016")
        val screen = ShopTests.open("/mine/vipGrade", VipGradeActivity::class.java)
        assertTrue(await { screen.vb.tvIntegral.text.contains("距离VIP2还需170") }) // grade 2 at 200
        assertEquals(15, screen.vb.mProgressBar.progress)
        screen.vb.integralLayout.performClick()
        val records = ShopTests.next(VipGradeIntegralActivity::class.java)
        assertEquals("30", records.vt.tvIntegral.text.toString())
        ShopTests.shows({ records.vt.mRecyclerView }, "会员券30天")
        ShopTests.shows({ records.vt.mRecyclerView }, "+30.0")
    }

    @Test
    fun aPrivilegeDetailRenewsTheMembershipThroughThePayDialog() {
        val (_, token) = member("17700310017")
        val until = user(token)["vipTime"].asLong
        val screen = ShopTests.open("/mine/Vip", VipCenterActivity::class.java)
        val binding = screen.supportFragmentManager.fragments.filterIsInstance<VipCenterFragment>().single().mDatabind as FragmentVipCenterLayoutBindingImpl
        assertTrue(await { binding.noVipList.adapter!!.itemCount == 5 })
        binding.openTextView.performClick() // 立即续费: the plans with the privileges, two a page
        var page: RecyclerView? = null
        assertTrue(await {
            page = ShopTests.find(screen.window.decorView, RenewalVipDialog::class.java)?.let { ShopTests.find(it.findViewById(R.id.xBanner), RecyclerView::class.java) }
            page != null
        })
        ShopTests.tapRow(page!!, 1) // 会员铭牌
        val detail = ShopTests.next(PrivilegeDetailActivity::class.java)
        assertEquals(1, detail.vb.viewPager.currentItem)
        assertEquals("立即续费", detail.vb.tvOpen.text.toString())
        detail.vb.tvOpen.performClick()
        assertTrue(await { ShopTests.find(detail.window.decorView, RenewalVipDialog::class.java)?.isShown == true })
        ShopTests.find(detail.window.decorView, RenewalVipDialog::class.java)!!.findViewById<View>(R.id.tvSelect).performClick()
        val paid = ShopTests.payUnpaid(detail)
        assertEquals("vip1" to 18.0, paid.id to paid.price)
        assertEquals(until, user(token)["vipTime"].asLong) // unpaid: the membership is not longer
    }
}
