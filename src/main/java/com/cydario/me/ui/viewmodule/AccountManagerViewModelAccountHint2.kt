/*
 * Supplies a new LiveData holding the phone hint string resource, resolved through getString every
 * time the object is invoked.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.helper.getString
import com.cydario.me.R

internal object AccountManagerViewModelAccountHint2 : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData(getString(R.string.phone_hint));
    }
}
