/*
 * Shows a popup menu attached to a view, whose entries open friend-related screens, a routed
 * welcome page or a scanner, and dismiss the popup after each action. One entry toggles the
 * logged-in user's onlyNameTopShow flag. Its label follows the current value, and turning the flag
 * off from 1 requires isSVip. changeOnly asks for confirmation, then sends the new value through
 * NIMClient.modifyPrivacySetting. On success it updates and saves the cached setting and posts the
 * value on UPDATE_ONLY_TOP_SHOW.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.velretia.socket.http.RequestCallback
import com.velretia.socket.model.UserLogin
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.AttachPopupView
import com.cydario.commonlib.helper.ext.isSVip
import com.cydario.commonlib.helper.ext.requestScan
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.dialog.showOpenVipDialog
import com.cydario.main.R
import com.cydario.main.databinding.PopAddFriendLayoutBinding
import com.cydario.main.ui.activity.friend.AddFriendActivity
import com.cydario.main.ui.activity.friend.FriendActiveActivity
import com.cydario.main.ui.activity.friend.ClearFriendActivity
import com.cydario.main.ui.skin.SkinStyle

class AddFriendPopup(context: Context) : AttachPopupView(context) {

    /**
     * This is lateinit and set in addInnerContent, so onCreate and every click listener depend on
     * that binding having happened first, or access throws.
     */
    private lateinit var vb: PopAddFriendLayoutBinding

    /**
     * The user is read once on first access and then reused by the label, the click handler and
     * the success callback, which mutates this same object.
     */
    private val user: UserLogin? by lazy {
        com.cydario.commonlib.helper.ext.loginUserInfo()
    }

    override fun addInnerContent() {
        // The view is inflated with attachToRoot false and added by hand, so the returned child
        // view can be passed straight to the binding.
        val view = LayoutInflater.from(context).inflate(R.layout.pop_add_friend_layout, attachPopupContainer, false)
        attachPopupContainer.addView(view)
        vb = PopAddFriendLayoutBinding.bind(view)
    }

    override fun onCreate() {
        super.onCreate()
        SkinStyle.setAddFriendSkin(vb)
        vb.tvFriend.setOnClickListener {
            context.startActivity(Intent(context, FriendActiveActivity::class.java))
            dismiss()
        }
        vb.tvAddFriend.setOnClickListener {
            context.startActivity(Intent(context, AddFriendActivity::class.java))
            dismiss()
        }
        vb.tvWelcome.setOnClickListener {
            ARouter.getInstance().build("/mine/welcome").navigation()
            dismiss()
        }
        vb.tvClear.setOnClickListener {
            context.startActivity(Intent(context, ClearFriendActivity::class.java))
            dismiss()
        }
        // A value of 1 shows the close wording; 0, any other value or a missing user or setting
        // shows the open wording.
        if (user?.setting?.onlyNameTopShow == 1) {
            vb.tvCloseOnly.text = "关闭唯名"
        } else {
            vb.tvCloseOnly.text = "打开唯名"
        }
        // Only a change from 1 to 0 is gated by isSVip, and a non-SVIP user gets the open-VIP
        // dialog instead. A missing user or setting still reaches changeOnly, and the popup is
        // dismissed on every branch.
        vb.tvCloseOnly.setOnClickListener {
            val setting = user?.setting
            if (user != null && setting != null) {
                if (setting.onlyNameTopShow == 1) {
                    if (isSVip()) {
                        changeOnly()
                    } else {
                        context.showOpenVipDialog("仅SVIP及以上可关闭唯名用户置顶展示", "升级会员")
                    }
                } else {
                    changeOnly()
                }
            } else {
                changeOnly()
            }
            dismiss()
        }
        vb.tvScan.setOnClickListener {
            (context as AppCompatActivity).requestScan()
            dismiss()
        }
    }

    private fun changeOnly() {
        // Stays 0 when there is no user or setting
        var onlyNameTopShow = 0
        // The flag is inverted, so a current value of 1 sends 0 and a current value of 0, or any
        // other value, sends 1.
        user?.setting?.let {
            onlyNameTopShow = if (it.onlyNameTopShow == 1) 0 else 1
        }
        context.showMessageDialog(
            if (onlyNameTopShow == 1) {
            "您确定打开唯名用户置顶展示吗？"
        } else "您确定关闭唯名用户置顶展示吗？", "确定",true, object: ICustomDialog {
            override fun confirm() {
                // The value goes as a string under the key onlyNameTopShow. Local state changes
                // only in onSuccess, so a failed request leaves the cached setting as it was.
                NIMClient.modifyPrivacySetting(
                    hashMapOf("onlyNameTopShow" to onlyNameTopShow.toString()),
                    object : RequestCallback<Int> {
                        override fun onSuccess(o: Int) {
                            user?.setting?.let {
                                it.onlyNameTopShow = onlyNameTopShow
                                user?.let { login ->
                                    login.updateUserInfo()
                                }
                            }
                            // Posted even when there is no cached user, so the contacts tab
                            // (FriendsFragment) still gets the new value.
                            LiveEventBus.get<Int>("UPDATE_ONLY_TOP_SHOW").post(onlyNameTopShow)
                        }

                        // A failure only shows the returned message, and nothing is posted or
                        // saved.
                        override fun onFailed(error: Int, msg: String) {
                            toast(msg)
                        }
                    })
            }

            // Cancelling closes the dialog with no request sent.
            override fun cancel() {

            }

        })
    }

}
