/*
 * Shows an attached drop-down menu in which each row starts one action and then closes the popup.
 * addInnerContent inflates the layout into the library's attach container and keeps the binding.
 * onCreate then applies the skin and wires every row's click, so it depends on vb having been set
 * first.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.lxj.xpopup.core.AttachPopupView
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.messagingSwitch
import com.cydario.commonlib.helper.ext.requestScan
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.startActivity
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.uikit.model.FriendOption
import com.cydario.commonlib.widget.dialog.showOpenVipDialog
import com.cydario.main.R
import com.cydario.main.databinding.PopAddAttachLayoutBinding
import com.cydario.main.ui.activity.friend.AddFriendActivity
import com.cydario.main.ui.activity.friend.SelectFriendActivity
import com.cydario.main.ui.activity.mass.MassMailingActivity
import com.cydario.main.ui.skin.SkinStyle
import com.alibaba.android.arouter.launcher.ARouter

class AddAttachPopup(context: Context) : AttachPopupView(context) {
    /**
     * Set in addInnerContent; reading it before that call throws because it is lateinit.
     */
    private lateinit var vb: PopAddAttachLayoutBinding

    override fun addInnerContent() {
        vb = PopAddAttachLayoutBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.pop_add_attach_layout,
                attachPopupContainer,
                false
            ).also { attachPopupContainer.addView(it) })
    }

    override fun onCreate() {
        super.onCreate()
        SkinStyle.setAddAttachSkin(vb)
        vb.tvCreateTeam.setOnClickListener {
            // Options for the friend picker, passed under the "model" key: type 1, at most 100
            // picks, with the create-team title.
            val model = FriendOption().apply {
                type = 1
                max = 100
                title = getString(R.string.create_team_title)
            }
            (context as AppCompatActivity).startActivity<SelectFriendActivity>("model" to model)
            // Each handler dismisses after starting its action, so the menu never stays open
            // behind the new screen.
            dismiss()
        }
        vb.tvAddFriend.setOnClickListener {
            context.startActivity<AddFriendActivity>()
            dismiss()
        }
        // The row's visibility follows messagingSwitch, which is read only once, when the popup is
        // created.
        vb.tvSendMessaging.setKtxVisible(messagingSwitch)
        vb.tvSendMessaging.setOnClickListener {
            ARouter.getInstance().build("/messaging/sendMessaging").navigation()
            dismiss()
        }
        vb.tvMass.setOnClickListener {
            // A null user and a vipType of 0 both take the else branch below and get the VIP
            // dialog instead.
            val loginUserInfo = loginUserInfo()
            // Mass mailing is only available to VIP users
            if (loginUserInfo != null && loginUserInfo.vipType != 0) {
                context.startActivity<MassMailingActivity>()
            } else {
                context.showOpenVipDialog()
            }
            // Runs in both branches, so the popup closes whether or not mass mailing opened.
            dismiss()
        }
        vb.tvScan.setOnClickListener {
            (context as AppCompatActivity).requestScan()
            dismiss()
        }
    }

}
