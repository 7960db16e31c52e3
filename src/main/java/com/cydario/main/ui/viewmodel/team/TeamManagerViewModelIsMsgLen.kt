/*
 * Boolean LiveData that, on each set, also posts a matching visibility to the model's
 * visibilityMsgLen.
 */
package com.cydario.main.ui.viewmodel.team

import android.view.View
import androidx.lifecycle.MutableLiveData

// 维护 isMsgLen 属性：setter 根据值自动算 visibilityMsgLen（true→VISIBLE(0)，false→GONE(8)）
class TeamManagerViewModelIsMsgLen(private val model: TeamManagerViewModel) : MutableLiveData<Boolean>() {
    override fun setValue(value: Boolean?) {
        super.setValue(value)
        // Null skips the mirror; non-null is posted, so visibilityMsgLen updates later on the main
        // thread.
        value?.let {
            model.visibilityMsgLen.postValue(if (it) View.VISIBLE else View.GONE)
        }
    }
}
