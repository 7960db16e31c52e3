/*
 * Builds a LiveData from the vilad_account3 format string filled with loginPhoneHide; formatting
 * happens once per invoke, so the LiveData keeps that snapshot until someone sets it.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.helper.ext.loginPhoneHide
import com.cydario.commonlib.helper.getString
import com.cydario.me.R

internal object AccountManagerViewModelBindVildPhone2 : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return  MutableLiveData(
            String.format(
                getString(R.string.vilad_account3),
                loginPhoneHide
            )
        );
    }
}
