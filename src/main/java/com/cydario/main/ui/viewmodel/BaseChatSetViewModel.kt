/*
 * Backs a chat settings screen with observable toggles, visibility flags and clear-timer values,
 * plus the click handlers that open its dialogs and activities. Subclasses supply the session
 * through sessionId and sessionType and override updateChatSet and resetChatBackground. Clearing
 * history deletes the local messages, refreshes the recent entry and asks the server to empty the
 * chat, all off the main thread. The clear-timer dialog and the restore path both resolve a
 * seconds value against the clearTimes table to set the label and the number together.
 */
package com.cydario.main.ui.viewmodel

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.http.emptyMessage
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.openDestroy
import com.cydario.main.ui.viewmodel.emptyMessages as emptyMessagesUi
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showBackgroundDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.ui.activity.report.ReportActivity
import com.cydario.main.ui.activity.watch.WatchChatRecordActivity
import com.cydario.main.ui.view.SelectClearTimeDialog
import com.cydario.main.ui.viewmodel.chat.P2PSettingModel
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 聊天设置
 * sessionId 会话ID
 * sessionType SessionTypeEnum
 */
open class BaseChatSetViewModel : BaseViewModel() {
    /**
     * Starts empty and must be set by the owner before any click handler runs, because every
     * intent, deletion and server request uses it as the chat key.
     */
    var sessionId: String = ""
    /**
     * Defaults to one-to-one chat; lookChatRecordingClick sends this value, while reportClick
     * ignores it.
     */
    var sessionType = SessionTypeEnum.P2P

    //聊天置顶
    val isChatTop by lazy { NewBooleanLiveData() }

    //聊天免打扰
    val isChatNoDisturb by lazy { NewBooleanLiveData() }

    //隐身登录设置
    val isStealth by lazy { NewBooleanLiveData() }

    val isVoiceAndVideo by lazy { NewBooleanLiveData() }

    /**
     * Holds a View visibility constant, hidden until something sets it.
     */
    val isShowburnAfterReadTime by lazy { MutableLiveData(View.GONE) }

    /**
     * openDestroy is read once, on first access, because of the lazy delegate; a later change to
     * it does not update this value.
     */
    val isShowBurnXiaomi by lazy { MutableLiveData(if (openDestroy == 1) View.VISIBLE else View.GONE) }

    val isShowCleanXiaomi by lazy { MutableLiveData(if (openDestroy == 1) View.VISIBLE else View.GONE) }

    /**
     * Receives this view model so the LiveData can work with its session state.
     */
    val isBurnAfterReading by lazy { IsBurnAfterReadingLiveData(this) }

    val timingClearText by lazy { TimingClearTextFactory() }

    /**
     * Holds the chosen clear interval in seconds, the second element of a clearTimes pair.
     */
    val timingClear by lazy { TimingClearFactory() }

    //阅后即焚时间
    val burnAfterReadTime by lazy { MutableLiveData<CharSequence>(
        String.format(getString(com.cydario.commonlib.R.string.chat_set_yhjf_time), 5).getSpanColor(4, 5)
    ) }

    /**
     * 更新会话设置
     */
    open fun updateChatSet(map: HashMap<String, String>) {}

    /**
     * 设置聊天背景
     */
    open fun resetChatBackground() {}

    /**
     * 选择聊天背景
     */
    fun chatBgClick(view: View) {
        // The value passed to the callback is ignored; the base resetChatBackground does nothing,
        // so only subclasses that override it react to a background choice.
        view.context.showBackgroundDialog(callBack = object : BaseCallBack {
            override fun callBack(value: Any) {
                resetChatBackground()
            }
        })
    }

    /**
     * 清空聊天记录
     */
    fun clearRecordingClick(view: View) {
        view.context.showMessageDialog(
            getString(R.string.chat_set_clear_record),
            object : ICustomDialog {
                override fun cancel() {}

                // Only confirm clears; cancel leaves history untouched.
                override fun confirm() {
                    emptyMessages()
                }
            })
    }

    /**
     * 选择清空聊天记录时间
     */
    fun clickSetClear(view: View) {
        // 弹窗配置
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
            r = true
            s = true
            t = false
            u = false
            v = false
            w = -1
            x = false
            q = false
        }
        // The dialog receives the current label as a string and this view model, so a choice made
        // in it can reach changeClearTimes.
        val dialog: BasePopupView = SelectClearTimeDialog(
            view.context,
            timingClearText.value.toString(),
            this@BaseChatSetViewModel
        )
        // The popup settings must be assigned before show() so that the display uses them.
        dialog.popupInfo = popupInfo
        dialog.show()
    }

    /**
     * 聊天 --查看聊天记录
     */
    fun lookChatRecordingClick(view: View) {
        val context = view.context
        // Extras are typed as Any? so the loop below can choose a putExtra overload for each one
        // at runtime.
        val params = arrayOf<Pair<String, Any?>>(
            "account" to sessionId,
            "chatType" to sessionType.value
        )
        val intent = Intent(context, WatchChatRecordActivity::class.java)
        // Branches are tried top to bottom, so a String takes the String overload before the
        // broader CharSequence or Serializable checks. A null value, or a type not listed, matches
        // else and is left out of the intent.
        for ((key, value) in params) {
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
                is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                is BooleanArray -> intent.putExtra(key, value)
                is ByteArray -> intent.putExtra(key, value)
                is ShortArray -> intent.putExtra(key, value)
                is CharArray -> intent.putExtra(key, value)
                is IntArray -> intent.putExtra(key, value)
                is LongArray -> intent.putExtra(key, value)
                is FloatArray -> intent.putExtra(key, value)
                is DoubleArray -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Intent -> intent.putExtra(key, value)
                else -> Unit
            }
        }
        context.startActivity(intent)
    }

    fun reportClick(view: View) {
        val context = view.context
        val params = arrayOf<Pair<String, Any?>>(
            "chatType" to if (this is P2PSettingModel) {
                SessionTypeEnum.P2P
            } else {
                SessionTypeEnum.Team
            }.value,
            "account" to sessionId
        )
        val intent = Intent(context, ReportActivity::class.java)
        for ((key, value) in params) {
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
                is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                is BooleanArray -> intent.putExtra(key, value)
                is ByteArray -> intent.putExtra(key, value)
                is ShortArray -> intent.putExtra(key, value)
                is CharArray -> intent.putExtra(key, value)
                is IntArray -> intent.putExtra(key, value)
                is LongArray -> intent.putExtra(key, value)
                is FloatArray -> intent.putExtra(key, value)
                is DoubleArray -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Intent -> intent.putExtra(key, value)
                else -> Unit
            }
        }
        context.startActivity(intent)
    }

    /**
     * 清空聊天记录
     */
    fun emptyMessages() {
        // Local deletion and the recent-list update run before the server request, whatever its
        // result.
        runInLifeCycleIO {
            MsgManager.getInstance().deleteAllMessage(sessionId)
            RecentManager.getInstance().updateMessage(sessionId)
            val map = HashMap<String, String>()
            map["chatId"] = sessionId
            // Sends chatId to the server; the UI is refreshed only when this returns true.
            val emptyMessage = emptyMessage(map)
            if (emptyMessage) {
                withContext(Dispatchers.Main) {
                    // The alias calls the extension function rather than this member of the same
                    // name, which would otherwise shadow it and recurse; it runs on the main
                    // thread.
                    this@BaseChatSetViewModel.emptyMessagesUi()
                }
            }
        }
    }

    /**
     * Restores a saved interval. timingClear takes the raw value even if it is not in the table,
     * while the label changes only on a match. For example, 300 sets the text to "5分钟", and 45
     * leaves the old text.
     */
    fun initClearText(time: Int) {
        timingClear.value = time
        clearTimes.forEach {
            // Table values are unique, so at most one entry matches.
            if (it.second == time) {
                timingClearText.value = it.first
                return@forEach
            }
        }
    }

    /**
     * A time that is not in clearTimes does nothing. For example, 60 finds ("1分钟", 60), saves the
     * notice, and then sets the label to "1分钟" and the value to 60.
     */
    fun changeClearTimes(time: Int) {
        clearTimes.forEach {
            if (time == it.second) {
                runInLifeCycleIO {
                    // The chat gets a local notice of the new setting (off for zero).
                    changeClearTimes(it, 0)
                    // LiveData is written on the main thread only after the notice is saved.
                    withContext(Dispatchers.Main) {
                        timingClearText.value = it.first
                        timingClear.value = it.second
                    }
                }

                return@forEach
            }
        }
    }


    companion object {
        /**
         * The getter builds a fresh mutable list on each access, so callers may change it freely
         * and the close label is read from resources each time. Values are seconds in rising
         * order, from 0 for off up to 604800 for one week.
         */
        val clearTimes
            get() = mutableListOf(
                Pair(getString(R.string.close), 0),
                Pair("10秒", 10),
                Pair("30秒", 30),
                Pair("1分钟", 60),
                Pair("2分钟", 120),
                Pair("5分钟", 300),
                Pair("10分钟", 600),
                Pair("30分钟", 1800),
                Pair("1小时", 3600),
                Pair("2小时", 7200),
                Pair("5小时", 18000),
                Pair("12小时", 43200),
                Pair("24小时", 86400),
                Pair("3天", 259200),
                Pair("一周", 604800)
            )
    }
}
