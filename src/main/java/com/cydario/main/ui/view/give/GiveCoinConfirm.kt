/*
 * Confirm handler for the coin dialog: for type 2 it passes the amount to the dialog's currency
 * callback and closes the dialog, otherwise it sends the coins.
 */
package com.cydario.main.ui.view.give

import com.cydario.commonlib.widget.dialog.ICustomDialog

class GiveCoinConfirm(
    private val dialog: GiveCoinDialog,
    private val num: Int
) : ICustomDialog {
    override fun cancel() {

    }

    override fun confirm() {
        if (dialog.type == 2) {
            dialog.currency?.invoke(num)
            dialog.dismiss()
        } else {
            dialog.sendCoin(num)
        }
    }
}
