/*
 * Handles the Alipay result that alipayPay posts as message 1. It closes the loading dialog and
 * picks resultStatus, result and memo out of the map. Status 9000 broadcasts PAY_SUCC_EVENT, opens
 * PaySucceedActivity and dismisses the dialog. Any other status shows a toast and uploads the raw
 * result as a failure. Throwables other than cancellation are caught and logged, and other message
 * codes are ignored.
 */
package com.cydario.commonlib.pay

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.velretia.socket.xmpp.http.uploadPayFail
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import java.util.concurrent.CancellationException

/**
 * handleMessage runs on the given looper's thread, and the dialog and toast calls here act on UI.
 */
class PayHandler(private val dialog: PayDialog, looper: Looper):Handler(looper) {
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            1 -> {
                // 在 try-catch 中捕获异常
                try {
                    if (dialog.loadingDialog.isShow()) {
                        dialog.loadingDialog.dismiss()
                    }
                    // Only the Map type is checked at runtime. If obj is not a Map, the cast
                    // throws and the catch below logs it.
                    val payResult: Map<String, String> = msg.obj as Map<String, String>
                    // 处理结果
                    var result: String? = null
                    var memo: String? = null
                    var resultStatus: String? = null
                    // Keys that are absent leave their variable null. A result without
                    // resultStatus falls to the generic toast, which shows "null".
                    for (key in payResult.keys) {
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(key, "resultStatus")) {
                            resultStatus = payResult.get(key)
                        } else if (TextUtils.equals(key, "result")) {
                            result = payResult.get(key)
                        } else if (TextUtils.equals(key, "memo")) {
                            memo = payResult.get(key)
                        }
                    }
                    // TextUtils.equals accepts null, so a null status simply fails this test.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LiveEventBus.get<Int>("PAY_SUCC_EVENT").post(1)
                        // The dialog is dismissed at hand-off; the activity that opened it starts the page.
                        val activity = dialog.activity ?: dialog.mContext
                        if (activity != null) {
                            val intent =
                                Intent(
                                    activity,
                                    PaySucceedActivity::class.java
                                )
                            if (dialog.context == null) {
                                // Added only when the dialog reports no context.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            activity.startActivity(intent)
                        }
                        dialog.dismiss()
                        // Returning here skips the failure upload below.
                        return
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        // 4000 toasts three possible causes: Alipay not installed, a payment
                        // limit, or an outdated Alipay version.
                        toast("请检查是否是以下原因1、未安装支付宝2、支付宝限额3、支付宝版本太低")
                    } else {
                        toast("支付失败error：" + resultStatus)
                    }
                    // Reached for every status other than 9000, including 4000. The whole result
                    // map is sent as JSON.
                    uploadPayFail(hashMapOf("payCallbackReason" to msg.obj.toJsonString()))
                } catch (e: Throwable) {
                    // 非取消异常记录日志
                    val throwable = e
                    if (throwable !is CancellationException) {
                        LogUtilBase.w(throwable)
                    }
                }
            }

            else -> {}
        }

    }


}
