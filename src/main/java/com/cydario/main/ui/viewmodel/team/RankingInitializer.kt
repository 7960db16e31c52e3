/*
 * A function object that creates a new CharSequence LiveData, preset to a fixed initial value.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

private object RankingInitializer : () -> MutableLiveData<CharSequence> {
    /**
     * Each call builds a separate instance, so callers don't share state.
     */
    override fun invoke() = MutableLiveData<CharSequence>("无")
}
