/*
 * Shows a popup attached to its anchor view that lists each AIModel's type as one row. The row
 * whose type equals selectText gets a check icon on its right. Tapping any row passes that row's
 * type to callBack and dismisses the popup. The adapter works on a copy of list made with
 * toMutableList, so later edits to the passed list are not shown.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.AttachPopupView
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.main.R
import com.cydario.main.model.AIModel

class AISelectTwoPopup(context: Context, val selectText: String?, val list: List<AIModel>, val callBack: BaseCallBack) : AttachPopupView(context) {
    private val mRecyclerView by lazy { findViewById<RecyclerView>(R.id.mRecyclerView) }
    override fun getImplLayoutId(): Int = R.layout.pop_ai_select_two_layout
    override fun onCreate() {
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = object :BaseQuickAdapter<AIModel, BaseViewHolder>(R.layout.chat_ai_two_layout, list.toMutableList()){
            // Starts at -1 so no row is marked until a row's type matches selectText; that row's
            // position is then remembered so it stays marked when rebound.
            var selectIndex = -1
            override fun convert(holder: BaseViewHolder, item: AIModel) {
                holder.getView<TextView>(R.id.tvItem).apply {
                    text = item.type
                    // Example: with selectText "水墨画" at position 1, binding position 1 stores
                    // selectIndex = 1 and adds the icon; other rows clear any recycled icon in the
                    // else branch.
                    if (selectIndex == holder.bindingAdapterPosition || selectText == item.type){
                        selectIndex = holder.bindingAdapterPosition
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ai_group_ico_select, 0)
                }else{
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                    // Clicking reports the type even when it is already the selected one.
                    setOnClickListener {
                        callBack.callBack(item.type)
                        dismiss()
                    }
                }
            }
        }
    }
}
