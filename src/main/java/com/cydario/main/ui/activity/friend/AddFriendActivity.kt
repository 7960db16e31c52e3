/*
 * A screen for adding people or groups. It sets up the group result list and the scan and help
 * buttons. When ranking is on and teen mode is off, it builds a two-tab layout whose selection
 * drives the view model's hint, visible layout and search type. The view model's uiState flows
 * into handleFriendUiState, which appends fetched groups to the shared list and toggles the
 * loading dialog. In guide mode the group tab is preselected and a guide overlay is shown;
 * removing the overlay finishes the activity with RESULT_OK.
 */
package com.cydario.main.ui.activity.friend

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.google.android.material.tabs.TabLayout
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.model.TeamModel
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.onQrActivityResult
import com.cydario.commonlib.helper.ext.getNearSearchSwitch
import com.cydario.commonlib.helper.ext.requestScan
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.main.R
import com.cydario.main.adapter.SearchTeamAdapter
import com.cydario.main.constant.SearchType
import com.cydario.main.databinding.ActivityAddFriendBinding
import com.cydario.main.model.GuidePageVo
import com.cydario.main.ui.activity.find.GroupDetailActivity
import com.cydario.main.ui.viewmodel.AddFriendViewModel
import com.cydario.main.utils.startGuidePage
import com.app.hubert.guide.core.Controller

/**
 * 添加好友/群
 * */
class AddFriendActivity : BaseDbActivity<AddFriendViewModel, ActivityAddFriendBinding>() {

    /**
     * Index of the highlighted tab, where 0 is people search and 1 is group search. Guide mode
     * sets it to 1 before the tabs are built.
     */
    private var tabIndex = 0
    /**
     * Titles in tab order, so index 0 is the people tab and index 1 is the group tab; they are
     * resolved lazily on first use.
     */
    private val tabs by lazy {
        arrayOf(
            getString(R.string.find_p),
            getString(R.string.find_t)
        )
    }

    /**
     * Backing list shared with the adapter. Results are only ever appended to it in this class, so
     * whether it is empty tells changeTab if groups were already fetched.
     */
    private val listData = ArrayList<TeamModel>()
    private val adapter by lazy { SearchTeamAdapter(listData) }
    /**
     * Read from the launching intent, and false when the extra is absent.
     */
    private val isGuide by lazy { intent.getBooleanExtra("isGuide", false) }

    override fun getLayoutId() = R.layout.activity_add_friend

    override fun onBindViewModel(binding: ActivityAddFriendBinding) {
        binding.viewModel = mViewModel
    }

    override fun createObserver() {
        // Each emitted FriendUiModel is handled by handleFriendUiState, bound to this activity's
        // lifecycle.
        mViewModel.uiState.observe(this, Observer(::handleFriendUiState))
    }

    override fun onNavigateRightClicked() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 888 is handled. The result_content string from its extras, which
            // may be null, is passed to onQrActivityResult.
            888 -> if (data?.extras != null) {
                val result = data.extras!!.getString("result_content")
                onQrActivityResult(result)
            }
        }

    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        db.recyclerView.layoutManager = LinearLayoutManager(this)
        db.recyclerView.adapter = adapter
        db.ivScan.setOnClickDelayedListener {
            requestScan()
        }

        db.ivHelp.setOnClickDelayedListener {
            val intent = Intent(this, BaseWebKitActivity::class.java)
            intent.putExtra("type", "groupRecommend")
            startActivity(intent)
        }

        // With the near-search switch off, isNearShow is set to GONE; otherwise it keeps the view
        // model's value.
        if (!getNearSearchSwitch()) {
            mViewModel.isNearShow.value = View.GONE
        }

        //点击回调
        adapter.setOnItemClickListener { _, _, position ->
            val model = adapter.data[position]
            // Opens details using the id of the tapped row, read from the adapter's data at that
            // position.
            GroupDetailActivity.start(this, model.id)
        }

        // Guide mode must set tabIndex before initTabLayout below, so the group tab is highlighted
        // and its groups are requested.
        if (isGuide) {
            tabIndex = 1
            showNewGuide()
        }

        // Tabs appear only when ranking is enabled and teenModeSwitch is not 1. Otherwise the
        // plain title bar is shown, and changeTab is not called anywhere else in this class.
        if (AppUtils.isShowRank() && ConfigOptions.teenModeSwitch != 1) {
            db.mTabLayout.visible()
            initTabLayout()
        } else {
            db.mTabLayout.gone()
            db.titleBar.visible()
        }
    }

    /**
     * Inflates one custom tab view per title, styling only the tab at tabIndex as selected.
     */
    private fun initTabLayout() {
        for ((index, value) in tabs.withIndex()) {
            val tab = db.mTabLayout.newTab()
            tab.setCustomView(R.layout.item_add_friend_tab_layout)
            val name = tab.customView?.findViewById<TextView>(R.id.tabName)
            name?.text = value

            if (index == tabIndex) {
                tab.customView?.findViewById<View>(R.id.indicator)?.visible()
                // Unit 1 is dip, so the highlighted tab's title is 20dp with a visible indicator.
                name?.setTextSize(1, 20f)
            }

            db.mTabLayout.addTab(tab)
        }

        // The listener is attached only after the tabs are added, so this explicit call applies
        // the initial tabIndex.
        changeTab()

        db.mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<View>(R.id.indicator)?.visible()
                tab?.customView?.findViewById<TextView>(R.id.tabName)?.setTextSize(1, 20f)
                // A null tab falls back to the people tab, index 0.
                tabIndex = tab?.position ?: 0
                changeTab()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Mirrors onTabSelected by hiding the indicator and shrinking the title back to
                // 16dp.
                tab?.customView?.findViewById<View>(R.id.indicator)?.invisible()
                tab?.customView?.findViewById<TextView>(R.id.tabName)?.setTextSize(1, 16f)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Pushes the hint, layout visibilities and search type for the current tabIndex into the view
     * model.
     */
    private fun changeTab() {
        if (tabIndex == 0) {
            mViewModel.hint.value = getString(R.string.add_friend_hint)
            mViewModel.isFriendLayout.value = View.VISIBLE
            mViewModel.isTeamLayout.value = View.GONE
            mViewModel.searchType.value = SearchType.NONE
        } else {
            mViewModel.hint.value = getString(R.string.add_friend_group_hint)
            mViewModel.isFriendLayout.value = View.GONE
            mViewModel.isTeamLayout.value = View.VISIBLE
            mViewModel.searchType.value = SearchType.GROUP

            // Groups are fetched only once. Because results are appended and never cleared,
            // returning to the group tab reuses the existing list.
            if (listData.isEmpty()) {
                mViewModel.searchFriend(100)
            }
        }
    }

    /**
     * Shows loading when showProgress is set, and dismisses it on either results or an error. A
     * result whose groupList is null only dismisses loading.
     */
    private fun handleFriendUiState(uiState: AddFriendViewModel.FriendUiModel) {
        with(uiState) {
            if (showProgress) {
                showLoading()
            }
            uiState.queryByFriends?.let {
                dismissLoading()
                it.groupList?.let { teams ->
                    listData.addAll(teams)
                    adapter.notifyDataSetChanged()
                }
            }
            showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }

    /*显示新手引导*/
    private fun showNewGuide() {
        // A single guide page anchored on rightLayout.
        val guideLists = arrayListOf(
            GuidePageVo(
                db.rightLayout,
                R.layout.view_guide_simple4,
                6
            )
        )
        startGuidePage(this, 1, guideLists, object : OnGuideChangedListener {
            override fun onShowed(controller: Controller) {}

            override fun onRemoved(controller: Controller) {
                // Closing the guide reports RESULT_OK to the caller and ends this screen.
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }
}
