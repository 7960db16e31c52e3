/*
 * With an attachment, passes time minus one to buStartTimer and saves it as burnTimeStart.
 */
package com.talbefen.messaging.ui

internal fun MessagingDetailActivity.tickBuStartTimer(time: Long) {
    if (mViewModel.attachment != null) {
        buStartTimer(time - 1)
        mViewModel.attachment?.burnTimeStart = time - 1
    }
}
