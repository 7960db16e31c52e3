/*
 * Binds each auto-reply content row, with a status label, the content text, a tick on the selected
 * entry and touch handlers. The selection is kept in activity.mViewModel.selectContentVo and
 * shared by every row. A tap replaces the selection and redraws the list. A long press passes the
 * item to the activity's menu.
 */
package com.cydario.main.ui.activity.mine

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.R.color
import com.cydario.commonlib.R.mipmap
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.main.R.id
import com.cydario.main.model.AutoReply

class AutoReplyContentAdapter constructor(val activity: SetAutoReplyActivity,layoutResId: Int, list: MutableList<AutoReply.AutoReplyContentVo>?) :
    BaseQuickAdapter<AutoReply.AutoReplyContentVo, BaseViewHolder>(layoutResId, list) {
    override fun convert(
        holder: BaseViewHolder,
        item: AutoReply.AutoReplyContentVo
    ) {
        holder.getView<TextView>(id.tvContent).apply {
            val tvState:TextView=holder.getView(com.cydario.main.R.id.tvState)
            var state=""
            // State 0 gets the grey under-review label and 2 the red rejected label; any other
            // state leaves the label empty.
            when(item.state){
                0->{
                    tvState.setTextColor(color.color_999999.getKtxColor())
                    state="(审核中)"
                }
                2->{
                    tvState.setTextColor(color.color_ff3333.getKtxColor())
                    state="(审核未通过)"
                }
            }
            tvState.text=state
            text = item.content
            // Once a selection exists, the tick is decided by matching ids, not object identity.
            if (activity.mViewModel.selectContentVo!=null){
                activity.mViewModel.selectContentVo?.let {
                    if (it.id==item.id){
                        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, mipmap.group_ico_select, 0)
                    }else{
                        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
            }else{
                // While nothing is selected, the first bound row with useFlag 1 becomes the
                // selection, so that entry is ticked on first display.
                if (item.useFlag==1){
                    activity.mViewModel.selectContentVo = item

                    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, mipmap.group_ico_select, 0)
                }else{
                    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

            }

            setOnClickListener {
                // isChange is set only when the tapped item differs from the current selection, so
                // re-tapping the ticked row changes nothing.
                if (activity.mViewModel.selectContentVo!=item){
                    activity.isChange=true
                }
                activity.mViewModel.selectContentVo = item
                // A full refresh is needed so the previously ticked row loses its icon.
                notifyDataSetChanged()
            }

            setOnLongClickListener {
                activity.showSelectOpMuen(item)
                true
            }


        }
    }


}
