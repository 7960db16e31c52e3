/*
 * Backs a friend-selection screen: it keeps the users picked so far, exposes progress and friend
 * data through uiState, and routes the final selection according to type. queryFriends hands its
 * work to FriendsiewModelQueryFriendsClosure on Dispatchers.Default, passing this model and the
 * dialog flag. selectFinish then either starts team creation, opens a forward dialog, or returns
 * the list as the activity result. In the forward path, sendMessage and forward send every held
 * ChatMessage to every selected user and then close the screens.
 */
package com.cydario.main.ui.viewmodel

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.helper.getScreenWidth
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.http.MainRepository
import com.cydario.main.model.FriendHome
import com.cydario.main.ui.activity.search.GlobalSearchActivity
import com.cydario.main.ui.activity.friend.ForwardActivity
import com.cydario.main.ui.activity.team.CreateTeamActivity
import com.cydario.main.ui.view.AddFriendPopup
import com.cydario.main.ui.view.ForwardCustomDialog

import com.lxj.xpopup.XPopup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import socket.db.model.ChatMessage
import socket.db.model.User
import socket.xmpp.MessageBuilder

class FriendsiewModel : BaseViewModel() {
    /**
     * Shared selection read by selectFinish, which passes it as the "list_data" extra, and by
     * sendMessage and forward, which use it as the recipients.
     */
    val selectList = arrayListOf<User>()
    val words = MutableLiveData<CharSequence>()
    internal val httpHelper by lazy {
        MainRepository()
    }
    val count = MutableLiveData<CharSequence>("0人")

    var chatMsg: ArrayList<ChatMessage>? = null
    /**
     * The default 0 takes the else branch of selectFinish, so the selection is returned as an
     * activity result.
     */
    var type = 0//1创建群 3转发 其他返回选中结果

    fun queryFriends(isDialog: Boolean = false) {
        // Runs off the main thread; the closure gets this model and the isDialog flag.
        viewModelScope.launch(Dispatchers.Default, block = FriendsiewModelQueryFriendsClosure(this, isDialog))
    }

    internal val _uiState = MutableLiveData<MainUiModel>()
    val uiState: LiveData<MainUiModel>
        get() = _uiState

    /**
     * 加载框
     */
    internal fun showLoading() {
        // LiveData.setValue must run on the main thread. Each call replaces the whole state, so
        // any friendHome or error held before is dropped.
        _uiState.value = MainUiModel(showProgress = true)
    }

    /**
     * 搜索
     */
    fun search(v: View) {
        val context = v.context
        context.startActivity(Intent(context, GlobalSearchActivity::class.java))
    }

    /**
     * 打开添加菜单
     */
    fun openAddMenu(v: View) {
        val context = v.context
        val builder = XPopup.Builder(context)
        builder.atView(v)
        builder.hasShadowBg(false)
        // The popup is destroyed on dismiss, so each tap builds a fresh AddFriendPopup.
        builder.isDestroyOnDismiss(true)
        builder.popupAnimation(PopupAnimation.TranslateFromRight)
        val popup: BasePopupView = AddFriendPopup(v.context)
        builder.asCustom(popup)
        popup.show()
    }

    data class MainUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val friendHome: FriendHome? = null
    )

    fun selectFinish(v: View) {
        val context = v.context
        when (type) {
            1 -> {
                context.startActivity(
                    Intent(context, CreateTeamActivity::class.java).putExtra("list_data", selectList)
                )
                (context as AppCompatActivity).finish()
            }
            3 -> {
                val builder = XPopup.Builder(v.context)
                // Caps the dialog at 70% of screen width; for example, 1080 px gives 756.
                builder.maxWidth((getScreenWidth() * 0.7).toInt())
                val popup: BasePopupView = ForwardCustomDialog(
                    v.context,
                    this
                )
                builder.asCustom(popup)
                popup.show()
            }
            else -> {
                (context as AppCompatActivity).setResult(
                    AppCompatActivity.RESULT_OK,
                    Intent().putExtra("list_data", selectList)
                )
                context.finish()
            }
        }
    }

    fun sendMessage(context: Context) {
        // With an empty selection, a toast is shown and the screen stays open.
        if (selectList.isEmpty()) {
            context.toast(
                getString(R.string.please_select)
            )
            return
        }
        // forward can return early when chatMsg is null, and the activity is still finished on the
        // next line.
        forward(context)
        (context as AppCompatActivity).finish()
    }

    private fun forward(context: Context) {
        // With no messages to forward, only an error toast is shown and nothing is sent.
        if (chatMsg == null) {
            context.toast(getString(R.string.data_error))
            return
        }
        // Sends every message to every user; for example, 2 users and 3 messages give 6 sends. The
        // same ChatMessage objects are reused, so afterwards their chatId holds the last selected
        // user's id.
        for (userInfo in selectList) {
            chatMsg?.forEach { chat ->
                chat?.messageType = SessionTypeEnum.P2P.value
                chat.messageState = MsgStatusEnum.sending.status
                chat.chatId = userInfo.id
                MessageBuilder.with().addExtend(chat)
                MessageBuilder.with().sendMessage(userInfo.id, chat!!)
                // Each sent message is also posted on the "ACTION_EXTERNAL_MSG_EVENT" channel for
                // any observers.
                LiveEventBus.get<ChatMessage>("ACTION_EXTERNAL_MSG_EVENT").post(chat)
            }
        }
        context.toast(getString(R.string.send_chat_succ))
        // Closes any open ForwardActivity as well as the current screen.
        KtxManager.finishActivity(ForwardActivity::class.java)
        (context as AppCompatActivity).finish()
    }
}
