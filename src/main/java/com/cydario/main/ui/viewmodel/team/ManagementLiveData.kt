/*
 * Starts as false. Like the owner flag, each set refreshes both isManagementShow and isMemberShow
 * through the model's isVisibleGone, so either flag changing updates the same two visibilities.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

import com.velretia.socket.uikit.enums.TeamRole

/**
 * 是否管理
 */
internal class ManagementLiveData(private val model:TeamSettingModel):MutableLiveData<Boolean>(false){
  override fun setValue(value: Boolean?) {
    super.setValue(value)
    model.isManagementShow.value= TeamRole.Manager.run { model.isVisibleGone(role) }
    model.isMemberShow.value = TeamRole.Member.run { model.isVisibleGone(role) }
  }
}
