package com.cydario.main.ui.viewmodel.chat

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.xmpp.db.model.UserChatSet
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.constant.UploadImageEnum
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.isSVip
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.FriendOption
import com.cydario.commonlib.widget.dialog.showOpenVipDialog
import com.cydario.main.http.MainRepository
import com.cydario.main.ui.viewmodel.BaseChatSetViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 单聊设置: the friend's chat set (friend) of the session user (sessionUser), read from and
 * written to the server; each result is posted through uiState as a new P2PSettingUiModel.
 */
class P2PSettingModel : BaseChatSetViewModel() {

    /** The session's chat set, edited by the settings screen before each update is sent. */
    var friend: UserChatSet? = null

    var sessionUser: User? = null

    //截屏通知
    val isNotification by lazy { MutableLiveData<Boolean>() }

    internal val httpHelper by lazy { MainRepository() }

    internal val _uiState = MutableLiveData<P2PSettingUiModel>()
    val uiState: LiveData<P2PSettingUiModel> get() = _uiState

    data class P2PSettingUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val user: User? = null,
        val getChatSet: UserChatSet? = null,
        val uploadImgSuccess: JsonObject? = null,
        val updateChatSet: Boolean = false,
        val emptyMessage: Boolean = false,
    )

    /** 会话用户资料 */
    fun getUserInfo() {
        runInLifeCycleIO {
            val result = httpHelper.getUserInfo(hashMapOf("id" to sessionId))
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> _uiState.value = P2PSettingUiModel(user = result.data)
                    is HttpHelper.Error -> _uiState.value = P2PSettingUiModel(showError = result.exception.message)
                }
            }
        }
    }

    /**
     * 聊天设置. The fetched set becomes friend and is kept in the user's stored chatSetting.
     */
    fun getChatSet(isShowLoading: Boolean) {
        if (isShowLoading) _uiState.value = P2PSettingUiModel(showProgress = true)
        runInLifeCycleIO {
            val result = httpHelper.getChatSet(hashMapOf("targetId" to sessionId))
            if (result is HttpHelper.Success && result.data != null) {
                friend = result.data
                sessionUser?.setChatSet(result.data)
            }
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> _uiState.value = P2PSettingUiModel(getChatSet = result.data)
                    is HttpHelper.Error -> _uiState.value = P2PSettingUiModel(showError = result.exception.message)
                }
            }
        }
    }

    /**
     * Sends the changed fields of the chat set; on success the whole set (friend) is stored with
     * the user, and the recent list follows top/disturb changes.
     */
    override fun updateChatSet(map: HashMap<String, String>) {
        map["targetId"] = sessionId
        map["userId"] = getUserId().toString()
        runInLifeCycleIO {
            val result = httpHelper.updateFriendsMark(map)
            if (result is HttpHelper.Success) {
                sessionUser?.setChatSet(friend)
                //置顶、免打扰同步到最近会话
                map["topChat"]?.let {
                    RecentManager.instance.updateSticky(sessionId, it == "1", if (it == "1") currentTimeMillis() else 0L)
                }
                map["chatDisturb"]?.let { RecentManager.instance.updateChatDisturb(listOf(sessionId), it.toInt()) }
                //消息定时清除
                map["timingClear"]?.let { changeClearTimes(it.toInt()) }
            }
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> _uiState.value = P2PSettingUiModel(updateChatSet = true)
                    is HttpHelper.Error -> _uiState.value = P2PSettingUiModel(showError = result.exception.message)
                }
            }
        }
    }

    /**
     * type 0 sets invisible (hide my online state from this friend), type 1 bans this friend's
     * voice and video calls; value 1 on, 0 off.
     */
    fun setStealth(type: Int, value: Int, ids: String) {
        runInLifeCycleIO {
            val body = hashMapOf("id" to ids, "invisible" to value.toString()).toJsonRequestBody()
            val result = if (type == 0) httpHelper.setStealth(body) else httpHelper.banVoiceAndVideo(body)
            if (result is HttpHelper.Success) sessionUser?.setChatSet(friend)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Error) _uiState.value = P2PSettingUiModel(showError = result.exception.message)
            }
        }
    }

    /** 上传聊天背景 */
    fun uploadImg(path: String) {
        _uiState.value = P2PSettingUiModel(showProgress = true)
        runInLifeCycleIO {
            val file = File(path)
            val part = MultipartBody.Part.createFormData(
                "file", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
            val result = httpHelper.uploadImg(part, UploadImageEnum.chatBg.type)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> _uiState.value = P2PSettingUiModel(uploadImgSuccess = result.data)
                    is HttpHelper.Error -> _uiState.value = P2PSettingUiModel(showError = result.exception.message)
                }
            }
        }
    }

    /** 恢复默认聊天背景 */
    override fun resetChatBackground() {
        friend?.backgroundImg = ""
        updateChatSet(hashMapOf("backgroundImg" to ""))
    }

    fun startUserInfo(view: View) {
        startUserInfo(sessionId)
    }

    /** 创建群聊: the friend picker for a new group, with this friend already picked. */
    fun createTeam(view: View) {
        ARouter.getInstance().build("/main/SelectFriend")
            .withParcelable("model", FriendOption().apply {
                type = 1
                selecteds = arrayListOf(this@P2PSettingModel.sessionId)
            })
            .navigation(view.context)
    }

    /** 对其隐身: an SVIP privilege; others are offered the membership. */
    fun svipStealth(view: View) {
        if (isSVip()) {
            isStealth.value = isStealth.value != true
        } else {
            view.context.showOpenVipDialog(2)
        }
    }

    /** 禁止对方语音视频通话 */
    fun blackVoiceAndVideo(view: View) {
        isVoiceAndVideo.value = isVoiceAndVideo.value != true
    }
}
