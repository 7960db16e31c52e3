/*
 * Produces a separate Int LiveData initialised to 0 on each invoke.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

private object SvipLeftShowFactory : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>(0)
    }
}
