/*
 * Click handler bound to one VoteOption; a click asks the activity to remove that option's row.
 */
package com.cydario.main.ui.activity.team.vote

import android.view.View

class RemoveOptionClickListener(
    private val activity: CreateVoteActivity,
    private val item: VoteOption
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.removeOptionRow(item)
    }

}
