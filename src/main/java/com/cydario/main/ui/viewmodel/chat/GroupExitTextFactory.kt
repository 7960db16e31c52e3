/*
 * Each call returns a new MutableLiveData seeded with the manager_recent_friend_btn3 string
 * resource, so holders never share one instance.
 */
package com.cydario.main.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString

internal object GroupExitTextFactory : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> =
        MutableLiveData(getString(R.string.manager_recent_friend_btn3))
}
