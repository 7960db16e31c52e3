/*
 * Handles the server reply to a batch card-pack claim: both paths close the loading popup and show
 * a toast, then ask the popup to store a new claim state on its coupon-pack attachment.
 */
package com.cydario.main.ui.view.give

import com.velretia.socket.http.RequestCallback
import com.lxj.xpopup.impl.LoadingPopupView
import com.cydario.commonlib.helper.logger.toast

class GiveCardPackCallback(private val dialog: LoadingPopupView, private val pop: GivePackCouponPop) :
    RequestCallback<Int> {
    override fun onFailed(error: Int, msg: String) {
        dialog.dismiss()
        pop.context.toast(msg)
        pop.att?.let {
            // Failure texts map to state 0 or 2 with send flag 1, so no chat message goes out;
            // failure texts matching none of these change nothing.
            if (msg.contains("手速慢了")) {
                pop.updateMsgState(
                    it,
                    1,
                    0
                )
            } else if (msg.contains("退回") || msg.contains("超时") || msg.contains(
                    "过期"
                )
            ) {
                pop.updateMsgState(
                    it,
                    1,
                    2
                )
            }
        }
    }

    override fun onSuccess(param: Int) {
        dialog.dismiss()
        toast("领取成功")
        pop.att?.let {
            pop.updateMsgState(
                it,
                0,
                0
            )
        }
    }

}
