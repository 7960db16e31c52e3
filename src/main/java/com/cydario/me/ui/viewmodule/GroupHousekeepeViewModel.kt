/*
 * Backs a screen for buying a group housekeeper membership. It keeps the agreement flag, the
 * chosen membership and the labels, and publishes one UI state that each network result replaces
 * whole. gHouseConfig and getOpenGroupHousekeep run a MineRepository call inside runInLifeCycleIO,
 * switch to Dispatchers.Main, and post either the data or the error message. clickPay checks the
 * agreement before showPayDialog, which needs selectMember to be set first and keeps the opened
 * PayDialog in dialogFragment.
 */
package com.cydario.me.ui.viewmodule

import android.content.Context
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.pay.PayDialog
import com.cydario.commonlib.uikit.model.DiscountCoupon
import com.cydario.commonlib.uikit.model.GHouseMember
import com.cydario.commonlib.uikit.model.PayParam
import com.cydario.me.http.MineRepository
import com.cydario.me.model.PrivilegeVo
import com.cydario.me.model.TeamKeep

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupHousekeepeViewModel : BaseViewModel() {
    /**支付弹窗*/
    var dialogFragment: DialogFragment? = null

    /**
     * Every emission is a new instance with one field set and the rest at their defaults, so a
     * result clears showProgress and any earlier data or error.
     */
    data class GroupUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val user: User? = null,
        val discount: List<DiscountCoupon>? = null,
        val getOpenGroupHousekeep: List<TeamKeep>? = null,
        val gHouseConfig: List<GHouseMember>? = null
    )

    internal fun showLoading() {
        /**
         * This replaces the whole state, so any data shown earlier is dropped until the next
         * result arrives.
         */
        _uiState.value = GroupUiModel(showProgress = true)
    }

    /**权益列表*/
    val privilege: List<PrivilegeVo> by lazy { createPrivilege() }
    private fun createPrivilege() = PrivilegeProvider()

    /**是否同意购买服务协议*/
    val isAgreement: MutableLiveData<Boolean> by lazy { createIsAgreement() }
    private fun createIsAgreement() = MutableLiveData(false)

    /**开通群管家提示语*/
    val openLabel: MutableLiveData<CharSequence> by lazy { createOpenLabel() }
    private fun createOpenLabel() = MutableLiveData<CharSequence>()

    /**未开通群管家会员*/
    val notOpenGroupKeep: MutableLiveData<Int> by lazy { createNotOpenGroupKeep() }
    private fun createNotOpenGroupKeep() = MutableLiveData(-1)

    /**开通群管家会员*/
    val openGroupKeep: MutableLiveData<Int> by lazy { createOpenGroupKeep() }

    private fun createOpenGroupKeep() = MutableLiveData(-1)

    /**群管家列表*/
    val listData: ArrayList<GHouseMember> by lazy { createListData() }
    private fun createListData() = arrayListOf<GHouseMember>()

    /**群管选中*/
    var selectMember: GHouseMember? = null

    /**
     * Code in the same module writes here, and observers see only the read-only uiState below.
     */
    internal val _uiState = MutableLiveData<GroupUiModel>()
    val uiState: LiveData<GroupUiModel>
        get() = _uiState

    internal val httpHelper: MineRepository by lazy { createHttpHelper() }

    private fun createHttpHelper() = MineRepository()

    fun clickPay(v: View) {
        val context = v.context
        // The view is turned back on after 800 ms in both branches, so taps within that window do
        // nothing, even when only the toast is shown.
        v.isEnabled = false
        // Only an explicit false blocks payment. A null value would fall through to showPayDialog.
        if (isAgreement.value == false) {
            context.toast("请阅读并同意《海鸥购买服务协议》")
        } else {
            showPayDialog(context)
        }
        v.postDelayed({ v.isEnabled = true }, 800)
    }

    fun gHouseConfig() {
        runInLifeCycleIO({
            val apiResult = httpHelper.gHouseConfig()
            withContext(Dispatchers.Main) {
                when (apiResult) {
                    is HttpHelper.Success -> {
                        _uiState.value = GroupUiModel(gHouseConfig = apiResult.data)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = GroupUiModel(showError = apiResult.exception.message)
                    }
                }
            }
        })
    }

    fun getOpenGroupHousekeep(map: HashMap<String, String>) {
        // This changes the caller's map in place and overwrites any limit it already held with 20.
        map["limit"] = "20"
        runInLifeCycleIO({
            val apiResult = httpHelper.getOpenGroupHousekeep(map)
            withContext(Dispatchers.Main) {
                when (apiResult) {
                    is HttpHelper.Success -> {
                        _uiState.value = GroupUiModel(getOpenGroupHousekeep = apiResult.data)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = GroupUiModel(showError = apiResult.exception.message)
                    }
                }
            }
        })
    }

    fun getUser() {
        runInLifeCycleIO({ })
    }

    fun showPayDialog(context: Context) {
        // The user must pick a membership before paying. Without one, only a toast is shown.
        if (selectMember == null) {
            context.toast("请选择购买的群管家卡券")
        } else {
            val param =
                PayParam(
                    selectMember!!.id, OrderTypeEnum.GROUP_HOSE, price = selectMember!!.money
                )
            // A discount applies only when useDiscount is exactly 1. Any other value gives false.
            param.isDiscount = selectMember?.useDiscount == 1
            dialogFragment =
                PayDialog.startPayDialog((context as AppCompatActivity).supportFragmentManager,
                    param)
        }
    }
}
