/*
 * Shows a grid of chat bubble styles, or pendant styles when the "index" extra is 1, and previews
 * and applies the item the screen was opened with. onViewCreated reads the mode and the "model"
 * extra, builds the grid and asks the view model for the first page. createObserver sends each
 * uiState to onBubbleUiState, which fills listData for the market reply. For an apply reply it
 * updates the logged-in user's URLs, posts a LiveEventBus event and sets the button label. index,
 * model, isDressUp and listData are shared by these steps and by BubbleStyleAdapter, and index
 * must be read before the adapter is first touched.
 */
package com.cydario.me.ui.activity.bubble

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.loadNineBg
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.isRoundAvatar
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.BobbleModel
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.me.R
import com.cydario.me.databinding.ActivityBobbleLayout2Binding
import com.cydario.me.ui.viewmodule.BubbleViewModel
import app.common2.HandlerPoster
import com.cydario.baselib.R as BaseLibR
import com.cydario.commonlib.R as CommonLibR

class BubbleDetailActivity : BaseTitleActivity<ActivityBobbleLayout2Binding, BubbleViewModel>() {
    /**
     * Backs the grid: setNewInstance hands the adapter this same list, so items added here appear
     * after notifyDataSetChanged.
     */
    private val listData = mutableListOf<BobbleModel>()
    /**
     * Page number sent with bubbleMarket; while it is 1, each market reply replaces the list
     * instead of appending to it.
     */
    private var offset = 1
    /**
     * 1 selects pendant mode and any other value selects bubble mode; the adapter also reads it
     * for every row it binds.
     */
    var index = 0
    /**
     * Item the screen was opened with; the bottom button applies or removes this one, not
     * whichever item is being previewed.
     */
    private var model: BobbleModel? = null
    var selectModel: BobbleModel? = null
    /**
     * Whether the opened item is currently applied; it decides whether a button press clears the
     * slot or applies the item.
     */
    private var isDressUp = false
    /**
     * The layout is fixed at first access, so index must already be set by then; onViewCreated
     * reads the intent before attaching the adapter.
     */
    private val adapter: BubbleStyleAdapter by lazy { BubbleStyleAdapter(this, if(index == 1) R.layout.item_base_dress_up2 else R.layout.item_bobble_layout) }

    companion object {
        /**
         * Handles one view-model state; each field is acted on only when non-null, so one state
         * can carry several results.
         */
        fun BubbleDetailActivity.onBubbleUiState(viewState: BubbleViewModel.BubbleUiModel) {
            viewState.bubbleMarket?.let { bubbleMarket ->
                vt.mZMSmartRefreshLayout.closeHeaderOrFooter()
                if (offset == 1) {
                    listData.clear()
                }
                listData.addAll(bubbleMarket)
                // Example: a first page of 12 items leaves 12 < 20, so the footer is marked as
                // having no more data.
                if (listData.size < 20) {
                    vt.mZMSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                if (listData.size > 0) {
                    vt.tvLable.visible()
                }
                adapter.notifyDataSetChanged()
            }

            viewState.setBubble?.let {
                selectModel = it
                val info = loginUserInfo()
                // isDressUp follows the current state, so a reply received while dressed up
                // is treated as a removal.
                if (isDressUp) {
                    toast("取消装扮成功")
                    if(index == 1){
                        info?.pendantUrl = null
                    }else{
                        info?.bubbleUrl = null
                        info?.fontColor = null
                    }
                    // The event carries the mode index so listeners know which slot was cleared.
                    LiveEventBus.get<Any>("BUBBLE_UNUSE_EVENT").post(index)
                    isDressUp = false
                    vt.tvBuy.text = "立即装扮"
                    vt.tvBuy.isEnabled = true
                } else {
                    toast("装扮成功")
                    if(index == 1){
                        info?.pendantUrl = it.bubbleUrl
                        LiveEventBus.get<Any>("BUBBLE_USE_EVENT2").post(selectModel)
                    }else{
                        info?.bubbleUrl = it.bubbleUrl
                        info?.fontColor = it.fontColor
                        LiveEventBus.get<Any>("BUBBLE_USE_EVENT").post(selectModel)
                    }
                    // The button offers removal only when the applied item is the one this screen
                    // was opened with.
                    if(selectModel == model){
                        isDressUp = true
                        vt.tvBuy.text = "取消装扮"
                        vt.tvBuy.isEnabled = true
                    }else{
                        isDressUp = false
                        vt.tvBuy.text = "立即装扮"
                        vt.tvBuy.isEnabled = true
                    }
                }
                // Saves the changed URLs; the rebind that follows lets each row recompute its
                // label from them.
                info?.updateUserInfo()
                adapter.notifyDataSetChanged()
            }

            viewState.showError?.let {
                vt.mZMSmartRefreshLayout.closeHeaderOrFooter()
                toast(it)
            }
        }
    }

    override fun getHandler() = HandlerPoster.mainHandler

    /**
     * Goes through postDelayed with zero delay, so plain posts take the same handler path.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // The activity is passed as the token, so its callbacks on the shared main handler can be
        // removed together by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }


    override fun onViewCreated(savedInstanceState: Bundle?) {
        index = intent.getIntExtra("index", 0)
        setTitle(if(index == 1) "个性挂件" else "个性装扮")
        vt.mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        vt.mRecyclerView.adapter = adapter
        adapter.setNewInstance(listData)
        vt.mRecyclerView.addItemDecoration(GridItemDecoration(12f.dip2px(), 16f.dip2px(),
            BaseLibR.color.transparent.getKtxColor(), true))
        // Without a model extra the activity finishes and model stays null, so no preview is
        // drawn.
        if (intent.hasExtra("model")) {
            // API 33 added the typed getSerializableExtra; older versions use the untyped call
            // with a safe cast, which gives null on a wrong type.
            model = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("model", BobbleModel::class.java)
            } else {
                intent.getSerializableExtra("model") as? BobbleModel
            }
        } else {
            finish()
        }
        model?.let {
            showStyle(it)
        }

        mViewModel.bubbleMarket(offset, index)

        // Both pull gestures are off, so only the first request at offset 1 loads items.
        vt.mZMSmartRefreshLayout.setEnableRefresh(false)
        vt.mZMSmartRefreshLayout.setEnableLoadMore(false)

        val info = loginUserInfo()
        vt.tvBuy.setOnClickListener {
            // When the item is applied, null is sent to clear the slot; otherwise a progress label
            // is shown and the opened model is applied.
            if (isDressUp) {
                mViewModel.setBubble(null, index)
            } else {
                vt.tvBuy.text = "装扮中"
                mViewModel.setBubble(model, index)
            }
        }
        // In pendant mode a matching chat bubble URL also counts as dressed up
        isDressUp = (index == 1 && model?.bubbleUrl == info?.pendantUrl) || model?.bubbleUrl == info?.bubbleUrl
        if (isDressUp) {
            vt.tvBuy.text = "取消装扮"
        } else {
            vt.tvBuy.text = "立即装扮"
        }
    }

    /**
     * Fills the top preview for one item; the adapter also calls it when a cell is tapped, so the
     * preview can differ from model.
     */
    fun showStyle(item: BobbleModel){
        vt.tvTitle.text = item.title
        // usePermission 0 shows the svip badge, 1 the vip badge, and any other value no badge.
        if(item.usePermission == 0){
            vt.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, CommonLibR.drawable.ico_svip_1, 0)
        }else if(item.usePermission == 1){
            vt.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, CommonLibR.drawable.ico_vip, 0)
        }else{
            vt.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        try {
            if(index == 1){
                vt.layoutContent2.visible()
                vt.layoutContent.gone()
                val info = loginUserInfo()
                // The pendant image is bubbleUrl for round avatars and bubbleUrlIos otherwise; the
                // adapter makes the same choice.
                vt.ivHeader.loadAvatar(info?.id, dp2px(88),
                    if(isRoundAvatar()){ item.bubbleUrl }else{ item.bubbleUrlIos }, info?.portrait)
            }else{
                vt.layoutContent2.gone()
                vt.layoutContent.visible()
                vt.tvText1.setTextColor(Color.parseColor(item.fontColor))
                vt.tvText2.setTextColor(Color.parseColor(item.fontColor))
                vt.tvText1.loadNineBg(item.bubbleUrl)
                vt.tvText2.loadNineBg(item.bubbleUrl)
            }
            // Tints the preview background with backgroundColor; any exception in this block, such
            // as Color.parseColor on a malformed colour, skips the remaining steps.
            val drawable = vt.layoutContent.background
            drawable.setTint(Color.parseColor(item.backgroundColor))
            vt.layoutContent.background = drawable
        } catch (_: Exception) {
        }
    }

    override fun viewBindingContent(): ActivityBobbleLayout2Binding {
        // Inflates into the base activity's content container and attaches it there.
        return ActivityBobbleLayout2Binding.inflate(layoutInflater, vb.contentLayout, true)
    }

    override fun createObserver() {
        // Every uiState emission is handled by onBubbleUiState while this activity is at least
        // started.
        mViewModel.uiState.observe(this) { onBubbleUiState(it) }
    }

}
