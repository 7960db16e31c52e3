/*
 * A dialog callback whose confirm opens TeamAllMuteActivity for the view model's team, while
 * cancel does nothing.
 */
package com.cydario.main.ui.viewmodel.team

import android.content.Intent
import android.view.View
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.main.ui.activity.team.TeamAllMuteActivity

@Suppress("MemberVisibilityCanBePrivate")
class AutoMuteToastDialog(
    private val view: View, private val viewModel: TeamManagerViewModel
) : ICustomDialog {
    override fun cancel() {}

    override fun confirm() {
        val context = view.context
        val intent = Intent(context, TeamAllMuteActivity::class.java)
        // A null team id is passed as an empty string under "account".
        intent.putExtra("account", viewModel.teamId ?: "")
        context.startActivity(intent)
    }
}
