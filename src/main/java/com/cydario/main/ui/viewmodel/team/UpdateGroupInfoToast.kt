/*
 * Shows the send_succ string resource as a toast, without looking at any result.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R

internal fun updateGroupInfoToast() {
    getString(R.string.send_succ).toast()
}
