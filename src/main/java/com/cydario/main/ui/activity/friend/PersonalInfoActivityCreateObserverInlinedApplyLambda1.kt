/*
 * Turns each FriendUiModel from AddFriendViewModel into actions on PersonalInfoActivity: a loading
 * indicator, profile views, toasts and closing the screen. Each field is checked on its own in a
 * fixed order, so one model can trigger several actions.
 */
package com.cydario.main.ui.activity.friend

import androidx.lifecycle.Observer
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.logger.toastIcon
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.AddFriendViewModel
import com.orhanobut.logger.Logger

/**
 * 好友信息更新观察者
 */
class PersonalInfoActivityCreateObserverInlinedApplyLambda1(private val viewModel: AddFriendViewModel,
                                       private val activity: PersonalInfoActivity) : Observer<AddFriendViewModel.FriendUiModel> {

    override fun  onChanged(t: AddFriendViewModel.FriendUiModel) {
        if (t.showProgress) {
            activity.showLoading()
        }
        // A loaded user hides the loading indicator, even when showProgress is set in the same
        // model.
        t.user?.let {
            activity.dismissLoading()
            activity.buildViews(it)
        }
        if (t.addFriends) {
            activity.dismissLoading()
            // Only an explicit true picks the request-sent message; null or false falls through to
            // the added message.
            if (viewModel.isVerifLayout.value == true) {
                activity.getString(R.string.add_friend_apply_toast).also {
                    activity.toastIcon(it, icon = R.mipmap.succ_rame)
                }
            } else {
                activity.getString(R.string.add_friend_succ_toast).also {
                    activity.toastIcon(it, icon = R.mipmap.succ_rame)

                }
            }
            activity.finish()
        }
        // A user error closes the screen, unlike showError below, which only dismisses loading and
        // shows a toast.
        t.showUserError?.apply {
            activity.dismissLoading()
            activity.finish()
            activity.toast(this)
        }
        t.showError?.apply {
            activity.dismissLoading()
            Logger.d(this)
            activity.toast(this)
        }
    }
}
