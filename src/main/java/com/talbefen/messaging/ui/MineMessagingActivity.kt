/*
 * Shows the user's secret letters for the conversation id "103" in a two-tab list: received
 * letters (type 0) and sent letters (type 1). Tab selection sets `type`, and `changeData` then
 * reloads the list on an IO coroutine before handing it to the UI on the main dispatcher. Live
 * updates come from three sources: the `MsgManager` new-message listener, the
 * "UPDATE_MESSAGING_EVENT" bus and the view model's `uiState`. The static companion functions
 * forward to private members so that helper listener classes holding this activity can reach them.
 * Tapping a letter opens its detail page, going through a password dialog first when the letter
 * needs one.
 */
package com.talbefen.messaging.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.velretia.socket.uikit.attachment.MessagingAttachment
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.notify.MessageListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talbefen.messaging.R
import com.talbefen.messaging.databinding.MessActivityMineMessagingLayuotBinding
import com.talbefen.messaging.databinding.MessEmptyMineMessagingLayoutBinding
import com.talbefen.messaging.ui.edit.SendMessagingActivity
import com.talbefen.messaging.viewmodel.MessPassDialog
import com.talbefen.messaging.viewmodel.MineMessagingViewModel
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.messagingSwitch
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import app.common2.HandlerPoster
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.cydario.baselib.R as BaseR
import com.cydario.commonlib.R as CommonR

/**
 * 我的密信
 */
@Route(path = "/messaging/seeMessaging")
class MineMessagingActivity : BaseTitleActivity<MessActivityMineMessagingLayuotBinding, MineMessagingViewModel>(),
    MessageListener {
    /**
     * Order matches tab positions, so position 0 is the received list and position 1 is the sent
     * list.
     */
    private val tabs = mutableListOf("我收到的", "我发出的")
    /**
     * Holds the selected tab position and drives both the query direction in `changeData` and the
     * long-press menu; it starts at 0 because the first tab added is selected by default.
     */
    private var type: Int = 0

    /**
     * Declared internal rather than private so code elsewhere in the module can reach the list
     * data.
     */
    internal val adapter = MineMessagingAdapter(R.layout.mess_item_mine_messaging)

    /**
     * Supplies the shared main-thread handler that `postAtTime` below also posts to.
     */
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * Attaches the adapter before `changeData` runs, so the async result has a list to fill.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(getString(CommonR.string.send_messaging2))
        // The edit action and the empty-state prompt both appear only when `messagingSwitch` is
        // on.
        if (messagingSwitch) {
            setRightActionBar(R.mipmap.letter_edit)
        }

        initTab()
        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)
        vt.mRecyclerView.adapter = adapter

        // The tab listener is registered after the tabs are added, so the default selection fires
        // no callback; this explicit call performs the first load instead.
        this.changeData()

        adapter.setOnItemClickListener { a, v, p -> handleItemClick(a, v, p) }
        adapter.setOnItemLongClickListener { a, v, p -> handleItemLongClick(a, v, p) }
    }

    override fun createObserver() {
        // Registers this activity as a `MessageListener`; `onDestroy` removes it, and without that
        // removal the manager would keep calling into a destroyed activity.
        MsgManager.getInstance().observeNewMessage(this)
        // The observer is built with a general type, so it is cast to `Observer<ChatMessage>` to
        // fit the typed bus channel.
        @Suppress("UNCHECKED_CAST")
        LiveEventBus.get("UPDATE_MESSAGING_EVENT", ChatMessage::class.java).observe(this, MineMessagingObserver(this, 0) as Observer<ChatMessage>)

        mViewModel.uiState.observe(this, MineMessagingObserver(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistration happens after `super.onDestroy()`, so new-message callbacks may still
        // arrive while the base teardown runs.
        MsgManager.getInstance().removeObserverNewMessage(this)
    }

    override fun onRightClickListener(view: View) {
        launchActivity<SendMessagingActivity>()
    }

    override fun viewBindingContent(): MessActivityMineMessagingLayuotBinding {
        // Passing true attaches the inflated layout immediately, so the returned binding's root is
        // already in the hierarchy.
        return MessActivityMineMessagingLayuotBinding.inflate(layoutInflater, vb.c, true)
    }

    /**
     *  还没有密信 引导发送
     */
    fun loadEmpty() {
        // When the switch is off, nothing is inflated and the empty area stays as it was.
        if (messagingSwitch) {
            val emp = MessEmptyMineMessagingLayoutBinding.inflate(layoutInflater, vt.emptyLayout, true)
            // The index passed with the activity distinguishes the "start" button (0) from the
            // info link (1) inside the shared listener class.
            emp.tvStart.setOnClickListener(MineMessagingClickListener(this, 0))
            emp.tvInfo.setOnClickListener(MineMessagingClickListener(this, 1))
            vt.emptyLayout.visible()
        }
    }

    /**
     * A single model can set several fields at once; for example, a model carrying both
     * `secretMessaging` and `showError` closes the loading state, reloads the list and then shows
     * the toast.
     */
    private fun handleUiState(it: MineMessagingViewModel.MineMessagingUiModel) {
        it.apply {
            if (showProgress) {
                showLoading()
            }
            if (secretMessaging != null) {
                dismissLoading()
                changeData()
            }
            showError?.apply {
                dismissLoading()
                toast(this)
            }

        }
    }

    private fun onLiveMessageUpdate(message: ChatMessage) {
        changeData()
    }

    override fun onMessageStateChange(message: ChatMessage) {
    }

    /**
     * Only received letters are inserted at the top of the list, and only while the received tab
     * is showing; the sent tab ignores pushes and depends on reloads instead.
     */
    override fun onNewMessage(message: ChatMessage) {
        if (type == 0) {
            if (message.msgType == MsgTypeEnum.messaging) {
                adapter.addData(0, message)
            }
        }
    }

    /**
     * The database read runs off the main thread inside a lifecycle-bound coroutine, and only the
     * switch to `Dispatchers.Main` lets `applyChangedData` touch views. The value of `type` is
     * read when the coroutine runs, so a tab change made before then takes effect.
     */
    fun changeData() {
        runInLifeCycleIO {
            val list = if (type == 1) {
                MsgManager.getInstance()
                    .gerChatMessagesDirect(
                        "103",
                        MsgDirectionEnum.Out.direct
                    )
            } else {
                MsgManager.getInstance()
                    .gerChatMessagesDirect(
                        "103",
                        MsgDirectionEnum.In.direct
                    )
            }
            withContext(Dispatchers.Main) {
                applyChangedData(list)
            }
        }
    }

    private fun initTab() {
        tabs.forEachIndexed { index, tab ->
            val tabItem = vt.mTabLayout.newTab();
            tabItem.setCustomView(CommonR.layout.coomon_item_them_tab_layout)
            val view = tabItem.customView?.findViewById<TextView>(CommonR.id.tabName)
            // The default-selected first tab gets the theme colour here, because `onTabSelected`
            // does not fire for it.
            if (index == 0) {
                view?.setTextColor(getKtxColor(BaseR.color.themeColor))
            }
            view?.text = tab
            vt.mTabLayout.addTab(tabItem)
        }
        vt.mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                // Storing the position before calling `changeData` makes the reload query the
                // newly chosen direction.
                type = tab.position
                val view = tab.customView?.findViewById<TextView>(CommonR.id.tabName)
                view?.setTextColor(getKtxColor(BaseR.color.themeColor))
                changeData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view = tab?.customView?.findViewById<TextView>(CommonR.id.tabName)
                view?.setTextColor(getKtxColor(CommonR.color.color_999999))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * On the sent tab, only delete is offered. On the received tab, the second entry switches
     * between block and unblock depending on `msg.isSecret`.
     */
    private fun handleItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val msg = this.adapter.getItem(position)

        var data = if (type == 1) {
            mutableListOf("删除该密信")
        } else {
            if (msg.isSecret) {
                mutableListOf("删除该密信", "取消屏蔽此人密信")
            } else {
                mutableListOf("删除该密信", "屏蔽此人密信")
            }
        }
        // 0 deletes the letter; the other item blocks or unblocks its sender
        showSheetDialog(
            data,
            MineMessagingCallBack(this, msg)
        )
        // Returning true consumes the long press, so the item click listener does not also fire.
        return true;
    }

    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onItemClick(this.adapter.getItem(position))
    }

    /**
     * Letters whose attachment is not a `MessagingAttachment` never open and only show a toast. A
     * letter that has no `blurryView`, has a non-blank key and has `direct == 1` goes through the
     * password dialog; every other letter opens its detail page directly by `uuid`.
     */
    private fun onItemClick(msg: ChatMessage) {
        val bean = msg.attachment
        if (bean is MessagingAttachment) {
            if (!bean.blurryView) {
                if (!bean.key.isNullOrBlank() && msg.direct == 1) {
                    showInputMessPass(msg, bean.key)
                    return
                }
            }
            launchActivity<MessagingDetailActivity>(pairs = arrayOf("id" to msg.uuid))
        } else {
            toast("密信数据异常")
        }
    }

    /**
     * Cancel does nothing. Confirm runs the delete on an IO coroutine tied to this activity's
     * lifecycle.
     */
    fun deleteDialog(msg: ChatMessage) {
        showMessageDialog("删除后不可恢复，确定要删除该密信吗？", object : ICustomDialog {
            override fun cancel() {

            }

            override fun confirm() {
                runInLifeCycleIO {
                    this@MineMessagingActivity.deleteMessageAndRefresh(msg)
                }

            }

        })

    }


    private fun showInputMessPass(chatMessage: ChatMessage, key: String?) {
        // A null key ends the call without opening the dialog or the detail page.
        key ?: return
        val value = PopupInfo();
        value.a = true
        value.b = true
        value.c = true
        value.d = false
        value.e = null
        value.f = null
        value.g = null
        value.k = false
        value.l = true
        value.m = null
        value.n = true
        value.r = true
        value.t = false
        value.u = false
        value.w = -1
        value.x = false
        value.v = true
        value.s = false
        value.q = false
        // Passing `this@MineMessagingActivity` as the context makes the dialog belong to this
        // activity rather than the anonymous callback.
        MessPassDialog(this@MineMessagingActivity, key, false, object : BaseCallBack {
            override fun callBack(a: Any) {
                // The detail page starts before the read-marking coroutine is launched, so the two
                // are not ordered with respect to each other.
                launchActivity<MessagingDetailActivity>(pairs = arrayOf("id" to chatMessage.uuid))
                runInLifeCycleIO {
                    this@MineMessagingActivity.markMessageReadAndNotify(chatMessage)
                }
            }
        }).apply {
            popupInfo = value
            show()
        }
    }

    override fun post(runnable: Runnable): Boolean {
        // Routes plain posts through `postDelayed` with no delay, so every post follows the same
        // delayed-post path.
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passes this activity as the token, so callbacks queued this way can be cleared together
        // with `removeCallbacksAndMessages(this)` on the main handler.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }


    companion object {
        @JvmStatic
        fun launchSendMessaging(activity: MineMessagingActivity, view: View) =
            activity.launchActivity<SendMessagingActivity>()

        @JvmStatic
        fun openCourseWeb(activity: MineMessagingActivity, view: View) =
            activity.launchActivity<BaseWebKitActivity>(pairs = arrayOf("type" to "secretLetterCourse"))

        @JvmStatic
        fun onLiveMessageUpdate(activity: MineMessagingActivity, message: ChatMessage) =
            activity.onLiveMessageUpdate(message)

        @JvmStatic
        fun handleUiState(activity: MineMessagingActivity, model: MineMessagingViewModel.MineMessagingUiModel) =
            activity.handleUiState(model)
    }

    /**
     * Lowers the unread counter of contact "103" by `count` and saves it; for example, 5 unread
     * with count 2 is stored as 3. A missing contact or a counter already at 0 is left unchanged.
     */
    suspend fun updateCount(count: Int) {
        val bean = RecentManager.getInstance().getRecentContact("103")
        if (bean != null && bean.unReadCount > 0) {
            bean.unReadCount -= count
            RecentManager.getInstance().saveRecentContact(bean)
        }
    }


}

/**
 * Starts [T], putting each pair as an extra whose overload follows the value's runtime type.
 */
private inline fun <reified T : Activity> Activity.launchActivity(pairs: Array<out Pair<String, Any?>> = emptyArray()) {
    // Pairs with a null value, or with a type not matched below, add no extra and are dropped
    // silently.
    val intent = Intent(this, T::class.java)
    for ((key, value) in pairs) {
        when (value) {
            is Int -> intent.putExtra(key, value)
            is Byte -> intent.putExtra(key, value)
            is Char -> intent.putExtra(key, value)
            is Short -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is CharSequence -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Array<*> -> intent.putExtra(key, value as Serializable)
            is ArrayList<*> -> intent.putExtra(key, value)
            is BooleanArray -> intent.putExtra(key, value)
            is ByteArray -> intent.putExtra(key, value)
            is ShortArray -> intent.putExtra(key, value)
            is CharArray -> intent.putExtra(key, value)
            is IntArray -> intent.putExtra(key, value)
            is LongArray -> intent.putExtra(key, value)
            is FloatArray -> intent.putExtra(key, value)
            is DoubleArray -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Intent -> intent.putExtra(key, value as Parcelable)
            else -> Unit
        }
    }
    // Starts `T` from this activity's context with no extra flags.
    startActivity(intent)
}
