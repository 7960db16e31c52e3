package com.cydario.main.ui.viewmodel.main

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.GroupFriendModel
import com.cydario.main.model.GroupingNode
import com.cydario.main.ui.activity.search.GlobalSearchActivity
import com.cydario.main.ui.activity.NotWorkActivity
import com.cydario.main.ui.view.AddAttachPopup
import com.cydario.main.ui.view.OnlinePopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import kotlin.math.abs

class HomeViewModel : BaseMainViewModel() {

    private val _chatMaxCount = MutableStateFlow(50)
    private val _homeType = MutableStateFlow(0)
    var mUser: UserLogin? = null
    val onLineSetting = MutableLiveData<Int>(0)

    //待读取的自定义分组数
    val unReadCustomGrouping = MutableLiveData(0L)

    // 分组用户
    val groupingData: MutableLiveData<List<GroupingNode>> by lazy { MutableLiveData<List<GroupingNode>>() }
    private val customGroupingIds = MutableLiveData<String>("")
    /**
     * Ids arrive as one comma-joined string, and each new string replaces the running query. The
     * list starts empty until the first result.
     */
    private val customGroupingFlow: StateFlow<List<RecentContact>> = customGroupingIds
        .asFlow()
        .flatMapLatest { idsStr ->
            customGroupingFlatMap(idsStr)
        }
        .flowOn(Dispatchers.IO)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = listOf()
        )

    /** Emits after the user's own settings changed, so the header redraws from the stored user. */
    val refresh = MutableSharedFlow<Unit>()

    /** The user's online setting: true while it is 1 (shown as stealth). */
    val isOnline: Flow<Boolean> = onLineSetting.asFlow().map { it == 1 }

    /** True while the home data (the grouping request) failed; the header shows the error label. */
    val isError = MutableStateFlow(false)

    private val _user = MutableStateFlow<UserLogin?>(null)

    /** The login user after a change made from this screen. */
    val user: StateFlow<UserLogin?> = _user

    fun search(v: View) {
        v.context.startActivity(Intent(v.context, GlobalSearchActivity::class.java))
    }

    /** The two list filters (max count, tab type) as one value for recentContactFlatMap. */
    private fun recentContactCombine(): suspend (Int, Int) -> Pair<Int, Int> = { max, type -> max to type }

    /** The home list of the tab type, at most max items. */
    private fun recentContactFlatMap(filter: Pair<Int, Int>): Flow<List<RecentContact>> = flow {
        emitAllFlow(recentContactListFlow(0, filter.second).map { it.take(filter.first) })
    }

    private fun customGroupingFlatMap(idsStr: String): Flow<List<RecentContact>> = flow {
        emitGroupingIds(idsStr)
    }

    /**
     * Puts the fresh recent contacts into the grouping nodes (by contact id) and recounts the
     * unread messages of the custom groupings.
     */
    private fun updateCustomGroupingCollector(): suspend (List<RecentContact>) -> Unit = { list ->
        val byId = list.associateBy { it.contactId }
        var count = 0L
        val nodes = groupingData.value
        nodes?.forEach { node ->
            node.groupList = node.groupList.map { byId[it.contactId] ?: it }.toMutableList()
            node.groupList.forEach { count += it.secretUnReadCount + it.unReadCount }
        }
        if (nodes != null) {
            groupingData.postValue(nodes)
            unReadCustomGrouping.postValue(count)
        }
    }

    /** 免打扰：本地会话与好友/群设置同步 */
    private suspend fun updateChatDisturbAction(chatDisturb: Int, isTeam: Boolean, id: String) {
        val map = hashMapOf("chatDisturb" to chatDisturb.toString())
        if (isTeam) map["groupId"] = id else {
            map["targetId"] = id
            map["userId"] = getUserId().toString()
        }
        updateChatSet(isTeam, map)
        RecentManager.getInstance().updateChatDisturb(listOf(id), chatDisturb)
    }

    fun init() {
        getGrouping()
        updateCustomGrouping()
    }

    private fun updateCustomGrouping() {
        runInLifeCycle {
            // collectLatest drops an unfinished update when a newer list arrives.
            customGroupingFlow.collectLatest(updateCustomGroupingCollector())
        }
    }



    /**
     * Any change to the max count, the tab type or the combined source restarts the query;
     * flatMapLatest cancels the previous one. The upstream stays active for 5 seconds after the
     * last collector leaves.
     */
    val recentContactListState: StateFlow<List<RecentContact>> =
        combine(_chatMaxCount,_homeType,recentContactCombine())
            .flatMapLatest { recentContactFlatMap(it) }
            .flowOn(Dispatchers.IO).stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = arrayListOf()
            )

    private var topChatCount = 0
    /**
     * 更新置顶聊天记录数量，变化超过10时同步调整最大聊天记录数量
     */
    fun updateChatTopCount(size: Int) {
        // Only a change of more than 10 from the last applied size is applied, and it shifts the
        // max by the same amount. From 0, size 15 raises the max from 50 to 65; a later size of 20
        // differs by 5 and is ignored.
        val sub = size - topChatCount
        if (abs(sub) > 10) {
            topChatCount = size
            _chatMaxCount.value += sub
        }
    }

    fun updateChatMaxCount(size: Int? = null) {
        // A given size is used as is, with no cap. Without one, the max grows by 50 up to 500 (480
        // becomes 500), and at 500 the method returns with nothing changed.
        _chatMaxCount.value = size ?: if (isLoadChatMore()) {
            minOf(_chatMaxCount.value + 50, 500)
        } else {
            return
        }
    }

    fun updateTabFilter(type: Int) {
        _homeType.value = type
    }

    fun isLoadChatMore(): Boolean {
        return _chatMaxCount.value < 500
    }

    fun clickReConnect(view: View) {
        val context = view.context
        context.startActivity(Intent(context, NotWorkActivity::class.java))
    }

    fun clickWebStatus(view: View) {
        ARouter.getInstance().build("/sign/LoginScan")
            .withInt("type", 2)
            .navigation()
    }
    fun getGrouping() {
        runInLifeCycleIO {
            val param: HashMap<String, String> = hashMapOf()
            param["category"] = "2"
            when (val result = httpHelper.getGrouping(param)) {
                is HttpHelper.Success -> {
                    val data: List<GroupFriendModel>? = result.data
                    val group: MutableList<GroupingNode> = mutableListOf()
                    val customGroupingIds = mutableListOf<String>()
                    var customGroupingCount = 0L

                    data?.forEach {
                        val recentContactList = arrayListOf<RecentContact>()
                        val customGroup: GroupingNode = GroupingNode(it.groupingName, recentContactList)

                        // A cached contact is reused when one exists. Server nickname, avatar and
                        // pendant only fill blanks, while the remaining fields are always
                        // overwritten.
                        it.grouping.forEach { g ->
                            val sessionRecent =
                                RecentManager.getInstance().getRecentContact(g.memberId)
                                    ?: RecentContact()
                            sessionRecent.contactId = g.memberId
                            if (sessionRecent.fromNickname.isEmptyBase()){
                                sessionRecent.fromNickname = g.groupingUserName
                            }
                            if (sessionRecent.fromAvatar.isEmptyBase()){
                                sessionRecent.fromAvatar = g.portrait
                            }
                            if (sessionRecent.pendantUrl.isEmptyBase()){
                                sessionRecent.pendantUrl = g.pendantUrl
                            }
                            // A member category of 2 marks a team session; every other value is
                            // P2P.
                            sessionRecent.sessionType =
                                if (g.memberCategory == 2) SessionTypeEnum.Team.value else SessionTypeEnum.P2P.value
                            sessionRecent.beautifulNumber = g.beautifulNumber
                            sessionRecent.vipType = g.vipType
                            sessionRecent.vipGrade = g.vipGrade
                            sessionRecent.nameplate = g.nameplate
                            sessionRecent.blackDiamond = g.blackDiamond
                            sessionRecent.only = g.only
                            sessionRecent.nickNameColour = g.nickNameColour
                            sessionRecent.specialSvip = g.specialSvip
                            sessionRecent.nicknameEmoji = g.nicknameEmoji
                            // Secret and normal unread counts are summed per entry, so a member
                            // listed in several groups is counted once per group.
                            customGroupingCount += (sessionRecent.secretUnReadCount + sessionRecent.unReadCount)

                            recentContactList.add(
                                sessionRecent
                            )
                            customGroupingIds.add(sessionRecent.contactId)
                        }

                        group.add(customGroup)
                    }
                    // Null data still posts an empty group list and a zero count. A failed request
                    // leaves all three values unchanged.
                    groupingData.postValue(group)
                    // The local list shadows the property, hence the qualified name. postValue is
                    // used because this runs off the main thread.
                    this@HomeViewModel.customGroupingIds.postValue(customGroupingIds.joinToString(","))//刷新自定义分组数据
                    unReadCustomGrouping.postValue(customGroupingCount)
                    isError.value = false


                }
                else -> {
                    isError.value = true
                }
            }
        }
    }

    suspend fun updateChatSet(isGroup:Boolean,map: HashMap<String, String>){
        // Group settings go as a JSON body, friend settings as the plain map.
        if (isGroup){
            httpHelper.groupPersonalSettings(map.toJsonString().toJsonRequestBody())
        }else{
            httpHelper.updateFriendsMark(map)
        }
    }

    /**
     * 加群
     */
    fun joinGroupHelper(
        groupId: String,
        notice: Int,
        callBack: (() -> Unit)? = null
    ) {
        runInLifeCycleIO {
            joinGroupHelper(notice, groupId, this, callBack)
        }
    }

    /** 清空服务器上与该会话的聊天记录 */
    fun emptyMessage(chatId: String) {
        runInLifeCycleIO {
            httpHelper.emptyMessage(hashMapOf("chatId" to chatId, "userId" to getUserId().toString()))
        }
    }

    /** 全部标为已读 */
    fun clearAllUnReadCount(list: List<RecentContact>) {
        runInLifeCycleIO {
            list.filter { it.unReadCount > 0 || it.secretUnReadCount > 0 }.forEach {
                RecentManager.getInstance().clearUnReadCount(it.contactId)
            }
        }
    }

    fun updateChatDisturb(
        id: String,
        isTeam: Boolean,
        chatDisturb: Int
    ) {
        runInLifeCycleIO {
            updateChatDisturbAction(chatDisturb,isTeam,id)
        }
    }

    fun modifyOnlineSetting(
        user: UserLogin?,
        online: Int
    ) {
        runInLifeCycleIO {
            val param: HashMap<String, String> = hashMapOf()
            param["online"] = "$online"
            param["userId"] = getUserId().toString()

            val result = httpHelper.modifyPrivacySetting(param)

            // User info is refreshed only on success. The UI callback below runs on the main
            // thread for every result, failures included.
            if (result is HttpHelper.Success) {
                user?.let {
                    it.updateUserInfo()
                    _user.value = it
                }
                refresh.emit(Unit)
            }
            withContext(Dispatchers.Main) {
                modifyOnlineSettingResult(result, this@HomeViewModel, online)
            }
        }
    }



    /** 打开右上角的添加菜单 */
    fun openAddMenu(v: View) {
        XPopup.Builder(v.context)
            .atView(v)
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.TranslateFromRight)
            .asCustom(AddAttachPopup(v.context))
            .show()
    }

    fun openLeftMenu(view: View) {
        val launcher: BasePopupView = OnlinePopup(view.context,this)
        // The popup info is replaced before show() so these settings apply to this display.
        launcher.popupInfo = PopupInfo().apply {
            a = true
            b = true
            d = false
            e = null
            g = null
            k = false
            l = true
            m = null
            n = true
            q = true
            r = true
            s = true
            t = false
            u = false
            w = -1
            x = false
            c = false
            v = true
            f = PopupAnimation.TranslateFromLeft
        }
        launcher.show()
    }
}
