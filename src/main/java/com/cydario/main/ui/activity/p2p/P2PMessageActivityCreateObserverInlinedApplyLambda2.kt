/*
 * Applies each MessageUiModel update to the chat activity, handling its parts in a fixed order
 * within one call. Loading is shown or dismissed first. A received user is saved, then either
 * prompts a chat-settings fetch or is displayed. Add-friend results update stored friend state and
 * two visibility values, chat settings rebuild the view from the stored user, and status and error
 * payloads refresh the status line or show a message.
 */
package com.cydario.main.ui.activity.p2p

import android.view.View
import androidx.lifecycle.Observer
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.ui.viewmodel.chat.MessageViewModel
import e.l.a.f_2
import socket.db.dao.UserDao

class P2PMessageActivityCreateObserverInlinedApplyLambda2 constructor(
    val viewModel: MessageViewModel,
    val activity: P2PMessageActivity
) : Observer<MessageViewModel.MessageUiModel> {
    override fun onChanged(model: MessageViewModel.MessageUiModel) {
        model.let {
            if (it.showProgress) {
                activity.showLoading()
            }
            if (it.hideProgress) {
                activity.dismissLoading()
            }

            it.user?.let { m ->
                UserDao.getInstance().saveUserLogin(m)
                // Friends outside session "102" are not shown here; they wait for getChatSet,
                // whose result later sets activity.user and builds the view, while everyone else
                // is shown right away.
                if (m.whetherFriends == 1 && activity.mViewModel.sessionId != "102") {
                    activity.mViewModel.getChatSet()
                } else {
                    activity.user = m
                    activity.initUserInfo(m)
                }
            }
            if (it.addFriends) {
                // When the user's settings require validation, only a request was sent, so stored
                // friend state is left unchanged.
                if (activity.user?.settings != null && activity.user!!.settings!!.addValidation == 1) {
                    activity.toast("发送成功")
                } else {
                    UserDao.getInstance()
                        .updateColumnValue(activity.mViewModel.sessionId, "whether_friends", 1)
                    activity.mViewModel.getChatSet()
                    activity.toast("添加成功")
                    activity.user?.settings?.addValidation = 1
                    activity.mViewModel.isFriend().value = 0
                }
                viewModel.isShowAddFriend().value = View.GONE
                viewModel.isShowMd5().value = View.VISIBLE
            }
            // The user is reloaded from storage before the settings are attached, so the saved and
            // displayed user match the database copy.
            it.getChatSet?.let { m ->
                activity.user =
                    UserDao.getInstance().getUserByUserId(activity.mViewModel.sessionId)
                activity.user?.chatSetting = m.toString()
                UserDao.getInstance()
                    .updateChatSet(activity.mViewModel.sessionId, activity.user?.chatSetting)
                activity.buildView(activity.user)
            }
            it.userStatus?.let { m ->
                viewModel.setStatus(m.get("status").asInt)
                activity.setLineStatus()
            }
            it.showError?.let { m ->
                activity.dismissLoading()
                f_2.d(m)
                activity.toast(m)
            }
        }
    }
}
