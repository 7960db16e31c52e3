/*
 * Click handler that ends the member screen with an OK result whose aitOther extra is 1, then
 * closes the activity.
 */
package com.cydario.main.ui.activity.team

import android.app.Activity
import android.content.Intent
import android.view.View

internal class AitGroupHouseClickHandler(private val activity: TeamMemberActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent()
        // TeamMemberSetupRunner attaches this to tvGroupHouse, and AitAllClickHandler sends 0
        // instead.
        intent.putExtra("aitOther", 1)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
