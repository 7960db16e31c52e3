/*
 * Returns a fresh CharSequence LiveData seeded with fixed text containing the 3000/8000 figures.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

private object SvipNumber8Factory : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData<CharSequence>("3000/8000人群")
    }
}
