package com.cydario.main

import android.content.Context
import android.content.pm.PackageInfo
import android.location.LocationManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydario.commonlib.TestStart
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
 * sends it, and lists someone who is near.
 */
@RunWith(RobolectricTestRunner::class)
class NearbyPeopleTest {
    @Test
    fun someoneNearIsListed() {
        MainTests.start("13800138004")
        val (_, token) = MainTests.user("13900000004")
        // the other user stands a few hundred metres from the stand-in's default place
        TestStart.call("near/people/upload/location", """{"x":"116.40","y":"39.91"}""", token)

        val app = RuntimeEnvironment.getApplication()
        // the user allowed location (the screen asks the package manager, which reads the grant flags)
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        info.requestedPermissionsFlags = IntArray(info.requestedPermissions.size) {
            if (info.requestedPermissions[it].endsWith("_LOCATION")) PackageInfo.REQUESTED_PERMISSION_GRANTED else 0
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        val screen = Robolectric.buildActivity(NearbyListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertTrue(MainTests.await { ((list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0) >= 1 })
    }
}
