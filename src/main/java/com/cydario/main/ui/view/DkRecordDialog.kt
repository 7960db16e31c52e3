/*
 * A bottom sheet listing check-in records that pages through FindViewModel. Loading more calls
 * getDkRecord, and the caller then pushes results in with addData and ends the footer with
 * closeHeaderOrFooter or loadFinish. The adapter is built on the same list instance, so rows
 * appended by addData are the ones displayed. Dismissing resets the view model's offset to 1, so
 * the next opening pages from the start.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout
import com.cydario.main.R
import com.cydario.main.model.DkRecord
import com.cydario.main.ui.viewmodel.main.FindViewModel
import android.widget.TextView

/**
 * 打卡记录
 */
class DkRecordDialog(context: Context, val list: MutableList<DkRecord>, val mViewModel: FindViewModel) : BottomPopupView(context) {

    /**
     * Found only in onCreate, so the helper methods below do nothing if they are called before the
     * sheet is created.
     */
    private var mRefreshLayout: ZMSmartRefreshLayout? = null

    override fun getImplLayoutId(): Int = R.layout.pop_dk_record_layout

    override fun onCreate() {
        mRefreshLayout = findViewById(R.id.mRefreshLayout)
        // Only paging downward is possible; pull-to-refresh is turned off.
        mRefreshLayout?.setEnableRefresh(false)
        mRefreshLayout?.setEnableLoadMore(true)
        mRefreshLayout?.setOnLoadMoreListener {
            mViewModel.getDkRecord()
        }

        findViewById<RecyclerView>(R.id.mRecyclerView).run {
            layoutManager = LinearLayoutManager(this@DkRecordDialog.context)
            adapter = this@DkRecordDialog.adapter
        }

        // Shown by the adapter whenever list is empty.
        adapter.setEmptyView(R.layout.integral_empty_join_dk_layout)

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        // A first batch below 20 is treated as the last page, so 12 records show "no more data" at
        // once, while exactly 20 keep load-more active.
        if (list.size<20){
            loadFinish()
        }
    }

    /**
     * Initialised during construction, before onCreate, and bound to list itself rather than a
     * copy.
     */
    val adapter: BaseQuickAdapter<DkRecord, BaseViewHolder> =
        object : BaseQuickAdapter<DkRecord,BaseViewHolder>(R.layout.item_dk_record_layout,list){
            override fun convert(holder: BaseViewHolder, item: DkRecord) {
                holder.setText(R.id.tvDate, DateUtils.dateString(item.createTime, "MM-dd"))
                // State 2 and 3 get the success and failure labels; any other value falls through
                // to the pending label.
                holder.setText(R.id.tvStatus, if (item.state == 2) "打卡成功" else if (item.state == 3) "打卡失败" else "待打卡")
                // The staked score is always shown with a leading minus.
                holder.setText(R.id.tvJoin, "-${NumberFormatUtils.format(item.injectionScore)}")
                val getTv = holder.getView<TextView>(R.id.tvGet)
                // Only a positive earn is shown with a plus sign and in red; zero or negative
                // shows "-" in grey. For example, earn 5.0 becomes "+" followed by the formatted
                // number.
                getTv.text = if (item.earn > 0.0) "+${NumberFormatUtils.format(item.earn)}" else "-"
                if (item.earn > 0.0){
                    getTv.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_ff3333))
                }else{
                    getTv.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_666666))
                }
            }
        }

    /**
     * This redraws every row but leaves the load-more footer running; the caller still has to
     * close or finish it.
     */
    fun addData(dkRecords: MutableList<DkRecord>) {
        this.list.addAll(dkRecords)
        adapter.notifyDataSetChanged()
    }

    fun closeHeaderOrFooter() {
        mRefreshLayout?.closeHeaderOrFooter()
    }

    fun loadFinish() {
        mRefreshLayout?.finishLoadMoreWithNoMoreData()
    }

    override fun onDismiss() {
        mViewModel.offset = 1
        super.onDismiss()
    }
}
