/*
 * Tapping a reason row stores its text as cancelType, requests cancellation with a type derived
 * from the row position, then closes the dialog.
 */
package com.cydario.me.view

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CancellationAccountDialogOnCreateConvertClosure1x1(
    private val adapter: CancellationAccountDialogOnCreateClosure,
    private val holder: BaseViewHolder,
    private val item: String
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // the item at position 5 maps to type 0, all others to position + 1
        val pos = if (holder.adapterPosition == 5) 0 else holder.adapterPosition + 1
        adapter.dialog.viewModel.cancelType.value = item
        adapter.dialog.viewModel.cancellationAccount(adapter.context, pos)
        adapter.dialog.dismiss()
    }

}
