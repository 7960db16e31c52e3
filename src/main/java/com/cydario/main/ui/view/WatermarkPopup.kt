/*
 * Shows the watermark layout as a popup attached to an anchor view: the library calls the override
 * below, which inflates the layout and places it in the attach container.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.view.LayoutInflater

import com.lxj.xpopup.core.AttachPopupView
import com.cydario.main.R
import com.cydario.main.databinding.PopWatermarkLayoutBinding

class WatermarkPopup(context: Context) : AttachPopupView(context) {
    private lateinit var vb: PopWatermarkLayoutBinding

    override fun addInnerContent() {
        val inflate: LayoutInflater = LayoutInflater.from(context)
        vb =
            PopWatermarkLayoutBinding.bind(inflate.inflate(R.layout.pop_watermark_layout, attachPopupContainer, false)).apply {
                attachPopupContainer.addView(root)
            }
    }
}
