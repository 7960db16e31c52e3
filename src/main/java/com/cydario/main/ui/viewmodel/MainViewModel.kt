/*
 * Backs the main screen: view actions such as search, the add menu and reconnect act at once,
 * while each network action launches a coroutine on Dispatchers.Default with a block object that
 * is handed this view model. Those blocks publish results by writing a new MainUiModel into
 * _uiState, which observers read through uiState. Each published model is built fresh, so any
 * field a block does not set falls back to its default and the earlier value is lost to observers.
 */
package com.cydario.main.ui.viewmodel

import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.main.http.MainRepository
import com.cydario.main.model.FriendHome
import com.cydario.main.ui.activity.GlobalSearchActivity
import com.cydario.main.ui.view.AddAttachPopup
import com.lxj.xpopup.XPopup
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody
import socket.db.model.Account
import socket.db.model.ChatMessage
import socket.db.model.RecentContact
import socket.db.model.User
import socket.xmpp.MessageBuilder

/**
 *  初始化主页面
 */
class MainViewModel : BaseViewModel() {
    /**
     * Built only on first access, and internal so that block classes in the same module can reach
     * it through the view model.
     */
    internal val httpHelper: MainRepository by lazy(MainViewModelHttpHelperClosure2)

    /**
     * Internal so that block classes can write results here, while outside code sees only the
     * read-only uiState.
     */
    internal val _uiState = MutableLiveData<MainUiModel>()
    val uiState: LiveData<MainUiModel>
        get() = _uiState

    val msgList = mutableListOf<RecentContact>()

    /**
     * 主页面ui更新实体
     */
    data class MainUiModel(
        val isShowLeftMenu: Boolean = false,
        val isShowRightMenu: Boolean = false,
        val showProgress: Boolean = false,
        val showError: String? = null,
        val emptyMessage: Boolean = false,
        val user: User? = null,
        val modifyPrivacySetting: Boolean = false,
        val getUserGroup: JsonObject? = null,//群聊列表
        val agoraToken: JsonObject? = null,//Agora的token
        val friendHome: FriendHome? = null
    )

    /**
     * 显示加载中
     */
    internal fun showLoading() {
        // Replaces the whole state with a model where only showProgress is true, so a previously
        // published user, token or error is dropped at the same time.
        _uiState.value = MainUiModel(showProgress = true)
    }

    /**
     * 搜索
     */
    fun search(v: View) {
        v.context.startActivity(Intent(v.context, GlobalSearchActivity::class.java))
    }

    /**
     * 打开添加选项菜单
     */
    fun openAddMenu(v: View) {
        // The popup is anchored to the tapped view, has no dimmed background, is destroyed on
        // dismiss and slides in from the right.
        val builder = XPopup.Builder(v.context)
        builder.atView(v)
        builder.hasShadowBg(false)
        builder.isDestroyOnDismiss(true)
        builder.popupAnimation(PopupAnimation.TranslateFromRight)
        val popupView: BasePopupView = AddAttachPopup(v.context)
        // asCustom applies the builder's settings to the popup, so it must run before show.
        builder.asCustom(popupView)
        popupView.show()
    }

    /**
     * 重连服务器
     */
    fun clickReConnect(v: View) {
        MessageBuilder.with().reConnect()
    }

    /**
     * 修改好友设置
     */
    fun updateChatSet(isGroup:Boolean,map: HashMap<String, String>){//1群聊 0好友
        // The result of either request is not published to the UI state.
        viewModelScope.launch(Dispatchers.Default) {
            if (isGroup){
                // Group settings go out as a JSON request body, while friend remarks are passed to
                // the repository as the raw map.
                val json = Gson().toJson(map)
                val request =
                    RequestBody.create(MediaType.parse("application/json"), json)
                httpHelper.groupPersonalSettings(request)
            }else{
                httpHelper.updateFriendsMark(map)
            }
        }
    }

    /**
     * 一键回复
     */
    fun emptyMessage(map: HashMap<String, String>, chat: ChatMessage) {
        // This writes into the caller's own map before the copy is made, so the caller also sees
        // the added userId entry.
        map["userId"] = getUserId().toString()
        viewModelScope.launch(Dispatchers.Default, block = MainViewModelEmptyMessageClosure(this, HashMap<String, Any>(map), chat))
    }

    /**
     * 修改权限设置（是否接受 通讯录朋友+群组 加我为好友 和 群组）
     */
    fun modifyPrivacySetting(map: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.Default, block = MainViewModelModifyPrivacySettingClosure(this, map))
    }

    /**
     * 获取群聊列表
     */
    fun getUserGroup() {
        viewModelScope.launch(Dispatchers.Default, block = MainViewModelGetUserGroupClosure(this))
    }

    /**
     * 获取Agora的token
     */
    fun agoraToken() {
        viewModelScope.launch(Dispatchers.Default, block = MainViewModelAgoraTokenClosure(this))
    }

    /**
     * 登录
     */
    fun login(account: Account) {
        // Starts empty and is passed with the account to the block.
        val map = HashMap<String, Any>()
        viewModelScope.launch(Dispatchers.Default, block = MainViewModelLoginClosure(this, map, account))
    }

    /**
     * 查询好友
     */
    fun queryFriends() {
        viewModelScope.launch(Dispatchers.Default, block = MainViewModelQueryFriendsClosure(this))
    }
}
