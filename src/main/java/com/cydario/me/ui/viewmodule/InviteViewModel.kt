/*
 * Backs the invite, points and activity-statistics screens. Each request method builds a string
 * query map from the shared offset, type and selected month. It then launches a lifecycle-bound
 * coroutine that fetches data, mostly through MineRepository, and hands the result to a handler on
 * the main thread. Home info, reasons and binding first post a progress-only UserUiModel through
 * _uiState. The month picked in clickSelectTime is stored in selectTime, and inviteRecord and
 * myCoin read it when they build their maps.
 */
package com.cydario.me.ui.viewmodule

import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.me.http.MineRepository
import com.cydario.me.model.MyIntegralModel
import com.cydario.me.ui.activity.aty.ObiRechargeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import widget.picker.DateTimePicker

class InviteViewModel : BaseViewModel() {
    internal val httpHelper: MineRepository by lazy { MineRepository() }
    internal val _uiState = MutableLiveData<UserUiModel>()
    val uiState: LiveData<UserUiModel>
        get() = _uiState
    /**
     * Sent as "effect" by inviteRecord and as "type" by statisticsExp, so callers set it before
     * either call.
     */
    var type = 1
    /**
     * Sent with every paged request beside a fixed limit of 20; nothing in this class advances it,
     * so callers manage paging.
     */
    var offset = 1
    val expUser: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>() }
    val expMonth: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>() }

    /**
     * Holds a "yyyy-MM" month once clickSelectTime has run; before that its value comes from
     * SelectTimeProvider.
     */
    val selectTime: MutableLiveData<CharSequence> by lazy(SelectTimeProvider)

    internal fun showLoading() {
        // Replaces the whole state, so every other field falls back to its default (null or false)
        // while loading.
        _uiState.value = UserUiModel(showProgress = true)
    }


    /**
     * 推荐码记录
     */
    fun inviteRecord(isDialog: Boolean = false) {
        // With offset 1 and type 1 the map is offset=1, effect=1, limit=20, plus stamp only when a
        // specific month is selected.
        val map = HashMap<String, String>()

        map["offset"] = offset.toString()
        map["effect"] = type.toString()
        map["limit"] = "20"
        // Any value other than the 本月 label is sent as stamp, so the current month is requested
        // without a stamp.
        if (selectTime.value.toString() != "本月") {
            map["stamp"] = selectTime.value.toString()
        }
        runInLifeCycle {
            inviteRecordRequest(isDialog, map)
        }
    }

    /**
     * 统计热动量
     */
    fun statisticsExp() {
        val map = HashMap<String, String>()

        map["offset"] = offset.toString()
        map["limit"] = "20"
        map["type"] = type.toString()
        runInLifeCycle {
            val result = httpHelper.statisticsExp(map)
            withContext(Dispatchers.Main) {
                statisticsExpUiUpdate(result)
            }
        }
    }

    /**
     * 热动量明细
     */
    fun getScoreDetail() {
        // The map is built inside the coroutine, so offset is read when the block runs, unlike the
        // other methods, which read it before launching.
        runInLifeCycleIO {
            val map = hashMapOf(
                "limit" to "20",
                "offset" to offset.toString()
            )
            val result = httpHelper.getScoreDetail(map)
            withContext(Dispatchers.Main) {
                scoreDetailResult(result, this@InviteViewModel)
            }
        }
    }

    fun inviteHomeInfo() {
        runInLifeCycle {
            // The switch to Main is needed because LiveData.value may only be set on the main
            // thread.
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val result = httpHelper.inviteHomeInfo()
            withContext(Dispatchers.Main) {
                inviteHomeInfoResult(result, this@InviteViewModel)
            }
        }
    }

    fun inviteReason(userId: String) {
        val map = HashMap<String, String>()
        map["userId"] = userId
        runInLifeCycle {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val result = httpHelper.inviteReason(map)
            withContext(Dispatchers.Main) {
                inviteReasonResult(result, this@InviteViewModel)
            }

        }
    }

    /**
     * 我的积分
     */
    fun myCoin(isH5: Boolean) {
        val map = HashMap<String, String>()

        map["offset"] = offset.toString()
        map["limit"] = "20"

        // Same month rule as inviteRecord: a specific month is sent as stamp, the 本月 label sends
        // none.
        if (selectTime.value.toString() != "本月") {
            map["stamp"] = selectTime.value.toString()
        }
        runInLifeCycle {
            myCoinRequest(isH5, map)
        }
    }

    fun bindingInvited(account: String) {
        runInLifeCycle {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val result = httpHelper.bindingInvited(hashMapOf("account" to account))
            withContext(Dispatchers.Main) {
                bindingInvitedResult(result, this@InviteViewModel)
            }
        }
    }

    fun clickRecharge(v: View) {
        val context = v.context
        // Starts the recharge screen from the clicked view's context with no extras.
        context.startActivity(Intent(context, ObiRechargeActivity::class.java))
    }

    fun clickSelectTime(v: View) {
        // The same current time string is passed as the picker's upper value and as the initially
        // shown time.
        val curData = DateUtils.getCurData("yyyy-MM-dd HH:mm")
        DateTimePicker(
            v.context,
            { s ->
                // the picker returns a full date-time; only year and month are kept
                selectTime.value = DateUtils.dateString(
                    DateUtils.dateStringToMillis(s, "yyyy-MM-dd HH:mm"),
                    "yyyy-MM"
                )
            },
            DateUtils.dateStringDef(DateUtils.getCurDataAgoYear(-1)),
            curData
        ).apply {
            showYearMonthOnly()
            initPicker()
            setTitle("")
            show(curData)
        }
    }

    /**
     * Each emission fills only the fields its request concerns; all others keep their defaults, so
     * observers should check which field is non-null.
     */
    data class UserUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,

        val inviteRecord: JsonObject? = null,
        val myCoin: JsonObject? = null,
        val inviteHomeInfo: JsonObject? = null,
        val user: User? = null,
        val getScoreDetail: List<MyIntegralModel>? = null,
        val inviteReason: List<String>? = null,
        val bindingInvited: Boolean = false,
        val statisticsExp: JsonObject? = null
    )
}
