/*
 * Renders the keypad grid and turns taps into edits of the activity's pass buffer. convert styles
 * each cell by its content (blank, clear key or digit) and binds a click listener. The listener
 * calls onKeyClick, which appends or removes one character. It then copies the whole buffer into
 * etPassword, so the activity's text watcher sees every change.
 */
package com.cydario.me.ui.activity.setting

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.me.R
import com.cydario.commonlib.R as CommonR

class SetUnLockPwdAdapter(private val activity: SetUnLockPwdActivity,layout: Int, data: MutableList<String>):
    BaseQuickAdapter<String, BaseViewHolder>(layout, data) {


    override fun convert(holder: BaseViewHolder, item: String) {
        val tv = holder.itemView as TextView
        tv.text = item
        when {
            // The blank filler cell gets no background and is marked not clickable.
            item.isBlank() -> {
                tv.background = null
                tv.isClickable = false
            }
            item == "清除" -> {
                tv.background = null
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f)
                tv.setTextColor(CommonR.color.color_666666.getKtxColor())
            }
            else -> {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20f)
                tv.setTextColor(CommonR.color.color_333333.getKtxColor())
                tv.setBackgroundResource(R.drawable.selector_unlock_pass_bg)
                tv.isClickable = true
            }
        }
        tv.setOnClickListener { view ->
            onKeyClick(item,activity,view)
        }
    }
    companion object{
        fun onKeyClick(item: String,mActivity: SetUnLockPwdActivity, view: View){
            // Clear removes only the last character; on an empty buffer it returns without
            // touching the field.
            if(item == "清除"){
                if(mActivity.pass.isNotEmpty()) mActivity.pass.delete(mActivity.pass.length -1,mActivity.pass.length)
                else return
            }else {
                mActivity.pass.append(item)
            }
            // This triggers the activity's text watcher. For example, tapping 1, 2, 3 and then
            // clear leaves 12 in the field.
            mActivity.vt.etPassword.setText(mActivity.pass)
        }
    }
}
