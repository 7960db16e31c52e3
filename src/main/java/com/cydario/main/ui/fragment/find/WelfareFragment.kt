/*
 * Runs a welfare screen with a daily sign-in strip and a task list, both driven by the
 * FindViewModel UI state. lazyLoadData wires both recycler views and the click handlers and
 * requests the sign data. onResume reloads the tasks, and handleUiState routes each state field to
 * buildSign, updateList or a reward popup. mSignModel is shared by buildSign, the sign adapter's
 * convert and showSignSucc. positionId is taken from the task data and passed into each reward
 * popup.
 */
package com.cydario.main.ui.fragment.find

import app.common2.HandlerPoster
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.lxj.xpopup.XPopup
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.screenWidth
import com.cydario.commonlib.helper.ext.prizeSwitch
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.main.R
import com.cydario.main.adapter.TeaskAdapter
import com.cydario.main.databinding.FragmentWelfareLaayoutBinding
import com.cydario.main.model.GuidePageVo
import com.cydario.main.model.SignModel
import com.cydario.main.model.TaskItem
import com.cydario.main.model.TaskModel
import com.cydario.main.ui.view.GiveCouponSignPop
import com.cydario.main.ui.view.SignSuccPopup
import com.cydario.main.ui.view.SignTipDialog
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.main.ui.viewmodel.main.FindViewModel
import com.cydario.main.utils.startGuidePage
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import java.util.Collections
import com.cydario.commonlib.helper.logger.LogUtilBase

class WelfareFragment :
    BaseVBFragment<FragmentWelfareLaayoutBinding, FindViewModel>() {
    /**
     * post and postAtTime also go through this shared main handler, so all posted work runs on the
     * main thread.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun getLayoutId(): Int = R.layout.fragment_welfare_laayout
    /**
     * Evaluated on first access in onViewCreated, and false when there are no arguments or the key
     * is missing.
     */
    private val isGuide by lazy {
        arguments?.getBoolean("isGuide", false) ?: false
    }

    override fun createObserver() {
        // Every emitted state goes through handleUiState, which checks each field on its own, so
        // one state can trigger several updates.
        mViewModel.uiState.observe(this) { handleUiState(it) }
    }

    override fun lazyLoadData() {
        vb.mRecyclerView.layoutManager = WrapContentLinearLayoutManager(requireContext())
        vb.mRecyclerView.adapter = adapter
        // Seven columns, so the experience entries from the sign model lay out seven to a row, in
        // list order.
        vb.singRecyclerView.layoutManager = GridLayoutManager(requireContext(), 7)

        vb.singRecyclerView.addItemDecoration(
            GridItemDecoration(
                6f.dip2px(),
                6f.dip2px(),
                getKtxColor(com.cydario.baselib.R.color.transparent),
                false,
            ),
        )
        vb.singRecyclerView.adapter = adapterSign
        vb.ivInvite.setOnClickDelayedListener {
            RouteNavigator.navigate("/mine/Invite")
        }

        // The icon is chosen once here, but the click handler below reads prizeSwitch again when
        // tapped to pick the route.
        if (prizeSwitch) {
            vb.ivLottery.setImageResource(R.mipmap.lottery_icon)
        } else {
            vb.ivLottery.setImageResource(R.mipmap.lottery_icon2)
        }
        vb.ivLottery.setOnClickDelayedListener {
            if (prizeSwitch) {
                RouteNavigator.navigate("/mine/LotteryIntegral")
            } else {
                RouteNavigator.navigate("/mine/LotteryNew")
            }
        }

        // buildSign disables this view once sign is 1, so no further sign requests can be sent
        // from it after signing.
        vb.tvSignCount.setOnClickDelayedListener {
            mViewModel.userSign()
        }
        vb.signTitle.setOnClickDelayedListener {
            XPopup.Builder(requireContext())
                .hasStatusBar(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .maxHeight((screenWidth * 0.7).toInt())
                .asCustom(SignTipDialog(requireContext())).show()
        }

        // The reply arrives as state.getUserSign and is applied by buildSign.
        mViewModel.getUserSign()
    }

    /**
     * Lazy because it needs mViewModel, so it is created on first access in lazyLoadData.
     */
    private val adapter: TeaskAdapter by lazy {
        TeaskAdapter(mViewModel)
    }

    override fun onResume() {
        super.onResume()
        // Tasks are fetched again on every resume, so progress made on other screens shows up when
        // the user returns.
        getData()
    }

    private fun getData() {
        mViewModel.userTask()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // The guide is shown only when the isGuide argument is true, and it points at the sign-in
        // button.
        if (isGuide) {
            showNewGuide(5, vb.tvSignCount, R.layout.view_guide_simple7, 12)
        }
    }
    /**
     * mSignModel is stored before setNewInstance so that convert, run for the new items, reads the
     * new continuityDay. A sign of 1 means signed today: the button gets the signed background, is
     * disabled and reads "已签到". Any other value re-enables it.
     */
    private fun buildSign(model: SignModel) {
        mSignModel = model
        vb.tvSignCount.text = if (model.sign == 1) {
            vb.tvSignCount.setBackgroundResource(com.cydario.main.R.drawable.welfare_sign_grad_bg_drawable_22)
            vb.tvSignCount.isEnabled = false
            "已签到"
        } else {
            vb.tvSignCount.setBackgroundResource(com.cydario.commonlib.R.drawable.common_them_drawable_22)
            vb.tvSignCount.isEnabled = true
            "立即签到"
        }
        adapterSign.setNewInstance(model.experiences?.toMutableList())
    }

    private fun showNewGuide(id: Int, view: View, layoutId: Int, padding: Int) {
        // The guide is started with a single page built from the view, the layout and the padding.
        val infoVoList = arrayListOf<GuidePageVo>()
        GuidePageVo(view, layoutId, padding).let {
            infoVoList.add(it)
        }
        startGuidePage(
            this@WelfareFragment,
            id,
            infoVoList,
            object : OnGuideChangedListener {
                override fun onShowed(controller: Controller?) {
                }

                override fun onRemoved(controller: Controller?) {
                    controller?.a()
                }
            },
        )
    }

    /**
     * Stays null until the first sign data arrives. Until then convert treats continuityDay as 1
     * and showSignSucc does nothing.
     */
    private var mSignModel: SignModel? = null
    private val adapterSign: BaseQuickAdapter<String, BaseViewHolder> =
        object :
            BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.item_welfare_sign_layout,
                null,
            ) {
            // Each cell shows "+" plus the item and its day number (position + 1). Days up to
            // continuityDay are highlighted. For example, with continuityDay 3, positions 0 to 2
            // (days 1 to 3) get the highlight style and day 4 onward the grey style.
            override fun convert(holder: BaseViewHolder, item: String) {
                val tvExp = holder.getView<TextView>(R.id.tvExp)
                val tvDays = holder.getView<TextView>(R.id.tvDays)
                tvExp.text = "+$item"
                tvDays.text = "${holder.layoutPosition + 1}天"
                if (holder.layoutPosition + 1 <= (mSignModel?.continuityDay ?: 1)) {
                    tvExp.setBackgroundResource(com.cydario.main.R.drawable.shape_welfare_sign_bg)
                    tvExp.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_ff9518))
                } else {
                    tvExp.setBackgroundResource(com.cydario.commonlib.R.drawable.common_grad_bg_drawable_4)
                    tvExp.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_333333))
                }
            }
        }

    /**
     * Empty until updateList copies codedId into it, so a reward popup shown before any task data
     * gets an empty value.
     */
    private var positionId = ""

    /**
     * The states are handled in this order: loading, sign success, tasks, ad reward, sign info,
     * error. A successful sign returns early, so any other fields in that same state are ignored.
     */
    private fun handleUiState(state: FindViewModel.FindUiModel) {
        if (state.showProgress2) showLoading()
        if (state.userSign) {
            dismissLoading()
            showSignSucc()
            return
        }

        if (state.userTask != null) {
            val todoList = state.userTask
            updateList(todoList)
        }
        // rewardType 1 shows the experience popup (mode 2) only when "exp" is present. Types 2 and
        // 3 show the coupon popup. Any other type shows nothing.
        if (state.advertReward != null) {
            val jsonObject = state.advertReward
            if (jsonObject.has("rewardType")) {
                val rewardType = jsonObject["rewardType"].asInt
                if (rewardType == 1) {
                    if (jsonObject.has("exp")) {
                        XPopup.Builder(requireContext())
                            .hasStatusBar(true)
                            .dismissOnBackPressed(true)
                            .asCustom(SignSuccPopup(requireContext(), 2, jsonObject["exp"].asString, positionId))
                            .show()
                    }
                } else if (rewardType == 2 || rewardType == 3) {
                    XPopup.Builder(requireContext())
                        .hasStatusBar(true)
                        .dismissOnBackPressed(true)
                        .asCustom(GiveCouponSignPop(requireContext(), rewardType))
                        .show()
                }
            }
        }
        val userSign = state.getUserSign
        if (userSign != null) {
            // A failure while applying the sign data is logged rather than crashing the screen.
            try {
                buildSign(userSign)
            } catch (e: Exception) {
                LogUtilBase.e("签到信息加载失败", e)
            }
        }

        // Errors also close the loading view started by showProgress2.
        state.showError2?.let {
            dismissLoading()
            requireActivity().toast(it)
        }
    }

    /**
     * Updates the local model without refetching. The reward for the day being signed is
     * experiences[continuityDay], because the count before signing is the 0-based index of today.
     * For example, with continuityDay 2 the popup shows experiences[2], the third day's value, and
     * the count then becomes 3.
     */
    private fun showSignSucc() {
        mSignModel?.apply {
            val experiences = experiences
            // The bounds check only suppresses the popup; the model is still marked as signed
            // below.
            if (experiences != null && continuityDay < experiences.size) {
                XPopup.Builder(requireContext())
                    .hasStatusBar(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(true)
                    .asCustom(
                        SignSuccPopup(
                            requireContext(),
                            1,
                            experiences[continuityDay],
                            positionId,
                        ),
                    )
                    .show()
            }

            // Both fields are set before buildSign so the button is disabled and the strip
            // highlights the new day.
            this.sign = 1
            this.continuityDay++

            buildSign(this)
        }
    }

    // Tasks that are already completed sort after the pending ones
    private val comp = Comparator<TaskItem> { item1, item2 ->
        val diff =
            (item1.advertSum == item1.alreadyCount || (item1.dayCount != null && item1.dayCount == item1.todayCount)).toInt() -
                (item2.advertSum == item2.alreadyCount || (item2.dayCount != null && item2.dayCount == item2.todayCount)).toInt()
        // diff is item1's completion flag minus item2's, so only a completed item against a
        // pending one is non-zero. The when maps the sign of diff to -1, 0 or 1.
        when {
            diff == 0 -> 0
            diff < 0 -> -1
            else -> 1
        }
    }

    /**
     * positionId is updated before the list is rebuilt, so later reward popups use the latest
     * codedId.
     */
    private fun updateList(responseBean: TaskModel) {
        positionId = responseBean.codedId
        adapter.setNewInstance(buildTask(responseBean))
    }

    /**
     * Ad tasks are added only when AppUtils.isShowRank() is true. Then four chat and login tasks
     * are always added. The profile and avatar tasks are added only when their fields are
     * non-null.
     */
    private fun buildTask(responseBean: TaskModel): MutableList<TaskItem> {
        val todoList = mutableListOf<TaskItem>()
        // 广告
        if (AppUtils.isShowRank()) {
            responseBean.advertTaskStateList?.forEach {
                val item = TaskItem(
                    R.mipmap.find_sign_ico_guanggao,
                    it.title,
                    "",
                    it.advertSum,
                    it.alreadyCount,
                    it.dayCount,
                    responseBean.codedId.toString(),
                    it.advertType.toString(),
                    it.todayCount,
                    it.mark,
                )
                // advertTypes 2, 3 and 6 replace the default ad icon; any other type keeps it.
                if (it.advertType == 2) {
                    item.icon = R.mipmap.find_sign_ico_liang
                }
                if (it.advertType == 3) {
                    item.icon = R.mipmap.find_sign_ico_vip
                }
                if (it.advertType == 6) {
                    item.icon = R.mipmap.find_sign_ico_unbind
                }
                todoList.add(item)
            }
        }
        // 邀请 +
        todoList.add(
            TaskItem(
                R.mipmap.find_sign_ico_invite,
                "邀请好友",
                "+" + responseBean.invitationChatExp,
                responseBean.invitationSumCount,
                responseBean.invitationChat,
            ),
        )
        // 连续登录两小时 +
        todoList.add(
            TaskItem(
                R.mipmap.find_sign_ico_login,
                "连续登录2小时",
                "+" + responseBean.loginExp,
                responseBean.loginSumCount,
                responseBean.loginCount,
            ),
        )
        // 群聊超过 20 条
        todoList.add(
            TaskItem(
                R.mipmap.find_sign_ico_groupchat,
                "群聊超过20条",
                "+" + responseBean.groupChatExp,
                responseBean.groupSumCount,
                responseBean.groupChat,
            ),
        )
        // 单聊超过20条
        todoList.add(
            TaskItem(
                R.mipmap.find_sign_ico_singlechat,
                "单聊超过20条",
                "+" + responseBean.singleChatExp,
                responseBean.singleSumCount,
                responseBean.singleChat,
            ),
        )

        // 完善资料
        if (responseBean.personalData != null) {
            // The target is fixed at 1 and personalData is the done value.
            val item = TaskItem(
                R.mipmap.find_sign_ico_data,
                "完善个人资料",
                "+" + responseBean.personalDataExp,
                1,
                responseBean.personalData ?: 0,
            )
            todoList.add(item)
        }

        // 上传头像
        if (responseBean.portrait != null) {
            // Built the same way as the profile task, with portrait as the done value.
            val item = TaskItem(
                R.mipmap.find_sign_ico_data,
                "上传头像",
                "+" + responseBean.portraitExp,
                1,
                responseBean.portrait ?: 0,

            )
            todoList.add(item)
        }

        // Collections.sort is stable, so each group keeps the insertion order above: pending tasks
        // first, then completed ones.
        Collections.sort(todoList, comp)
        return todoList
    }

    /**
     * A zero delay makes post equivalent to postDelayed with no wait.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    /**
     * The fragment is passed as the token, so these callbacks can be removed from the shared
     * handler by that token.
     */
    override fun postAtTime(runnable: Runnable, atTime: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, atTime)
    }

    /**
     * Inflated without a parent, using the fragment's layoutInflater.
     */
    override fun viewBinding(): FragmentWelfareLaayoutBinding =
        FragmentWelfareLaayoutBinding.inflate(layoutInflater)
}
