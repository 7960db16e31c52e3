/*
 * Backs a favorites screen: the delete, edit and list methods each call MineRepository on an IO
 * coroutine, then switch to Main and publish the outcome as a new CollectUiModel through uiState.
 * Forwarding is a separate path that needs account and isTeam set first. For a team, it looks up
 * the group on IO, applies the group's sending limits on Main, and only then opens ForwardDialog.
 * Otherwise the dialog opens at once.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.xmpp.GroupManager

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velretia.socket.log.logv
import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.CollectModel
import com.cydario.main.R
import com.cydario.me.http.MineRepository
import com.cydario.me.view.ForwardDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectViewModel : BaseViewModel() {
    /**
     * Created lazily, on the first request that uses it.
     */
    internal val httpHelper by lazy { MineRepository() }
    /**
     * Used as the group id for the lookup when isTeam is true, and passed to ForwardDialog; null
     * becomes an empty string.
     */
    var account: String? = null
    /**
     * Only an exact true selects the team path; null behaves like false.
     */
    var isTeam: Boolean? = null

    /**
     * Each emission sets a single field and leaves the rest at defaults, so an observer never sees
     * a previously fetched list alongside a later delete or edit result.
     */
    data class CollectUiModel(
            val showProgress: Boolean = false,
            val showError: String? = null,
            val delCollection: Boolean = false,
            val editCollection: Boolean = false,
            val getCollection: List<CollectModel>? = null
    )

    /**
     * Written only inside withContext(Dispatchers.Main) blocks, which is why value is assigned
     * directly.
     */
    internal val _uiState = MutableLiveData<CollectUiModel>()

    val uiState: LiveData<CollectUiModel>
        get() = _uiState

    /**
     * 检查群组限制, 文本超长时截断
     */
    internal fun checkTeamRole(context: Context, team: TeamModel?, msg: ChatMessage): Boolean {
        // Limits apply only when the team exists, housekeepOpen is 1 and the user is not a
        // manager; a null team skips straight to truncation and returns true.
        if (team != null && team.housekeepOpen == 1 && !team.isManager()) {
            if ((msg.msgType == MsgTypeEnum.image || msg.msgType == MsgTypeEnum.moreImage) && team.sendImg == 1) {
                context.toast(getString(R.string.forword_image_toast))
                return false
            }
            if (msg.msgType == MsgTypeEnum.video && team.sendVideo == 1) {
                context.toast(getString(R.string.forword_video_toast))
                return false
            }
            if (msg.msgType == MsgTypeEnum.text) {
                val message = msg.message
                // A wordNumber of 0 or less disables this check; with wordNumber 100 and a
                // 120-character message the user gets a toast and false.
                if (team.wordNumber > 0 && team.wordNumber < message.length) {
                    context.toast(getString(R.string.forword_max_len_toast))
                    return false
                }
            }
        }
        // Applies to every text message that reaches this point and changes msg in place, so the
        // dialog receives the shortened text; with a limit of 500 a 600-character message keeps
        // its first 500.
        if (msg.msgType == MsgTypeEnum.text) {
            if (msg.message.length > UIKitImpl.maxInputTextLength) {
                msg.message = msg.message.substring(0, UIKitImpl.maxInputTextLength)
            }
        }
        return true
    }

    internal fun showForwardDialog(context: Context, msg: ChatMessage, team: TeamModel? = null) {
        //弹窗配置
        val popupInfo = PopupInfo()
        popupInfo.a = true
        popupInfo.b = true
        popupInfo.c = true
        popupInfo.d = false
        popupInfo.e = null
        popupInfo.f = null
        popupInfo.g = null
        popupInfo.l = true
        popupInfo.m = null
        popupInfo.n = true
        popupInfo.q = true
        popupInfo.r = true
        popupInfo.t = false
        popupInfo.u = false
        popupInfo.v = false
        popupInfo.w = -1
        popupInfo.x = false
        popupInfo.k = false
        popupInfo.s = false
        // A null account is passed as an empty string.
        val view: BasePopupView = ForwardDialog(context, msg, account ?: "", team, true)
        view.popupInfo = popupInfo
        view.show()
    }


    /**
     * 转发
     */
    fun forward(context: Context, msg: ChatMessage) {
        // A var so the coroutine below can assign the looked-up group to it.
        var team: TeamModel? = null
        if (isTeam == true) {
            // The lookup runs on IO, while the check and the dialog run on Main because they show
            // toasts and UI.
            runInLifeCycleIO {
                team = GroupManager.getInstance().getByGroupId(account ?: "")
                withContext(Dispatchers.Main) {
                    if (checkTeamRole(context, team, msg)) {
                        showForwardDialog(context, msg, team)
                    }
                }
            }
        } else {
            // The non-team path never calls checkTeamRole, so long text is not truncated here.
            showForwardDialog(context, msg)
        }
    }

    /**
     * 删除收藏
     */
    fun delCollection(map: HashMap<String, String>) {
        runInLifeCycleIO {
            val result = httpHelper.delCollection(map)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = CollectUiModel(delCollection = true)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = CollectUiModel(showError = result.exception.message)
                    }
                }
            }
        }
    }

    /**
     * 编辑收藏
     */
    fun editCollection(map: HashMap<String, String>) {
        runInLifeCycleIO {
            // Unlike delete and list, which pass the map as is, editing sends it as a JSON request
            // body and logs the JSON first.
            val res = map.toJsonString()
            logv(res)
            val body = res.toJsonRequestBody()
            val result = httpHelper.editCollection(body)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = CollectUiModel(editCollection = true)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = CollectUiModel(showError = result.exception.message)
                    }
                }
            }
        }
    }

    /**
     * 获取收藏列表
     */
    fun getCollection(map: HashMap<String, String>) {
        runInLifeCycleIO {
            val result = httpHelper.getCollection(map)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        // On success the returned data becomes the list, with every other field
                        // left at its default.
                        _uiState.value = CollectUiModel(getCollection = result.data)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = CollectUiModel(showError = result.exception.message)
                    }
                }
            }
        }
    }
}
