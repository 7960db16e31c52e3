/*
 * Lets the user pick coupons from tabbed lists and send them to the account named in the intent.
 * Several coupons outside a team session are sent as a single pack built by the view model;
 * otherwise the coupons are sent directly. The primary tabs come from a locally saved sort order
 * or, when none is saved, from an order fetched by the view model. Each primary tab hosts a
 * SelectCouponFragment and shows a count filled in by buildCouponQuantity. VIP and group-house
 * types add a secondary tab row that filters the current fragment, and index, the selected primary
 * position, ties every later fragment lookup to the visible page.
 */
package com.cydario.me.ui.activity.coupon

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velretia.socket.uikit.attachment.CouponPackAttachment
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.R as BaseR
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.append
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.getCouponSortedList
import com.cydario.commonlib.helper.ext.getGroupHouseKeepSwitch
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.me.R as MeR
import com.cydario.me.databinding.MeSelectCouponLayoutBinding
import com.cydario.me.model.CardQuantityVo
import com.cydario.me.model.CardVipNumVo
import com.cydario.me.ui.activity.coupon.fragment.SelectCouponFragment
import com.cydario.me.ui.viewmodule.CouponViewModel

import app.common2.HandlerPoster

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 选择卡券
 */
@Route(path = "/mine/SelectCoupon")
class SelectCouponActivity : BaseTitleActivity<MeSelectCouponLayoutBinding, CouponViewModel>() {
    /**
     * Recipient id read from the "account" extra; onViewCreated closes the screen when it is
     * empty, so later uses expect it to be set.
     */
    internal val userId by lazy { intent.getStringExtra("account") }
    /**
     * Maps a CouponType type code to the label view of its primary tab so buildCouponQuantity can
     * rewrite the counts; if two tabs share a code, the later one wins.
     */
    private val tabs = hashMapOf<Int, TextView?>()
    /**
     * Ordered primary tab types; the pager adapter and the mediator read it by position, so it
     * must be filled before initTabLayout runs.
     */
    private val tabTitles = arrayListOf<CouponType>()
    /**
     * Last quantity list from the view model, kept so a re-sort can relabel the tabs without
     * fetching again.
     */
    private var couponQuantity: List<CardQuantityVo>? = null
    /**
     * Position of the selected primary tab, set by the tab listener; it forms the "f" tag used to
     * find the visible fragment.
     */
    private var index = 0

    override fun viewBindingContent(): MeSelectCouponLayoutBinding {
        return MeSelectCouponLayoutBinding.inflate(layoutInflater, vb.container)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Without a recipient nothing can be sent, so the screen closes before any view setup.
        if (userId.isEmptyBase()) {
            finish()
            return
        }

        setTitle("选择卡券")
        setRightActionBar(label = "确定")

        // Default type only until initTabLayout applies the first tab through showTab2.
        mViewModel.type = CouponType.LIANG_SERVICE
        mViewModel.sessionType = intent.getStringExtra("sessionType") ?: SessionTypeEnum.P2P.value
        // A saved order skips the request: the tabs are built at once and only counts are fetched.
        // An empty saved order asks the view model, whose couponSorted result later reaches
        // buildSortedTab.
        val sortedList = getCouponSortedList(true)
        if (sortedList.isEmpty()) {
            mViewModel.getSelectCouponSorted()
        } else {
            sortedList.forEach {
                tabTitles.add(CouponType.typeOfValue(it.type))
            }
            initTabLayout()
            mViewModel.couponQuantity(1)
        }

        vt.settingImage.doClick {
            startActivity(Intent(this@SelectCouponActivity, CouponSelectSortedActivity::class.java))
        }
    }

    override fun onRightClickListener(view: View) {
        // FragmentStateAdapter 以 "f" + 位置 作为 Fragment 的 tag
        val fragment = supportFragmentManager.findFragmentByTag("f${index}")
        // Acts only when the fragment behind the selected tab exists and returns a non-null
        // selection.
        if (fragment is SelectCouponFragment) {
            fragment.getSelectCoupon()?.let {
                // Any count other than one outside a team session goes to the view model to be
                // packed, and the pack returns through uiState.packVoucher into sendCouponPack.
                // One coupon, or any selection in a team session, is sent directly. Example: three
                // coupons with ids 12, 15 and 20 give num 3 and cardIds "12,15,20".
                if (it.size != 1 && mViewModel.sessionType != SessionTypeEnum.Team.value) {
                    /* 选择卡券打包 */
                    val coupPack = CouponPackAttachment()
                    coupPack.num = it.size
                    coupPack.cardType = mViewModel.type.type
                    mViewModel.packVoucher(
                        att = coupPack,
                        cardIds = it.joinToString(",") { coupon -> "${coupon.id}" },
                        targetUserId = userId.toString()
                    )
                } else {
                    sendCoupon(it)
                }
            }
        }
    }

    /**
     * Runs the send command in the lifecycle-bound IO scope; a null list becomes empty.
     */
    private fun sendCoupon(coupon: List<UserCoupon>?) {
        runInLifeCycleIO {
            SelectCouponSendCoupon(coupon ?: emptyList(), this@SelectCouponActivity)()
        }
    }

    /**
     * Builds the coupon-pack message off the main thread, then hands it with the pack to
     * SelectCouponSendCouponPack on the main thread.
     */
    private fun sendCouponPack(coupPack: CouponPackAttachment) {
        runInLifeCycleIO {
            var msg = ""
            val message = MsgManager.instance.createMessage(
                sessionId = userId ?: msg,
                sessionType = SessionTypeEnum.typeOfValue(value = mViewModel.sessionType),
                type = MsgTypeEnum.couponPack
            )
            // For group sessions the message also carries the group and the logged-in user's
            // member record, both looked up by the same id used as the session.
            if (message.isTeam) {
                val team = GroupManager.instance
                    .getByGroupId(userId ?: msg)
                val teamMember = GroupManager.instance.getByMemberId(userId ?: msg, ConfigOptions.getLoginId())
                message.setTeamExtend(team, teamMember)
            }
            withContext(Dispatchers.Main) {
                SelectCouponSendCouponPack(coupPack, message, this@SelectCouponActivity).invoke()
            }
        }
    }

    override fun createObserver() {
        // Re-sort event: rebuilds the primary tabs from the saved order and ignores the event's
        // payload. An empty saved order leaves the current tabs as they are.
        LiveEventBus.get<String>("UPDATE_EMOJI_TYPE_EVENT").observe(this) {
            val sortedList = getCouponSortedList(true)
            if (sortedList.isNotEmpty()) {
                tabTitles.clear()
                sortedList.forEach { sorted ->
                    tabTitles.add(CouponType.typeOfValue(sorted.type))
                }
                initTabLayout()
                // Cached counts are applied again at once because initTabLayout resets every label
                // to "(0)"; with no cache they are fetched.
                if (!couponQuantity.isNullOrEmpty()) {
                    buildCouponQuantity(couponQuantity!!)
                } else {
                    mViewModel.couponQuantity(1)
                }
            }
        }

        // Mirrors the selection count on the confirm button: 2 shows "确定(2)", while 0 shows the
        // plain label.
        LiveEventBus.get("SELECT_COUPON_COUNT", Int::class.java).observe(this) {
            if (it == 0) {
                setRightActionBar(label = "确定")
            } else {
                setRightActionBar(label = "确定(${it})")
            }
        }

        // Each state field is handled on its own, so one emission can drive several branches.
        // Loading is dismissed only by the pack and error branches.
        mViewModel.uiState.observe(this) {
            if (it.showProgress) {
                showLoading()
            }

            it.couponQuantity?.let { quantities ->
                couponQuantity = quantities
                buildCouponQuantity(quantities)
            }

            it.packVoucher?.let { pack ->
                dismissLoading()
                sendCouponPack(pack)
            }

            it.couponSorted?.let { sorted ->
                buildSortedTab(sorted)
            }

            it.couponVipNum?.let { vipNums ->
                initTabView(vipNums)
            }

            // Group-house counts are repackaged as CardVipNumVo so one secondary-tab builder
            // serves both kinds.
            it.housekeepNum?.let { housekeepNums ->
                val list = arrayListOf<CardVipNumVo>()
                housekeepNums.forEach {
                    list.add(CardVipNumVo(it.groupNum, it.groupName, it.groupType))
                }
                initTabView(list)
            }

            it.showError?.let { error ->
                dismissLoading()
                toast(error)
            }
        }
    }

    /**
     * Totals set by buildCouponQuantity for card types 11 and 5; they label the "全部" secondary tab
     * and stay 0 until quantities arrive.
     */
    private var groupTotal = 0
    private var vipTotal = 0
    /**
     * Kept so a rebuild can detach the previous listener instead of stacking handlers on vt.tabs.
     */
    private var vipTabListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Rebuilds the secondary row: a leading "全部" tab, then one tab per entry showing its vipDay
     * followed by its num in brackets, so an entry with num 4 ends in "(4)".
     */
    private fun initTabView(list: List<CardVipNumVo>) {
        vipNumList = list
        val tabNames = arrayListOf<String>()
        // The total depends on the current type: vipTotal for VIP types, groupTotal otherwise.
        tabNames.add("全部(${if (CouponType.isVip(mViewModel.type)) vipTotal else groupTotal})")
        list.forEach { it ->
            tabNames.add(it.vipDay)
        }

        // Only VIP types are made visible here; for the group-house type, showTab2 has already
        // shown the row.
        if (CouponType.isVip(mViewModel.type)) {
            vt.tabs.visible()
        }
        vt.tabs.removeAllTabs()
        tabNames.forEachIndexed { index, string ->
            val tab = vt.tabs.newTab()
            tab.setCustomView(MeR.layout.item_beader_board_tab_layout2)
            tab.customView?.findViewById<android.widget.TextView>(MeR.id.tabName)?.let {
                if (index == 0) {
                    it.text = string
                    it.setTextColor(getKtxColor(BaseR.color.themeColor))
                    it.setBackgroundResource(R.drawable.mine_beader_board_tab)
                } else {
                    // Tab n maps to entry n-1 because position 0 is the "全部" tab.
                    val data = list[index - 1]
                    it.text = "${string}(${data.num})"
                    it.setBackgroundResource(R.drawable.mine_beader_board_tab_nor)
                }
            }
            vt.tabs.addTab(tab)
        }

        vipTabListener?.let { vt.tabs.removeOnTabSelectedListener(it) }
        vt.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    setRightActionBar(label = "确定")
                    it.customView?.apply {
                        findViewById<android.widget.TextView>(MeR.id.tabName)?.apply {
                            setTextColor(getKtxColor(BaseR.color.themeColor))
                            setBackgroundResource(R.drawable.mine_beader_board_tab)
                        }
                    }
                    // Position 0 clears the filter by passing -1 to the fragment of the current
                    // primary tab. Any other position passes the vipGroupType of entry position -
                    // 1, read from vipNumList.
                    if (it.position == 0) {
                        supportFragmentManager.findFragmentByTag("f${index}")?.apply {
                            if (this is SelectCouponFragment) {
                                updateVipData(vipGroupType = -1)
                            }
                        }
                    } else {
                        vipNumList?.let { list ->
                            if (list.isNotEmpty()) {
                                supportFragmentManager.findFragmentByTag("f${index}")?.apply {
                                    if (this is SelectCouponFragment) {
                                        updateVipData(vipGroupType = list[it.position - 1].vipGroupType)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.apply {
                    findViewById<android.widget.TextView>(MeR.id.tabName)?.apply {
                        setTextColor(getKtxColor(R.color.color_999999))
                        setBackgroundResource(R.drawable.mine_beader_board_tab_nor)
                        background = null
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        }.also { vipTabListener = it })
    }

    /**
     * Records the type in the view model. For VIP or group-house types it requests their breakdown
     * and shows the secondary row; for every other type it hides the row.
     */
    private fun showTab2(type: CouponType) {
        mViewModel.type = type
        if (CouponType.isVip(type) || type.type == CouponType.GROUP_HOUSE.type) {
            mViewModel.couponVipNum(1)
            vt.tabs.visible()
        } else {
            vt.tabs.gone()
        }
    }

    /**
     * 设置默认排序
     */
    fun buildSortedTab(sorted: String) {
        // Rebuilds the order from scratch; getGroupHouseKeepSwitch decides in both branches
        // whether GROUP_HOUSE may appear.
        tabTitles.clear()
        val switch = getGroupHouseKeepSwitch()
        // An empty order falls back to this fixed default list.
        if (sorted.isEmptyBase()) {
            tabTitles.add(CouponType.LIANG_SERVICE) //靓聊服务
            tabTitles.add(CouponType.LIANG_USER)    //靓聊现靓聊
            tabTitles.add(CouponType.EXP)           //靓聊经验卡
            tabTitles.add(CouponType.VIP)           //会员
            tabTitles.add(CouponType.DISCOUNT)      //七折
            tabTitles.add(CouponType.LIANG_GROUP)   //公司靓群(代理)
            tabTitles.add(CouponType.LIANG_GROUP_SERVICE) //靓群服务
            tabTitles.add(CouponType.ONLY) //仅自己可见
            if (switch) {
                tabTitles.add(CouponType.GROUP_HOUSE) // 群落房主
            }
            tabTitles.add(CouponType.EXPOSURE) // 曝光卡
            tabTitles.add(CouponType.GROUP_ACTIVE) // 活动群
            tabTitles.add(CouponType.GROUP_EXPANSION) // 扩充群容
            tabTitles.add(CouponType.LEVEL) // 等级卡
            tabTitles.add(CouponType.CHANGE_BIND) // 更换绑定次数
            tabTitles.add(CouponType.GOODS) // 商品
            tabTitles.add(CouponType.UNBIND) // 解绑
            tabTitles.add(CouponType.TASK)
            tabTitles.add(CouponType.DYNAMIC_EXPOSURE) // 负面改动信息曝光卡
        } else {
            // Each comma-separated code is parsed in turn. The first bad token throws, which ends
            // the loop and is logged, and the tabs already added are kept. Example: "1,x,2" adds
            // the type for 1, fails on "x" and never reaches 2.
            kotlin.runCatching {
                sorted.split(",").forEach {
                   val index = CouponType.typeOfValue(it.toInt())
                    // 如果群落房主开关关闭，则不显示群落房主
                    if(index == CouponType.GROUP_HOUSE && !switch){
                        // Works like continue and skips only this code.
                        return@forEach
                    }
                    tabTitles.add(CouponType.typeOfValue(it.toInt()))
                }
            }.onFailure {
                if (it !is CancellationException) {
                    LogUtilBase.w(it)
                }
            }
        }
        // Tabs are built even if parsing added nothing, and counts are requested after every
        // rebuild.
        initTabLayout()
        mViewModel.couponQuantity(1)
    }

    /**
     * Entries from the last initTabView call; its listener reads them to map a tab position to a
     * vipGroupType.
     */
    private var vipNumList: List<CardVipNumVo>? = null

    /**
     * Rebuilds the pager and primary row from tabTitles: a new adapter, a mediator that names tabs
     * by type value, then custom label views registered in tabs. Each label shows "(0)" until
     * buildCouponQuantity fills it in.
     */
    private fun initTabLayout() {
        vt.settingImage.visible()
        vt.viewPager.isUserInputEnabled = true
        // A fresh adapter is made on each call, and it creates fragments that receive their type
        // and the session type as arguments.
        vt.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                val fragment = SelectCouponFragment()
                val bundle = Bundle()
                bundle.putSerializable("type", tabTitles[position])
                bundle.putString("sessionType", this@SelectCouponActivity.mViewModel.sessionType)
                fragment.arguments = bundle
                return fragment
            }

            override fun getItemCount() = tabTitles.size

        }

        // Auto-refresh is on so the tabs follow adapter changes; smooth scrolling is off.
        TabLayoutMediator(vt.tabLayout, vt.viewPager, true, false) { tab, position ->
            tab.text = tabTitles[position].value
        }.attach()
        tabs.clear()
        tabTitles.forEachIndexed { index, cardType ->
            val tab = vt.tabLayout.getTabAt(index)
            val tabNameView = tab?.let {
                it.setCustomView(R.layout.coomon_item_them_tab_layout)
                it.customView?.findViewById<android.widget.TextView>(MeR.id.tabName)
            }
            // Tab 0 starts highlighted, and its type is applied through showTab2 to match the
            // pager's first page.
            if (index == 0) {
                tabNameView?.setTextColor(getKtxColor(BaseR.color.themeColor))
            }
            tabs[cardType.type] = tabNameView
            tabNameView?.text = cardType.value.append("(0)")
            if (index == 0) {
                showTab2(CouponType.typeOfValue(cardType.type))
            }
        }

        vt.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    setRightActionBar(label = "确定")
                    it.customView?.findViewById<android.widget.TextView>(MeR.id.tabName)?.setTextColor(getKtxColor(BaseR.color.themeColor))
                    // The confirm button and the secondary tabs both find the visible fragment by
                    // index, so it must change here.
                    index = it.position
                    showTab2(tabTitles[it.position])
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<android.widget.TextView>(MeR.id.tabName)?.setTextColor(getKtxColor(R.color.color_999999))
                // 切换tab页的时候，取消Adapter中选中的数据
                tab?.let {
                    supportFragmentManager.findFragmentByTag("f${it.position}")?.apply {
                        if (this is SelectCouponFragment) {
                            clearSelect()
                        }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Replaces the "(0)" placeholder on each matching tab with the real count, so a label ending
     * "(0)" with quantity 3 ends "(3)". Types without a tab are skipped.
     */
    private fun buildCouponQuantity(couponQuantity: List<CardQuantityVo>) {
        couponQuantity.forEach {
            val tabTitle = tabs[it.cardType]
            if (tabTitle != null) {
                tabTitle.text = "${tabTitle.text?.removeSuffix("(0)")}(${it.quantity})"
            }

            // Card types 5 and 11 also feed vipTotal and groupTotal for the "全部" secondary tab.
            when (it.cardType) {
                5 -> {
                    vipTotal = it.quantity
                }
                11 -> {
                    groupTotal = it.quantity
                }
            }
        }
    }

    override fun getHandler() = HandlerPoster.mainHandler

    /**
     * Routed through postDelayed with no delay.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passes the activity as the token, so all its callbacks can be removed together by that
        // token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }
}
