/*
 * Shows a ranking screen with three tabs, each a LeaderBoardFragment, in a ViewPager2 tied to a
 * TabLayout by a TabLayoutMediator, where pull-to-refresh reloads only the visible tab.
 * onViewCreated builds the tabs, the optional guide overlay, the VIP banner and a dismissible tip,
 * and the right action button opens LeaderBoardPopup with the same view model. The view model's
 * uiState is observed in createObserver and handled by handleUserLevel, which drives the loading
 * indicator, flips the logged-in user's rankingState and posts UPDATE_RANKING_EVENT. tabIndex,
 * kept by the tab listener, is what onRefresh uses to find the fragment to reload.
 */
package com.cydario.me.ui.activity.level

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.db.model.User
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.PopupInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.getRankingTip
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.isVip
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.activity.LeaderBoardFragment
import com.cydario.commonlib.uikit.viewmodel.LeaderBoardViewModel
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.cydario.main.model.GuidePageVo
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.main.utils.startGuidePage
import com.cydario.me.R
import com.cydario.me.databinding.ActivityLeaaderBoardBinding
import com.cydario.me.view.LeaderBoardPopup
import com.cydario.baselib.R as BaseR
import com.cydario.commonlib.R as CommonR
import com.cydario.main.R as MainR
import app.common2.HandlerPoster
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Route(path = "/mine/ranking")
class LeaderBoardActivity : BaseTitleActivity<ActivityLeaaderBoardBinding, LeaderBoardViewModel>(),
    OnRefreshListener {

    /**
     * Position of the selected tab, written only in onTabSelected and read by updateData to build
     * the fragment tag; it starts at 0, matching the first tab styled as selected in
     * initTabLayout.
     */
    private var tabIndex = 0

    /**
     * Lazy so it is built only once the binding exists; the two flags turn on rebuilding tabs when
     * the adapter changes and turn off smooth scrolling on tab clicks. Tab text comes from
     * tabTitles by position, so that list and the adapter count must stay the same length.
     */
    private val mMediator by lazy {
        TabLayoutMediator(vt.mTabLayout, vt.mViewPager, true, false, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                tab.setText(tabTitles[position])
            }
        })
    }

    /**
     * Titles in display order; the adapter's item count is this list's size, so adding a title
     * adds a page, and createFragment gives type 1 to any position past 2.
     */
    private val tabTitles = mutableListOf("日榜", "总榜", "周榜")

    override fun viewBindingContent(): ActivityLeaaderBoardBinding = ActivityLeaaderBoardBinding.inflate(layoutInflater, vb.c, true)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("排行榜")
        setRightActionBar(CommonR.mipmap.base_nav_ico_more)
        vt.mSmartRefreshLayout.setEnableLoadMore(false)
        vt.mSmartRefreshLayout.setOnRefreshListener(this@LeaderBoardActivity)
        initTabLayout()

        // Only a launch that carries isGuide=true shows the guide overlay.
        val isGuide = intent.getBooleanExtra("isGuide", false)
        if (isGuide) {
            showNewGuide(vt.mSmartRefreshLayout, MainR.layout.view_guide_simple6)
        }


        vt.tvOpenVip.setOnClickDelayedListener { RouteNavigator.navigate("/mine/Vip") }

        // The upgrade banner is shown only to users who are not VIP.
        vt.vipLayout.setKtxVisible(!isVip())

        // The tip appears only for a non-blank message; closing it just hides the layout for this
        // instance and stores nothing.
        val message = getRankingTip()
        if (message.isNotBlank()) {
            vt.tipLayout.visible()
            vt.tvTip.setText(message)
            vt.ivCloseTip.setOnClickListener {
                vt.tipLayout.gone()
            }
        }
    }

    private fun initTabLayout() {
        // Swiping is off, so pages change only through the tabs.
        vt.mViewPager.isUserInputEnabled = false
        vt.mViewPager.adapter = object : FragmentStateAdapter(this@LeaderBoardActivity) {
            override fun getItemCount(): Int {
                return tabTitles.size
            }

            override fun createFragment(position: Int): Fragment {
                return LeaderBoardFragment().apply {
                    val bundle = Bundle()
                    // tab position -> ranking type passed to the fragment
                    bundle.putInt(
                        "type",
                        when (position) {
                            // The type is not the position: positions 0, 1 and 2 send 1, 3 and 2,
                            // so the second tab asks for type 3 and the third for type 2.
                            1 -> 3
                            2 -> 2
                            else -> 1
                        }
                    )
                    arguments = bundle
                }
            }
        }
        // attach() creates the tabs, so the custom views below must be set after it; before it
        // getTabAt returns null.
        mMediator.attach()
        tabTitles.forEachIndexed { index, s ->
            vt.mTabLayout.getTabAt(index)?.apply {
                setCustomView(CommonR.layout.item_beader_board_tab_layout)
                customView?.findViewById<TextView>(R.id.tabName)?.let { item ->
                    item.text = s
                    // The first tab is styled by hand because the selection listener is added
                    // afterwards and so never sees the initial selection.
                    if (index == 0) {
                        item.setTextColor(getKtxColor(BaseR.color.themeColor))
                        item.setBackgroundResource(CommonR.drawable.mine_beader_board_tab)
                    }
                }
            }
        }
        vt.mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    tabIndex = it.position
                    it.customView?.findViewById<TextView>(R.id.tabName)?.apply {
                        setTextColor(getKtxColor(BaseR.color.themeColor))
                        setBackgroundResource(CommonR.drawable.mine_beader_board_tab)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    it.customView?.findViewById<TextView>(R.id.tabName)?.apply {
                        setTextColor(getKtxColor(CommonR.color.color_999999))
                        // Clearing the background removes the highlight drawable that
                        // onTabSelected set.
                        background = null
                    }
                }
            }

        })
    }

    private fun showNewGuide(view: View, layoutId: Int) {
        val list = ArrayList<GuidePageVo>()
        list.add(GuidePageVo(view, layoutId, 6))
        // A one-page guide over the refresh layout; when it is removed, onRemoved opens
        // /main/SignCenter with isGuide=true, so the guide carries on into that screen.
        startGuidePage(this@LeaderBoardActivity, 4, list, object : OnGuideChangedListener {
            override fun onShowed(controller: Controller) {

            }

            override fun onRemoved(controller: Controller) {
                ARouter.getInstance()
                    .build("/main/SignCenter")
                    .withBoolean("isGuide", true)
                    .navigation()
            }

        })
    }

    private fun updateData() {
        // FragmentStateAdapter tags each fragment "f" plus its item id, which by default is the
        // position, so tabIndex 2 finds "f2". If that page has not been created yet the lookup is
        // null and nothing reloads.
        val fragment = supportFragmentManager.findFragmentByTag("f$tabIndex")
        when (fragment) {
            is LeaderBoardFragment -> fragment.lazyLoadData()
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { handleUserLevel(this, it) }
    }

    override fun onDestroy() {
        // Closing the header and clearing the listener before super keeps refresh callbacks from
        // reaching the activity during teardown.
        vt.mSmartRefreshLayout.closeHeaderOrFooter()
        vt.mSmartRefreshLayout.setOnRefreshListener(null)
        super.onDestroy()
    }

    override fun getHandler() = HandlerPoster.mainHandler

    /**
     * Each click fills a new PopupInfo field by field and hands it to a popup that shares
     * mViewModel, so ranking actions taken in the popup come back through uiState to
     * handleUserLevel.
     */
    override fun onRightClickListener(v: View) {
        val popupInfo = PopupInfo()
        popupInfo.a = true
        popupInfo.b = true
        popupInfo.c = true
        popupInfo.d = false
        popupInfo.e = null
        popupInfo.f = null
        popupInfo.g = null
        popupInfo.k = false
        popupInfo.l = true
        popupInfo.m = null
        popupInfo.n = true
        popupInfo.q = true
        popupInfo.r = true
        popupInfo.s = true
        popupInfo.t = false
        popupInfo.u = false
        popupInfo.v = false
        popupInfo.w = -1
        popupInfo.x = false
        val popup = LeaderBoardPopup(this, mViewModel)
        popup.popupInfo = popupInfo
        popup.show()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        updateData()
        // The header closes after a fixed 1500 ms whether or not the reload has finished; the
        // error branch of handleUserLevel may close it sooner.
        runInLifeCycleIO {
            delay(1500)
            withContext(Dispatchers.Main) {
                vt.mSmartRefreshLayout.closeHeaderOrFooter()
            }
        }
    }

    companion object {
        @JvmStatic
        fun handleUserLevel(that: LeaderBoardActivity, it: LeaderBoardViewModel.UserLevelUiModel) {
            // The three flags are checked separately, so one state can both start the loader and,
            // through rankingOp or showError, dismiss it.
            if (it.showProgress) {
                that.showLoading()
            }
            if (it.rankingOp) {
                that.dismissLoading()
                val user: UserLogin? = loginUserInfo()
                // Toggle: a rankingState of 1 becomes 0, and any other value, including a missing
                // setting, becomes 1 with the matching toast.
                if (user?.setting?.rankingState == 1) {
                    that.setRankingState(user, 0)
                    that.toast("已关闭我的排名")
                } else {
                    that.setRankingState(user, 1)
                    that.toast("已开启我的排名")
                }
                // The changed user is saved and then UPDATE_RANKING_EVENT is broadcast so
                // observers elsewhere can refresh.
                user?.updateUserInfo()
                LiveEventBus.get<Boolean>("UPDATE_RANKING_EVENT").post(true)
            }
            // An error closes the refresh header and the loader before showing the message.
            it.showError?.let { message ->
                that.vt.mSmartRefreshLayout.closeHeaderOrFooter()
                that.dismissLoading()
                that.toast(message)
            }
        }
    }

    private fun setRankingState(login: User?, state: Int) {
        // Writes only when login is non-null; the lambda gets a nullable setting, and a null one
        // is left unchanged.
        login?.setSettingAttribute {
            it?.rankingState = state
        }
    }
}
