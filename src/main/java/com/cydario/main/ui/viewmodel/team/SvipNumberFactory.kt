/*
 * Returns a fresh CharSequence LiveData seeded with fixed text containing the 2000/5000 figures.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

private object SvipNumberFactory : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData<CharSequence>("2000/5000人群")
    }
}
