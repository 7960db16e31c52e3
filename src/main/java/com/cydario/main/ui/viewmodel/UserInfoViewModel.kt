/*
 * A view model for a user profile screen that handles friend actions (add, accept, reject, remark)
 * and group-member actions (nickname, admin role, mute, blacklist, removal). The caller sets the
 * public fields userId, groupId, user, member, ids, isAddFriend and isManagerRole before calling
 * an action, and the actions read them when building request parameters. Most actions launch
 * runInLifeCycleIO, call MainRepository through httpHelper, and then switch to Dispatchers.Main to
 * publish the result. Results are posted either as FriendUiModel values on _uiState or through
 * helper functions that receive this view model. Some successful calls also update user, member or
 * GroupManager in place.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.http.toJsonRequestBody
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.velretia.socket.model.NewsFriendModel
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.xmpp.db.model.UserChatSet
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.add
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.tri.bus.EventType
import com.cydario.commonlib.tri.bus.postBus
import com.cydario.commonlib.widget.SafeLiveData
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.http.MainRepository
import com.cydario.main.model.UserElement
import com.cydario.main.ui.activity.friend.SetGroupActivity
import com.cydario.main.ui.view.AddFirendVildDialog
import com.cydario.main.ui.view.CallPhoneDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Serializable

class UserInfoViewModel : BaseViewModel() {

    //所有网络请求
    internal val httpHelper: MainRepository by lazy { MainRepository() }
    /**
     * Internal so result helpers outside the class can post to it. As showLoading and
     * deleteSingleMember show, each event is a fresh FriendUiModel with one field set and the rest
     * left at their defaults.
     */
    internal val _uiState = MutableLiveData<FriendUiModel>()
    val uiState: LiveData<FriendUiModel> = _uiState
    //朋友用户信息
    var user: User? = null

    /**
     * Id of the profile being shown. It starts empty, and getGroupMemberDetail returns early while
     * it is blank.
     */
    var userId = ""
    /**
     * The verification text entered for a friend request; addFriend sends its toString() as
     * "mark".
     */
    val verifInfo: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence> () }
    val isMute by lazy { MutableLiveData<Boolean> () }
    val speakTime by lazy { MutableLiveData<CharSequence>() }
    val banVoiceVideo = SafeLiveData(0)
    var team: TeamModel? = null

    /**
     * Only moves allOpRequest onto the IO lifecycle scope; the request passes type through
     * unchanged.
     */
    fun allOp(type:Int){
        runInLifeCycleIO {
            allOpRequest(type)
        }
    }
    /**
     * Runs addFriendLoading on Main, sends the request on IO, and hands the result back on Main.
     * addMode is replaced by 5 whenever groupId is non-empty. For example, addMode 1 with no
     * groupId sends "1", while groupId "g1" sends "5" and also adds a groupId entry.
     */
    fun addFriend(){
        runInLifeCycleIO {
            withContext(Dispatchers.Main){addFriendLoading()}
            val params = hashMapOf(
                "mark" to verifInfo.value.toString(),
                "targetId" to userId,
                "userId" to getUserId().orEmpty(),
                "addMode" to (if (groupId.isEmptyBase()) addMode else 5).toString()
            )
            groupId?.let {
                params["groupId"] = it
            }
            val body = params.toJsonRequestBody()
            val data = httpHelper.addFriends(body)
            withContext(Dispatchers.Main){addFriendResult(data)}
        }

    }



    /**
     * Writes groupId, groupUserId (the profile's userId) and id (the logged-in user) into the
     * caller's map in place, overwriting any entries with those keys.
     */
    fun blacklistGroupMember(map: HashMap<String, String>) {
        map["groupId"] = groupId.toString()
        map["groupUserId"] = userId
        map["id"] = getUserId().toString()
        runInLifeCycleIO {
            blacklistGroupMemberRequest(map)
        }
    }

    /**
     * Request id for the pending application, shared by clickReject and clickAgree. It goes to the
     * refuse dialog or to operationFriends as "id", and to group notices as "ids".
     */
    var ids = ""
    /**
     * For a friend application, this opens the refuse dialog. Otherwise it rejects a group notice
     * with type "2"; clickAgree uses type "1" for the same notice.
     */
    fun clickReject(context: Context) {
        if (isAddFriend) {
            showRefuseDialog(context, ids)
        } else {
            operationGroupNotice(hashMapOf("ids" to ids, "type" to "2"))
        }
    }

    /**
     * Only managers, or a user viewing their own member card, may edit the group nickname. The
     * editor opens with type 4 and the current mark, and request code 99 returns the edited text
     * to the activity. context must be an AppCompatActivity, or the cast throws
     * ClassCastException.
     */
    fun changeTeamNick(context: Context) {
        if (!isManagerRole && userId != ConfigOptions.loginId) return
        ARouter.getInstance().build("/mine/setText")
            .withInt("type", 4)
            .withString("content", member?.mark ?: "")
            .navigation(context as AppCompatActivity, 99)
    }
    /**
     * The call dialog opens only when isAction allows it. It uses the same popup settings as
     * sendFriendValidation.
     */
    fun callPhone(context: Context) {
        if (isAction()){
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
            val popupView: BasePopupView = CallPhoneDialog(context, userId)
            popupView.popupInfo = popupInfo
            popupView.show()
        }
    }

    /**
     * Blocks actions on an unusable account. Status 1 shows the fenghao_toast message and status 2
     * shows the logout_name message, and both return false. A null user or any other status
     * returns true.
     */
    private fun isAction():Boolean{
        if (null != user && user?.status == 1)
        {
            toast(getString(R.string.fenghao_toast))
            return false
        }else if(null != user && user?.status == 2){
            toast(getString(R.string.logout_name))
            return false
        }
        return true
    }

    /**
     * Accepts a friend application with state "1" and an empty mark, or accepts a group notice
     * with type "1".
     */
    fun clickAgree() {
        if (isAddFriend) {
            operationFriends(userId, hashMapOf("state" to "1", "id" to ids, "mark" to ""))
        } else {
            operationGroupNotice(hashMapOf("ids" to ids, "type" to "1"))
        }
    }

    /**
     * Opens SetGroupActivity with the account id and the alias. The alias is an empty string when
     * user or its alias is null.
     */
    fun clickMarkAndGroup(v: View) {
        val context = v.context
        val pairs = arrayListOf<Pair<String, Any?>>("account" to userId, "alias" to (user?.alias ?: ""))
        val intent = Intent(context, SetGroupActivity::class.java)
        // 按值的类型写入 Intent extras
        for ((key, value) in pairs) {
            // Picks the putExtra overload from the value's runtime type. Order matters because a
            // String is also a CharSequence and Serializable, so the specific branches must come
            // first. A value that matches no branch, null included, is skipped.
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
                is ArrayList<*> -> intent.putExtra(key, value)
                is BooleanArray -> intent.putExtra(key, value)
                is ByteArray -> intent.putExtra(key, value)
                is ShortArray -> intent.putExtra(key, value)
                is CharArray -> intent.putExtra(key, value)
                is IntArray -> intent.putExtra(key, value)
                is LongArray -> intent.putExtra(key, value)
                is FloatArray -> intent.putExtra(key, value)
                is DoubleArray -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Intent -> intent.putExtra(key, value)
                else -> Unit
            }
        }
        context.startActivity(intent)
    }

    /**
     * The numeric id is sent as its decimal string.
     */
    fun deleteFriendApply(id:Int){
        runInLifeCycleIO {
            val data = httpHelper.deleteFriendApply(hashMapOf("id" to "$id"))
            withContext(Dispatchers.Main){deleteFriendApplyResult(data)}
        }
    }


    /**
     * Calls no endpoint here. It sets the member's role to Normal through GroupManager, then posts
     * delGroupMember = true on Main.
     */
    fun deleteSingleMember() {
        runInLifeCycleIO {
            GroupManager.instance.updateMemberRole(groupId.toString(),userId,TeamRole.Normal.role)
            withContext(Dispatchers.Main){_uiState.value = FriendUiModel(delGroupMember = true)}
        }

    }

    /**
     * Both userId and groupId are required. The detail is applied on Main first; on success, the
     * member is then cached through updateChatInfo back on the IO dispatcher.
     */
    fun getGroupMemberDetail() {
        if (userId.isBlank() || groupId.isNullOrBlank())return
        runInLifeCycleIO {
            val params = hashMapOf(
                "groupId" to groupId.toString(),
                "userId" to userId.toString()
            )
            val data = httpHelper.getGroupMemberDetail(params)
            withContext(Dispatchers.Main){applyGroupMemberDetail(data,this@UserInfoViewModel)}
            if (data is HttpHelper.Success) {
                updateChatInfo(data.data)
            }
        }

    }

    /**
     * Uses setValue, so it must be called on the main thread, as LiveData requires.
     */
    internal fun showLoading() {
        _uiState.value = (FriendUiModel(showProgress = true))
    }


    //添加好友验证窗口
    fun sendFriendValidation(context: Context) {
        // If the profile requires validation, the dialog collects the message first. Otherwise the
        // request goes out at once with whatever verifInfo holds.
        if (user?.isValidation == true) {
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
            val popupView: BasePopupView = AddFirendVildDialog(context, this)
            popupView.popupInfo = popupInfo
            popupView.show()
        } else {
            addFriend()
        }
    }

    //跳转至聊天
    fun sendMessage() {
        // Opens the one-to-one chat (the first argument is false), titled with the user's
        // showName, only when isAction allows it.
        if (isAction()){
            startChat(false, userId, name = user?.showName)
        }

    }

    /**
     * Uses the same popup settings as callPhone except that v is true. The dialog receives this
     * view model and the application id.
     */
    fun showRefuseDialog(context: Context, id: String) {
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
        popupInfo.w = -1
        popupInfo.x = false
        popupInfo.v = true
        val popupView: BasePopupView = AddFirendVildDialog(context, this, id)
        popupView.popupInfo = popupInfo
        popupView.show()
    }

    /**
     * With a null member, it only posts the chat-update event. With a member, it saves the member
     * and posts the event only when addCacheUserElement returns true. The event carries userId
     * under "CHAT_SESSION_EVENT".
     */
    fun updateChatInfo(member: Member ?= null) {
        if (member == null || UserElement.addCacheUserElement(member)) {
            member?.let {
                GroupManager.instance.saveMember(it, it.groupId)
            }
            "CHAT_SESSION_EVENT".postBus(userId, EventType.EVENT_CHAT_UPDATE_MESSAGE)
        }
    }


    var groupId: String? = null
    /**
     * Group context is decided by isEmptyBase on groupId, not by team.
     */
    fun isTeam(): Boolean = !groupId.isEmptyBase()

    /**
     * False whenever team has not been set.
     */
    fun isProtect(): Boolean = team?.isProtect() == true
    var member: Member ?= null
    //是否添加好友
    var isAddFriend = false
    //是否我自己
    var isSelf = false
    var isSqt = false
    //是否有操作权限
    var isManagerRole = false


    fun modifyGroupMember(allowProhibitSpeakTime: Long) {
        runInLifeCycleIO {
           modifyGroupMemberRequest(allowProhibitSpeakTime)
        }
    }

    /**
     * userId is added only when the profile belongs to someone else. Editing your own nickname
     * sends just groupId plus the caller's keys.
     */
    fun modifyNickname(map: HashMap<String, String>) {
        map["groupId"] = groupId.toString()
        if (userId != getUserId()) {
            map["userId"] = userId
        }
        runInLifeCycleIO {
         modifyNicknameRequest(map)
        }
    }


    /**
     * isDialog is forwarded unchanged to modifyPersonalDataRequest.
     */
    fun modifyPersonalData(map: HashMap<String, String>, isDialog: Boolean = true) {
       runInLifeCycleIO {
        modifyPersonalDataRequest(isDialog,map)
       }
    }


    /**
     * On success, it writes the new remark into both user.mark and its chatSet, reassigns the
     * chatSet, and refreshes the recent-chat entry with showName and portrait. UpdateChatSetUpdate
     * then runs on Main whether or not the call succeeded.
     */
    fun updateChatSet(content: String) {
        val map = hashMapOf(
            "mark" to content,//备注
            "targetId" to userId,
            "userId" to getUserId().orEmpty()
        )
        runInLifeCycleIO {
            val data = httpHelper.updateFriendsMark(map)
            if (data is HttpHelper.Success) {
                user?.let {
                    val chatSet = it.chatSet
                    chatSet?.mark = content
                    it.mark = content
                    it.setChatSet(chatSet)
                    RecentManager.instance.updateRecentInfo(it.id, it.showName, it.portrait)
                }
            }
            withContext(Dispatchers.Main){UpdateChatSetUpdate(data,this@UserInfoViewModel)()}
        }

    }

    /**
     * Add-friend source mode. addFriend sends 5 instead whenever groupId is set.
     */
    var addMode = 1
    /**
     * The userId parameter shadows the field. clickAgree passes the field, and
     * operationFriendsResult receives the value along with the map.
     */
    fun operationFriends(userId: String?, map: HashMap<String, String>) {
        runInLifeCycleIO {
            val data =httpHelper.operationFriends(map)
            withContext(Dispatchers.Main){operationFriendsResult(data,map,userId)}
        }
    }

    /**
     * Unlike most actions, the result helper is invoked directly on the IO dispatcher, with no
     * switch to Main.
     */
    fun operationGroupNotice(map: HashMap<String, String>) {
        runInLifeCycleIO {
            OperationGroupNoticeRequest(map,this@UserInfoViewModel)()
        }
    }


    /**
     * The logged-in user's id is added to the map as "id" before the request.
     */
    fun getNewFriends(map: HashMap<String, String>) {
        runInLifeCycleIO {
           val data = httpHelper.getNewFriends(map.add("id",getUserId().orEmpty()))
           withContext(Dispatchers.Main){applyNewFriends(data,this@UserInfoViewModel)}
        }
    }

    /**
     * Removal runs only after the user confirms the message dialog; cancel does nothing.
     */
    fun removeTeam(context: Context) {
        context.showMessageDialog(getString(com.cydario.main.R.string.remove_member_msg), object : ICustomDialog{
            override fun confirm() {
                runInLifeCycleIO {
                    RemoveTeamConfirm(this@UserInfoViewModel)()
                }
            }
            override fun cancel() {
            }
        })
    }


    var offset = 1


    /**
     * Sends the profile's id as "otherId".
     */
    fun userInfoDynamic() {
       runInLifeCycleIO {
           val data = httpHelper.userInfoDynamic(hashMapOf("otherId" to userId.toString()))
           withContext(Dispatchers.Main){UserInfoDynamicUpdate(data,this@UserInfoViewModel)()}
       }
    }

   /**
    * Sends the new role with groupId, the target userId and the logged-in id. On success it
    * updates member.role in memory and in GroupManager, then applies the result on Main in every
    * case.
    */
   fun increaseOrDecreaseAdmin(role:Int){
       val map = hashMapOf("role" to role.toString())
       map["groupId"] = groupId.toString()
       map["userId"] = userId
       map["id"] = ConfigOptions.loginId.toString()
       runInLifeCycleIO {
           val data =   httpHelper.increaseOrDecreaseAdmin(map)
           if(data is HttpHelper.Success){
               member?.role = role
               member?.run {
                   // Inside run, groupId resolves to the member's own groupId property, because
                   // Member declares one.
                   GroupManager.instance.updateMemberRole(groupId.toString(),userId.toString(),role)
               }
           }
           withContext(Dispatchers.Main){applyAdminResult(data,this@UserInfoViewModel)}
       }
   }

    /**
     * isDialog defaults to false and is passed to loadUser together with this view model.
     */
    fun getUser(isDialog:Boolean = false) {
        runInLifeCycleIO {
            loadUser(this@UserInfoViewModel, isDialog)
        }

    }


    /**
     * One snapshot per event. Booleans default to false and payloads to null, so an observer
     * reacts only to the field that was set.
     */
    data class FriendUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val adminError:String? = null,
        val showApplyError: String? = null,
        val showUserError:String? = null,
        val user: User? = null,
        val uploadImgSuccess: JsonObject? = null,
        val getGroupMemberDetail: Member? = null,
        val addFriends: Boolean = false,
        val updateChatSet :Boolean = false,
        val operationGroupNotice :Boolean = false,
        val blacklistGroupMember :Boolean = false,
        val delGroupMember :Boolean = false,
        val deleteFriendApply :Boolean = false,
        val friendsSuccess :Boolean = false,
        val allOp :Boolean = false,
        val modifyNickname :Boolean = false,
        val userInfoDynamic:List<String> ?= null,
        val getNewFriends:List<NewsFriendModel?> ?= null,
        val getChatSet : UserChatSet ?= null
    )


    /**
     * cutPath is handed unchanged to UploadImage, which runs on the IO dispatcher.
     */
    fun uploadImg(cutPath: String) {
        runInLifeCycleIO {
           UploadImage(cutPath,this@UserInfoViewModel)()
        }
    }

    /**
     * Runs on runInLifeCycle rather than its IO variant, and switches to Main explicitly before
     * applying the chat settings.
     */
    fun userChatSet() {
        runInLifeCycle {
            val result = httpHelper.userChatSet(hashMapOf("targetId" to userId))
            withContext(Dispatchers.Main){UserChatSetUpdate(result,this@UserInfoViewModel)()}
        }

    }

}
