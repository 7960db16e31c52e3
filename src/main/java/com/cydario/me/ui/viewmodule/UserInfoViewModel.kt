/*
 * Holds the state and click handlers for a user's profile screen. Each click opens another screen,
 * a picker or a popup, and committed edits go through modifyPersonalData to MineRepository.
 * Network calls run inside runInLifeCycleIO and switch to the main dispatcher to publish a
 * MineUiModel on _uiState, which observers read through uiState. Each emission replaces the whole
 * model, so any field it does not set falls back to its default. The cached user is updated in
 * place after some edits, and the label lists are shared between the adapter and clickModifyLable.
 */
package com.cydario.me.ui.viewmodule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.velretia.socket.log.loge
import com.velretia.socket.model.UserLogin
import com.velretia.socket.oss.OnPushStateListener
import com.velretia.socket.oss.OssManager
import com.velretia.socket.oss.OssType
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.utils.MD5Base
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.adapter.LableAdapter
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.CollectModel
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.commonlib.widget.ISelectItemCallBack
import com.cydario.commonlib.widget.dialog.SelectSexPopup
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.model.EmojiName
import com.cydario.me.http.MineRepository
import com.cydario.me.model.VipMember
import com.cydario.me.ui.activity.ChangeOnlyActivity
import com.cydario.me.ui.activity.EditUserInfoActivity
import com.cydario.me.ui.activity.QRCodeActivity
import com.cydario.me.ui.activity.SelectAddressActivity
import com.cydario.me.ui.activity.SetLableActivity
import com.cydario.me.ui.activity.SetUserAvatarActivity
import com.cydario.me.ui.activity.coupon.newliang.CouponBuyDetailActivity
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import widget.picker.DateTimePicker
import com.alibaba.android.arouter.launcher.ARouter

class UserInfoViewModel : BaseViewModel() {

    /**
     * Created on first use, so a ViewModel that never makes a request never builds a repository.
     */
    internal val httpHelper: MineRepository by lazy { MineRepository() }
    /**
     * Written with value on the main thread and with postValue from background callbacks and
     * timeouts; only the read-only uiState below is exposed.
     */
    internal val _uiState = MutableLiveData<MineUiModel>()

    val uiState: LiveData<MineUiModel>
        get() = this._uiState

    /**
     * Read once when the ViewModel is built. Later edits change this object in place (sex,
     * birthday, nickName, label), so it can drift from the server copy until getUser is called.
     */
    var user: UserLogin? = loginUserInfo()


    /**
     * Starts as "女", the same text clickSex shows for item "0".
     */
    val sex = MutableLiveData<CharSequence>("女")

    val address = MutableLiveData<CharSequence>("")
    val editKeyWord = MutableLiveData<CharSequence>("")

    val ipAddress = MutableLiveData<CharSequence>("")

    val inputCountText by lazy { MutableLiveData<CharSequence>("") }

    var isOnlyCard = false


    /**
     * These hold View visibility constants and start hidden; clickOnly is the only place here that
     * changes one, making isOnlyLayout VISIBLE.
     */
    val isShowOnly = MutableLiveData<Int>(View.GONE)
    val isOnlyLayout = MutableLiveData<Int>(View.GONE)
    val isApplyAvatar = MutableLiveData<Int>(View.GONE)

    /**
     * Uses value, not postValue, so it must be called on the main thread; uploadImg relies on this
     * before its upload starts.
     */
    fun showLoading() {
        _uiState.value =
            MineUiModel(showProgress = true)
    }

    /**
     * Each of the four input settings below is computed on first read by its create function and
     * cached for the life of the ViewModel.
     */
    val maxLines by lazy {
        createMaxLines()
    }
    val inputType by lazy {
        createInputType()
    }

    val inputCount by lazy {
        createInputCount()
    }

    val inputMax by lazy {
        createInputMax()
    }


    //--------------------标签-------------------
    val selectData by lazy {
        // Shared by reference with the LableAdapter from getLableAdapter, so selections made
        // through the adapter are what clickModifyLable later sends.
        ArrayList<String>()
    }

    fun getLableAdapter(): LableAdapter {
        // The adapter is built only once. Later calls return the same instance even if user.label
        // has changed since, because selectData is not reseeded.
        if (adapterLable == null) {
            selectData.clear()
            // The stored label is one comma-joined string, for example "a,b" becomes ["a","b"]; a
            // null or empty label leaves the list empty.
            if (user?.label != null && !user?.label.isEmptyBase()) selectData.addAll(user!!.label.split(","))
            adapterLable = LableAdapter(selectData)
        }
        return adapterLable!!
    }

    private var adapterLable: LableAdapter? = null
    val customData by lazy {
        // clickModifyLable treats the last element as that slot and never sends it, so real custom
        // labels sit before it.
        arrayListOf("") // the trailing "add label" slot
    }

    companion object {
        const val NAME_LEN = 24
        const val MAX_LABLE = 5

        /**
         * Request codes used with toNextActivityForResult. The signature and nickname editors
         * share INPUT_CONTENT_CODE, so the result handler cannot tell them apart by code alone.
         */
        const val INPUT_CONTENT_CODE = 100
        const val SELECT_ADDRESS_CODE = 101
        const val SELECT_BACKGROUND_CODE = 111
    }


    /**
     * 选择性别
     */
    fun clickSex(v: View) {
        // The popup reports "0" for the first choice and any other numeric string for the other.
        // The label, the cached user and the server are all updated from that same item.
        val popup: BasePopupView = SelectSexPopup(v.context, object : ISelectItemCallBack<String> {
            override fun onSelectItem(item: String) {
                if (item.toInt() == 0) {
                    sex.value = "女"
                } else sex.value = "男"
                user?.apply {
                    sex = item.toInt()
                }
                modifyPersonalData(hashMapOf("sex" to item))
            }
        })

        // Every option is set by hand before the PopupInfo is attached, so show() uses exactly
        // these values.
        val popupInfo = PopupInfo()
        popupInfo.a = (true)
        popupInfo.b =(true)
        popupInfo.c =(true)
        popupInfo.d =(false)
        popupInfo.e =(null)
        popupInfo.f =(null)
        popupInfo.g =(null)
        popupInfo.k =(false)
        popupInfo.l =(true)
        popupInfo.m =(null)
        popupInfo.n =(true)
        popupInfo.q =(true)
        popupInfo.r =(true)
        popupInfo.s =(true)
        popupInfo.t =(false)
        popupInfo.u =(false)
        popupInfo.v =(false)
        popupInfo.w =(-1)
        popupInfo.x =(false)
        popup.popupInfo = (popupInfo)
        popup.show()
    }

    /**
     * 选择标签
     */
    fun clickLable(v: View) {
        v.context.toNextActivity<SetLableActivity>(SetLableActivity::class.java)
    }

    /**
     * 个性装扮
     */
    fun clickDressUp(v: View) {
        ARouter.getInstance()
            .build("/mine/DressUp")
            .navigation()
    }


    /**
     * 标签更新完成
     */
    fun clickModifyLable(v: View) {
        // Sends a single space when nothing is chosen and only the trailing slot is present,
        // rather than an empty string. For example, selectData ["a","b"] with customData ["c",""]
        // sends "a,b,c".
        val strBuild =
            if (selectData.isNullOrEmpty() && customData.size <= 1) {
                " "
            } else {
                val lableList = ArrayList<String>()
                lableList.addAll(selectData)
                // subList drops the last element, the placeholder slot, so it never reaches the
                // server.
                if (customData.size > 1) lableList.addAll(customData.subList(0, customData.size - 1))
                lableList.joinToString(",")
            }
        // On success modifyPersonalData copies this string into user.label, including the
        // single-space value.
        modifyPersonalData(hashMapOf("label" to strBuild))
    }

    /**
     * 点击签名
     */
    fun clickSign(v: View) {
        (v.context as AppCompatActivity).toNextActivityForResult<EditUserInfoActivity>(
            EditUserInfoActivity::class.java,
            "type" to 1,
            "content" to user?.autograph,
            requestCode = INPUT_CONTENT_CODE
        )
    }

    /**
     *选择地址
     */
    fun clickAddres(v: View) {
        (v.context as AppCompatActivity).toNextActivityForResult<SelectAddressActivity>(
            SelectAddressActivity::class.java,
            requestCode = SELECT_ADDRESS_CODE
        )
    }

    /**
     * 头像
     */
    fun clickAvater(v: View) {
        // While a portrait is awaiting review (auditPortrait not empty), the avatar screen is not
        // opened and a toast is shown instead.
        if (user?.auditPortrait.isEmptyBase()) {
            v.context.toNextActivity<SetUserAvatarActivity>(
                SetUserAvatarActivity::class.java
            )
        } else {
            toast("头像审核中无法修改")
        }
    }

    /**
     * The five entries are shown in this order. BackgroundCallBack gets the view and this
     * ViewModel to act on the chosen entry.
     */
    fun clickUserInfoBg(view: View) {
        val values: MutableList<String> = mutableListOf()
        values.add("从手机相册选择")
        values.add("拍一张")
        values.add("选择背景图")
        values.add("上传动态背景(VIP7专享)")
        values.add("恢复默认背景")
        view.context.showSheetDialog(values, BackgroundCallBack(view, this))
    }


    /**
     * 昵称
     */
    fun clickNickName(v: View) {
        // Users with only == 1 are sent to ChangeOnlyActivity. Everyone else edits the nickname in
        // EditUserInfoActivity with type 0 and the current name, where the signature editor uses
        // type 1.
        if (user?.only == 1) {
            v.context.toNextActivity<ChangeOnlyActivity>(
                ChangeOnlyActivity::class.java
            )
        } else
            (v.context as AppCompatActivity).toNextActivityForResult<EditUserInfoActivity>(
                EditUserInfoActivity::class.java,
                "type" to 0,
                "content" to user?.nickName,
                requestCode = INPUT_CONTENT_CODE
            )
    }


    fun clickOnly(v: View) {
        // A user who already has the card gets the card layout shown in place; otherwise the
        // purchase screen opens.
        if (isOnlyCard) {
            isOnlyLayout.value = View.VISIBLE
            return
        }
        CouponBuyDetailActivity.startBuyOnly(v.context)
    }

    /**
     * 生日
     */
    fun clickBrith(v: View) {
        try {
            // Serves as the picker's upper bound and its initial selection. It uses the same
            // pattern onBirthdaySelected parses with, so hour and minute travel along with the
            // date.
            val currentTime = DateUtils.getCurData("yyyy-MM-dd HH:mm")
            val selectDateTime = DateTimePicker(
                v.context,
                { item: String? -> onBirthdaySelected(item) },
                DateUtils.dateStringDef(DateUtils.getCurDataAgoYear(-100)),
                currentTime
            )
            // a date only: the hour and minute wheels are hidden (they stay on the current time)
            selectDateTime.hourPicker.visibility = View.GONE
            selectDateTime.minutePicker.visibility = View.GONE
            // Called after hiding the hour and minute wheels and before setTitle and show.
            selectDateTime.initPicker()
            selectDateTime.setTitle("")

            selectDateTime.show(currentTime)
        } catch (e: Exception) {
            "------------setBirthday exception:${e.javaClass}:${e.message}------------".loge()
            // Any failure while building or showing the picker is logged and shown as a toast
            // instead of crashing the click.
            toast(e.message ?: "")
        }
    }

    fun clickQr(v: View) {
        (v.context).toNextActivity<QRCodeActivity>(
            QRCodeActivity::class.java
        )
    }

    private fun onBirthdaySelected(item: String?) {
        // The picked string is parsed to epoch milliseconds and stored on the cached user. That
        // number, as text, is what the server receives.
        user?.birthday = DateUtils.dateStringToMillis(item!!, "yyyy-MM-dd HH:mm")
        modifyPersonalData(hashMapOf("birthday" to user?.birthday.toString()))
    }


    fun getBackGroundImages() {
        // Loads background images and emits them with showProgress false, or the error message on
        // failure.
        runInLifeCycleIO {
            val result = httpHelper.getBackGroundImages()
            withContext(Dispatchers.Main) {
                result.result {
                    _uiState.value =
                        MineUiModel(
                            showProgress = false,
                            getBackGroundImages = success
                        )
                }.error {
                    _uiState.value =
                        MineUiModel(
                            showProgress = false,

                            showError = errorMsg
                        )
                }
            }
        }
    }


    /**
     * 我的优惠券
     */
    fun voucher() {
        // Query values go as strings: first page, 20 items, state 0 and type 10.
        val hashMap = hashMapOf(
            "offset" to "1",
            "limit" to "20",
            "state" to "0",
            "type" to "10"
        )
        runInLifeCycleIO {
            val result = httpHelper.voucher(hashMap)
            withContext(Dispatchers.Main) {
                result.result {
                    _uiState.value =
                        MineUiModel(
                            showProgress = false,
                            voucher = success
                        )
                }.error {
                    _uiState.value =
                        MineUiModel(
                            showProgress = false,

                            showError = errorMsg
                        )
                }
            }
        }
    }

    /**
     * Emits a progress state on the main thread before the request, then a result state that
     * clears it; getLiangGroup follows the same two steps.
     */
    fun getLiangConfig(type: Int) {
        runInLifeCycleIO {

            withContext(Dispatchers.Main) {
                _uiState.value =
                    MineUiModel(
                        showProgress = true
                    )
            }

            // The Int type is sent as its decimal text, for example 3 becomes "3".
            val result = httpHelper.getLiangConfig(hashMapOf("type" to "$type"))
            withContext(Dispatchers.Main) {
                result.result {
                    _uiState.value =
                        MineUiModel(
                            showProgress = false,
                            getLiangConfig = success
                        )
                }.error {
                    _uiState.value =
                        MineUiModel(
                            showProgress = false,

                            showError = errorMsg
                        )
                }
            }
        }
    }

    fun getLiangGroup() {
        runInLifeCycleIO {

            withContext(Dispatchers.Main) {
                _uiState.value =
                    MineUiModel(
                        showProgress = true
                    )
            }

            // Called with an empty parameter map, so the group request carries no filters.
            val result = httpHelper.getLiangGroup(hashMapOf())
            withContext(Dispatchers.Main) {
                result.result {
                    _uiState.value =
                        MineUiModel(
                            showProgress = false,
                            getLiangGroup = success
                        )
                }.error {
                    _uiState.value =
                        MineUiModel(
                            showProgress = false,

                            showError = errorMsg
                        )
                }
            }
        }
    }

    /**
     * Unlike getLiangConfig and getLiangGroup, this does not emit a progress state first.
     */
    fun getNameEmoji() {
        runInLifeCycleIO {
            val result = httpHelper.getNameEmoji()
            withContext(Dispatchers.Main) {
                result.result {
                    _uiState.value =
                        MineUiModel(
                            showProgress = false,
                            getNameEmoji = success
                        )
                }.error {
                    _uiState.value =
                        MineUiModel(
                            showProgress = false,

                            showError = errorMsg
                        )
                }
            }
        }
    }

    /**
     * Sends the given fields and waits at most 2000 ms. On a timeout it posts a failed result; on
     * success it emits success and copies nick_name and label into the cached user.
     */
    fun modifyPersonalData(map: HashMap<String, String>, isDialog: Boolean = true) {
        runInLifeCycleIO {
            // withTimeoutOrNull cancels the request and returns null when it has not finished in
            // 2000 ms, which the next check treats as a failure.
            val result = withTimeoutOrNull(2000) {
                httpHelper.modifyPersonalData(map)
            }
            if (result == null) {
                // postValue is used here because this branch still runs on the IO context.
                _uiState.postValue(MineUiModel(modifyPersonalData = false, showProgress = false))
            } else
                withContext(Dispatchers.Main) {
                    result.result {
                        _uiState.value = MineUiModel(modifyPersonalData = true, showProgress = false)
                        // Only nick_name and label are mirrored locally. Callers that change sex
                        // or birthday update user themselves before calling.
                        user?.apply {
                            if (map.containsKey("nick_name")) {
                                nickName = map["nick_name"] ?: ""
                            }

                            if (map.containsKey("label")) {
                                map["label"]?.apply {
                                    label = this
                                }
                            }
                        }
                    }.error {
                        // showProgress is left at its default of false, so the spinner is cleared
                        // on error as well.
                        _uiState.value = MineUiModel(
                            modifyPersonalData = false,

                            showError = errorMsg
                        )
                    }
                }
        }
    }

    /**
     * Uses the same request and timeout as modifyPersonalData but publishes the server's JSON as
     * onlyPersonalData, and leaves the cached user unchanged.
     */
    fun onlyPersonalData(map: HashMap<String, String>, isDialog: Boolean = true) {
        runInLifeCycleIO {
            val result = withTimeoutOrNull(2000) {
                httpHelper.modifyPersonalData(map)
            }
            if (result == null) {
                // Copies the current state so its other fields survive. If nothing was ever
                // emitted, the copy is null and null is posted.
                _uiState.postValue(_uiState.value?.copy(modifyPersonalData = false, showProgress = false))
            } else
                withContext(Dispatchers.Main) {
                    result.result {
                        _uiState.value = MineUiModel(onlyPersonalData = success, showProgress = false)
                    }.error {
                        // Keeps the rest of the current state and only clears onlyPersonalData; no
                        // error text is emitted.
                        _uiState.value = _uiState.value?.copy(onlyPersonalData = null)
                    }
                }
        }
    }

    /**
     * 青少年模式
     */
    fun teenMode(mode: Int, pass: String) {
        val hashMap = HashMap<String, String>()
        hashMap["mode"] = mode.toString()
        // The passcode is hashed with MD5Base.md5 before it leaves the device; mode goes as its
        // decimal text.
        hashMap["passcode"] = MD5Base.md5(pass)
        runInLifeCycleIO {

            val result = httpHelper.teenMode(hashMap)
            withContext(Dispatchers.Main) {
                result.result {
                    _uiState.value =
                        MineUiModel(
                            showProgress = false,
                            teenMode = true
                        )
                }.error {
                    _uiState.value =
                        MineUiModel(
                            showProgress = false,
                            showError = errorMsg
                        )
                }
            }

        }
    }

    fun getUser(userId: String? = null) {
        runInLifeCycleIO {
            // A null userId is sent as an empty id.
            val result = httpHelper.getUserInfo(mapOf("id" to (userId ?: "")))
            withContext(Dispatchers.Main) {
                result.result {
                    _uiState.value =
                        MineUiModel(
                            showProgress = false,
                            user = success
                        )
                }.error {
                    _uiState.value =
                        MineUiModel(
                            showProgress = false,

                            showError = errorMsg
                        )
                }
            }
        }
    }

    fun uploadImg(cutPath: String, type: OssType) {
        // Sets the progress state synchronously before the transfer starts, so this method must be
        // called on the main thread.
        showLoading()
        OssManager.getInstance().pushTransfer(cutPath, null, object : OnPushStateListener {
            override fun onSuccess(url: String) {
                // The listener uses postValue so the result can be published from whatever thread
                // the upload reports on.
                _uiState.postValue(
                    MineUiModel(
                        showProgress = false,

                        uploadImgSuccess = url
                    )
                )
            }

            override fun onFailure(msg: String) {
                _uiState.postValue(
                    MineUiModel(
                        showProgress = false,

                        showError = msg
                    )
                )
            }
        }, type)
    }

    /**
     * A single snapshot per event. For example, a successful modifyPersonalData emission has user
     * null, so observers should act on the fields an emission sets rather than treat defaults as
     * cleared data.
     */
    data class MineUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val uploadImgSuccess: String? = null,
        val user: User? = null,
        val getCollection: List<CollectModel>? = null,
        val voucher: List<UserCoupon>? = null,
        val getLiangConfig: List<VipMember>? = null,
        val getLiangGroup: List<TeamModel>? = null,
        val getNameEmoji: List<EmojiName>? = null,
        val modifyPersonalData: Boolean = false,
        val getBackGroundImages: JsonObject? = null,
        val modifyNickname: Boolean = false,
        val teenMode: Boolean = false,
        val onlyPersonalData: JsonObject? = null,
    )
}

/**
 * Builds an intent for [clazz] and copies each pair into its extras by the value's type;
 * values of any other type, null included, are skipped.
 */
private fun Context.buildIntent(clazz: Class<*>, vararg pairs: Pair<String, Any?>): Intent {
    // The vararg is copied into a list first, and each pair is then handled in order.
    val list = ArrayList<Pair<String, Any?>>()
    list.addAll(pairs)
    val intent = Intent(this, clazz)
    for (pair in list) {
        val first = pair.first
        // The first matching branch wins. A String takes the String overload even though it is
        // also a CharSequence and Serializable, and "content" to null matches no branch, so that
        // key is simply absent.
        when (val second = pair.second) {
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
    return intent
}

/**
 * Starts the target screen with the extras from buildIntent; no result is expected.
 */
private fun <T> Context.toNextActivity(clazz: Class<T>, vararg pairs: Pair<String, Any?>) {
    startActivity(buildIntent(clazz, *pairs))
}

private fun <T> ComponentActivity.toNextActivityForResult(
    clazz: Class<T>,
    vararg pairs: Pair<String, Any?>,
    requestCode: Int
) {
    // The result comes back to this activity under requestCode, for example INPUT_CONTENT_CODE for
    // the nickname and signature editors.
    startActivityForResult(buildIntent(clazz, *pairs), requestCode)
}
