/*
 * Supplies a new MutableLiveData label on each invoke. The label is the R.string.find_p text,
 * resolved at that moment, followed by a full-width colon.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.cydario.commonlib.helper.getString
import com.cydario.main.R
import textutil.concatTwoStrings


private object AddFriendSearchPersonal : Function0<MutableLiveData<CharSequence>> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData(concatTwoStrings(getString(R.string.find_p), "："))
    }
}
