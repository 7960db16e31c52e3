/*
 * Builds a new MutableLiveData whose text is the R.string.mine_account string, a full-width colon
 * and the value of getAccount(); each call makes a separate holder.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.helper.ext.getAccount
import com.cydario.commonlib.helper.getString
import com.cydario.main.R

internal object AddFriendViewModelAccountLambda : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData<CharSequence>(getString(R.string.mine_account) + "：" + getAccount())
    }
}
