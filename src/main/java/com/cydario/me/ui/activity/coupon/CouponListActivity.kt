/*
 * Shows the coupon list for the CouponType passed in the intent as up to three paged
 * CouponFragment tabs, with an optional row of group sub-filter tabs above them. onViewCreated
 * sets the view model's type, builds the title, bottom buttons and pager, then asks for
 * voucherNum. Each uiState change goes through onUserUiModelChanged. There voucher counts update
 * the page tab labels, and the first count result in each round requests couponVipNum. That
 * result, or housekeeping or task counts, rebuilds the sub-filter tabs through initTabView.
 * Fragments are reached by their "f" + tabIndex tag to forward results, switch selection state and
 * pass the chosen group.
 */
package com.cydario.me.ui.activity.coupon

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.me.R
import com.cydario.me.databinding.ActivityCouponListBinding
import com.cydario.me.model.CardVipNumVo
import com.cydario.me.ui.activity.aty.NewLotteryActivity
import com.cydario.me.ui.activity.coupon.fragment.CouponFragment
import com.cydario.me.ui.activity.coupon.newliang.CouponBuyDetailActivity
import com.cydario.me.ui.activity.vip.DismantlingSvipActivity
import com.cydario.me.ui.viewmodule.CouponViewModel
import app.common2.HandlerPoster

@Route(path = "/mine/couponList")
class CouponListActivity :
    BaseTitleActivity<ActivityCouponListBinding, CouponViewModel>(),HandlerPoster  {

    /**
     * Count reported for state 0, the first page. initTabView reuses it as the count on the
     * leading "all" sub-filter tab.
     */
    private var total = 0
    /**
     * When true, the next voucherNum result also requests couponVipNum, then the flag clears. The
     * refresh events set it again so group counts reload with the totals.
     */
    private var isFrist = true
    /**
     * Position of the current page in mViewPager. It selects which fragment tag "f" + tabIndex the
     * activity talks to.
     */
    private var tabIndex = 0
    /**
     * Sub-filter entries in tab order minus one, since tab 0 of mTabs is the extra "all" tab.
     */
    private var vipNumList: List<CardVipNumVo>? = null
    /**
     * Currently selected sub-filter position. The listener uses it to ignore a repeat selection of
     * the same position.
     */
    private var tabSelectIndex = 0

    /**
     * Read once from the intent on first use. Every branch of onViewCreated, the rule key and the
     * fragment arguments depend on it.
     */
    private val type: CouponType by lazy {
        intent.getSerializableExtra("type") as CouponType
    }

    /**
     * Labels must keep a "(" because the count updates split on it. The pager's item count is this
     * list's size, so any removal must happen before initTabLayout.
     */
    private val tabTitles = mutableListOf("未使用(0)", "已使用(0)", "已过期(0)")
    /**
     * True while the current non-first page is in batch-selection mode (fragment state 1).
     */
    private var isSelect = false
    /**
     * Page index to its custom label view, filled by initTabLayout and rewritten when counts
     * arrive.
     */
    private val tabs = HashMap<Int, TextView?>()

    /**
     * Registers bus listeners and the view-model state observer for this activity's lifecycle.
     */
    override fun createObserver() {
        LiveEventBus.get("show_buy_btn_event", Boolean::class.java).observe(this) {
            vt.bottomLayout2.setKtxVisible(it)
        }
        // Count updates and successful exchanges both re-arm isFrist before reloading. That way
        // the sub-filter counts are fetched again after the new totals.
        LiveEventBus.get("UPDATE_COUPON_COUNT_EVENT", Int::class.java).observe(this) {
            isFrist = true
            mViewModel.voucherNum()
        }
        LiveEventBus.get("LIANG_EXCHENG_SUCC", String::class.java).observe(this) {
            isFrist = true
            mViewModel.voucherNum()
        }

        // Delegates every emitted UserUiModel to one handler. Any field that is non-null is
        // applied.
        val viewModel = mViewModel
        viewModel.uiState.observe(this) { model ->
            onUserUiModelChanged(this, viewModel, model)
        }
    }

    /**
     * Applies whichever parts of the model are present. Several blocks can run for one emission,
     * and initTabView may run up to three times if all group lists are set.
     */
    private fun onUserUiModelChanged(activity: CouponListActivity, viewModel: CouponViewModel, model: CouponViewModel.UserUiModel) {
        val getExposeUserNum = model.getExposeUserNum
        // Only the exposure type requests this data. The queue text stays hidden until a payload
        // with "num" arrives.
        if (getExposeUserNum != null && getExposeUserNum.has("num")) {
            activity.vt.tvExposureNum.visible()
            val num = getExposeUserNum.get("num").asInt
            val textView = activity.vt.tvExposureNum
            textView.text = "当前已有${num}人在排队展示个人曝光卡"
        }

        val items = model.voucherNum
        items?.let { exports ->
            // reset every tab counter to (0) before applying the new counts
            for (key in activity.tabs.keys) {
                // Uses the text before "(" as the label. For example "X(7)" becomes "X(0)", so a
                // state missing from the new result does not keep a stale count.
                activity.tabs[key]?.apply {
                    val string = text.toString()
                    val startIndex = string.indexOf("(")
                    val prefix = string.subSequence(0, startIndex)
                    text = "$prefix(0)"
                }
            }


            for (exp in exports) {
                // The state value is used directly as the page index. A state with no matching
                // tab, such as 2 after the third tab was removed, is skipped.
                activity.tabs[exp.state]?.apply {
                    val string = text.toString()
                    val startIndex = string.indexOf("(")
                    val prefix = string.subSequence(0, startIndex)
                    text = "$prefix(${exp.num})"
                }
                if (exp.state==0){
                    activity.total=exp.num
                }
            }
            // Requests group counts only after total is set, so the "all" tab built later shows
            // the fresh total.
            if (activity.isFrist) {
                viewModel.couponVipNum()
                activity.isFrist=false
            }
        }
        model.couponVipNum?.let { vipNums -> activity.initTabView(vipNums) }

        // Housekeeping groups are mapped into CardVipNumVo so they share the same sub-filter
        // builder. groupType becomes the filter key and groupName the label.
        model.housekeepNum?.let { housekeepNums ->
            val list = mutableListOf<CardVipNumVo>().apply {
                housekeepNums.forEach {
                    add(
                        CardVipNumVo(
                            vipGroupType = it.groupType,
                            num = it.groupNum,
                            vipDay = it.groupName
                        )
                    )
                }
            }
            activity. initTabView(list)
        }

        // Task groups are mapped the same way, with scope as the filter key.
        model.taskNum?.let { taskNums ->
            val list = mutableListOf<CardVipNumVo>().apply {
                taskNums.forEach {
                    add(
                        CardVipNumVo(
                            vipGroupType = it.scope,
                            num = it.num,
                            vipDay = it.groupName
                        )
                    )
                }
            }
            activity. initTabView(list)
        }


        model.showError?.let { message ->
            activity.toast(message)
        }
    }

    /**
     * Posts go through the shared main-thread handler from HandlerPoster.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * Inflates the content into the base activity's content container and attaches it there.
     */
    override fun viewBindingContent(): ActivityCouponListBinding =
        ActivityCouponListBinding.inflate(layoutInflater, vb.contentLayout, true)


    /**
     * Passes results on only to the fragment of the visible page. Fragments on other pages don't
     * receive them.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment =
            supportFragmentManager.findFragmentByTag("f" + this.tabIndex)
        if (fragment is CouponFragment) {
            (fragment as CouponFragment).onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * On the first page the right action opens a web page whose "type" extra names the rule text
     * for this coupon type. On other pages it toggles batch selection.
     */
    override fun onRightClickListener(view: View) {
        if (tabIndex == 0) {
            val key: String
            // Branches are tested top to bottom and the first match wins. A type matched by none
            // falls to the fixed last key.
            key = when {
                type === CouponType.EXP -> {
                    "expRule"
                }
                type === CouponType.LIANG_USER -> {
                    "numberRule"
                }
                type === CouponType.LIANG_SERVICE -> {
                    "serverVoucherRule"
                }
                CouponType.isVip(type) -> {
                    "vipVoucherRule"
                }
                type == CouponType.DISCOUNT -> {
                    "discountRule"
                }
                type === CouponType.LIANG_GROUP -> {
                    "groupNumberRule"
                }
                type === CouponType.LIANG_GROUP_SERVICE -> {
                    "groupBeautifulRule"
                }
                type === CouponType.ONLY -> {
                    "onlyCardRule"
                }
                type === CouponType.GROUP_HOUSE -> {
                    "housekeepRule"
                }
                type == CouponType.EXPOSURE -> {
                    "exposureRule"
                }
                type == CouponType.GROUP_ACTIVE -> {
                    "groupActiveRule"
                }
                type === CouponType.GROUP_RECOMMEND -> {
                    "groupRecommendRule"
                }
                type === CouponType.GROUP_EXPANSION -> {
                    "groupDilatationRule"
                }
                type === CouponType.LEVEL -> {
                    "gradeCardRule"
                }
                type === CouponType.CHANGE_BIND -> {
                    "changeBindingRule"
                }
                type === CouponType.UNBIND -> {
                    "unbindCard"
                }
                type === CouponType.TASK -> {
                    "autoTaskCardRule"
                }
                type == CouponType.DYNAMIC_EXPOSURE -> {
                    "dynamicExposureRule"
                }
                else -> {
                    "iPhone13"
                }
            }
            startActivity(
                Intent(
                    this@CouponListActivity,
                    BaseWebKitActivity::class.java
                ).apply { putExtra("type", key) }
            )
        } else {
            // Switches the current fragment between state 0 and state 1, then refreshes the right
            // label and bottom bar to match.
            if (isSelect) {
                isSelect = false
                resetFragment(0)
                setRightText()
            } else {
                isSelect = true
                resetFragment(1)
                setRightText()
            }
        }
    }

    /**
     * Sets up the screen by type: title, which bottom buttons show and their labels. Types that
     * only have two states drop the third page title here, before the pager reads tabTitles.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {

        mViewModel.type = type
        var title = ""
        if (CouponType.isVip(type)){
            vt.bottomLayout2.visible()
            title="会员券"
            vt.tvComposite.text="合成SVIP券"
        }else if (type===CouponType.LIANG_USER){
            tabTitles.removeAt(2)
            title="靓号券"
        }else if (type===CouponType.LIANG_GROUP){
            tabTitles.removeAt(2)
            title="群靓号券"
        }else if (type===CouponType.GROUP_EXPANSION){
            tabTitles.removeAt(2)
            title="群容量升级卡"
        }else if (type===CouponType.LEVEL){
            tabTitles.removeAt(2)
            title="等级卡"
        }else if (type===CouponType.ONLY){
            tabTitles.removeAt(2)
            title="我的唯名卡"
            vt.tvComposite.text="购买唯名卡"
        }else if (type==CouponType.EXP){
            vt.tvComposite.text="合成经验券"
            vt.tvDismantling.visible()
            vt.tvUeBatch.visible()

            vt.tvComposite.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
            vt.tvComposite.setBackgroundResource(com.cydario.commonlib.R.drawable.common_them_border_drawable_22)
            vt.bottomLayout2.visible()
            vt.tvDismantling.text="拆解经验券"
            title=type.value
        }else if (type==CouponType.EXPOSURE){
            vt.tvComposite.text="合成经验券"
            // Only this type requests the exposure queue number that onUserUiModelChanged later
            // shows.
            mViewModel.getExposureNum()
            title=type.value
        }
        else if (type==CouponType.DYNAMIC_EXPOSURE){
            vt.tvComposite.text="获取动态曝光卡"
            vt.bottomLayout2.visible()
            title=type.value
        }
        else {
            title=type.value
        }
        setTitle(title)
        setRightActionBar(null, "规则")
        // The composite button opens a different screen per type. Types not listed do nothing on
        // click.
        vt.tvComposite.doClick {
            if (type== CouponType.EXP){
                startActivity(Intent(this@CouponListActivity, CompositeExpCouponActivity::class.java))
            }else if (CouponType.isVip(type)){
                startActivity(Intent(this@CouponListActivity, CompositeVipCouponActivity::class.java))
            }else if (type===CouponType.ONLY){
                CouponBuyDetailActivity.startBuyOnly(this)
            }
            else if (type== CouponType.DYNAMIC_EXPOSURE){
                startActivity(Intent(this@CouponListActivity,NewLotteryActivity::class.java))
            }
        }

        vt.tvDismantling.doClick {
            if (type== CouponType.EXP){
                startActivity(Intent(this@CouponListActivity, DismantlingExpActivity::class.java))
            }else if (CouponType.isVip(type)){
                startActivity(Intent(this@CouponListActivity, DismantlingSvipActivity::class.java))
            }
        }
        // Batch mode for experience coupons: hides the bottom bar and puts the current fragment
        // into selection state 1.
        vt.tvUeBatch.doClick {
            if (type== CouponType.EXP){
                vt.bottomLayout2.gone()
                resetFragment(1)
            }
        }
        // The pager must exist before counts arrive, because count updates write into the tab
        // views that initTabLayout stores.
        initTabLayout()
        mViewModel.voucherNum()
    }

    /**
     * Rebuilds the sub-filter row from scratch: an "all" tab using total, then one tab per entry
     * as "name(num)". For example, total 5 and entries with num 3 and 2 give three tabs: all(5),
     * name(3), name(2).
     */
    private fun initTabView(list: List<CardVipNumVo>) {
        vipNumList=list
        val tabList: MutableList<String> = ArrayList()
        tabList.add("全部(" + total + ")")
        for (cardVipNumVo in list) {
            tabList.add(cardVipNumVo.vipDay)
        }

        vt.mTabs.removeAllTabs()
        // The row is shown here only for VIP, housekeeping and task types while the first page is
        // active. The page listener keeps it in step afterwards.
        if ((CouponType.isVip(mViewModel.type)|| mViewModel.type ===CouponType.GROUP_HOUSE|| mViewModel.type === CouponType.TASK)&& tabIndex == 0) {
            vt.mTabs.visible()
        }
        for (i in tabList.indices) {
            val tab = vt.mTabs.newTab()
            tab.setCustomView(R.layout.item_beader_board_tab_layout2)
            val textView = tab.customView?.findViewById<TextView>(R.id.tabName)
            // The first tab starts highlighted, and the other tabs get their count appended from
            // the matching entry at i - 1.
            if (i == 0) {
                textView?.text = tabList[i]
                textView?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                textView?.setBackgroundResource(com.cydario.commonlib.R.drawable.mine_beader_board_tab)
            } else {
                val cardVipNumVo = list[i - 1]
                textView?.text = tabList[i] + "(" + (cardVipNumVo.num) + ")"
            }
            vt.mTabs.addTab(tab)
        }

        vt.mTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null){
                    return
                }

                // Re-selecting the stored position is ignored, so the fragment is not reloaded for
                // the same filter.
                if (tabSelectIndex==tab.position){
                    return
                }
                tabSelectIndex=tab.position


                val textView = tab.customView?.findViewById<TextView>(R.id.tabName)
                textView?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                textView?.setBackgroundResource(com.cydario.commonlib.R.drawable.mine_beader_board_tab)

                // Position 0 sends -1 to the fragment for the unfiltered list. Other positions
                // send the group key of entry position - 1.
                if (tabSelectIndex==0){
                    val fragment =
                        supportFragmentManager.findFragmentByTag("f" + tabIndex)
                    if (fragment is CouponFragment) {
                        (fragment as CouponFragment).updateVipData(-1)
                    }
                }else{
                    if (vipNumList.isNullOrEmpty())return
                    val fragment =
                        supportFragmentManager.findFragmentByTag("f" + tabIndex)
                    if (fragment is CouponFragment) {
                        (fragment as CouponFragment).updateVipData(vipNumList!![tab.position-1].vipGroupType)
                    }
                }

            }

            // Clears the highlight from the tab being left by resetting its colour and removing
            // its background.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val textView = tab?.customView?.findViewById<TextView>(R.id.tabName)
                textView?.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
                textView?.background=null
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Sets the state of the visible page's fragment only. If the fragment isn't created yet, the
     * call does nothing.
     */
    private fun resetFragment(status: Int) {
        // FragmentStateAdapter tags its fragments as "f" + position
        val fragment =
            supportFragmentManager.findFragmentByTag("f" + tabIndex)
        if (fragment is CouponFragment) {
            (fragment as CouponFragment).setState(status)
        }
    }

    /**
     * Syncs the right label with the page and mode. The first page always shows rules and leaves
     * selection mode. Other pages show cancel while selecting, or batch-delete with the bottom bar
     * hidden.
     */
    private fun setRightText() {
        if (tabIndex == 0) {
            isSelect = false
            setRightActionBar(null, "规则")
            if (CouponType.isVip(type)||type== CouponType.EXP){
                vt.bottomLayout2.visible()
            }
        } else {
            if (isSelect) {
                setRightActionBar(null, "取消")
            } else {
                vt.bottomLayout2.gone()
                setRightActionBar(null, "批量删除")
            }
        }
    }

    /**
     * Builds the page tabs. Each page is a CouponFragment whose "state" argument equals its
     * position, plus the type and, when present, the account extra.
     */
    private fun initTabLayout() {
        // Swiping is disabled, so pages change only through tab taps and the listener below always
        // sees the change.
        vt.mViewPager.isUserInputEnabled=false
        vt.mViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabTitles.size
            override fun createFragment(position: Int): Fragment {
                val fragment = CouponFragment()
                val bundle = Bundle()
                bundle.putInt("state", position)
                if (intent.hasExtra("account")) {
                    bundle.putString("account", intent.getStringExtra("account"))
                }
                bundle.putSerializable("type", type)
                fragment.arguments = bundle
                return fragment
            }
        }

        // Auto-refresh is on and smooth scrolling off. Titles come from tabTitles by position.
        TabLayoutMediator(vt.mTabLayout, vt.mViewPager, true, false  ,{ tab, position ->
            tab.text = tabTitles[position]
        }).attach()
        // Replaces the default tab views with custom ones after attach and records each label view
        // in tabs for later count updates. Only the first starts highlighted.
        tabTitles.forEachIndexed { index, tab ->
            val tab_tv = vt.mTabLayout.getTabAt(index)
            tab_tv?.setCustomView(com.cydario.commonlib.R.layout.coomon_item_them_tab_layout)
            val tab_text =
                tab_tv?.customView?.findViewById(com.cydario.me.R.id.tabName) as TextView?
            if (index == 0) {
                tab_text?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
            }
            tabs.put(index, tab_text)
            tab_text?.text = tab
        }
        vt.mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Changing page always leaves selection mode, resets the new page's fragment to state
            // 0 and shows the sub-filter row only on page 0 for group-based types.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null){
                    return
                }
                isSelect = false
                tabIndex = tab.position
                resetFragment(0)
                setRightText()
                vt.mTabs.setKtxVisible((CouponType.isVip(mViewModel.type)||mViewModel.type ===CouponType.GROUP_HOUSE|| mViewModel.type === CouponType.TASK)&& tabIndex == 0)
                val tabName = tab?.customView?.findViewById<TextView>(R.id.tabName)
                tabName?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
            }

            // Greys the label of the page being left. The page tabs only change text colour, with
            // no background.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabName = tab?.customView?.findViewById<TextView>(R.id.tabName)
                tabName?.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }
}
