/*
 * Starting verification here only shows the loading indicator.
 */
package com.talbefen.messaging.viewmodel

/**
 * 验证是否可以发送消息
 */
internal fun MessagingViewModel.verifyAccountStart() {
    showLoading()
}
