/*
 * Each invocation returns a new MutableLiveData whose initial value is View.GONE.
 */
package com.cydario.main.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData

object FriendShowLiveDataProvider : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData(View.GONE)
    }
}
