/*
 * Dialog callback tied to one trends item: confirming runs the view model's exposure-coupon check
 * for that item and context, and cancelling does nothing.
 */
package com.cydario.main.ui.viewmodel.trends

import android.content.Context
import com.velretia.socket.model.TrendsModel
import com.cydario.commonlib.widget.dialog.ICustomDialog

internal class TrendsViewModelMoreDialogCallBack(
    private val viewModel: TrendsViewModel,
    private val context: Context,
    private val item: TrendsModel,
) : ICustomDialog {
    override fun confirm() {
        viewModel.checkExposureCoupon(context, item)
    }

    override fun cancel() {}
}
