/*
 * Shows the reports made against the user: onViewCreated sets up the recycler view, fetches the
 * records once and passes them to the adapter, which renders each record's reason and creation
 * time.
 */
package com.cydario.me.ui.activity.setting.security

import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.ReportByRecord
import com.velretia.socket.xmpp.http.getReportByTime
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.getKtxStringArray
import com.cydario.me.R
import com.cydario.me.databinding.ActivityReportedRecordsLayoutBinding
import app.common2.HandlerPoster

//被举报记录
class ReportedRecordsActivity :
    BaseTitleActivity<ActivityReportedRecordsLayoutBinding, BaseViewModel>() {

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(r: Runnable): Boolean {
        return postDelayed(r, 0)
    }

    /**
     * The activity is given as the token, so callbacks posted here can be removed from the main
     * handler by that token.
     */
    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        return getHandler().postAtTime(r, this, uptimeMillis)
    }

    override fun createObserver() {
    }

    /**
     * Loaded on first use, when the adapter binds its first row.
     */
    private val arrays by lazy { getKtxStringArray(com.cydario.commonlib.R.array.report_arr) }
    private val adapter by lazy {
        object : BaseQuickAdapter<ReportByRecord, BaseViewHolder>(R.layout.item_report_by_record) {
            override fun convert(holder: BaseViewHolder, item: ReportByRecord) {
                // Reason 11 is matched before the array lookup, so it gets the fixed text even if
                // the array has that index. Index 0, negative values and values at or past the
                // array's size fall to the none text. For example, with five entries only reasons
                // 1 to 4 are looked up.
                if (item.reason == 11){
                    holder.setText(R.id.tvContent,"举报原因：用户资料违规")
                }else if (item.reason > 0 && item.reason < arrays.size) {
                    holder.setText(R.id.tvContent, "举报原因：" + arrays[item.reason])
                } else {
                    holder.setText(R.id.tvContent, "举报原因：无")
                }
                holder.setText(R.id.tvTime, item.createTime)
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("最近一个月被举报次数")
        vt.mRecyclerView.layoutManager = LinearLayoutManager(this@ReportedRecordsActivity)
        vt.mRecyclerView.adapter = adapter

        getReportByTime {
            // A null result leaves the list as it was; otherwise the adapter's data is replaced
            // with a mutable copy of the records.
            if (it != null) {
                runInLifeCycle {
                    adapter.setNewInstance(it.toMutableList())
                }
            }
        }
    }

    override fun viewBindingContent(): ActivityReportedRecordsLayoutBinding {
        return ActivityReportedRecordsLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)
    }
}
