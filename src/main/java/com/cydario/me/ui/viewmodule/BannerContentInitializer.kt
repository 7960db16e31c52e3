/*
 * Factory that returns a fresh MutableLiveData for text, starting with no value.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

private object BannerContentInitializer : () -> MutableLiveData<CharSequence> {

    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData()
    }
}
