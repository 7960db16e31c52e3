/*
 * Bottom popup, built on the same layouts as the level picker, for choosing which membership kind
 * may pass the team's join review. Each of the values 0, 1 and 2 becomes a row, and a row's check
 * mark shows when its value equals the team's examineVip. Tapping a row stores it as examineVip,
 * sets examine to 1 on the team, sends the settings through setExamine and closes the popup.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel

//选择vip
class SelectVipDialog(context: Context, val mViewModel: TeamManagerViewModel) : BottomPopupView(context) {
    //不限表示0级
    private val list= mutableListOf(0,1,2)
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


                    // 0 shows the no-limit label and 1 the ordinary-member label; every other
                    // value, here only 2, falls to the member label.
                    when(item1){
                        0->{
                            tvItem.text="不限"
                        }
                        1->tvItem.text="普通成员"
                        else->tvItem.text="会员"

                    }

                    // A null team compares unequal to every row, so nothing is marked.
                    ivSelect.setKtxVisible(mViewModel.team?.examineVip == item1)
                    holder.itemView.setOnClickDelayedListener {

                        mViewModel.team?.examineVip = item1
                        mViewModel.team?.examine = 1
                        // The current examineGrade is sent along with the new VIP value, so the
                        // level condition set in the level picker stays unchanged.
                        mViewModel.setExamine(
                            hashMapOf(
                                "examine" to "1",
                                "examineGrade" to (mViewModel.team?.examineGrade).toString(),
                                "examineVip" to item1.toString(),
                            )
                        )
                        this@SelectVipDialog.dismiss()
                    }
                }
            }


        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {

            dismiss()

        }
    }
}
