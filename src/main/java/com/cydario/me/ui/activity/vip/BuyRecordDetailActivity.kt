/*
 * Shows the details of one purchase record that is passed in as a serialized "model" extra. The
 * icon is chosen by the "type" extra, which defaults to the VIP coupon type. If the extra is
 * missing or not a VipRecord, every field stays as laid out.
 */
package com.cydario.me.ui.activity.vip

import android.os.Bundle
import android.os.Handler
import com.velretia.socket.utils.DateUtils
import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.me.R
import com.cydario.me.databinding.ActivityBuyRecordDetailLayoutBinding
import com.cydario.me.model.VipRecord
import app.common2.HandlerPoster

class BuyRecordDetailActivity :
    BaseTitleActivity<ActivityBuyRecordDetailLayoutBinding, BaseViewModel>() {
    private val type by lazy {
        intent.getIntExtra("type", OrderTypeEnum.VIP_COUPON.type)
    }

    /**
     * Maps each order type to its detail icon. A type not listed here has no entry.
     */
    private val map by lazy {
        hashMapOf(
            OrderTypeEnum.EXP_CARD.type to R.mipmap.coupon_detail_exp,
            OrderTypeEnum.GROUP_HOSE.type to R.mipmap.coupon_detail_keep,
            //会员卡
            OrderTypeEnum.VIP_COUPON.type to R.mipmap.coupon_detail_vip,
            //营销活动
            OrderTypeEnum.GROUP_ACTIVE.type to R.mipmap.coupon_detail_active,
            //池子订单扩容
            OrderTypeEnum.GROUP_EXPANSION.type to R.mipmap.coupon_detail_expansion,
            //等级功能
            OrderTypeEnum.LEVEL.type to R.mipmap.coupon_detail_level,
            OrderTypeEnum.TASK.type to R.mipmap.coupon_detail_task,
        )
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("订单详情")
        (intent.getSerializableExtra("model") as? VipRecord)?.let {
            try {
                // An unmapped type makes the lookup null and the !! throw. The exception is
                // caught, so the icon keeps its layout default and the remaining fields are still
                // filled.
                vt.ivIcon.setImageResource(map[type]!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            vt.tvName.text = it.orderName
            // The count is always shown, so a single item reads "x1".
            vt.tvCount.text = "x${it.quantity}"
            vt.tvPrice.text = "¥${NumberFormatUtils.formatMoney(it.payMoney)}"
            vt.tvYHPrice.text = "¥${NumberFormatUtils.formatMoney(it.discountMoney)}"
            vt.tvTime.text = DateUtils.dateString(it.payTime, "yyyy-MM-dd HH:mm:ss").toString()
            vt.tvOrderNo.text= it.orderNo.toString()
        }
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun viewBindingContent(): ActivityBuyRecordDetailLayoutBinding {
        // The content is inflated straight into the title layout's container, with attachToParent
        // set to true.
        return ActivityBuyRecordDetailLayoutBinding.inflate(
            layoutInflater,
            vb.container,
            true
        )
    }

    override fun createObserver() {
    }
}
