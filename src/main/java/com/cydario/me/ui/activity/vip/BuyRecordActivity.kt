/*
 * Lists the user's purchase records for one order type and opens a detail screen for a tapped
 * record. The order type comes from the launching intent and is used twice: as the "orderType"
 * request parameter in loadData and as the "type" extra passed on to BuyRecordDetailActivity.
 * Results come back through the view model's uiState: a record list is submitted to the adapter,
 * and an error message closes the refresh header or footer and is shown as a toast. Posted
 * runnables go to the shared main-thread handler.
 */
package com.cydario.me.ui.activity.vip

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.ext.add
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.R
import com.cydario.me.model.VipRecord
import com.cydario.me.ui.viewmodule.VipViewModel
import app.common2.HandlerPoster
import java.io.Serializable

class BuyRecordActivity : BaseRecyclerActivity<VipRecord, VipViewModel>(),
    OnRefreshLoadMoreListener {

    /**
     * Read lazily so the intent is only accessed after the activity is attached; a missing extra
     * falls back to the VIP coupon type.
     */
    private val type by lazy {
        intent.getIntExtra("type", OrderTypeEnum.VIP_COUPON.type)
    }

    private val adapter = object :
        BaseQuickAdapter<VipRecord, BaseViewHolder>(R.layout.item_vip_record_layout) {
        override fun convert(holder: BaseViewHolder, item: VipRecord) {
            // A quantity above 1 is appended to the name, so quantity 3 shows as "name x3"; a
            // quantity of 1 or less shows the name alone.
            if (item.quantity > 1)
                holder.setText(R.id.tvName, "${item.orderName} x${item.quantity}")
            else
                holder.setText(R.id.tvName, item.orderName.toString())
            // Order numbers containing "D" get an extra line with the amount paid by a friend on
            // the buyer's behalf.
            if (item.orderNo.contains("D")) {
                holder.setText(
                    R.id.tvD, "好友代付:¥${NumberFormatUtils.formatMoney(item.payMoney)}"
                )
            } else {
                // Recycled rows keep their old text, so this view must be cleared here or a
                // previous row's friend-paid line would reappear.
                holder.setText(R.id.tvD, "")
            }
            holder.setText(R.id.tvPrice, NumberFormatUtils.formatMoney(item.payMoney))
            holder.setText(
                R.id.tvTime,
                DateUtils.dateString(item.payTime, "yyyy-MM-dd HH:mm:ss")
            )
        }
    }

    override fun buildViews() {
        setTitle("购买记录")
        setAdapter(adapter)
        setOnItemClick {
            val pairs = arrayListOf<Pair<String, Any?>>(
                "type" to type,
                "model" to getPositionItem(it),
            )
            // Passes the order type and the tapped record to the detail screen, which reads the
            // record back with getSerializableExtra.
            val intent = Intent(this@BuyRecordActivity, BuyRecordDetailActivity::class.java)
            // Copy each pair into the intent extras according to the value's type
            for ((key, value) in pairs) {
                // The first matching branch wins, so String is caught before the broader
                // CharSequence and Serializable checks. A null value or an unlisted type falls to
                // else and is silently left out of the intent.
                when (value) {
                    is Int -> intent.putExtra(key, value)
                    is Byte -> intent.putExtra(key, value)
                    is Char -> intent.putExtra(key, value)
                    is Short -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is String -> intent.putExtra(key, value)
                    is CharSequence -> intent.putExtra(key, value)
                    is Serializable -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                    is Array<*> -> intent.putExtra(key, value as Serializable)
                    is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                    is BooleanArray -> intent.putExtra(key, value)
                    is ByteArray -> intent.putExtra(key, value)
                    is ShortArray -> intent.putExtra(key, value)
                    is CharArray -> intent.putExtra(key, value)
                    is IntArray -> intent.putExtra(key, value)
                    is LongArray -> intent.putExtra(key, value)
                    is FloatArray -> intent.putExtra(key, value)
                    is DoubleArray -> intent.putExtra(key, value)
                    is Bundle -> intent.putExtra(key, value)
                    is Intent -> intent.putExtra(key, value as Parcelable)
                    else -> Unit
                }
            }
            startActivity(intent)
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { buyRecord ->
            buyRecord.buyRecord?.let {
                // A record list and an error can arrive in the same state; each one dismisses
                // loading on its own.
                dismissLoading()
                submitList(it)
            }
            buyRecord.showError?.let {
                dismissLoading()
                closeHeaderOrFooter()
                toast(it)
            }
        }
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun loadData() {
        // The order type is sent as a string, for example "3" for type 3, alongside whatever
        // requestMap already holds.
        mViewModel.buyRecord(
            requestMap.add(
                "orderType", type.toString()
            )
        )
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // The activity is passed as the token, so everything posted this way can be removed with a
        // single token-based call on the main handler.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }
}
