/*
 * Handles the pin-to-top switch. It remembers the previous state, updates messageTop in memory and
 * on the server, and marks the local recent-contact row to match.
 */
package com.cydario.main.ui.activity.team

import androidx.lifecycle.Observer
import com.cydario.baselib.other.toInt
import com.cydario.main.ui.viewmodel.team.TeamSettingModel
import socket.db.dao.RecentContactDao

class TeamSettingActivityCreateObserverInlinedApplyLambda1<T>(
  private val settingModel: TeamSettingModel,
  private val activity: TeamSettingActivity
) : Observer<Boolean> {
  override fun onChanged(it: Boolean) {
    // Returns early when the stored value already matches, for example messageTop 1 and it true,
    // so an unchanged value is not sent again.
    if (activity.mViewModel?.chatSet?.messageTop == it.toInt()) return
    // 在网络回调成功之前，将数据恢复成上一次的状态
    activity.tempCheck = settingModel.isChatTop
    activity.mViewModel?.chatSet?.messageTop = it.toInt()
    activity.mViewModel?.updateChatSet(hashMapOf("messageTop" to it.toInt().toString()))
    // The local recent-contact row is marked top to match the switch state.
    RecentContactDao.getInstance().updateIsTop(settingModel.sessionId, it)
  }
}
