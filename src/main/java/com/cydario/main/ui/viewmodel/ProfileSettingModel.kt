/*
 * Backs a contact profile settings screen. View click handlers open confirmation dialogs or other
 * activities, and the network actions they trigger run in lifecycle-scoped coroutines through
 * MainRepository. On success an action updates the shared user LiveData and the local friend and
 * recent-chat stores. In every case it then passes the raw result to a result handler on the main
 * thread. The screen must fill user, userId and name before the actions that read them run.
 */
package com.cydario.main.ui.viewmodel

import org.jetbrains.anko.startActivity
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.xmpp.message.addCardAttachment
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.http.MainRepository
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.main.ui.activity.friend.ForwardActivity
import com.cydario.main.ui.activity.friend.SetGroupActivity
import com.cydario.main.ui.activity.report.ReportActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileSettingModel : BaseViewModel() {

    internal val httpHelper: MainRepository by lazy { MainRepository() }

    fun getUser(isDialog: Boolean = false) {
        runInLifeCycleIO { GetUserRequest(isDialog, this@ProfileSettingModel)() }
    }

    /**
     * Sends state "2" to block and "1" to unblock. user must already hold a value, because its id
     * is read with a non-null assertion.
     */
    fun blacklist(block: Boolean) {
        runInLifeCycleIO {
            val params = hashMapOf(
                "targetId" to user.value!!.id,
                "userId" to getUserId().orEmpty()
            )
            if (block) {
                params["state"] = "2"
            } else {
                params["state"] = "1"
            }
            val result = httpHelper.blacklist(params)
            // Local changes happen only on success, but the handler below runs either way so
            // failures can be reported.
            if (result is HttpHelper.Success) {
                user.value?.let {
                    it.whetherFriends = if (block.toInt() == 1) 2 else 1
                }
                // If whetherFriends is 1 after the update, the contact stays stored locally. Any
                // other value removes both the friend row and its recent-chat entry.
                user.value?.let {
                    if (it.whetherFriends == 1) {
                        UserManager.getInstance().saveFriendLoc(it)
                    } else {
                        UserManager.getInstance().deleteByFriendAndRecentId(it.id)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                BlacklistResultHandler(result, this@ProfileSettingModel, block)()
            }
        }
    }

    fun delFriends() {
        // Called before the coroutine starts, so loading shows at once. It uses setValue, so
        // callers must be on the main thread.
        showLoading()
        runInLifeCycleIO {
            // The id goes through a string template, so with no user loaded the server receives
            // the text "null".
            val params = hashMapOf("userId" to "${user.value?.id}")
            val result = httpHelper.delFriends(params)
            if (result is HttpHelper.Success) {
                UserManager.getInstance().deleteByFriendAndRecentId(user.value?.id ?: "")
            }
            withContext(Dispatchers.Main) {
                DelFriendsResultHandler(result, this@ProfileSettingModel)()
            }
        }
    }

    private fun reportAvatar() {
        // Unlike the other actions, this uses runInLifeCycle rather than the IO variant. It
        // reports the userId field, not user.value.
        runInLifeCycle {
            val params = HashMap<String, Any>()
            params["type"] = "0"
            params["reportId"] = userId
            params["reason"] = "11"
            val result = httpHelper.addReport(params.toJsonRequestBody())
            withContext(Dispatchers.Main) {
                ReportAvatarResultHandler(result, this@ProfileSettingModel)()
            }
        }
    }

    /**
     * 修改备注
     */
    fun updateChatSet(markString: String) {
        // Parameters are built on the caller's thread before the coroutine starts. A missing user
        // id becomes "null" through toString.
        val params = hashMapOf("mark" to markString)
        params["targetId"] = user.value?.id.toString()
        params["userId"] = getUserId().toString()
        runInLifeCycleIO {
            val result = httpHelper.updateFriendsMark(params)
            if (result is HttpHelper.Success) {
                user.value?.let {
                    it.mark = markString
                    it.chatSet?.mark = markString
                    //更新数据库中数据
                    it.setChatSet(it.chatSet)
                    // postValue is needed because this runs in a background coroutine. remark
                    // receives showName rather than markString directly.
                    remark.postValue(it.showName)
                    RecentManager.getInstance().updateRecentInfo(it.id, it.portrait, it.showName)
                }
            }
            withContext(Dispatchers.Main) {
                UpdateChatSetResultHandler(result, this@ProfileSettingModel)()
            }
        }
    }


    /**
     * Each field describes one outcome. showLoading replaces the whole object, so any earlier
     * error or flag is cleared when loading begins.
     */
    data class ProfileSettingUIModel(
        val showProgress: Boolean = false, val showError: String? = null,
        val showBackError: String? = null,
        val blacklist: Int? = null,
        val addReport: Boolean = false,
        val updateChatSet: Boolean = false,
        val user: User? = null,
        val delFriends: Boolean = false
    )

    /**
     * Internal so that result handlers in the same module can publish states, while views observe
     * the read-only uiState.
     */
    internal val _uiState = MutableLiveData<ProfileSettingUIModel>()
    val uiState: LiveData<ProfileSettingUIModel>
        get() = _uiState

    fun showLoading() {
        _uiState.value = ProfileSettingUIModel(showProgress = true)
    }

    val remark: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>() }
    val source: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>() }
    val isBlacklist: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val isFriendShow: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    var isTeam: Boolean = false
    var teamId: String? = null
    /**
     * Account id used by the avatar report, the report screen and the remark screen. It stays
     * empty until set.
     */
    var userId: String = ""
    val user = MutableLiveData<User>()
    /**
     * Shown in the avatar report dialog, as an empty string when null.
     */
    var name: String? = null

    companion object {
        const val CHANGE_USER_NICKNAME = 99
    }

    /**
     * 推荐联系人
     */
    fun recommendedContact(v: View) {
        // Does nothing when no user is loaded. The card message is created with an empty session
        // id and SessionTypeEnum.None, then passed to ForwardActivity as a one-item list under
        // "model".
        user.value?.let {
            v.context.startActivity<ForwardActivity>(
                "model" to arrayListOf(
                    MsgManager.getInstance().createMessage("", SessionTypeEnum.None, MsgTypeEnum.userCard).addCardAttachment(it)
                )
            )
        }
    }

    /**
     * 举报(资料页头像)
     */
    fun reportHeader(v: View) {
        v.context.showMessageDialog(
            "确定举报“${name ?: ""}”嫌疑用户资料违规？",
            "立即举报", true,
            object : ICustomDialog {
                // Confirming sends the report at once; cancel only closes the dialog.
                override fun confirm() {
                    reportAvatar()
                }

                override fun cancel() {

                }
            }
        )
    }

    /**
     * 举报
     */
    fun report(v: View) {
        // Opens ReportActivity for a one-to-one chat with this account.
        v.context.startActivity<ReportActivity>("account" to userId, "chatType" to SessionTypeEnum.P2P.value)
    }

    /**
     * 删除好友
     */
    fun deleteClick(v: View) {
        v.context.showMessageDialog(
            "删除好友,将同时删除与该好友的聊天记录",
            "删除", true,
            object : ICustomDialog {
                override fun cancel() {

                }

                // Deletion runs only after confirmation, and the dialog text warns that chat
                // history is deleted too.
                override fun confirm() {
                    delFriends()
                }
            }
        )
    }

    /**
     * 黑名单
     */
    fun clickBlack(v: View) {
        // Only blocking asks for confirmation. A null isBlacklist counts as not blocked, and
        // unblocking runs straight away.
        if (isBlacklist.value != true) {
            v.context.showMessageDialog(
                "加入后，你将不再收到对方消息和好友验证。",
                object : ICustomDialog {
                    override fun cancel() {
                    }

                    override fun confirm() {
                        blacklist(true)
                    }
                }
            )
        } else {
            blacklist(false)
        }
    }

    /**
     * 备注
     */
    fun clickRemark(v: View) {
        // Passes the current remark, or an empty string when none is set.
        v.context.startActivity<SetGroupActivity>(
            "account" to userId, "alias" to (remark.value?.toString() ?: "")
        )
    }
}
