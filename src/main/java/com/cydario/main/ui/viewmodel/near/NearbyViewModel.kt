/*
 * Backs the nearby-people screens: it loads a user's nearby profile and account details, fetches
 * the nearby list, and lets the owner edit profile fields through popups, sheets and pickers. Each
 * edit handler updates the in-memory user, writes the matching server field into the shared map
 * and posts an updateInfo state. modifyNearData later sends that map as a JSON body, and
 * getNearList sends the same map as its request. Network results end on the main thread as a fresh
 * NearbyUiModel on _uiState. The occupation and income sheets offer choices only after
 * userAttributeConfig has filled their lists.
 */
package com.cydario.main.ui.viewmodel.near

import android.app.Activity
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velretia.socket.model.NearModel
import com.velretia.socket.model.UpImageUrl
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.xmpp.http.getUser
import com.lxj.xpopup.XPopup
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.startActivity
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.application.SelectMapViewModel
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.isVip
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper.Error
import com.cydario.commonlib.http.core.HttpHelper.Success
import com.cydario.commonlib.widget.ISelectItemCallBack
import com.cydario.commonlib.widget.dialog.SelectSexPopup
import com.cydario.commonlib.widget.dialog.showOpenVipDialog
import com.cydario.commonlib.widget.dialog.showSelectPictureDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.http.MainRepository
import com.cydario.main.model.AttributeConfig
import com.cydario.main.model.NearUserInfo
import com.cydario.main.ui.activity.friend.ProfileSettingActivity
import com.cydario.main.ui.activity.near.NearInfoActivity
import com.cydario.main.ui.view.AddFirendVildDialog
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import widget.picker.DateTimePicker
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Holds one screen's profile state plus the views' LiveData fields; the click handlers take the
 * clicked View only to reach its context.
 */
class NearbyViewModel : SelectMapViewModel() {

    /**
     * Nine picture cells, created on first access; only cell 0 is flagged isFirst, and
     * updatePictureList treats that cell as the portrait.
     */
    val listImage: MutableList<UpImageUrl> by lazy {
        mutableListOf<UpImageUrl>().apply {
            for (i in 0 until 9)
                add(UpImageUrl().apply {
                    if (i == 0) isFirst = true
                })
        }
    }

    /**
     * Opens the add-friend dialog with this view model, used when the target requires a
     * verification message.
     */
    private fun showAddInput(view: View) {
        XPopup.Builder(view.context)
                .asCustom(AddFirendVildDialog(view.context, this))
                .show()
    }

    var user: NearUserInfo? = null

    var userId: String? = null


    //距离
    var distance = 0.0
    /**
     * Shared by the edit handlers (sex, birthday, occupation, height, earning, portrait, pictures)
     * and by getNearList, so profile edits and list requests read and write the same keys.
     */
    val map = HashMap<String, Any>()
    var userDetail: User? = null //用户其他信息
    var onlineState: Int = 0
    var isEdit: Boolean = false

    /**
     * Created on first use and reused by every request in this view model.
     */
    internal val httpHelper by lazy {
        MainRepository()
    }


    //请求
    internal val _uiState = MutableLiveData<NearbyUiModel>()
    /**
     * Each emission is a new NearbyUiModel with one field set and the rest at defaults, so
     * observers act on whichever field is set.
     */
    val uiState: LiveData<NearbyUiModel> = _uiState

    /**
     * Assigning value must happen on the main thread, so callers run this from main-thread
     * coroutines.
     */
    fun showLoading() {
        _uiState.value = NearbyUiModel(showProgress = true)
    }


    fun loadUser() {

        runInLifeCycleIO {
            // A null userId becomes the text "null" here, as in getNearInfo.
            val userLogin = getUser(userId.toString())
            // LiveData.value may only be set on the main thread, so the result is posted after
            // switching back from the IO work.
            withContext(Dispatchers.Main) {
                userDetail = userLogin
                _uiState.value = NearbyUiModel(userDetail = userDetail)
            }
        }

    }

    //获取附近信息
    fun getNearInfo(isDialog: Boolean = true) {
        runInLifeCycle {
            if (isDialog) showLoading()
            // The loading state is posted first, then replaced by either the nearby info or the
            // error message.
            when (val data = httpHelper.getNearInfo(hashMapOf("targetUserId" to userId.toString()))) {
                is Success -> {
                    _uiState.value = NearbyUiModel(getNearInfo = data.data)
                }
                is Error -> {
                    _uiState.value =
                        NearbyUiModel(showError = data.exception.message)
                }
            }
        }
    }

    //性别选择
    val sex = MutableLiveData<CharSequence>("女")
    /**
     * Selection "0" maps to the label 女 (female) and anything else to 男 (male); the numeric value
     * goes to both user and map.
     */
    fun clickSex(v: View) {

        XPopup.Builder(v.context)
                .asCustom(SelectSexPopup(
                    v.context,
                    object : ISelectItemCallBack<String> {
                        override fun onSelectItem(t: String) {
                            sex.value = if (t.toInt() == 0) "女" else "男"
                            user?.sex = t.toInt()
                            map["sex"] = t.toInt()
                            _uiState.value = NearbyUiModel(updateInfo = true)
                        }
                    }
                ))
                .show()

    }

    //昵称
    val nickName: MutableLiveData<CharSequence> by lazy {
        MutableLiveData<CharSequence>()
    }

    //在线状态
    val online: MutableLiveData<CharSequence> by lazy {
        MutableLiveData<CharSequence>()
    }

    //昵称点击
    fun clickNickName(v: View) {
        // Opens the text editor with type 0 and the current nickname, without a request code, so
        // no result comes back here.
        ARouter.getInstance().build("/mine/setText")
                .withInt("type", 0)
                .withString("content",user?.nickName)
                .navigation()

    }


    //显示地址
    val address = MutableLiveData<CharSequence>("")

    //地址点击
    fun clickAddres(v: View) {
        // The context must be an Activity, because the result returns through onActivityResult
        // with SELECT_ADDRESS_CODE.
        ARouter.getInstance().build("/mine/setAddress")
                .navigation(v.context as Activity, SELECT_ADDRESS_CODE)
    }


    val verifInfo: MutableLiveData<CharSequence> by lazy {
        MutableLiveData<CharSequence>()
    }

    //签名
    val sign: MutableLiveData<CharSequence> by lazy {
        MutableLiveData<CharSequence>()
    }

    //年龄
    val age = MutableLiveData<CharSequence>("")

    //签名点击
    fun clickSign(v: View) {

        // Same editor as the nickname but with type 1 and the signature; the result returns with
        // INPUT_CONTENT_CODE.
        ARouter.getInstance().build("/mine/setText")
                .withInt("type", 1)
                .withString("content", user?.autograph)
                .navigation(v.context as Activity, INPUT_CONTENT_CODE)
    }

    //生日选择点击
    fun clickBrith(v: View) {
        // The current time is both the picker's upper bound and its initial selection.
        val dateEnd = DateUtils.getCurData("yyyy-MM-dd HH:mm")
        val picker = DateTimePicker(
            v.context,
            { date ->
                user?.birthday = (DateUtils.dateStringToMillis(
                        date!!,
                        "yyyy-MM-dd HH:mm"
                ))
                // The picked "yyyy-MM-dd HH:mm" text is stored in millis; if user is null, 0L is
                // sent instead.
                map["birthday"] = user?.birthday ?: 0L

                _uiState.value = NearbyUiModel(updateInfo = true)
            },
            DateUtils.dateStringDef(DateUtils.getCurDataAgoYear(-100)),
            dateEnd
        )
        // Selectable range runs from 100 years ago up to now.
        picker.show(dateEnd)

    }

    val isMan: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }


    //职业
    fun clickCareer(v: View) {

        // Null names become empty labels so the sheet keeps one row for each entry of
        // occupationList, keeping positions aligned.
        val occupationNames = occupationList?.map { it.attrName } ?: ArrayList()
        val occupation = ArrayList<String?>()
        occupation.addAll(occupationNames)
        v.context.showSheetDialog(occupation.map { it ?: "" }, object : BaseCallBack {
            override fun callBack(data: Any) {
                val position = data as Int
                if (!occupationList.isNullOrEmpty()) {
                    // The sheet position indexes occupationList directly: user gets the display
                    // name, while map gets the code the server expects.
                    val select = occupationList!![position]
                    val code = select.code
                    user?.occupation = select.attrName.toString()
                    map["occupation"] = code
                    _uiState.value = NearbyUiModel(updateInfo = true)
                }
            }
        })

    }


    //身高
    fun clickHeight(v: View) {
        // Row 0 is "prefer not to say", and rows 1 to 81 are 140CM to 220CM; for example, position
        // 1 gives "140CM".
        val heights = mutableListOf("暂不透露")
        for (i in 140..220) {
            heights.add("${i}CM")
        }
        v.context.showSheetDialog(heights, object : BaseCallBack {
            override fun callBack(data: Any) {
                val position = data as Int
                // Position 0 clears height to an empty string; otherwise the "CM" suffix is
                // dropped, so position 81 stores "220".
                if (position == 0) {
                    user?.height = ""
                } else
                    user?.height = heights[position].removeSuffix("CM")

                // Null user sends the text "null" as height.
                map["height"] = user?.height.toString()
                _uiState.value = NearbyUiModel(updateInfo = true)
            }
        })

    }

    //收入
    fun clickIncome(v: View) {
        // Built like the occupation sheet, with null names kept as empty rows so positions match
        // earningList.
        val earningNames = earningList?.map { it.attrName } ?: ArrayList()
        val earning = ArrayList<String?>()
        earning.addAll(earningNames)
        v.context.showSheetDialog(earning.map { it ?: "" }, object : BaseCallBack {
            override fun callBack(data: Any) {
                val position = data as Int
                if (!earningList.isNullOrEmpty()) {
                    // Stores the chosen label on user and its code in map; nothing happens while
                    // earningList is null or empty.
                    val select = earningList!![position]
                    val code = select.code
                    user?.earning = select.attrName.toString()
                    map["earning"] = code
                    _uiState.value = NearbyUiModel(updateInfo = true)
                }
            }
        })
    }


    //是否显示职业
    val isShowOccupation: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>().apply { value = 0 }
    }

    //职业显示
    val occupation = MutableLiveData<CharSequence?>("无")

    //身高
    val height = MutableLiveData<CharSequence?>("0CM")

    //收入显示
    val earning = MutableLiveData<CharSequence?>("无")

    //是否显示不是好友的提示view
    val isShowNoFriend: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    //是否显示不可发信件
    val isShowNoSend: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    //是否时本人
    val isShowSelf: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    //更多按钮点击事件，进入个人详情设置
    fun moreClick(v: View) {
        // Does nothing until loadUser has filled userDetail.
        userDetail?.run {
            v.context
                    .startActivity<ProfileSettingActivity>("id" to this.id)
        }
    }

    //添加按钮点击
    fun addFriendClick(v: View) {
        // Viewing one's own profile opens the nearby-info editor instead of adding a friend.
        if (userId == getUserId()) {
            v.context
                    .startActivity<NearInfoActivity>()
        } else {
            // addValidation 1 asks for a verification message first; any other value sends the
            // request at once through add().
            if (userDetail?.setting?.addValidation == 1) {
                showAddInput(v)
            } else
                add()
        }

    }

    //发送消息
    fun sendMsgClick(v: View) {

        // Messages are blocked only when the target refuses nearby messages and is not already a
        // friend; friends can always chat.
        if (userDetail?.setting?.receiveNearbyMessageFlag == 0
            && userDetail?.whetherFriends != 1
        ) {
            v.context.toast("对方拒收消息")
        } else user?.targetUserId?.run {
            // The seventh argument is true only when isShowNoFriend holds 0 and the two users are
            // not friends.
            startChat(
                false, this,
                false,
                null,
                0,
                null,
                isShowNoFriend?.value == 0 && userDetail?.whetherFriends != 1,
                null
            )
        }
    }

    //添加是否显示title
    val isShowTitle: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    //添加照片点击
    fun addImageClick(v: View) {
        // Non-VIP users get the VIP prompt instead of the picker; the prompt text says VIP allows
        // uploading eight photos.
        if (isVip())
            v.context.showSelectPictureDialog()
        else {
            v.context
                    .showOpenVipDialog("开通VIP可上传8张")
        }
    }

    //添加照片
    val isAddImage: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    //更新图片列表，第一张作为头像
    fun updatePictureList() {
        // Cell 0 becomes the portrait, even when it is empty.
        user?.portrait = listImage[0].imageUrl
        map["portrait"] = listImage[0].imageUrl.toString()
        user?.pictureList?.clear()
        // Keeps the non-empty cells other than the portrait, so a photo identical to the portrait
        // is not listed twice.
        user?.pictureList?.addAll(listImage.filter {
            !it.imageUrl.isEmptyBase() && it.imageUrl != user?.portrait
        })
        // Each kept picture gets sort equal to its position in the new list.
        user?.pictureList?.forEachIndexed { index, url ->
            if (index <= 8) url.sort = index
        }
        // For example, two kept URLs a and b produce "a,b"; an empty list gives "", and a null
        // user gives "null".
        val pictures = user?.pictureList?.filter { !it.imageUrl.isEmptyBase() }
                ?.joinToString(",") { it.imageUrl.toString() }
        map["pictures"] = pictures.toString()
        // Posting through a main-dispatched coroutine lets this method be called from a background
        // thread.
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = NearbyUiModel(updateInfo = true)
        }
    }


    //用户属性配置
    internal var occupationList: List<AttributeConfig>? = null
    internal var earningList: List<AttributeConfig>? = null

    /**
     * The type decides which list is loaded: 1 is occupation and any other value is income.
     */
    fun userAttributeConfig(type: Int) {

        runInLifeCycle {

            // This local map shadows the shared field, so the request does not touch the profile
            // edits.
            val map = hashMapOf("type" to type.toString())
            when (val data = httpHelper.userAttributeConfig(map)) {
                is Success -> {
                    withContext(Dispatchers.Main) {
                        val list = data.data
                        // Type 1 fills occupationList and any other type fills earningList. The
                        // click handlers index these same lists, so a sheet position matches a
                        // list entry.
                        if (type == 1) occupationList = list else earningList = list
                        // Display values are refreshed only when the server returned at least one
                        // option.
                        if (null != list && list.isNotEmpty()) {
                            if (type == 1) {

                                occupation.value = user?.occupation
                            } else {
                                earning.value = user?.earning
                            }
                        }
                    }
                }
                is Error -> {
                    withContext(Dispatchers.Main) {
                        // On failure, an earning stored as "0" is shown as "0K" instead of
                        // reporting the error.
                        if (user?.earning == "0") {
                            earning.value = user?.earning.toString() + "K"
                        } else
                            _uiState.value = NearbyUiModel(showError = data.exception.message)
                    }
                }
            }
        }


    }


    //上传图片
    fun uploadImg(mLocalMedias: ArrayList<LocalMedia>) {
        runInLifeCycleIO {
            // Each picked file goes to object storage; the addresses come back to
            // addUploadedImages, which fills the picture cells and reports uploadImgSuccess.
            pushLocalMedias(mLocalMedias)
        }

    }

    //添加加好友
    fun add() {
        // Sends a friend request with an empty mark and addMode "9"; a missing current user id is
        // sent as "".
        val map = hashMapOf(
            "mark" to "",
            "targetId" to userId.toString(),
            "userId" to getUserId().orEmpty(),
            "addMode" to "9"
        )
        runInLifeCycle { addFriend(map) }

    }

    //更新附近信息
    fun modifyNearData() {
        // The body is built from the shared map at call time, before the IO coroutine starts.
        val requestBody: RequestBody = map.toJsonRequestBody()
        runInLifeCycleIO {
            val result = httpHelper.modifyNearData(requestBody)
            withContext(Dispatchers.Main) {

                when (result) {
                    is Success -> {
                        _uiState.value = NearbyUiModel(modifyNearData = true)
                    }
                    is Error -> {
                        _uiState.value =
                            NearbyUiModel(showError = result.exception.message)
                    }
                }
            }
        }

    }

    //附近列表获取
    fun getNearList(isDialog: Boolean = true) {
        // Same loading-then-result pattern as getNearInfo, but posting nearPeople.
        runInLifeCycle {
            if (isDialog) showLoading()
            // map holds the filter chosen in NearFitDialog (sex, online, vip).
            when (val data = httpHelper.getNearList(map)) {
                is Success -> {
                    _uiState.value = NearbyUiModel(nearPeople = data.data)
                }
                is Error -> {
                    _uiState.value =
                        NearbyUiModel(showError = data.exception.message)
                }
            }
        }
    }

    //上传位置
    fun uploadLocation(map: HashMap<String, String>) {

        runInLifeCycle {
            // The list is refreshed only after the location upload succeeds, and without the
            // loading indicator; a failure posts nothing.
            if (httpHelper.uploadLocation(map) is Success)
                getNearList(false)
        }

    }

    /**
     * One-shot screen state: each flag or payload describes a single event, with the other fields
     * left at their defaults.
     */
    data class NearbyUiModel(
            val showProgress: Boolean = false,
            val showError: String? = null,
            val getNearInfo: NearUserInfo? = null,
            var uploadImgSuccess: Boolean = false,
            var addFriends: Boolean = false,
            var userDetail: User? = null,
            var modifyNearData: Boolean = false,
            var updateInfo: Boolean = false,
            var userAttributeConfig: List<AttributeConfig>? = null,
            val nearPeople: List<NearModel>? = null

    )

    companion object {

        /**
         * Request codes that tell the hosting Activity which editor a result came from: the
         * signature editor or the address picker.
         */
        const val INPUT_CONTENT_CODE = 100
        const val SELECT_ADDRESS_CODE = 101

    }

}
