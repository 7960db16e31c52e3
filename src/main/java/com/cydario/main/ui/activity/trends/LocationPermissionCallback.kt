/*
 * Result callback: when success is true it opens SelectTrendsLocation through the activity's
 * result launcher, and when it is false it does nothing.
 */
package com.cydario.main.ui.activity.trends

import android.content.Intent

class LocationPermissionCallback(private val activity: PubTrendsActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.resultLocationLauncher.launch(
                Intent(activity, SelectTrendsLocation::class.java)
            )
        }
    }
}
