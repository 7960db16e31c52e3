/*
 * Shows a bottom sheet for choosing between two online-visibility options, stored in the user's
 * setting.online, where 1 selects the stealth option. onCreate highlights the stored choice by
 * swapping the selected and unselected backgrounds. Each option's click writes the new value into
 * the cached setting, sends it as a string map through modifyPrivacySetting, and updates the
 * viewModel's onlineText before dismissing.
 */
package com.cydario.me.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.me.R
import com.cydario.me.ui.viewmodule.AccountManagerViewModel

@SuppressLint("ViewConstructor")
class OnlineStatusDialog(context: Context, val viewModel: AccountManagerViewModel) :
    BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.pop_online_status

    override fun onCreate() {
        val stealthView = findViewById<LinearLayout>(R.id.tvStealth)
        val onlineView = findViewById<LinearLayout>(R.id.tvOnline)

        val user = viewModel.user
        val setting = user?.setting

        // A missing user or setting is shown exactly like the online state, and onlineText is set
        // to match.
        if (user != null && setting != null) {
            // Only the value 1 selects stealth; 0 or any other value selects online. The stealth
            // branch leaves onlineText unchanged.
            if (setting.online == 1) {
                stealthView.setBackgroundResource(R.drawable.selector_online_drwable)
                onlineView.setBackgroundResource(R.drawable.unselector_online_drwable)
            } else {
                stealthView.setBackgroundResource(R.drawable.unselector_online_drwable)
                onlineView.setBackgroundResource(R.drawable.selector_online_drwable)
                viewModel.onlineText.setValue("在线")
            }
        } else {
            stealthView.setBackgroundResource(R.drawable.unselector_online_drwable)
            onlineView.setBackgroundResource(R.drawable.selector_online_drwable)
            viewModel.onlineText.setValue("在线")
        }

        stealthView.setOnClickListener {
            viewModel.user?.setting?.online = 1

            // The map value is read back from the setting just written, so with a present setting
            // it sends "1".
            viewModel.modifyPrivacySetting(hashMapOf("online" to "${viewModel.user?.setting?.online}"))

            viewModel.onlineText.setValue("隐身")
            dismiss()
        }

        onlineView.setOnClickListener {

            viewModel.user?.setting?.online = 0

            // The same read-back pattern applies here, sending "0" when the setting is present.
            viewModel.modifyPrivacySetting(hashMapOf("online" to "${viewModel.user?.setting?.online}"))
            viewModel.onlineText.setValue("在线")
            dismiss()
        }
    }
}
