/*
 * Styles a resend-verification-code button during a 61-second countdown that ticks each second.
 * Subclasses implement the timer callbacks and forward the button to the companion's onTick and
 * onFinish.
 */
package com.cydario.commonlib.widget

import android.os.CountDownTimer
import android.widget.Button
import com.cydario.baselib.R
import com.cydario.commonlib.helper.getKtxColor

/**
 * 验证码点击控件倒计时计时器
 */
abstract class ButtonCountTimer : CountDownTimer(TIME_COUNT.toLong(), 1000) {
    companion object {
        /**
         * Total milliseconds. A tick near 61000 gives sec = 61, which onTick shows as 60.
         */
        const val TIME_COUNT = 61000

        /**
         * Zero keeps the button's own background: setBackgroundResource(0) would remove it.
         */
        private var normalDrable = 0

        // 计时过程显示
        private var timingDrable = 0
        /**
         * These text and colour resources are resolved once, when the companion is first
         * initialised.
         */
        private var endStrRid = com.cydario.commonlib.R.string.txt_regetMsgCode_validate
        private var normalColor = getKtxColor(R.color.themeColor)
        private var timingColor = getKtxColor(com.cydario.commonlib.R.color.color_999999)

        fun onFinish(btn: Button?) {
            btn?.setTextColor(normalColor)
            btn?.setText(endStrRid)
            btn?.setEnabled(true)
            btn?.setClickable(true)
            if (normalDrable != 0) btn?.setBackgroundResource(normalDrable) //设置背景
        }

        fun onTick(btn: Button?, millisUntilFinished: Long) {
            // 控件状态和文字变化，依照业务需求这里可以自己修改
            btn?.setTextColor(timingColor)
            // The button stays disabled and unclickable until onFinish re-enables it, so taps do
            // nothing while counting.
            btn?.setEnabled(false)
            btn?.setClickable(false)
            val sec = millisUntilFinished / 1000
            // This clamps the first ticks: 61500 ms gives 61, shown as 60S, and 59500 ms shows
            // 59S.
            if (sec >= 60) {
                btn?.setText("60S后重发")
            } else {
                btn?.setText("${sec}S后重发")
            }
            if (timingDrable != 0) btn?.setBackgroundResource(timingDrable) //设置背景
        }
    }
}
