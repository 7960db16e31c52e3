/*
 * Reports a fast group-send response through a log line and a toast, then hides the view model's
 * loading indicator on both branches.
 */
package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.log.logw
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper

class FastGroupSendResult(
    private val helper: HttpHelper<Any?>,
    private val viewModel: MessageViewModel,
) {
    fun run() {
        when (helper) {
            is HttpHelper.Success -> {
                logw("fastGroupSend:成功")
                toast("发送成功")
            }

            is HttpHelper.Error -> {
                logw("fastGroupSend:${helper.exception.message}")
                // A missing exception message produces a toast with empty text.
                toast(helper.exception.message ?: "")
            }
        }
        viewModel.hideLoading()
    }
}
