/*
 * Creates a new MutableLiveData that starts at View.GONE each time it is invoked.
 */
package com.cydario.main.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData


private object AddFriendIsUserMore : Function0<MutableLiveData<Int>> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData(View.GONE)
    }
}
