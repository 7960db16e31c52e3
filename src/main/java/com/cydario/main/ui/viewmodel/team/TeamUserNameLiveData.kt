/*
 * Each call returns a new MutableLiveData preset to the R.string.no_setting text, so a user
 * without a group nickname sees that text instead of a blank.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.helper.getString
import com.cydario.main.R

/**
 * 我的群昵称,默认未设置
 */
internal object TeamUserNameLiveData : Function0<MutableLiveData<CharSequence>> {

    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData(getString(R.string.no_setting))
    }

}
