/*
 * Creates a MutableLiveData for the searched user id whose value starts as null.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData


private object AddFriendSearchUserId : Function0<MutableLiveData<String>> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}
