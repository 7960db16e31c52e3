/*
 * Supplies a fresh full-width LinearLayout.LayoutParams on each invoke, with its height taken from
 * the chat_set_item_height dimension and truncated to whole pixels.
 */
package com.cydario.commonlib.widget.controller

import android.widget.LinearLayout
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getKtxDimension

internal object ItemControllerLayoutParams : () -> LinearLayout.LayoutParams {
    override fun invoke() = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        getKtxDimension(R.dimen.chat_set_item_height).toInt()
    )
}
