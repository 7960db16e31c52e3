/*
 * Shows a screen of number groups fetched through CouponViewModel, where each group is a row
 * holding its own three-column grid of numbers, and lets the user search for a number or open a
 * group's full list. onViewCreated wires the views and requests the first load. The uiState
 * observer set up in createObserver copies each result into listData, refreshes the outer adapter,
 * or opens the purchase screen for a search hit. A payment-success bus event triggers a reload.
 * The "type" extra, where 1 selects the group variant, decides titles, icons, background, and what
 * is passed to the view model and to screens opened from here.
 */
package com.cydario.me.ui.activity.coupon.newliang

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.callSysService
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.me.R
import com.cydario.me.adapter.LiangAdapter
import com.cydario.me.databinding.MeActivityLiangExchangeNewBinding
import com.cydario.me.model.LiangGroupModel
import com.cydario.me.ui.viewmodule.CouponViewModel
import app.common2.HandlerPoster

@Route(path = "/mine/LiangCenter")
class NewLiangExchangeActivity : BaseVBActivity<MeActivityLiangExchangeNewBinding, CouponViewModel>() {

    /**
     * Handed to the adapter by reference, so the observer's in-place clear and addAll followed by
     * notifyDataSetChanged is what the adapter displays.
     */
    private val listData: ArrayList<LiangGroupModel> = arrayListOf()
    /**
     * Read once from the launching intent and defaulting to 0. Only the value 1 changes texts,
     * icons and background; every other value gets the default screen.
     */
    private val type by lazy {
        intent.getIntExtra("type", 0)
    }

    private val adapter = object :
        BaseQuickAdapter<LiangGroupModel, BaseViewHolder>(R.layout.me_item_liang_jingxuan_layout, listData) {
        override fun convert(holder: BaseViewHolder, item: LiangGroupModel) {
            // Heading choice: an empty beautifulType gets a generic heading, "tjlh" gets a fixed
            // heading, and any other value is shown inside the heading, with the member count
            // added when type is 1.
            if (item.beautifulType.isEmptyBase()) {
                holder.setText(R.id.tvName, if (type == 1) "精选群靓号" else "精选靓号")
            } else if (item.beautifulType == "tjlh") {
                holder.setText(R.id.tvName, "特价靓号")
            } else {
                if (type == 1) {
                    // The trailing '#' anchors the suffix tests to the end of the number. 10000
                    // becomes "10000#", matches "0000#" and shows as "1万"; 2000 shows as "2千";
                    // 1500 shows as "1500". The four-zero test must come first because "10000#"
                    // also ends with "000#".
                    var groupMaxCount: String = "${item.groupMaxCount}#"

                    groupMaxCount = if (groupMaxCount.endsWith("0000#")) {
                        groupMaxCount.replace("0000#", "万")
                    } else if (groupMaxCount.endsWith("000#")) {
                        groupMaxCount.replace("000#", "千")
                    } else {
                        groupMaxCount.replace("#", "")
                    }

                    holder.setText(
                        R.id.tvName, "精选群靓号(${item.beautifulType})-${groupMaxCount}人群"
                    )
                } else {
                    holder.setText(R.id.tvName, "精选靓号(${item.beautifulType})")
                }
            }
            val mTvName = holder.getView<TextView>(R.id.tvName)

            // type is fixed for the activity's lifetime, so every recycled row gets the same
            // drawables and none ever need clearing.
            if (type == 1) {
                mTvName.setCompoundDrawablesWithIntrinsicBounds(
                    com.cydario.commonlib.R.mipmap.group_ico_liang, 0, com.cydario.commonlib.R.mipmap.right_ico_more, 0
                )
            }
            mTvName.setOnClickListener {
                openMore(item)
            }

            val mRecyclerViewLiang = holder.getView<RecyclerView>(R.id.mRecyclerViewLiang)
            mRecyclerViewLiang.apply {
                // Rows are recycled, so the decoration added on an earlier bind is dropped here
                // first; without this, spacing would stack up on every rebind.
                if (mRecyclerViewLiang.itemDecorationCount > 0) {
                    mRecyclerViewLiang.removeItemDecorationAt(0)
                }
                val layoutParams = GridLayoutManager(this@NewLiangExchangeActivity, 3)
                mRecyclerViewLiang.layoutManager = layoutParams
                mRecyclerViewLiang.addItemDecoration(
                    GridItemDecoration(
                        dip2px(8f), dip2px(8f), getKtxColor(
                            com.cydario.baselib.R.color.transparent
                        ), false
                    )
                )
                // A fresh nested adapter and layout manager are built on each bind, working on a
                // mutable copy of the group's numbers.
                mRecyclerViewLiang.adapter = LiangAdapter(type, item.prettyNumberVos.toMutableList())
            }

        }

    }


    override fun createObserver() {
        // The event's Int payload is ignored; any payment success refreshes the list.
        LiveEventBus.get("PAY_SUCC_EVENT", Int::class.java).observe(this, this::reloadNumbers)

        mViewModel.uiState.observe(this) {
            // Only showProgress opens the loader. Each result field closes it, and several fields
            // may be non-null in one state, in which case every matching branch runs.
            if (it.showProgress) {
                showLoading()
            }
            it.beautifulNumberNew?.let {
                dismissLoading()
                listData.clear()
                listData.addAll(it)
                if (listData.isEmpty()) {
                    // Shown by the adapter whenever its data list is empty.
                    adapter.setEmptyView(com.cydario.commonlib.R.layout.base_list_empty_layout)
                }
                adapter.notifyDataSetChanged()
            }
            it.searchLiang?.let {
                dismissLoading()
                // A search hit skips the list and opens the purchase detail screen directly with
                // the same type.
                CouponBuyDetailActivity.startBuyLiang(this, type, it)
            }
            it.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }

    /**
     * Posts from this activity go to the shared main-thread handler.
     */
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        // A plain post is treated as a zero-delay postDelayed.
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // The activity is passed as the token, so its pending callbacks can be removed together by
        // that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun setStatus() {
        setStatusTopImmer()
    }

    override fun viewBinding(): MeActivityLiangExchangeNewBinding {
        return MeActivityLiangExchangeNewBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {

        vb.llTitleBackLayout.setOnClickListener {
            mViewModel.backClick(it)

        }
        vb.rightLayout.setOnClickListener {
            onNavigateRightClicked()
        }
        if (type == 1) {
            vb.topBg.setImageResource(R.mipmap.lianghaomall_bg3)
        }
        // Losing focus swaps the input back to the static label; clicking etLayout below does the
        // reverse.
        vb.etSearch.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                vb.etSearch.gone()
                vb.tvSearchLabel.visible()
            }
        }
        /** 顶部搜索 */
        vb.etLayout.setOnClickListener {
            vb.tvSearchLabel.gone()
            vb.etSearch.visible()
            // The field is made focusable before the keyboard is requested, since it must be able
            // to take focus to receive input.
            vb.etSearch.isFocusable = true
            vb.etSearch.isFocusableInTouchMode = true
            AppUtils.showSoftInput(this@NewLiangExchangeActivity, vb.etSearch)
        }
        if (type == 1) {
            vb.tvTitleName.text = "群靓号广场"
            vb.tvTitleRight.text = "定制群靓号"
            vb.tvLable2.text = "替换原群号 点亮靓号身份铭牌"
        } else {
            vb.tvTitleName.text = "靓号广场"
            vb.tvTitleRight.text = "定制靓号"
        }

        vb.mRecyclerView.setLayoutManager(LinearLayoutManager(this@NewLiangExchangeActivity))
        vb.mRecyclerView.setAdapter(
            adapter
        )
        // The first load is requested after the adapter is attached, so the first result lands in
        // a list that is already on screen.
        mViewModel.beautifulNumberNew(type)
        // Only the IME search action is consumed. Empty text is swallowed without a request, and
        // any other action returns false so the default handling runs.
        vb.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchText = vb.etSearch.text.toString()
                if (!searchText.isEmptyBase()) search(searchText)
                true
            } else false
        }
    }

    private fun reloadNumbers(integer: Int?) {
        // Unlike the first load, this call passes false as the second argument.
        mViewModel.beautifulNumberNew(type, false)
    }

    private fun onNavigateRightClicked() {
        callSysService()
    }

    private fun search(word: String) {
        // Input shorter than three characters is rejected with a toast and never reaches the view
        // model. For example, "12" is rejected and "123" is searched.
        if (word.length < 3) {
            toast("无效靓号ID，请输入其他ID搜索")
            return
        }
        mViewModel.searchLiang(type, word)
    }

    // Opens the full list of numbers for the clicked group
    private fun openMore(groupModel: LiangGroupModel) {
        val intent = Intent(this, NewLiangExchangeMoreActivity::class.java)
        // The extra is only added when beautifulType is non-null, while type is always forwarded.
        groupModel.beautifulType?.let { intent.putExtra("beautifulType", it) }
        intent.putExtra("type", type)
        startActivity(intent)
    }

}
