/*
 * Handles the answer to a consent prompt: when agreed, it opens SelectLocationActivity with extra
 * "type" set to 1 and waits for its result under EditTeamViewModel.LOCATION_CODE.
 */
package com.cydario.main.ui.viewmodel.team

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cydario.main.ui.activity.p2p.SelectLocationActivity

class EditTeamViewModelClickAddresClosure(
    private val view: View
) : (Boolean) -> Unit {

    override fun invoke(agreed: Boolean) {
        // A false answer starts nothing, so no location result comes back.
        if (agreed) {
            (view.context as AppCompatActivity).startActivityForResult(
                Intent(
                    view.context as AppCompatActivity,
                    SelectLocationActivity::class.java
                ).putExtra("type", 1),
                EditTeamViewModel.LOCATION_CODE
            )
        }
    }
}
