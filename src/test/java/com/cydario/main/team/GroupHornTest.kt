package com.cydario.main.team

import android.view.View
import com.cydario.commonlib.TestStart
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.ui.activity.team.EditTeamTornActivity
import com.cydario.main.ui.activity.team.TeamHornActivity
import com.cydario.me.ShopTests
import com.cydario.me.ui.activity.vip.VipCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The group horn: releasing one is a VIP privilege: a VIP member's horn reaches the group, a plain member is offered VIP instead. */
@RunWith(RobolectricTestRunner::class)
class GroupHornTest {
    @Test
    fun aPlainMemberIsOfferedVip() {
        val (me, _) = TeamTests.start("13800200161")
        val (_, ownerToken) = MainTests.user("13900200161")
        val group = TeamTests.group(ownerToken, me)
        TeamTests.stored(group)

        val horns = TeamTests.open(TeamHornActivity::class.java, "account" to group)
        horns.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        horns.recyclerView.layout(0, 0, 1080, 1920)
        horns.findViewById<View>(R.id.tvRelease).performClick()
        TeamTests.tap(horns, com.cydario.commonlib.R.id.tvOk)
        assertTrue(MainTests.await { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        assertEquals(VipCenterActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun aVipMembersHornReachesTheGroup() {
        val (me, token) = TeamTests.start("13800200162")
        ShopTests.vip(me, token)
        val (_, ownerToken) = MainTests.user("13900200162")
        val group = TeamTests.group(ownerToken, me)
        TeamTests.stored(group)

        val horns = TeamTests.open(TeamHornActivity::class.java, "account" to group)
        TeamTests.laidOut(horns).findViewById<View>(R.id.tvRelease).performClick()
        val edit = MainTests.next<EditTeamTornActivity>(horns)
        edit.db.contentEditText.setText("今晚八点开会")
        assertTrue(MainTests.await { edit.tvRightBase?.isEnabled == true })
        edit.tvRightBase!!.performClick()
        assertTrue(MainTests.await { edit.isFinishing })
        val sent = TestStart.call("msg/syncRecentlyMsg?chatId=$group", null, ownerToken)["data"].asJsonArray.map { it.asJsonObject }
        assertTrue(sent.any { it["contentType"].asInt == 32 && it["message"].asString == "今晚八点开会" })
    }
}
