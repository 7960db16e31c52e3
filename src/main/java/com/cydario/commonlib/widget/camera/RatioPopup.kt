/*
 * Attached popup with four image options; tapping one reports a fixed Int code through onSelect
 * and dismisses the popup. Each view gets a RatioPopupClickListener carrying the popup and an
 * index from 0 to 3. Each companion selectRatio function passes one code from 0 to 3 to onSelect.
 */
package com.cydario.commonlib.widget.camera

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.databinding.CamareRatioLayoutBinding

/**
 * 选择拍照比例popup
 */
@SuppressLint("ViewConstructor")
class RatioPopup(context: Context, val onSelect: (Int) -> Unit) :
    AttachPopupView(context) {

    private lateinit var vb: CamareRatioLayoutBinding
    /**
     * Inflated into attachPopupContainer without attaching, then added explicitly; must run before
     * onCreate reads the lateinit binding.
     */
    override fun addInnerContent() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.camare_ratio_layout, attachPopupContainer, false)
        attachPopupContainer.addView(view)
        val binding = CamareRatioLayoutBinding.bind(view)
        vb = binding
    }

    override fun onCreate() {
        super.onCreate()
        vb.ivRatio1.setOnClickListener(RatioPopupClickListener(this, 0))
        vb.ivRatio2.setOnClickListener(RatioPopupClickListener(this, 1))
        vb.ivRatio3.setOnClickListener(RatioPopupClickListener(this, 2))
        vb.ivRatio4.setOnClickListener(RatioPopupClickListener(this, 3))
    }


    companion object {


        @JvmStatic
        fun selectRatioZero(popup: RatioPopup, view: View) {
            // The callback is invoked before dismiss, the same order used by the other three
            // select functions.
            popup.onSelect(0)
            // 销毁Popup
            popup.dismiss()
        }

        @JvmStatic
        fun selectRatioOne(popup: RatioPopup, view: View) {
            popup.onSelect(1)
            // 销毁Popup
            popup.dismiss()
        }

        @JvmStatic
        fun selectRatioTwo(popup: RatioPopup, view: View) {
            popup.onSelect(2)
            // 销毁Popup
            popup.dismiss()
        }

        @JvmStatic
        fun selectRatioThree(popup: RatioPopup, view: View) {
            popup.onSelect(3)
            // 销毁Popup
            popup.dismiss()
        }
    }


}
