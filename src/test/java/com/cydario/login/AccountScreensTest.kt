package com.cydario.login

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contact.ContactSortUtils
import com.cydario.commonlib.uikit.model.AreaCode
import com.cydario.commonlib.TestStart
import com.cydario.login.ui.activity.ExperienceLoginActivity
import com.cydario.login.ui.activity.LoginActivity
import com.cydario.login.ui.activity.RegisterActivity
import com.cydario.login.ui.activity.SelectAreaCodeActivity
import com.cydario.login.ui.activity.AccountActivity
import com.cydario.login.LoginTestKit.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The screens that need no server: the landing page and the area code list. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountScreensTest {

    private fun Activity.clickAndNext(id: Int): String? {
        findViewById<TextView>(id).performClick()
        return shadowOf(this).nextStartedActivity?.component?.className
    }

    @Test
    fun landingPageLeadsToLoginRegisterAndExperienceCard() {
        TestStart.appStarted()
        val page = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        waitFor { page.findViewById<TextView>(R.id.btnLogin).hasOnClickListeners() }
        assertEquals(LoginActivity::class.java.name, page.clickAndNext(R.id.btnLogin))
        assertEquals(RegisterActivity::class.java.name, page.clickAndNext(R.id.tvRegister))
        assertEquals(ExperienceLoginActivity::class.java.name, page.clickAndNext(R.id.tvLoginExp))
    }

    @Test
    fun pickedAreaCodeGoesBackToTheScreenThatAsked() {
        TestStart.appStarted()
        val picker = Robolectric.buildActivity(SelectAreaCodeActivity::class.java).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val hongKong = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvCity).text == "中国香港" }
        hongKong.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("+852", shadowOf(picker).resultIntent.getStringExtra("areaCode"))
    }

    @Test
    fun aPinnedAreaCodeWhoseLetterIsTakenCountsOnceUnderAt() {
        val index = HashMap<String, Int>()
        ContactSortUtils.sortAndIndex(listOf(AreaCode("中非", "236"), AreaCode("中国", "86")), index) { (it as AreaCode).city }
        assertEquals(1, index["@"]) // 中国 alone, not the count of Z plus one
    }
}
