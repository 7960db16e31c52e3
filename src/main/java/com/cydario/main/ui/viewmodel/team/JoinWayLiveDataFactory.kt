/*
 * Each invoke returns a new MutableLiveData<CharSequence> that starts with the text getString
 * gives for R.string.join_way_item2.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

import com.cydario.commonlib.helper.getString
import com.cydario.main.R

private object JoinWayLiveDataFactory : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> =
        MutableLiveData<CharSequence>(getString(R.string.join_way_item2))
}
