/*
 * Gives a fresh MutableLiveData of view visibility, starting hidden as View.GONE.
 */
package com.cydario.main.ui.viewmodel.team

import android.view.View
import androidx.lifecycle.MutableLiveData

internal object FriendShowLiveData: () -> MutableLiveData<Int> {

    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData(View.GONE)
    }
}
