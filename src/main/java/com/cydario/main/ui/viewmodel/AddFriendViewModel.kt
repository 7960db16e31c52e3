/*
 * Backs the add-friend screens: the add-friend page, the search, the new-friend requests and a
 * person's profile, all through click handlers that take the clicked View and many LiveData fields
 * that layouts bind to. Clicks open other screens with ARouter routes or explicit intents, passing
 * values held here such as searchType, words or userId. Network work runs off the main thread
 * through runInLifeCycleIO or viewModelScope on Dispatchers.IO, and results reach the UI as a
 * whole FriendUiModel posted to _uiState. The profile handlers read userId, user and addMode, so
 * those must be set before the buttons are used.
 */
package com.cydario.main.ui.viewmodel

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.model.NewsFriendModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup
import com.cydario.commonlib.config.router.startChat
import com.cydario.main.model.Container
import com.cydario.main.ui.activity.friend.SetGroupActivity
import com.cydario.main.ui.view.AddFirendVildDialog
import com.cydario.main.ui.view.CallPhoneDialog
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.downloadUrl
import com.cydario.commonlib.helper.ext.startActivity
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.main.constant.SearchType
import com.cydario.main.http.MainRepository
import com.cydario.main.model.QueryFriendData
import com.cydario.main.ui.activity.friend.FindMoreActivity
import com.cydario.main.ui.activity.friend.SearchFriendActivity
import com.cydario.main.ui.activity.near.NearbyListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddFriendViewModel : BaseViewModel() {
    /**
     * Built on first use, so the repository is only created once a request is made.
     */
    internal val httpHelper by lazy { MainRepository() }

    /**
     * Internal so helpers in the same module, which are handed this view model, can post states;
     * outside code sees only the read-only uiState.
     */
    internal val _uiState = MutableLiveData<FriendUiModel>()
    val uiState: LiveData<FriendUiModel>
        get() = _uiState

    /**
     * Each state replaces the previous one whole, so any field not passed falls back to its
     * default; showLoading, for example, gives showProgress true and clears every error and
     * result.
     */
    data class FriendUiModel(
        val showProgress: Boolean = false, val showError: String? = null,val showApplyError: String? = null,val showUserError: String? = null,
        val hotLabel: JsonObject? = null, val user: User? = null, val addFriends: Boolean = false,val queryByFriends: QueryFriendData? = null,
        val getNewFriends: List<NewsFriendModel?>? = null, val operationFriends: NewsFriendModel? = null, val deleteFriendApply: Boolean = false,
    )

    internal fun showLoading() {
        /**
         * Uses value rather than postValue, so it must be called on the main thread.
         */
        _uiState.value = FriendUiModel(showProgress = true)
    }

    var offset = 1
    /**
     * Sent as the "source" entry when sendFriendVerif adds a friend without verification.
     */
    var addMode = 1 //添加类型，默认为1
    /**
     * Empty until set; sendMessage, sendFriendVerif, callPhone and clickMarkAndGroup all send this
     * id.
     */
    var userId = ""

    /**
     * The view is ignored; this only reloads the hot labels.
     */
    fun changeLable(v: View) {
        queryByHotLabel()
    }

    /**
     * 查询热门标签
     */
    fun queryByHotLabel() {
        runInLifeCycleIO {
            val result = httpHelper.queryByHotLabel()

            // Switches back to the main thread before handing over the result, since LiveData
            // values may only be set there.
            withContext(Dispatchers.Main) {
                applyHotLabelResult(result)
            }
        }
    }

    val words: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>() }

    /**
     * 打开二维码页面
     */
    fun eqClick(v: View) {
        ARouter.getInstance().build("/mine/Qr")
            .navigation()
    }

    /**
     * 发送短信邀请好友
     */
    fun addContactClick(v: View) {
        // Any exception, such as no activity able to take the intent, is caught and dropped, so
        // the tap then does nothing.
        try {
            val intent = Intent()
            intent.type = "vnd.android-dir/mms-sms" //设置短信会话类型
            intent.action = Intent.ACTION_SENDTO //设置动作为发短信
            // No number after "smsto:", so the user picks the recipient in the SMS app.
            intent.data = Uri.parse("smsto:")

            /// 设置短信默认内容
            intent.putExtra("sms_body", "嗨！我正在使用安全加密聊天软件海鸥，我的ID是${com.cydario.commonlib.helper.ext.account}，快来添加我为好友吧！${downloadUrl}")
            v.context.startActivity(intent)
        } catch (e: Exception) {
        }
    }


    //定位已开启且有定位权限时进入附近的人，否则打开定位设置并进入附近列表
    fun addNearbyClick(v: View) {
        val context = v.context
        // The branch is taken when any one holds: location services are off, fine location is not
        // granted, or coarse location is not granted.
        if (AppUtils.isOPen(context).not()||v.context.packageManager.checkPermission(
                Manifest.permission.ACCESS_FINE_LOCATION, v.context.packageName
            ) != PackageManager.PERMISSION_GRANTED || v.context.packageManager.checkPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION, v.context.packageName
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // NearbyListActivity is started right after the settings request, without waiting for
            // the user to turn location on.
            AppUtils.openGPS(context)
            NearbyListActivity.start(context)
        } else {
            // Reached only with location on and both location permissions granted.
            RouteNavigator.navigate("/main/Nearby")
        }
    }


    /**
     * 按当前搜索类型打开搜索页面
     */
    fun goSearchClick(v: View) {
        // Passes the current searchType, USER unless a search button has changed it.
        v.context.startActivity<SearchFriendActivity>("searchType" to searchType.value)
    }

    /**
     * 打开分享页面（type = 0）
     */
    fun addQQClick(v: View) {
        ARouter.getInstance().build("/launch/share")
            .withInt("type", 0)
            .navigation()
    }

    fun addWechatClick(v: View) {
        // Same share route as addQQClick, with type 1 instead of 0.
        ARouter.getInstance().build("/launch/share")
            .withInt("type", 1)
            .navigation()
    }

    val hint: MutableLiveData<CharSequence> by lazy(AddFriendViewModelHintLambda)
    val searchLable: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>() }
    val searchPersonal: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>() }
    val searchGroup: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>() }

    /**
     * Visibility flags hold View constants: the friend entries, the nearby entry, the hot labels and
     * the search-by-user tip start shown (their initializers), the rest start as GONE.
     */
    val isLableLayout: MutableLiveData<Int> by lazy(AddFriendViewModelIsLableLayoutLambda)
    val isFriendLayout: MutableLiveData<Int> by lazy(AddFriendViewModelIsFriendLayoutLambda)
    /**
     * The team, result and search-tip sections start hidden until a search result shows them.
     */
    val isTeamLayout: MutableLiveData<Int> by lazy { MutableLiveData<Int>(View.GONE) }
    val isResultLayout: MutableLiveData<Int> by lazy { MutableLiveData<Int>(View.GONE) }
    val isSearchTipLayout: MutableLiveData<Int> by lazy { MutableLiveData<Int>(View.GONE) }

    /**
     * The "more" links for users, teams and labels start hidden.
     */
    val isUserMore: MutableLiveData<Int> by lazy { MutableLiveData<Int>(View.GONE) }
    val isTeamMore: MutableLiveData<Int> by lazy { MutableLiveData<Int>(View.GONE) }
    val isLableMore: MutableLiveData<Int> by lazy { MutableLiveData<Int>(View.GONE) }
    val isFindUser: MutableLiveData<Int> by lazy(AddFriendViewModelIsFindUserLambda)
    val isNearShow: MutableLiveData<Int> by lazy(AddFriendViewModelIsNearShowLambda)
    /**
     * Set by searchLable, searchPersonal and searchGroup before they search, and read by
     * goSearchClick.
     */
    val searchType: MutableLiveData<SearchType> by lazy { MutableLiveData<SearchType>(SearchType.USER) }
    val searchUserId: MutableLiveData<String> by lazy { MutableLiveData<String>("") }
    /**
     * Initial values of hint, account and the flags above come from their named initializers.
     */
    val account: MutableLiveData<CharSequence> by lazy(AddFriendViewModelAccountLambda)

    /**
     * 标签搜索
     */
    fun searchLable(v: View) {
        // The type is set first so the search started next runs for labels.
        searchType.value = SearchType.LABLE
        searchFriend()
    }

    /**
     * 个人搜索
     */
    fun searchPersonal(v: View) {
        searchType.value = SearchType.USER
        searchFriend()
    }

    /**
     * 搜索群
     */
    fun searchGroup(v: View) {
        searchType.value = SearchType.GROUP
        searchFriend()
    }

    var groupId: String? = null

    /**
     * 更多好友
     */
    fun lookMoreUser(v: View) {
        // The same FindMoreActivity serves all three "more" links; only the type extra differs.
        v.context.startActivity<FindMoreActivity>("type" to SearchType.USER, "words" to words.value.toString())
    }

    /**
     *  更多群组
     */
    fun lookMoreTeam(v: View) {
        v.context.startActivity<FindMoreActivity>("type" to SearchType.GROUP, "words" to words.value.toString())
    }

    /**
     *  更多标签
     */
    fun lookMoreLable(v: View) {
        v.context.startActivity<FindMoreActivity>("type" to SearchType.LABLE, "words" to words.value.toString())
    }

    /**
     * 搜索
     */
    fun searchFriend(limit: Int = 20, isDialog: Boolean = false) {
        // The tip is hidden at once on the calling thread, before the background search begins.
        isSearchTipLayout.value = View.GONE //先搜索提示隐藏
        // Calls the overload that takes isDialog first, then limit; with the defaults that is a
        // non-dialog search of up to 20 results.
        runInLifeCycleIO { searchFriend(isDialog, limit) }
    }

    /**
     * 查询用户信息
     */
    fun getUser(id: String, isDialog: Boolean = false) {
        // The request and its handling run in the action object, which gets the dialog flag, the
        // id and this view model.
        runInLifeCycleIO(AddFriendViewModelGetUserAction(isDialog, id, this))
    }

    fun addFriend(map: HashMap<String, String>) {
        runInLifeCycleIO(AddFriendViewModelAddFriendAction(map, this))
    }

    /** 新朋友：好友申请列表，按页（offset） */
    fun getNewFriends() {
        // Runs in viewModelScope, so the job is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) { AddFriendViewModelGetNewFriendsClosure(this@AddFriendViewModel).invoke(this) }
    }

    /** 同意（1）或拒绝（2）一条好友申请 */
    fun operationFriends(model: NewsFriendModel, state: Int) {
        viewModelScope.launch(Dispatchers.IO) { AddFriendViewModelOperationFriendsClosure(this@AddFriendViewModel, state, model).invoke(this) }
    }

    /** 删除一条好友申请 */
    fun deleteFriendApply(id: Int) {
        // Like the two methods above, the work runs in a closure given this view model and the
        // request id.
        viewModelScope.launch(Dispatchers.IO) { AddFriendViewModelDeleteFriendApplyClosure(this@AddFriendViewModel, id).invoke(this) }
    }

    /*
     * Someone's profile (PersonalInfoActivity and its binding): the shown user and what the screen
     * offers for them.
     */
    var user: User? = null
    var isAddFriend = false
    var ids = ""
    /**
     * These four visibility flags share one initializer.
     */
    val isBlackList: MutableLiveData<Int> by lazy(FriendShowLiveDataProvider)
    val isShowAddFriend: MutableLiveData<Int> by lazy(FriendShowLiveDataProvider)
    val isSendMessage: MutableLiveData<Int> by lazy(FriendShowLiveDataProvider)
    val isFriendView: MutableLiveData<Int> by lazy(FriendShowLiveDataProvider)
    val friendSource: MutableLiveData<CharSequence> by lazy(SourceLiveDataProvider)
    val isVerifLayout: MutableLiveData<Boolean> by lazy(BlacklistLiveDataProvider)
    val verifInfo: MutableLiveData<CharSequence> by lazy(VerifInfoProvider)

    /** 发消息 */
    fun sendMessage(v: View) {
        // The name comes from user and is null while no user is set.
        startChat(false, userId, name = user?.showName)
    }

    /** 加好友：对方要验证时先填验证信息 */
    fun sendFriendVerif(v: View) {
        // The container carries the id and the user into the verification dialog.
        val container = Container().also {
            it.account = userId
            it.user = user
        }
        // A null user or a null isValidation counts as false, so the request is sent directly.
        if (user?.isValidation == true) {
            XPopup.Builder(v.context).asCustom(AddFirendVildDialog(v.context, container)).show()
        } else {
            // With the default addMode of 1, the map is friendId = userId, source = "1", content =
            // "".
            addFriend(hashMapOf("friendId" to userId, "source" to addMode.toString(), "content" to ""))
        }
    }

    /** 音视频通话 */
    fun callPhone(v: View) {
        // The dialog gets only the user id.
        XPopup.Builder(v.context).asCustom(CallPhoneDialog(v.context, userId)).show()
    }

    /** 备注与分组 */
    fun clickMarkAndGroup(v: View) {
        val intent = Intent(v.context, SetGroupActivity::class.java)
        intent.putExtra("account", userId)
        // An empty alias is passed when the user or their alias is null.
        intent.putExtra("alias", user?.alias ?: "")
        v.context.startActivity(intent)
    }
}
