/*
 * Lets the user pick a timed message-clearing option from BaseChatSetViewModel.clearTimes, where
 * each pair holds a label and a numeric value. onCreate marks the entry whose label equals content
 * and lists every entry in a RecyclerView with the marked row highlighted; a tap moves the mark.
 * OK writes the chosen label and value into the view model's LiveData and, for team or one-to-one
 * chat models, also stores the value and sends it through updateChatSet.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.BaseChatSetViewModel
import com.cydario.main.ui.viewmodel.chat.P2PSettingModel
import com.cydario.main.ui.viewmodel.team.TeamSettingModel

class SelectClearTimeDialog(context: Context, val content: String, val viewModel: BaseChatSetViewModel) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_clear_time_layout
    }

    /**
     * Index of the highlighted row; it stays 3 when no label matches content.
     */
    private var selectIndex = 3

    override fun onCreate() {
        val times = BaseChatSetViewModel.clearTimes
        // The loop does not break, so if several labels equal content the last one wins.
        for ((index, value) in times.withIndex()) {
            if (value.first == content) {
                selectIndex = index
            }
        }

        val recyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = object :
            BaseQuickAdapter<Pair<String, Int>, BaseViewHolder>(com.cydario.commonlib.R.layout.item_select_time, times) {
            override fun convert(holder: BaseViewHolder, item: Pair<String, Int>) {
                val textView = holder.itemView as TextView
                textView.text = item.first
                if (selectIndex == holder.layoutPosition) {
                    textView.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_333333))
                    textView.setBackgroundResource(com.cydario.commonlib.R.drawable.common_grad_bg_drawable_8)
                } else {
                    textView.setBackgroundResource(R.drawable.bg_white_bg_12)
                    textView.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))

                }
                holder.itemView.setOnClickListener {
                    selectIndex = holder.layoutPosition
                    // Rebinding every row is what clears the old highlight and paints the new one,
                    // since convert recolours each row from selectIndex.
                    notifyDataSetChanged()
                }
            }

        }

        val tvCancel = findViewById<TextView>(R.id.tvCancel)

        tvCancel.setOnClickListener {
            dismiss()
        }

        val tvOk = findViewById<AppCompatTextView>(R.id.tvOk)
        tvOk.setOnClickListener {
            val value = times[selectIndex]
            //选择结果
            (viewModel.timingClearText as MutableLiveData<String>).value = value.first
            (viewModel.timingClear as MutableLiveData<Int>).value = value.second
            // Each model type stores the value under its own key, messageClear for teams and
            // timingClear for one-to-one chats; any other BaseChatSetViewModel only gets the
            // LiveData update above.
            when (viewModel) {
                is TeamSettingModel -> {
                    viewModel.chatSet?.messageClear = value.second
                    viewModel.updateChatSet(hashMapOf("messageClear" to value.second.toString()))
                }
                is P2PSettingModel -> {
                    viewModel.friend?.timingClear = value.second
                    viewModel.updateChatSet(hashMapOf("timingClear" to value.second.toString()))
                }
            }
            dismiss()
        }
    }
}
