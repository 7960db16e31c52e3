/*
 * Holds loadingStatus, a LiveData that observers watch for dialog status changes.
 */
package com.cydario.baselib.base.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.DialogStatusEnum

open class BaseView {

    val loadingStatus = MutableLiveData<DialogStatusEnum>()

}
