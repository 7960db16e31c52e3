/*
 * Callback for a coupon use request. Failure passes the error code and toasts the message, while
 * success passes 0. Both paths close the loading dialog.
 */
package com.cydario.main.ui.view.give

import android.content.Context
import com.velretia.socket.http.RequestCallback
import com.lxj.xpopup.impl.LoadingPopupView
import com.cydario.commonlib.helper.logger.toast

class UseCouponCallback(
    private val dialog: LoadingPopupView,
    private val callBack: (Int) -> Unit,
    private val context: Context
) : RequestCallback<Int> {

    override fun onFailed(error: Int, msg: String) {
        callBack.invoke(error)
        context.toast(msg)
        dialog.dismiss()
    }

    override fun onSuccess(result: Int) {
        dialog.dismiss()
        callBack.invoke(0)
    }
}
