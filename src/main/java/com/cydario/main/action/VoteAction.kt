/*
 * Opens CreateVoteActivity for the current session, passing only its account under "id". Voting
 * happens in that screen, and no result comes back to this action.
 */
package com.cydario.main.action

import android.content.Context
import android.content.Intent
import com.cydario.main.R
import com.cydario.main.model.Container
import com.cydario.main.ui.activity.team.vote.CreateVoteActivity

class VoteAction : BaseAction(
    R.mipmap.chat_ico_add_vote,
    R.string.input_panel_vote
) {

    override fun getIndex(): Int {
        return 16
    }

    override fun onClick(context: Context, container: Container) {
        // A null account is still put into the extras as is.
        val pairs = arrayOf(
            "id" to container.account
        )
        val intent = context.intentOf<CreateVoteActivity>(*pairs)
        context.startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

}
