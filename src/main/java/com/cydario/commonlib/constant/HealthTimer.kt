package com.cydario.commonlib.constant

/**
 * 未成年模式的使用限制：服务端以 1012 告知今日可用时长已用完后进入限制（startTimer），关闭未成年模式
 * （stopTimer）或重新登录（reset）时解除；受限时各功能页显示限制提示。
 */
object HealthTimer {
    @Volatile
    private var limited = false

    fun startTimer() {
        limited = true
    }

    fun stopTimer() {
        limited = false
    }

    fun reset() {
        limited = false
    }

    fun isLimitation(): Boolean = limited
}
