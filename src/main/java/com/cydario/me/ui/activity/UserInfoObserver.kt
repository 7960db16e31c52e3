/*
 * Turns each UserInfoViewModel UI state into UserInfoActivity actions. The fields are checked
 * independently, so one state can both show loading and handle several results. An uploaded
 * portrait path triggers a profile-modification request, and that request's success refreshes the
 * screen and broadcasts the user.
 */
package com.cydario.me.ui.activity

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.ui.viewmodule.UserInfoViewModel
import com.velretia.socket.xmpp.db.model.User

class UserInfoObserver(private val viewModel: UserInfoViewModel, private val activity: UserInfoActivity): Observer<UserInfoViewModel.MineUiModel> {
    override fun onChanged(it: UserInfoViewModel.MineUiModel) {
        if (it.showProgress) {
            activity.showLoading()
        }
        it.uploadImgSuccess?.let {
            activity.dismissLoading()
            val path = it
            // Updated in place before the request, so the user posted on success carries the new
            // portrait.
            activity.mViewModel.user?.portrait = path
            viewModel.modifyPersonalData(hashMapOf("portrait" to path))


        }
        if (it.modifyPersonalData) {
            activity.dismissLoading()
            activity.updateInfo()

            LiveEventBus.get("change_user_info_succ", User::class.java).post(activity.mViewModel.user)
            activity.toast("更新成功")

        }
        it.showError?.let { errorMsg ->
            activity.dismissLoading()
            activity.toast(errorMsg)
        }
    }
}
