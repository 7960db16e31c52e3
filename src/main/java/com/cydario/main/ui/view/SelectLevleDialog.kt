/*
 * Bottom popup that lets a team manager pick the minimum level a member needs to pass the team's
 * join review. Each value in the list becomes a row, and the value sets that row's label and
 * nested level view. A row's check mark shows when its value equals the team's current
 * examineGrade. Tapping a row writes the grade and examine = 1 onto the view model's team, sends
 * both review settings through setExamine, and closes the popup.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.CommonUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.business.setLevelView
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel

//选择等级
class SelectLevleDialog(context: Context, val mViewModel: TeamManagerViewModel) : BottomPopupView(context) {
    //不限表示0级
    private val list= mutableListOf(0,4,8,12,16,32,48,64)
    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_level_layout
    }

    override fun onCreate() {

        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context)

        mRecyclerView.adapter =
            object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.main_item_level_layout, list) {
                override fun convert(holder: BaseViewHolder, item: Int) {
                    val item1 = item

                    val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
                    val tvItem = holder.getView<TextView>(R.id.tvItem)

                    val mRecyclerView_item = holder.getView<RecyclerView>(R.id.mRecyclerView)
                    // Zero means no level limit, so the nested level view is hidden and the row
                    // shows the no-limit label. Any other value, e.g. 16, shows the level view for
                    // 16 and text built from "≥", 16 and "级".
                    if (item1 ==0){
                        mRecyclerView_item.gone()
                        tvItem.text="不限"
                    }else {
                        mRecyclerView_item.visible()
                        mRecyclerView_item.setLevelView(item1)
                        CommonUtils2.setFormattedText("≥",item1,"级",tvItem)
                    }

                    // If team is null the comparison is against null, so no row is marked.
                    ivSelect.setKtxVisible(mViewModel.team?.examineGrade == item1)
                    holder.itemView.setOnClickDelayedListener {

                        mViewModel.team?.examineGrade = item1
                        mViewModel.team?.examine = 1
                        // The request carries both the chosen grade and the current examineVip, so
                        // picking a level leaves the VIP condition as it was; examine is always
                        // sent as "1".
                        mViewModel.setExamine(
                            hashMapOf(
                                "examine" to "1",
                                "examineGrade" to item1.toString(),
                                "examineVip" to (mViewModel.team?.examineVip).toString(),
                            )
                        )
                        this@SelectLevleDialog.dismiss()
                    }
                }
            }


        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {

            dismiss()

        }
    }
}
