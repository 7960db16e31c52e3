/*
 * Backs the notification settings screens. It exposes LiveData switches and labels that start from
 * the logged-in user's setting flags, opens the related settings activities and dialogs from click
 * handlers, and runs network requests whose results are published through uiState. The user is
 * read once, lazily, and every switch built from it compares a flag to 1, so a missing user or
 * setting leaves switches false and rows hidden. Request methods start work with runInLifeCycleIO
 * and pass it to same-named overloads with the arguments in a different order. Do-not-disturb
 * gates the other controls: setting isSuddenlyDisturb shows or hides the time row, changeSwitch
 * dims the blocked switches, and disturbToast offers to lift the block.
 */
package com.cydario.me.ui.viewmodule

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.velretia.socket.model.UserLogin
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.me.R
import com.cydario.me.http.MineRepository
import com.cydario.me.model.GroupNode
import com.cydario.me.model.GroupSet
import com.cydario.me.ui.activity.setting.LocNoticeSetActivity
import com.cydario.me.ui.activity.setting.SetCallVoiceActivity
import com.cydario.me.ui.activity.setting.SetGroupBannerContent
import com.cydario.me.ui.activity.setting.SetMsgTipVoiceActivity
import com.cydario.me.ui.activity.setting.groupset.GroupAssistantSetActivity
import com.cydario.me.view.securty.SetDisturbTimeDialog
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationSetViewModel : BaseViewModel() {

    /**
     * Created on first use, so a screen that never sends a request never builds the repository.
     */
    internal val httpHelper: MineRepository by lazy { MineRepository() }


    var tabIndex = 0
    var listData: MutableList<GroupNode> = mutableListOf()

    var pageIndex = 1

    val isSelectAll: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val isSelect: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Each emission is a fresh instance, so observers see only the fields of the latest event; the
     * other fields fall back to their defaults.
     */
    data class UserUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val getCode: Boolean = false,
        val updateChatSet: List<GroupSet>? = null,
        val groupCount: JsonObject? = null,
        val getUserGroupByRoleError: String? = null,
        val getUserGroupByRole: List<GroupSet>? = null,

        val getUserGroupByRole2: List<GroupSet>? = null,

        val groupBatchOperation: Boolean = false,
        val modifyMessageSetting: Boolean = false
    )


    internal val _uiState = MutableLiveData<UserUiModel>()
    val uiState: LiveData<UserUiModel>
        get() = _uiState

    /**
     * Replaces the whole state, which clears any earlier error or result flags along with showing
     * progress.
     */
    internal fun showLoading() {
        _uiState.value = UserUiModel(showProgress = true)
    }

    val isNewMsgNotification: MutableLiveData<Boolean> by lazy(IsNewMsgNotificationFactory)

    val isGroupAssistant: MutableLiveData<Boolean> by lazy { MutableLiveData(user?.setting?.groupHelper == 1) }

    val isSound: MutableLiveData<Boolean> by lazy { MutableLiveData(user?.setting?.voice == 1) }

    val isShock: MutableLiveData<Boolean> by lazy { MutableLiveData(user?.setting?.shock == 1) }

    val isPrivateBanner: MutableLiveData<Boolean> by lazy { MutableLiveData(user?.setting?.singleChatBannerNotice == 1) }

    val isTeamBanner: MutableLiveData<Boolean> by lazy { MutableLiveData(user?.setting?.groupChatBannerNotice == 1) }


    val isSpecialBless: MutableLiveData<Boolean> by lazy { MutableLiveData(user?.setting?.blessingEffects == 1) }


    val isTeamMsgNotification: MutableLiveData<Boolean> by lazy { MutableLiveData(user?.setting?.groupNotification == 1) }



    val bannerContent: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>() }
    /**
     * Shows the banner content row if either single-chat or group-chat banners are on, and hides
     * it only when both flags are not 1.
     */
    val isBannerContent: MutableLiveData<Int> by lazy {
        MutableLiveData(
            if (user?.setting?.singleChatBannerNotice == 1) {
                View.VISIBLE
            } else if (user?.setting?.groupChatBannerNotice == 1) {
                View.VISIBLE
            } else {
                View.GONE
            },
        )
    }

    // the disturb time row is only shown while do-not-disturb is on
    val isSuddenlyDisturb: MutableLiveData<Boolean> = object : MutableLiveData<Boolean>() {
        // Any write, including the one from the disturbToast confirm, also updates the disturb
        // time row. postValue delivers that change later on the main thread, so the row can lag
        // one frame behind this value.
        override fun setValue(value: Boolean?) {
            super.setValue(value)
            isShowDisturbTime.postValue(if (value == true) View.VISIBLE else View.GONE)
        }
    }

    val alphaSwitch = MutableLiveData<Float>()
    val alphaTeamNoticeSwitch = MutableLiveData<Float>()

    // dims the switches that cannot be changed in the current state
    fun changeSwitch() {
        // Without a user or setting the switches keep their previous alpha and clickable state.
        if (user == null || user!!.setting == null) return
        // Uses the same rule as the initial value of isClickTeamMsgNotification, so calling this
        // keeps the two in line after the flags change.
        isClickTeamMsgNotification.value =
            user!!.setting!!.notDisturb != 1 && user!!.setting!!.groupNotification == 1

        // Example: notDisturb 0 and groupNotification 0 dims only the team notice switch (0.5) and
        // leaves alphaSwitch at 1. notDisturb 1 dims both switches, whatever the group flag is.
        if (user!!.setting!!.notDisturb == 1) {
            this.alphaSwitch.value = 0.5f
            this.alphaTeamNoticeSwitch.value = 0.5f
        } else {
            if (user!!.setting!!.groupNotification != 1) {
                this.alphaTeamNoticeSwitch.value = 0.5f
                this.alphaSwitch.value = 1f
            } else {
                this.alphaTeamNoticeSwitch.value = 1f
                this.alphaSwitch.value = 1f
            }
        }
    }

    val isShowDisturbTime: MutableLiveData<Int> by lazy { MutableLiveData(View.GONE) }

    val disturbTime: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>() }


    /**
     * True only when group notification is 1 and do-not-disturb is not 1.
     */
    val isClickTeamMsgNotification: MutableLiveData<Boolean> by lazy {
        MutableLiveData(
            run {
                if (user?.setting?.groupNotification == 1) {
                    if (user?.setting?.notDisturb == 1) {
                        false
                    } else {
                        true
                    }
                } else {
                    false
                }
            },
        )
    }

    /**
     * loginUserInfo() runs once; later changes to the stored login are not seen by this view model
     * or the switches built from it.
     */
    val user: UserLogin? by lazy { loginUserInfo() }


    fun clickSetCallVoice(v: View) {
        v.context.startActivity(Intent(v.context, SetCallVoiceActivity::class.java))
    }

    fun clickSetTipVoice(v: View) {
        v.context.startActivity(Intent(v.context, SetMsgTipVoiceActivity::class.java))
    }

    fun clickBackNotice(v: View) {
        v.context.showMessageBottomDialog(
            "在通知设置中找到“后台数据”，关闭对应的按钮,在重启应用。",
            "去设置",
            ClickBackNoticeDialog(v),
            title = "隐藏常驻后台通知栏"
        )

    }

    /**
     * The dialog gets this view model so it can read and write the disturb state, and it gets a
     * fresh PopupInfo before it is shown.
     */
    fun clickDisturbTime(v: View) {
        val makePopup = PopupInfo()

        val create = SetDisturbTimeDialog(v.context, this).also {
            it.popupInfo = makePopup
        }

        create.show()
    }




    /**
     * Do-not-disturb takes priority. While it is on, any caller is asked to turn it off first.
     * Only for the group notice row, with disturb off and group notification off, does it offer to
     * turn group notification on. In every other case it does nothing.
     */
    fun disturbToast(v: View) {
        if (isSuddenlyDisturb.value == true) {
            v.context.showMessageDialog(
                "关闭“勿扰模式”后，才能进行设置，确定关闭吗？",
                "确定关闭",
                true,
                object : ICustomDialog {
                    override fun cancel() {}

                    override fun confirm() {
                        isSuddenlyDisturb.value = false
                    }
                },
            )
        } else if (v.id == R.id.groupNoticeLayout) {
            if (isTeamMsgNotification.value == true) {
                return
            }
            v.context.showMessageDialog(
                "开启“群通知”后，才能进行设置，确定开启吗？",
                "确定开启",
                true,
                object : ICustomDialog {
                    override fun cancel() {}

                    override fun confirm() {
                        isTeamMsgNotification.value = true
                    }
                },
            )
        }
    }


    /**
     * Any result that is not Success is cast to Error, and its exception message goes out as
     * showError.
     */
    fun groupCount() {
        runInLifeCycleIO {
            val atResult = httpHelper .groupCount()
            withContext(Dispatchers.Main) {
                if (atResult is HttpHelper.Success) {
                    // getCode marks a successful count so observers can tell it apart from the
                    // default state.
                    _uiState.value = UserUiModel(groupCount = atResult.data, getCode = true)
                } else {
                    _uiState.value = UserUiModel(showError = (atResult as HttpHelper.Error).exception.message)
                }
            }
        }
    }

    /**
     * The overload that runs on the IO scope takes isDialog first and role second.
     */
    fun getUserGroupByRole(role: Int = 0, isDialog : Boolean = true) {
        runInLifeCycleIO {
            getUserGroupByRole(isDialog, role)
        }
    }

    fun groupBatchOperation(operateType: Int, userIds: String){
        runInLifeCycleIO {
            // The split-out request takes userIds first and operateType second, the reverse of
            // this method's parameters.
            groupBatchOperation(userIds, operateType)
        }

    }

    fun modifyMessageSetting(map: HashMap<String, String>) {
        runInLifeCycleIO {
            modifyMessageSettingRequest(map)
        }
    }

    /**
     * Only the team id is captured before launching. The overload receives disturb before notice,
     * the reverse of this method's parameter order.
     */
    fun updateChatSet(
        team: GroupSet,
        mNotice: Int,
        mChatDisturb: Int
    ) {
        val id = team.id
        runInLifeCycleIO {
            updateChatSet(id, mChatDisturb, mNotice, team)
        }

    }


    fun groupNoticeToast(v: View) {
    }

    fun selectChatDisturb(
        context: Context?,
        team: GroupSet
    ) {
        // Long names are cut so the sheet title stays short, for example a 9-character name
        // becomes its first 6 characters plus "...".
        var str = team.name
        if (str.length > 6) {
            str = str.substring(0, 6) + "..."
        }
        context?.showSheetDialog(
            arrayListOf(
                getString(com.cydario.commonlib.R.string.manager_group_notice_set),
                getString(com.cydario.commonlib.R.string.manager_group_notice_set1),
                getString(com.cydario.commonlib.R.string.manager_group_notice_set2)
            ),
            object : BaseCallBack {
                override fun callBack(v: Any) {
                    // the chosen index is the notice mode; any mode but the first turns disturb on
                    val chatDisturb = if (v == 0) {
                        0
                    } else {
                        1
                    }
                    updateChatSet(team, v as Int, chatDisturb)

                }
            },
            "选择‘$str’的消息提醒方式",
        )
    }

    fun clickLocNotice(v: View) {
        v.context.startActivity(Intent(v.context, LocNoticeSetActivity::class.java))
    }

    fun clickBannerContent(v: View) {
        // While do-not-disturb is on, the user is sent to the prompt that turns it off instead of
        // the editor.
        if (isSuddenlyDisturb.value == true) {
            disturbToast(v)
        } else {
            (v.context as AppCompatActivity).startActivityForResult(Intent(v.context, SetGroupBannerContent::class.java), 11)
        }


    }

    fun clickGroupChatSet(v: View) {
        v.context.startActivity(Intent(v.context, GroupAssistantSetActivity::class.java))
    }
}
