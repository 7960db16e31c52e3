/*
 * Holds the state of a screen for composing and sending a blessing bag as a chat message, plus
 * lookups of bag records, receiver info and bag details. View click handlers open pickers for
 * cover, give way, experience or coupon choice, countdown and password; each choice writes into a
 * mutable field or a LiveData here. The send click runs isCheckError first, then either sends at
 * once or first queries the bag count when bagType is 1. Sending builds a ChatMessage carrying a
 * BlessingBagAttachment from those fields on an IO coroutine and returns to the main thread to
 * finish. Network lookups publish a loading state on uiState and hand their result to update
 * functions on the main thread.
 */
package com.cydario.main.ui.viewmodel.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import com.velretia.socket.uikit.attachment.BlessingBagAttachment
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.TeamModel
import com.lxj.xpopup.XPopup
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.copyToClipboard
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.BlessingInfo
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.http.MainRepository
import com.cydario.main.model.BlessingRecord
import com.cydario.main.model.CollectorCount
import com.cydario.main.model.CoverModel
import com.cydario.main.model.GiveBagWay
import com.cydario.main.model.UserReceiveInfo
import com.cydario.main.ui.activity.blessing.SelectBlessingBagCoverActivity
import com.cydario.main.ui.activity.blessing.SelectBlessingBagGiveWayActivity
import com.cydario.main.ui.view.give.InputBagPasswordPop

import java.io.Serializable
import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.alibaba.android.arouter.launcher.ARouter

class BlessingBagViewModel : BaseViewModel() {
    private val httpHelper: MainRepository by lazy { MainRepository() }
    /**
     * Written only from this class and its update functions; views observe the read-only uiState
     * below.
     */
    internal val _uiState = MutableLiveData<BlessingBagUiModel>()
    val uiState: LiveData<BlessingBagUiModel>
        get() = _uiState
    /**
     * Validation in isCheckError runs only for Team; any other session type always passes and
     * sends exactly one bag.
     */
    var chatType = SessionTypeEnum.Team
    var account: String? = null
    /**
     * When null, both the maxNum cap and the group-size cap in isCheckError are skipped.
     */
    var team: TeamModel? = null
    /**
     * A value of 1 sends only after the bag count query in blessingCount; any other value sends at
     * once.
     */
    var bagType = 0
    /**
     * 0 selects the experience wording of the per-bag tip; any other value selects the coupon
     * wording.
     */
    var sendType = 0
    /**
     * Kept as text; isCheckError parses it as a Double and divides it by the bag count.
     */
    var total: String? = null
    var selectModel: CoverModel? = null
    /**
     * Joined with commas when handed to the coupon selection screen and copied as-is into the
     * attachment.
     */
    var cardId: ArrayList<String>? = null
    /**
     * Seconds picked in clickCountdown: 0, 3, 5 or 10.
     */
    var countdown = 0
    val colorCount by lazy {
        MutableLiveData<Int>(com.cydario.commonlib.R.color.color_333333)
    }
    val colorExp by lazy {
        MutableLiveData<Int>(com.cydario.commonlib.R.color.color_333333)
    }
    /** Every assignment to the bag count re-runs validation and enables sending when it passes. */
    val count: MutableLiveData<CharSequence> by lazy { CountLiveData(this) }
    val isShowNumber by lazy {
        MutableLiveData<Int>(View.GONE)
    }
    val isShowNumberPeople by lazy {
        MutableLiveData<Int>(View.GONE)
    }
    val numberPeople by lazy {
        MutableLiveData<CharSequence?>("--")
    }
    val expLabel: MutableLiveData<CharSequence> by lazy { ExpLabelLiveData(this) }
    val content by lazy {
        MutableLiveData<CharSequence?>("")
    }
    val isSendBlessingBag by lazy {
        MutableLiveData<Boolean>(false)
    }
    val tip by lazy {
        MutableLiveData<CharSequence?>()
    }
    val showTip by lazy {
        MutableLiveData<Int>(View.GONE)
    }
    val coverName by lazy {
        MutableLiveData<CharSequence?>("官方封面  | 喜庆")
    }
    val coverBottomName by lazy {
        MutableLiveData<CharSequence?>("官方底板  | 喜庆")
    }
    val giveWay by lazy {
        MutableLiveData<CharSequence?>("固定领取")
    }
    val password by lazy {
        MutableLiveData<String>()
    }
    val coverVisibility by lazy {
        MutableLiveData<Int>()
    }
    val coverBottomVisibility by lazy {
        MutableLiveData<Int>(View.GONE)
    }
    val passwordVisibility by lazy {
        MutableLiveData<Int>(View.GONE)
    }
    val countdownText by lazy {
        MutableLiveData<CharSequence?>("0秒")
    }
    val blessingDayCount by lazy {
        MutableLiveData<CharSequence?>()
    }
    val pwdText by lazy {
        MutableLiveData<CharSequence?>("自定义口令")
    }
    val errorType by lazy {
        MutableLiveData<Int>(0)
    }
    /**
     * Applies only while team is set.
     */
    val maxNum = 500
    /** Recipient bands of the group, the chosen band's index, its label and the count asked for. */
    val arrayGroup = arrayListOf<CollectorCount>()
    var groupNumberWhere = 0
    val groupNumber by lazy { MutableLiveData<String>() }
    var toUserCount: String? = null
    /**
     * Its index becomes claimLimit; index 2 or 3 also picks which of its values is sent as gear.
     */
    var wayModel = GiveBagWay(0, "")
    /**
     * Returns true when sending must be blocked, setting errorType (1 missing count, 2 too many, 3
     * too little per bag), the tip text and its visibility. A count that is not a whole number
     * parses as 0 and so fails the first check. The 500 cap is tested before the group size, and
     * both report errorType 2.
     */
    internal fun isCheckError(inputText: CharSequence?): Boolean {
        if (chatType == SessionTypeEnum.Team) {
            val num = try {
                inputText?.toString()?.toInt() ?: 0
            } catch (e: Exception) {
                0
            }
            if (num <= 0) {
                errorType.value = 1
                tip.value = "请填写福袋个数"
                showTip.value = View.VISIBLE
                return true
            }
            if (this.team != null && num > maxNum) {
                errorType.value = 2
                tip.value = "福袋个数不可超过${maxNum}"
                showTip.value = View.VISIBLE
                return true
            }
            this.team?.let { team ->
                if (num > team.groupCount) {
                    errorType.value = 2
                    tip.value = "福袋个数不可超过当前群聊人数"
                    showTip.value = View.VISIBLE
                    return true
                }
            }
            // Value per bag, e.g. total "20" over 10 bags gives 2.0 and passes, while "5" over 10
            // gives 0.5 and fails with errorType 3.
            val count = total?.toDouble()?.div(num)
            // With no total chosen yet, sending is blocked but the tip is hidden, so no message
            // shows.
            if (count == null) {
                showTip.value = View.GONE
                return true
            }
            if (count < 1) {
                if (sendType == 0) {
                    tip.value = "单个福袋不能低于1经验值"
                } else {
                    tip.value = "单个福袋不能低于1张卡券"
                }
                errorType.value = 3
                showTip.value = View.VISIBLE
                return true
            }

            errorType.value = 0
            showTip.value = View.GONE
        }
        return false
    }

    /**
     * Callers run isCheckError first, as clickSendBlessingBag does, so the count here is a
     * positive whole number in a Team chat.
     */
    internal fun sendBlessingBag(context: Context) {
        val num = if (chatType == SessionTypeEnum.Team) {
            count.value?.toString()?.toInt() ?: 0
        } else {
            1
        }
        // A blank note is replaced by the fixed default greeting.
        val mark = if (content.value.isNullOrBlank()) "打开福袋，好运满袋" else content.value.toString()
        runInLifeCycleIO {
            val message = addBlessingBagAttachment(
                num = num,
                faceValue = this@BlessingBagViewModel.total.toString(),
                cardId = cardId,
                mark = mark,
                bagType = bagType,
                countdown = countdown,
                sendType = sendType,
                claimLimit = wayModel.index,
                gear = when (wayModel.index) {
                    2 -> wayModel.sivp
                    3 -> wayModel.grade
                    else -> null
                },
                pwd = password.value
            )
            // 群聊
            if (message.isTeam) {
                // Falls back to looking the group up by the chat account when no team was set on
                // this model.
                val team = this@BlessingBagViewModel.team
                    ?: GroupManager.getInstance().getByGroupId(this@BlessingBagViewModel.account.toString())
                val member = GroupManager.getInstance()
                    .getByMemberId(this@BlessingBagViewModel.account.toString(), ConfigOptions.loginId)
                message.setTeamExtend(team, member)
            }
            message.sendMessage()
            // Finishing touches the UI, so it is switched back from the IO coroutine to the main
            // thread.
            withContext(Dispatchers.Main) {
                finishSendBlessingBag(context)
            }
        }
    }

    /**
     * Replaces the whole state with a fresh model, so any list or info held in uiState is dropped
     * until the next update.
     */
    internal fun showLoading() {
        _uiState.value = BlessingBagUiModel(showProgress = true)
    }

    /**
     * type is passed through unchanged to updateBlessingBagCover together with the fetched cover
     * list.
     */
    fun blessingBagCover(type: Int) {
        showLoading()
        runInLifeCycle {
            val result = httpHelper.blessingBagCover()
            withContext(Dispatchers.Main) {
                updateBlessingBagCover(result as HttpHelper<List<CoverModel>>, type)
            }
        }
    }

    fun blessingRecord(map: HashMap<String, String>) {
        // Writes the page size into the caller's map, so the caller sees the added key.
        map["limit"] = "20"
        runInLifeCycle {
            val result = httpHelper.blessingRecord(map)
            withContext(Dispatchers.Main) {
                updateBlessingRecord(result)
            }
        }
    }

    fun clickCopyPwd(v: View) {
        copyToClipboard(v.context, password.value.toString())
        "已复制".toast()
    }

    /**
     * The sheet reports the tapped index; its label is stripped of its suffix and parsed, e.g.
     * index 2 gives 5 seconds. Any parse failure falls back to 0.
     */
    fun clickCountdown(v: View) {
        val tims = mutableListOf("0秒", "3秒", "5秒", "10秒")
        v.context.showSheetDialog(tims, object : BaseCallBack {
            override fun callBack(value: Any) {
                countdown = try {
                    tims[value.toString().toInt()].replace("秒", "").toInt()
                } catch (e: Exception) {
                    0
                }
                countdownText.value = "${countdown}秒"
            }
        })
    }

    /**
     * Toggles the password mode. While the label shows its initial text, a click opens custom
     * input and the label switches to the other text; the next click resets the label and fills in
     * a random password.
     */
    fun clickRandomPwd(v: View) {
        if (pwdText.value.toString() == "自定义口令") {
            XPopup.Builder(v.context)
                .asCustom(InputBagPasswordPop(v.context, true) { pwd ->
                    password.postValue(pwd)
                    pwdText.value = "随机口令"
                })
                .show()
        } else {
            pwdText.value = "自定义口令"
            randomPwd()
        }
    }

    /**
     * Shares request code 101 with clickSelectCover; only this call adds type 1. A null
     * selectModel is left out of the intent by the helper below.
     */
    fun clickSelectBottomCover(v: View) {
        val activity = v.context as Activity
        activity.startActivityForResult<SelectBlessingBagCoverActivity>(
            101,
            "selectModel" to selectModel,
            "type" to 1
        )
    }

    fun clickSelectCover(v: View) {
        val activity = v.context as Activity
        activity.startActivityForResult<SelectBlessingBagCoverActivity>(101, "selectModel" to selectModel)
    }

    fun clickSelectExp(v: View) {
        // Request code 100; selectType is 0 for a Team chat and 1 for any other chat, and with no
        // cards chosen an empty id list is passed.
        ARouter.getInstance().build("/mine/SelectCouponBlessingBag")
            .withString("id", "${cardId?.joinToString(",") ?: ""}")
            .withInt("type", sendType)
            .withInt("selectType", if (chatType == SessionTypeEnum.Team) 0 else 1)
            .withString("selectTotal", total)
            .navigation(v.context as Activity, 100)
    }

    fun clickSelectGive(v: View) {
        // Request code 102; wayModel is put as an extra only if it matches one of the helper's
        // value types.
        val activity = v.context as Activity
        activity.startActivityForResult<SelectBlessingBagGiveWayActivity>(
            102,
            "way" to wayModel
        )
    }

    /**
     * Checks the count currently shown, so an edit to total or team after typing is still
     * validated here.
     */
    fun clickSendBlessingBag(v: View) {
        val isError = isCheckError(count.value)
        if (isError) return
        if (bagType == 1) {
            blessingCount(v.context)
        } else {
            sendBlessingBag(v.context)
        }
    }

    fun getBlessingInfo(map: HashMap<String, String>) {
        runInLifeCycle {
            // The loading state is posted on the main thread before the request runs in the
            // lifecycle coroutine.
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val result = httpHelper.getBlessingInfo(map)
            withContext(Dispatchers.Main) {
                updateBlessingInfo(result)
            }
        }
    }

    fun randomPwd() {
        // (0..5) has six elements, so this yields six random digits with leading zeros kept, e.g.
        // "043918".
        password.postValue((0..5).map { Random.nextInt(0, 10) }.joinToString(""))
    }

    fun userReceiveInfo(map: HashMap<String, String>) {
        map["limit"] = "20"
        runInLifeCycle {
            val result = httpHelper.userReceiveInfo(map)
            withContext(Dispatchers.Main) {
                // This model is passed along so the update can write into its fields as well as
                // its state.
                updateUserReceiveInfo(result, this@BlessingBagViewModel)
            }
        }
    }

    /**
     * Builds the message addressed to account in chatType; cover fields are copied only when a
     * cover was selected, otherwise the attachment keeps its own defaults.
     */
    private fun addBlessingBagAttachment(
        num: Int,
        faceValue: String,
        cardId: ArrayList<String>?,
        mark: String,
        bagType: Int,
        countdown: Int,
        sendType: Int,
        claimLimit: Int,
        gear: Int? = null,
        pwd: String? = null // 口令福袋口令
    ): ChatMessage {
        val message =
            MsgManager.getInstance().createMessage(account.toString(), chatType, MsgTypeEnum.blessingBag)
        val attachment = BlessingBagAttachment()
        attachment.faceValue = faceValue
        attachment.bagNum = num
        selectModel?.let {
            attachment.coverUrl = it.coverUrl
            attachment.bannerUrl = it.bannerUrl
            attachment.receiveBannerUrl = it.receiveBannerUrl
            attachment.bottomUrl = it.bottomUrl
            attachment.color = it.color
        }
        attachment.mark = mark
        attachment.cardIds = cardId
        attachment.sendType = sendType
        attachment.bagType = bagType
        attachment.countdown = countdown
        attachment.claimLimit = claimLimit
        attachment.receiveCode = pwd
        attachment.gear = gear
        message.attachment = attachment
        return message
    }

    /**
     * The fetched count goes to handleBlessingCount with the context, which decides what happens
     * next.
     */
    private fun blessingCount(context: Context) {
        runInLifeCycle {
            val result = httpHelper.blessingCount()
            withContext(Dispatchers.Main) {
                handleBlessingCount(result as HttpHelper<JsonObject>, context)
            }
        }
    }

    /**
     * Single state pushed to uiState; each update fills the one payload it fetched and leaves the
     * rest at their null or false defaults.
     */
    data class BlessingBagUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val blessingBagCover: List<CoverModel>? = null,
        val userReceiveInfo: List<UserReceiveInfo>? = null,
        val blessingCount: JsonObject? = null, // 福袋次数
        val blessingRecord: BlessingRecord? = null,
        val getBlessingInfo: BlessingInfo? = null
    )
}

// Starts the activity for a result, putting each pair as an intent extra; null or unsupported values are skipped
private inline fun <reified T : Activity> Activity.startActivityForResult(
    requestCode: Int,
    vararg pairs: Pair<String, Any?>
) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in arrayListOf(*pairs)) {
        // The first matching branch wins, so String is handled before CharSequence and a value
        // that is both Serializable and Parcelable is put as Serializable.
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
            is ArrayList<*> -> intent.putExtra(key, value as Serializable)
            is BooleanArray -> intent.putExtra(key, value)
            is ByteArray -> intent.putExtra(key, value)
            is ShortArray -> intent.putExtra(key, value)
            is CharArray -> intent.putExtra(key, value)
            is IntArray -> intent.putExtra(key, value)
            is LongArray -> intent.putExtra(key, value)
            is FloatArray -> intent.putExtra(key, value)
            is DoubleArray -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Intent -> intent.putExtra(key, value as Parcelable)
            else -> Unit
        }
    }
    // The result comes back to this activity under requestCode, which is how the cover, coupon and
    // give-way pickers tell their results apart.
    startActivityForResult(intent, requestCode)
}
