/*
 * Each call returns a new MutableLiveData holding an empty CharSequence.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

object VerifInfoFactory : () -> MutableLiveData<CharSequence> {
    override fun invoke() = MutableLiveData<CharSequence>("")
}
