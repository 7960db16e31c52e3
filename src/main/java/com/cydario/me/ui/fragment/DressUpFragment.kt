/*
 * Shows one tab of a paged dress-up market list and lets the user apply or clear an item. The
 * "index" argument sets tabIndex, which picks the adapter, the event-bus key and how a page is
 * stored. lazyLoadData and onRefresh reset offset to 1 and ask the view model for a page. The
 * uiState observer then fills either sectioned listData (grouped by showOrder) or flat listData2,
 * and redraws the attached adapter. Applying goes through mViewModel.setBubble; its result and bus
 * events update selectModel, while tab 0 also loads the values in mViewModel.nobleMap that the row
 * adapters use for badges and permission checks.
 */
package com.cydario.me.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import animation.AssetAnimationLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.loadNineBg
import com.cydario.commonlib.helper.ext.isRoundAvatar
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.widget.dialog.ICustomDialog
import android.content.Intent
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.uikit.model.BobbleModel
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.R
import com.cydario.me.databinding.FragmnetDressupLayoutBinding
import com.cydario.me.model.BobbleBaseModel
import com.cydario.me.ui.viewmodule.BubbleViewModel
import app.common2.HandlerPoster
import java.lang.ref.WeakReference

class DressUpFragment : BaseVBFragment<FragmnetDressupLayoutBinding, BubbleViewModel>(),
    OnRefreshListener {

    /**
     * Page number passed to bubbleMarket; nothing here moves it past 1, and a response that
     * arrives while it is 1 replaces the lists instead of appending.
     */
    private var offset = 1
    /**
     * Set from arguments in onViewCreated. Values 2 and 3 use listData2 with adapter2 or adapter3,
     * and any other value uses listData with adapter1.
     */
    internal var tabIndex: Int = 0
    /**
     * Sections for tabs 0 and 1: one BobbleBaseModel per distinct showOrder, each holding its
     * items.
     */
    private val listData: MutableList<BobbleBaseModel> = mutableListOf()
    /**
     * Flat item list for tabs 2 and 3, shared by adapter2 and adapter3; only one of them is ever
     * attached.
     */
    private val listData2: MutableList<BobbleModel> = mutableListOf()

    /**
     * Called once from onViewCreated. Because the adapters are lazy, only the one returned is
     * built; for example, tabIndex 3 gives adapter3, while 0, 1 or 7 give adapter1.
     */
    private fun getAdapter(): BaseQuickAdapter<*, BaseViewHolder> {
        return when (tabIndex) {
            2 -> adapter2
            3 -> adapter3
            else -> {
                adapter1
            }
        }
    }

    /**
     * Item last reported as chosen, through the bus event or a setBubble result; default_ resets
     * it to null. Each adapter gets this fragment and can read it.
     */
    internal var selectModel: BobbleModel? = null

    /**
     * Animation loaders held weakly by key, so they can be collected while the view lives;
     * onDestroyView releases the ones still reachable.
     */
    internal val cache by lazy {
        hashMapOf<String, WeakReference<AssetAnimationLoader>>()
    }
    private val adapter2: DressUpAdapter2 by lazy {
        DressUpAdapter2(
            this,
            R.layout.item_base_dress_up_special_efficacy,
            listData2
        )
    }

    private val adapter3: DressUpAdapter3 by lazy {
        DressUpAdapter3(
            this,
            R.layout.item_base_dress_up_noble,
            listData2
        )
    }

    private val adapter1: DressUpSectionAdapter by lazy {
        DressUpSectionAdapter(
            this,
            R.layout.item_base_dress_up,
            listData
        )
    }

    /**
     * Rebinds every row of whichever adapter is attached; the checks skip the call when no adapter
     * is set yet.
     */
    private fun notifyDataSetChanged() {
        if (vb.mRecyclerView != null && vb.mRecyclerView.adapter != null) {
            vb.mRecyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * With isStartVip true the confirm button opens the /mine/Vip route; with false it shows the
     * OK label and confirm only closes the dialog. Cancel does nothing either way.
     */
    internal fun showVipTip(msg: String, isStartVip: Boolean = true) {
        context?.showMessageDialog(
            msg,
            getString(if (isStartVip) CommonR.string.open_vip else CommonR.string.ok),
            true,
            object : ICustomDialog {
                override fun confirm() {
                    if (isStartVip) {
                        ARouter.getInstance().build("/mine/Vip").navigation(requireContext())
                    }
                }

                override fun cancel() {
                }
            }
        )
    }


    /**
     * Tab 1 listens on "BUBBLE_USE_EVENT2" and every other tab on "BUBBLE_USE_EVENT", so this must
     * run after tabIndex is set. Both observers are bound to the fragment's lifecycle.
     */
    override fun createObserver() {
        LiveEventBus.get(
            if (tabIndex == 1) "BUBBLE_USE_EVENT2" else "BUBBLE_USE_EVENT",
            BobbleModel::class.java
        ).observe(this@DressUpFragment) {
            this@DressUpFragment.selectModel = it
            notifyDataSetChanged()
        }
        // One state object can carry several non-null results, and each is handled in the order
        // written, so one emission can dismiss the loader and refresh more than once.
        mViewModel.uiState.observe(this@DressUpFragment) { model ->
            if (model.showProgress) {//显示加载框
                showLoading()
            }
            model.bubbleMarket?.let {
                dismissLoading()
                // Clearing both lists on page 1 makes a refresh replace old rows rather than add
                // to them.
                if (offset == 1) {
                    listData.clear()
                    listData2.clear()
                }
                // A page shorter than 20 items marks the list as having no more data, on every tab.
                if (it.size < 20) {
                    vb.secondRefreshLayout.setNoMoreData(true)
                } else {
                    vb.secondRefreshLayout.closeHeaderOrFooter()
                }
                if (tabIndex == 2 || tabIndex == 3) {
                    listData2.addAll(it)
                } else {
                    // hs keeps distinct showOrder strings in first-seen order, and map keeps the
                    // matching item lists at the same index. Example: showOrder 2, 1, 2 for items
                    // a, b, c gives hs ["2","1"] and map [[a,c],[b]], so two sections with "2"
                    // first.
                    try {
                        val hs = arrayListOf<String>()
                        val map = arrayListOf<MutableList<BobbleModel>?>()
                        it.forEach { m ->
                            val i = hs.indexOf(m.showOrder.toString())
                            if (i >= 0) {
                                map[i]?.add(m)
                            } else {
                                hs.add(m.showOrder.toString())
                                map.add(arrayListOf(m))
                            }
                        }
                        hs.forEachIndexed { index, unit ->
                            listData.add(BobbleBaseModel(unit, map[index] ?: arrayListOf()))
                        }

                    } catch (e: Exception) {
                    }
                }
                notifyDataSetChanged()
            }
            // A successful apply becomes the selection and shows a success toast before the rows
            // redraw.
            model.setBubble?.let {
                dismissLoading()
                selectModel = it
                context?.toast("装扮成功")
                notifyDataSetChanged()

            }
            // A confirmed restore shows a toast and redraws; it leaves selectModel as it is, and
            // default_ is what clears it.
            model.defBubble?.let {
                dismissLoading()
                context?.toast("恢复成功")
                notifyDataSetChanged()
            }
            // Only tab 0 stores the four values, each read as an int. When the list is still
            // empty, no redraw is needed, because rows read nobleMap when they are first bound.
            model.getNobleConfig?.let {
                if (tabIndex == 0) {
                    mViewModel.nobleMap["hj"] = it["hj"].asInt
                    mViewModel.nobleMap["bj"] = it["bj"].asInt
                    mViewModel.nobleMap["zs"] = it["zs"].asInt
                    mViewModel.nobleMap["jz"] = it["jz"].asInt
                    if (listData.isNotEmpty()) {
                        notifyDataSetChanged()
                    }
                }

            }
            // Closing the header and footer stops the refresh spinner even though no page arrived.
            model.showError?.let {//显示错误提示
                dismissLoading()
                vb.secondRefreshLayout.closeHeaderOrFooter()
                context?.toast(it)
            }
        }
    }

    /**
     * Clears the selection from outside the fragment and redraws, so no row is shown as chosen.
     */
    fun default_() {
        selectModel = null
        notifyDataSetChanged()
    }

    /**
     * Posts from the base class go to the shared main-thread handler: post is postDelayed with
     * zero delay, and postAtTime uses this fragment as the token.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * First load passes true as the extra argument that onRefresh leaves at its default.
     */
    override fun lazyLoadData() {
        offset = 1
        mViewModel.bubbleMarket(offset, tabIndex, true)
    }

    /**
     * Loaders are released before the base class tears the view down.
     */
    override fun onDestroyView() {
        for (key in cache.keys) {
            cache[key]?.get()?.release()
        }
        super.onDestroyView()
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        offset = 1
        mViewModel.bubbleMarket(offset, tabIndex)
    }

    /**
     * Only tab 2 redraws when the fragment comes back into view, and not on its first showing,
     * which is tracked by isFirst.
     */
    override fun onResume() {
        super.onResume()
        if (tabIndex == 2 && !isFirst) {
            adapter2.notifyDataSetChanged()
        }
    }

    /**
     * tabIndex is read before getAdapter and before the noble request, because both depend on it.
     * Load-more is off, so paging happens only through pull-to-refresh.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        tabIndex = arguments?.getInt("index", 0) ?: 0
        vb.mRecyclerView.layoutManager = WrapContentLinearLayoutManager(requireContext())
        vb.mRecyclerView.adapter = getAdapter()
        vb.secondRefreshLayout.setEnableLoadMore(false)
        vb.secondRefreshLayout.setOnRefreshListener(this)
        // 进行VIP标签UI显示
        if (tabIndex == 0) {
            mViewModel.getNobleConfig()
        }
    }

    override fun post(action: Runnable): Boolean {
        return postDelayed(action, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun viewBinding(): FragmnetDressupLayoutBinding {
        return FragmnetDressupLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Works on its own copy of the given list, because toMutableList makes a new list, so later
     * changes to that list are not seen.
     */
    inner class ItemThemAdapter(val listData: List<BobbleModel>) :
        BaseQuickAdapter<BobbleModel, BaseViewHolder>(
            R.layout.item_base_dress_up_them,
            listData.toMutableList()
        ) {

        /**
         * Checks run in order. Permission 0 needs vipType 2, and permission 1 needs vipType 1 or
         * 2. When nobleMap["hj"] is at or below the permission, integral must reach it: with hj 5,
         * permission 6 and integral 4.0, the tip appears without a VIP button. The button text
         * changes before the result comes back.
         */
        internal fun setBubbleStyle(tvBuy: TextView, item: BobbleModel) {
            if (item.usePermission == 0) {
                if (mViewModel.user?.vipType != 2) {
                    showVipTip("该主题为SVIP专属,开通SVIP服务后即可装扮")
                    return
                }
            }
            if (item.usePermission == 1) {
                if (mViewModel.user?.vipType != 1 && mViewModel.user?.vipType != 2) {
                    showVipTip("该主题为VIP专属,开通VIP服务后即可装扮")
                    return
                }
            }
            if (mViewModel.nobleMap["hj"]!! <= item.usePermission) {
                if (item.usePermission > (mViewModel.user?.integral ?: 0.0)) {
                    showVipTip("该主题为贵族专属,当前成长值不足", false)
                    return
                }
            }
            mViewModel.setBubble(item, tabIndex)
            tvBuy.text = "取消装扮"
        }

        /**
         * Permissions 0, 1 and 4 get fixed badges. Other values are matched against the four noble
         * values in turn, with a fallback icon when none match. The item counts as worn when its
         * bubbleUrl equals the user's dress.
         */
        override fun convert(holder: BaseViewHolder, item: BobbleModel) {
            val tvBuy = holder.getView<TextView>(R.id.tvBuy)
            val ivImage = holder.getView<HioImageView>(R.id.ivImage)
            ivImage.loadCorners(item.bubbleUrlReceiver, dip2px(4))
            val tvTitle = holder.getView<TextView>(R.id.tvTitle)
            holder.getView<View>(R.id.tvLabel).setKtxVisible(item.showType == 1)
            tvTitle.text = item.title
            if (item.usePermission == 0) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    CommonR.drawable.ico_svip_1,
                    0
                )
            } else if (item.usePermission == 1) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, CommonR.drawable.ico_vip, 0)
            } else if (item.usePermission == 4) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ico_black_svip, 0)
            } else {
                if (item.usePermission == mViewModel.nobleMap["hj"]) {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ico_huangjin, 0)
                } else if (item.usePermission == mViewModel.nobleMap["bj"]) {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ico_bojin, 0)
                } else if (item.usePermission == mViewModel.nobleMap["zs"]) {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ico_zuanshi, 0)
                } else if (item.usePermission == mViewModel.nobleMap["jz"]) {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ico_jinzuan, 0)
                } else {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.mianfei_icon, 0)
                }
            }
            // Captured by the click listener at bind time, so a click acts on the state of the
            // last bind until the row is rebound.
            var isVisibility =
                item.bubbleUrl == mViewModel.user?.dress
            if (isVisibility) {
                tvBuy.text = "取消装扮"
            } else {
                tvBuy.text = "立即装扮"
            }
            tvBuy.setOnClickDelayedListener {
                if (isVisibility) {
                    //当前已选择时进行恢复操作
                    mViewModel.setBubble(null, tabIndex)
                    return@setOnClickDelayedListener
                }
                setBubbleStyle(tvBuy, item)
            }
        }
    }

    /**
     * Picks its row layout from tabIndex once, when the adapter is built, and keeps its own copy
     * of the list.
     */
    inner class ItemAdapter(val listData: List<BobbleModel>) :
        BaseQuickAdapter<BobbleModel, BaseViewHolder>(
            if (tabIndex == 1) {
                R.layout.item_base_dress_up2
            } else {
                R.layout.item_bobble_layout
            },
            listData.toMutableList()
        ) {
        override fun convert(holder: BaseViewHolder, item: BobbleModel) {
            val tvBuy = holder.getView<TextView>(R.id.tvBuy)
            // Tab 1 shows the user's avatar with the item as frame, choosing bubbleUrl or
            // bubbleUrlIos by isRoundAvatar. Other tabs show a sample text with the item's font
            // colour and nine-patch background, and a failed colour parse is skipped.
            val ivHeader = if (tabIndex == 1) {
                holder.getView<HeadImageView>(R.id.ivHeader).apply {
                    setAvatar(
                        mViewModel.user?.portrait,
                        mViewModel.user?.id,
                        if (isRoundAvatar()) item.bubbleUrl else item.bubbleUrlIos
                    )
                }
            } else {
                holder.getView<TextView>(R.id.tvText).apply {
                    try {
                        setTextColor(Color.parseColor(item.fontColor))
                        loadNineBg(item.bubbleUrl)
                    } catch (e: Exception) {
                    }
                }

            }
            val layout = holder.getView<FrameLayout>(R.id.layoutContent)
            // mutate keeps the tint from spreading to other views that share the same background
            // drawable; a blank colour falls back to the fixed light tint.
            val drawable = layout.background.mutate()
            item.backgroundColor.let {
                if (it.isNullOrBlank()) {
                    drawable.setTint(Color.parseColor("#F1F1F9"))
                } else {
                    drawable.setTint(Color.parseColor(it))
                }
            }
            layout.background = drawable
            val tvTitle = holder.getView<TextView>(R.id.tvTitle)
            tvTitle.text = item.title
            // Badges are drawn only on tabs 0 and 1.
            if (tabIndex < 2) {
                if (item.usePermission == 0) {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, CommonR.drawable.ico_svip_1, 0)
                } else if (item.usePermission == 1) {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, CommonR.drawable.ico_vip, 0)
                } else if (item.usePermission == 4) {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.ico_black_svip,
                        0
                    )
                } else {
                    if (item.usePermission == mViewModel.nobleMap["hj"]) {
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.ico_huangjin,
                            0
                        )
                    } else if (item.usePermission == mViewModel.nobleMap["bj"]) {
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ico_bojin, 0)
                    } else if (item.usePermission == mViewModel.nobleMap["zs"]) {
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.ico_zuanshi,
                            0
                        )
                    } else if (item.usePermission == mViewModel.nobleMap["jz"]) {
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.ico_jinzuan,
                            0
                        )
                    } else {
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.mianfei_icon,
                            0
                        )
                    }
                }
            }
            // Tab 0 compares bubbleUrl with the user's bubbleUrl. Other tabs build
            // "bubbleUrl,bubbleUrlIos", such as "a.png,b.png", and compare it with pendantUrl,
            // which can only come out true on tab 1.
            var isVisibility = if (tabIndex == 0) {
                ((item.bubbleUrl == mViewModel.user?.bubbleUrl) && tabIndex == 0)
            } else {
                ((item.bubbleUrl + "," + item.bubbleUrlIos == mViewModel.user?.pendantUrl) && tabIndex == 1)
            }
            if (isVisibility) {
                tvBuy.text = "取消装扮"
            } else {
                tvBuy.text = "立即装扮"
            }
            tvBuy.setOnClickDelayedListener {
                if (isVisibility) {
                    //当前已选择时进行恢复操作
                    mViewModel.setBubble(null, tabIndex)
                    return@setOnClickDelayedListener
                }
                // Same checks as setBubbleStyle, limited to tabs 0 and 1, and none of these tips
                // offers the VIP button.
                if (item.usePermission == 0 && tabIndex < 2) {
                    if (mViewModel.user?.vipType != 2) {
                        showVipTip("该主题为SVIP专属,开通SVIP服务后即可装扮", false)
                        return@setOnClickDelayedListener
                    }
                }
                if (item.usePermission == 1 && tabIndex < 2) {
                    if (mViewModel.user?.vipType != 1 && mViewModel.user?.vipType != 2) {
                        showVipTip("该主题为VIP专属,开通VIP服务后即可装扮", false)
                        return@setOnClickDelayedListener
                    }
                }
                if (tabIndex < 2 && mViewModel.nobleMap["hj"]!! <= item.usePermission) {
                    if (item.usePermission > (mViewModel.user?.integral ?: 0.0)) {
                        showVipTip("该主题为贵族专属,当前成长值不足", false)
                        return@setOnClickDelayedListener
                    }
                }
                mViewModel.setBubble(item, tabIndex)
            }
            // Tapping the row opens a web page with item.label as its url, only when the label is
            // not empty.
            layout.setOnClickDelayedListener {
                if (!TextUtils.isEmpty(item.label)) {
                    startActivity(Intent(activity, BaseWebKitActivity::class.java).putExtra("url", item.label))
                }
            }
        }
    }
}
