/*
 * Creates a new CharSequence LiveData preset to fixed text that mentions the 5000 group size.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

private object SvipMaxBtnFactory : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData<CharSequence>("升级为5000人群")
    }
}
