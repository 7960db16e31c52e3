/*
 * Shows membership growth-value rewards for one claim state, taken from the fragment arguments,
 * and lets the user claim them. onViewCreated builds the reward-type tabs, attaches the adapter
 * and asks VipViewModel for data through getData. The uiState observer fills the list; after a
 * successful claim it removes the claimed item, refetches the user, posts bus events and opens a
 * result popup. give stores the tapped item in selectModel before the request, so the observer and
 * showTipDialog can read it when the result arrives. A fragment reloads when the state-update bus
 * event carries its own state.
 */
package com.cydario.me.ui.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.blackDiamondExchange
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.isSVipBlack
import com.cydario.commonlib.helper.ext.isVip
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadAvatar
import com.cydario.commonlib.tri.loader.loadNormal
import app.common2.HandlerPoster
import com.cydario.me.R
import com.cydario.me.databinding.MeVipGradeLayoutBinding
import com.cydario.me.model.VipGradeRecordVo
import com.cydario.me.model.VipGradeState2
import com.cydario.me.ui.viewmodule.VipViewModel
import com.cydario.me.view.VipGradeGivePopup

/**
 * 描述：会员成长值
 */
class VipGradeFragment : BaseVBFragment<MeVipGradeLayoutBinding, VipViewModel>() {

    /**
     * Written by give just before the claim request. The receiveReward branch and showTipDialog
     * both read it later and dereference it with !!.
     */
    private var selectModel: VipGradeRecordVo? = null

    /**
     * -1 means no type filter, so getData leaves out the "type" key. Tab selection overwrites it.
     */
    private var rewardType = -1

    /**
     * Lazy, so the value is read once and kept for the fragment's lifetime; it falls back to 0.0
     * when there is no login user.
     */
    private val integral by lazy { loginUserInfo()?.integral ?: 0.0 }
    /**
     * Per the comments below: 0 means claimable, 1 means claimed and 2 means not yet claimable. It
     * defaults to 0 when there are no arguments.
     */
    private val state by lazy { arguments?.getInt("state") ?: 0 }
    /**
     * An unchecked cast of the argument list; initRankTabLayout inserts into this same list, so
     * tab positions match list indices.
     */
    private val tabs by lazy { arguments?.getSerializable("types") as ArrayList<VipGradeState2> }

    /**
     * Fragment posts go to the shared main handler. post and postAtTime below route through it.
     */
    override fun getHandler() = HandlerPoster.mainHandler

    private val adapter =
        object : BaseQuickAdapter<VipGradeRecordVo, BaseViewHolder>(R.layout.me_item_vip_grade_geie_layout) {
            override fun convert(holder: BaseViewHolder, item: VipGradeRecordVo) {
                val ivLabel = holder.getView<HioImageView>(R.id.ivLabel)
                val ivCover = holder.getView<HioImageView>(R.id.ivCover)
                val tvGive = holder.getView<TextView>(R.id.tvGive)
                val tvName = holder.getView<TextView>(R.id.tvName)
                val tvIntegral = holder.getView<TextView>(R.id.tvIntegral)
                val tvInfo = holder.getView<TextView>(R.id.tvInfo)
                val tvNameLable = holder.getView<TextView>(R.id.tvNameLable)

                val ivGive = holder.getView<ImageView>(R.id.ivGive)

                ivCover.loadAvatar(item.img, dip2px(8), null)
                ivLabel.loadNormal(item.cornerMarkUrl, null)

                // Claimed rows show the icon instead of the button. In state 2 the button stays
                // visible but disabled, so only state 0 rows can be tapped.
                ivGive.setKtxVisible(state == 1)
                tvGive.setKtxVisible(state != 1)
                tvGive.isEnabled = state == 0

                // Types 11 and 12, and amounts of zero or less, show just the mark. Otherwise a
                // mark "A" with amount 3 reads "Ax3".
                if (item.rewardType == 12 || item.rewardType == 11 || item.amount <= 0) {
                    tvName.text = item.mark.toString()
                } else {
                    tvName.text = item.mark + "x" + item.amount
                }
                if (item.rewardType == 12) {
                    tvIntegral.visible()
                    tvIntegral.text = "(需${NumberFormatUtils.format(item.value)}成长值)"
                } else {
                    tvIntegral.gone()
                }
                //兑换：99黑钻会员
                if (item.vipGrade == 99) {
                    // Grade 99 rows switch the button text and hide the type-12 requirement line
                    // set just above. They show the exchange requirement in its place.
                    tvNameLable.visible()
                    tvGive.text = "兑换"
                    tvIntegral.gone()
                    tvNameLable.text = "(需${blackDiamondExchange}张年会兑换)"
                } else {
                    tvGive.text = "领取"
                    tvNameLable.gone()
                }
                //1已领取，0待领取
                val sb = StringBuffer("当前成长值${NumberFormatUtils.format(integral)}")
                // Example in state 2: a non-99 row with type 12, value 500 and integral 300
                // appends ",还需200成长值". If neither shortfall applies, the text depends on isVip.
                // For grade 99, nothing is appended unless isSVipBlack holds.
                if (state == 2) { //未领取
                    //剩x成长值领取
                    if (item.vipGrade == 99) {
                        if (isSVipBlack()) sb.append(",可领取该奖励")
                    } else if (item.rewardType == 12 && integral < item.value) {
                        sb.append(",还需${NumberFormatUtils.format(item.value - integral)}成长值")
                    } else if (item.integral > integral) sb.append(",还需${NumberFormatUtils.format(item.integral - integral)}成长值")
                    else {
                        if (isVip()) sb.append(",可领取该奖励") else sb.append(",开通会员可领取")
                    }
                } else if (state == 0) { //可领取
                    sb.append(",可领取该奖励")
                } else if (state == 1) { //已领取
                    sb.append(",已领取该奖励")
                }
                tvInfo.text = sb
                // Re-set on every bind, so the listener always captures the item currently bound
                // to this recycled holder.
                tvGive.setOnClickDelayedListener {
                    give(item)
                }
            }
        }

    override fun viewBinding(): MeVipGradeLayoutBinding {
        return MeVipGradeLayoutBinding.inflate(layoutInflater)
    }

    override fun createObserver() {
        // Reloads only when the posted state equals this fragment's state, so a claim refreshes
        // the matching list instances.
        LiveEventBus.get("UPDATE_VIP_GRADE_STATE_EVENT", Int::class.java).observe(this) { state ->
            if (state != null && this.state == state) {
                if (!isFirst) getData()
            }
        }
        mViewModel.uiState.observe(this) { uiModel: VipViewModel.VipUiModel ->
            uiModel.rewardByState?.let { t ->
                adapter.setNewInstance(t.toMutableList())
            }
            // Claim succeeded: the loading indicator is dismissed and the user is refetched before
            // selectModel is checked.
            if (uiModel.receiveReward) {
                dismissLoading()
                mViewModel.fetchUser()

                // without a selected reward the rest of this update is skipped
                if (selectModel == null) return@observe
                // Marks the shared item object as claimed before removing it from the list.
                selectModel?.state = 1
                adapter.remove(selectModel!!)

                // Maps the reward type to the shop section name shown in the popup. Types not
                // listed fall back to the last name.
                val type = when (selectModel!!.rewardType) {
                    8 -> "群靓号券"
                    9 -> "群靓号服务券"
                    10 -> "唯名卡"
                    13 -> "曝光卡"
                    4 -> "靓号服务券"
                    3 -> "产品券"
                    5, 6 -> "会员券"
                    7 -> "折扣券"
                    2 -> "靓号券"
                    else -> "经验券"
                }
                // Type 11 also posts the payment-success event.
                if (selectModel?.rewardType == 11) {
                    LiveEventBus.get<Any>("PAY_SUCC_EVENT").post(0)
                }
                // Posts 2 so fragments showing not-yet-claimable rewards reload.
                LiveEventBus.get<Any>("UPDATE_VIP_GRADE_STATE_EVENT").post(2)
                showTipDialog(selectModel!!.rewardType, type)
            }
            uiModel.showError?.let { t ->
                dismissLoading()
                requireActivity().toast(t)
            }
        }
    }

    override fun lazyLoadData() {
    }

    private fun getData() {
        // Builds the request map from the fixed state plus the current tab filter. For example,
        // state 0 and type 8 send state=0,type=8.
        if (rewardType != -1) {
            mViewModel.rewardByState(hashMapOf("state" to "$state", "type" to "$rewardType"))
        } else mViewModel.rewardByState(hashMapOf("state" to "$state"))
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        initRankTabLayout()
        vb.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        vb.mRecyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.me_vip_grade_empty_layout)
        // lazyLoadData is empty, so this call is the first load. It runs with rewardType still -1,
        // before any tab callback.
        getData()

    }

    override fun onResume() {
        super.onResume()
        // Forces the list to lay out again each time the fragment resumes.
        vb.mRecyclerView.requestLayout()
    }

    fun give(item: VipGradeRecordVo) {
        selectModel = item
        // selectModel must be set before the request, because the observer reads it when the
        // result arrives.
        mViewModel.receiveReward(item.id)
    }

    override fun post(r: Runnable): Boolean {
        // A post is a postDelayed with zero delay.
        return postDelayed(r, 0)
    }

    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        // Uses this fragment as the handler token, so its callbacks can be removed by token.
        return HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)
    }

    private fun initRankTabLayout() {
        // Prepends an entry labelled "全部" so tab position 0 maps to index 0 of tabs.
        tabs.add(0, VipGradeState2(-1, "全部"))
        tabs.forEachIndexed { index, item ->
            val tab = vb.mTabLayout.newTab()
            tab.setCustomView(R.layout.item_vip_grade_tab_layout)
            val textView = tab.customView?.findViewById<TextView>(R.id.tabName)
            textView?.text = item.tagName
            // The listener is added only after the tabs, so the auto-selected first tab gets no
            // onTabSelected. That is why it is styled here by hand.
            if (index == 0) {
                textView?.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_5e2c11))
                textView?.setBackgroundResource(R.drawable.me_vip_grade_bg_drawable_sel_22)
            }
            vb.mTabLayout.addTab(tab)
        }
        vb.mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    val textView = customView?.findViewById<TextView>(R.id.tabName)
                    textView?.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_5e2c11))
                    textView?.setBackgroundResource(R.drawable.me_vip_grade_bg_drawable_sel_22)
                    // Takes the filter from the tab's list entry, then reloads. Reselecting the
                    // same tab does nothing.
                    rewardType = tabs[position].rewardType
                    getData()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val textView = tab?.customView?.findViewById<TextView>(R.id.tabName)
                textView?.setTextColor(getKtxColor(com.cydario.baselib.R.color.white))
                textView?.setBackgroundResource(R.drawable.me_vip_grade_bg_drawable_nor_22)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }


    private fun showTipDialog(type: Int, t1: String) {
        val text = when (type) {
            11 -> "领取成功，已自动为您装扮"
            12 -> "领取成功，请前往个性装扮使用"
            else -> "领取成功，您可以自己使用或赠送好友使用。可在「海鸥商城」-「${t1}」中查看"
        }
        // For the shop message, the spans cover "海鸥商城", which is 4 characters (hence +4), and the
        // first occurrence of t1. Each end index is its start plus the text length.
        val spanText = if (type != 11 && type != 12) {
            val indexArray = arrayOf(text.indexOf("海鸥商城", 0),text.indexOf(t1, 0))
            text.getSpanColor(indexArray, arrayOf(
                indexArray[0] + 4, indexArray[1] + t1.length
            ))
        } else text

        // The popup is destroyed on dismiss and cannot be dragged. It gets the styled text and the
        // reward type of the claimed item.
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .hasNavigationBar(true)
            .enableDrag(false)
            .asCustom(VipGradeGivePopup(requireContext(), spanText, selectModel!!.rewardType))
            .show()
    }
}
