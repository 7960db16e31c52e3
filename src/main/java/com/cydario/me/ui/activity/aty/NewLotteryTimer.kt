/*
 * One countdown tick shows the remaining time in tvEndTime, then calls startTimer with 1000 ms
 * less; for example, 5000 shown passes on 4000.
 */
package com.cydario.me.ui.activity.aty

import com.velretia.socket.utils.TimeFormatUtils
import com.cydario.baselib.help.CommonUtils

internal fun NewLotteryActivity.startTimerStep(time: Long) {
    if (isFinishing) return
    val timeStr = TimeFormatUtils.formatDuration(time)
    CommonUtils.setConcatenatedText("本轮倒计时：",timeStr, vb.tvEndTime)
    startTimer(time-1000)
}
