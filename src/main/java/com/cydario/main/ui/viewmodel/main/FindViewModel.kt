/*
 * Drives the discovery screens: the welfare sign-in, tasks and check-in challenge, the stranger
 * and group lists, the ban notice and the teen-mode timer. All results for these screens go out
 * through a single FindUiModel LiveData, and each emission is a new instance. Public methods
 * launch coroutines on viewModelScope that call the repositories through httpHelper. The result is
 * then passed to a closure, a result helper or a *UiUpdate object, and that code sets _uiState.
 * Fields such as welfareType, tabIndex and teamId are read by later calls, so callers set them
 * first. buildTask turns a TaskModel into sorted list rows.
 */
package com.cydario.main.ui.viewmodel.main

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.helper.getKtxDrawable
import com.cydario.main.R
import com.cydario.main.constant.SearchType
import com.cydario.main.http.MainRepository
import com.cydario.main.model.StrangeModel
import com.cydario.main.model.TeamClsModel
import com.cydario.main.ui.activity.friend.SearchFriendActivity
import com.cydario.main.ui.view.FindFitDialog
import com.cydario.main.ui.viewmodel.LeaderBoardPopup
import com.cydario.main.ui.viewmodel.FindViewModelCircleGroupClosure
import com.cydario.main.ui.viewmodel.FindViewModelGroupClassClosure
import com.cydario.main.ui.viewmodel.FindViewModelHttpHelperClosure2
import com.cydario.main.ui.viewmodel.FindViewModelModifyPersonalDataClosure
import com.cydario.main.ui.viewmodel.FindViewModelRankingOpClosure
import com.cydario.main.ui.viewmodel.FindViewModelStrangeFriendsClosure
import com.cydario.main.model.BanUser
import com.cydario.main.model.DkModel
import com.cydario.main.model.DkRecord
import com.cydario.main.model.SignModel
import com.cydario.main.model.TaskModel
import com.cydario.main.model.TaskItem
import com.cydario.main.http.mainRepository
import com.cydario.commonlib.http.repository.getCommonService
import com.cydario.commonlib.uikit.http.NIMClient
import com.velretia.socket.http.RequestCallback
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velretia.socket.xmpp.http.toJsonRequestBody

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.velretia.socket.xmpp.db.model.TeamModel

/**
 * Mutable fields like tabIndex, welfareType and offset are plain vars with no synchronization, so
 * they are meant to be set from the main thread before the method that reads them.
 */
class FindViewModel : BaseViewModel() {

    /**
     * Shared request parameters; "limit" is sent as the string "20", so each request asks for a
     * page of twenty items.
     */
    val map = hashMapOf(
        "limit" to "20"
    )

    /**
     * Read only by rigthClick; rightClick sets it to 1, and it stays 1 afterwards until something
     * else changes it.
     */
    var tabIndex: Int = 0

    /**
     * Built on first access from FindViewModelHttpHelperClosure2. Most requests wrap a
     * mainRepository call in its safeApiCall and executeResponse, while enterSquare and addGroup
     * are called on it directly.
     */
    internal val httpHelper: MainRepository by lazy(FindViewModelHttpHelperClosure2)

    /**
     * Every state emitted is a fresh FindUiModel, so fields not set for that emission fall back to
     * their defaults instead of carrying over from the previous state.
     */
    internal val _uiState: MutableLiveData<FindUiModel> = MutableLiveData()

    /**
     * Numbered progress and error fields split the state by section: 2 for welfare, 3 for
     * strangers, 4 for groups, and showError1 for the ban notice. Because each emission sets only
     * a few fields, a null list means "not part of this update" rather than "empty list".
     */
    data class FindUiModel(
        val showProgress: Boolean = false,

        val showError: String? = null,

        val strangeFriends: List<StrangeModel>? = null,

        val groupClass: List<TeamClsModel>? = null,

        val modifyPersonalData: Boolean = false,

        val rankingOp: Boolean = false,

        val circleGroup: List<TeamModel>? = null,

        // 福利（签到、任务、积分打卡）
        val showProgress2: Boolean = false,
        val showError2: String? = null,
        val userSign: Boolean = false,
        val getUserSign: SignModel? = null,
        val userTask: TaskModel? = null,
        val advertReward: JsonObject? = null,
        val signRemind: Int? = null,
        val html: String? = null,
        val getDkInfo: DkModel? = null,
        val dkEnroll: Boolean = false,
        val dkCheck: Boolean = false,
        val getDkRecord: List<DkRecord>? = null,
        val autoTaskCardOpen: Boolean = false,

        // 陌生人
        val showProgress3: Boolean = false,
        val showError3: String? = null,
        val strangeFriendsRemind: Boolean = false,

        // 小组
        val showProgress4: Boolean = false,
        val showError4: String? = null,
        val addGroup: JsonObject? = null,

        // 发现页、封禁公示
        val findSettings: List<Int>? = null,
        val getBanUser: String? = null,
        val showError1: String? = null,
        val bannedUserList: List<BanUser>? = null,
        val enterSquare: JsonObject? = null,

        // 青少年模式时长
        val getTeenLineTime: JsonObject? = null
    )

    /**
     * Observers get the read-only view; _uiState is internal so the closures and helpers in this
     * module can write to it.
     */
    val uiState: LiveData<FindUiModel>
        get() = _uiState

    /**
     * enterSquare calls this before launching its request, so the progress state is always emitted
     * ahead of the result state.
     */
    internal fun showLoading() {
        // Replaces the whole state, which clears any list or error shown before; setting value
        // directly requires the main thread.
        _uiState.value = FindUiModel(showProgress = true)
    }

    /**
     * The drawable is resolved once, when the view model is constructed, through the
     * getKtxDrawable extension on the resource id.
     */
    val rightIcon = MutableLiveData<Drawable>(R.mipmap.base_nav_ico_more.getKtxDrawable())

    /**
     * The action depends on tabIndex: 0 opens the leaderboard popup, 1 opens the filter dialog
     * from the bottom, and any other tab does nothing.
     */
    fun rigthClick(v: View) {
        when(tabIndex) {
            0 -> {
                // The popup is given this view model as well as the view's context.
                XPopup.Builder(v.context)
                    .asCustom(LeaderBoardPopup(v.context, this))
                    .show()
            }
            1 -> {
                (KtxManager.getCurrentActivity() ?: v.context).run {
                    // Inside run, this is the chosen context, so the view model has to be named as
                    // this@FindViewModel.
                    XPopup.Builder(this)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(FindFitDialog(this, this@FindViewModel))
                        .show()
                }

            }
            else -> return
        }
    }

    /**
     * 好友
     *
     */
    fun strangeFriends(isDialog: Boolean = false) {
        // The request runs on Dispatchers.Default, so the closure must switch to the main thread
        // before setting _uiState.value.
        viewModelScope.launch(Dispatchers.Default, block = FindViewModelStrangeFriendsClosure(this, isDialog))
    }

    fun clickSearch(v: View) {
        val context: Context = v.context
        // Only one extra is passed. Whichever branch below matches SearchType.NONE's runtime type
        // decides the putExtra overload used; if none matches, the else branch drops it and the
        // activity starts without it.
        val pairs: Array<Pair<String, Any?>> = arrayOf("searchType" to SearchType.NONE)
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(pairs)
        // The target is started with the clicked view's context.
        val intent = Intent(context, SearchFriendActivity::class.java)
        // Each pair is put into the intent with the putExtra overload matching its value type
        for ((first, second) in list) {
            // Order matters: String is tested before CharSequence and Serializable, since it
            // matches all three and would otherwise go through a broader overload.
            when (second) {
                is Int -> intent.putExtra(first, second)
                is Byte -> intent.putExtra(first, second)
                is Char -> intent.putExtra(first, second)
                is Short -> intent.putExtra(first, second)
                is Boolean -> intent.putExtra(first, second)
                is Long -> intent.putExtra(first, second)
                is Float -> intent.putExtra(first, second)
                is Double -> intent.putExtra(first, second)
                is String -> intent.putExtra(first, second)
                is CharSequence -> intent.putExtra(first, second)
                is Serializable -> intent.putExtra(first, second)
                is Parcelable -> intent.putExtra(first, second)
                is Array<*> -> intent.putExtra(first, second as Serializable)
                is ArrayList<*> -> intent.putExtra(first, second as Serializable)
                is BooleanArray -> intent.putExtra(first, second)
                is ByteArray -> intent.putExtra(first, second)
                is ShortArray -> intent.putExtra(first, second)
                is CharArray -> intent.putExtra(first, second)
                is IntArray -> intent.putExtra(first, second)
                is LongArray -> intent.putExtra(first, second)
                is FloatArray -> intent.putExtra(first, second)
                is DoubleArray -> intent.putExtra(first, second)
                is Bundle -> intent.putExtra(first, second)
                is Intent -> intent.putExtra(first, second as Parcelable)
                else -> Unit
            }
        }
        context.startActivity(intent)
    }

    /**
     * 小组分类
     *
     */
    fun groupClass() {
        // The closure does the request and state update off the main thread, like strangeFriends.
        viewModelScope.launch(Dispatchers.Default, block = FindViewModelGroupClassClosure(this))
    }

    /**
     * The map parameter shadows the field map inside this method, so the closure receives only
     * what the caller passed, not the shared limit entry.
     */
    fun modifyPersonalData(map: HashMap<String, String>, isDialog: Boolean = true) {
        // Unlike the other requests, the caller supplies the parameter map here, and a dialog is
        // shown by default.
        viewModelScope.launch(Dispatchers.Default, block = FindViewModelModifyPersonalDataClosure(this, isDialog, map))
    }

    /**
     * 好友排行榜
     *
     */
    fun rankingOp() {
        viewModelScope.launch(Dispatchers.Default, block = FindViewModelRankingOpClosure(this))
    }

    /**
     * 小组
     *
     */
    fun circleGroup(isDialog: Boolean = false) {
        // Unlike the other closure-based requests, this runs circleGroupLoad from a lambda, still
        // on Dispatchers.Default.
        viewModelScope.launch(Dispatchers.Default) { circleGroupLoad(isDialog) }
    }

    /** 发现页的页签：0 陌生人，1 小组 */
    var type: Int = 0

    /** 小组列表的页码 */
    var offset: Int = 1

    /** 正在加入的小组 */
    var teamId: String = ""

    /** 0 签到福利（经验），1 积分福利（WelfareIntegralFragment 设置） */
    var welfareType: Int = 0

    /** 陌友页（FindSecondActivity，type 0）右上角的筛选：即 rigthClick 的陌生人页签（1），打开筛选弹窗 */
    fun rightClick(v: View) {
        // Forcing tabIndex to 1 makes rigthClick open the filter dialog whatever tab was active
        // before.
        tabIndex = 1
        rigthClick(v)
    }

    /**
     * Emitting a new model sets showProgress3 and clears every other field; call it on the main
     * thread.
     */
    internal fun strangeFriendsLoading() {
        _uiState.value = FindUiModel(showProgress3 = true)
    }

    /** 发现页各入口的开关 */
    fun findSettings() {
        // Launched without a dispatcher, so the coroutine starts on viewModelScope's main
        // dispatcher, unlike the closure-based requests that run on Dispatchers.Default.
        viewModelScope.launch {
            // The wrapped response and this view model go to FindSettingsUiUpdate, and update() is
            // what applies it.
            FindSettingsUiUpdate(httpHelper.safeApiCall { httpHelper.executeResponse(mainRepository.findSettings()) }, this@FindViewModel).update()
        }
    }

    /** 改一个入口的开关（index、value） */
    fun findSettings(map: HashMap<String, String>) {
        viewModelScope.launch {
            // Same path as the no-argument overload, but the map is posted as a JSON request body.
            FindSettingsPostUpdate(httpHelper.safeApiCall { httpHelper.executeResponse(mainRepository.findSettings(map.toJsonRequestBody())) }, this@FindViewModel).update()
        }
    }

    /** 发现页顶部的封禁公示 */
    fun getBanUser() {
        viewModelScope.launch {
            BanUserUiUpdate(httpHelper.safeApiCall { httpHelper.executeResponse(mainRepository.getBanUser()) }, this@FindViewModel).update()
        }
    }

    /** 封禁公示列表 */
    fun bannedUserList(map: HashMap<String, String>) {
        viewModelScope.launch {
            // Here the map is handed to the repository as-is rather than converted with
            // toJsonRequestBody.
            bannedUserListResult(httpHelper.safeApiCall { httpHelper.executeResponse(mainRepository.bannedUserList(map)) })
        }
    }

    /** 进广场 */
    fun enterSquare() {
        showLoading()
        viewModelScope.launch {
            // No safeApiCall wrapper here; httpHelper.enterSquare is called directly.
            EnterSquareUiUpdate(httpHelper.enterSquare(), this@FindViewModel).update()
        }
    }

    /** 加入小组 */
    /** 加群验证信息（AddFirendVildDialog 输入） */
    val verifInfo by lazy { MutableLiveData<CharSequence>() }

    fun addTeam(targetId: String?) {
        // A null targetId becomes the empty string, and it is still stored and sent.
        teamId = targetId.orEmpty()
        addTeamLoading()
        viewModelScope.launch {
            // The verification message is whatever verifInfo holds, or empty when nothing was
            // entered.
            addTeamResult(httpHelper.addGroup(hashMapOf("groupId" to teamId, "verificationMsg" to verifInfo.value?.toString().orEmpty())))
        }
    }

    /** 签到（经验或积分，按 welfareType） */
    fun userSign() {
        // The loading state is emitted synchronously before the request starts.
        userSignLoading()
        viewModelScope.launch {
            userSignResult(httpHelper.safeApiCall {
                // welfareType 1 picks the points endpoint; any other value, such as the default 0,
                // picks the experience endpoint.
                httpHelper.executeResponse(if (welfareType == 1) mainRepository.userSignScore() else mainRepository.userSign())
            })
        }
    }

    /** 签到数据 */
    fun getUserSign() {
        viewModelScope.launch {
            applyUserSign(httpHelper.safeApiCall {
                // Same welfareType switch as userSign.
                httpHelper.executeResponse(if (welfareType == 1) mainRepository.getUserSignScore() else mainRepository.getUserSign())
            })
        }
    }

    /** 任务列表 */
    fun userTask() {
        viewModelScope.launch {
            userTaskResult(httpHelper.safeApiCall {
                // Same welfareType switch: 1 for points tasks, otherwise experience tasks.
                httpHelper.executeResponse(if (welfareType == 1) mainRepository.userTaskScore() else mainRepository.userTask())
            })
        }
    }

    /** 看完激励视频后领奖励 */
    fun advertReward() {
        viewModelScope.launch {
            advertRewardResult(httpHelper.safeApiCall {
                // Same welfareType switch as userSign.
                httpHelper.executeResponse(if (welfareType == 1) mainRepository.advertRewardScore() else mainRepository.advertReward())
            })
        }
    }

    /** 签到提醒开关 */
    fun signRemind(signRemind: Int) {
        viewModelScope.launch {
            // The requested value is passed on with the result, so the helper knows which setting
            // was sent.
            applySignRemindResult(httpHelper.safeApiCall { httpHelper.executeResponse(mainRepository.signRemind(signRemind)) }, signRemind)
        }
    }

    /** 各项规则（sys/html 的 dictType） */
    fun getRule(dictType: String) {
        // Uses a callback instead of a coroutine, so state changes are pushed back into
        // viewModelScope.
        NIMClient.getHtml(hashMapOf("dictType" to dictType), object : RequestCallback<JsonArray> {
            override fun onSuccess(json: JsonArray) {
                // Takes "value" from the first element only. An empty array, or a null first
                // element or "value", returns without emitting any state.
                val value = json.firstOrNull()?.asJsonObject?.get("value")?.asString ?: return
                // Launching on viewModelScope moves the state write onto its main dispatcher,
                // whatever thread the callback came on.
                viewModelScope.launch { _uiState.value = FindUiModel(html = value) }
            }

            override fun onFailed(error: Int, msg: String) {
                // Failures are reported in showError2, the welfare section's error field.
                viewModelScope.launch { _uiState.value = FindUiModel(showError2 = msg) }
            }
        })
    }

    /** 打卡挑战 */
    fun getDkInfo() {
        viewModelScope.launch {
            // Same request-then-update path as findSettings.
            DkInfoUiUpdate(httpHelper.safeApiCall { httpHelper.executeResponse(mainRepository.getDkInfo()) }, this@FindViewModel).update()
        }
    }

    fun dkEnroll() {
        viewModelScope.launch {
            // Posts the enrollment and hands the result to DkEnrollUiUpdate.
            DkEnrollUiUpdate(httpHelper.safeApiCall { httpHelper.executeResponse(mainRepository.dkEnroll()) }, this@FindViewModel).update()
        }
    }

    fun dkCheck() {
        viewModelScope.launch {
            // Posts the check and hands the result to DkCheckUiUpdate.
            DkCheckUiUpdate(httpHelper.safeApiCall { httpHelper.executeResponse(mainRepository.dkCheck()) }, this@FindViewModel).update()
        }
    }

    /** 打卡记录，按页（map 的 offset） */
    fun getDkRecord() {
        viewModelScope.launch {
            // Sends the shared map, so the page depends on what callers put into it; this method
            // does not copy the offset field into it.
            DkRecordUiUpdate(httpHelper.safeApiCall { httpHelper.executeResponse(mainRepository.getDkRecord(map)) }, this@FindViewModel).update()
        }
    }

    /** 自动任务卡是否开着 */
    fun autoTaskCardOpen() {
        autoTaskCardOpenLoading()
        viewModelScope.launch {
            // The only request here that goes to getCommonService() instead of mainRepository.
            autoTaskCardOpenResult(httpHelper.safeApiCall { httpHelper.executeResponse(getCommonService().autoTaskCardOpen()) })
        }
    }

    /** 青少年模式今日已用时长 */
    fun getTeenLineTime() {
        viewModelScope.launch {
            // Same request-then-update path, with TeenLineTimeUiUpdate applying the result.
            TeenLineTimeUiUpdate(httpHelper.safeApiCall { httpHelper.executeResponse(mainRepository.getTeenLineTime()) }, this@FindViewModel).update()
        }
    }

    /**
     * The points tasks of taskModel as list rows: the ad tasks (when ranking is shown), invite,
     * two hours online, group and single chat, profile, portrait, real-name check; done ones last,
     * otherwise in this order.
     */
    fun buildTask(taskModel: TaskModel): MutableList<TaskItem> {
        val todoList = mutableListOf<TaskItem>()
        // Ad rows are added only when AppUtils.isShowRank() is true; otherwise the list starts
        // with the invite row.
        if (com.cydario.commonlib.helper.sys.AppUtils.isShowRank()) {
            taskModel.advertTaskStateList?.forEach {
                // Types 2, 3 and 6 get their own icons, and any other type gets the generic ad
                // icon.
                val icon = when (it.advertType) {
                    2 -> R.mipmap.find_sign_ico_liang
                    3 -> R.mipmap.find_sign_ico_vip
                    6 -> R.mipmap.find_sign_ico_unbind
                    else -> R.mipmap.find_sign_ico_guanggao
                }
                // Ad rows carry an empty reward text plus codedId and the ad type as a string,
                // which the other rows leave out.
                todoList.add(TaskItem(icon, it.title, "", it.advertSum, it.alreadyCount, it.dayCount,
                    taskModel.codedId, it.advertType.toString(), it.todayCount, it.mark))
            }
        }
        // The invite, login, group-chat and single-chat rows are always added, each with its
        // reward shown as "+" and the value.
        todoList.add(TaskItem(R.mipmap.find_sign_ico_invite, "邀请好友", "+" + taskModel.invitationChatExp,
            taskModel.invitationSumCount, taskModel.invitationChat))
        todoList.add(TaskItem(R.mipmap.find_sign_ico_login, "连续登录2小时", "+" + taskModel.loginExp,
            taskModel.loginSumCount, taskModel.loginCount))
        todoList.add(TaskItem(R.mipmap.find_sign_ico_groupchat, "群聊超过20条", "+" + taskModel.groupChatExp,
            taskModel.groupSumCount, taskModel.groupChat))
        todoList.add(TaskItem(R.mipmap.find_sign_ico_singlechat, "单聊超过20条", "+" + taskModel.singleChatExp,
            taskModel.singleSumCount, taskModel.singleChat))
        // The profile and portrait rows are added only when their flags are non-null. The total
        // passed for them is 1, so each row counts as done once its flag is 1.
        taskModel.personalData?.let {
            todoList.add(TaskItem(R.mipmap.find_sign_ico_data, "完善个人资料", "+" + taskModel.personalDataExp, 1, it))
        }
        taskModel.portrait?.let {
            todoList.add(TaskItem(R.mipmap.find_sign_ico_data, "上传头像", "+" + taskModel.portraitExp, 1, it))
        }
        // The real-name row is always added, and it uses the score fields rather than an
        // experience value.
        todoList.add(TaskItem(R.mipmap.my_ico_real, "实名认证", "+" + taskModel.realNamScore,
            taskModel.realNamScoreSumCount, taskModel.realName))
        // stable: pending tasks first, each group in the order above
        todoList.sortBy { it.advertSum == it.alreadyCount || (it.dayCount != null && it.dayCount == it.todayCount) }
        // Example: an invite row with total 3 and count 3 has key true, so it sorts after a
        // pending chat row whose count is still below its total.
        return todoList
    }

    /**
     * Hint text for the search field, with visibility defaults below it.
     */
    val hint= MutableLiveData<CharSequence>("搜索")
    /**
     * These hold View.VISIBLE or View.GONE ints; at start only the right icon and the rank tab are
     * visible.
     */
    val showRightIcon= MutableLiveData(View.VISIBLE)
    val showSearchIcon= MutableLiveData(View.GONE)
    val showTeamCls= MutableLiveData(View.GONE)
    val showRankTab= MutableLiveData(View.VISIBLE)
    val showRefreshLayout= MutableLiveData(View.GONE)

}
