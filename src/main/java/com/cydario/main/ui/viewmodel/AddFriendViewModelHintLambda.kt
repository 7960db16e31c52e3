/*
 * Creates a new MutableLiveData seeded with the R.string.add_friend_hint text; each invocation
 * returns a separate instance.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.helper.getString
import com.cydario.main.R

internal object AddFriendViewModelHintLambda : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData<CharSequence>(getString(R.string.add_friend_hint))
    }
}
