/*
 * Each call returns a new MutableLiveData preset to the R.string.no_setting text, which getString
 * resolves at the moment invoke runs.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.helper.getString
import com.cydario.main.R

/**
 * 群备注
 */
internal object TeamNotesLiveData : Function0<MutableLiveData<CharSequence>> {

    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData(getString(R.string.no_setting))
    }
}
