/*
 * Holds the state of a user-picker screen and turns the picked users into one of several outcomes:
 * a team draft, a forward, a coupon or card message, a mass-message batch or an activity result.
 * Every action reads the shared selectList, and the numeric type chooses which outcome
 * selectFinish runs. chatMsg, couponJson, sessionId and sessionType must be set before the
 * matching action runs. Network and database work runs through runInLifeCycleIO, and each step
 * switches back to Dispatchers.Main before it touches LiveData, toasts or the activity. Friend
 * lists are loaded page by page into dataUser, and group-member and loading state reach the UI
 * through uiState.
 */
package com.cydario.main.ui.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.google.gson.JsonArray
import com.velretia.socket.log.logv
import com.velretia.socket.uikit.enums.SendType
import com.velretia.socket.xmpp.CacheSelectUser
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.MassUser
import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.xmpp.db.repo.MassUserRepo
import com.velretia.socket.xmpp.message.addCardAttachment
import com.velretia.socket.xmpp.message.addCouponAttachment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.createLoading
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.main.R
import com.cydario.main.constant.CacheSelectGrouping
import com.cydario.main.http.MainRepository
import com.cydario.main.ui.activity.friend.ForwardActivity
import com.cydario.main.ui.activity.friend.group.GroupFriendActivity
import com.cydario.main.ui.activity.team.CreateTeamActivity
import com.cydario.main.ui.activity.team.GroupListActivity
import com.cydario.main.ui.view.ForwardCustomDialog
import sdk.SdkState
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FriendsViewModel : BaseViewModel() {

    var massType: SendType = SendType.FORWARD

    /**
     * The users picked on screen, in the order they were added. The card action in selectFinish
     * and the coupon sender read only the first entry.
     */
    val selectList by lazy {
        ArrayList<User>()
    }

    /**
     * Starts as false so that the toggle in selectFinish can use !! on the value without it being
     * null.
     */
    val isAllSelect by lazy {
        MutableLiveData<Boolean>().apply {
            value = false
        }
    }

    val words by lazy {
        MutableLiveData<CharSequence>().apply {
            value = ""
        }
    }

    /**
     * Collects the pages of one friend query. A call with offset 1 clears it, and later pages add
     * to it.
     */
    internal val dataUser by lazy {
        ArrayList<User>()
    }
    /**
     * The messages to forward or to send as they are. When this list is empty, the coupon sender
     * builds messages from couponJson instead.
     */
    var chatMsg = arrayListOf<ChatMessage>()
    /**
     * Text of a JSON array. Each element becomes its own coupon-card message, tagged with
     * couponType.
     */
    var couponJson: String? = null
    var couponType = 0
    /**
     * Chooses the branch in selectFinish. It also picks the type extra in selectGroup (1 gives 5,
     * anything else gives 4) and is passed on to GroupFriendActivity.
     */
    var type: Int = 0
    var sessionId: String? = null
    var sessionType: String? = null
    /**
     * Passed with the user card attachment in the type 10 branch.
     */
    var secretSecond:Int?=null
    var friendGroupId: String? = null
    /**
     * While true, any new first-page query is ignored, so two loads cannot clear and fill dataUser
     * at the same time.
     */
    var isStartUpdate: Boolean = false
    internal val httpHelper by lazy {
        MainRepository()
    }
    var isCollection = false
    internal val _uiState = MutableLiveData<MainUiModel>()
    val uiState: LiveData<MainUiModel> = _uiState

    fun selectFinish(view:View){
        val context = view.context
        // Branches are checked top to bottom. Any type without a branch here, such as 0, 2 or 7,
        // falls to the default result path.
        when {
            type == 1 -> {
                // The selection is put in the cache before CreateTeamActivity starts, because it
                // travels through the cache and not through intent extras.
                CacheSelectUser.addCacheUsers(selectList)
                context.startActivity(Intent(context, CreateTeamActivity::class.java))
                if (context is AppCompatActivity) {
                    context.finish()
                }
            }

            type == 3 -> {
                // These settings go to a ForwardCustomDialog that gets this view model, so the
                // dialog can read the same selection and messages.
                val popupInfo = PopupInfo()
                popupInfo.a = true
                popupInfo.b = true
                popupInfo.c = true
                popupInfo.d = false
                popupInfo.e = null
                popupInfo.f = null
                popupInfo.g = null
                popupInfo.k = false
                popupInfo.l = true
                popupInfo.m = null
                popupInfo.n = true
                popupInfo.q = true
                popupInfo.r = true
                popupInfo.s = true
                popupInfo.t = false
                popupInfo.u = false
                popupInfo.v = false
                popupInfo.w = -1
                popupInfo.x = false
                val popupView: BasePopupView = ForwardCustomDialog(view.context, this)
                popupView.popupInfo = popupInfo
                popupView.show()
            }

            type == 5 -> {
                sendCouponMessage(context)
            }

            type == 6 -> {
                // Flips the shared flag. Observers of isAllSelect react to the change; nothing
                // else happens in this branch.
                isAllSelect.value = !isAllSelect.value!!
            }

            type == 8 || type == 9 ->{
                if (context is AppCompatActivity) {
                    val intent = Intent()
                    // Both extras are comma-joined in selection order, e.g. nicknames "a" and "b"
                    // give "a,b"; content holds the ids (the moments visibility screen sends them).
                    intent.putExtra("content", selectList.joinToString(",") { it.id })
                    intent.putExtra("nick_name", selectList.joinToString(",") { it.nickName })
                    context.setResult(Activity.RESULT_OK, intent)
                    context.finish()
                }
            }

            type == 10 -> {
                // If the session values are missing or nothing is selected, nothing happens and
                // the screen stays open.
                if (sessionId != null && sessionType != null) {
                    if (selectList.isNotEmpty()) {
                        runInLifeCycleIO {

                            val message = MsgManager.getInstance().createMessage(sessionId!!, SessionTypeEnum.typeOfValue(sessionType!!), MsgTypeEnum.userCard)

                            // Messages to a team carry the group and the sender's own member
                            // record, looked up with the login id.
                            if (message.isTeam) {
                                val teamId = sessionId.toString()
                                val teamModel = GroupManager.getInstance().getByGroupId(teamId)
                                val member = GroupManager.getInstance().getByMemberId(teamId, ConfigOptions.getLoginId())
                                message.setTeamExtend(teamModel, member)
                            }
                            // Only the first selected user is sent as a card, even if more users
                            // are selected.
                            message.addCardAttachment(selectList[0],secretSecond)
                                    .sendMessage()

                            withContext(Dispatchers.Main) {
                                context.toast(getString(com.cydario.commonlib.R.string.send_chat_succ))
                                (context as? AppCompatActivity)?.finish()
                            }
                        }
                    }
                }
            }

            type == 11 -> {
                // Puts the selection in the grouping cache. It then closes any open
                // ForwardActivity as well as this screen.
                CacheSelectGrouping.addCacheUsers(selectList)
                KtxManager.finishActivity(ForwardActivity::class.java)
                if (context is AppCompatActivity) {
                    context.finish()
                }
            }

            type == 4 -> {
                KtxManager.finishActivity(ForwardActivity::class.java)
                CacheSelectUser.addCacheUsers(selectList)
                // The empty payload only signals listeners. The new selection reaches them through
                // CacheSelectUser, which is filled on the line before.
                LiveEventBus.get<Any>("UPDATE_CHAT_GROUPING").post("")
                if (context is AppCompatActivity) {
                    context.finish()
                }
            }

            else -> {
                // The result intent is empty. The caller must read the picked users from
                // CacheSelectUser.
                CacheSelectUser.addCacheUsers(selectList)
                if (context is AppCompatActivity) {
                    context.setResult(Activity.RESULT_OK, Intent())
                    context.finish()
                }
            }
        }
    }

    /**
     * Refuses an empty selection with a toast. Otherwise it hands the work to forward and then
     * closes the screen; the context must be an AppCompatActivity for that cast.
     */
    fun sendMessage(context: Context) {
        if(selectList.isEmpty()){
            context.toast(getString(R.string.please_select))
            return
        }
        forward(context)
        (context as AppCompatActivity).finish()
    }

    /**
     * 选择联系人
     */
    fun next(view:View){
        // An empty selection makes this a no-op.
        if (selectList.isNotEmpty()) {
            (view.context as? AppCompatActivity)?.apply {
                // The preview has at most 10 nicknames. For example, 12 picked users "u1".."u12"
                // give "u1,...,u10".
                val selectContent = if (selectList.size > 10) {
                    selectList.subList(0, 10).joinToString(",") { it.nickName }
                } else {
                    selectList.joinToString(",") { it.nickName }
                }
                runInLifeCycleIO {
                    // A fresh random id ties all MassUser rows of this batch together, and the
                    // same id is returned as idMass.
                    val idMass = ConfigOptions.randomUUID()
                    val massUsers = selectList.map { MassUser(0, idMass, it.id, it.nickName, it.portrait) }
                    // A failed insert is only logged. The result and the next screen still go
                    // ahead with the same idMass.
                    try {
                        MassUserRepo.insert(massUsers.toTypedArray())
                    } catch (e: Exception) {
                        LogUtilBase.w(e)
                    }
                    withContext(Dispatchers.Main) {
                        this@apply.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("idMass", idMass).putExtra("content", selectContent)
                        )
                        // the mass-message list opens this picker without waiting for a result:
                        // the batch goes on to the compose screen, which closes the picker
                        startMassMessage(view, idMass, massUsers, selectContent, this@apply)
                    }
                }
            }
        }
    }


    /**
     * 转发
     */
    private  fun forward(context:Context) {
        // Nothing to forward means a data-error toast and no loading dialog.
        if (chatMsg.isEmpty()) {
            context.toast(getString(R.string.data_error))
            return
        }
        val dialog = context.createLoading().show()
        runInLifeCycleIO {
            val users=ArrayList<ChatMessage>()
            // Loops over a copy of the selection as it is at this point, so later changes to
            // selectList do not change the recipients.
            val cloneSelectList = WeakReference(arrayListOf<User>().apply { addAll(selectList) }).get()
            // Builds one clone per friend and message. For example, 2 friends and 3 messages give
            // 6 messages. Each original is set to P2P with that friend's id before it is cloned,
            // so each clone keeps its own recipient.
            cloneSelectList?.forEach { friend ->
                chatMsg.forEach {chat->
                    chat.messageType = SessionTypeEnum.P2P.value
                    chat.chatId = friend.id
                    val chatMessage = chat.clone(true)
                    chatMessage.clearCache()
                    users.add(chatMessage)
                }
            }
            //多消息转发
            with(ForwardCustomDialog) {
                // The loading dialog is handed on together with the batch. The success toast is
                // shown from the callback.
                context.forward(users, object : com.cydario.commonlib.constant.BaseCallBack {
                    override fun callBack(a: Any) {
                        context.toast(getString(com.cydario.commonlib.R.string.send_chat_succ))
                    }
                }, dialog)
            }
        }
    }

    private fun sendCouponMessage(context: Context) {
        if(selectList.isEmpty()){
            context.toast("请选择赠送对象")
            return
        }
        // Coupons and existing messages go only to the first selected user.
        val id = selectList[0].id
        if (chatMsg.isEmpty()) {
            try {
                val json = couponJson?.let {
                    // Tries Gson first and falls back to fastjson. If both fail, the value is
                    // null, no coupon is sent, and the success toast below still shows.
                    val jsonArray = try {
                        getAppGson().fromJson(it, JsonArray::class.java)
                    } catch (e: Exception) {
                        try {
                            JSON.parseObject(it, JsonArray::class.java)
                        } catch (e: Exception) {
                            "json解析失败:${e.message}".logv()
                            null
                        }
                    }

                    jsonArray
                }
                // Each array element is sent as its own message, and the exchange event is posted
                // once per element. For example, 3 coupons give 3 messages and 3 posts.
                json?.forEach {
                    val chatMessage = MsgManager.getInstance().createMessage(id, SessionTypeEnum.P2P, MsgTypeEnum.couponCard)
                    chatMessage.addCouponAttachment(couponType, it.toString()).sendMessage()
                    LiveEventBus.get<Any>("LIANG_EXCHENG_SUCC").post("")
                }
                context.toast(getString(com.cydario.commonlib.R.string.send_chat_succ))
            } catch (e: Exception) {
                SdkState.e("赠送卡券数据异常", e)
            }
        } else {
            // Sends the prepared messages unchanged to the recipient and posts the same event
            // after each one.
            chatMsg.forEach {chat->
                MsgManager.getInstance().sendMessage(id, chat)
                LiveEventBus.get<Any>("LIANG_EXCHENG_SUCC").post("")
            }
            context.toast(getString(com.cydario.commonlib.R.string.send_chat_succ))
        }
        (context as AppCompatActivity).finish()
    }

    /**
     * Replaces this screen with the group list and passes on the session extras only when they are
     * set.
     */
    fun selectGroup(view:View){
        val context = view.context
        val intent = Intent(context, GroupListActivity::class.java)
        intent.putExtra("type", if (type == 1) 5 else 4)
        sessionType?.let { intent.putExtra("sessionType", it) }
        sessionId?.let { intent.putExtra("sessionId", it) }
        context.startActivity(intent)
        (view.context as? AppCompatActivity)?.finish()
    }

    /**
     * offset 1 starts a new load and clears dataUser, unless a load is already running. Higher
     * offsets always go ahead and add to the same list.
     */
    fun queryFriends(offset: Int = 1, type: Int = 1, groupId: String? = null) {
        if (isStartUpdate && offset == 1) return
        if (offset == 1) {
            isStartUpdate = true
            dataUser.clear()
        }

        runInLifeCycleIO {
            // Pages of the user's follows (type 2: by type, type 3: scene 2, optional friend
            // group); a full page loads the next one, the last one posts the accumulated list.
            queryFriendsPage(type, groupId, offset)
        }
    }

    /**
     * Request code 100 tells this result apart from the filter screen, which uses 101.
     */
    fun friendGroup(view:View){
        val activity = view.context as AppCompatActivity
        val intent = Intent(activity, GroupFriendActivity::class.java)
        intent.putExtra("type", type)
        activity.startActivityForResult(intent, 100)
    }

    /**
     * Sets the LiveData value directly, so it must be called on the main thread, as
     * getGroupMemberId does.
     */
    internal fun showLoading() {
        _uiState.value = MainUiModel(
                true
        )
    }

    /**
     * A null sessionId is sent as the text "null", because toString on a null String? gives
     * "null".
     */
    fun getGroupMemberId(){
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val results = httpHelper.getGroupMemberId(hashMapOf("groupId" to sessionId.toString()))
            withContext(Dispatchers.Main) {
                applyGroupMemberResult(results)
            }
        }
    }

    fun onSelectFitter(view:View){
        val activity = view.context as AppCompatActivity
        val intent = Intent(activity, GroupFriendActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("isFitter", true)
        friendGroupId?.let { intent.putExtra("friendGroupId", it) }
        activity.startActivityForResult(intent, 101)
    }

    /**
     * One snapshot of the UI: a progress flag, error fields, and either group member ids or a
     * friend list. Any field left out keeps its default.
     */
    data class MainUiModel(
            val showProgress: Boolean = false,
            val showError: String? = null,
            val showFriendError: Int? = null,
            val showGroupMemberError: String? = null,
            val getGroupMemberId: List<String>? = null,
            val friendHome: ArrayList<User>? = null
    )

    companion object {
        /** The load that brings every mutual friend (the full list, type 1). */
        const val FRIENDS_ONE_LINE = 1
    }

}
