/*
 * Request callback for opening a blessing bag, driving the animation dialog from the server's
 * answer. Both paths first close the loading popup. On success the running animation is paused and
 * cancelled, the dialog is updated with the returned BlessingInfo, and its detail view is shown.
 * Error code 1 records a give state on the attachment and plays the give-over animation, while any
 * other error shows a toast.
 */
package com.cydario.main.ui.activity.blessing

import com.velretia.socket.http.RequestCallback
import com.velretia.socket.uikit.attachment.BlessingBagAttachment
import com.velretia.socket.utils.TimeFormatUtils
import com.lxj.xpopup.impl.LoadingPopupView
import com.cydario.baselib.network.NetWorkUtils
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.BlessingInfo

class BelBagOpenBlessingCallback(private val loadingDialog: LoadingPopupView,
                                 private val animDialog: BelBagAnimDialog,
                                 private val attachment: BlessingBagAttachment?) :
    RequestCallback<BlessingInfo> {

    override fun onFailed(error: Int, errorMsg: String) {
        loadingDialog.dismiss()
        if (error == 1) {
            attachment?.apply {
                // Only an unset state or state 1 is rewritten; any other recorded state is kept
                // and not saved again.
                if (this.giveState != null && this.giveState != 1) {
                    return@apply
                }
                // State 3 when the message is older than 12 hours, otherwise 2; the attachment is
                // then saved.
                if (TimeFormatUtils.isOlderThanHours(12, animDialog.message.time)) {
                    this.giveState = 3
                } else {
                    this.giveState = 2
                }
                animDialog.updateMessageDb(this)
            }
            attachment?.apply {
                // Without an attachment the give-over animation uses state 2.
                animDialog.startGiveOverAnim(this.giveState ?: 2)
            } ?: animDialog.startGiveOverAnim(2)
        } else {
            // With a network the server's message is shown; without one, a generic network-failure
            // string.
            if (NetWorkUtils.isNetworkAvailable(animDialog.context.applicationContext)) {
                animDialog.context.toast(errorMsg)
            } else {
                animDialog.context.toast("${getString(R.string.base_net_fail_exception)}")
            }
        }
    }

    override fun onSuccess(model: BlessingInfo) {
        loadingDialog.dismiss()
        animDialog.animatorSet?.pause()
        animDialog.animatorSet?.cancel()
        animDialog.updateMessage(model)
        animDialog.startDetail(model)
    }
}
