/*
 * Drives a screen for raising a group's member limit: it loads upgrade options from
 * TeamRepository, asks the user to confirm one, and sends the upgrade request. Results reach the
 * UI only through uiState, where each emission is a fresh IncreaseUiModel built from defaults, so
 * fields from an earlier emission are not carried over. clickUpgrade checks the logged-in user's
 * vipType before calling upgradeGroup, which needs team and member assigned first. Every uiState
 * write switches to Dispatchers.Main because LiveData.setValue must run on the main thread.
 */
package com.cydario.main.ui.viewmodel.team

import android.content.Context
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter

import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.TeamModel
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.http.TeamRepository
import com.cydario.main.model.IncreaseModel
import com.cydario.main.ui.viewmodel.RouteNavigator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IncreaseNumberViewModel : BaseViewModel() {
    var teamId: String? = null
    var team: TeamModel? = null
    var member: Member? = null
    val teamNumber by lazy { MutableLiveData<CharSequence>() }

    val isUpgrade by lazy { MutableLiveData<Boolean>() }
    val isUpgradeSvip by lazy { MutableLiveData<Boolean>() }
    val isUpgradeVip by lazy { MutableLiveData<Boolean>() }
    val svipShow by lazy { MutableLiveData<Int>() }
    val svipLeftShow by lazy { MutableLiveData<Int>() }
    val vipShow by lazy { MutableLiveData<Int>() }
    val normalShow by lazy { MutableLiveData<Int>() }
    val buyShow by lazy { MutableLiveData(8) }

    val svipNumber by lazy { MutableLiveData<CharSequence>() }
    val svipLabel by lazy { MutableLiveData<CharSequence>() }

    val svipLabel8 by lazy { MutableLiveData<CharSequence>() }

    val svipMaxBtn by lazy { MutableLiveData<CharSequence>() }
    val svipNumber8 by lazy { MutableLiveData<CharSequence>() }
    private val httpHelper by lazy { TeamRepository() }

    /**
     * Written only on the main thread here and exposed read-only as uiState.
     */
    internal val _uiState = MutableLiveData<IncreaseUiModel>()
    val uiState: LiveData<IncreaseUiModel> get() = _uiState

    /**
     * Emits a state with only showProgress set, so observers' latest value no longer holds an
     * earlier error or config. Must be called on the main thread.
     */
    fun showLoading() {
        _uiState.value = IncreaseUiModel(
            showProgress = true
        )
    }

    /**
     * 优惠券点击领优惠
     */
    fun clickGroupExpansionActivity(v: View) {
        // Opens the coupon list for group-expansion coupons, passing this team's id as the
        // account.
        ARouter.getInstance()
            .build("/mine/couponList")
            .withSerializable("type", CouponType.GROUP_EXPANSION)
            .withString("account", "${team?.id}")
            .navigation()
    }

    fun clickUpgrade(context: Context, model: IncreaseModel) {
        // Does nothing when no user is logged in. A user whose vipType is below the option's is
        // asked to buy membership instead; for example, a user at 1 facing an option at 2 sees
        // SVIP, since only 2 is labelled SVIP and any other value VIP.
        loginUserInfo()?.let { user ->
            if (user.vipType < model.vipType) {
                context.showMessageDialog("您当前不是" + (if (model.vipType == 2) "SVIP" else "VIP") + "用户，需开通" + (
                        if (model.vipType == 2) "SVIP" else "VIP"
                    ) + "后才可升级。",
                    "立即开通",
                    true,
                    object : ICustomDialog {
                        override fun cancel() {

                        }

                        override fun confirm() {
                            // Only navigates; the upgrade is not resumed after purchase.
                            RouteNavigator.navigate("/mine/Vip")
                        }
                    }
                )
            } else {
                // Otherwise the user confirms the option's maxNumberCount, which goes unchanged to
                // upgradeGroup.
                context.showMessageDialog("您确定升级该群为" + model.maxNumberCount + "人吗？",
                    getString(R.string.determine),
                    true,
                    object : ICustomDialog {
                        override fun cancel() {

                        }

                        override fun confirm() {
                            upgradeGroup(model.maxNumberCount)
                        }
                    }
                )
            }
        }
    }

    /**
     * 获取可升级列表
     */
    fun groupUpgradeConfig() {
        runInLifeCycle {
            val result = httpHelper.groupUpgradeConfig()
            withContext(Dispatchers.Main) {
                // Success carries the option list and Error only its message; any other result
                // emits nothing and leaves the last state in place.
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = IncreaseUiModel(
                            showProgress = false,
                            groupUpgradeConfig = result.data
                        )
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = IncreaseUiModel(
                            showProgress = false,
                            showError = result.exception.message
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 群升级
     */
    fun upgradeGroup(groupMaxCount: Int) {
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                // Loading is posted on Main before the request is built.
                showLoading()
            }
            val requestParams = hashMapOf<String, String>()
            requestParams["groupMaxCount"] = groupMaxCount.toString()
            // Precondition: team and member must be set before this runs, or the non-null
            // assertions throw.
            requestParams["groupId"] = team!!.id
            requestParams["id"] = member!!.userId
            // groupMaxCount is sent as its decimal string, so 500 becomes "500".
            val result = httpHelper.upgradeGroup(requestParams)
            if (result is HttpHelper.Success) {
                // On success the team gets the new limit and is saved through GroupManager before
                // the UI is told, so an observer reacting to upgradeGroup finds the saved group
                // already updated. Reading team once into a val lets the null check smart-cast.
                val currentTeam = team
                if (currentTeam != null) {
                    currentTeam.groupMaxCount = groupMaxCount
                    GroupManager.getInstance().saveGroupLoc(currentTeam)
                }
            }
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        // Carries only the new limit; showProgress defaults to false, which ends
                        // the loading shown earlier.
                        _uiState.value = IncreaseUiModel(
                            upgradeGroup = groupMaxCount
                        )
                    }

                    is HttpHelper.Error -> {
                        // Also ends loading; the message is null if the exception has none.
                        _uiState.value = IncreaseUiModel(
                            showError = result.exception.message
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * One snapshot of the screen; every field defaults to off or null, so each emission states
     * only what just happened.
     */
    data class IncreaseUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val showGroupMemberError: String? = null,
        val groupUpgradeConfig: List<IncreaseModel>? = null,
        val upgradeGroup: Int? = null
    )
}
