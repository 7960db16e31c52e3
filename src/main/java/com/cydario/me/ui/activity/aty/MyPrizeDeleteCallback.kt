/*
 * On confirm, joins the ids of the fragment's selected items with commas and passes them to its
 * view model's deleteVoucher; cancel does nothing.
 */
package com.cydario.me.ui.activity.aty

import com.cydario.commonlib.widget.dialog.ICustomDialog

class MyPrizeDeleteCallback(private val fragment: MyPrizeFragment): ICustomDialog {

    override fun confirm() {
        val ids = fragment.getData().filter {
            it.isSelect
        }.joinToString(",") { it.id }
        fragment.mViewModel.deleteVoucher(ids)
    }

    override fun cancel() {

    }
}
