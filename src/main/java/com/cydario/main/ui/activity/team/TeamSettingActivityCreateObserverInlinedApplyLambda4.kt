/*
 * Handles the mail-list switch. It skips unchanged values, records the previous state, stores
 * mailList as 0 or 1 and sends it through updateChatSet.
 */
package com.cydario.main.ui.activity.team

import androidx.lifecycle.Observer
import com.cydario.baselib.other.toInt
import com.cydario.main.ui.viewmodel.team.TeamSettingModel

class TeamSettingActivityCreateObserverInlinedApplyLambda4<T>(
  private val settingModel: TeamSettingModel,
  private val activity: TeamSettingActivity
) : Observer<Boolean> {
  override fun onChanged(it: Boolean) {
    if (activity.mViewModel?.chatSet?.mailList == it.toInt()) return
    // 在网络回调成功之前，将数据恢复成上一次的状态
    activity.tempCheck = settingModel.isMailList
    activity.mViewModel?.chatSet?.mailList = it.toInt()
    activity.mViewModel?.updateChatSet(hashMapOf("mailList" to it.toInt().toString()))
  }
}
