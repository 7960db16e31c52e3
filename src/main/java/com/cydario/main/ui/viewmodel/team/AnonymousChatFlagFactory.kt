/*
 * Each invoke returns a new MutableLiveData that starts as false.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

private object AnonymousChatFlagFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
}
