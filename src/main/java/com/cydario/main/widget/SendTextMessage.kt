/*
 * Sends a text message directly and returns the outcome as a Result instead of throwing.
 */
package com.cydario.main.widget

import com.cydario.baselib.base.constant.IMMessage
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * 直接发送文本消息 */
suspend fun CoroutineScope.sendTextMessage(
  panel: InputPanel,
  textMessage: IMMessage
): Result<Boolean> {
  return runCatching {
    // restoreText runs before the send, so it takes effect even when sending throws.
    panel.restoreText(true)
    panel.mViewModel.sendMessage(textMessage)
  }.onFailure {
    // Cancellations go unlogged but are still returned inside the failed Result.
    if (it is CancellationException) {
      return@onFailure
    }
    LogUtilBase.w(it)
  }
}
