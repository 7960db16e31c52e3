/*
 * Unlike the other text factories, this LiveData starts empty, so observers see nothing until set.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

private object TeamNumberFactory : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData()
    }
}
