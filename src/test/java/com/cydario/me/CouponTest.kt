package com.cydario.me

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.helper.ext.getCouponSortedList
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.login.LoginTestKit
import com.cydario.me.ShopTests.await
import com.cydario.me.ShopTests.coupons
import com.cydario.me.ShopTests.gift
import com.cydario.me.ShopTests.text
import com.cydario.me.ui.activity.coupon.CompositeExpCouponActivity
import com.cydario.me.ui.activity.coupon.CompositeRecordActivity
import com.cydario.me.ui.activity.coupon.CompositeVipCouponActivity
import com.cydario.me.ui.activity.coupon.CouponCenterActivity
import com.cydario.me.ui.activity.coupon.CouponExtCoinActivity
import com.cydario.me.ui.activity.coupon.CouponListActivity
import com.cydario.me.ui.activity.coupon.CouponRecordActivity
import com.cydario.me.ui.activity.coupon.CouponRecordDetailActivity
import com.cydario.me.ui.activity.coupon.DismantlingExpActivity
import com.cydario.me.ui.activity.coupon.CouponSelectSortedActivity
import com.cydario.me.ui.activity.coupon.ExchangeCouponDetailActivity
import com.cydario.me.ui.activity.coupon.fragment.CouponFragment
import com.cydario.me.ui.activity.coupon.fragment.CouponRecordFragment
import com.cydario.me.ui.activity.setting.security.RealNameAuthActivity
import com.cydario.me.ui.activity.setting.security.UnBindRealNameActivity
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.me.view.CouponRecordSelectTimeDialog
import com.cydario.me.view.ReservationDialog
import com.cydario.commonlib.widget.dialog.BottomTipDialog
import com.itheima.wheelpicker.WheelPicker
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Coupons (JOBS 3.12): the coupon centre, my coupons, gift records, combining and dismantling, the type order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class, qualifiers = "w411dp-h1800dp") // a tall phone: whole lists show
class CouponTest {
    /** My coupons of [type], as the coupon centre opens them; its first (unused) page. */
    private fun list(type: CouponType): Pair<CouponListActivity, () -> CouponFragment?> {
        val screen = Robolectric.buildActivity(CouponListActivity::class.java, Intent().putExtra("type", type)).setup().get()
        return screen to { screen.supportFragmentManager.findFragmentByTag("f0") as CouponFragment? }
    }

    private fun rows(page: CouponFragment) = page.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)

    @Test
    fun theCentreCountsMyCouponsByType() {
        val (me, _) = ShopTests.start("17700310021")
        repeat(2) { gift(me, 1, 100.0, "经验券100") }
        val screen = ShopTests.open("/mine/Coupon", CouponCenterActivity::class.java)
        val grid = screen.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertTrue(await { grid.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvNum)?.text == "2" })
        ShopTests.tapRow(grid, 0) // 经验值
        val opened = ShopTests.next(CouponListActivity::class.java)
        assertEquals(CouponType.EXP, opened.intent.getSerializableExtra("type"))
    }

    @Test
    fun theCentresFoldOpensAndClosesWithAnimationsOnAndOff() {
        ShopTests.start("17700312030")
        val fold = ShopTests.open("/mine/Coupon", CouponCenterActivity::class.java).findViewById<TextView>(R.id.tvExpan)
        // then with the system's "remove animations" setting: an animation jumps from its first frame to its last
        for ((scale, label) in listOf(1f to "收起", 1f to "展开", 0f to "收起", 0f to "展开", 0f to "收起")) {
            ReflectionHelpers.callStaticMethod<Unit>(ValueAnimator::class.java, "setDurationScale", ClassParameter.from(Float::class.javaPrimitiveType, scale))
            fold.performClick()
            ShopTests.later()
            assertEquals(label, fold.text.toString())
        }
    }

    @Test
    fun aCouponIsUsedAloneOrInABatch() {
        val (me, token) = ShopTests.start("17700310022")
        repeat(3) { gift(me, 1, 100.0, "经验券100") }
        val (_, page) = list(CouponType.EXP)
        assertTrue(await { page()?.getData()?.size == 3 })
        ShopTests.tapRow(rows(page()!!), 0)
        val row = rows(page()!!).findViewHolderForAdapterPosition(0)!!.itemView // its one action is 去使用: no 使用 button
        assertTrue(text(row, "去使用") != null && text(row, "使用") == null)
        val detail = ShopTests.next(ExchangeCouponDetailActivity::class.java)
        detail.findViewById<View>(R.id.tvUse).performClick()
        assertTrue(await { coupons(token, 1, 1).size == 1 })

        // the other two at once: batch mode, both ticked, used now
        val (screen, again) = list(CouponType.EXP)
        assertTrue(await { again()?.getData()?.size == 2 })
        screen.findViewById<View>(R.id.tvUeBatch).performClick()
        for (i in 0..1) {
            ShopTests.await { rows(again()!!).findViewHolderForAdapterPosition(i) != null }
            rows(again()!!).findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.cbSelect).performClick()
        }
        again()!!.requireView().findViewById<View>(R.id.tvUse).performClick()
        ShopTests.await { ShopTests.find(screen.window.decorView, ReservationDialog::class.java) != null }
        ShopTests.find(screen.window.decorView, ReservationDialog::class.java)!!.findViewById<View>(R.id.tvUse).performClick()
        assertTrue(await { coupons(token, 1, 1).size == 3 })
        assertEquals(300.0 * 1.0, TestStart.call("user/getUser", token = token).getAsJsonObject("data")["exp"].asDouble, 0.0)
    }

    @Test
    fun onlySvipReservesACouponForLater() {
        val (me, token) = ShopTests.start("17700310023")
        val exp = gift(me, 1, 100.0, "经验券100")
        val (_, page) = list(CouponType.EXP)
        assertTrue(await { page()?.getData()?.size == 1 })
        ShopTests.tapRow(rows(page()!!), 0)
        var detail = ShopTests.next(ExchangeCouponDetailActivity::class.java)
        detail.findViewById<View>(R.id.tvReservation).performClick() // not SVIP: the open-SVIP offer instead
        assertTrue(await { ShopTests.find(detail.window.decorView, BottomTipDialog::class.java) != null })

        LoginTestKit.call(TestStart.server, "PUT", "shopping/voucher/use?id=${gift(me, 6, 30.0, "SVIP券")}", token = token)
        ShopTests.keepUser(token) // the app's user is SVIP now
        ShopTests.tapRow(rows(page()!!), 0)
        detail = ShopTests.next(ExchangeCouponDetailActivity::class.java)
        detail.findViewById<View>(R.id.tvReservation).performClick()
        assertTrue(await { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick() // the picked time
        ShopTests.toast("预约成功")
        val reserved = coupons(token, 1, 6).single()
        assertEquals(exp, reserved["id"].asString)
        assertTrue(reserved["reservationUseTime"].asString.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")))
    }

    @Test
    fun aGroupCouponIsReservedOnlyOnceItsGroupIsPicked() {
        val (me, token) = ShopTests.start("17700310051")
        gift(me, CouponType.GROUP_ACTIVE.type, 100.0, "群活跃点100")
        LoginTestKit.call(TestStart.server, "PUT", "shopping/voucher/use?id=${gift(me, 6, 30.0, "SVIP券")}", token = token)
        ShopTests.keepUser(token) // SVIP: a time may be picked
        val detail = ShopTests.fromMyCoupons(CouponType.GROUP_ACTIVE, ExchangeCouponDetailActivity::class.java)
        detail.findViewById<View>(R.id.tvReservation).performClick() // no group picked yet
        ShopTests.toast("请选择使用的群")
        assertEquals(1, coupons(token, CouponType.GROUP_ACTIVE.type, 0).size) // not reserved
    }

    @Test
    fun aGivenCouponIsOnRecordUntilTaken() {
        val (me, token) = ShopTests.start("17700310024")
        val bob = TestStart.login("17700310025")
        val card = gift(me, 1, 100.0, "经验券100")
        TestStart.call("shopping/voucher/giveRewardUser", """{"beUserId":"${bob.first}","cardIds":"$card"}""", token)

        /** The records' second tab, 已赠送. */
        fun given(): () -> android.view.View? {
            val screen = ShopTests.open("/mine/CouponRecord", CouponRecordActivity::class.java)
            screen.findViewById<com.google.android.material.tabs.TabLayout>(R.id.mTabLayout).getTabAt(1)!!.select()
            return { (screen.supportFragmentManager.findFragmentByTag("f1") as CouponRecordFragment?)?.view }
        }
        ShopTests.shows(given(), "未领取")
        // taken by Bob: the record says so, and its detail (asked by the coupon's id) who took it
        LoginTestKit.call(TestStart.server, "PUT", "shopping/voucher/receive?id=$card", token = bob.second)
        var row: View = ShopTests.shows(given(), "已领取")
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val detail = ShopTests.next(CouponRecordDetailActivity::class.java)
        assertTrue(await { detail.vt.tvInfo.text.contains("(ID:${bob.first})") })
        assertTrue(detail.vt.tvInfo.text.contains("当前状态     已领取"))
    }

    @Test
    fun theRecordsAreFilteredFromThePickedStartMonth() {
        ShopTests.start("17700310047")
        val screen = ShopTests.open("/mine/CouponRecord", CouponRecordActivity::class.java)
        val page = { (screen.supportFragmentManager.findFragmentByTag("f0") as CouponRecordFragment?)?.view }
        val time = ShopTests.shows(page, "本月")
        time.performClick()
        val dialog = { ShopTests.find(screen.window.decorView, CouponRecordSelectTimeDialog::class.java) }
        assertTrue(await { dialog()?.findViewById<View>(R.id.tvOk) != null })
        dialog()!!.findViewById<com.google.android.material.tabs.TabLayout>(R.id.mTabLayout).getTabAt(1)!!.select() // 选择时间段
        // a wheel stopped at [position], as a scroll ends (the wheel tells its listener then)
        fun turn(wheel: Int, position: Int) = ReflectionHelpers.callInstanceMethod<Unit>(dialog()!!.findViewById<WheelPicker>(wheel),
            "setValueInternal", ClassParameter.from(Int::class.javaPrimitiveType, position), ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        // from last month (its year on the wheel from 2021), to today
        val last = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        turn(R.id.mRecyclerView1, last[Calendar.YEAR] - 2021)
        turn(R.id.mRecyclerView2, last[Calendar.MONTH])
        dialog()!!.findViewById<View>(R.id.tvOk).performClick() // the start is set
        dialog()!!.findViewById<View>(R.id.tvOk).performClick() // and the end
        assertTrue(await { time.text.startsWith("%d年%02d月".format(last[Calendar.YEAR], last[Calendar.MONTH] + 1)) })
    }

    @Test
    fun anExperienceCouponIsDismantledAndOnTheDismantlingRecord() {
        val (me, token) = ShopTests.start("17700310020")
        gift(me, 1, 100.0, "经验券100")
        val (list, _) = list(CouponType.EXP)
        list.findViewById<View>(R.id.tvDismantling).performClick()
        val screen = ShopTests.next(DismantlingExpActivity::class.java)
        ShopTests.tapRow(screen.recyclerView, 0)
        screen.findViewById<View>(R.id.tvDismantling).performClick()
        ShopTests.confirm(screen)
        ShopTests.toast("拆解成功")
        assertEquals(listOf(50.0, 50.0), coupons(token, 1, 0).map { it["parValue"].asDouble })
        screen.findViewById<View>(com.cydario.commonlib.R.id.tvRight).performClick() // 拆解记录
        val records = ShopTests.next(CompositeRecordActivity::class.java)
        ShopTests.shows({ records.recyclerView }, "拆分1张卡券")
    }

    @Test
    fun threeExperienceCouponsCombineIntoOne() {
        val (me, token) = ShopTests.start("17700310026")
        repeat(3) { gift(me, 1, 100.0, "经验券100") }
        val screen = Robolectric.buildActivity(CompositeExpCouponActivity::class.java).setup().get()
        val combine = { screen.recyclerView.findViewById<View>(R.id.tvCompos) } // "100经验券 3/3"
        assertTrue(await { combine()?.isEnabled == true })
        combine()!!.performClick()
        ShopTests.toast("合成成功")
        assertEquals(listOf(300.0), coupons(token, 1, 0).map { it["parValue"].asDouble })
    }

    @Test
    fun theCouponTypeOrderIsSavedAndReadBack() {
        val (_, token) = ShopTests.start("17700310027")
        val screen = Robolectric.buildActivity(CouponSelectSortedActivity::class.java).setup().get()
        // the server's order first (shown), then the other types (hidden): the first hidden one is 靓号服务券
        assertTrue(await { screen.data.size > 8 })
        assertEquals(CouponType.LIANG_SERVICE.type, screen.data[8].type)
        ShopTests.await { screen.recyclerView.findViewHolderForAdapterPosition(8) != null }
        screen.recyclerView.findViewHolderForAdapterPosition(8)!!.itemView.findViewById<Switch>(R.id.mSwitch).performClick()
        val sorted = { TestStart.call("shopping/obtain/cardType/sorted", token = token).getAsJsonObject("data")["sorted"].asString }
        assertTrue(await { sorted() == "4,1,5,6,2,8,11,12,19" })
        // the next visit reads the order kept on the phone
        assertTrue(await { getCouponSortedList(false).firstOrNull()?.type == CouponType.LIANG_SERVICE.type })
        val again = Robolectric.buildActivity(CouponSelectSortedActivity::class.java).setup().get()
        assertEquals(CouponType.LIANG_SERVICE.type, again.data[0].type)
    }

    @Test
    fun couponsAreExchangedForTheirCoins() {
        val (me, token) = ShopTests.start("17700310028")
        repeat(2) { gift(me, 1, 100.0, "经验券100") } // 10 coins each
        val screen = Robolectric.buildActivity(CouponExtCoinActivity::class.java).setup().get()
        val exchange = screen.findViewById<View>(R.id.tvDismantling3)
        exchange.performClick()
        ShopTests.toast("请选择卡券")
        for (i in 0..1) ShopTests.tapRow(screen.recyclerView, i)
        ShopTests.later()
        exchange.performClick()
        ShopTests.shows({ screen.window.decorView }, "确定将所选卡券兑换成20鸥币吗")
        ShopTests.confirm(screen)
        ShopTests.toast("兑换成功")
        assertEquals(20.0, TestStart.call("awards/coin", token = token).getAsJsonObject("data")["coinNum"].asDouble, 0.0)
        assertEquals(0, coupons(token, 1, 0).size)
    }

    @Test
    fun aYearOfVipCouponsCombinesIntoAnSvipOne() {
        val (me, token) = ShopTests.start("17700310029")
        repeat(6) { gift(me, 5, 60.0, "会员券60天") }
        val screen = Robolectric.buildActivity(CompositeVipCouponActivity::class.java).setup().get()
        val combine = screen.findViewById<View>(R.id.tvCompos)
        val rows = screen.findViewById<RecyclerView>(R.id.mRecyclerView)
        for (i in 0..4) ShopTests.tapRow(rows, i) // 10 months
        combine.performClick()
        ShopTests.shows({ screen.window.decorView }, "共需选择12个月VIP券")
        screen.window.decorView.findViewById<View>(R.id.easy_dialog_positive_btn).performClick()
        assertTrue(await { ShopTests.text(screen.window.decorView, "共需选择") == null })
        ShopTests.tapRow(rows, 5)
        ShopTests.later()
        combine.performClick()
        ShopTests.confirm(screen)
        ShopTests.toast("合成成功")
        assertEquals(listOf(360.0), coupons(token, 6, 0).map { it["parValue"].asDouble })
        assertEquals(0, coupons(token, 5, 0).size)
    }

    @Test
    fun aChangeBindingCardRebindsTheRealName() {
        val (me, token) = ShopTests.start("17700310050")
        TestStart.call("user/realNameAuth", """{"userRealName":"李四","idCardNumber":"11010519491231002X"}""", token)
        gift(me, CouponType.CHANGE_BIND.type, 1.0, "换绑卡")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionConstant.realNamePermissionArray, *PermissionConstant.externalPermissionArray)
        ShopTests.fromMyCoupons(CouponType.CHANGE_BIND, ExchangeCouponDetailActivity::class.java).findViewById<View>(R.id.tvUse).performClick()
        val old = ShopTests.next(UnBindRealNameActivity::class.java) // the verified identity is checked first
        old.vt.etName.setText("李四")
        old.vt.etCard.setText("11010519491231002X")
        old.vt.tvCommit.performClick()
        val auth = ShopTests.next(RealNameAuthActivity::class.java)
        ShopTests.shows({ auth.window.decorView }, "新实名认证")
        MeKit.verifyIdentity(auth, "王五", "44030419900101123X") // the new identity typed, then its card photographed
        val shown = TestStart.call("user/viewRealName", token = token).getAsJsonObject("data")
        assertEquals("王五" to "440************23X", shown["userRealName"].asString to shown["idCardNumber"].asString)
        assertEquals(1, coupons(token, CouponType.CHANGE_BIND.type, 1).size) // the card is spent
    }
}
