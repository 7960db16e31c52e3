/*
 * A factory that returns a new, empty MutableLiveData of CharSequence on each call.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

object TeamAnnouncementLiveData : () -> MutableLiveData<CharSequence> {
    override fun invoke() = MutableLiveData<CharSequence>()
}
