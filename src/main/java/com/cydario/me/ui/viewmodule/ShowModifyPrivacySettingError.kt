/*
 * Toasts an Error result's exception message, or an empty string when it is null; other results do
 * nothing.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper

internal fun showModifyPrivacySettingError(result: HttpHelper<*>) {
    when(result){
        is HttpHelper.Error -> {
            result.exception.message.orEmpty().toast()
        }
        else -> {

        }
    }
}
