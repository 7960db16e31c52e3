/*
 * Backs a profile screen that shows either a user or a group: it loads the data, joins or
 * befriends, and opens chat, settings and the avatar viewer. Callers set userId, isTeam, source
 * and inviteId first, and the network calls then read them. Each background job runs through
 * runInLifeCycleIO and switches to the main thread to post a FriendUiModel into _uiState, which
 * the screen observes through getUiState. Most requests post a progress model first, so observers
 * see progress followed by one result or error model. The loaded user and team are also kept in
 * fields that the click handlers read.
 */
package com.cydario.main.ui.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.velretia.socket.log.loge
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.xmpp.http.addFriend
import com.velretia.socket.xmpp.http.getUser
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.config.router.startWatchImage
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.startActivity
import com.cydario.commonlib.uikit.model.WatchImageOption
import com.cydario.main.http.MainRepository
import com.cydario.main.http.TeamRepository
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.activity.friend.ProfileSettingActivity
import com.cydario.main.ui.view.AddFirendVildDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FindDetailViewModel : BaseViewModel() {

    /**
     * Repository used for group-join requests; it is created on first use.
     */
    internal val httpHelper by lazy { MainRepository() }

    /**
     * Single stream of screen events; each post replaces the previous model, so each event carries
     * only one meaningful field.
     */
    internal val _uiState = MutableLiveData<FriendUiModel>()

    val nickName by lazy { MutableLiveData<CharSequence>() }//昵称

    val sex by lazy { MutableLiveData<CharSequence>() }//性别
    val online by lazy { MutableLiveData<CharSequence>() }//在线状态
    val account by lazy { MutableLiveData<CharSequence>() }//账户
    val address by lazy { MutableLiveData<CharSequence>() }//地址
    val sign by lazy { MutableLiveData<CharSequence>() }//签名
    val teamRank by lazy { MutableLiveData<CharSequence>() }//团队排名
    val billCount by lazy { MutableLiveData<CharSequence>() }//账单数量
    val isShowTeamRank by lazy { MutableLiveData<Int>() }//是否显示团队排名
    val isShowNoFriend by lazy { MutableLiveData<Int>() }//是否显示添加好友
    val isShowTeam by lazy { MutableLiveData<Int>() }//是否显示团队
    val isShowSendMsg by lazy { MutableLiveData<Int>() }//是否显示发消息
    val isShowTitle by lazy { MutableLiveData<Int>() }//是否显示标题
    val isMan by lazy { MutableLiveData<Boolean>() }//是否男性

    val verifInfo by lazy { MutableLiveData<CharSequence>() }//验证消息输入
    val level by lazy { MutableLiveData<CharSequence>() }//等级

    var user: User? = null
    /**
     * Id of the shown user, or of the group when isTeam is true; it is sent as groupId when
     * joining and passed to startChat.
     */
    var userId: String = ""
    var isTeam = false//是否群组

    /**
     * Sent with every join request as a string, so 0 becomes "0".
     */
    var source = 0//来源
    /**
     * Added to a group-join request only when it is neither null nor empty.
     */
    var inviteId: String? = null//邀请人
    var team: TeamModel? = null

    var onlineState = 0//在线状态

    /**
     * Opens the verification-message dialog and hands it this view model, so the dialog can work
     * with verifInfo and the add calls.
     */
    private fun showAddInput(view: View) {
        val builder: PopupInfo = PopupInfo()
        AddFirendVildDialog(view.context, this).run {
            popupInfo = builder
            show()//弹出弹窗
        }
    }

    /**
     * @description 获取用户信息
     */
    fun getUser() {
        // Loading is posted on the main thread because LiveData.value may only be set there; the
        // fetch itself stays in the background job.
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            // Calls the imported top-level getUser with the id, not this method.
            val login = getUser(userId)
            withContext(Dispatchers.Main) {
                _uiState.value = FriendUiModel(user = login)
            }
        }
    }

    /**
     * Sets value directly, so it must run on the main thread, as each caller here ensures through
     * withContext.
     */
    internal fun showLoading() {
        _uiState.value = FriendUiModel(showProgress = true)
    }

    /**
     * Chooses the request by isTeam: groups go through addGroup, and users go through the imported
     * addFriend with the typed message, the user's isValidation flag (false when no user is
     * loaded) and source.
     */
    fun add() {
        if (isTeam) {
            addGroup()
        } else {
            addFriend(
                userId, verifInfo.value.toString(),
                user?.isValidation == true, source
            )
        }
    }

    /**
     * When the user's addValidation setting equals 1, the message dialog opens first; any other
     * value, or no loaded user, sends the request at once with whatever verifInfo holds.
     */
    fun addFriendClick(v: View) {
        if (user?.setting?.addValidation == 1) {
            showAddInput(v)
        } else {
            add()
        }
    }

    fun addGroup() {
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val friend = loginUserInfo()
            // The request carries the logged-in id, that account's display name as remark, the
            // source, the group id and the typed message.
            val result = httpHelper.addGroup(hashMapOf<String, String>().apply {
                this["userId"] = ConfigOptions.loginId
                this["userMark"] = friend?.showName.toString()
                this["source"] = source.toString()
                this["groupId"] = userId
                this["verificationMsg"] = verifInfo.value.toString()
                if (!inviteId.isNullOrEmpty()) {
                    this["inviterUserId"] = inviteId ?: ""
                }
            })
            withContext(Dispatchers.Main) {
                // Success carries the returned JSON in addGroup; failure carries the exception
                // message in showError.
                _uiState.value = when (result) {
                    is HttpHelper.Success -> FriendUiModel(addGroup = result.data)
                    is HttpHelper.Error -> FriendUiModel(showError = result.exception.message)
                }
            }
        }
    }

    /**
     * Sends a join request for each id in the fixed list with an empty message and no inviter,
     * waiting five seconds before each one. Results are not posted to _uiState, and only a log
     * line marks the end.
     */
    fun addGroups() {
        runInLifeCycleIO {
            val groups = mutableListOf(
                "175375174812769062",
                "175259628264252825",
                "170576743051424674",
                "171075323842941390",
                "175655787290547790",
                "172446121790436973",
                "175380042869318288",
                "175552984891690027",
                "173177906050249469",
                "175578931333144273",
                "170800747567454765",
                "173495991828142898",
                "170599127065024557",
                "175560773004650266",
                "174633454820115305",
                "173000751809244471",
                "174636473438664359",
                "170841634767397703",
                "175041578617852457",
                "175345969171293749",
                "171360271909691305",
                "174886163724814091",
                "174734607331378648",
                "175289149098429484",
                "174299892178265906",
                "174585402709778716",
                "174689338740957153",
                "174704281847417538",
                "174231266758717209",
                "173453606466978506",
                "175826789441986998",
                "170676424940458149",
                "176818692339614944",
                "175742812483156307",
                "175684715685823684",
                "176538409327590175"
            )

            // With 36 ids and a five-second wait before each, the last request goes out no sooner
            // than three minutes after the start.
            for (g in groups) {
                delay(5000)
                val friend = loginUserInfo()
                httpHelper.addGroup(hashMapOf<String, String>().apply {
                    this["userId"] = ConfigOptions.loginId
                    this["userMark"] = friend?.showName.toString()
                    this["source"] = source.toString()
                    this["groupId"] = g
                    this["verificationMsg"] = ""
                })

            }
            "添加完成".loge()
        }
    }

    /**
     * A team role of -1 opens the join dialog; any other role, or no team loaded yet, opens the
     * group chat directly.
     */
    fun addTeamClick(v: View) {
        if (team?.role == -1) {
            showAddInput(v)
        } else {
            startChat(true, userId)
        }
    }

    /**
     * Shows the group cover or the user portrait in the image viewer with type 1; the url stays
     * null if nothing has loaded.
     */
    fun clickAvatar(v: View) {
        var url: String? = null
        if (isTeam) {
            url = team?.cover
        } else {
            url = user?.portrait
        }
        WatchImageOption().apply {
            urls = url
            type = 1
        }.let {
            startWatchImage(it)
        }
    }

    /**
     * Passing false refreshes quietly without the progress model; the result is still posted.
     */
    fun getTeamInfo(isDialog: Boolean = true) {
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                if (isDialog)
                    showLoading()
            }
            val result = TeamRepository().getTeamInfo(userId)
            // Stored before posting, so addTeamClick and clickAvatar see the new team as soon as
            // observers react.
            if (result is HttpHelper.Success) {
                team = result.data
            }
            withContext(Dispatchers.Main) {
                _uiState.value = when (result) {
                    is HttpHelper.Success -> FriendUiModel(getTeamInfo = result.data)
                    is HttpHelper.Error -> FriendUiModel(showInfoError = result.exception.message)
                }
            }
        }
    }

    /**
     * Exposes the stream read-only, so only this class posts to it.
     */
    fun getUiState(): LiveData<FriendUiModel> {
        return _uiState
    }

    fun moreClick(v: View) {
        // Opens the shown user's settings (remark, report, blacklist), as the more button of the
        // other profile screens does; nothing before the user has loaded.
        user?.run { v.context.startActivity<ProfileSettingActivity>("id" to this.id) }
    }

    fun sendMsgClick(v: View) {
        startChat(isTeam, userId)
    }


    /**
     * Every field defaults to empty, so each event sets only the field that names it: for example,
     * a failed team fetch yields showInfoError, with everything else null and showProgress false.
     */
    data class FriendUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val showInfoError: String? = null,
        val getTeamInfo: TeamModel? = null,
        val addGroup: JsonObject? = null,
        val user: User? = null,
    )

}
