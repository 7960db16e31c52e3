/*
 * Lets the user clear chat history or cached files from a settings screen. Each button works out a
 * cutoff time, either a fixed number of days back, a picked date or the current moment, and passes
 * it with a numeric type to showDialogTip. Once the user confirms, clearMsg runs. clearMsg maps
 * the type to team or P2P record clearing and then wipes caches on a lifecycle-bound IO coroutine.
 * It switches back to the main thread to hide the loading view and show a toast. Runnables posted
 * through this activity go to a shared main-thread handler.
 */
package com.cydario.me.ui.activity.aty

import android.os.Bundle
import android.os.Handler
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.log.loge
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.RecentManager
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.DataCleanManager
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.databinding.ActivityClearMessageLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import widget.picker.DateTimePicker
import app.common2.HandlerPoster

/**
 * 消息清理页面
 */
@Route(
    path = "/mine/clearCache"
)
class ClearMessageActivity : BaseTitleActivity<ActivityClearMessageLayoutBinding, BaseViewModel>() {

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun viewBindingContent(): ActivityClearMessageLayoutBinding {
        // Inflates the page layout into the base title activity's content container and attaches
        // it there, under the shared title bar.
        return ActivityClearMessageLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)
    }

    /**
     * @param type 1群7天前 2群30天前 3群90天前 4群指定时间 5好友指定时间 6所有好友 7所有群 8所有数据
     * @param time 清理该时间之前的消息，清理所有数据时为-1
     */
    private fun clearMsg(type: Int, time: Long) {
        // Loading is shown on the calling thread and is only dismissed in the Main block at the
        // end, after every branch has finished.
        showLoading()
        runInLifeCycleIO {
            when (type) {
                // Types 1 to 4 and 7 all clear team records older than time. Only type 7 also
                // clears the team entries in the recent chat list; for type 7, time is the current
                // moment.
                1, 2, 3, 4, 7 -> {
                    MsgManager.instance.clearTypeRecords(SessionTypeEnum.Team.value, time)
                    if (type == 7) {
                        RecentManager.instance.clearTypeChat(SessionTypeEnum.Team.value)
                    }
                }

                5, 6 -> {
                    MsgManager.instance.clearTypeRecords(SessionTypeEnum.P2P.value, time)
                    if (type == 6) {
                        RecentManager.instance.clearTypeChat(SessionTypeEnum.P2P.value)
                    }
                }

                // Type 8 ignores time, which is -1 here, and only calls clearAllChat; the -1 is
                // only used in the log line below.
                8 -> {
                    RecentManager.instance.clearAllChat()
                }
            }
            // Runs for every type, so confirming any message clearing also clears the app caches.
            DataCleanManager.clearAllCache(this@ClearMessageActivity)
            withContext(Dispatchers.Main) {
                dismissLoading()
                loge("清理消息成功，指定时间${time}")
                toast("清理成功")
            }
        }
    }

    /**
     * The confirm callback is the only path into clearMsg; cancelling does nothing.
     */
    private fun showDialogTip(type: Int, msg: String, time: Long) {
        showMessageDialog(
            "您是否确定$msg?",
            object : ICustomDialog {
                override fun cancel() {}
                override fun confirm() {
                    clearMsg(type, time)
                }

            })
    }

    private fun showSelectTime(type: Int) {
        try {
            val timeFormat = "yyyy-MM-dd HH:mm"
            val now = DateUtils.getCurData(timeFormat)
            // The picker starts at the current minute. The lower bound is built from
            // getCurDataAgoYear(-100) and the upper bound is now.
            val picker = DateTimePicker(
                this,
                { time ->
                    val millis = DateUtils.dateStringToMillis(time!!, "yyyy-MM-dd HH:mm")
                    // Only types 4 and 5 reach here, so any type other than 4 is labelled as
                    // friend messages.
                    val typeStr = if (type == 4) "群" else "好友"
                    showDialogTip(type, "${time}之前的所有${typeStr}消息", millis)
                },
                DateUtils.dateStringDef(DateUtils.getCurDataAgoYear(-100)),
                now
            )
            picker.initPicker()
            picker.setCancelable(true)
            picker.setTitle("选择清理时间")
            picker.show(now)
        } catch (e: Exception) {
            // Errors from building or showing the picker are logged and their message is shown as
            // a toast; an exception with no message gives an empty toast.
            loge("------------setBirthday exception:${e.javaClass}:${e.message}------------")
            (e.message ?: "").toast()
        }

    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("清理聊天记录")

        //缓存文件清理
        vt.tvClearFile.doClick {
            // This path clears only cache files, without touching chat records or showing a
            // loading view.
            showMessageDialog(
                "确定要清空缓存文件记录吗?",
                object : ICustomDialog {
                    override fun cancel() {}
                    override fun confirm() {
                        runInLifeCycleIO {
                            DataCleanManager.clearAllCache(this@ClearMessageActivity)
                            withContext(Dispatchers.Main) {
                                toast("清理成功")
                            }
                        }
                    }
                }
            )
        }

        // 清理7天前所有群消息
        vt.tvClear1.doClick {
            // Seven days is 604,800,000 ms, which still fits in an Int, so the subtraction works
            // without a Long literal.
            val  time = currentTimeMillis() - 7 * 24 * 60 * 60 * 1000
            showDialogTip(1, "清理7天前的所有群消息", time)
        }

        // 清理30天前所有群消息
        vt.tvClear2.doClick {
            // Thirty days is 2,592,000,000 ms, which is larger than Int's maximum of
            // 2,147,483,647, so the trailing L keeps the product in Long.
            val  time = currentTimeMillis() - 30 * 24 * 60 * 60 * 1000L
            showDialogTip(2, "清理30天前的所有群消息", time)
        }

        // 清理90天前所有群消息
        vt.tvClear3.doClick {
            val  time = currentTimeMillis() - 90 * 24 * 60 * 60 * 1000L
            showDialogTip(3, "清理90天前的所有群消息", time)
        }

        // 清理指定时间前的群消息
        vt.tvClear4.doClick {
            showSelectTime(4)
        }

        // 清理指定时间前的好友消息
        vt.tvClear5.doClick {
            showSelectTime(5)
        }

        // 清理所有好友消息
        vt.tvClear6.doClick {
            // Using the current moment as the cutoff removes every P2P record older than now, so
            // all of them go.
            val  time = currentTimeMillis()
            showDialogTip(6, "清理所有好友消息", time)
        }

        // 清理所有群聊
        vt.tvClear7.doClick {
            val  time = currentTimeMillis()
            showDialogTip(7, "清理所有群消息", time)
        }

        // 清理所有数据
        vt.tvClear8.doClick {
            showDialogTip(8, "清理所有群聊和好友消息", -1L)
        }

    }

    override fun createObserver() {

    }

    override fun post(runnable: Runnable): Boolean {
        // Posts through postDelayed with a zero delay instead of posting to the handler directly.
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passes the activity itself as the message token, so the posted runnable is tied to this
        // instance on the shared main handler.
        return handler.postAtTime(runnable, this, uptimeMillis)
    }

}
