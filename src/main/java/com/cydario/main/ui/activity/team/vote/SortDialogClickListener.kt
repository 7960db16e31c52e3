/*
 * Click handler holding one VoteOption; a click opens the activity's sort dialog for it.
 */
package com.cydario.main.ui.activity.team.vote

import android.view.View

class SortDialogClickListener(private val activity: CreateVoteActivity, private val item: VoteOption) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.showSortDialog(item)
    }
}
