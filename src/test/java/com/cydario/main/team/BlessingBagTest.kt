package com.cydario.main.team

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.TestStart
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.databinding.MainActivitySendBlessingBagLayoutBindingImpl
import com.cydario.main.ui.activity.blessing.BlessingRecordActivity
import com.cydario.main.ui.activity.blessing.SendBlessingBagActivity
import com.cydario.me.ui.activity.coupon.SelectBlessingBagActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Blessing bags: a member sends one of two bags worth 10 experience, made of two 5 experience coupons, to the group (发福袋 is enabled once the count is given; the picker's 会员券 tab shows no experience); it shows among the bags sent, and the coupons are used up. */
@RunWith(RobolectricTestRunner::class)
class BlessingBagTest {
    @Test
    fun aMemberSendsABagAndFindsItInTheRecords() {
        val (me, token) = TeamTests.start("13800200241")
        val (_, ownerToken) = MainTests.user("13900200241")
        val group = TeamTests.group(ownerToken, me)
        TeamTests.stored(group)
        val cards = arrayListOf(TestStart.server.adminGift(me, CouponType.EXP.type, 5.0, "经验券", 0), TestStart.server.adminGift(me, CouponType.EXP.type, 5.0, "经验券", 0))

        val send = TeamTests.open(SendBlessingBagActivity::class.java, "account" to group, "type" to SessionTypeEnum.Team.value)
        assertTrue(MainTests.await { send.mViewModel.team != null })
        val db = send.db as MainActivitySendBlessingBagLayoutBindingImpl
        db.mboundView8.performClick()
        val coupons = shadowOf(send).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectBlessingBagActivity::class.java, coupons.intent).setup().get()
        picker.findViewById<ViewPager2>(R.id.mViewPager).currentItem = 1 // the 会员券 tab, nothing picked
        val vipTab = { TeamTests.laidOut(picker).let { picker.supportFragmentManager.findFragmentByTag("f1")?.view } }
        assertTrue(MainTests.await { vipTab() != null })
        assertFalse(vipTab()!!.findViewById<View>(R.id.tvExp).isShown) // no 0经验值 under a list of cards
        shadowOf(send).receiveResult(coupons.intent, Activity.RESULT_OK, Intent().putExtra("selectTotal", "10").putExtra("size", 2)
            .putExtra("cardIds", cards).putExtra("type", CouponType.EXP.type))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(db.mboundView19.isEnabled) // no count of bags yet
        db.etPassword.setText("2")
        assertTrue(MainTests.await { db.mboundView19.isEnabled })
        db.mboundView19.performClick()
        val sent = { TeamTests.call("blessing/record?type=1", null, token) }
        assertTrue(MainTests.await { sent()["blessingBagNum"].asInt == 1 })
        assertEquals(10.0, sent()["totalNum"].asDouble, 0.001)
        assertEquals(0, TestStart.call("shopping/card/quantity", token = token)["data"].asJsonArray.size()) // no coupon left to pick again

        val records = TeamTests.open(BlessingRecordActivity::class.java)
        records.vt.mViewPager.currentItem = 1
        val rows = { TeamTests.laidOut(records).let { records.supportFragmentManager.findFragmentByTag("f1")?.view?.findViewById<RecyclerView>(R.id.mRecyclerView) } }
        assertTrue(MainTests.await { (rows()?.adapter?.itemCount ?: 0) == 1 })
    }
}
