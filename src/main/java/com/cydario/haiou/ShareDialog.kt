/*
 * Shows a sheet anchored to the bottom of the screen with four share targets for an image whose
 * path comes from the fragment arguments. onCreateView inflates the layout, onActivityCreated
 * wires the buttons and reads the arguments, and onStart styles the window through initDialog. A
 * tap goes through onClick to a QQ or WeChat share via NativeShare, or to an in-app forward of an
 * image message, and then dismisses the dialog. Every share method uses the img field read from
 * the arguments.
 */
package com.cydario.haiou

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.message.addMediaAttachment
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxDrawable
import com.cydario.commonlib.helper.logger.toast
import com.cydario.haiou.databinding.SharePopLayoutBinding

/**
 * 我的页面发起分享个人信息
 */
@Route(path = "/me/share")
class ShareDialog : DialogFragment(), View.OnClickListener {

    private var content = "海鸥"

    /**
     * Assigned in onCreateView; onActivityCreated and onClick depend on the framework running that
     * first, or the lateinit access throws.
     */
    private lateinit var vb: SharePopLayoutBinding

    /**
     * Compared in initDialog with the pixel value of maxHeight to choose between wrapping the
     * content and using a fixed height.
     */
    private var height = 0

    private var img: String? = null

    private var maxHeight = 400f

    private fun initDialog() {
        // The lookup is null only when the fragment has no context, and then the divider
        // recolouring is skipped.
        val dividerId: Int? = this.context?.resources
            ?.getIdentifier("android:id/titleDivider", null, null)
        if (dividerId != null) {
            dialog?.findViewById<View>(dividerId)?.setBackgroundColor(Color.TRANSPARENT)
        }
        // The attributes object is edited in place and written back at the end, so the gravity,
        // width and height changes take effect together.
        val layoutParams = dialog?.window?.attributes
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setWindowAnimations(com.cydario.commonlib.R.style.BaseBottomAnimStyle)
        // This drawable replaces the transparent ColorDrawable set just above and the one set in
        // onStart, because the window shows the last background set on it.
        dialog?.window?.setBackgroundDrawable(
            getKtxDrawable(
                com.cydario.commonlib.R.drawable.shape_share_dialog_bg
            )
        )
        // Caps the sheet: if dip2px turns 400 into 1200, a height of 1500 gets a fixed 1200, while
        // 800 keeps WRAP_CONTENT.
        if (height <= maxHeight.dip2px()) {
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            layoutParams?.height = maxHeight.dip2px()
        }
        dialog?.window?.attributes = layoutParams
    }

    //分享给我的好友
    private fun shareFriend() {
        // Builds an image message for the logged-in id as a one-to-one session and attaches img as
        // its media, then passes it as a one-item list under the key "model" to the forward route.
        val message = MsgManager.getInstance().createMessage(
            ConfigOptions.loginId,
            SessionTypeEnum.P2P,
            MsgTypeEnum.image
        ).addMediaAttachment(null, img)
        ARouter.getInstance().build("/main/Forward")
            .withParcelableArrayList("model", arrayListOf(message))
            .navigation()
    }

    //分享到QQ
    private fun shareToQq() {
        NativeShare.shareQq(
            requireContext(),
            getString(com.cydario.baselib.R.string.appName),
            getString(com.cydario.commonlib.R.string.not_user_info),
            img,
            "https://www.share.example"
        )
    }

    //分享到微信平台
    private fun shareToWechat(toMoments: Boolean) {
        val result = NativeShare.shareWechat(
            requireContext(),
            toMoments,
            getString(com.cydario.baselib.R.string.appName), //分享标题
            getString(com.cydario.commonlib.R.string.not_user_info),  //摘要
            img,  //分享图片的路径
            "https://www.share.example"
        )
        // A non-null result is a message for the user; the application context is used because
        // onClick dismisses this dialog right after.
        if (result != null) {
            BaseApp.appContext?.toast(result)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        vb.wechat.setOnClickListener(this)
        vb.qq.setOnClickListener(this)
        vb.friend.setOnClickListener(this)
        vb.qqzone.setOnClickListener(this)
        arguments?.let {
            // The defaults apply only when a key is missing, so with arguments present img is
            // non-null; without arguments it stays null.
            content = it.getString("content", " ")
            img = it.getString("path", "")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //微信好友
            R.id.wechat -> {
                shareToWechat(false)
            }
            //微信朋友圈
            R.id.friend -> {
                shareToWechat(true)
            }
            //qq好友
            R.id.qq -> {
                shareToQq()
            }
            //qq朋友圈
            R.id.qqzone -> {
                shareFriend()
            }
        }
        // Runs for every click, including a null or unmatched view, so the sheet always closes
        // after one choice.
        this.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)
        val binding = SharePopLayoutBinding.inflate(layoutInflater, container, false)
        vb = binding
        return vb.root
    }


    override fun onStart() {
        // The animation is set before super.onStart shows the window; initDialog applies the same
        // style again afterwards.
        dialog?.window?.setWindowAnimations(com.cydario.commonlib.R.style.BaseBottomAnimStyle)
        super.onStart()
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                getKtxColor(
                    com.cydario.baselib.R.color.transparent
                )
            )
        )
        initDialog()
    }
}
