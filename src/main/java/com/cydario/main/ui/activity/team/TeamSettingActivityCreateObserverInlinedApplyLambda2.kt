/*
 * Handles the burn-after-reading switch. It saves the previous state, then stores and sends the
 * slider value when the switch is on, or 0 when it is off.
 */
package com.cydario.main.ui.activity.team

import androidx.lifecycle.Observer
import com.cydario.baselib.other.toInt
import com.cydario.main.ui.viewmodel.team.TeamSettingModel

class TeamSettingActivityCreateObserverInlinedApplyLambda2<T>(
  private val settingModel: TeamSettingModel,
  private val activity: TeamSettingActivity
) : Observer<Boolean> {
  override fun onChanged(it: Boolean) {
    // Treats any positive readingBurn as on. For example, 30 with it true returns early. If
    // chatSet is null, the fallback makes the comparison equal it, so the handler returns.
    if ((activity.mViewModel!!.chatSet?.readingBurn ?: it.toInt()) > 0 == it) return
    // 在网络回调成功之前，将数据恢复成上一次的状态
    activity.tempCheck = settingModel.isBurnAfterReading
    activity.mViewModel?.chatSet?.readingBurn = if (it) activity.binding?.sbBurn?.progress!! else 0
    activity.mViewModel?.updateChatSet(hashMapOf("readingBurn" to (if (it) activity.binding?.sbBurn?.progress else 0).toString()))
  }
}
