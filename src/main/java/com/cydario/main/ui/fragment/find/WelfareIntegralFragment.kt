/*
 * Drives a points-welfare screen with three parts: daily sign-in, a check-in pool that users
 * enroll in and later check into, and a list of daily tasks. Clicks set up in lazyLoadData call
 * FindViewModel, and results come back through the uiState observer, where handleUiState caches
 * SignModel and DkModel and redraws through buildSign and dkBuild. A local UserLogin holds the
 * score shown in tvIntegral; onResume copies it from the login info, and enrollment, sign-in and
 * ad rewards adjust it in place. Dialogs and the countdown subscription are kept in fields so
 * onDestroyView can close them.
 */
package com.cydario.main.ui.fragment.find

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.UserLogin
import com.velretia.socket.utils.DateUtils
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getScreenWidth
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.prizeSwitch
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.main.R
import com.cydario.main.adapter.TeaskAdapter
import com.cydario.main.databinding.FragmentWelfareIntegralLaayoutBinding
import com.cydario.main.model.DkModel
import com.cydario.main.model.SignModel
import com.cydario.main.model.TaskItem
import com.cydario.main.model.TaskModel
import com.cydario.main.ui.view.DkRecordDialog
import com.cydario.main.ui.view.EnrollSuccDialog
import com.cydario.main.ui.view.IntegralRuleDialog
import com.cydario.main.ui.view.IntegralSignDialog
import com.cydario.main.ui.viewmodel.main.FindViewModel
import app.common2.HandlerPoster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import report.ExceptionReporter
import java.text.NumberFormat
import java.util.concurrent.TimeUnit

class WelfareIntegralFragment: BaseVBFragment<FragmentWelfareIntegralLaayoutBinding,FindViewModel>() {
    /**
     * Local score holder, created lazily with score 0.0 and refreshed from the login info in
     * onResume.
     */
    private val user by lazy { createUser() }
    /**
     * Last sign-in data; adapterSign reads its continuityDay, so it must be set before the adapter
     * gets new items.
     */
    private var mSignModel: SignModel?=null
    /**
     * Last check-in pool data; its checkState decides both the button text in dkBuild and what a
     * tvDk click does.
     */
    private var dkModel: DkModel?=null
    private val adapter by lazy { TeaskAdapter(mViewModel) }
    private var positionId = ""
    private var mIntegralSignDialog:IntegralSignDialog?=null
    private var dialogRecord:DkRecordDialog?=null
    /**
     * One cell per day of the sign-in cycle, each item being that day's reward text.
     */
    private val adapterSign=object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_welfare_integral_sign_layout) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val tvExp = holder.getView<TextView>(R.id.tvExp)
            val tvDays = holder.getView<TextView>(R.id.tvDays)
            tvExp.text = "+$item"
            tvDays.text = "第${holder.layoutPosition+1}天"
            // A day counts as signed when its 1-based position is within continuityDay; with
            // continuityDay 3, days 1 to 3 get the grey signed look and the rest the blue one.
            // Without a model, day 1 is treated as signed.
            if (holder.layoutPosition+1 <=(mSignModel?.continuityDay?:1)){
                tvExp.setBackgroundResource(R.drawable.shape_welfare_integral_signed_bg)
                tvExp.setTextColor(getKtxColor(R.color.color_d4d4d4))
                tvExp.setCompoundDrawablesWithIntrinsicBounds(0,0,0, R.mipmap.integral_group_ico_select)
            }else{
                tvExp.setBackgroundResource(R.drawable.shape_welfare_integral_sign_bg)
                tvExp.setTextColor(getKtxColor(R.color.color_2171ff))
                tvExp.setCompoundDrawablesWithIntrinsicBounds(0,0,0, R.mipmap.integral_qiandao_icon)
            }
        }
    }
    /**
     * Shows one character of the padded pool amount per cell, so "001234" fills six cells.
     */
    private val adapterDaka=object : BaseQuickAdapter<Char, BaseViewHolder>(R.layout.item_welfare_integral_daka_layout) {
        override fun convert(holder: BaseViewHolder, item: Char) {
            (holder.itemView as TextView).text = item.toString()
        }
    }
    /**
     * Kept as one instance so dkBuild can remove it before adding it again and not stack spacing
     * on each refresh.
     */
    private val decoration:GridItemDecoration by lazy {
        GridItemDecoration(
            dip2px(6f),
            dip2px(6f),
            Color.TRANSPARENT,
            false
        )
    }
    override fun getHandler(): Handler = HandlerPoster.mainHandler
    /**
     * Posts on the shared main handler with this fragment as the token.
     */
    override fun postAtTime(action: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(action,this,uptimeMillis)
    }

    override fun post(action: Runnable): Boolean = postDelayed(action,0L)

    override fun viewBinding(): FragmentWelfareIntegralLaayoutBinding
=FragmentWelfareIntegralLaayoutBinding.inflate(layoutInflater)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Set on the view model before lazyLoadData starts any request.
        mViewModel.welfareType = 1
    }

    /**
     * 创建LiveData数据观察者
     */
    override fun createObserver() {
        // Single entry point for every view-model result; see handleUiState.
        mViewModel.uiState.observe(this) { it.handleUiState() }
    }

    override fun lazyLoadData() {
        vb.mRecyclerView.layoutManager = WrapContentLinearLayoutManager(requireContext())
        vb.mRecyclerView.adapter = adapter

        vb.singRecyclerView.layoutManager = GridLayoutManager(requireContext(),7)
        // Seven columns, one per day of the sign-in cycle.
        vb.singRecyclerView.addItemDecoration(GridItemDecoration(dip2px(6f),dip2px(6f),getKtxColor(com.cydario.baselib.R.color.transparent),false))
        vb.singRecyclerView.adapter=adapterSign

        // The lottery entry is hidden when the prize switch is off.
        if (!prizeSwitch) {
            vb.ivLottery.gone()
        }

        vb.ivLottery.setOnClickDelayedListener{
        }
        vb.tvSignCount.setOnClickDelayedListener {
            //签到领取
            mViewModel.userSign()
        }
        vb.tvRecord.setOnClickDelayedListener{
            //用户打卡记录
            showLoading()
            // The loading indicator is cleared when getDkRecord or showError2 arrives.
            mViewModel.getDkRecord()
        }
        vb.tvIntegral.setOnClickDelayedListener {
        }
        vb.tvRule.setOnClickDelayedListener {
            //活动规则
            mViewModel.getRule("scoreActivityRule")
        }
        vb.tvIntegralHelp.setOnClickDelayedListener {
            //签到规则
            mViewModel.getRule("scoreSignRule")
        }
        // Sends the toggle's new checked state; the reply's signRemind then sets the toggle again.
        vb.signToggle.setOnClickDelayedListener {
            //提醒我签到
            mViewModel.signRemind( vb.signToggle.isChecked.toInt())
        }
        vb.tvDk.setOnClickDelayedListener {
            //打卡或报名
            if (dkModel?.checkState == 2){
                mViewModel.dkCheck()
            }else if (dkModel?.checkState == 0){
                mViewModel.dkEnroll()
            }
        }

        // Initial loads for the sign-in panel and the check-in pool; their results arrive in
        // handleUiState.
        mViewModel.getUserSign()
        mViewModel.getDkInfo()
    }

    /**
     * 登录后信息回调刷新UI
     */
    override fun onResume() {
        super.onResume()
        // Tasks are reloaded on every resume, so progress made elsewhere is shown when the user
        // returns.
        mViewModel.userTask()
        loginUserInfo()?.let {
            user?.score = it.score
            vb.tvIntegral.text=NumberFormatUtils.formatNumber(it.score).toString()
        }
    }

    /**
     * 查询后回调数据处理
     */
    private fun FindViewModel.FindUiModel.handleUiState(){
        // Only shows the indicator; the rest of the model is still handled.
        if (showProgress2){
            showLoading()
        }
        // Returning here skips every other field in the same model, so a sign-in result is never
        // combined with other updates.
        if (userSign){
            dismissLoading()
            //签到成功
            showSignSucc()
            return
        }
        if (dkCheck){
            //打卡成功
            "打卡成功".toast()
            // Marks the local model as checked in and redraws without isGet, so the pool digits
            // are left as they are.
            dkModel?.checkState=3
            dkBuild()
        }
        if (dkEnroll){
            //报名成功
            updateDkView()
        }
        getDkInfo?.let {
            //打卡任务
            dkModel =it
            // A fresh fetch also rebuilds the pool amount display.
            dkBuild(true)
        }
        userTask?.let {
            //日常任务
            updateList(it)
        }
        signRemind?.let {
            //提醒签到
            vb.signToggle.isChecked = it==1
        }
        html?.let {
            //各项规则
            IntegralRuleDialog(requireContext(),it).inputDialog {
                b = false
                v = true
            }
        }
        getDkRecord?.let {
            //打卡记录
            dismissLoading()
            dialogRecord?.closeHeaderOrFooter()
            // Fewer than 20 records is taken as the last page, so the dialog stops loading more.
            if (it.size<20)
            dialogRecord?.loadFinish()
            // While the dialog is open, later pages are appended to it; otherwise a new dialog is
            // made with this first page.
            if (dialogRecord?.isShow == true){
                dialogRecord?.addData(it.toMutableList())
            }else {
                dialogRecord = DkRecordDialog(requireContext(),it.toMutableList(),mViewModel)
                dialogRecord!!.inputDialog {
                    b = false
                    v = true
                }
            }
        }
        advertReward?.let {
            // This return leaves handleUiState entirely, so getUserSign and showError2 in the same
            // model are not handled when the task list is empty.
            if (adapter.data.isEmpty())return
            // The first task item is taken as the ad-watching task; its count is raised only while
            // below advertSum.
            val task = adapter.data[0] as TaskItem
            if (task.alreadyCount< task.advertSum) {
                task.alreadyCount++
                adapter.notifyItemChanged(0)
            }
            //观看广告的回调处理
            if (it["rewardType"].asInt == 5){
                if (it.has("exp")) {
                    val exp = it["exp"].asInt
                    //更新积分
                    user?.let {user->
                        user.score += exp
                        vb.tvIntegral.text=NumberFormatUtils.formatNumber(user.score).toString()
                        user.updateUserInfo()
                    }
                    "任务完成已获得${exp}积分".toast()
                }
            }
        }
        getUserSign?.let {
            //签到信息
            try {
                // A failure while drawing the sign-in panel is logged and reported instead of
                // crashing the observer.
                buildSign(it)
            }catch (e:Exception){
                LogUtilBase.w(e)
                ExceptionReporter.report("积分签到信息加载失败", e)
            }
        }
        showError2?.let {
            //错误
            dismissLoading()
            it.toast()
        }
    }

    /**
     * Redraws the sign-in button, toggle and day grid from the model and, when today is not yet
     * signed, opens the sign-in dialog.
     */
    private fun buildSign(it:SignModel){
        //签到界面
        mSignModel = it
        vb.tvSignCount.text = if (it.sign ==1){
            //不显示签到Dialog
            vb.tvSignCount.isEnabled = false
            vb.tvSignCount.alpha = 0.5f
            "已签到"
        }else{
            //显示签到Dialog
            vb.tvSignCount.isEnabled = true
            vb.tvSignCount.alpha = 1f
            if (!it.experiences.isNullOrEmpty()) {
                // A new dialog is built and shown on each call with sign != 1 and a non-empty
                // experiences list.
                mIntegralSignDialog =
                    IntegralSignDialog(
                        requireContext(),
                        mViewModel,
                        it
                    )
                mIntegralSignDialog?.inputDialog { h = (getScreenWidth() * 0.85).toInt() }
            }
            "签到领取"
        }
        // An open dialog is refreshed with the same model, which covers the call from showSignSucc
        // after a successful sign-in.
        if (mIntegralSignDialog?.isShow == true)mIntegralSignDialog?.update(it)
        vb.signToggle.isChecked = it.signRemind==1
        adapterSign.setNewInstance(it.experiences?.toMutableList())
    }

    /**
     * 打卡信息处理
     */
    private var md: Disposable?=null
    /**
     * Fills the pool texts and the button from dkModel; isGet also redraws the pool amount, which
     * is done only after a fresh fetch.
     */
    private fun dkBuild(isGet:Boolean=false){
        dkModel?.let { dk ->
            vb.tvCountJoin.text = "${dk.joinNum}人参与，预计最高分到${NumberFormatUtils.formatNumber(dk.maxAmount)}积分"
            vb.tvDakaTime.text = "${dk.distributionTime}点后报名"
            // With checkTime 14 the text is "次日14点前打卡" and the range passed is 2 to 6, covering
            // "14点前".
            vb.tvDakaTime1.text = "次日${dk.checkTime}点前打卡".getSpanColor(2,dk.checkTime.toString().length+4)
            // With distributionTime 15 the range 0 to 3 covers "15点".
            vb.tvDakaTime2.text = "${dk.distributionTime}点瓜分积分".getSpanColor(0,dk.distributionTime.toString().length+1)
            when(dk.checkState){
                1->vb.tvDk.also {
                    it.text = "待明日打卡领奖"
                    it.isEnabled = false
                    it.alpha = 0.5f
                    //开启倒计时
                    if (dk.distributionStamp>0L&&DateUtils.isToday(dk.distributionStamp))startTimerDk()
                }
                2->vb.tvDk.also {
                    it.text = "立即打卡瓜分"
                }
                3->vb.tvDk.also {
                    it.text = "待${dk.distributionTime}点自动开奖"
                    it.isEnabled = false
                    it.alpha = 0.5f
                }
                else->vb.tvDk.also {
                    it.text = "${NumberFormatUtils.formatNumber(dk.tickets)}积分报名"
                    // In the enroll state the button becomes usable only after enrollStamp has
                    // passed.
                    if (currentTimeMillis()>dk.enrollStamp) {
                        it.isEnabled = true
                        it.alpha = 1f
                    }else{
                        it.isEnabled = false
                        it.alpha = 0.5f
                    }
                }
            }
            if(isGet) {
                // The length of the raw value's text decides the layout: six or more characters go
                // to the plain text view with locale grouping.
                if (dk.todayScorePool.toString().length>=6){
                    //数字太大 显示在text
                    vb.tvMax.visible()
                    vb.dkRecyclerView.gone()
                    vb.tvMax.text=NumberFormat.getInstance().format(dk.todayScorePool)
                }else {
                    var todayScorePool = NumberFormatUtils.formatNumber(dk.todayScorePool).toString()
                    // Pads the formatted amount to six characters with leading zeros, so "1234"
                    // becomes "001234" and the grid gets six columns.
                    if (todayScorePool.length < 6) {
                        val size = 6 - todayScorePool.length
                        for (i in 1..size) {
                            todayScorePool = "0$todayScorePool"
                        }
                    }
                    vb.tvMax.gone()
                    vb.dkRecyclerView.removeItemDecoration(decoration)
                    vb.dkRecyclerView.layoutManager = GridLayoutManager(requireContext(), todayScorePool.length)
                    vb.dkRecyclerView.addItemDecoration(decoration)
                    vb.dkRecyclerView.adapter = adapterDaka
                    adapterDaka.setNewInstance(todayScorePool.toCharArray().toMutableList())
                }
            }
        }
    }

    /**
     * Applies a sign-in success locally without refetching: adds that day's reward, marks today
     * signed and redraws.
     */
    private fun showSignSucc(){
        "今日签到成功".toast()
        mSignModel?.let {model->
            val experiences = model.experiences
            // continuityDay is both the count of signed days and the 0-based index of today's
            // reward; with continuityDay 2, experiences[2] (day 3) is added and continuityDay
            // becomes 3.
            if (experiences != null && model.continuityDay<experiences.size) {
                try {
                    //更新积分和积分签到界面
                    user?.let {
                        // The reward is parsed from text; if parsing fails the score is left
                        // unchanged and sign-in still completes.
                        it.score += experiences[model.continuityDay].toInt()
                        vb.tvIntegral.text = NumberFormatUtils.formatNumber(it.score).toString()
                    }
                }catch (_:Exception){

                }
            }
            model.sign = 1
            model.continuityDay++
            buildSign(model)
        }
    }

    /**
     * Applies enrollment: state 1, ticket cost taken from the local score and saved, pool
     * refetched, and a dialog with the check-in hours shown.
     */
    private fun updateDkView(){
        dkModel?.checkState=1
        user?.let {
            it.score -=(dkModel?.tickets?:0.0)
            vb.tvIntegral.text = NumberFormatUtils.formatNumber(it.score).toString()
            it.updateUserInfo()
        }
        mViewModel.getDkInfo()
        // Defaults of 7, 14 and 15 are used only when there is no dkModel.
        val checkTimeStart= dkModel?.checkTimeStart?:7
        val checkTime= dkModel?.checkTime?:14
        val distributionTime= dkModel?.distributionTime?:15
        EnrollSuccDialog(requireContext(),
            "明日${checkTimeStart}点-${checkTime}点打卡，${distributionTime}点瓜分积分奖池"
                .getSpanColor(arrayOf(2,11), arrayOf(8,14)))
            .inputDialog { h = (getScreenWidth() * 0.8).toInt() }
    }

    private fun updateList(taskModel: TaskModel) {
        // Keeps the task list's codedId and shows the items FindViewModel builds from the model.
        positionId = taskModel.codedId
        adapter.setNewInstance(mViewModel.buildTask(taskModel))
    }

    /**
     * 以统一的弹窗参数显示弹窗，config 中可覆盖默认参数
     */
    private fun <T : BasePopupView> T.inputDialog(config: PopupInfo.() -> Unit): T {
        // Sets a fixed set of defaults, then lets config change any of them before the info is
        // attached and the popup shown.
        val info = PopupInfo()
        info.a = true
        info.b = true
        info.c = true
        info.d = false
        info.e = null
        info.f = null
        info.g = null
        info.k = false
        info.l = true
        info.m = null
        info.n = true
        info.q = true
        info.r = true
        info.s = true
        info.t = false
        info.u = false
        info.v = false
        info.w = -1
        info.x = false
        info.config()
        popupInfo = info
        show()
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Open dialogs are dismissed and dropped so they do not outlive the view.
        if (dialogRecord?.isShow == true)dialogRecord?.dismiss()
        dialogRecord = null
        if (mIntegralSignDialog?.isShow == true)mIntegralSignDialog?.dismiss()
        mIntegralSignDialog = null
        // Stops the countdown so it no longer writes to vb after the view is gone.
        if (md !=null&&(md?.isDisposed == false)){
            md?.dispose()
            md = null
        }
    }

    private fun createUser():UserLogin{
        val date = UserLogin()
        date.score = 0.0
        return date
    }

    /**
     * 定时器
     * 使用rxjava+rxAndroid
     */
    private fun startTimerDk(){
        dkModel?.let {
            // Remaining seconds use integer division, so 4,500 ms left gives 4.
            val autoOpenTime=it.distributionStamp-currentTimeMillis()
            val time = autoOpenTime/1000
            // When the time has already passed, the button goes straight to the check-in state
            // without starting a timer.
            if (time<=0){
                vb.tvDk.text = "立即打卡瓜分"
                dkModel?.checkState = 2
                vb.tvDk.isEnabled = true
                vb.tvDk.alpha = 1f
                return
            }
            // Emits time, time-1, … down to 0, one value per second, with the first one at once;
            // for time = 5 the button shows 5, 4, 3, 2 and 1 seconds, then switches to check-in.
            // The subscription is held in md so onDestroyView can dispose it before vb goes away.
            md = Flowable.interval(0L,1L,TimeUnit.SECONDS).onBackpressureBuffer().take(time + 1).map { time - it }.observeOn(
                AndroidSchedulers.mainThread()).subscribe { tim ->
                if (tim<=0){
                    vb.tvDk.text = "立即打卡瓜分"
                    dkModel?.checkState = 2
                    vb.tvDk.isEnabled = true
                    vb.tvDk.alpha = 1f
                }else{
                    vb.tvDk.text = "打卡倒计时 ${tim.times()}"
                }
            }
        }
    }

    /**
     * Formats a count of seconds as HH:MM:SS with each part padded to two digits; 3725 becomes
     * "01:02:05". Hours are not capped, so 360000 gives "100:00:00".
     */
    private fun Long.times():String{
        // 时
        // 分
        // 秒
        // [00:00:00]
        val array = StringBuffer()
        val hout = this / 3600
        if (("$hout").length == 1)
            array.append("0$hout")
        else
            array.append(hout)
        array.append(":")

        val minute = this % 3600 / 60
        if (("$minute").length == 1)
            array.append("0$minute")
        else
            array.append(minute)
        array.append(":")

        val second = this % 60
        if (("$second").length == 1)
            array.append("0$second")
        else
            array.append(second)
        return array.toString()
    }
}
