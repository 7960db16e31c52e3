/*
 * Supplies a new LiveData holding the phone label string resource; each invoke builds a separate
 * instance, so holders share no state.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.helper.getString
import com.cydario.me.R

internal object  AccountManagerViewModelAccountLable2:()->MutableLiveData<CharSequence>{
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData(getString(R.string.phone));
    }
}
