/*
 * Bottom sheet listing the report reasons from the report_arr string array and handing the chosen
 * one to ReportViewModel. Tapping a row sets the model's reason text and type index, then runs its
 * content check and closes the sheet. Because of that order, the check runs after the new reason
 * and type are stored.
 */
package com.cydario.main.ui.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.getKtxStringArray
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.chat.ReportViewModel

class ReportTypeDialog(context: Context, val viewModel: ReportViewModel):BottomPopupView(context){
    override fun getImplLayoutId(): Int {
        return R.layout.pop_report_layout
    }

    override fun onCreate() {
        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter gets its own mutable copy of the array, one row per reason.
        mRecyclerView.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_report_layout,
            getKtxStringArray(com.cydario.commonlib.R.array.report_arr).toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tvItem, item)
                // convert runs on every bind, so the click handler is replaced each time a holder
                // is reused.
                holder.itemView.setOnClickListener {
                    viewModel.reportTypeText.value = item
                    // The type is the row's position in report_arr, so reordering that array
                    // changes the type sent for each reason.
                    viewModel.setReportType(holder.absoluteAdapterPosition)
                    viewModel.checkContent()
                    dismiss()
                }
            }
        }

        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }
}
