/*
 * Each call returns a new MutableLiveData seeded with the select_all string resource, so holders
 * never share one instance.
 */
package com.cydario.main.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString

internal object SelectTextFactory : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> = MutableLiveData(getString(R.string.select_all))
}
