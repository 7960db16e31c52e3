/*
 * Shows the group-assistant settings screen: a toolbar whose right button opens
 * GroupAssistantSetActivity2, with a GroupAssistantSetFragment in the fragment container. The
 * activity watches the view model's isGroupAssistant value, stores a changed value on the cached
 * user's setting and sends it to the server. When uiState reports a successful change, it updates
 * the user info, ConfigOptions.groupHelper and the recent-conversation list. An
 * "UPDATE_GROUP_LIST" event refreshes the fragment.
 */
package com.cydario.me.ui.activity.setting.groupset

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.RecentManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.main.ui.activity.assistant.GroupHelperActivity
import com.cydario.me.R
import com.cydario.me.databinding.MeActivityGroupAssistantSetLayoutBinding
import com.cydario.me.ui.viewmodule.NotificationSetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Route(path = "/mine/groupHelperSet")
class GroupAssistantSetActivity :
    BaseDbActivity<NotificationSetViewModel, MeActivityGroupAssistantSetLayoutBinding>() {

    /**
     * Created once and reused, so the refresh from the event observer reaches the same instance
     * that switchContent placed on screen.
     */
    private val fragment by lazy {
        GroupAssistantSetFragment()
    }


    override fun getLayoutId(): Int = R.layout.me_activity_group_assistant_set_layout

    override fun onNavigateRightClicked() {
        startActivity(Intent(this, GroupAssistantSetActivity2::class.java))


    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val toolBarOptions = ToolBarOptions().apply {
            titleString = getString(com.cydario.commonlib.R.string.manager_group_msg_set)
            rightString = getString(com.cydario.main.R.string.edit)
        }
        setToolBar(toolBarOptions)
        switchContent()

    }

    override fun onBindViewModel(binding: MeActivityGroupAssistantSetLayoutBinding) {
        binding.viewModel = mViewModel


    }


    override fun createObserver() {
        LiveEventBus.get<String>("UPDATE_GROUP_LIST").observe(this) {
            //刷新数据
            fragment.refresh()

        }
        // Returns early when the stored value already matches the toggle, e.g. groupHelper 1 with
        // the toggle true, so a repeated emission sends no request.
        mViewModel.isGroupAssistant.observe(this) { isGroupAssistant ->

            if (mViewModel.user?.setting?.groupHelper == if (isGroupAssistant) 1 else 0) return@observe
            mViewModel.user?.setSettingAttribute { setting ->
                setting?.groupHelper = if (isGroupAssistant) 1 else 0
            }
            // The local setting is changed before this request, so the success branch below reads
            // the new value when it sets ConfigOptions.
            mViewModel.modifyMessageSetting(if (isGroupAssistant) {
                hashMapOf(Pair("groupHelper", "1"))
            } else {
                hashMapOf(Pair("groupHelper", "0"))
            })

        }
        mViewModel.uiState.observe(this) {
            if (it.modifyMessageSetting) {
                mViewModel.user?.updateUserInfo()
                val groupHelper = mViewModel.user?.setting?.groupHelper == 1
                ConfigOptions.groupHelper = groupHelper


                //更新本地数据
                mViewModel.runInLifeCycleIO {
                    // This block runs off the main thread. Enabling updates the helper
                    // conversation. Disabling deletes the "team_helper" recent entry and then
                    // finishes any open GroupHelperActivity on Main.
                    if (groupHelper) {
                        RecentManager.getInstance().updateGroupHelper()
                    } else {
                        RecentManager.getInstance().deleteRecent(// 删除会话
                            "team_helper"
                        )
                        withContext(Dispatchers.Main) {
                            KtxManager.finishActivity(GroupHelperActivity::class.java)
                        }
                    }

                }

            }
            // Checked separately from the success flag, so an error toast can show whether or not
            // a change succeeded.
            it.showError?.let { showError -> toast(showError) }


        }
    }

    /**
     * Passes type 0 to the fragment. commitAllowingStateLoss lets the replace run even after state
     * is saved, and any exception is only printed.
     */
    private fun switchContent() {
        val bundle = Bundle()
        bundle.putInt("type", 0)
        fragment.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        try {
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }
}
