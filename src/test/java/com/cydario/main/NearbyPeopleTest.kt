package com.cydario.main

import android.content.Context
import android.content.pm.PackageInfo
import android.location.LocationManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydario.commonlib.TestStart
import com.cydario.login.LoginTestKit
import com.google.gson.JsonObject
import com.velretia.socket.model.NearModel
import com.cydario.main.ui.activity.near.NearbyListActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Nearby people: with location on, the list screen takes its fix from the location stand-in,
 * sends it, and lists someone who is near; its filter keeps the sex picked.
 */
@RunWith(RobolectricTestRunner::class)
class NearbyPeopleTest {
    @Test
    fun someoneNearIsListed() {
        MainTests.start("13800138004")
        val (_, token) = MainTests.user("13900000004")
        // the other user stands a few hundred metres from the stand-in's default place
        TestStart.call("near/people/upload/location", """{"x":"116.40","y":"39.91"}""", token)

        val screen = openWithLocationOn()
        val list = screen.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertTrue(MainTests.await { ((list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0) >= 1 })
    }

    @Test
    fun theFilterKeepsTheSexPicked() {
        MainTests.start("15700000003")
        val (woman, token) = MainTests.user("15700000004")
        val (man, token2) = MainTests.user("15700000005")
        LoginTestKit.call(TestStart.server, "PUT", "personalCenter/modifyPersonalData", JsonObject().apply { addProperty("sex", "1") }, token2)
        for (t in listOf(token, token2)) TestStart.call("near/people/upload/location", """{"x":"116.40","y":"39.91"}""", t)

        val screen = openWithLocationOn()
        @Suppress("UNCHECKED_CAST")
        val shown = { (screen.findViewById<RecyclerView>(R.id.mRecyclerView).adapter as? BaseQuickAdapter<NearModel, *>)?.data.orEmpty().map { it.targetUserId } }
        assertTrue(MainTests.await { man in shown() })
        screen.findViewById<View>(R.id.ivFitter).performClick()
        assertTrue(MainTests.await { MainTests.popup(screen)?.let { MainTests.text(it, "女") } != null })
        val filter = MainTests.popup(screen)!!
        MainTests.text(filter, "女")!!.performClick()
        MainTests.text(filter, "完成")!!.performClick()
        assertTrue(MainTests.await { woman in shown() && man !in shown() })
    }

    /** The nearby list, after the user allowed location (the screen asks the package manager, which reads the grant flags). */
    private fun openWithLocationOn(): NearbyListActivity {
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        info.requestedPermissionsFlags = IntArray(info.requestedPermissions.size) {
            if (info.requestedPermissions[it].endsWith("_LOCATION")) PackageInfo.REQUESTED_PERMISSION_GRANTED else 0
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return Robolectric.buildActivity(NearbyListActivity::class.java).setup().get()
    }
}
