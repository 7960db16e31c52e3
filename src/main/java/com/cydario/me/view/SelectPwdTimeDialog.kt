/*
 * Lets the user pick one of five fixed delay choices in a bottom popup and reports the chosen
 * position through BaseCallBack. The row whose text equals content starts highlighted, and tapping
 * a row moves the highlight. Confirm passes selectIndex to the callback and closes the popup,
 * while cancel only closes it.
 */
package com.cydario.me.view

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.me.R

class SelectPwdTimeDialog(context: Context,val content:String,val callBack: BaseCallBack): BottomPopupView(context) {

    companion object {
        /**
         * The order of this list defines the value sent to the callback, from 0 for the first
         * entry to 4 for the last.
         */
        val times: List<String> = mutableListOf("立即","1分钟","5分钟","10分钟","30分钟")
    }

    /**
     * Kept when content matches no entry. For example, "2分钟" gives indexOf -1, so index 3, the
     * fourth entry, stays selected.
     */
    var selectIndex = 3
    override fun getImplLayoutId(): Int  = R.layout.pop_select_time_layout

    override fun onCreate() {
        val startIndex = times.indexOf(content)
        if (startIndex >= 0){
            selectIndex = startIndex
        }
        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            com.cydario.commonlib.R.layout.item_select_time,times.toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                // The item layout's root view must itself be a TextView for this cast to hold.
                val tvContent = holder.itemView as TextView
                tvContent.text = item
                // layoutPosition equals the index into times because no header is added to this
                // adapter.
                if (selectIndex == holder.layoutPosition){
                    tvContent.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_333333))
                    tvContent.setBackgroundResource(com.cydario.commonlib.R.drawable.common_grad_bg_drawable_8)
                }else{
                    tvContent.setBackgroundResource(com.cydario.main.R.drawable.bg_white_bg_12)
                    tvContent.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
                }
                tvContent.setOnClickListener {
                    // Every row is rebound so that the old highlight clears as the new one is
                    // drawn.
                    selectIndex = holder.layoutPosition
                    notifyDataSetChanged()
                }
            }
        }

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            this@SelectPwdTimeDialog.dismiss()
        }
        findViewById<TextView>(R.id.tvOk).setOnClickListener {
            // The callback receives the index rather than the text, so the caller maps it back
            // through times.
            callBack.callBack(selectIndex)
            this@SelectPwdTimeDialog.dismiss()
        }
    }
}
