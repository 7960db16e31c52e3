/*
 * Confirm handler for deleting one at-message. It starts the stored delete in the activity's
 * lifecycle IO scope, then removes the row from the adapter.
 */
package com.cydario.main.ui.view

import androidx.appcompat.app.AppCompatActivity
import com.velretia.socket.xmpp.db.model.AitSelfMessage
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.widget.dialog.ICustomDialog

internal class AitSelfPopupDeleteDialog(private val popup: AitSelfPopup,private val item:AitSelfMessage) : ICustomDialog {
    override fun cancel() {

    }

    override fun confirm() {
        (popup.context as? AppCompatActivity)?.let {
            it.runInLifeCycleIO {
                deleteMessage(item)
            }
        }
        // This is checked before remove, so a count of 1 means this row is the last; the header
        // views are hidden with it.
        if (popup.adapter.itemCount == 1){
            popup.tvClear.gone()
            popup.tvTime.gone()
        }
        popup.adapter.remove(item)
    }

}
