/*
 * Returns a new CharSequence LiveData preset to a fixed SVIP8 label text, one per call.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

private object SvipLabel8Factory : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData<CharSequence>("SVIP8会员可各升级1个")
    }
}
