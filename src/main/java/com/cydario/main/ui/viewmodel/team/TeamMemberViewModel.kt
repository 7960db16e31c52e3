/*
 * Backs the screen that shows one group member's card. It holds the LiveData the layout binds to
 * and the click handlers that open chats, dialogs and other screens. Network work runs in
 * runInLifeCycleIO through TeamRepository, and each result is handled again on the main thread,
 * where it either sets a visibility field or copies a changed FriendUiModel into _uiState. teamId
 * and userId must be set before any request; they are written into requests through string
 * templates, so a null would go out as "null". Confirmed member details and chat settings are also
 * stored through GroupManager or UserManager.
 */
package com.cydario.main.ui.viewmodel.team

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.xmpp.db.model.UserChatSet
import com.velretia.socket.xmpp.http.getUser
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.config.router.startLogin
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.tri.bus.EventType
import com.cydario.commonlib.tri.bus.postBus
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.http.TeamRepository
import com.cydario.main.ui.activity.friend.SetGroupActivity
import com.cydario.main.ui.view.CallPhoneDialog
import com.cydario.main.ui.view.SelectSpeakTimeDialog
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Serializable

class TeamMemberViewModel : BaseViewModel() {

    /**
     * Created on first use and shared by every request below.
     */
    internal val httpHelper: TeamRepository by lazy {
        TeamRepository()
    }

    /**
     * Starts with no value. Because updates use _uiState.value?.copy, every such update stays null
     * and is lost until showLoading or a successful getChatSet puts a model in place.
     */
    internal val _uiState = MutableLiveData<FriendUiModel>()
    val uiState: LiveData<FriendUiModel>
        get() = _uiState

    /**
     * Has no starting value; selectSpeak treats null the same as false.
     */
    val isMute: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val speakTime: MutableLiveData<CharSequence> by lazy {
        MutableLiveData<CharSequence>()
    }

    val friendShow: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>(View.VISIBLE)
    }

    val noFriendShow: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>(View.GONE)
    }

    val isProtect by lazy { MutableLiveData(false) }
    val managerShow: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>(View.GONE)
    }

    val ownerShow: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>(View.GONE)
    }

    val isShowTeamNick: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>(View.VISIBLE)
    }

    val isExitTeam: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>(View.GONE)
    }

    val isManager: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val isBackList: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val isVerifLayout: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>(false)
    }

    val verifInfo: MutableLiveData<CharSequence> by lazy {
        MutableLiveData<CharSequence>("")
    }

    val alias: MutableLiveData<CharSequence> by lazy {
        MutableLiveData<CharSequence>("")
    }

    //群ID
    var teamId: String? = null

    //用户ID
    var userId: String? = null

    /**
     * getChatSet only updates this when it is already set; no method here assigns it.
     */
    var mUser: User? = null

    //是否是管理员身份
    var isManagerRole: Boolean = false

    var isSqt: Boolean = false

    /**
     * Its mark is used as the current group nickname by changeTeamNick and modifyGroupMember. A
     * null member gives an empty string.
     */
    var member: Member? = null

    /**
     * Replaces the whole model, so any earlier flags and errors go back to their defaults. It sets
     * value, so it must run on the main thread.
     */
    internal fun showLoading() {
        _uiState.value = FriendUiModel(showProgress = true)
    }

    fun selectSpeak(view: View) {
        // The chosen time goes out as a string. Its sign picks the flag: 30 sends ("30", 0), and 0
        // or a negative value sends prohibitSpeak 1.
        SelectSpeakTimeDialog(view.context, isMute.value == true) { time ->
            modifyGroupMember("$time", if (time > 0) 0 else 1)
        }.apply { popupInfo = PopupInfo() }.show()
    }

    fun add() {
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            // Returns without sending a request when teamId is null or blank. This check comes
            // after the loading state has already been set.
            if (teamId.isNullOrBlank()) return@runInLifeCycleIO
            // A friend request from the logged-in user to userId, tagged with this group. The mark
            // is empty and addMode is a fixed value.
            val body = hashMapOf(
                "mark" to "",
                "targetId" to "$userId",
                "userId" to getUserId(),
                "addMode" to "5",
                "groupId" to "$teamId"
            ).toJsonString().toJsonRequestBody()
            val result = httpHelper.addFriends(body)
            withContext(Dispatchers.Main) {
                // On success it opens the chat route with userId as the account. An expired token
                // goes to login, and any other failure shows the server's error message.
                result.onSuccess("") {
                    ARouter.getInstance().build("/main/chatActivity")
                        .withString("account", this@TeamMemberViewModel.userId)
                        .navigation()
                }.onExpiredToken {
                    startLogin()
                }.onFailure {
                    toast(it.errorMessage)
                }
            }
        }
    }

    fun sendMessage(view: View) {
        // Nothing opens when userId is null.
        val id = userId ?: return
        startChat(isTeam = false, contactId = id)
    }

    fun addFriend(view: View) {
        runInLifeCycleIO {
            // The group is looked up off the main thread. The add-friend screen opens only when a
            // local group exists for teamId, with request code 99 on the hosting activity, so the
            // view's context must be an AppCompatActivity.
            val group = GroupManager.getInstance().getByGroupId(teamId.toString())
            withContext(Dispatchers.Main) {
                group?.let {
                    ARouter.getInstance().build("/main/addFriendActivity")
                        .navigation(view.context as AppCompatActivity, 99)
                }
            }
        }
    }

    fun clickGroup(view: View) {
        val context = view.context
        // Holds only the account extra. When userId is null, no case below matches it, so the
        // extra is left out.
        val params = arrayListOf<Pair<String, Any?>>("account" to userId)
        val intent = Intent(context, SetGroupActivity::class.java)
        // 按值的类型写入 Intent extras，null 值不写入
        for ((key, value) in params) {
            // Order matters because the first match wins. A String is also a CharSequence and a
            // Serializable, so its case must come first. Arrays and lists are cast to
            // Serializable, and an Intent is cast to Parcelable, so that putExtra resolves to a
            // single overload.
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
                is Intent -> intent.putExtra(key, value as Parcelable)
                else -> Unit
            }
        }
        context.startActivity(intent)
    }

    fun changeTeamNick(view: View) {
        // Only a manager, or the member viewing their own card, can open the editor. For anyone
        // else the click does nothing. The editor starts with the current mark and returns through
        // request code 99.
        if (isManagerRole || userId == ConfigOptions.loginId) {
            ARouter.getInstance().build("/mine/setText")
                .withInt("type", 4).withString("content", member?.mark ?: "")
                .navigation(view.context as AppCompatActivity, 99)
        }
    }

    fun removeTeam(view: View) {
        view.context.showMessageDialog(getString(R.string.remove_member_msg),
            object : ICustomDialog {
                override fun cancel() {

                }

                // The removal request is sent only after the user confirms. Cancel does nothing.
                override fun confirm() {
                    this@TeamMemberViewModel.runInLifeCycleIO {
                        val params = hashMapOf(
                            "groupId" to "$teamId",
                            "userId" to "$userId"
                        )
                        val result = httpHelper.delGroupMember(params.toJsonRequestBody())
                        withContext(Dispatchers.Main) {
                            // Only success is handled; a failed removal leaves the screen
                            // unchanged.
                            result.onSuccess("") {
                                _uiState.value = _uiState.value?.copy(delGroupMember = true)
                            }
                        }
                    }
                }
            })
    }

    fun callPhone(view: View) {
        CallPhoneDialog(view.context, userId ?: "").apply {
            popupInfo = PopupInfo()
        }.show()
    }

    /**
     * Unlike most requests here, this sends a plain map instead of a JSON body. role, groupId,
     * userId and the caller's own id all go as strings.
     */
    fun increaseOrDecreaseAdmin(role: Int) {
        val params = hashMapOf("role" to "$role")
        params["groupId"] = "$teamId"
        params["userId"] = "$userId"
        params["id"] = "${getUserId()}"
        runInLifeCycleIO {
            val result = httpHelper.increaseOrDecreaseAdmin(params)
            withContext(Dispatchers.Main) {
                result.onSuccess("") {
                    // Role 2 hides the manager section and shows the owner section. Any other role
                    // does the reverse, so role 1 shows the manager section.
                    if (role == 2) {
                        managerShow.postValue(View.GONE)
                        ownerShow.postValue(View.VISIBLE)
                    } else {
                        managerShow.postValue(View.VISIBLE)
                        ownerShow.postValue(View.GONE)
                    }
                    // Also clears any earlier adminError.
                    _uiState.value =
                        _uiState.value?.copy(increaseOrDecreaseAdmin = true, adminError = null)
                }
            }
        }
    }

    /**
     * Writes the group, the member and the caller's id into the caller's own map, overwriting any
     * keys already there, before sending it.
     */
    fun blacklistGroupMember(map: HashMap<String, String>) {
        map["groupId"] = "$teamId"
        map["groupUserId"] = "$userId"
        map["id"] = "${getUserId()}"
        runInLifeCycleIO {
            val result = httpHelper.blacklistGroupMember(map.toJsonRequestBody())
            withContext(Dispatchers.Main) {
                result.onSuccess("") {
                    _uiState.value = _uiState.value?.copy(blacklistGroupMember = true)
                }
            }
        }
    }

    /**
     * 修改群成员
     */
    fun modifyGroupMember(allowProhibitSpeakTime: String, prohibitSpeak: Int = 0) {
        // On success the member's detail is read again, so the card shows the new mute. A null
        // member sends an empty groupNickName.
        runInLifeCycleIO {
            val params = hashMapOf(
                "prohibitSpeak" to "$prohibitSpeak",
                "groupId" to "$teamId",
                "userId" to "$userId",
                "allowProhibitSpeakTime" to allowProhibitSpeakTime,
                "groupNickName" to (member?.mark ?: ""),
                "id" to "${getUserId()}"
            )
            val result = httpHelper.modifyGroupMember(params)
            withContext(Dispatchers.Main) { result.onSuccess("") { getGroupMemberDetail() } }
        }
    }

    /**
     * 修改备注
     */
    fun modifyNickname(map: HashMap<String, String>) {
        map["groupId"] = "$teamId"
        // userId is added only when the card belongs to someone else. For the logged-in user's own
        // card the server gets just the group, and the caller's map is changed in place.
        if (userId != getUserId()) map["userId"] = "$userId"
        runInLifeCycleIO {
            val result = httpHelper.modifyNickname(map.toJsonRequestBody())
            withContext(Dispatchers.Main) {
                result.onSuccess("") {
                    _uiState.value = _uiState.value?.copy(modifyNickname = true)
                }
            }
        }
    }

    fun getUserInfo() {
        runInLifeCycleIO {
            // Whatever getUser returns for userId is copied into the model. A null userId is sent
            // as "null".
            val result = getUser(userId.toString())
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value?.copy(user = result)
            }
        }
    }

    /**
     * 获取成员详情
     */
    fun getGroupMemberDetail() {
        // Both ids must be non-blank, or nothing is requested.
        if (userId.isNullOrBlank()) return
        if (teamId.isNullOrBlank()) return
        runInLifeCycleIO {
            val params = hashMapOf(
                "groupId" to "$teamId",
                "userId" to "$userId"
            )
            val result = httpHelper.getGroupMemberDetail(params)

            withContext(Dispatchers.Main) {
                // A success with no data means the member is no longer in the group, so the
                // removal message is shown. Otherwise the member is stored in the model and the
                // earlier error is cleared. Other failures are ignored.
                result.onSuccess("") { data ->
                    if (data == null) {
                        _uiState.value =
                            _uiState.value?.copy(showMemberDetailError = getString(R.string.member_has_been_removed_from_group))
                    } else {
                        _uiState.value =
                            _uiState.value?.copy(getGroupMemberDetail = data, showMemberDetailError = null)
                    }
                }.onExpiredToken {
                    startLogin()
                }.onFailure {
                }
            }

            // Runs after the main-thread update, back on the IO context. The fresh member is saved
            // locally under teamId, and a chat update event is posted with the member's userId.
            if (result is HttpHelper.Success) {
                val data = result.data
                if (data != null) {
                    GroupManager.getInstance().saveMember(data, this@TeamMemberViewModel.teamId.toString())
                    "CHAT_SESSION_EVENT".postBus(data.userId, EventType.EVENT_CHAT_UPDATE_MESSAGE
                    )
                }
            }
        }
    }

    /**
     * id is the target sent to the server, but the result is stored under this.userId.
     */
    fun getChatSet(id: String) {
        runInLifeCycleIO {
            val params = hashMapOf(
                "targetId" to "$id"
            )
            val result = httpHelper.getChatSet(params)
            // The chat setting is saved to UserManager before the screen sees it.
            if (result is HttpHelper.Success) {
                result.data?.let {
                    UserManager.getInstance().updateChatSet(userId.toString(), it.toJsonString())
                }
            }

            withContext(Dispatchers.Main) {
                result.onSuccess("") { data ->
                    // A fresh model: the user and the earlier one-shot flags act once, not again
                    // with each chat setting.
                    _uiState.value = FriendUiModel(getChatSet = data)
                }.onExpiredToken {
                    startLogin()
                }.onFailure {
                    // Any failure other than an expired token shows the removed-from-group message
                    // as a detail error.
                    _uiState.value = _uiState.value?.copy(
                        showDetailError = getString(R.string.member_has_been_removed_from_group)
                    )
                }
            }
            // mUser gets the same chat setting last, and only when it is already set.
            if (result is HttpHelper.Success) {
                result.data?.let {
                    mUser?.setChatSet(it)
                }
            }
        }
    }

    /**
     * Each request updates only its own field through copy, keeping the others as they were; the
     * chat setting, fetched again on each user, starts a fresh model.
     */
    data class FriendUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val showDetailError: String? = null,
        val showMemberDetailError: String? = null,
        val adminError: String? = null,
        val hotLabel: JsonObject? = null,
        val user: User? = null,
        val getGroupMemberDetail: Member? = null,
        val addFriends: Boolean = false,
        val delGroupMember: Boolean = false,
        val modifyNickname: Boolean = false,
        val getChatSet: UserChatSet? = null,
        var increaseOrDecreaseAdmin: Boolean = false,
        val blacklistGroupMember: Boolean = false
    )
}
