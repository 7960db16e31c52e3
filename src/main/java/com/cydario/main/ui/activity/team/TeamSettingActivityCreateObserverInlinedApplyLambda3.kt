/*
 * Handles the capture-notice switch on the team rather than on chatSet. It records the previous
 * state, then writes the new value to memory, to the captureNotice column in TeamDao and to the
 * server through setUpGroup.
 */
package com.cydario.main.ui.activity.team

import androidx.lifecycle.Observer
import com.cydario.baselib.other.toInt
import com.cydario.main.ui.viewmodel.team.TeamSettingModel
import socket.db.dao.TeamDao

class TeamSettingActivityCreateObserverInlinedApplyLambda3<T>(
  private val settingModel: TeamSettingModel,
  private val activity: TeamSettingActivity
) : Observer<Boolean> {
  override fun onChanged(it: Boolean) {
    if (activity.mViewModel?.team?.captureNotice == it.toInt()) return
    // 在网络回调成功之前，将数据恢复成上一次的状态
    activity.tempCheck = settingModel.isNotification
    activity.mViewModel?.team?.captureNotice = it.toInt()
    // The local column is written before the server call, so the database already holds the new
    // value while the request is pending.
    TeamDao.getInstance()
      .updateColumnValue(activity.mViewModel!!.sessionId, "captureNotice", it.toInt())
    activity.mViewModel?.setUpGroup(hashMapOf("captureNotice" to it.toInt().toString()))
  }
}
