/*
 * Supplies a new visibility LiveData that starts as View.GONE, so a view using it begins hidden.
 */
package com.cydario.main.ui.viewmodel.team

import android.view.View
import androidx.lifecycle.MutableLiveData

private object IsShowTeamNickInit : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData(View.GONE)
    }
}
