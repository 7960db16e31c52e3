/*
 * Creates a new MutableLiveData starting at SearchType.NONE, a value searchFriend leaves out of
 * its query.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.cydario.main.constant.SearchType


private object AddFriendSearchType : Function0<MutableLiveData<SearchType>> {
    override fun invoke(): MutableLiveData<SearchType> {
        return MutableLiveData(SearchType.NONE)
    }
}
