/*
 * Hosts a coupon picker for a blessing bag. A ViewPager2 holds two SelectCouponFragment pages, one
 * per coupon type, tied to the top tab bar, and a second tab strip (vt.tabs) narrows the VIP page
 * by vipGroupType. onViewCreated reads the intent extras and builds the pager. Depending on
 * selectType, it either locks the pager or asks the view model for coupon counts. createObserver
 * writes those counts into the top tab labels and builds the second strip when VIP counts arrive.
 * The shared index field tracks the current page and is used to look up its fragment by tag.
 */
package com.cydario.me.ui.activity.coupon

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.append
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.me.R
import com.cydario.me.databinding.MeSelectCouponLayoutBinding
import com.cydario.me.model.CardVipNumVo
import com.cydario.me.ui.activity.coupon.fragment.SelectCouponFragment
import com.cydario.me.ui.viewmodule.CouponViewModel

@Route(path = "/mine/SelectCouponBlessingBag")
class SelectBlessingBagActivity : BaseTitleActivity<MeSelectCouponLayoutBinding, CouponViewModel>() {

    /**
     * Current page position, seeded from the "type" extra and updated on each top-tab selection.
     * It also forms the "f"+index fragment tag, which matches only while item ids equal positions,
     * as FragmentStateAdapter's default getItemId gives.
     */
    private var index = 0
    /**
     * Passed to the first fragment created and then cleared, so only one page receives the
     * preselected ids.
     */
    private var ids: String? = null

    private val selectType by lazy { intent.getIntExtra("selectType", 0) }
    private val selectTotal by lazy { intent.getStringExtra("selectTotal") }

    /**
     * Keyed by CouponType.type rather than tab position, so quantity results can find their label
     * through cardType.
     */
    private val tabs: HashMap<Int, TextView?> = HashMap()
    private var vipNumList: ArrayList<CardVipNumVo>? = null

    /**
     * Filled from the cardType 5 quantity in createObserver; initTabView reads it for the first
     * "all" label, so the counts must arrive first for that label to be non-zero.
     */
    private var vipTotal: Int = 0
    private var groupTotal: Int = 0

    private val tabTitles = mutableListOf("经验券", "会员券")

    /**
     * Position 1 maps to VIP and every other position maps to EXP, so with two titles page 0 is
     * EXP.
     */
    private fun getCouponType(index: Int): CouponType =
        if (index == 1) CouponType.VIP else CouponType.EXP

    private fun initTabLayout() {
        vt.viewPager.isUserInputEnabled = true
        vt.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabTitles.size

            override fun createFragment(position: Int): Fragment {
                val fragment = SelectCouponFragment()
                val bundle = Bundle()
                // The type argument is what makes each page list a different kind of coupon.
                bundle.putSerializable("type", getCouponType(position))
                if (ids != null) {
                    bundle.putString("ids", ids)
                    ids = null
                }
                bundle.putInt("selectType", selectType)
                // Only selectType 2 forwards the recipient and group extras to each page.
                if (selectType == 2) {
                    bundle.putString("beUserId", intent.getStringExtra("beUserId"))
                    bundle.putString("beName", intent.getStringExtra("beName"))
                    bundle.putString("groupId", intent.getStringExtra("groupId"))
                }
                try {
                    bundle.putDouble("selectTotal", selectTotal?.toDouble() ?: 0.0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                bundle.putBoolean("isBlessingBag", true)
                fragment.arguments = bundle
                return fragment
            }

        }
        // attach() creates the tabs, so it must run before the loop below calls getTabAt.
        TabLayoutMediator(
            vt.tabLayout, vt.viewPager, true, false
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabTitles[position]
        }.attach()
        tabTitles.forEachIndexed { position, title ->
            val tabAt = vt.tabLayout.getTabAt(position)
            tabAt?.setCustomView(com.cydario.commonlib.R.layout.coomon_item_them_tab_layout)
            val tabName = tabAt?.customView?.findViewById<TextView>(R.id.tabName)
            // Only the starting page's tab is coloured here; later colour changes come from the
            // listener.
            if (position == index) tabName?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
            val couponType = getCouponType(position)
            tabs[couponType.type] = tabName
            // The "(0)" suffix is a placeholder that createObserver strips before writing the real
            // count.
            tabName?.text = title.append("(0)")
        }
        vt.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val tabName = tab.customView?.findViewById<TextView>(R.id.tabName)
                    tabName?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                    index = tab.position
                    mViewModel.type = getCouponType(index)
                    // The VIP counts are requested on any top-tab selection until a non-empty list
                    // has been stored.
                    if (vipNumList.isNullOrEmpty()) {
                        mViewModel.couponVipNum(1)
                    }
                    // The filter strip shows only for VIP or GROUP_HOUSE types and hides
                    // otherwise.
                    vt.tabs.setKtxVisible(
                        (CouponType.isVip(mViewModel.type) || mViewModel.type == CouponType.GROUP_HOUSE))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabName = tab?.customView?.findViewById<TextView>(R.id.tabName)
                tabName?.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // Set after the listener is registered, so the tab selection that follows runs the handler
        // above.
        vt.viewPager.currentItem = index
    }

    @SuppressLint("SetTextI18n")
    private fun initTabView(vipNumVoList: List<CardVipNumVo>) {
        // Rebuilt on each call; entry i here backs strip tab i+1, because tab 0 is the "all" tab.
        vipNumList = arrayListOf()
        val listTabs = arrayListOf<String>()
        // For example, three VIP groups produce four tabs: "all" plus one tab per group, each
        // showing vipDay and num.
        listTabs.add("全部($vipTotal)")
        vipNumVoList.forEach {
            listTabs.add("${it.vipDay}(${it.num})")
            vipNumList?.add(it)
        }
        // This only shows the strip; hiding it is left to the top-tab listener.
        if (CouponType.isVip(mViewModel.type)) vt.tabs.visible()
        vt.tabs.removeAllTabs()
        listTabs.forEachIndexed { index, it ->
            val tab = vt.tabs.newTab()
            tab.setCustomView(R.layout.item_beader_board_tab_layout2)
            val tabName = tab.customView?.findViewById<TextView>(R.id.tabName)
            tabName?.text = it
            if (index == 0) {
                tabName?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                tabName?.setBackgroundResource(com.cydario.commonlib.R.drawable.mine_beader_board_tab)
            }
            vt.tabs.addTab(tab)
        }
        vt.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // Resets the title bar's right action each time the filter changes.
                    setRightActionBar(null, "确定")
                    val tabName = tab.customView?.findViewById<TextView>(R.id.tabName)
                    tabName?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                    tabName?.setBackgroundResource(com.cydario.commonlib.R.drawable.mine_beader_board_tab)
                    // FragmentStateAdapter tags its fragments with "f" + item id
                    if (tab.position == 0) {
                        val frag = supportFragmentManager.findFragmentByTag("f" + index)
                        if (frag is SelectCouponFragment) {
                            // -1 asks the current page for all VIP groups.
                            frag.updateVipData(-1)
                        }
                    } else {
                        if (vipNumList.isNullOrEmpty() != true) {
                            val frag = supportFragmentManager.findFragmentByTag("f" + index)
                            if (frag is SelectCouponFragment) {
                                // The position is shifted by one to skip the "all" tab.
                                frag.updateVipData(vipNumList!![tab.position - 1].vipGroupType)
                            }
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabName = tab?.customView?.findViewById<TextView>(R.id.tabName)
                tabName?.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
                tabName?.background = null
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    override fun createObserver() {
        // Each quantity entry is routed to the label registered under its cardType; entries with
        // no matching label are ignored.
        mViewModel.uiState.observe(this@SelectBlessingBagActivity) { model ->
            model.couponQuantity?.forEach {
                val tv = tabs[it.cardType]
                val text = tv?.text?.toString()?.removeSuffix("(0)") ?: ""
                // For example, a label "X(0)" with quantity 3 becomes "X(3)".
                tv?.text = text.append("(").append(it.quantity.toString()).append(")")
                // Only types 5 and 11 are kept as totals; other card types update their label
                // only.
                if (it.cardType == 5) vipTotal = it.quantity
                else if (it.cardType == 11) groupTotal = it.quantity
            }
            model.couponVipNum?.run {
                initTabView(this)
            }

            model.showError?.run { toast(this) }
        }
    }

    override fun viewBindingContent(): MeSelectCouponLayoutBinding {
        // Inflated into the base activity's content container.
        return MeSelectCouponLayoutBinding.inflate(layoutInflater, vb.contentLayout)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("选择卡券")
        // This placeholder type stays in effect until a top tab is selected.
        mViewModel.type = CouponType.LIANG_SERVICE
        index = intent.getIntExtra("type", 0)
        ids = intent.getStringExtra("id")
        vt.tabLayout.tabMode = TabLayout.MODE_FIXED
        initTabLayout()
        // Selection modes 1 and 2 fix the user on the starting page: swiping is disabled, the top
        // tabs are hidden, and no counts are requested.
        if (selectType == 1 || selectType == 2) {
            vt.viewPager.isUserInputEnabled = false
            vt.tabLayout.gone()
        } else {
            mViewModel.couponQuantity(1)
        }
    }
}
