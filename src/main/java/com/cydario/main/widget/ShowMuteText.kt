/*
 * Sets the panel's mute label to "已禁言" followed by the remaining mute time formatted by
 * TimeFormatUtils.formatDuration.
 */
package com.cydario.main.widget

import com.velretia.socket.utils.TimeFormatUtils
import com.cydario.commonlib.helper.append
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.showMuteText(panel: InputPanel, prohibitSpeakTime: Long) {
  panel.mDataBind.muteTimeText.text =
    "已禁言".append(TimeFormatUtils.formatDuration(prohibitSpeakTime))
}
