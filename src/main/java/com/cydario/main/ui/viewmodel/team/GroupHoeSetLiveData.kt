/*
 * Each invoke call builds a new MutableLiveData that starts out holding the text of the not_set
 * string resource.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.helper.getString
import com.cydario.main.R

internal object GroupHoeSetLiveData : Function0<MutableLiveData<CharSequence?>> {
    override fun invoke(): MutableLiveData<CharSequence?> {
        return MutableLiveData<CharSequence?>(getString(R.string.not_set))
    }
}
