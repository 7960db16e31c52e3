/*
 * Lets the user pick up to five profile labels from three preset grids, or enter custom ones
 * through a popup, and saves them to the user when the view model reports success. Preset choices
 * go into mViewModel.selectData and custom entries into mViewModel.customData. The limit checks,
 * the counter and the save step all assume that customData keeps one non-label entry at its end.
 * Every change calls updateLabelView, which refreshes all five grids and the counter together.
 * createObserver turns uiState into loading, saving and error handling.
 */
package com.cydario.me.ui.activity

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.ISelectItemCallBack
import com.cydario.commonlib.widget.dialog.AddLabelPopup
import com.cydario.me.R
import com.cydario.me.databinding.ActivitySetLableBinding
import com.cydario.me.ui.viewmodule.UserInfoViewModel
import app.common2.HandlerPoster
import com.cydario.baselib.R as BaseR
import com.cydario.commonlib.R as CommonR

@Route(path = "/mine/AddLabel")
class SetLableActivity : BaseDbActivity<UserInfoViewModel, ActivitySetLableBinding>() {

    /**
     * Shows customData in mRecyclerViewLable. It stays null until late in onBindViewModel, so the
     * first updateLabelView call skips it through the safe call.
     */
    private var adapterLable: BaseQuickAdapter<String, BaseViewHolder>? = null

    /**
     * Preset options for the first grid, used as that adapter's backing list. Selection is not
     * stored here: each item is matched against selectData by its text.
     */
    private var listData1 = mutableListOf(
        "活泼",
        "高傲",
        "亲切",
        "随和",
        "幽默",
        "理智",
        "内向",
        "完美主义",
        "双重人格"
    )
    private var listData2 = mutableListOf("酒窝", "美少女", "话痨", "眼镜", "佛系", "中分")

    private var listData3 = mutableListOf(
        "网瘾少女",
        "王者荣耀",
        "佛系玩家",
        "和平精英",
        "LOL手游",
        "穿越火线",
        "消消乐",
        "原神",
        "荒野乱斗",
        "绝地求生",
        "天刀手游",
        "五子棋"
    )

    /**
     * Set as the empty view of the selected-label adapter, so it replaces that grid while the
     * adapter has no items.
     */
    private var emptyView: View? = null

    override fun onBindViewModel(binding: ActivitySetLableBinding) {
        binding.viewModel = mViewModel
        val layoutManager = GridLayoutManager(this, 4)
        val mRecyclerView = binding.mRecyclerView
        mRecyclerView.layoutManager = layoutManager

        val lableLayoutManager = GridLayoutManager(this, 4)
        val mRecyclerViewLable = binding.mRecyclerViewLable
        mRecyclerViewLable.layoutManager = lableLayoutManager

        // This grid shows the selected labels through the view model's adapter. A delete tap
        // removes selectData at the clicked position, so that adapter's items must be in the same
        // order as selectData.
        mRecyclerView.adapter = mViewModel.getLableAdapter()
        mViewModel.getLableAdapter().setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivDelete) {
                mViewModel.selectData.removeAt(position)
                updateLabelView()
            }
        }
        // Both label grids get 6dp transparent spacing; the preset grids use 8dp.
        mRecyclerViewLable.addItemDecoration(
            GridItemDecoration(
                dip2px(6f),
                dip2px(6f),
                getKtxColor(BaseR.color.transparent),
                false
            )
        )
        mRecyclerView.addItemDecoration(
            GridItemDecoration(
                dip2px(6f),
                dip2px(6f),
                getKtxColor(BaseR.color.transparent),
                false
            )
        )

        val mRecyclerView1 = binding.mRecyclerView1
        initRecylerView(mRecyclerView1, listData1)

        val mRecyclerView2 = binding.mRecyclerView2
        initRecylerView(mRecyclerView2, listData2)

        val mRecyclerView3 = binding.mRecyclerView3
        initRecylerView(mRecyclerView3, listData3)

        emptyView =
            LayoutInflater.from(this)
                .inflate(CommonR.layout.me_empty_lable_layout, null)
        // The empty view is attached before the first updateLabelView, so the initial refresh can
        // already show the empty state.
        mViewModel.getLableAdapter().setEmptyView(emptyView!!)
        updateLabelView()

        // Uses customData itself as its list, so any add or remove on customData shows after
        // notifyDataSetChanged.
        adapterLable = object : BaseQuickAdapter<String, BaseViewHolder>(
            CommonR.layout.me_item_label_cos_layout,
            mViewModel.customData
        ) {
            // Registering both ids lets the single child-click listener below tell a delete from
            // an add request by view id.
            init {
                addChildClickViewIds(CommonR.id.ivDelete)
                addChildClickViewIds(CommonR.id.tvAddLabel)
            }

            override fun convert(holder: BaseViewHolder, item: String) {
                holder.getView<TextView>(R.id.tvLable).text = item
                val tvAddLabel = holder.getView<TextView>(CommonR.id.tvAddLabel)
                val lableLayout = holder.getView<FrameLayout>(CommonR.id.lableLayout)
                // An empty item is the "add label" slot
                if (item.isEmpty()) {
                    tvAddLabel.visible()
                    lableLayout.gone()
                } else {
                    lableLayout.visible()
                    tvAddLabel.gone()
                }
            }
        }
        mRecyclerViewLable.adapter = adapterLable
        adapterLable?.setOnItemChildClickListener { _, view, position ->
            if (view.id == CommonR.id.ivDelete) {
                mViewModel.customData.removeAt(position)
                updateLabelView()
            } else if (view.id == CommonR.id.tvAddLabel) {
                // Same limit as the preset grids. For example, 3 selected plus customData of [a,
                // b, slot] gives 3+3-1 = 5, so the popup is refused.
                val size = mViewModel.selectData.size + mViewModel.customData.size -1
                if (size >= 5) {
                    toast("标签不能超过5个")
                    return@setOnItemChildClickListener
                }
                val popup: BasePopupView = XPopup.Builder(this)
                    .asCustom(AddLabelPopup(this,object :ISelectItemCallBack<String>{
                        override fun onSelectItem(t: String) {
                            // Inserting at index 0 keeps the trailing slot last, which the counter
                            // and the save step rely on.
                            mViewModel.customData.add(0,t)
                            updateLabelView()
                        }
                    }))
                popup.show()
            }
        }
    }

    /**
     * Builds one preset grid with four columns. Tapping an item toggles its text in or out of
     * selectData.
     */
    private fun initRecylerView(mRecyclerView: RecyclerView, listData: MutableList<String>) {
        mRecyclerView.layoutManager = GridLayoutManager(this, 4)
        mRecyclerView.addItemDecoration(
            GridItemDecoration(
                dip2px(8f),
                dip2px(8f),
                getKtxColor(BaseR.color.transparent),
                false
            )
        )
        mRecyclerView.adapter =
            object : BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.me_item_select_lables,
                listData
            ) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    val view = holder.itemView as TextView
                    view.text = item
                    // The highlight is worked out again on every bind from selectData, so a notify
                    // is enough to recolour items after any change.
                    if (mViewModel.selectData.contains(item)) {
                        view.setTextColor(getKtxColor(BaseR.color.themeColor))
                        view.setBackgroundResource(CommonR.drawable.find_label_bg5)
                    } else {
                        view.setTextColor(getKtxColor(CommonR.color.color_666666))
                        view.setBackgroundResource(CommonR.drawable.common_grad_bg_drawable_8)
                    }
                    // The listener is rebound on every bind and captures this item's text, not its
                    // position.
                    view.setOnClickListener {
                        if (!mViewModel.selectData.contains(item)) {
                            // The limit is checked only when adding; removing is always allowed.
                            // With 5 selected and customData holding only the slot, 5+1-1 = 5
                            // blocks a sixth label.
                            val size = mViewModel.selectData.size + mViewModel.customData.size -1
                            if (size >= 5) {
                                this@SetLableActivity.toast("标签不能超过5个")
                                return@setOnClickListener
                            }
                            mViewModel.selectData.add(item)
                        } else {
                            mViewModel.selectData.remove(item)
                        }
                        notifyDataSetChanged()
                        updateLabelView()
                    }
                }
            }
    }


    /**
     * A single toggle can change both the highlight in a preset grid and the contents of the
     * selected grids, so every adapter is refreshed. The custom grid is hidden only when
     * customData is fully empty.
     */
    fun updateLabelView() {
        mViewModel.getLableAdapter().notifyDataSetChanged()
        adapterLable?.notifyDataSetChanged()
        db.mRecyclerView1.adapter?.notifyDataSetChanged()
        db.mRecyclerView2.adapter?.notifyDataSetChanged()
        db.mRecyclerView3.adapter?.notifyDataSetChanged()
        db.mRecyclerViewLable.setKtxVisible(mViewModel.customData.isNotEmpty())
        // The trailing "add label" slot in customData is not counted
        val size = mViewModel.selectData.size + mViewModel.customData.size -1
        db.tvCount.text = "($size/5)"
    }

    override fun createObserver() {
        mViewModel.apply {
            // The three checks are independent, so one state can show progress, save and report an
            // error at once.
            uiState.observe(this@SetLableActivity) { model ->
                if (model.showProgress) {
                    this@SetLableActivity.showLoading()
                }
                if (model.modifyPersonalData) {
                    this@SetLableActivity.dismissLoading()
                    val label: String
                    // customData.size > 1 means there is at least one real custom label before the
                    // trailing entry.
                    if (!selectData.isNullOrEmpty() || customData.size > 1) {
                        val list = ArrayList<String>()
                        list.addAll(selectData)
                        if (customData.size>1) {
                            // Selected labels come first, then custom labels without the last
                            // entry. For example, selectData [活泼] and customData [x, slot] give
                            // "活泼,x".
                            list.addAll(customData.subList(0,customData.size -1))
                        }
                        label = list.joinToString(",")
                    } else {
                        // With no labels, a single space is saved rather than an empty string.
                        label = " "
                    }
                    user?.label = label
                    user?.updateUserInfo()
                    // The activity closes only after the user object is updated, so the label is
                    // written before leaving.
                    this@SetLableActivity.finish()
                }
                model.showError?.let {
                    // Loading is dismissed before the message is shown, so the error does not
                    // appear under the progress view.
                    this@SetLableActivity.dismissLoading()
                    this@SetLableActivity.toast(it)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_set_lable
    }

    /**
     * Uses the shared main-thread handler, so posted work runs on the UI thread.
     */
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * The toolbar's right button does nothing here.
     */
    override fun onNavigateRightClicked() {

    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions().apply {
            titleString = "个人标签"
        }
        setToolBar(options)
    }

    override fun post(action: Runnable): Boolean {
        // A plain post is treated as a delayed post with zero delay.
        return postDelayed(action, 0)
    }

    override fun postAtTime(action: Runnable, uptimeMillis: Long): Boolean {
        // Passes this activity as the token, so its pending callbacks can be removed as a group
        // through that token.
        return HandlerPoster.mainHandler.postAtTime(action, this, uptimeMillis)
    }

}
