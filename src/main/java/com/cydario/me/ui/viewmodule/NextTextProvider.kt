/*
 * Supplies a new CharSequence LiveData holding the send_code_btn2 string resource, which is read
 * when the provider is invoked.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

import com.cydario.commonlib.helper.getString
import com.cydario.me.R

internal object NextTextProvider:()-> MutableLiveData<CharSequence>{
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData(getString(R.string.send_code_btn2))
    }
}
