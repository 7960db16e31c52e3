/*
 * Callback for a coupon receive request. On either outcome it first removes msgId from
 * GiveCouponManager.cacheGiving, so the same message can be tried again. It then reports to
 * callBack, shows a toast and closes the loading dialog.
 */
package com.cydario.main.ui.view.give

import android.content.Context
import com.velretia.socket.http.RequestCallback
import com.lxj.xpopup.impl.LoadingPopupView
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import java.util.concurrent.CancellationException

class GiveCouponCallback(
    private val msgId: String,
    private val context: Context,
    private val callBack: (Int, String) -> Unit,
    private val dialog: LoadingPopupView
) : RequestCallback<String> {

    override fun onFailed(error: Int, msg: String) {
        GiveCouponManager.cacheGiving.remove(msgId)
        callBack(error,msg)
        context.toast(msg)
        // Errors from dismissing are caught; a CancellationException is ignored and any other
        // error is logged as a warning.
        runCatching { dialog.dismiss() }.onFailure {
            if (it !is CancellationException) LogUtilBase.w(it)
        }
    }

    override fun onSuccess(result: String) {
        GiveCouponManager.cacheGiving.remove(msgId)
        context.toast("领取成功")
        callBack(0,result)
        runCatching {dialog.dismiss()}.onFailure {
            if (it !is CancellationException) LogUtilBase.w(it)
        }
    }
}
