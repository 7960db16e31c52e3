/*
 * Shows a centered popup that asks the user to confirm a delivery address. It reads the colour,
 * name, phone, region and address entries from the map and greys each label prefix. It also puts
 * an icon over the tip text. Confirming passes the same map to productCoupon and closes the popup.
 */
package com.cydario.me.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.CenteredImageSpan
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.me.R
import com.cydario.me.ui.viewmodule.CouponViewModel
import com.cydario.commonlib.R as CommonR

class ConfirmAddrssPopup(
    context: Context,
    val map: HashMap<String, String>,
    val mViewModel: CouponViewModel,
    var isPhone: Boolean
) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_confirm_address_layout
    }

    override fun onCreate() {
        super.onCreate()
        var tvColor = findViewById<TextView>(R.id.tvColor)
        var tvTip = findViewById<TextView>(R.id.tvTip)
        var tvAddress = findViewById<TextView>(R.id.tvAddress)
        var tvPhone = findViewById<TextView>(R.id.tvAddress1)
        var tvAddress1 = findViewById<TextView>(R.id.tvAddress2)
        // When the colour entry is empty, a placeholder text is shown in place of the value.
        if (map["colour"].isEmptyBase()) {
            tvColor.text = "颜色：未填写"
        } else {
            tvColor.text = "颜色：" + map["colour"].toString()
        }
        // Span 0 to 3 covers only the three label characters "颜色：", so the value keeps the view's
        // own colour.
        tvColor.setSpanColor(0, 3, getKtxColor(CommonR.color.color_999999))
        tvAddress.text = "收货人：" + map["name"].toString()
        tvAddress.setSpanColor(0, 4, getKtxColor(CommonR.color.color_999999))
        tvPhone.text = "联系电话：" + map["phone"].toString()
        tvPhone.setSpanColor(0, 5, getKtxColor(CommonR.color.color_999999))
        // Region and address are joined with no separator, and span 0 to 5 greys the
        // five-character label.
        tvAddress1.text = "收货地址：" + map["region"] + map["address"]
        tvAddress1.setSpanColor(0, 5, getKtxColor(CommonR.color.color_999999))
        var builder = SpannableStringBuilder(tvTip.text)
        var image = CenteredImageSpan(context, R.mipmap.me_g_ic_failed_small)
        // Covers the first character of the layout's tip text with the icon, so that text needs at
        // least one character.
        builder.setSpan(image, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvTip.text = builder
        // Lets any clickable spans in the tip text react to taps.
        tvTip.movementMethod = LinkMovementMethod.getInstance()
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            mViewModel.productCoupon(map)
            dismiss()
        }
    }
}
