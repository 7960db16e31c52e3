/*
 * Dialog callback holding a deferred theme choice: confirm applies it through the theme adapter
 * with the captured label and item, while cancel changes nothing.
 */
package com.cydario.me.ui.fragment

import android.widget.TextView
import com.cydario.commonlib.uikit.model.BobbleModel
import com.cydario.commonlib.widget.dialog.ICustomDialog

class ItemThemAdapterConvertDialogCallback(
    private val itemThemAdapter: DressUpFragment.ItemThemAdapter,
    private val tvBuy: TextView,
    private val item: BobbleModel
) : ICustomDialog {
    override fun cancel() {
    }

    override fun confirm() {
        itemThemAdapter.setBubbleStyle(tvBuy,item)
    }
}
