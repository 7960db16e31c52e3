/*
 * Lists experience-voucher merge options and lets the user merge lower vouchers into a higher one
 * once enough are held. The adapter draws each CompositeExp row, and its merge button sends the
 * ids of the first needQuantity held vouchers to the view model's compositeCoupon. createObserver
 * reacts to uiState: a new list is submitted, a successful merge refetches the list, and an error
 * stops loading and shows a toast. loadData starts the first fetch.
 */
package com.cydario.me.ui.activity.coupon

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.R
import com.cydario.me.model.CompositeExp
import com.cydario.me.ui.viewmodule.CouponViewModel

/**
 * 合成经验券
 */
class CompositeExpCouponActivity : BaseRecyclerActivity<CompositeExp, CouponViewModel>() {

    private val adapter = object : BaseQuickAdapter<CompositeExp, BaseViewHolder>(R.layout.item_composite_exp_coupon) {

        override fun convert(holder: BaseViewHolder, item: CompositeExp) {
            val tvCount = holder.getView<TextView>(R.id.tvCount)
            val tvName = holder.getView<TextView>(R.id.tvName)
            val tvInfo = holder.getView<TextView>(R.id.tvInfo)
            val tvCompos = holder.getView<TextView>(R.id.tvCompos)

            // A null voucher list counts as zero held.
            val count = item.userCardVouchers?.size ?: 0

            val data = item.synthesisFrontExp.toString() + "经验券\n" + count + "/" + item.needQuantity

            // Points just past the newline. For front exp 10, 3 held and 5 needed, data is
            // "10经验券\n3/5" and start is 6.
            val start = data.indexOf("\n") + 1

            // Colours only the held count: in the example above that is the single character "3"
            // at indices 6 to 7.
            val spanStr = data.getSpanColor(start, start + count.toString().length)
            tvCount.text = spanStr

            tvName.text = item.synthesisExp.toString() + "经验券"

            tvInfo.text = item.needQuantity.toString() + "张" + item.synthesisFrontExp + "经验券可合成" + item.synthesisExp + "经验券"

            // The button is enabled only when held vouchers reach needQuantity, so a disabled
            // button gets no click.
            tvCompos.isEnabled = !item.userCardVouchers.isNullOrEmpty() && item.userCardVouchers!!.size >= item.needQuantity

            tvCompos.setOnClickListener {
                onCompositeClick(item, this@CompositeExpCouponActivity, it)
            }
        }

        fun onCompositeClick(exp: CompositeExp, activity: CompositeExpCouponActivity, view: View) {
            // Takes exactly the first needQuantity vouchers; the enabled check in convert means
            // the list holds at least that many when a click arrives.
            val cards = exp.userCardVouchers?.subList(0, exp.needQuantity)

            // The user holds no voucher list, so there is nothing to send.
            if (cards == null) return

            val param = hashMapOf(
                "cardsId" to cards.joinToString(",") {
                    it.id
                }
            )

            activity.mViewModel.compositeCoupon(param)
        }

    }

    @SuppressLint("InflateParams")
    override fun buildViews() {
        setTitle("合成经验券")
        setRightActionBar(label = "合成记录")
        setAdapter(adapter)
        val headerView = layoutInflater.inflate(R.layout.header_exp_layout, null, false)
        // The header layout must contain ivIcon; otherwise this throws, naming the missing
        // resource.
        if (ViewBindings.findChildViewById<ImageView>(headerView, R.id.ivIcon) == null) {
            val resourceName = headerView.resources.getResourceName(R.id.ivIcon)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The header root is cast to LinearLayout and added 74 dp tall.
        addHeader(headerView as LinearLayout, dip2px(74))
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { state ->

            if (state.showProgress) showLoading()

            state.compositeExpVoucher?.let {
                dismissLoading()
                submitList(it)
            }

            // Refetches after a merge so the held counts drop by the vouchers used.
            if (state.compositeCoupon) {
                dismissLoading()
                toast("合成成功")
                mViewModel.compositeExpVoucher()
            }

            // Ends loading, refreshes the list and closes any header or footer state before
            // showing the message.
            state.showError?.let {
                dismissLoading()
                notifyDataSetChanged()
                closeHeaderOrFooter()
                toast(it)
            }
        }
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun loadData() {
        mViewModel.compositeExpVoucher()
    }

    override fun onRightClickListener(view: View) {
        startActivity(Intent(this, CompositeRecordActivity::class.java))
    }

    /**
     * Posting is the same as posting with zero delay.
     */
    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0)

    override fun postAtTime(runnable: Runnable, delayMillis: Long): Boolean {
        // Posts on the main handler, with this activity as the token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, delayMillis)
    }

    override fun setEmptyView() {
        addEmptyView(R.mipmap.me_kong_yhq, "该功能暂未开发")
    }
}
