/*
 * Click handler that ends the member screen with an OK result whose aitOther extra is 0, then
 * closes the activity.
 */
package com.cydario.main.ui.activity.team

import android.app.Activity
import android.content.Intent
import android.view.View

internal class AitAllClickHandler(private val activity: TeamMemberActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent()
        // TeamMemberSetupRunner attaches this to tvAllMember, and AitGroupHouseClickHandler sends
        // 1 instead.
        intent.putExtra("aitOther", 0)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
