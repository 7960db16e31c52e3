package com.cydario.main

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydario.commonlib.TestStart
import com.cydario.login.LoginTestKit
import com.google.gson.JsonObject
import com.cydario.main.ui.activity.near.NearDetailActivity
import com.cydario.main.ui.activity.near.NearInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Nearby cards: someone's card shows what they filled in; the user's own card is edited and kept. */
@RunWith(RobolectricTestRunner::class)
class NearCardTest {
    @Test
    fun someonesCardShowsTheirOccupation() {
        MainTests.start("13800138036")
        val (other, token) = MainTests.user("13900000036")
        LoginTestKit.call(TestStart.server, "PUT", "near/people/set/userInformation", JsonObject().apply { addProperty("occupation", "3") }, token)

        val card = Robolectric.buildActivity(NearDetailActivity::class.java,
            Intent().putExtra("account", other).putExtra("distance", 0.5).putExtra("age", "20")).setup().get()
        assertTrue(MainTests.await { card.mViewModel.occupation.value?.toString() == "自由职业" })
        assertEquals(1, card.db.banner.realCount) // the banner of their pictures: the portrait heads it
    }

    @Test
    fun anOccupationPickedOnTheOwnCardIsKept() {
        val (me, token) = MainTests.start("13800138037")
        val edit = Robolectric.buildActivity(NearInfoActivity::class.java).setup().get()
        assertTrue(MainTests.await { edit.mViewModel.occupationList?.isNotEmpty() == true && edit.mViewModel.user != null })
        (edit.db as com.cydario.main.databinding.ActivityUserInfoNearBindingImpl).rowLayout7.performClick() // occupation
        var row: View? = null
        assertTrue(MainTests.await { row = MainTests.popup(edit)?.let { MainTests.text(it, "上班族") }; row != null })
        while (row!!.parent !is RecyclerView) row = row!!.parent as View
        row!!.performClick()
        MainTests.text(edit.window.decorView, "完成")!!.performClick()
        assertTrue(MainTests.await { edit.isFinishing })
        assertEquals("上班族", TestStart.call("near/people/view/userInformation?targetUserId=$me", token = token)
            .getAsJsonObject("data")["occupation"].asString)
    }
}
