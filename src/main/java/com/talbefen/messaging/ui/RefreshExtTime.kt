/*
 * Shows the attachment's expirationTime, passing 0 to setTimeView when absent.
 */
package com.talbefen.messaging.ui

internal fun MessagingDetailActivity.refreshExtTime() {
    setTimeView(mViewModel.attachment?.expirationTime ?: 0L)
    getExtTime(mViewModel.attachment?.expirationTime)
}
