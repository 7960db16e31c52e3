/*
 * Boolean LiveData where every set also posts a visibility to the model's isOpenGroupHoseSet:
 * VISIBLE only when the value is true and isOpenGroupHose is VISIBLE, otherwise GONE.
 */
package com.cydario.main.ui.viewmodel.team

import android.view.View
import androidx.lifecycle.MutableLiveData

// 群座席
internal class GroupHoseLiveData(private val model:TeamSettingModel):MutableLiveData<Boolean>() {
  override fun setValue(value: Boolean?) {
    super.setValue(value)
    if (value == true && model.isOpenGroupHose.value == View.VISIBLE){
      model.isOpenGroupHoseSet.postValue(View.VISIBLE)
    }else model.isOpenGroupHoseSet.postValue(View.GONE)
  }
}
