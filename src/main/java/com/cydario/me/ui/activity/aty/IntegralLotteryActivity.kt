/*
 * Runs a points lottery on a 3×3 grid: a highlight circles the eight prize cells around a centre
 * start button, beside a looping ticker of recent winners and a list of point-earning tasks.
 * IntegralViewModel's uiState drives the screen. Prize config fills the grid. A draw result stores
 * the awards in winLotterys and calls lottery(), which steps start() through mRunnable until the
 * highlight rests on the won cell. resetLottery() then shows the win dialog and reloads the
 * winners. A FindViewModel created by hand supplies the tasks and ad rewards, and the activity
 * cancels its scope itself on destroy.
 */
package com.cydario.me.ui.activity.aty

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.TimeFormatUtils
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.append
import com.cydario.commonlib.helper.getScreenWidth
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.getRequestBuilder
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.main.adapter.TeaskAdapter
import com.cydario.main.model.TaskItem
import com.cydario.main.ui.viewmodel.main.FindViewModel
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.me.R
import com.cydario.me.databinding.ActivityIntegralLotteryLayoutBinding
import com.cydario.me.model.PrizeModel
import com.cydario.me.model.WinLotteryUser
import com.cydario.me.ui.viewmodule.IntegralViewModel
import com.cydario.me.view.CustomIntegralDialog
import com.cydario.me.view.SmoothLinearLayoutManager
import com.cydario.me.view.WinIntegralLotteryDialog
import app.common.CommonUtils2
import app.common2.HandlerPoster
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Route(path = "/mine/LotteryIntegral")
class IntegralLotteryActivity : BaseVBActivity<ActivityIntegralLotteryLayoutBinding, IntegralViewModel>() {
    /**
     * Grid side length in pixels: screen width less 72dp. The grid is sized from this and each
     * cell is (width − 32dp) / 3, so all cells stay square.
     */
    private val width: Int by lazy {
        val attr = getScreenWidth()
        (attr - dp2px(72))
    }
    /**
     * Free draws left, taken from the prize config and then from each draw result. While above
     * zero, the centre cell shows a free label instead of the per-draw point cost.
     */
    private var freeCount = 0
    var singCoin = 0.0
    private var singIntegral = 0.0
    /**
     * Set by onResume and cleared by onPause, so the winners ticker only advances while the screen
     * is in the foreground.
     */
    private var isAutoScroll = false
    /**
     * True from lottery() until the animation stops. startLottery() ignores taps while it is set,
     * and start() returns at once when it is false.
     */
    private var isStart = false
    /**
     * Number of completed laps in the current spin. It returns to 0 at the end of each spin, and
     * mRunnable reads 0 as the first lap, when timing and the target are reset.
     */
    private var ring = 0
    /**
     * Awards from the latest draw result. The first entry decides where the highlight stops, and
     * all entries feed the win dialog. It is cleared on reset and on a start error.
     */
    private var winLotterys: List<PrizeModel>? = null
    private var findView: FindViewModel? = null

    /** "Earn points": the points tab of the sign-in centre. */
    private val integralAddClickListener: (() -> Unit)? = IntegralLotteryNavigateAction
    /**
     * Lazy, so it reads findView on first access. That access is in onViewCreated, after findView
     * has been assigned.
     */
    private val adapterTask: TeaskAdapter by lazy {
        TeaskAdapter(findView)
    }

    /**
     * Two observers. The FindViewModel one handles the task list, ad rewards and its errors. The
     * IntegralViewModel one handles prize config, draw results, the winners list and errors.
     */
    override fun createObserver() {
        findView?.uiState?.observe(this) { findUiModel ->
            findUiModel.userTask?.let {
                adapterTask.setNewInstance(findView!!.buildTask(it))
            }
            // An ad reward counts against the first task row, capped at advertSum, and only that
            // row is redrawn.
            findUiModel.advertReward?.let {
                val item = adapterTask.data[0] as TaskItem
                if (item.alreadyCount < item.advertSum) {
                    item.alreadyCount++
                    adapterTask.notifyItemChanged(0)
                }
                val type = it["rewardType"].asInt

                // Only reward type 5 carrying an "exp" field changes the shown score. The score is
                // added to the cached user, shown, and persisted through updateUserInfo.
                if (type == 5) {
                    if (it.has("exp")) {
                        val exp = it["exp"].asInt
                        mViewModel.user?.let { loginUser ->
                            loginUser.score += exp
                            vb.tvIntegral.text = NumberFormatUtils.roundStr(loginUser.score).toString()
                            loginUser.updateUserInfo()
                        }
                        toast("任务完成已获得${exp}积分")
                    }
                }
            }
            findUiModel.showError2?.let {
                dismissLoading()
                toast(it)
            }
        }
        val integralViewModel = mViewModel
        integralViewModel.uiState.observe(this) { uiModel ->
            if (uiModel.showProgress) showLoading()
            uiModel.prizeInfo?.let {
                // The ring needs eight prizes. A shorter pool ends the screen, and entries beyond
                // the eighth are never shown.
                if (it.awardsPool.size < 8) {
                    toast("配置信息有误")
                    finish()
                    return@observe
                }
                freeCount = it.freeTimes
                singCoin = it.consumerCoin
                singIntegral = it.consumeScore
                vb.tvCoinToIntegral.text =
                    "如积分不足，可使用鸥币抽奖 ${NumberFormatUtils.roundStr(it.consumerCoin)}鸥币=${NumberFormatUtils.roundStr(it.consumeScore)}积分"
                vb.tvFive.text = NumberFormatUtils.roundStr(it.consumeScore * 5).append("积分/次")
                vb.tvTen.text = NumberFormatUtils.roundStr(it.consumeScore * 10).append("积分/次")
                val prizes = arrayListOf<PrizeModel>()
                prizes.addAll(it.awardsPool)
                val adapterPrizes = arrayListOf<PrizeModel>()
                // Gives the i-th pool prize its ring position from prizeIds, so pool order maps to
                // grid cells 1,2,3 / 8,·,4 / 7,6,5. For example, the fourth prize (index 3) gets
                // ring position 8 and sits at the left of the middle row.
                prizeIds.forEachIndexed { index, i ->
                    prizes[index].index = i
                    adapterPrizes.add(prizes[index])
                }
                // An empty placeholder at adapter position 4 becomes the centre start cell, which
                // pushes the last four prizes to positions 5–8.
                adapterPrizes.add(4, PrizeModel("", 0, "", 0, "", "", 0.0, 0, 0))
                adapter.setNewInstance(adapterPrizes)
            }
            // The draw succeeded, so the user's coin and score are refreshed from the response
            // before the spin. setCoin() then redraws both labels from loginUserInfo().
            uiModel.startLottery?.let {
                dismissLoading()
                integralViewModel.user?.let { user ->
                    user.coinNum = it.coinNum
                }
                integralViewModel.user?.let { user ->
                    user.score = it.score
                }
                freeCount = it.freeTimes
                setCoin()
                winLotterys = it.awards
                lottery()
            }

            // Loading the winners list unlocks startLottery(). The ticker adapter is only attached
            // when the list has entries.
            uiModel.winLotteryUser?.let {
                dismissLoading()
                winnersLoaded = true
                listData.clear()
                listData.addAll(it.prizeUserWinning)
                if (listData.isNotEmpty()) {
                    vb.recordLayout.visible()
                    vb.recordRv.adapter = rvAdapter
                    autoScroll()
                }
            }
            // A failed draw clears the awards before the reset. showWinLottery() then shows no
            // dialog and only reloads the winners.
            uiModel.showStartError?.let {
                dismissLoading()
                toast(it)
                winLotterys = null
                resetLottery()
            }
            uiModel.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }

    private val listData = arrayListOf<WinLotteryUser>()
    private var winnersLoaded = false
    private val rvLinearLayoutManager: SmoothLinearLayoutManager by lazy {
        SmoothLinearLayoutManager(this)
    }
    /**
     * An endless ticker. It reports Int.MAX_VALUE rows and maps every position back into listData
     * modulo its size, so scrolling forward repeats the winners in a loop.
     */
    private val rvAdapter =
        object : BaseQuickAdapter<WinLotteryUser, BaseViewHolder>(R.layout.item_record_win_integral_layout, listData) {
            override fun getItemCount(): Int {
                return Int.MAX_VALUE
            }

            override fun getItemViewType(position: Int): Int {
                return if (listData.size > 0) super.getItemViewType(position % listData.size) else 0
            }

            override fun convert(helper: BaseViewHolder, item: WinLotteryUser) {
                helper.setText(R.id.tvName, item.mark)
                helper.setText(R.id.tvPrize, "获得[${item.winningInfo}]")
                helper.setText(R.id.tvTime, TimeFormatUtils.formatRelativeTime(item.createTime))
            }

            override fun getItem(position: Int): WinLotteryUser {
                return listData[position % listData.size]
            }
        }

    /**
     * Routes this activity's posts through a shared main-thread handler. post becomes a zero-delay
     * postDelayed, and postAtTime passes the activity as the token.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0L)

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    override fun viewBinding(): ActivityIntegralLotteryLayoutBinding = ActivityIntegralLotteryLayoutBinding.inflate(layoutInflater)
    override fun getLayoutId(): Int = R.layout.activity_integral_lottery_layout
    override fun onViewCreated(savedInstanceState: Bundle?) {
        findView = FindViewModel()
        vb.llTitleBackLayout.setOnClickListener {
            finish()
        }
        vb.rightLayout.setOnClickListener {
            startActivity(Intent(this, LotteryWelfareActivity::class.java))
        }
        // The grid's height is 1.05× its width, which leaves room beyond the three square rows for
        // the 8dp spacing.
        val layoutParams = vb.mRecyclerView.layoutParams
        layoutParams.width = width
        layoutParams.height = (width * 1.05f).toInt()
        vb.mRecyclerView.layoutParams = layoutParams
        vb.mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        vb.mRecyclerView.addItemDecoration(
            GridItemDecoration(
                dp2px(8),
                dp2px(8),
                getKtxColor(com.cydario.baselib.R.color.transparent),
                false
            )
        )

        vb.mRecyclerView.adapter = adapter
        (vb.mRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter.animationEnable = false
        vb.adRv.layoutManager = WrapContentLinearLayoutManager(this)
        vb.adRv.adapter = adapterTask
        vb.radio1.setOnClickDelayedListener {
            startLottery(5)
        }
        vb.radio2.setOnClickDelayedListener {
            startLottery(10)
        }
        vb.integralAdd.setOnClickDelayedListener {
            integralAddClickListener?.invoke()
        }
        vb.tvIntegral.setOnClickDelayedListener {
            startActivity(Intent(this, MyIntegralActivity::class.java))
        }
        vb.tvRule.setOnClickDelayedListener {
            startActivity(
                Intent(
                    this,
                    BaseWebKitActivity::class.java
                ).putExtra(
                    "type",
                    "scoreLotteryRule"
                ),
            )
        }
        vb.tvMyPrize.setOnClickDelayedListener {
            startActivity(Intent(this, MyPrizeActivity::class.java))
        }
        // Loading is started here: prize config, the winners list and then the task list for
        // welfare type 2. The start cell stays inert until the winners response sets
        // winnersLoaded.
        mViewModel.prizeInfo()
        mViewModel.user?.let {
            setCoin()
        }
        vb.recordView.setOnClickDelayedListener {
            startActivity(Intent(this, LotteryRecordActivity::class.java))
        }
        vb.recordRv.layoutManager = rvLinearLayoutManager
        showLoading()
        mViewModel.winLotteryUser()
        findView?.welfareType = 2
        findView?.userTask()
    }

    // clockwise ring order of the grid cells around the start button
    private val prizeIds = arrayListOf(1, 2, 3, 8, 4, 7, 6, 5)
    /**
     * Zero-based step within the current lap. It is −1 when idle. The cell whose index equals
     * currIndex + 1 is highlighted, so currIndex 0 lights ring position 1.
     */
    private var currIndex = -1
    private var ringCount = 3
    /**
     * Delay between ticks in milliseconds: 100 while spinning, and 300 from the moment the final
     * target is chosen.
     */
    private var time = 100L
    /**
     * The step at which the current lap ends. It is 8 for full laps and is set to the winning
     * cell's ring position for the last partial lap.
     */
    private var endIndex = 8
    private var winId = -1
    /**
     * Number of awards the animation walks through before stopping. Since nothing changes it, the
     * spin stops after the first award.
     */
    private var continuousCount = 1
    /**
     * Each tick re-arms timing and target while on lap 0, and it skips start() once the activity
     * is finishing or destroyed.
     */
    private val mRunnable: Runnable = Runnable {
        if (ring == 0) {
            time = 100L
            endIndex = 8
            winId = -1
        }
        if (!isDestroyed && !isFinishing) {
            start()
        }
    }

    private var count = 0
    /**
     * Advances the highlight one cell per tick and re-posts itself. Example with ringCount 3 and a
     * win at ring position 5: after three wraps, endIndex becomes 5 and the delay 300 ms. The
     * highlight then moves through positions 1 to 5. The next tick exceeds ringCount and calls
     * resetLottery() without redrawing, so position 5 stays lit.
     */
    fun start() {
        if (!isStart) {
            return
        }
        // A lap ends when the step reaches endIndex. Steps at 8 or beyond wrap back to 0.
        if (++currIndex >= endIndex) {
            ring++
            val currRings = ring
            if (currIndex >= 8) {
                currIndex = 0
            }
            // Past the last lap, the spin either stops quietly when there are no awards, or counts
            // one award shown and ends through resetLottery() once count reaches continuousCount.
            if (currRings > ringCount) {
                if (!winLotterys.isNullOrEmpty()) {
                    if (count > winLotterys!!.size) {
                        count = winLotterys!!.size - 1
                    }
                    ++count
                } else {
                    isStart = false
                    ring = 0
                    endIndex = 8
                    currIndex = -1
                    return
                }
                if (count >= continuousCount) {
                    resetLottery()
                    return
                }
                ring = 0
            } else {
                // On the lap that reaches ringCount, the current award's id is looked up among the
                // grid items to set where the next partial lap stops. If no cell has that id,
                // endIndex stays 8 and the spin ends at a lap boundary.
                if (!winLotterys.isNullOrEmpty() && ring == ringCount) {
                    if (winLotterys!!.size > count) {
                        winId = winLotterys!![count].id
                        for (datum in adapter.data) {
                            if (datum.id == winId) {
                                endIndex = datum.index
                            }
                        }
                    }
                    time = 300
                }
            }
        }
        // Every tick rebinds the whole grid, because convert() decides each cell's background from
        // currIndex.
        adapter.notifyDataSetChanged()
        vb.mRecyclerView.postDelayed(mRunnable, time)
    }

    /**
     * Starts a spin for the awards already stored in winLotterys. A random 3–5 full laps run
     * before the target lap. currIndex is not touched here, so it relies on the −1 left by
     * resetLottery() or the initial value.
     */
    private fun lottery() {
        count = 0
        isStart = true
        endIndex = 8
        winId = -1
        ringCount = (3..5).random()
        try {
            start()
        } catch (e: Exception) {
            toast("出错啦")
        }
    }

    /**
     * Shows the result dialog first, while winLotterys is still set, and then clears all spin
     * state back to idle. The order matters: after the clear, showWinLottery() would find no
     * awards.
     */
    private fun resetLottery() {
        showWinLottery()
        winLotterys = null
        isStart = false
        ring = 0
        endIndex = 8
        currIndex = -1
        winId = -1
        time = 100L
    }

    /**
     * Reads the logged-in user from loginUserInfo() and does nothing if there is none.
     */
    private fun setCoin() {
        val user = loginUserInfo()
        if (user != null) {
            vb.tvCoin.text = "我的鸥币:" + NumberFormatUtils.roundStr(user.coinNum)
            vb.tvIntegral.text = NumberFormatUtils.roundStr(user.score).toString()
        }
    }

    /**
     * Asks whether to continue with coins. Type 1 retries the same draw with coinFlag 1. Any other
     * type runs integralAddClickListener, or IntegralLotteryNavigateAction when it is null. Cancel
     * does nothing.
     */
    internal fun showTipDialog(second: Int, msg: String, type: Int) {
        val popupInfo = PopupInfo().apply {
            a = true
            b = true
            c = true
            d = false
            e = null
            f = null
            g = null
            k = false
            l = true
            m = null
            n = true
            q = true
            r = true
            s = true
            t = false
            u = false
            v = false
            w = -1
            x = false
            h = (getScreenWidth() * 0.8).toInt()
        }
        popupInfo.v = true
        popupInfo.a = true
        popupInfo.b = false
        // The dialog answers with its choice: confirm is true, cancel false.
        val onChoice: (Boolean) -> Unit = {
                if (it) {
                    if (type == 1) {
                        startLottery(second, 1)
                    } else {
                        integralAddClickListener?.let { listener ->
                            listener()
                        } ?: IntegralLotteryNavigateAction()
                    }
                }
            }
        val builder = CustomIntegralDialog(
            this,
            msg,
            object : ICustomDialog {
                override fun confirm() = onChoice(true)
                override fun cancel() = onChoice(false)
            },
            if (type == 1) "继续抽奖" else "去充值"
        )
        builder.popupInfo = popupInfo
        builder.show()
    }

    /**
     * Always reloads the winners list. It then merges duplicate awards by id into a count before
     * showing the win dialog. For example, awards with ids [3, 3, 7] become id 3 with num 2 and id
     * 7 with num 1. The counts are written into the award objects themselves.
     */
    private fun showWinLottery() {
        mViewModel.winLotteryUser()
        winLotterys?.let { prizes ->
            val datum = arrayListOf<PrizeModel>()
            prizes.forEach {
                var isHave = false
                datum.forEach { p ->
                    if (p.id == it.id) {
                        p.num++
                        isHave = true
                        return@forEach
                    }
                }
                // Awards of type 8 are never added to the list, so they never appear in the
                // dialog.
                if (it.awardsType != 8) {
                    if (!isHave) {
                        it.num = 1
                        datum.add(it)
                    }
                }
            }
            val popupInfo = PopupInfo().apply {
                a = true
                b = true
                c = true
                d = false
                e = null
                f = null
                g = null
                k = false
                l = true
                m = null
                n = true
                q = true
                r = true
                s = true
                t = false
                u = false
                v = false
                w = -1
                x = false
                h = (getScreenWidth() * 0.9).toInt()
            }
            val builder = WinIntegralLotteryDialog(this, datum)
            builder.popupInfo = popupInfo
            builder.show()
        }
    }

    private fun startAnimWin(ivImage: HioImageView) {
        val animator = ObjectAnimator.ofFloat(ivImage, "scaleX", 1.0f, 0.5f, 1.0f)
        animator.duration = 250L
        animator.start()
    }

    /**
     * Binds the 3×3 prize grid. Position 4 is the start button and the other positions are prizes,
     * with the highlight taken from currIndex.
     */
    private val adapter: BaseQuickAdapter<PrizeModel, BaseViewHolder> =
        object : BaseQuickAdapter<PrizeModel, BaseViewHolder>(R.layout.item_integral_prize_layout) {

            override fun convert(helper: BaseViewHolder, item: PrizeModel) {
                val ivImage = helper.getView<HioImageView>(R.id.ivImage)
                if (helper.layoutPosition == 4) {
                    helper.itemView.setBackgroundResource(R.mipmap.integral_lottery_button_start)
                } else {
                    if (currIndex >= 0 && item.index == currIndex + 1)
                        helper.itemView.setBackgroundResource(R.mipmap.integral_lottery_button_sel)
                    else
                        helper.itemView.setBackgroundResource(R.mipmap.integral_lottery_button_nor)
                }
                // 解决宽高1:1
                val layoutParams0 = helper.itemView.layoutParams
                // Cells are forced square at a third of the grid width less 32dp, whatever the
                // item layout declares.
                layoutParams0.width = (width - dp2px(32)) / 3
                layoutParams0.height = layoutParams0.width
                helper.itemView.setLayoutParams(layoutParams0)
                val tvPrize = helper.getView<TextView>(R.id.tvPrize)
                val tvStart = helper.getView<TextView>(R.id.tvStart)
                if (helper.layoutPosition == 4) {
                    tvStart.visible()
                    ivImage.gone()
                    tvPrize.setTextColor(getKtxColor(com.cydario.baselib.R.color.white))
                    if (freeCount > 0) {
                        tvPrize.text = "免费${freeCount}/次"
                    } else {
                        tvPrize.text = "${NumberFormatUtils.roundStr(singIntegral)}积分/次"
                    }
                    // The centre cell always draws once. Its draw cost is judged in
                    // startLottery().
                    helper.itemView.setOnClickDelayedListener {
                        startLottery(1)
                    }
                } else {
                    // Recycled prize cells have their click listener removed, because a view
                    // holder may earlier have bound the centre position.
                    helper.itemView.setOnClickListener(null)
                    ivImage.visible()
                    tvPrize.visible()
                    tvStart.gone()
                    tvPrize.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_333333))
                    // Loaded images are also kept in cacheDrawable under their URL as soft
                    // references, so memory pressure may drop them. The map is cleared in
                    // onDestroy.
                    ivImage.getRequestBuilder(item.img)?.into(
                        object : CustomTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                item.img?.let { cacheDrawable[it] = SoftReference(resource) }
                                ivImage.setImageDrawable(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                                ivImage.setImageDrawable(placeholder)
                            }
                        }
                    )
                    tvPrize.text = item.mark
                }
            }
        }

    private var off = 1
    private var scrollPending = false
    /**
     * Advances the winners ticker by one row every 100 ms. It switches to the main dispatcher
     * before touching the view, then calls itself again. The chain ends when isAutoScroll is false
     * or autoIndex reaches Int.MAX_VALUE.
     */
    fun autoScroll() {
        if (isAutoScroll && rvAdapter.itemCount > 0) {
            if (autoIndex == 0) {
                off = 1
            } else if (autoIndex >= Int.MAX_VALUE) {
                off = -1
                return
            }
            // onResume and the winners response can both call this. The pending flag keeps only
            // one delayed step queued at a time.
            if (scrollPending) {
                return
            }
            scrollPending = true
            autoIndex += off
            runInLifeCycleIO {
                delay(100)
                withContext(Dispatchers.Main) {
                    scrollPending = false
                    vb.recordRv.smoothScrollToPosition(autoIndex)
                    autoScroll()
                }
            }
        }
    }

    /**
     * Asks the server for a draw of `second` draws. coinFlag 1 pays with coins after the user
     * agrees in the dialog. It returns early while spinning or before the winners list has loaded.
     */
    internal fun startLottery(second: Int, coinFlag: Int = 0) {
        if (isStart) {
            return
        }
        if (!winnersLoaded) {
            return
        }
        // The check uses the full cost whenever more draws are requested than are free. For
        // example, with 20 points per draw, 5 draws need 100 points even when 2 are free, and a
        // score of 80 opens the coin dialog.
        if ((second > freeCount) && coinFlag == 0 && singIntegral > 0) {
            val score = mViewModel.user?.score ?: 0.0
            if (score < second * singIntegral) {
                showTipDialog(second, "您当前积分不足，是否用鸥币继续抽奖？ ${singCoin}鸥币=${singIntegral}积分", 1)
                return
            }
        }
        mViewModel.startScoreLottery(coinFlag, second)
    }


    override fun setStatus() {
        setStatusTopImmer()
    }

    /**
     * Keeps this screen in day mode by overriding the local night mode whenever the system is in
     * night mode.
     */
    override fun setDefaultNightMode() {
        if (CommonUtils2.isNightMode(this)) {
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        }
    }

    /**
     * Removing mRunnable breaks the tick chain. It is posted through mRecyclerView, so it is
     * removed from the same view.
     */
    override fun onDestroy() {
        vb.mRecyclerView.removeCallbacks(mRunnable)
        cacheDrawable.clear()
        // FindViewModel is built directly, not through a ViewModel provider, so nothing else
        // clears it. Its scope is cancelled here.
        findView?.viewModelScope?.cancel()
        findView=null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        isAutoScroll = true
        autoScroll()
    }

    override fun onPause() {
        super.onPause()
        isAutoScroll = false
    }

    /**
     * Ticker row to scroll to next. It starts at 2 and grows by `off` on each step.
     */
    var autoIndex = 2
    /**
     * Keyed by image URL. Entries are only added by the grid's image loads and are removed in
     * onDestroy.
     */
    val cacheDrawable = hashMapOf<String, SoftReference<Drawable>?>()

}
