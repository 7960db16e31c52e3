/*
 * Click handler that opens the self trends screen for the shown user, passing the view model's
 * userId as the extra id.
 */
package com.cydario.main.ui.activity.friend

import org.jetbrains.anko.startActivity
import android.view.View
import com.cydario.main.ui.activity.trends.SelfTrendsActivity

class PersonalInfoTrendsClick(
    private val activity: PersonalInfoActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.startActivity<SelfTrendsActivity>(
            "id" to activity.mViewModel.userId
        )
    }
}
