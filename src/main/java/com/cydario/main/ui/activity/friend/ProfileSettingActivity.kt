/*
 * Shows a contact's profile settings screen. It reads the target id, an optional protect flag, a
 * nickname and a team id from the launching intent into the view model, which the data-bound
 * layout displays. The user record comes from a UserManager flow. When that flow emits null, the
 * view model is asked to fetch the user, and the fetched user also reaches buildView through
 * uiState. dispatchUiState turns each UI state into loading changes, toasts, closing related
 * screens after a delete, or reverting the blacklist switch. Posted runnables go to a shared main
 * handler.
 */
package com.cydario.main.ui.activity.friend

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.common2.HandlerPoster
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.toProtect
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.getKtxStringArray
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.main.R
import com.cydario.main.databinding.ActivityProfileSettingBinding
import com.cydario.main.ui.activity.chat.ChatActivity
import com.cydario.main.ui.activity.p2p.P2PSettingActivity
import com.cydario.main.ui.viewmodel.ProfileSettingModel
import kotlinx.coroutines.flow.collectLatest

class ProfileSettingActivity : BaseDbActivity<ProfileSettingModel, ActivityProfileSettingBinding>() {
    companion object {
        @JvmStatic
        fun dispatchUiState(
            activity: ProfileSettingActivity,
            model: ProfileSettingModel.ProfileSettingUIModel
        ) {
            // Each flag is checked on its own, so one state object can both start and end loading.
            if (model.showProgress) {
                activity.showLoading()
            }
            model.user?.let {
                activity.dismissLoading()
                activity.buildView(it)
            }

            if (model.delFriends) {
                activity.dismissLoading()
                activity.toast("删除成功")
                // After a delete, the listed screens that open this one are closed first, then
                // this activity finishes.
                KtxManager.finishActivity(
                    arrayListOf<Class<*>>(
                        PersonalInfoActivity::class.java,
                        ChatActivity::class.java,
                        P2PSettingActivity::class.java)
                )
                activity.finish()
            }
            if (model.addReport) {
                activity.toast(activity.getString(CommonR.string.report_success))
            }
            // the blacklist switch is reverted when the server rejects the change
            model.showBackError?.apply {
                activity.toast(this)
                // The current value is flipped back, so isBlacklist must already hold a value;
                // buildView always sets one.
                activity.mViewModel.isBlacklist.value = !activity.mViewModel.isBlacklist.value!!
            }

            model.showError?.apply {
                activity.dismissLoading()
                activity.toast(this)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_profile_setting

    /**
     * Null means the intent had no "isProtect" extra; every check uses == true, so null acts as
     * false.
     */
    private var isProtect: Boolean? = null

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply {
            this.titleString = "资料设置"
        })
        mViewModel.userId = intent.getStringExtra("id") ?: ""

        // The protect flag is read before the nickname so toProtect receives it.
        if (intent.hasExtra("isProtect")) {
            isProtect = intent.getBooleanExtra("isProtect", false)
        }
        if (intent.hasExtra("nick_name")) {
            mViewModel.name = intent.getStringExtra("nick_name")?.toProtect(isProtect == true)
        }
        if (intent.hasExtra("teamId")) {
            mViewModel.teamId = intent.getStringExtra("teamId")
        }
    }

    fun buildView(user: User) {
        mViewModel.user.postValue(user)
        val alias = user.alias
        // A non-empty alias takes priority over the nickname for the shown name.
        if (alias.isEmptyBase()) {
            mViewModel.name = user.nickName
        } else {
            mViewModel.name = alias
        }
        val array: Array<String> = getKtxStringArray(R.array.add_way)
        // Positive sources wrap around the array, e.g. source 5 with 4 entries picks index 1; zero
        // or negative falls back to index 1.
        mViewModel.source.value =
            if (user.source > 0) array[user.source % array.size].toString() else array[1]

        mViewModel.remark.value = user.alias
        // A whetherFriends value of 3, or a protected profile, sets isFriendShow to GONE.
        mViewModel.isBlacklist.value = user.whetherFriends == 2
        mViewModel.isFriendShow.value = if ((isProtect == true) || (user.whetherFriends == 3)) View.GONE else View.VISIBLE
    }

    override fun createObserver() {
        runInLifeCycle {
            // collectLatest drops work for an older emission when a newer user value arrives.
            UserManager.getInstance().getByFriendIdFlow(mViewModel.userId).collectLatest {
                it?.let {
                    buildView(it)
                }
                if (it == null) {
                    // The fetched user arrives later through uiState rather than this flow.
                    mViewModel.getUser(true)
                }
            }
        }
        mViewModel.uiState.observe(this) { dispatchUiState(this, it) }
    }

    override fun onBindViewModel(binding: ActivityProfileSettingBinding) {
        binding.model = mViewModel
    }

    override fun getHandler(): Handler? = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean {
        // Routes through postDelayed with zero delay, so plain posts share the same handler path.
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passing this as the token lets posts from this activity be removed together by token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

}
