/*
 * Shows the user's prizes in four tabbed pages of MyPrizeFragment, each page getting its position
 * as the "type" argument, and keeps a count in parentheses in each tab label. Prize counts are
 * requested from the view model at start, by onCouponCountChanged and after a successful delete,
 * and updateUiState writes them into the labels. On the first tab the right action button opens a
 * rules web page. On other tabs it toggles isSelect, pushes state 1 or 0 to the current page's
 * fragment and relabels the button.
 */
package com.cydario.me.ui.activity.aty

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.me.R
import com.cydario.me.databinding.ActivityMyPrizeLayoutBinding
import com.cydario.me.ui.activity.coupon.CompositePhoneBillActivity
import com.cydario.me.ui.viewmodule.IntegralViewModel

class MyPrizeActivity:BaseTitleActivity<ActivityMyPrizeLayoutBinding, IntegralViewModel>() {

    /**
     * Index order matches page positions and prize state values; updateUiState keeps the text
     * before "(" and replaces the count after it.
     */
    private val tabTitles = mutableListOf("未使用(0)", "已兑换(0)", "已过期(0)", "已转赠(0)")
    private var tabIndex = 0
    /**
     * True while a non-first tab's fragment has been put in state 1; setRightText reads it to pick
     * the button label.
     */
    private var isSelect = false
    /**
     * Maps tab position to the label TextView inside its custom tab view; filled in initTabLayout
     * and rewritten by updateUiState.
     */
    internal var tabs = HashMap<Int, TextView?>()

    override fun createObserver() {
        LiveEventBus.get<Any>("UPDATE_COUPON_COUNT_EVENT").observe(this, MyPrizeActivityObserver(this, 0))
        mViewModel.uiState.observe(this, MyPrizeActivityObserver(this, 1))
    }

    override fun onRightClickListener(view: View) {
        if(vt.viewPager.currentItem == 0){
            val intent = Intent(this, BaseWebKitActivity::class.java)
            intent.putExtra("type", "scoreLotteryRule")
            startActivity(intent)
        }else{
            // Pressing the button again leaves state 1 and restores the "批量删除" label.
            if(isSelect){
                isSelect = false
                resetFragment(0)
                setRightText()
            }else{
                isSelect = true
                resetFragment(1)
                setRightText()
            }
        }

    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("我的奖品")
        setRightActionBar(label = "规则")
        initTabLayout()
        mViewModel.getPrizesNum()
        vt.tvComposite.setOnClickDelayedListener {
            startActivity(Intent(this, CompositePhoneBillActivity::class.java))
        }
    }

    override fun viewBindingContent(): ActivityMyPrizeLayoutBinding {
        return ActivityMyPrizeLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)
    }


    private fun initTabLayout() {

        // Swiping is off, so pages change only through tab clicks, which run onTabSelected and
        // keep tabIndex in step.
        vt.viewPager.isUserInputEnabled = false
        vt.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                val fragment = MyPrizeFragment()
                val arguments = Bundle()
                arguments.putInt("type", position)
                fragment.arguments = arguments
                return fragment
            }

            override fun getItemCount(): Int {
                return tabTitles.size
            }
        }

        // autoRefresh true rebuilds the tabs when the adapter's data changes; smoothScroll false
        // jumps straight to the page.
        TabLayoutMediator(
            vt.tabLayout, vt.viewPager, true, false
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        // Custom views are set after attach because the mediator creates the tabs; the first tab
        // starts in the theme color since page 0 is shown first.
        tabTitles.forEachIndexed { index, name ->
            val tab = vt.tabLayout.getTabAt(index)
            tab?.setCustomView(
                com.cydario.commonlib.R.layout.coomon_item_them_tab_layout
            )
            if (index == 0) {
                val textView = tab?.customView?.findViewById<TextView>(R.id.tabName)
                textView?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
            }
            tabs[index] = tab?.customView?.findViewById(R.id.tabName)
            tabs[index]?.text=name
        }

        vt.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                // tabIndex is updated before resetFragment, so the newly selected tab's fragment
                // receives state 0 and select mode ends.
                tabIndex = tab.position
                isSelect = false
                resetFragment(0)
                setRightText()
                tab.customView?.findViewById<TextView>(R.id.tabName)
                    ?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                // The bottom layout holding the composite button appears only on the first tab.
                if(tab.position == 0){
                    vt.bottomLayout.visible()
                }else{
                    vt.bottomLayout.gone()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tabName)
                    ?.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    private fun resetFragment(state:Int){
        // FragmentStateAdapter tags each fragment "f" plus its item id, which equals the position
        // here; a page not yet created gives null and nothing changes.
        val f = supportFragmentManager.findFragmentByTag("f$tabIndex")
        if(f is MyPrizeFragment){
            f.setState(state)
        }
    }

    private fun setRightText(){
        // The first tab always shows the rules link, so select mode is cleared there.
        if(tabIndex==0){
            isSelect = false
            setRightActionBar(label = "规则")
        } else{
            if(isSelect){
                setRightActionBar(label = "取消")
            }else{
                setRightActionBar(label = "批量删除")
            }

        }
    }


    companion object {
        @JvmStatic
        fun onCouponCountChanged(activity: MyPrizeActivity, count: Int?) {
            activity.mViewModel.getPrizesNum()
        }

        @JvmStatic
        fun updateUiState(activity: MyPrizeActivity, uiState: IntegralViewModel.IntegralUiModel) = with(activity) {
            uiState.getPrizesNum?.let {
                // reset every tab counter to (0) before applying the new counts
                for (key in tabs.keys) {
                    val view = tabs[key]?.text ?: ""
                    val i = view.indexOf("(")
                    tabs[key]?.text = "${view.subSequence(0, i)}(0)"
                }
                // Each prize's state selects the tab, e.g. state 1 with num 3 turns "已兑换(0)" into
                // "已兑换(3)"; tabs with no entry keep (0) from the reset.
                it.forEach { prize ->
                    val view = tabs[prize.state]?.text ?: ""
                    val i = view.indexOf("(")
                    tabs[prize.state]?.text = "${view.subSequence(0, i)}(${prize.num})"
                }
            }
            // After a delete, counts are fetched again and the visible page reloads its list,
            // using the same tag lookup as resetFragment.
            if(uiState.deleteVoucher){
                dismissLoading()
                mViewModel.getPrizesNum()
                val f: Fragment? =
                    supportFragmentManager.findFragmentByTag("f" + vt.viewPager.currentItem)
                if (f is MyPrizeFragment) {
                    f.loadData()
                }
                toast("删除成功")
            }
            uiState.showError?.let { toast(it) }
        }
    }
}
