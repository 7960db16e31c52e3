/*
 * Shows whether teen mode is on and, while it is on, counts up today's used time toward a two-hour
 * limit. showStatus reads ConfigOptions.teenModeSwitch; when the mode is on it asks the view model
 * for the used time. The uiState observer then stores that time in lineTime and starts a
 * one-second timer that raises lineTime and rewrites tvTime. When the mode is off, or the activity
 * is destroyed, the timer is disposed. The button opens HealthInputPassAct with a type extra, and
 * a teen-mode bus event re-runs showStatus.
 */
package com.cydario.me.ui.activity.setting.headlth

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.utils.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.common2.HandlerPoster
import com.velretia.socket.xmpp.ConfigOptions
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.R as BaseR
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.main.ui.viewmodel.main.FindViewModel
import com.cydario.me.R
import com.cydario.me.databinding.MineActivityHealthLayoutBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 *@desc: 未成年模式
 */
@Route(path = "/mine/health")
class HealthActivity : BaseTitleActivity<MineActivityHealthLayoutBinding, FindViewModel>() {
    /**
     * Inflates the page into the title activity's content container and attaches it there.
     */
    override fun viewBindingContent(): MineActivityHealthLayoutBinding {
        return MineActivityHealthLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)
    }

    companion object {
        /**
         * 未成年模式状态改变
         */
        @JvmStatic
        fun teenModeChanged(activity: HealthActivity, integer: Int?) {
            activity.showStatus()
        }
    }

    override fun getHandler(): Handler? {
        return HandlerPoster.mainHandler
    }

    private var timerDisposable: Disposable? = null
    /**
     * Seconds used today, set from the server value and then raised by one on each tick.
     */
    private var lineTime: Int = 0

    private fun showStatus() {
        // Only the value 1 counts as on; any other value, including 0, takes the off branch.
        if (ConfigOptions.teenModeSwitch == 1) {
            // The used time arrives later through uiState, which shows tvTime and starts the
            // timer.
            mViewModel.getTeenLineTime()
            vt.tvStatus.text=("未成年模式已开启")
            vt.tvOpen.text = ("关闭未成年模式")
            vt.tvOpen.setTextColor(getKtxColor(BaseR.color.themeColor))
            vt.tvOpen.setBackgroundResource(CommonR.drawable.common_them_border_drawable_22)
        } else {
            stopTimer() // 取消该定时器
            vt.tvTime.gone()
            vt.tvStatus.text=("未成年模式未开启")
            vt.tvOpen.text = ("开启未成年模式")
            vt.tvOpen.setTextColor(getKtxColor(BaseR.color.white))
            vt.tvOpen.setBackgroundResource(CommonR.drawable.common_them_drawable_22)
        }
    }

    private fun startTimer() {
        val secondsLeft = (7200 - lineTime).toLong() // 7200 两小时
        // At 7200 seconds or more, for example 7300, the used time is shown once and no timer
        // starts.
        if (secondsLeft <= 0) { // 倒计时结束
            vt.tvTime.text = "今日已使用" + DateUtils.getTime(lineTime * 1000L)
            return
        }
        // The first tick fires at once. take(secondsLeft) stops the ticks when lineTime reaches 7200.
        timerDisposable =
            Flowable.interval(0, 1, TimeUnit.SECONDS)//设置 0 延迟，每隔一秒发送一条数据
                .onBackpressureBuffer()
                .take(secondsLeft)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Ticks that arrive while the activity is finishing are dropped without
                        // touching the views.
                        if (isFinishing) {
                            return@subscribe
                        }
                        // Each tick adds a second before formatting, so the first tick, which
                        // fires at once, already shows lineTime plus one.
                        vt.tvTime.text = "今日已使用" + DateUtils.getTime((++lineTime).also { lineTime = it } * 1000L)
                    }
                )
    }

    private fun stopTimer() {
        // The reference is cleared after disposing, so a second call from showStatus or onDestroy
        // finds null and does nothing.
        if (null != timerDisposable && !timerDisposable!!.isDisposed) {
            timerDisposable?.dispose()
            timerDisposable = null
        }
    }

    override fun onDestroy() {
        // Stops further ticks from reaching the views of a destroyed activity.
        stopTimer()
        super.onDestroy()
    }

    /**
     * Fixed rule texts listed by the adapter set in onViewCreated; the list is built on first
     * access.
     */
    private val listData: MutableList<String> by lazy {
        mutableListOf<String>(
            "为呵护未成年人健康成长，海鸥推出未成年模式。该模式下部分功能将受限制使用",
            "无法在使用海鸥商场和聊天时购买以及使用和赠送任何卡券鸥币等操作",
            "每天开启后使用时长不超过2个小时，每日22点～次日8点无法使用海鸥",
            "限制加好友/群聊次数（主动/被动加好友或群聊 每日最多各4次）"
        )
    }

    override fun createObserver() {
        // The bus event only triggers a refresh; its integer is passed on but never read.
        LiveEventBus.get("OTHER_TEEN_OPEN_EVENT", Int::class.java).observe(this) { teenModeChanged(this, it) }
        mViewModel.uiState.observe(this){
            it.getTeenLineTime?.let {  teenLineTime ->
                if (teenLineTime.has("onLineTime")) {
                    vt.tvTime.visible()
                    // onLineTime is in milliseconds, so 7,000,500 becomes 7000 seconds, which
                    // leaves a 200-second countdown.
                    lineTime = (teenLineTime.get("onLineTime").asLong / 1000).toInt() // 拿到累计时间
                    startTimer()
                }
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("青少年模式")
        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)
        vt.mRecyclerView.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_health_layout, listData) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tvItem, item)
            }
        }

        vt.tvOpen.setOnClickDelayedListener {
            // 开启或关闭未成年模式
            val intent = Intent(this, HealthInputPassAct::class.java)
            // type is 0 while teen mode is on and 1 while it is off.
            intent.putExtra("type", if (ConfigOptions.teenModeSwitch == 1) 0 else 1)
            startActivity(intent)
        }

        // Runs once on creation; later changes come through the bus event observed in
        // createObserver.
        showStatus()
    }

}
