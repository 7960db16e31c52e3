/*
 * Shows the logged-in user's level detail screen: a level card, online time, today's experience,
 * progress toward the next level, and a single row of five speed-up tiers with the user's own tier
 * highlighted. onViewCreated copies tier flags and header text from the cached login user and
 * attaches the tier grid. onBindViewModel stores the binding, sets the black-diamond flag and
 * requests experience and multiplier data. createObserver passes each UI state to handleUiState,
 * which fills views through buildViews and rewrites tier labels in data. The fields vipType,
 * blackDiamond and beautifulNumber are read by both the adapter and handleUiState, so their values
 * decide which rows light up and which labels are replaced.
 */
package com.cydario.me.ui.activity.level

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.business.setLevelView
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.isSVipBlack
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.rankingSwitch
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadAvatar
import com.cydario.commonlib.tri.loader.loadNormal
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.me.R
import com.cydario.me.databinding.ActivityUserLevelDetailBinding
import com.cydario.me.model.ExpDetailModel
import com.cydario.me.model.Multiple
import com.cydario.me.model.UserAchieve
import com.cydario.me.ui.viewmodule.UserLevelViewModel
import app.common2.HandlerPoster

@Route(path = "/mine/LevelDetail")
class UserLevelDetailActivity :
    BaseDbActivity<UserLevelViewModel, ActivityUserLevelDetailBinding>() {

    /**
     * Tier rows as (multiplier text, tier name) with fixed indices: 0 非会员, 1 靓号, 2 VIP, 3 SVIP, 4
     * 黑钻. The adapter picks highlight, icon and height by the same positions that handleUiState
     * overwrites, so reordering entries breaks both; the initial multipliers show until server
     * values arrive.
     */
    private val data: MutableList<Pair<String, String>> = mutableListOf(
        "不加速" to "非会员",
        "1.3倍" to "靓号",
        "1.3倍" to "VIP",
        "1.5倍" to "SVIP",
        "3倍" to "黑钻"
    )

    /**
     * Assigned in onBindViewModel; buildViews reaches some views through it with safe calls and
     * others through db.
     */
    private var binding: ActivityUserLevelDetailBinding? = null

    /**
     * Copied from the login user; the code treats 0 or less as non-member, 1 as VIP and 2 as SVIP.
     */
    private var vipType = 0

    //黑钻
    private var blackDiamond = 0

    //靓号
    private var beautifulNumber = 0

    private var vipGrade = 0

    private val adapter by lazy {
        // Backed directly by data, so entries replaced in handleUiState appear once
        // notifyDataSetChanged runs.
        object : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(
            R.layout.item_level_type, data
        ) {
            /**
             * Decides the active state from layoutPosition and the tier fields: row 4 needs
             * blackDiamond > 0, rows 3 and 2 need the matching vipType and no black diamond, row 1
             * needs beautifulNumber == 1.
             */
            override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
                val tvInfo = holder.getView<TextView>(R.id.tvInfo)
                val tvMult = holder.getView<TextView>(R.id.tvMult)
                val view = holder.getView<View>(R.id.view)
                val ivHeader = holder.getView<HioImageView>(R.id.ivHeader)
                tvInfo.text = item.second
                tvMult.text = item.first
                //激活状态:黑钻>SVIP>VIP>靓号>非会员
                val active = when {
                    //黑钻
                    4 == holder.layoutPosition && (blackDiamond > 0) -> true

                    //SVIP
                    3 == holder.layoutPosition && vipType == 2 && blackDiamond == 0 -> true

                    //VIP
                    2 == holder.layoutPosition && vipType == 1 && blackDiamond == 0 -> true

                    //靓号
                    beautifulNumber == 1 && 1 == holder.layoutPosition -> true

                    // The non-member row lights up whenever vipType is 0 or below, even alongside
                    // other rows; e.g. vipType 0 with beautifulNumber 1 highlights positions 0 and
                    // 1 together.
                    vipType <= 0 && holder.layoutPosition == 0 -> true
                    else -> false
                }

                // An active row tints its background and texts with the theme color and shows the
                // user's avatar in place of the tier icon.
                if (active) {
                    tvInfo.setTextColor(mViewModel.getColorTheme())
                    tvMult.setTextColor(mViewModel.getColorTheme())
                    val background = view.background
                    background.setTint(mViewModel.getColorTheme())
                    view.background = background
                    val loginUserInfo = loginUserInfo()
                    ivHeader.loadAvatar(
                        loginUserInfo?.portrait,
                        isCircular = true
                    )

                } else {
                    // Inactive icons by position: 2 to 4 use the VIP icon, 1 the 靓号 icon, 0 the
                    // plain header image.
                    when {
                        //SVIP,VIP
                        holder.layoutPosition >= 2 -> {
                            ivHeader.loadNormal(mViewModel.itemVipIcon(), null)
                        }
                        //靓号
                        holder.layoutPosition == 1 -> {
                            ivHeader.loadNormal(mViewModel.itemLingIcon(), null)
                        }
                        else -> {
                            ivHeader.loadNormal(mViewModel.itemHeiderBg(), null)
                        }
                    }
                    // Because holders are recycled, this branch must reset the background and text
                    // colors an active binding may have left behind.
                    view.background = mViewModel.itemBg()
                    tvInfo.setTextColor(mViewModel.getColor333())
                    tvMult.setTextColor(mViewModel.getColor333())
                }


                val layoutParams = view.layoutParams
                // Heights form a staircase of 40, 56, 56, 68 and 86 dp for positions 0 to 4, so
                // higher tiers stand taller.
                when (holder.layoutPosition) {
                    0 -> layoutParams.height = dp2px(48 - 8)
                    4 -> layoutParams.height = dp2px(78 + 8)
                    3 -> layoutParams.height = dp2px(60 + 8)
                    2, 1 -> layoutParams.height = dp2px(48 + 8)
                }
                view.layoutParams = layoutParams
            }

        }
    }

    /**
     * 构建黑钻时间
     * @param list List<UserAchieve>
     */
    private fun blackTimeList(list: List<UserAchieve>) {
        // Copies the list into an ArrayList because withSerializable takes a Serializable value,
        // then opens the dialog reached through the "/me/black" route.
        db.tvShare.setOnClickDelayedListener {
            val arrayList = ArrayList<UserAchieve>()
            arrayList.addAll(list)
            val fragment = ARouter.getInstance().build("/me/black")
                .withSerializable("list_data", arrayList)
                .navigation() as DialogFragment
            fragment.show(supportFragmentManager, "BLACK_DIALOG")
        }
        db.rvBlackTime.layoutManager = LinearLayoutManager(this)
        // Gets its own mutable copy of the list.
        db.rvBlackTime.adapter = object : BaseQuickAdapter<UserAchieve, BaseViewHolder>(
            R.layout.item_level_black_time, list.toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: UserAchieve) {
                holder.setText(R.id.tvLabel, item.event)
                holder.setText(
                    R.id.tvTime, DateUtils.formatTime(
                        item.createTime,
                        "yyyy-MM-dd",
                        "yyyy年MM月dd日"
                    )
                )
            }
        }
    }

    private fun buildViews(expDetailModel: ExpDetailModel) {
        // The black-diamond timeline is built only when isBlackSvip is true and the model carries
        // an achievement list.
        if (mViewModel.isBlackSvip.value == true) {
            expDetailModel.userAchieveList?.let {
                //渲染黑钻
                blackTimeList(it)
            }
        }
        binding?.llLevelInfo?.visible()
        val loginUserInfo = loginUserInfo()
        // Example: onLineDuration 5,400,000 ms gives h = 1 and m = 1,800,000 / 1000 / 60 = 30,
        // shown as "1小时30分钟"; under one hour only minutes are shown.
        val h = expDetailModel.onLineDuration / 1000 / 60 / 60
        val m = expDetailModel.onLineDuration % (60 * 60 * 1000) / 1000 / 60
        binding?.tvOnlineTime?.text = if (h > 0) "$h" + "小时" + "$m" + "分钟" else m.toString() + "分钟"
        binding?.ivHead?.let {
            //等级卡片--名称 头像
            it.loadAvatar(
                loginUserInfo?.id, dp2px(56), loginUserInfo?.pendantUrl, loginUserInfo?.portrait
            )
        }
        //等级卡片--等级
        binding?.rvLevel?.let {
            it.setLevelView(expDetailModel.grade)
        }

        db.tvNickName.text = expDetailModel.nickName
        val format = NumberFormatUtils.format(expDetailModel.multiple)
        mViewModel.meMultiple.postValue("当前加速：${format}倍")
        db.tvMultiple.text = format
        db.tvTodayExp.text = NumberFormatUtils.format(expDetailModel.todayExperience)
        findViewById<TextView>(R.id.tvDistanceUpgrade).text = NumberFormatUtils.format(expDetailModel.distanceUpgrade)
        db.tvLevel.text = "Lv.${expDetailModel.grade}"
        db.tvCardLevel.text = "Lv.${expDetailModel.grade}"
        // The label for the next level is the current grade plus one.
        mViewModel.level2.postValue("Lv.${expDetailModel.grade + 1}")
        mViewModel.expUser.postValue("当前经验值：" + NumberFormatUtils.format(expDetailModel.exp))
        mViewModel.accountUser.postValue("ID:${expDetailModel.account}")
        //经验条
        //当前经验值/总经验值
        val exp = expDetailModel.exp
        // Example: exp 250 and distanceUpgrade 751 give expTotal 1000, so progress = 250 / (1000 /
        // 100) = 25.
        val expTotal = expDetailModel.exp + expDetailModel.distanceUpgrade - 1
        val progress = (exp / (expTotal / 100)).toInt()
        mViewModel.progress.postValue(progress)
    }

    override fun createObserver() {
        // Every UI state emission goes to the companion handler with this activity.
        mViewModel.uiState.observe(this) { handleUiState(this, it) }
    }

    companion object {
        /**
         * Each non-null part of the state is handled independently, in this order: loading,
         * experience data, multipliers, error.
         */
        fun handleUiState(
            activity: UserLevelDetailActivity,
            it: UserLevelViewModel.UserLevelUiModel
        ) {
            //处理loading缺省页
            if (it.showProgress) {
                activity.showLoading()
            }
            //获取自己的经验数据
            it.getExperience?.let { model ->
                activity.dismissLoading()
                activity.buildViews(model)
            }
            //获取vip和靓号加速
            it.getVipMultiple?.let { multipleList ->
                multipleList.forEach { mu: Multiple ->
                    when {
                        //vip加速倍数
                        mu.vipType == activity.vipType && mu.vipGrade == 0 -> {
                            // Only the row for the user's own vipType takes the entry whose
                            // vipGrade is 0.
                            when (activity.vipType) {
                                0 -> {
                                    activity.data[0] =
                                        NumberFormatUtils.format(mu.multiple) + "倍" to "非会员"
                                }
                                1 -> {
                                    activity.data[2] = NumberFormatUtils.format(mu.multiple) + "倍" to "VIP"
                                }
                                2 -> {
                                    activity.data[3] =
                                        NumberFormatUtils.format(mu.multiple) + "倍" to "SVIP"
                                }
                            }
                        }
                        //靓号vip加速倍数
                        activity.beautifulNumber == 1 && mu.vipType == 3 -> {
                            activity.data[1] =
                                NumberFormatUtils.format(mu.multiple) + "倍" to "靓号"
                        }
                        //非会员加速倍数
                        activity.vipType < 1 && mu.vipType == 0 -> {
                            // The first matching branch wins, so a non-member's vipType 0 entry
                            // with vipGrade 0 is already taken above; this branch catches vipType
                            // 0 entries with other grades.
                            activity.data[0] =
                                NumberFormatUtils.format(mu.multiple) + "倍" to "非会员"
                        }
                        //黑钻加速倍数
                        mu.vipType == 4 -> {
                            // The 黑钻 multiplier is written for any user, whatever their tier.
                            activity.data[4] =
                                NumberFormatUtils.format(mu.multiple) + "倍" to "黑钻"
                        }
                    }
                }
                activity.adapter.notifyDataSetChanged()
            }
            // On error the page closes and the message is toasted.
            it.showError?.let { error ->
                activity.dismissLoading()
                //错误提示并关闭当前页面
                activity.finish()
                activity.toast(error)
            }
        }
    }

    override fun getHandler(): Handler {
        // Runnables posted through this activity run on the shared main handler.
        return HandlerPoster.mainHandler
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_level_detail
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Nothing in this block runs when there is no login user, leaving the tier fields at 0
        // (non-member).
        loginUserInfo()?.also {
            vipType = it.vipType
            blackDiamond = it.blackDiamond
            beautifulNumber = it.beautifulNumber
            db.tvLevel.text = "Lv.${it.grade}"
            db.tvCardLevel.text = "Lv.${it.grade}"
            // Days since registration; e.g. 172,800,000 ms ago gives 2. Without a register time
            // the count is 0.
            val day = if (it.registerTime != null) {
                findViewById<TextView>(R.id.tvRegisterTime).text = DateUtils.dateString(it.registerTime!!, "yyyy年MM月dd日")
                (currentTimeMillis() - it.registerTime!!) / 24 / 60 / 60 / 1000
            } else {
                0L
            }
            findViewById<TextView>(R.id.tvJoinDays).text = "你已加入海鸥${day}天"

            val spanVo = SpanVo.obtain(it, isSetNickName = false)
            spanVo.nickName = "ID:${it.account}"
            db.tvAccount.setLiangStyle(spanVo, arrayOf(db.tvNickName, db.tvCardLevel, db.tvLevel))
        }

        // Five spans so the five tier rows fit a single row.
        db.rvLevelType.layoutManager = GridLayoutManager(this, 5)
        db.rvLevelType.adapter = adapter

    }

    override fun post(runnable: Runnable): Boolean {
        // Delegates to postDelayed with no delay.
        return postDelayed(runnable, 0);
    }

    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        // Passes this activity as the token, so these runnables can be removed by token later.
        return getHandler().postAtTime(r, this, uptimeMillis);
    }

    override fun setStatus() {
        // Status bar color follows the black-diamond flag set in onBindViewModel.
        if (mViewModel.isBlackSvip.value == true) {
            setStatusColor(R.color.color_13131a, statusAlpha = 0.2f)
        } else {
            setStatusColor(com.cydario.commonlib.R.color.color_normal, statusAlpha = 0.2f)
        }
    }

    override fun onBindViewModel(binding: ActivityUserLevelDetailBinding) {
        this.binding = binding
        // The flag is set before the data requests below, so buildViews sees it when deciding on
        // the timeline.
        mViewModel.isBlackSvip.value = isSVipBlack()
        binding.setViewModel(mViewModel)
        // Ranking is hidden when either the app-level check or rankingSwitch is off.
        if (!AppUtils.isShowRank() || !rankingSwitch) {
            mViewModel.show_rank.postValue(View.GONE)
        }
        mViewModel.getExperience()
        mViewModel.getVipMultiple()
    }
}
