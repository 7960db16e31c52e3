/*
 * Mirrors an option field's text into its VoteOption after every edit, then calls the activity's
 * setRightEnabled; the other two hooks do nothing.
 */
package com.cydario.main.ui.activity.team.vote

import android.text.Editable
import android.text.TextWatcher

class VoteOptionTextWatcher(private val item: VoteOption, private val activity: CreateVoteActivity) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        item.content = s.toString()
        activity.setRightEnabled()
    }

}
