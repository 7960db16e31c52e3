/*
 * Shows a three-column grid of number strings fetched through CouponViewModel.beautifulNumber and
 * lets the user refresh it from the title bar's right action. createObserver passes each uiState
 * to handleUiState, which replaces the adapter's list. A tapped number, together with the coupon
 * from the "model" extra, is handed to ExchangeDetailActivity through onItemClick. The intent's
 * "type" extra decides whether tapping does anything.
 */
package com.cydario.me.ui.activity.coupon

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.R.color
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.me.R
import com.cydario.me.databinding.MeActivityLiangExchangeBinding
import com.cydario.me.ui.viewmodule.CouponViewModel
import app.common2.HandlerPoster
import java.io.Serializable

class LiangExchangeActivity : BaseTitleActivity<MeActivityLiangExchangeBinding, CouponViewModel>() {
    /**
     * Each item is a plain string shown in tvNum; onItemClick reads this adapter's data list by
     * position.
     */
    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.me_item_liang_layout){
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvNum,item)
        }
    }
    /**
     * Coupon read lazily from the "model" extra; the cast throws if it is missing, and it is
     * passed on unchanged to ExchangeDetailActivity.
     */
    private val model: UserCoupon by lazy { intent.getSerializableExtra("model") as UserCoupon }
    override fun getLayoutId() = R.layout.me_activity_liang_exchange

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("靓号广场")
        setRightActionBar(label = "换一组")
        vt.mRecyclerView.run {
            // Three columns, with spacing values of 12dp and 16dp drawn in a transparent color by
            // the decoration.
            layoutManager = GridLayoutManager(this@LiangExchangeActivity, 3)
            addItemDecoration(GridItemDecoration(dip2px(12f),
                dip2px(16f),
                getKtxColor(color.transparent),
                false))
            adapter = this@LiangExchangeActivity.adapter
        }
        // Shown whenever the list holds no items, including before the first response arrives.
        adapter.setEmptyView(R.layout.empty_liang_layout)
        // First load; the right action repeats this same request.
        mViewModel.beautifulNumber()
        adapter.setOnItemClickListener { clickedAdapter, view, position ->
            onItemClick(this, clickedAdapter, view, position)
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { handleUiState(this, it) }
    }

    /**
     * Each refresh response replaces the whole list in handleUiState instead of adding to it.
     */
    override fun onRightClickListener(view: View) {
        mViewModel.beautifulNumber()
    }

    /**
     * All posts from this screen share the one HandlerPoster main handler.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0L)

    /**
     * Posting with the activity as the token keeps these runnables identifiable on the shared
     * handler.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    // Inflates the content layout into the title activity's container
    override fun viewBindingContent(): MeActivityLiangExchangeBinding =
        MeActivityLiangExchangeBinding.inflate(layoutInflater, vb.contentContainer, true)

    companion object {
        fun handleUiState(activity: LiangExchangeActivity, model: CouponViewModel.UserUiModel) {
            // Loading, data and error are checked on their own. A list arrival hides the loader,
            // installs a mutable copy as the adapter's data and redraws every item.
            if (model.showProgress) activity.showLoading()
            model.beautifulNumber?.run {
                activity.dismissLoading()
                activity.adapter.setNewInstance(toMutableList())
                activity.adapter.notifyDataSetChanged()
            }
            model.showError?.run {
                activity.dismissLoading()
                activity.toast(this)
            }
        }

        fun onItemClick(
            activity: LiangExchangeActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            pos: Int,
        ) {
            // A "type" of 1 makes the grid view-only, so a tap opens nothing. A missing extra
            // defaults to 0, which allows selection.
            if (activity.intent.getIntExtra("type", 0) == 1) return
            val intent = Intent(activity, ExchangeDetailActivity::class.java)
            // Sends the coupon and the tapped number, looked up in the adapter's data at the
            // clicked position.
            val extras = arrayListOf<Pair<String, Any?>>(
                "model" to activity.model, "account" to activity.adapter.data[pos])
            // Put each extra through the putExtra overload matching its runtime type
            for ((key, value) in extras) {
                // The first matching branch wins, so a String takes the String overload before the
                // CharSequence or Serializable ones. A null value, or a type that no branch
                // matches, is not added to the intent.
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
                }
            }
            // Started on top of this screen, which is not finished and stays on the back stack.
            activity.startActivity(intent)
        }
    }
}
