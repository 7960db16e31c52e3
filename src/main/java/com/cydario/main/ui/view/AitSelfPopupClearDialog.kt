/*
 * Confirm handler for the popup's clear prompt. It starts the stored clearing in the activity's
 * lifecycle IO scope, then empties the list and hides the clear and time views. If the context is
 * not an AppCompatActivity, storage is left untouched but the list is still emptied.
 */
package com.cydario.main.ui.view

import androidx.appcompat.app.AppCompatActivity
import com.velretia.socket.xmpp.db.model.AitSelfMessage
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.widget.dialog.ICustomDialog

//清空
internal class AitSelfPopupClearDialog(private val popup: AitSelfPopup) : ICustomDialog{
    override fun cancel() {

    }

    override fun confirm() {
        (popup.context as? AppCompatActivity)?.let {
            it.runInLifeCycleIO {
                clearAllMessages()
            }
        }
        popup.adapter.setNewInstance(ArrayList<AitSelfMessage>())
        popup.tvClear.gone()
        popup.tvTime.gone()
    }

}
