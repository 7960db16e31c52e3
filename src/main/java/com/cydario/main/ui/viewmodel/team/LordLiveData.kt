/*
 * Boolean LiveData that starts as false. Each set, after storing the value, recomputes the model's
 * isManagementShow and isMemberShow by calling isVisibleGone inside the TeamRole.Manager and
 * TeamRole.Member scopes.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

import com.velretia.socket.uikit.enums.TeamRole

/**
 * 是否群主
 */
internal class LordLiveData(private val model:TeamSettingModel):MutableLiveData<Boolean>(false){
  override fun setValue(value: Boolean?) {
    super.setValue(value)
    model.isManagementShow.value = TeamRole.Manager.run { model.isVisibleGone(role) }
    model.isMemberShow.value= TeamRole.Member.run { model.isVisibleGone(role) }
  }
}
