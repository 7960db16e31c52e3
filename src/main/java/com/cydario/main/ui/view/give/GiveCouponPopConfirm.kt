/*
 * Dialog callback that calls use() on the wrapped GiveCouponPop when confirmed; cancelling does
 * nothing.
 */
package com.cydario.main.ui.view.give

import com.cydario.commonlib.widget.dialog.ICustomDialog

class GiveCouponPopConfirm(private val pop: GiveCouponPop) : ICustomDialog {

    override fun cancel() {}

    override fun confirm() {
        pop.use()
    }

}
