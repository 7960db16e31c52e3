/*
 * Runs a lucky-draw page with two parts: a 3x3 grid where eight prize cells surround a center
 * start button, and a list that scrolls through recent winners without end. The ViewModel's
 * uiState drives the page. Prize configs fill the grid and start the end-of-round countdown,
 * remaining-share counts update the cells, a draw result stores the awards and starts the
 * highlight animation, and winner records feed the scrolling list. The animation is a Runnable
 * that reposts itself on the grid RecyclerView and calls start(), which moves currIndex one cell
 * per step and redraws with notifyDataSetChanged. When the final ring stops on an awarded cell,
 * resetLottery shows the win dialog and returns the page to idle so the center button can start
 * another draw.
 */
package com.cydario.me.ui.activity.aty

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.TimeFormatUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.screenWidth
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.money
import com.cydario.commonlib.helper.ext.putMoney
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.getRequestBuilder
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.R
import com.velretia.socket.utils.DateUtils
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.me.databinding.ActivityNewLotteryLayoutBinding
import com.cydario.me.model.PrizeModel
import com.cydario.me.model.WinLotteryUser
import com.cydario.me.ui.viewmodule.ObiViewModel
import com.cydario.me.view.SmoothLinearLayoutManager
import com.cydario.me.view.WinLotteryDialog
import app.camera2.AppUtils2
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Router path /mine/LotteryNew. The animation state lives in the private fields below, which
 * start(), resetLottery() and the grid adapter read and change.
 */
@Route(path = "/mine/LotteryNew")
class NewLotteryActivity : BaseVBActivity<ActivityNewLotteryLayoutBinding, ObiViewModel>(){

    /**
     * Side of the square prize board: screen width minus 54dp. The frame is sized width x width
     * and each cell (width - 86dp) / 3.
     */
    private val width by lazy { screenWidth- dp2px(54) }
    /**
     * The three multi-draw checkboxes in order. updatePrize turns a checkbox's 1-based position
     * here into continuousIndex.
     */
    private val radios by lazy { arrayOf(vb.radio1,vb.radio2,vb.radio3) }

    override fun createObserver(){
        // Each emitted state is checked field by field, so one emission can fill the grid, update
        // counts, start an animation and show an error, in that order.
        mViewModel.uiState.observe(this) { model ->
            if (model.showProgress) {
                showLoading()
            }
            val prizeInfo = model.prizeInfo
            if (prizeInfo != null) {
                setCoin(prizeInfo.coinNum)
                // The board needs eight prizes. With fewer, the page shows an error toast and
                // closes.
                if (prizeInfo.prizeConfigs.size < 8) {
                    toast("配置信息有误")
                    finish()
                    return@observe
                }
                val list = arrayListOf<PrizeModel>()
                list.addAll(prizeInfo.prizeConfigs)
                val prizes = ArrayList<PrizeModel>()
                // Orders prizes by grid position using prizeIds. A config whose id is not in
                // prizeIds is dropped.
                for (id in prizeIds) {
                    for (prize in list) {
                        if (prize.id == id) {
                            prizes.add(prize)
                            break
                        }
                    }
                }
                //中间位置为抽奖按钮
                prizes.add(4, PrizeModel("", 0, "", 0, "", "", 0.0, 0, 0))
                adapter.setNewInstance(prizes)
                // Countdown length in milliseconds is endTime minus now. A value of zero or below
                // shows the round as ended at once.
                startTimer(prizeInfo.endTime - currentTimeMillis())
                mViewModel.surplusShare()
            }
            val surplusShare = model.surplusShare
            if (surplusShare != null) {
                // Copies each remaining-share value onto the grid prize with the same id.
                for (item in adapter.data) {
                    for (numVo in surplusShare) {
                        if (item.id == numVo.id){
                            item.num = numVo.surplusShare
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
            val startLottery = model.startLottery
            // A draw response: update the balance, keep the awards for start() to stop on, refresh
            // the remaining counts, then begin the animation.
            if (startLottery != null) {
                dismissLoading()
                setCoin(startLottery.coinNum)
                winLotterys = startLottery.awards
                mViewModel.surplusShare()
                lottery()
            }
            val winLotteryUser = model.winLotteryUser
            if (winLotteryUser != null) {
                // A null or empty winner list keeps the earlier records rather than clearing them.
                if (!winLotteryUser.prizeUserWinning.isNullOrEmpty()) {
                    listData.clear()
                    listData.addAll(winLotteryUser.prizeUserWinning)
                }
                // The endless adapter is attached only once records exist, because its getItem
                // takes position modulo listData.size.
                if (listData.isNotEmpty()) {
                    vb.recordRv.adapter = rvAdapter
                    autoScroll()
                }
            }
            val showError = model.showError
            if (showError != null) {
                dismissLoading()
                toast(showError)
            }
        }
    }

    override fun setStatus(){
        setStatusTopImmer()
    }

    override fun setDefaultNightMode(){
        // When the device is in night mode, this activity alone is forced to day mode.
        if (AppUtils2.isNightMode(this)){
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        }
    }

    override fun getLayoutId() = R.layout.activity_new_lottery_layout

    /**
     * One animation step. It advances currIndex; when currIndex reaches endIndex it wraps to 0 and
     * counts a ring. On the ring equal to ringCount, it sets endIndex to the awarded prize id and
     * slows steps to 300ms; the next wrap ends the spin. Example with ringCount 3 and award id 5:
     * there are three fast 100ms rings, then a slow ring that highlights ids 1 to 5. When
     * currIndex reaches 5, the spin stops, and the last redraw highlighted id 5.
     */
    fun start() {
        if (!isStart) return
        currIndex++
        if (currIndex >= endIndex) {
            currIndex = 0
            ring += 1
            if (ring > ringCount) {
                // With awards present, count moves to the next award. The clamp pulls count back
                // inside the list when it has run past the list size.
                if (!winLotterys.isNullOrEmpty()) {
                    if (count > winLotterys!!.size) {
                        count = winLotterys!!.size - 1
                    }
                    count++
                } else {
                    // No awards: stop and restore the idle values without showing a dialog.
                    isStart = false
                    ring = 0
                    endIndex = 8
                    currIndex = -1
                    time = 100
                    return
                }
                // Stops once count reaches continuousCount. Otherwise ring goes back to 0, so
                // mRunnable restores the fast pace and full ring for another spin.
                if (count >= continuousCount) {
                    resetLottery()
                    return
                }
                ring = 0
            } else {
                if (!winLotterys.isNullOrEmpty() && ring == ringCount) {
                    if (winLotterys!!.size > count) {
                        endIndex = winLotterys!![count].id
                    }
                    time = 300
                }
            }
        }
        // Each step redraws every cell, so only the cell whose id equals currIndex + 1 shows the
        // selected background.
        adapter.notifyDataSetChanged()
        // Posted on the grid view so that onDestroy can remove the pending step.
        vb.mRecyclerView.postDelayed(mRunnable, time)
    }

    /**
     * Shows the result dialog, returns every animation field to idle and requests fresh winner
     * records. showWinLottery reads winLotterys, so it must run before winLotterys is set to null.
     */
    private fun resetLottery(){
        showWinLottery()
        winLotterys = null
        isStart = false
        ring = 0
        endIndex = 8
        currIndex = -1
        time = 100
        mViewModel.winLotteryUser()
    }

    /**
     * Merges duplicate awards by id into one entry whose num is how often it was won. For example,
     * awards with ids [3, 3, 5] become two entries with num 2 and 1. It changes num on the award
     * objects themselves, then passes them to WinLotteryDialog.
     */
    private fun showWinLottery(){
        mViewModel.winLotteryUser()
        if (!winLotterys.isNullOrEmpty()) {
            if (count > winLotterys!!.size) {
                count = winLotterys!!.size - 1
            }
            //相同奖品合并计数
            val list = ArrayList<PrizeModel>()
            val lotterys = winLotterys
            if (lotterys != null) {
                outer@ for (prize in lotterys) {
                    for (merged in list) {
                        if (merged.id == prize.id) {
                            merged.num = merged.num + 1
                            continue@outer
                        }
                    }
                    prize.num = 1
                    list.add(prize)
                }
            }
            XPopup.Builder(this)
                .popupWidth((screenWidth * 0.9).toInt())
                .asCustom(WinLotteryDialog(this, list))
                .show()
            count++
        } else {
            resetLottery()
        }
    }

    internal fun startLottery(){
        // Ignored while an animation runs or before the grid is filled. If the balance is zero or
        // below, it offers the recharge page instead of drawing.
        if (!isStart) {
            if (!adapter.data.isNullOrEmpty()) {
                if (money <= 0.0) {
                    showMessageDialog("您的鸥币不足,是否前往充值?", "充值", true, object : ICustomDialog {
                        override fun confirm() {
                            ActivityUtils.startActivity(MyObiActivity::class.java)
                        }

                        override fun cancel() {
                        }
                    })
                    return
                }
                // Requests 1, 5, 10 or 20 draws, depending on the checked box. The flow continues
                // in the observer's startLottery branch.
                mViewModel.startLottery(continuousArr[continuousIndex])
            }
        }
    }

    /**
     * Each posted step. At ring 0 it restores the 100ms pace and a full eight-cell ring. It skips
     * the step once the activity is finishing or destroyed.
     */
    private val mRunnable = Runnable {
        if (ring == 0) {
            time = 100
            endIndex = 8
        }
        if (!isDestroyed && !isFinishing){
            start()
        }
    }

    /**
     * Number of fast rings before the slow final one. lottery() picks it at random from 3 to 5.
     */
    private var ringCount = 3
    //滚动数量
    private var endIndex = 8
    //滚动一圈时间
    private var time = 100L
    //滚动一圈
    private var ring = 0
    /**
     * Index into winLotterys of the award the current spin stops on. showWinLottery also advances
     * it.
     */
    private var count = 0
    //中奖结果
    private var winLotterys: List<PrizeModel>? = null
    //是否开始抽奖
    private var isStart: Boolean = false
    //当前位置
    private var currIndex: Int = -1
    //连抽选项下标
    private var continuousIndex = 0
    /**
     * Draw counts indexed by continuousIndex. Index 0, meaning no checkbox is checked, is a single
     * draw.
     */
    private val continuousArr = arrayOf(1,5,10,20)
    /**
     * Spins animated per draw. The animation ends when count reaches this value.
     */
    private var continuousCount = 1
    /**
     * Prize drawables keyed by the item's img value and held by soft references, so the system may
     * reclaim them. The map is cleared in onDestroy.
     */
    internal val cacheDrawable = HashMap<String, SoftReference<Drawable>>()

    private val adapter = object : BaseQuickAdapter<PrizeModel, BaseViewHolder>(R.layout.item_prize_layout) {
        override fun convert(holder: BaseViewHolder, item: PrizeModel) {
            // The center cell always uses the selected background.
            if ((currIndex>=0 && item.id == (currIndex+1)) || holder.layoutPosition == 4) {
                holder.itemView.setBackgroundResource(R.mipmap.me_lottery_button_sel)
            }else{
                holder.itemView.setBackgroundResource(R.mipmap.me_lottery_button_def)
            }
            //重新设置宽高
            val layoutParams: ViewGroup.LayoutParams = holder.itemView.layoutParams
            // Cells are square. For example, on a 1080px screen at density 3, width is 1080 - 162
            // = 918, so each cell is (918 - 258) / 3 = 220px.
            layoutParams.height = (this@NewLotteryActivity.width -dp2px(86))/3
            layoutParams.width = (this@NewLotteryActivity.width -dp2px(86))/3
            holder.itemView.layoutParams = layoutParams
            val ivImage = holder.getView<HioImageView>(R.id.ivImage)
            val tvPrize = holder.getView<TextView>(R.id.tvPrize)
            val tvStart = holder.getView<TextView>(R.id.tvStart)
            val tvNum = holder.getView<TextView>(R.id.tvNum)
            if (holder.layoutPosition == 4){
                tvStart.visible()
                ivImage.gone()
                tvNum.gone()
                // The label follows the chosen multi-draw option. With no option chosen, the label
                // is hidden.
                when(continuousIndex){
                    1 -> { tvPrize.text = "5连抽" }
                    2 -> { tvPrize.text = "10连抽" }
                    3 -> { tvPrize.text = "20连抽" }
                    else -> { tvPrize.gone() }
                }
                holder.itemView.setOnClickDelayedListener { startLottery() }
            }else{
                // Views are recycled, so the center cell's click listener must be removed from
                // prize cells.
                holder.itemView.setOnClickListener(null)
                ivImage.visible()
                tvPrize.visible()
                tvNum.visible()
                tvStart.gone()
                tvNum.text = "(剩余${item.num}张)"
                // A cache hit needs both the key and a reference the system has not yet cleared.
                if (cacheDrawable.containsKey(item.img) && cacheDrawable[item.img]?.get() != null){
                    ivImage.setImageDrawable(cacheDrawable[item.img]?.get())
                }else{
                    // Loads through a custom target so the drawable is cached before it is shown.
                    ivImage.getRequestBuilder(item.img, null)?.into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            cacheDrawable[item.img] = SoftReference(resource)
                            ivImage.setImageDrawable(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                }

                tvPrize.text = item.mark
            }
        }
    }

    /**
     * Prize id for each grid position in order, skipping the center. Positions 0 to 2 get ids 1 to
     * 3, position 3 gets 8, and positions 5 to 8 get 4, 7, 6 and 5. So ids 1 to 8 run clockwise
     * around the board.
     */
    private val prizeIds = arrayListOf(1,2,3,8,4,7,6,5)
    /**
     * Scroll step for autoScroll: +1 or -1.
     */
    private var off = 1
    private val rvLinearLayoutManager by lazy { SmoothLinearLayoutManager(this) }
    private val listData = arrayListOf<WinLotteryUser>()
    /**
     * Endless winners list. It reports Int.MAX_VALUE items and maps each position onto listData by
     * modulo; with 3 records, position 7 shows record 1.
     */
    private val rvAdapter = object : BaseQuickAdapter<WinLotteryUser, BaseViewHolder>(R.layout.item_record_win_user_layout,listData){
        override fun getItemCount()= Int.MAX_VALUE

        override fun getItemViewType(position: Int): Int {
            return if (listData.size>0) super.getItemViewType(position%listData.size) else 0
        }

        override fun convert(holder: BaseViewHolder, item: WinLotteryUser) {
            holder.setText(R.id.tvName,item.mark)
            holder.setText(R.id.tvPrize,"获得[${item.winningInfo}]".getSpanColor(2))
            holder.setText(R.id.tvTime,DateUtils.dateString(item.createTime))
        }

        override fun getItem(position: Int)=listData[position%listData.size]

    }

    /**
     * Next position for the record list to scroll to.
     */
    internal var autoIndex = 2
    private var scrollJob: Job? = null
    /**
     * Moves the record list forward one position per call and schedules the next call. Cancelling
     * the earlier job keeps a single chain running when both onResume and the observer start it.
     * The chain ends when isAutoScroll is false or autoIndex reaches Int.MAX_VALUE.
     */
    internal fun autoScroll() {
        if (!isAutoScroll || rvAdapter.itemCount <= 0)return
        if (autoIndex == 0){
            off = 1
        }else if (autoIndex >= Int.MAX_VALUE){
            off = -1
            return
        }
        autoIndex += off
        scrollJob?.cancel()
        // Waits 100ms off the main thread, then scrolls and calls itself again on the main thread.
        // lifecycleScope cancels the job when the activity is destroyed.
        scrollJob = lifecycleScope.launch(Dispatchers.IO) {
            delay(100)
            withContext(Dispatchers.Main){
                vb.recordRv.smoothScrollToPosition(autoIndex)
                autoScroll()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The next scheduled call sees this flag and ends the chain; onResume starts it again.
        isAutoScroll = false
    }

    override fun onResume() {
        super.onResume()
        isAutoScroll = true
        autoScroll()
    }


    private var isAutoScroll = false

    /**
     * Countdown job owned by startTimer. A new call cancels it before launching another.
     */
    var job:Job? = null

    override fun onViewCreated(savedInstanceState: Bundle?){
        vb.llTitleBackLayout.setOnClickListener { finish() }
        vb.rightLayout.setOnClickListener {
            startActivity(Intent(this, LotteryWelfareActivity::class.java).putExtra("type", 1))
        }
        //增加宽高
        val layoutParams = vb.layoutFrame.layoutParams
        layoutParams.width = width
        layoutParams.height = width
        vb.layoutFrame.layoutParams = layoutParams

        vb.mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        vb.mRecyclerView.addItemDecoration(GridItemDecoration(dp2px(8), dp2px(8), getKtxColor(CommonR.color.color_2379fb), false))
        vb.mRecyclerView.adapter = adapter
        (vb.mRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter.animationEnable = false
        vb.radio1.setOnClickListener { updatePrize(it) }
        vb.radio2.setOnClickListener { updatePrize(it) }
        vb.radio3.setOnClickListener { updatePrize(it) }
        vb.tvCoin.setOnClickDelayedListener{
            startActivity(Intent(this, MyObiActivity::class.java))
        }
        vb.tvRule.setOnClickDelayedListener{
            startActivity(Intent(this, BaseWebKitActivity::class.java).putExtra("type", "winningRuleApp"))
        }
        vb.recordRv.layoutManager = rvLinearLayoutManager
        // Initial loads. Their results arrive through the observer set up in createObserver.
        mViewModel.prizeInfo()
        mViewModel.winLotteryUser()
    }

    override fun onDestroy() {
        // Removes any pending animation step before teardown.
        vb.mRecyclerView.removeCallbacks(mRunnable)
        super.onDestroy()
        cacheDrawable.clear()
    }

    /**
     * Begins the animation for the awards just stored: count starts at the first award, the page
     * is marked as running, the ring is full length and the ring count is random. The catch covers
     * only this first step; later steps run from mRunnable.
     */
    private fun lottery(){
        count = 0
        isStart = true
        endIndex = 8
        ringCount = (3..5).random()
        try {
            start()
        } catch (e: Exception) {
            toast("出错啦")
        }
    }

    /**
     * Makes the three checkboxes act as a radio group that can be cleared. Checking one unchecks
     * the others and sets continuousIndex to its 1-based position; unchecking it sets
     * continuousIndex back to 0. Example: checking radio2 unchecks radio1 and radio3 and sets
     * index 2, so the center shows 10连抽 and a draw requests 10.
     */
    private fun updatePrize(view: View?){
        var i = 0
        for (radio in radios) {
            i++
            val clicked = view as CheckBox
            val checked = clicked.isChecked
            if (clicked.id == radio.id && checked) {
                continuousIndex = i
            } else if (!checked) {
                continuousIndex = 0
            } else {
                radio.isChecked = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Stores the balance through putMoney and shows it formatted on the coin label.
     */
    private fun setCoin(value:Double){
        putMoney(value)
        vb.tvCoin.text = "我的鸥币：" + NumberFormatUtils.format(value)
    }

    /**
     * Counts down in one-second ticks by relaunching itself with time minus 1000. The label
     * changes only when the remaining time reaches zero or below. Example: with 2500ms left, ticks
     * pass 1500 and 500, and the ended text appears on the third tick at -500.
     */
    internal fun startTimer(time:Long){
        job?.cancel()
        if (time <= 0L) {
            vb.tvEndTime.text = "本轮抽奖已结束"
            return
        }
        job = lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            withContext(Dispatchers.Main) {
                startTimer(time - 1000)
            }
        }
    }

    override fun viewBinding(): ActivityNewLotteryLayoutBinding = ActivityNewLotteryLayoutBinding.inflate(layoutInflater)

}
