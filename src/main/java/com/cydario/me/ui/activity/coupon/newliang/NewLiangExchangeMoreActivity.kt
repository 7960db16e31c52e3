/*
 * Shows a three-column grid of numbers that CouponViewModel fetches for the intent's "type" and
 * "beautifulType" extras, and opens CouponBuyDetailActivity for a tapped item. onViewCreated sets
 * up the grid and sends the first request. createObserver copies each result from uiState into
 * listData, the list the adapter holds, and redraws the grid. The more button and a
 * "PAY_SUCC_EVENT" bus event both repeat the same request.
 */
package com.cydario.me.ui.activity.coupon.newliang

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.callSysService
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.me.adapter.LiangAdapter
import com.cydario.me.databinding.MeActivityLiangExchangeNewMoreBinding
import com.cydario.me.model.LiangModel
import com.cydario.me.ui.viewmodule.CouponViewModel
import com.cydario.baselib.R as lib_common_R
import com.cydario.commonlib.R as CommonR

class NewLiangExchangeMoreActivity : BaseTitleActivity<MeActivityLiangExchangeNewMoreBinding, CouponViewModel>() {

    /**
     * The adapter holds this same list, so it is changed in place and the adapter is notified
     * rather than given a new list.
     */
    private val listData = mutableListOf<LiangModel>()
    private val beautifulType: String? by lazy {
        intent.getStringExtra("beautifulType")
    }
    /**
     * Defaults to 0 when the extra is missing; only the value 1 selects the other titles, icon and
     * labels.
     */
    private val type: Int by lazy {
        intent.getIntExtra("type", 0)
    }

    /**
     * Lazy so that type is read from the intent on first use in onViewCreated, not when the
     * activity is constructed.
     */
    private val adapter: LiangAdapter by lazy { LiangAdapter(type, listData) }

    override fun viewBindingContent(): MeActivityLiangExchangeNewMoreBinding {
        return MeActivityLiangExchangeNewMoreBinding.inflate(layoutInflater, vb.contentLayout, true)
    }

    override fun setStatus() {
        setStatusColor(CommonR.color.color_normal, statusAlpha = 0.2f)
    }

    override fun onRightClickListener(view: View) {
        callSysService()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(if (type == 1) "\u7fa4\u9753\u53f7\u5217\u8868" else "\u9753\u53f7\u5217\u8868")
        setRightActionBar(label = "\u5b9a\u5236\u9753\u53f7")
        setTitleBackgroundColor(CommonR.color.color_normal)
        vt.mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        vt.mRecyclerView.addItemDecoration(
            GridItemDecoration(
                dip2px(8f),
                dip2px(8f),
                getKtxColor(lib_common_R.color.transparent),
                false
            )
        )
        if (type == 1) {
            vt.tvName.setCompoundDrawablesWithIntrinsicBounds(CommonR.mipmap.group_ico_liang, 0, 0, 0)
        }
        vt.mRecyclerView.adapter = adapter
        mViewModel.beautifulNumberMore(type, beautifulType)
        // Reads adapter.data[i], which is the current listData after any refresh.
        adapter.setOnItemClickListener { _, _, i ->
            CouponBuyDetailActivity.startBuyLiang(this@NewLiangExchangeMoreActivity, type, adapter.data[i])
        }
        // Empty beautifulType gives the plain label. Otherwise type 1 appends beautifulType in
        // parentheses, while other types use a fixed label for "tjlh" and append the value for
        // anything else.
        vt.tvName.text = if (beautifulType.isEmptyBase()) {
            if (type == 1) "\u7cbe\u9009\u7fa4\u9753\u53f7" else "\u7cbe\u9009\u9753\u53f7"
        } else {
            if (type == 1) "\u7cbe\u9009\u7fa4\u9753\u53f7($beautifulType)" else {
                if (beautifulType == "tjlh") "\u7279\u4ef7\u9753\u53f7" else "\u7cbe\u9009\u9753\u53f7($beautifulType)"
            }
        }
        vt.tvMore.setOnClickDelayedListener {
            mViewModel.beautifulNumberMore(type, beautifulType)
        }
    }

    override fun createObserver() {
        // A payment event reloads the list, passing false as the third argument.
        LiveEventBus.get("PAY_SUCC_EVENT", Int::class.java).observe(this) {
            mViewModel.beautifulNumberMore(type, beautifulType, false)
        }
        mViewModel.uiState.observe(this) { model ->
            if (model.showProgress) {
                showLoading()
            }
            model.beautifulNumberMore?.let {
                dismissLoading()
                // Clear then addAll replaces the whole list, so each result, including one from
                // the more button, overwrites rather than appends.
                listData.clear()
                listData.addAll(it)
                adapter.notifyDataSetChanged()
            }
            model.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }

}
