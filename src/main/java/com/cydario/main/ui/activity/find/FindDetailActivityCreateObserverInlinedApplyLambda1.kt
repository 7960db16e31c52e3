/*
 * Turns each FindDetailViewModel.FriendUiModel update into changes on FindDetailActivity. Each set
 * field runs its own branch in a fixed order, and most branches start by hiding the loading
 * indicator. Team data without "group" closes the screen and returns early, so later branches in
 * that update are skipped. A friend request reads the stored user's settings to pick between an
 * apply toast and a success toast that also refetches the user. Joining a team either opens team
 * messaging or reports a pending application.
 */
package com.cydario.main.ui.activity.find

import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.logger.toastIcon
import com.cydario.main.R
import com.cydario.main.ui.activity.team.TeamMessageActivity
import com.cydario.main.ui.viewmodel.FindDetailViewModel
import com.orhanobut.logger.Logger
import socket.db.dao.UserDao
import socket.db.model.TeamModel

/**
 * T is not used by any member; the observed type is always FriendUiModel.
 */
class FindDetailActivityCreateObserverInlinedApplyLambda1<T>(
    private val viewModel: FindDetailViewModel,
    private val detailActivity: FindDetailActivity
) :
    Observer<FindDetailViewModel.FriendUiModel> {
    /**
     * The branches are separate checks, not else-ifs, so one model can trigger several of them,
     * for example a user and an error together.
     */
    override fun onChanged(t: FindDetailViewModel.FriendUiModel) {
        if (t.showProgress) {
            detailActivity.showLoading()
        }
        t.user?.let {
            detailActivity.dismissLoading()
            detailActivity.buildViews(it)
        }
        t.getTeamInfo?.let {
            detailActivity.dismissLoading()
            // This return leaves onChanged itself, not just the let block, because let is inline.
            if (!it.has("group")) {
                detailActivity.toast(detailActivity.getString(R.string.base_data_exception))
                detailActivity.finish()
                return
            }
            val asJsonObject = it.get("group").asJsonObject
            val gson = Gson()
            val team = gson.fromJson(asJsonObject, TeamModel::class.java)
            // role is optional here; when it is absent, the team keeps the role Gson parsed from
            // "group".
            if (it.has("role")) {
                team.role = it.get("role").asInt
            }
            detailActivity.buildTeamViews(team)
        }
        t.addFriends.apply {
            if (this) {
                detailActivity.dismissLoading()
                UserDao.getInstance().getUserByUserId(viewModel.userId).let { user ->
                    user.settings?.let {
                        // Only addValidation == 1 gives the apply toast without a refetch. Any
                        // other value, or null settings, counts as added and calls getUser.
                        if (it.addValidation == 1) {
                            detailActivity.toastIcon(
                                detailActivity.getString(R.string.add_friend_apply_toast),
                                icon = R.mipmap.succ_rame
                            )
                        } else {
                            viewModel.getUser()
                            detailActivity.toastIcon(
                                detailActivity.getString(R.string.add_friend_succ_toast),
                                icon = R.mipmap.succ_rame
                            )
                        }
                    } ?: kotlin.run {
                        viewModel.getUser()
                        detailActivity.toastIcon(
                            detailActivity.getString(R.string.add_friend_succ_toast),
                            icon = R.mipmap.succ_rame
                        )
                    }
                }
            }
        }
        t.addGroup?.let {
            detailActivity.dismissLoading()
            if (it.has("status") && it.get("status").asInt == 1) {
                detailActivity.toast(detailActivity.getString(R.string.join_team_succ))
                TeamMessageActivity.start(detailActivity, detailActivity.mViewModel.userId, "")
                detailActivity.mViewModel.team?.role = 3
                viewModel.teamBtn.value = "发消息"
            } else {
                detailActivity.toast(detailActivity.getString(R.string.join_team_apply_succ))
            }
        }
        t.showInfoError?.let {
            detailActivity.dismissLoading()
            Logger.d(it)
            detailActivity.toast(it)
            // Unlike showError below, an info error also closes the activity.
            detailActivity.finish()
        }
        t.showError?.let {
            detailActivity.dismissLoading()
            Logger.d(it)
            detailActivity.toast(it)
        }
    }

}
