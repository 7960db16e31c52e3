/*
 * Backs a screen for managing recent chats, groups and friends in bulk. Tab lists hold items with
 * selection flags. A click handler joins the selected ids of the active list into a comma string,
 * confirms in a bottom dialog, then runs the request on the lifecycle IO scope. The mutable type
 * and index fields choose both the list that is read and the operation code sent, so the screen
 * must set them before any click. UI state goes out as one whole ManagerRecentUiModel per event
 * through uiState, and updateGroupChatDisturb copies a disturb setting into the local group and
 * recent-contact stores.
 */
package com.cydario.main.ui.viewmodel.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.Group
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.db.model.TeamChatSet
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.main.R
import com.cydario.main.http.MainRepository
import com.cydario.main.ui.activity.assistant.ManagerAllFriendActivity
import com.cydario.main.ui.activity.assistant.ManagerAllGroupActivity
import app.contact.SortEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ManagerRecentViewModel : BaseViewModel() {

    /**
     * Each emission is a new instance built from defaults, so observers see only the fields set
     * for that event; for example, a progress model carries null in every result field.
     */
    data class ManagerRecentUiModel(
        val showProgress: Boolean = false,
        val hideProgress: Boolean = false,
        val showError: String? = null,
        val getUserGroupByRoleError: String? = null,
        val getUserGroupByRole: List<Group>? = null,
        val groupCount: JsonObject? = null,
        val groupBatchOperation: Int? = null,
        val groupBatchOperation2: HashMap<String, Any>? = null
    )

    /**
     * Created on first use, so no repository exists until the first request.
     */
    internal val httpHelper by lazy { MainRepository() }
    internal val _uiState: MutableLiveData<ManagerRecentUiModel> = MutableLiveData()
    val uiState: LiveData<ManagerRecentUiModel>
        get() = _uiState

    //当前标签页下标
    var index = 0

    //是否全选
    var isSelectAll = false

    //0--最近聊天 1--所有群聊 2-我的好友
    var type = 0


    val selectText by lazy { MutableLiveData<CharSequence>("全选") }

    val groupExitText by lazy { MutableLiveData<CharSequence>("退出群聊") }
    val groupVisible by lazy { MutableLiveData(View.VISIBLE) }
    val friendVisible by lazy { MutableLiveData(View.GONE) }

    val words by lazy { MutableLiveData<CharSequence>("") }

    /**
     * The list order is the index order read by getSelectUserIds and clickDisturb; each list
     * starts empty.
     */
    val tabsRecent: List<Pair<String, List<RecentContact>>> by lazy {
        listOf(
            "全部" to arrayListOf<RecentContact>(),
            "已提醒" to arrayListOf<RecentContact>(),
            // the recent-chat manager lists one-to-one chats in its third tab
            "好友" to arrayListOf<RecentContact>()
        )
    }

    /**
     * Index 0 and 1 here match the index checks in getUserGroupByRole and clickExitGroup.
     */
    val tabsGroup: List<Pair<String, MutableList<Group>>> by lazy {
        listOf(
            "我创建的" to arrayListOf<Group>(),
            "我管理的" to arrayListOf<Group>()
        )
    }

    val dataUser: ArrayList<SortEntry> by lazy { arrayListOf<SortEntry>() }


    /**
     * The state is sent as a string, so the default gives "1". The result is cast and passed to
     * applyGroupCount on the main thread.
     */
    fun groupCount(state: Int = 1) {
        runInLifeCycleIO {
            val result = httpHelper.groupCount(hashMapOf("state" to "$state"))
            withContext(Dispatchers.Main) {
                applyGroupCount(result as HttpHelper<JsonObject>)
            }
        }
    }

    /**
     * The tab index is captured before the request so the result can be matched to the tab that
     * asked for it. Index 1 sends role "1" and any other index sends "4".
     */
    fun getUserGroupByRole(state: Int = 1, isDialog: Boolean = false) {
        val load = index
        if (isDialog) showLoading()
        runInLifeCycleIO {
            val result = httpHelper.getUserGroupByRole(
                hashMapOf(
                    "role" to if (index == 1) "1" else "4",
                    "state" to state.toString()
                )
            )
            // 请求期间切换了标签页则丢弃结果
            if (load != index) return@runInLifeCycleIO
            withContext(Dispatchers.Main) {
                // The index is checked again after switching to the main thread, because the tab
                // may change during the dispatcher hop. The captured load value, not the live
                // index, decides where the groups land.
                if (load != index) return@withContext
                updateUserGroupByRole(load, result as HttpHelper<List<Group>>)
            }
        }
    }

    /**
     * This replaces the whole state, so any earlier result fields are cleared while progress
     * shows.
     */
    private fun showLoading() {
        _uiState.value = ManagerRecentUiModel(
            showProgress = true
        )
    }

    //删除好友
    private fun clearFriends(toUserIds: String) {
        runInLifeCycleIO {
            clearFriendsRequest(toUserIds)
        }
    }

    //群聊批量处理 1-免打扰 2-加群助手 3-退群 4-解散群
    fun groupBatchOperation(operateType: Int, userIds: String) {
        // Progress is shown first. Once groupBatchOperationRequest returns, one model carries both
        // hideProgress and the operation code, so the observer can close the spinner and react to
        // the operation together.
        showLoading()
        runInLifeCycleIO {
            groupBatchOperationRequest(userIds, operateType)
            withContext(Dispatchers.Main) {
                _uiState.value = ManagerRecentUiModel(
                    groupBatchOperation = operateType,
                    hideProgress = true
                )
            }
        }
    }


    /**
     * The first back press clears a non-blank search text and hides the keyboard. Normal back
     * handling runs only when the text is null or blank. The view's context is cast to Activity.
     */
    override fun backClick(v: View) {
        words.value.let {
            if (!it.isNullOrBlank()) {
                words.value = ""
                AppUtils.hideInputMethod(v.context as Activity)
            } else super.backClick(v)
        }
    }

    /**
     * Example: on group tab 0 with ids "a" and "c" selected, the result is "a,c". With nothing
     * selected it is "", which every caller treats as a prompt to select. Type 2 casts each
     * entry's data to User, so dataUser must hold only User data.
     */
    private fun getSelectUserIds(): String {
        // Type 0 reads the recent tab and type 1 the group tab at the current index.
        return when (this.type) {
            1 -> {
                tabsGroup[index].second.filter { it.isSelect }
                    .joinToString(",") { it.id }
            }

            2 -> {
                dataUser.filter { (it.data as User).isSelect }
                    .joinToString(",") { (it.data as User).id }
            }

            else -> {
                tabsRecent[index].second.filter { it.isSelect }
                    .joinToString(",") { it.contactId }
            }
        }
    }

    //免打扰
    private fun targetUserDisturb(toUserIds: String) {
        runInLifeCycleIO {
            targetUserDisturbSuspend(toUserIds)
        }
    }

    fun clickFriend(v: View) {
        v.context.startActivity(Intent(v.context, ManagerAllFriendActivity::class.java))
    }

    fun clickGroup(v: View) {
        v.context.startActivity(Intent(v.context, ManagerAllGroupActivity::class.java))
    }

    fun clickJointAssistant(v: View) {
        val ids = getSelectUserIds()
        if (ids.isNotBlank())
            // Operation code 2 is sent only after the user confirms; cancel does nothing.
            v.context.showMessageBottomDialog(
                "您确定将选中的群收进群助手且不提醒吗？",
                getString(R.string.ok),
                object : ICustomDialog {
                    override fun cancel() = Unit

                    override fun confirm() {
                        groupBatchOperation(2, ids)
                    }
                }
            ) else {
            v.context.toast("请选择群")
        }
    }

    fun deleteFriend(v: View) {
        val ids = getSelectUserIds()
        if (ids.isNotBlank())
            // After confirmation the ids go to clearFriends. No progress model is emitted on this
            // path.
            v.context.showMessageBottomDialog(
                "您确定将选中的好友删除吗？",
                getString(R.string.ok),
                object : ICustomDialog {
                    override fun cancel() = Unit

                    override fun confirm() {
                        clearFriends(ids)
                    }
                }
            ) else {
            v.context.toast("请选择好友")
        }
    }

    fun clickDisturb(v: View) {
        val ids = getSelectUserIds()
        // Friends are handled when type is 2 or the recent list is on its third tab; every other
        // case is treated as groups and sends operation code 1.
        if (this.type == 2 || index == 2) {
            if (ids.isNotBlank())
                v.context.showMessageBottomDialog(
                    "您确定将选中的好友设置为消息免打扰吗？",
                    getString(R.string.ok),
                    object : ICustomDialog {
                        override fun cancel() = Unit

                        override fun confirm() {
                            targetUserDisturb(ids)
                        }
                    }
                ) else {
                v.context.toast("请选择好友")
            }
        } else {
            if (ids.isNotBlank())
                v.context.showMessageBottomDialog(
                    "您确定将选中的群设置为消息免打扰吗？",
                    getString(R.string.ok),
                    object : ICustomDialog {
                        override fun cancel() = Unit

                        override fun confirm() {
                            groupBatchOperation(1, ids)
                        }
                    }
                ) else {
                v.context.toast("请选择群")
            }
        }
    }

    fun clickExitGroup(v: View) {
        val ids = getSelectUserIds()
        if (ids.isNotBlank()) {
            // The message uses the index when the dialog opens, but confirm reads the index again.
            // The tab selected at confirm time therefore decides between dissolve (4) and exit
            // (3).
            v.context.showMessageBottomDialog(
                if (index == 1) "您确定将选中的群解散吗？" else "您确定将选中的群退出吗？",
                getString(R.string.ok),
                object : ICustomDialog {
                    override fun cancel() = Unit

                    override fun confirm() {
                        groupBatchOperation(if (index == 1) 4 else 3, ids)
                    }
                }
            )
        } else v.context.toast("请选择群")
    }

    //更新本地群聊的免打扰设置
    internal suspend fun updateGroupChatDisturb(groupIds: List<String>, type: Int) {
        // For each id that has a local TeamModel, notice is set to type and chatDisturb to 1 when
        // type > 0, otherwise 0. A missing chat set is replaced by a new TeamChatSet before being
        // stored. Ids with no local model are skipped here but are still passed to RecentManager
        // below. Example: type 2 gives notice 2 and chatDisturb 1, followed by the group-helper
        // refresh.
        groupIds.forEach {
            val groupModel: TeamModel? = GroupManager.getInstance().getByGroupId(it)
            if (groupModel != null) {
                val chatSet = groupModel.chatSet ?: TeamChatSet()
                chatSet.notice = type
                if (type > 0) {
                    chatSet.chatDisturb = 1
                } else chatSet.chatDisturb = 0
                groupModel.setChatSet(chatSet)
            }
        }
        RecentManager.getInstance().updateChatDisturb(groupIds, type)
        // Only type 2 triggers the group-helper refresh; types 0 and 1 update the disturb flags
        // alone.
        if (type == 2) {
            RecentManager.getInstance().updateGroupHelper()
        }
    }

}
