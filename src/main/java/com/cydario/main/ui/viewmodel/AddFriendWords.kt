package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData


/**
 * Creates a MutableLiveData for the search words. Its initial null value is sent by searchFriend
 * as an empty username.
 */
private object AddFriendWords : Function0<MutableLiveData<CharSequence>> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData()
    }
}
