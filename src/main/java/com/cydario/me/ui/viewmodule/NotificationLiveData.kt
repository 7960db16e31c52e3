/*
 * Boolean LiveData that also hands each non-null value set on it to putNotification.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.helper.ext.putNotification

internal class NotificationLiveData(value: Boolean) : MutableLiveData<Boolean>(value) {

    override fun setValue(value: Boolean?) {
        super.setValue(value)
        value?.let { putNotification(it) }
    }
}
