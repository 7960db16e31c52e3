/*
 * Runs after a member row is toggled. It counts the selected members in the activity's data and
 * undoes the toggle when the count exceeds option.max. Otherwise it relabels the right action
 * button with the count.
 */
package com.cydario.main.ui.activity.team

import com.velretia.socket.xmpp.db.model.Member
import com.cydario.commonlib.uikit.enums.SelectMemberType
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.constant.OnSelectMemberListener
import com.cydario.main.R

class SelectMemberListener(
    private val activity: TeamMemberActivity,
) : OnSelectMemberListener {
    override fun onSelectFriend(member: Member?) {
        // The count is rebuilt from every row on each call, including the row just toggled, whose
        // isSelect is already set.
        var select = 0
        for (member in activity.data) {
            if (member.isSelect) {
                select += 1
            }
        }
        // Example: with max 5, a sixth tick gives select 6, so a dialog shows, that member is
        // unticked and the list is redrawn. option must be non-null here.
        if (select > activity.option!!.max) {
            val msg = activity.getString(
                R.string.select_call_group_max,
                activity.option!!.max
            )
            activity.showMessageDialog(msg, activity.getString(R.string.mine_konw),
                false, null, false
            )
            member?.isSelect = false
            // The redraw is posted so it runs after the current callback instead of during it.
            activity.vt.recyclerView.post { activity.mAdapter.notifyDataSetChanged() }

            return
        }

        // Remove mode shows the remove text with the count. Other modes show the continue text
        // with the count, or finish when nothing is selected.
        if (activity.option?.type === SelectMemberType.REMOVE_MEMBER) {
            if (select > 0) {
                activity.setRightActionBar(null,
                    activity.getString(R.string.remove_text2, select))
            } else {
                activity.setRightActionBar(null, activity.getString(R.string.remove_text))
            }
        } else {
            if (select > 0) {
                activity.setRightActionBar(null,
                    activity.getString(R.string.continue_text2, select))
            } else {
                activity.setRightActionBar(null, activity.getString(com.cydario.commonlib.R.string.finish))
            }
        }

    }
}
