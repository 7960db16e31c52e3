/*
 * Starts an Alipay payment from PayDialog and hands the outcome to the dialog's handler. The order
 * string is passed to payV2, and the result map is posted as message 1 for PayHandler to process.
 * Errors other than cancellation are logged.
 */
package com.cydario.commonlib.pay

import android.os.Message
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonObject
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.util.concurrent.CancellationException

/**
 * 支付宝支付
 */
suspend fun PayDialog.alipayPay(obj: JsonObject) {
    // This runs outside runCatching, so a missing or non-string orderInfo throws to the caller.
    val orderInfo: String = obj.get("orderInfo").asString
    // 捕获支付过程中的错误
    val e = runCatching {
        val alipay = PayTask(mContext ?: requireActivity())
        // payV2 blocks until the payment flow ends; true asks the SDK to show its loading UI.
        val result: Map<String, String> = alipay.payV2(orderInfo, true)
        val msg = Message()
        // what = 1 is the only code PayHandler acts on.
        msg.what = 1
        msg.obj = result
        mHandler.sendMessage(msg)
    }.exceptionOrNull()
    // 非取消异常记录日志
    if (e != null && e !is CancellationException) LogUtilBase.w(e)

}
