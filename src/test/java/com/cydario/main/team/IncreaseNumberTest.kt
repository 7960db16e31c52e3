package com.cydario.main.team

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.ui.activity.team.IncreaseNumberActivity
import com.cydario.me.ShopTests
import com.cydario.me.ui.activity.vip.VipCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Upgrade the member limit: the tiers are offered; a tier for VIPs sends a plain member to open VIP instead, and a VIP owner's group is upgraded to it. */
@RunWith(RobolectricTestRunner::class)
class IncreaseNumberTest {
    @Test
    fun aPlainMemberIsSentToOpenVipFirst() {
        val (_, token) = TeamTests.start("13800200141")
        val (member, _) = MainTests.user("13900200141")
        val group = TeamTests.group(token, member)
        TeamTests.stored(group)

        pickTheFirstTier(group)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(VipCenterActivity::class.java.name, next.component?.className)
        assertEquals(500, TeamTests.read(group, token)["groupMaxCount"].asInt)
    }

    @Test
    fun aVipOwnerUpgradesTheGroup() {
        val (me, token) = TeamTests.start("13800200142")
        ShopTests.vip(me, token)
        val (member, _) = MainTests.user("13900200142")
        val group = TeamTests.group(token, member)
        TeamTests.stored(group)

        pickTheFirstTier(group) // 1000 members, from VIP1
        assertTrue(MainTests.await { TeamTests.read(group, token)["groupMaxCount"].asInt == 1000 })
    }

    /** The member-limit screen of [group], its first tier picked and confirmed. */
    private fun pickTheFirstTier(group: String) {
        val screen = TeamTests.open(IncreaseNumberActivity::class.java, "account" to group)
        val tiers = screen.findViewById<RecyclerView>(R.id.mGridLayout)
        assertTrue(MainTests.await { (tiers.adapter?.itemCount ?: 0) == 4 })
        TeamTests.row(tiers, 0).findViewById<View>(R.id.btn1).performClick()
        TeamTests.tap(screen, com.cydario.commonlib.R.id.tvOk)
    }
}
