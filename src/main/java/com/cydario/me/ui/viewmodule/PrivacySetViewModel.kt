/*
 * Backs the privacy settings screens: it holds many LiveData switches and toggles, click handlers
 * that open setting screens or a membership dialog, and a set of server calls. Every call goes
 * through the private request helper. It runs onStart, usually showLoading, then the repository
 * call, then hands an HttpHelper Success to onSuccess or an Error to onError. Results reach
 * observers through the single uiState stream. Each post is a whole new UserUiModel with one
 * result field set and the rest at their defaults, so observers must read the field of the latest
 * call only.
 */
package com.cydario.me.ui.viewmodule

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.contact.SortEntry
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.constant.UploadImageEnum
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.velretia.socket.xmpp.http.toRequestBody
import java.io.File
import okhttp3.MultipartBody
import com.google.gson.JsonObject
import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.db.model.User
import com.lxj.xpopup.XPopup
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.widget.dialog.showOpenVipDialog
import com.cydario.me.http.MineRepository
import com.cydario.me.model.UserSecretLetterVo
import com.cydario.me.model.WelcomeVo
import com.cydario.me.ui.activity.MessagingBlacklistActivity
import com.cydario.me.ui.activity.setting.privacy.AddMyVaildWayActivity
import com.cydario.me.ui.activity.setting.privacy.AddMyWayActivity
import com.cydario.me.ui.activity.setting.privacy.BlacklistActivity
import com.cydario.me.ui.activity.setting.privacy.JoinGroupActivity
import com.cydario.me.ui.activity.setting.privacy.StealthListActivity
import com.cydario.me.ui.activity.vip.ChangeAppLogoAct
import com.cydario.me.view.SelectWelcomePopup

/**
 * Several switch properties receive this view model in their constructors, and the search and
 * add-friend switches also take their starting value from the login user's settings, with a
 * setting value of 1 meaning on.
 */
class PrivacySetViewModel : BaseViewModel() {
    /**
     * Internal rather than private, so code elsewhere in the module can post to it; screens
     * observe it through uiState.
     */
    internal val _uiState = MutableLiveData<UserUiModel>()
    /**
     * Read-only view of _uiState for observers.
     */
    val uiState: LiveData<UserUiModel> get() = _uiState
    /**
     * The repository is created on the first request and reused by all later ones.
     */
    internal val httpHelper by lazy { MineRepository() }

    /**
     * The lazy delegate keeps the result of the first loginUserInfo() call. The switch
     * initialisers below read it while the view model is being constructed, and a null user makes
     * each of them start as false.
     */
    val user: UserLogin? by lazy { loginUserInfo() }

    //vip用户
    val isVip = MutableLiveData(false)

    //是否s员
    val isSVip = MutableLiveData(false)

    // Each switch below is one of the view model's LiveData pieces: setting it stores the new
    // value in the login user's settings and saves it on the server (settings/modifyPrivacySetting)
    // unless the stored setting already has it.

    //拉黑时的
    val isBlackSVip = MutableLiveData(false)

    //消息拒绝提醒
    val isShowMessaging = MutableLiveData(0)

    //非好友消息显示
    val strangerFriendShow = MutableLiveData(0)

    //通讯录好友及好友的附近
    val nearShow = MutableLiveData(0)

    //隐私模式（输入状态）
    val isInputState: MutableLiveData<Boolean> = InputStateLiveData(this)

    //是否在相册中保存
    val isSaveAlbum: MutableLiveData<Boolean> = SaveAlbumLiveData()

    //拒绝需要用户公钥解密的密语类消息
    val refuseSecretLetter: MutableLiveData<Boolean> = RefuseSecretLetterLiveData(this)

    //是否允许属于我的好友加入群聊
    val isAddMeFriend = MutableLiveData(false)

    //允许没有好友关系的人给我发消息
    val isNearMessage: MutableLiveData<Boolean> = NearMessageLiveData(this)

    //允许了我的“通讯录”内好友看到我的“附近”
    val isShowNear: MutableLiveData<Boolean> = ShowNearLiveData(this)

    //隐藏我的帐号
    val isHideAccount: MutableLiveData<Boolean> = HideIdStateLiveData(this)

    //隐身登录在线
    val isHideOnline: MutableLiveData<Boolean> = HideOnlineLiveData(this)

    //允许陌生人可查看我发布的信息
    val isShowAd: MutableLiveData<Boolean> = ShowAdLiveData(this)

    //好友行为提醒
    val isStrangerFriend: MutableLiveData<Boolean> = StrangerFriendLiveData(this)

    //允许他人查看我是否有新状态
    val isLookMsg: MutableLiveData<Boolean> = LookMsgLiveData(this)

    //允许非好友在别人主页给你赠送名片
    val isGiveCard = MutableLiveData(false)

    //拒绝没有消息的群发助手消息
    val isGroupHariMsg = MutableLiveData(false)

    //拒绝非好友向自己发送群发消息
    val isMassNotRejectMsg: MutableLiveData<Boolean> = MassNotRejectMsgLiveData(this)

    //是否允许禁语/禁止语音/视频通话
    val isBanVoiceVideo: MutableLiveData<Boolean> = BanVoiceVideoLiveData(this)

    //是否显示铭牌
    val isShowNameplate = MutableLiveData(View.GONE)

    //是否弹窗验证
    val isCheckNameplate = MutableLiveData(false)

    //允许通过手机号搜索找到我
    val isAddPhone: MutableLiveData<Boolean> = AddPhoneLiveData(this, user?.setting?.addPhone == 1)

    //允许通过账号搜索找到我
    val isAddAccount: MutableLiveData<Boolean> = PrivacySetViewModelAddAccountLiveData(this, user?.setting?.addAccount == 1)

    //允许临时会话添加我为好友
    val isAddTempConversation: MutableLiveData<Boolean> = AddSessionLiveData(this, user?.setting?.addSession == 1)

    //允许通过昵称搜索找到我
    val isAddNickName: MutableLiveData<Boolean> = AddNicknameLiveData(this, user?.setting?.addNickname == 1)

    //允许通过标签搜索找到我
    val isAddLable: MutableLiveData<Boolean> = AddLabelLiveData(this, user?.setting?.addLabel == 1)

    //允许通过群聊加我为好友
    val isAddGroup: MutableLiveData<Boolean> = AddGroupLiveData(this, user?.setting?.addGroup == 1)

    //允许通过二维码加我为好友
    val isAddQrCode: MutableLiveData<Boolean> = AddQrCodeLiveData(this, user?.setting?.addQrCode == 1)

    //允许通过名片加我为好友
    val isAddCard: MutableLiveData<Boolean> = PrivacySetViewModelAddCardLiveData(this, user?.setting?.addCard == 1)

    //允许通过排行榜添加我为好友
    val isAddRanking: MutableLiveData<Boolean> = AddRankingLiveData(this, user?.setting?.addRanking == 1)

    //允许通过曝光添加我为好友
    val isAddExposure: MutableLiveData<Boolean> = PrivacySetViewModelAddExposureLiveData(this, user?.setting?.addExposure == 1)

    //允许通过动态找到我
    val isAddDynamic: MutableLiveData<Boolean> = PrivacySetViewModelAddDynamicLiveData(this, user?.setting?.addDynamic == 1)

    //允许通过哪种方式添加我为好友
    val isAddWelcome = MutableLiveData(0)

    //欢迎语是否显示
    val isWelcome = MutableLiveData(0)

    //是否开启了欢迎语
    val isOpenWelcome: MutableLiveData<Boolean> = OpenWelcomeLiveData(this)

    /**
     * Created empty on first access and kept for the view model's lifetime; getWelcome posts its
     * own list instead of filling this one.
     */
    val listDataWel: MutableList<WelcomeVo> by lazy { arrayListOf<WelcomeVo>() }

    /**
     * Replaces the whole state, so any result field from an earlier post reads as its default
     * until the next success arrives.
     */
    internal fun showLoading() {
        _uiState.value =
            UserUiModel(
                showProgress = true
            )
    }

    //隐私屏蔽列表
    fun clickBlacklist(view: View) {
        // Uses the clicked view's context, so the blacklist screen is started from whatever hosts
        // that view.
        val context = view.context
        context.startActivity(Intent(context, BlacklistActivity::class.java))
    }

    //加入群组允许被设置的
    fun joinGroupSet(view: View) {
        val context = view.context
        context.startActivity(Intent(context, JoinGroupActivity::class.java))

    }

    //加我允许的方式
    fun clickAddMeWay(view: View) {
        val context = view.context
        context.startActivity(Intent(context, AddMyWayActivity::class.java))
    }

    //怎么加我为有效好友
    fun clickAddMeVaildWay(view: View) {
        val context = view.context
        context.startActivity(Intent(context, AddMyVaildWayActivity::class.java))
    }

    //更换logo
    fun clickChangeLogo(view: View) {
        val context = view.context
        context.startActivity(Intent(context, ChangeAppLogoAct::class.java))
    }

    //添加欢迎语
    fun clickAddWelcome(view: View) {
        // Navigates by route path with no context, so the target is resolved by ARouter's
        // registered routes rather than a class reference.
        val builder = ARouter.getInstance().build("/mine/welcome")
        builder.navigation()
    }

    //消息拒绝列表
    fun clickRejectMessaginglist(view: View) {
        val context = view.context
        context.startActivity(Intent(context, MessagingBlacklistActivity::class.java))
    }

    //选择s员列表
    fun clickSelectFriend(view: View) {
        // A false or still-null SVIP flag shows the membership dialog and stops, so the list
        // screen opens only for confirmed members.
        if (isSVip.value != true) {
            // svipToast checks the same flag again, which is harmless here because this branch has
            // already seen it as not true.
            svipToast(view)
            return
        }
        val context = view.context
        context.startActivity(Intent(context, StealthListActivity::class.java))
    }

    //选择s员列表(通话)
    fun clickCallVoice(view: View) {
        // Gated on isBlackSVip rather than isSVip, so the call list and the invisibility list can
        // be unlocked separately.
        if (isBlackSVip.value != true) {
            svipBlackToast(view)
            return
        }
        val context = view.context
        // Extra "type" 1 marks the call variant of the list; the same value 1 selects the call
        // list in getFriendsStealth.
        context.startActivity(Intent(context, StealthListActivity::class.java).putExtra("type", 1))
    }

    //选择s会员弹窗
    fun svipToast(view: View) {
        // Shows the dialog only while the flag is not true. The argument is 2 here, 3 in
        // svipBlackToast, and the default in vipToast, with each value passed straight to
        // showOpenVipDialog.
        if (isSVip.value != true) {
            view.context.showOpenVipDialog(2)
        }
    }

    //选择s会员弹窗(通话)
    fun svipBlackToast(view: View) {
        if (isBlackSVip.value != true) {
            view.context.showOpenVipDialog(3)
        }
    }

    //vip会员弹窗
    fun vipToast(view: View) {
        if (isVip.value != true) {
            view.context.showOpenVipDialog()
        }
    }

    /**
     * Opens the welcome-message picker as a custom XPopup that a tap outside it or the back key
     * can close.
     */
    fun addWelcome(view: View) {
        val build = XPopup.Builder(view.context).apply {
            dismissOnTouchOutside(true)
            dismissOnBackPressed(true)
            isCenterHorizontal(true)
            isLightNavigationBar(true)
            isLightStatusBar(true)
        }.asCustom(
            SelectWelcomePopup(
                view.context
            )
        )
        // show() attaches the popup to the view's context; building alone displays nothing.
        build.show()
    }

    fun getBlacklist() {
        // The request runs inside runInLifeCycle. Any exception thrown by the repository call
        // rather than returned as an Error is not caught by request and goes to that scope.
        runInLifeCycle {
            // On success the server list is posted as-is in getBlacklist; an Error leaves the
            // loading state posted by onStart in place.
            request<List<User>>(
                onStart = {
                    showLoading()
                },
                onSuccess = {
                    _uiState.value = UserUiModel(
                        getBlacklist = it,
                        showProgress = false
                    )
                },
                onError = {

                },
                block = { httpHelper.getBlacklist() })
        }
    }

    fun secretMessaging(model : SortEntry){
        // Takes the user off the secret-letter block list (secretLetter/user, shieldType 2).
        val vo = model.data as UserSecretLetterVo
        // The cast on the line above runs before this coroutine is started. A SortEntry whose data
        // is not a UserSecretLetterVo therefore throws ClassCastException in the caller, and no
        // request is sent.
        runInLifeCycle {
            // On success the same SortEntry that was passed in is posted back, not server data, so
            // the observer can tell which entry the call was about.
            request<Any>(
                onStart = {
                    showLoading()
                },
                onSuccess = {
                    _uiState.value = UserUiModel(
                        secretMessaging = model,
                        showProgress = false
                    )
                },
                onError = {

                },
                block = { httpHelper.secretMessaging(hashMapOf("shieldId" to vo.shieldId, "shieldType" to "2")) }
            )
        }
    }

    fun getMessagingBlack() {
        runInLifeCycle {
            // toMutableList copies the server list into a fresh mutable list before it goes into
            // the state.
            request<List<UserSecretLetterVo>>(
                onStart = {
                    showLoading()
                },
                onSuccess = {
                    _uiState.value = UserUiModel(
                        getMessagingBlack = it.toMutableList(),
                        showProgress = false
                    )
                },
                onError = {

                },
                block = { httpHelper.getMessagingBlack() })
        }
    }

    fun blacklist(model : User) {
        // Takes the user off the blacklist (friends/blacklist, state 1).
        runInLifeCycle {
            // The type is Any? because the answer body is not used; only the User passed in is
            // echoed back on success.
            request<Any?>(
                onStart = {
                    showLoading()
                },
                onSuccess = {
                    _uiState.value = UserUiModel(
                        blacklist = model,
                        showProgress = false
                    )

                },
                onError = {

                },
                block = { httpHelper.blacklist(hashMapOf("targetId" to model.id, "state" to "1")) }
            )
        }
    }

    /**
     * A failed answer reaches onError instead of arriving as data; onError posts nothing here, as
     * in the requests below.
     */
    fun getFriendsStealth(type: Int, map: HashMap<String, String>) {
        runInLifeCycle {
            // The map is passed through unchanged to whichever repository call the type selects;
            // both answers are posted in the same getFriendsStealth field.
            request<List<User>>(
                onStart = {
                    showLoading()
                },
                onSuccess = {
                    _uiState.value = UserUiModel(
                        getFriendsStealth = it,
                        showProgress = false
                    )
                },
                onError = {

                },
                // Type 1 lists the friends barred from calling me, any other type the friends I am invisible to.
                block = { if (type == 1) httpHelper.getVoiceAndVideo(map) else httpHelper.getFriendsStealth(map) }
            )
        }
    }

    /**
     * Sends a JSON body such as {"id": ids, "invisible": "1"} for invisible = 1, with the number
     * turned into a string by the template.
     */
    fun voiceAndVideo(invisible: Int, ids: String) {
        runInLifeCycle {
            // onStart is empty, so no loading state is posted. Success sets the same setStealth
            // flag that setStealth() sets, so an observer cannot tell these two calls apart by the
            // state alone.
            request<Any>(
                onStart = {

                },
                onSuccess = {
                    _uiState.value = UserUiModel(
                        setStealth = true,
                        showProgress = false
                    )
                },
                onError = {

                },
                block = { httpHelper.voiceAndVideo(hashMapOf("id" to ids, "invisible" to "$invisible").toJsonString().toJsonRequestBody()) })
        }
    }

    /**
     * Same body shape and state handling as voiceAndVideo, sent to the stealth call instead.
     */
    fun setStealth(invisible: Int, ids: String) {
        runInLifeCycle {
            // With no onStart step, the previous state stays posted until this call succeeds.
            request<Any>(
                onStart = {

                },
                onSuccess = {
                    _uiState.value = UserUiModel(
                        setStealth = true,
                        showProgress = false
                    )
                },
                onError = {

                },
                block = { httpHelper.setStealth(hashMapOf("id" to ids, "invisible" to "$invisible").toJsonString().toJsonRequestBody()) })
        }
    }

    /**
     * The map is serialised to a JSON request body, while modifyPrivacySetting passes its map to
     * the repository as-is.
     */
    fun putWelcome(map: HashMap<String, String>) {
        runInLifeCycle {
            request<Any>(
                onStart = {
                    showLoading()
                },
                onSuccess = {
                    _uiState.value = UserUiModel(
                        putWelcome = true,
                        showProgress = false
                    )
                },
                onError = {

                },
                block = { httpHelper.putWelcome(map.toJsonString().toJsonRequestBody()) }
            )
        }
    }

    fun getWelcome() {
        runInLifeCycle {
            // The answer is copied into a new mutable list and posted; listDataWel is not touched.
            request<List<WelcomeVo>>(
                onStart = {
                    showLoading()
                },
                onSuccess = {
                    _uiState.value = UserUiModel(
                        getWelcome = it.toMutableList(),
                        showProgress = false
                    )
                },
                onError = {

                },
                block = { httpHelper.getWelcome() })
        }
    }

    fun deleteWelcome(id: String) {
        runInLifeCycle {
            // The id goes to the repository unchanged; success posts only delWelcome = true, not
            // the id, so the observer has to track which entry it removed.
            request<Any>(
                onStart = {
                    showLoading()
                },
                onSuccess = {
                    _uiState.value = UserUiModel(
                        delWelcome = true,
                        showProgress = false
                    )
                },
                onError = {

                },
                block = { httpHelper.delWelcome(id) }
            )
        }
    }

    /**
     * cutPath is read only inside the request block, so the File is built when the call runs, not
     * when uploadImg is called.
     */
    fun uploadImg(cutPath: String) {
        runInLifeCycle {
            // The multipart field is named "file" and carries the file's own name.
            // UploadImageEnum.other.type is sent as the upload category, and the returned
            // JsonObject is posted as uploadImgSuccess.
            request<JsonObject>(
                onStart = {
                    showLoading()
                },
                onSuccess = {
                    _uiState.value = UserUiModel(
                        uploadImgSuccess = it,
                        showProgress = false
                    )
                },
                onError = {

                },
                block = {
                    val file = File(cutPath)
                    httpHelper.uploadImg(MultipartBody.Part.createFormData("file", file.name, file.toRequestBody()), UploadImageEnum.other.type)
                }
            )
        }
    }

    /**
     * The Int is sent as a string field, for example nameplate = 0 becomes {"nameplate": "0"}.
     */
    fun modifyNameplate(nameplate: Int) {
        runInLifeCycle {
            request<Any>(
                onStart = {
                    showLoading()
                },
                onSuccess = {
                    _uiState.value = UserUiModel(
                        modifyNameplate = true,
                        showProgress = false
                    )
                },
                onError = {

                },
                block = { httpHelper.modifyNameplate(hashMapOf("nameplate" to "$nameplate")) }
            )
        }
    }

    /**
     * 设置或更改用户隐私（新）只能设置和更新一个数据，想修改哪个就传哪个参数，其他不传
     */
    fun modifyPrivacySetting(map: HashMap<String, String>) {
        // This is the only request here whose onError posts state. It clears the progress flag and
        // sets showError to the exception message, which can itself be null.
        runInLifeCycle {
            request<Any>(
                onStart = {
                    showLoading()
                },
                onSuccess = {
                    _uiState.value = UserUiModel(
                        modifyPrivacySetting = true,
                        showProgress = false
                    )
                },
                onError = {
                    _uiState.value = UserUiModel(
                        showError = it.message,
                        showProgress = false
                    )
                },
                block = { httpHelper.modifyPrivacySetting(map) })
        }
    }

    /**
     * Runs one request: onStart first, then onSuccess with the answer's data, or onError with its
     * exception.
     */
    private suspend fun <T> request(
        onStart: () -> Unit,
        onSuccess: (T) -> Unit,
        onError: (Exception) -> Unit,
        block: suspend () -> HttpHelper<T>
    ) {
        // onStart runs before the repository call is even started, so a loading state is always
        // posted ahead of the result.
        onStart()
        // The result is matched only against Success and Error; the callback gets the unwrapped
        // data or exception, never the HttpHelper wrapper itself.
        when (val result = block()) {
            is HttpHelper.Success -> onSuccess(result.data)
            is HttpHelper.Error -> onError(result.exception)
        }
    }

    //uimodle
    data class UserUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val getCode: Boolean = false,
        val getBlacklist: List<User>? = null,
        val putWelcome: Boolean = false,
        val delWelcome: Boolean = false,
        val modifyNameplate: Boolean = false,
        val uploadImgSuccess: JsonObject? = null,
        val secretMessaging: SortEntry? = null,
        val getWelcome: MutableList<WelcomeVo>? = null,
        val getFriendsStealth: List<User>? = null,
        val getMessagingBlack: MutableList<UserSecretLetterVo>? = null,
        val setStealth: Boolean = false,
        val blacklist: User? = null,
        val modifyPrivacySetting: Boolean = false,
    )

}
