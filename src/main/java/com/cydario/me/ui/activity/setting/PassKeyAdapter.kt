/*
 * Renders a keypad grid for InputUnLockPwdActivity from a list of key labels and sends every key
 * tap into that activity's pass buffer. convert styles each cell by its label. Blank labels become
 * spacers, 清除 becomes a backspace key with smaller grey text, and every other label becomes a
 * digit button with a selector background.
 */
package com.cydario.me.ui.activity.setting

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.me.R

class PassKeyAdapter (
    private val activity: InputUnLockPwdActivity,
    layoutResId: Int, data: MutableList<String>?
):BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data){

    companion object {
        /**
         * Appends the key's text to the activity's pass buffer, or drops its last character for
         * 清除, then mirrors the buffer into mPasswordView, whose watcher checks six digits.
         */
        fun onPassKeyClick(s: String, activity: InputUnLockPwdActivity, view: View?){
            val text = s
            if(text == "清除") {
                // Returns early when the buffer is empty, because delete(-1, 0) on an empty
                // StringBuilder would throw.
                if(activity.pass.isEmpty()){
                    return
                }
                // removes the last entered character
                activity.pass.delete(activity.pass.length - 1, activity.pass.length)
            } else {
                activity.pass.append(s)
            }
            activity.vb.mPasswordView.setText(activity.pass)
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // The item layout's root view must be a TextView, or this cast fails.
        val tvButton = holder.itemView as TextView
        tvButton.text = item
        if(item.isBlank()) {
            tvButton.background = null
            tvButton.isClickable = false
        } else if(item == "清除") {
            tvButton.background = null
            tvButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            tvButton.setTextColor(getKtxColor(CommonR.color.color_666666))
        } else {
            tvButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            tvButton.setTextColor(getKtxColor(CommonR.color.color_333333))
            tvButton.setBackgroundResource(R.drawable.selector_unlock_pass_bg)
            tvButton.isClickable = true
        }
        // The listener is set again on every bind, so a recycled view always sends the label of
        // the item it currently shows.
        tvButton.setOnClickListener { onPassKeyClick(item, activity, it) }
    }
}
