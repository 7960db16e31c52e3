/*
 * Turns team-manager UI states into screen changes. While work is in progress it shows loading.
 * After a role change it updates the activity's manager list and the local member table, refreshes
 * the count and the list, and broadcasts TEAM_MEMBER_UPDATE. An error hides loading and shows a
 * toast.
 */
package com.cydario.main.ui.activity.team

import android.widget.TextView
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel
import socket.db.dao.MemberDao

class ManagerUiObserver(
    private val viewModel: TeamManagerViewModel,
    private val activity: EditManagerActivity
) : Observer<TeamManagerViewModel.TeamManagerUiModel> {

    override fun onChanged(it: TeamManagerViewModel.TeamManagerUiModel) {
        if (it.showProgress) activity.showLoading()

        if (it.increaseOrDecreaseAdmin) {
            activity.dismissLoading()
            val model = activity.model
            // If model is null, the list and the database stay unchanged, but the count, the
            // refresh and the event below still run.
            if (model != null) {
                val role = activity.map["role"]
                // Any role other than "3" is treated as promotion and stored as 2. Role "3"
                // removes the member and stores 3.
                if (role == "3") {
                    activity.managers.remove(model)
                    //更新数据库
                    MemberDao.getInstance().updateRole(viewModel.teamId, model.userId, 3)
                } else {
                    activity.managers.add(model)
                    //更新数据库
                    MemberDao.getInstance().updateRole(viewModel.teamId, model.userId, 2)
                }
            }
            // Uses the size after the add or remove. For example, 3 managers less one shows 2.
            activity.findViewById<TextView>(R.id.tvManagerCount)!!.text =
                activity.getString(R.string.manager_count, activity.managers.size.toString())
            activity.adapter.notifyDataSetChanged()
            LiveEventBus.get("TEAM_MEMBER_UPDATE", Any::class.java).post(Any())
        }
        // Checked separately from the flags above, so one state can report both a result and an
        // error.
        it.showError?.let { error ->
            activity.dismissLoading()
            activity.toast(error)
        }
    }
}
