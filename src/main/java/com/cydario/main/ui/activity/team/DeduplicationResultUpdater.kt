/*
 * Applies a finished member search: it hides the loading state, replaces the adapter's rows with
 * the result and shows the search tip.
 */
package com.cydario.main.ui.activity.team

import com.velretia.socket.xmpp.db.model.Member
import com.cydario.commonlib.helper.ext.visible

class DeduplicationResultUpdater(
    private val activity: TeamMemberActivity,
    private val result: List<Member>,
) {
    operator fun invoke() {
        activity.dismissLoading()
        // toMutableList makes a new list, so later adapter edits leave result untouched.
        activity.mAdapter.setNewInstance(result.toMutableList())
        activity.vt.tvSearchTip.apply {
            visible()
        }
    }
}
