/*
 * Shows a member's invitation records in two tabs, with pull-to-refresh and paging, and shows a
 * reason popup for an invited user. A tab change, pull-to-refresh, load-more or a change to the
 * view model's selectTime sets the view model's offset and type and asks it for records. Results
 * come back through uiState to handleUserUiModel, which fills listData, the adapter's backing
 * list. Tapping an item's invite icon stores that item in selectModel before requesting reasons,
 * and showReason opens its popup only while selectModel is set.
 */
package com.cydario.me.ui.activity.invite

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.lxj.xpopup.core.PopupInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.me.R
import com.cydario.me.databinding.ActivityInviteRecordBinding
import com.cydario.me.model.InviteDetailedVo
import com.cydario.me.ui.viewmodule.InviteViewModel
import com.cydario.me.view.ReasonPopup

class InviteRecordActivity : BaseDbActivity<InviteViewModel, ActivityInviteRecordBinding>(),OnRefreshLoadMoreListener {


    /**
     * Tab titles in display order; a tab's index in this list is the position that onTabSelected
     * maps to a type.
     */
    private val tabs = mutableListOf<String>("有效","无效")

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        options.titleString = "邀请记录"
        setToolBar(options)
        // Tab 0 maps to type 1 and any other tab maps to type 0, the same mapping that
        // onTabSelected applies.
        if (tabIndex == 0){
            mViewModel.type = 1
        }else{
            mViewModel.type = 0
        }

        //创建刷新组件
        db.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        db.recyclerView.layoutManager = WrapContentLinearLayoutManager(this)
        db.recyclerView.adapter = adapter
        // The empty view shows whenever listData is empty, including right after a tab switch
        // clears it.
        adapter.setEmptyView(com.cydario.commonlib.R.layout.base_list_empty_layout)
        //刷新中屏蔽列表触摸；列表被点击
        db.recyclerView.setOnTouchListener { v, e -> onListTouch(v, e) }
        adapter.setOnItemClickListener { itemAdapter, view, position -> onItemClick(itemAdapter, view, position) }

        //初始化
        initTabLayout()

    }

    /**
     * Tab index passed in the "index" extra, defaulting to 0; it is read lazily the first time
     * onViewCreated needs it.
     */
    private val tabIndex by lazy { intent.getIntExtra("index",0) }

    private val listData = mutableListOf<InviteDetailedVo>()

    /**
     * listData is passed in as the adapter's data, so the activity changes that list and then
     * calls notifyDataSetChanged.
     */
    private val adapter = object : BaseQuickAdapter<InviteDetailedVo, BaseViewHolder>(R.layout.item_invite_exp_layout,listData) {
        override fun convert(holder: BaseViewHolder, item: InviteDetailedVo) {
            //头像
            val headImageView = holder.getView<HeadImageView>(R.id.ivAvatar)
            headImageView.loadHead(item.portrait, item.userId)
            //邀请
            val inImageView = holder.getView<ImageView>(R.id.ivInvite)
            // The invite icon shows only when type is 0, the second tab; rows are bound again
            // after each tab switch, so the icon follows the current tab.
            inImageView.setKtxVisible(mViewModel.type == 0)
            inImageView.setOnClickListener {
                // Stores the tapped item first, because showReason needs it when the reason result
                // arrives later through uiState.
                selectModel = item
                mViewModel.inviteReason(item.userId)
            }

            //名字
            holder.getView<TextView>(R.id.tvUserName).text = item.nickName
            //ID
            holder.getView<TextView>(R.id.tvId).text = "ID:" + item.account.orEmpty()
        }
    }

    override fun createObserver() {

        mViewModel.selectTime.observe(this) { onSelectTimeChanged(it) }
        val viewModel = mViewModel
        viewModel.uiState.observe(this) { handleUserUiModel(viewModel, it) }

    }

    /**
     * Any new selectTime value starts an automatic refresh, which ends in onRefresh resetting
     * offset to 1.
     */
    private fun onSelectTimeChanged(t: CharSequence) {
        db.smartRefreshLayout.autoRefresh()
    }

    /**
     * Checks each field of the model on its own, so one emission can show progress, a popup,
     * records and an error together.
     */
    private fun handleUserUiModel(viewModel: InviteViewModel, model: InviteViewModel.UserUiModel) {
        if (model.showProgress) {
            showLoading()
        }

        model.inviteReason?.let {
            dismissLoading()
            showReason(it)
        }

        model.inviteRecord?.let {
            dismissLoading()
            // Offset 1 means the first page, so the old rows are dropped before the new page is
            // appended; for offset 2 or more the new rows are added after the old ones.
            if (viewModel.offset == 1) listData.clear()
            db.smartRefreshLayout.closeHeaderOrFooter()
            db.nestedScrollView.visible()
            // Reads the totals from the JSON object as strings; the month count gets a text prefix
            // and the overall quantity does not.
            viewModel.expMonth.value = "本月邀请：" + it.get("monthQuantity").asString
            viewModel.expUser.value = it.get("quantity").asString
            if (it.has("invitationDetails")){
                // The TypeToken keeps the generic List<InviteDetailedVo> type for Gson, which a
                // plain class literal would lose.
                val allData = it.get("invitationDetails").asJsonArray.let { list ->
                    getAppGson().fromJson<List<InviteDetailedVo>>(
                        list,
                        object : TypeToken<List<InviteDetailedVo>>() {}.type)
                }

                // 不足一页（20条）时没有更多数据
                if (20 > allData.size) db.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                listData.addAll(allData)
            }
            // Runs even when the response has no invitationDetails, so a cleared first page still
            // refreshes the list.
            adapter.notifyDataSetChanged()
        }

        model.showError?.let {
            dismissLoading()
            // Ends whichever header or footer animation is running so the layout does not stay
            // stuck loading after an error.
            db.smartRefreshLayout.closeHeaderOrFooter()
            toast(it)
        }




    }

    /**
     * 初始化tabLayout
     */
    private fun initTabLayout() {

        var index = 0

        // index follows the position of each tab so that the tab matching tabIndex is styled and
        // selected.
        tabs.forEach {
            val tab = db.tabLayout.newTab()
            tab.setCustomView(com.cydario.commonlib.R.layout.item_beader_board_tab_layout)
            val text = tab.customView?.findViewById<TextView>(R.id.tabName)

            // The listener is added only after this loop, so the first tab's selected style is set
            // here by hand.
            if (index == tabIndex){
                text?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                text?.setBackgroundResource(com.cydario.commonlib.R.drawable.mine_beader_board_tab)
                tab.select()
            }

            text?.text = it

            db.tabLayout.addTab(tab)

            index ++
        }
        db.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val text = tab.customView?.findViewById<TextView>(R.id.tabName)
                    text?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                    text?.setBackgroundResource(com.cydario.commonlib.R.drawable.mine_beader_board_tab)
                    listData.clear()
                    adapter.notifyDataSetChanged()
                    // Clears an earlier no-more-data state so that the new tab can load more
                    // pages.
                    db.smartRefreshLayout.setNoMoreData(false)
                    mViewModel.offset = 1
                    if (tab.position == 0){
                        // 有效人员
                        mViewModel.type = 1
                        // Only the first tab clears selectModel, so a reason result arriving after
                        // that switch opens no popup.
                        selectModel = null
                    }else{
                        // 无效人员
                        mViewModel.type = 0
                    }
                    mViewModel.inviteRecord(true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val text = tab?.customView?.findViewById<TextView>(R.id.tabName)
                // Puts the unselected look back on the tab, undoing the colour and background set
                // when it was selected.
                text?.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
                text?.background = null
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    /**
     * Pull-to-refresh always starts again from page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.offset = 1
        mViewModel.inviteRecord()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Moves to the next page; for example, offset 1 becomes 2, and that page is appended
        // because offset is no longer 1.
        mViewModel.offset += 1
        mViewModel.inviteRecord()
    }


    private var selectModel : InviteDetailedVo ?= null

    private fun showReason(it: List<String>) {

        // With no stored item there is nothing to show the reasons against, so the result is
        // ignored.
        if (selectModel == null) return

        //弹窗配置
        val popInfo = PopupInfo()
        popInfo.a = true
        popInfo.b = true
        popInfo.c = true
        popInfo.d = false
        popInfo.e = null
        popInfo.f = null
        popInfo.g = null
        popInfo.k = false
        popInfo.l = true
        popInfo.m = null
        popInfo.n = true
        popInfo.q =true
        popInfo.r =true
        popInfo.s = true
        popInfo.t = false
        popInfo.u =false
        popInfo.v = false
        popInfo.w = -1
        popInfo.x = false
        // Joins the reasons with commas, so ["a","b"] becomes "a,b".
        val reasonPop = ReasonPopup(this, selectModel!!,it.joinToString(","))
        reasonPop.popupInfo = popInfo
        reasonPop.show()
    }

    override fun onBindViewModel(binding: ActivityInviteRecordBinding) {
        binding.viewModel = mViewModel
    }

    private fun onListTouch(v: View, e: MotionEvent): Boolean {
        // Returning true while a refresh is running uses up the touch, so the list cannot be
        // scrolled or tapped during that time.
        return db.smartRefreshLayout.state == RefreshState.Refreshing
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Uses the activity's adapter through this.adapter, because the parameter named adapter
        // hides it.
        startUserInfo(this.adapter.data[position].userId)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invite_record
    }

}
