/*
 * Callback for opening a blessing bag from GiveBlessingBagPop. Neither path does anything unless
 * contentLayout is still valid; if it is, the loading dialog is closed first. Success starts the
 * opening animation and updates the message. A failure either marks the bag finished or shows a
 * toast.
 */
package com.cydario.main.ui.view.give

import android.view.View
import com.velretia.socket.http.RequestCallback
import com.velretia.socket.uikit.attachment.BlessingBagAttachment
import com.lxj.xpopup.impl.LoadingPopupView
import com.cydario.baselib.network.NetWorkUtils
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.isViewValid
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.BlessingInfo

class OpenBlessingCallback(
    private val contentLayout: View?,
    private val dialog: LoadingPopupView,
    private val pop: GiveBlessingBagPop,
    private val viewTop: View?,
    private val viewBottom: View?,
    private val attachment: BlessingBagAttachment?
) : RequestCallback<BlessingInfo> {

    override fun onFailed(error: Int, message: String) {
        if (contentLayout.isViewValid()) {
            dialog.dismiss()
            // Error 1 on a bag not yet finished (giveState null or 1), whose message says it is
            // emptied or already claimed, sets giveState to 2. It then notifies, saves and shows
            // the finished view, with no toast.
            if (error==1){
                if (attachment!=null && (attachment.giveState == null || attachment.giveState==1)){
                    if (message.contains("被领完") || message.contains("领过")){
                        attachment.giveState = 2
                        pop.callBack.callBack(2)
                        pop.updateMessageDb(attachment)
                        pop.setFinishView(2)
                        return
                    }
                }
                pop.context.toast(message)
            }else{
                // Other errors show the server message only while the network is available,
                // otherwise a generic network failure text.
                if (NetWorkUtils.isNetworkAvailable(pop.context.applicationContext)) {
                    pop.context.toast(message)
                } else {
                    pop.context.toast(getString(R.string.base_net_fail_exception))
                }
            }
        }
    }

    override fun onSuccess(model: BlessingInfo) {
        if (contentLayout.isViewValid()) {
            dialog.dismiss()
            pop.startOpen(model, viewTop!!, viewBottom!!, contentLayout!!)
            pop.updateMessage(model)
        }
    }
}
