/*
 * Each call builds a NotificationLiveData from the imported notification value, exposed as Boolean
 * MutableLiveData.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.helper.ext.notification

internal object IsNewMsgNotificationFactory : () -> MutableLiveData<Boolean> {
    override fun invoke() =
        NotificationLiveData(notification)
}
