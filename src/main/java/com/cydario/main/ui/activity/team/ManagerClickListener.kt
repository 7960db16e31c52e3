/*
 * Asks the user to confirm removing a manager. On confirm, it records the member and request
 * fields on the activity and then asks the view model to change that member's role. Cancel does
 * nothing.
 */
package com.cydario.main.ui.activity.team

import android.view.View
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.velretia.socket.xmpp.db.model.Member

class ManagerClickListener(
    private val adapter: ManagerAdapter, private val item: Member
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = adapter.activity
        activity.showMessageDialog(activity.getString(R.string.delete_manager_tip),
            object :ICustomDialog{
                override fun confirm() {
                    // ManagerUiObserver later reads model and map["role"] when the result arrives,
                    // so both must be set before the request. Role "3" tells it to remove the
                    // member.
                    activity.model = item
                    activity.map["role"] = "3"
                    activity.map["userId"] = item.userId
                    activity.mViewModel.increaseOrDecreaseAdmin(activity.map)
                }

                override fun cancel() {
                }
            })
    }
}
