/*
 * Drives the main screen: it fetches groups, exposure users, emoji sets, activity content, AI
 * questions and the online-service page, and reports results through a single LiveData. Network
 * work runs inside runInLifeCycleIO, and results reach _uiState only after switching to
 * Dispatchers.Main, so observers are updated on the main thread. Every update replaces the whole
 * MainUiModel with one field set and the rest at defaults, so each emission acts as a single
 * event. syncData refreshes friends, groups and emoji together, while init only decides whether
 * the online-service page must be loaded.
 */
package com.cydario.main.ui.viewmodel.main

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.velretia.socket.model.GlobalConfig
import com.velretia.socket.model.UserLogin
import com.velretia.socket.uikit.attachment.SystemNoticeModel
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.xmpp.http.service
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.helper.ext.isOnlineServiceConfig
import com.cydario.commonlib.helper.ext.isUpdateFriend
import com.cydario.commonlib.helper.ext.isUpdateGroup
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putUpdateGroupTime
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.ActyModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.CancellationException

class MainViewModel : BaseMainViewModel() {

    /**
     * Each field marks one kind of event; emitters build a new instance with only their own field
     * set, so an observer must not expect an earlier value, e.g. a user from a previous emission,
     * to survive the next one.
     */
    data class MainUiModel(
        val isShowLeftMenu: Boolean = false,//显示左侧菜单栏
        val isShowRightMenu: Boolean = false,//显示右侧菜单栏
        val showProgress: Boolean = false,//显示加载loading
        val hideProgress: Boolean = false,//隐藏加载loading
        val showError1: String? = null,//异常处理信息
        val showError: String? = null,//异常信息
        val user: UserLogin? = null,//获取用户信息
        val showFreezeError: String? = null,//冻结用户错误
        val showUserError: String? = null,//用户信息获取错误
        val getConfig: GlobalConfig? = null,//用户全局配置
        val emptyMessage: Boolean = false,//清空消息记录
        val getOfflineMsg: Boolean = false,//离线消息录取
        val modifyPrivacySetting: Boolean = false,//修改隐私设置
        val getUserGroup: List<TeamModel>? = null,//查询我的群聊
        val getExposureUser: List<User>? = null,//查询曝光用户
        val agoraToken: JsonObject? = null,//获取音视频通信token
        val activityContent: ActyModel? = null,//获取活动内容
        val receiveAdmin: Boolean = false //接受管理员邀请
    )

    /**
     * Internal so code in the same module can post states, while outside code sees only the
     * read-only uiState.
     */
    internal val _uiState = MutableLiveData<MainUiModel>()

    /**
     * 界面状态
     */
    val uiState: LiveData<MainUiModel> get() = _uiState

    /**
     * 主页面左边菜单选中目标
     */
    val targetId: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>() }

    /**
     * 未读发现数量
     */
    val unReadFindTotalNum = MutableLiveData<Int>()


    /**
     * 左边菜单适配器列表
     */
    val listData: List<RecentContact> by lazy { mutableListOf<RecentContact>() }

    /**
     * 查询加入的群聊
     */
    private fun getAllGroup() {
        // Returns at once when isUpdateGroup reports no refresh is due, so no request is made.
        if (!isUpdateGroup()) return
        runInLifeCycleIO {
            val res = httpHelper.getUserGroup()
            // A failed response or a null data object ends the coroutine here, and the group
            // update time is not recorded.
            if (res !is HttpHelper.Success) return@runInLifeCycleIO
            ((res.data as JsonObject?) ?: return@runInLifeCycleIO).run {
                try {
                    // joinGroup, establishGroup and manageGroup are parsed the same way and each
                    // list goes separately to saveGroups; a missing key is skipped, so a response
                    // holding only joinGroup still saves that list.
                    if (has("joinGroup")) {
                        appGson.fromJson<List<TeamModel>>(
                            get("joinGroup"),
                            object : TypeToken<List<TeamModel>>() {}.type
                        ).let {
                            GroupManager.getInstance().saveGroups(it)
                        }
                    }
                    if (has("establishGroup")) {
                        appGson.fromJson<List<TeamModel>>(
                            get("establishGroup"),
                            object : TypeToken<List<TeamModel>>() {}.type
                        ).let {
                            GroupManager.getInstance().saveGroups(it)
                        }
                    }
                    if (has("manageGroup")) {
                        appGson.fromJson<List<TeamModel>>(
                            get("manageGroup"),
                            object : TypeToken<List<TeamModel>>() {}.type
                        ).let {
                            GroupManager.getInstance().saveGroups(it)
                        }
                    }
                    // Reached only after every present list parsed and saved; if any parse throws,
                    // the catch skips this call and the update time stays unchanged.
                    putUpdateGroupTime()
                } catch (e: Throwable) {
                    // Coroutine cancellation is swallowed without logging; other errors are logged
                    // as warnings and not rethrown.
                    if (e !is CancellationException) LogUtilBase.w(e)
                }
            }

        }
    }

    /**
     * 查询消息曝光用户信息
     */
    fun getExposureUser() {
        runInLifeCycleIO {
            val res = httpHelper.getExposureUser()
            withContext(Dispatchers.Main) {
                // Only a success emits state; on failure observers receive nothing.
                if (res is HttpHelper.Success) {
                    // The cast to List<User>? is unchecked, so elements of another shape fail only
                    // when they are later read as User.
                    @Suppress("UNCHECKED_CAST")
                    _uiState.value = MainUiModel(getExposureUser = res.data as List<User>?)
                }
            }
        }
    }


    /**
     * 获取在线客服
     */
    private fun getOnlineServiceFunction() {
        // getHtml may return null, in which case nothing is sent; otherwise the call runs
        // asynchronously and OnlineServiceCallback handles the reply.
        service.getHtml(hashMapOf("dictType" to "customer"))?.apply {
            enqueue(OnlineServiceCallback())
        }
    }

    /**
     * Loading start and end are separate flags, so an observer reacts to whichever of the two
     * events arrived last.
     */
    private fun showLoading() {
        _uiState.value = MainUiModel(showProgress = true)
    }

    private fun hideLoading() {
        _uiState.value = MainUiModel(hideProgress = true)
    }

    /**
     * 查询自定义表情类型及表情
     */
    fun loadEmojiType(isReset: Boolean = true) {
        runInLifeCycleIO {
            // The two requests run one after another in the same coroutine, and handleEmojiTypes
            // receives both results together with isReset on the main thread.
            val typeRes = httpHelper.getEmojiType()
            val list = httpHelper.getEmojiSorted()
            withContext(Dispatchers.Main) {
                handleEmojiTypes(typeRes, list, isReset)
            }
        }
    }

    /**
     * 查询活动内容
     */
    fun activityContent() {
        runInLifeCycleIO {
            val res = httpHelper.activityContent()
            withContext(Dispatchers.Main) {
                handleActivityContent(res)
            }
        }
    }

    /**
     * 获取ai小助手常问问题列表
     */
    fun getAiProblemData() {
        runInLifeCycleIO {
            val res = httpHelper.getAiProblemData()
            withContext(Dispatchers.Main) {
                handleAiProblemData(res)
            }
        }
    }

    fun init(context: Context) {
        runInLifeCycleIO {
            context.applicationContext
        }
        // The online-service page is fetched only when isOnlineServiceConfig is false.
        if (!isOnlineServiceConfig()) {
            getOnlineServiceFunction()
        }
    }

    fun receiveAdmin(uuid: String?, fromId: String, att: SystemNoticeModel) {
        runInLifeCycleIO {
            val res = httpHelper.receiveAdmin(hashMapOf("fromId" to fromId))
            // The stored message is rewritten only when the request succeeded and uuid is present;
            // fromId is blanked before att is serialized, so the saved content carries an empty
            // fromId.
            if (res is HttpHelper.Success && uuid != null) {
                att.fromId = ""
                MsgManager.getInstance().updateMessageContent("101", att.toJson(), uuid)
            }
            withContext(Dispatchers.Main) {
                // Emitted on success and failure alike, with receiveAdmin true only on success,
                // even when uuid is null.
                _uiState.value = MainUiModel(receiveAdmin = res is HttpHelper.Success)
            }
        }
    }

    /**
     * 同步好友列表、群列表
     */
    fun syncData() {
        // Friends are queried only when isUpdateFriend allows it, getAllGroup applies its own
        // check, and emoji types are always reloaded with isReset true.
        if (isUpdateFriend()) {
            queryFriends()
        }


        getAllGroup()
        //加载表情包
        loadEmojiType()
    }

    /**
     * Read once when the ViewModel is created; nothing here refreshes it.
     */
    var mUser: UserLogin? = loginUserInfo()

}
