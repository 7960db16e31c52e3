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
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.cydario.baselib.BaseApp
import com.cydario.baselib.help.CommonUtils
import com.cydario.commonlib.constant.AppConfig
import com.cydario.commonlib.helper.ext.file.saveImageToGallery
import com.cydario.commonlib.helper.ext.file.sendBroadcastMediaStore
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.haiou.databinding.PopInviteLayoutBinding
import java.io.File

/**
 * 邀请好友：邀请海报（随机一张，带账号和邀请二维码）分享到微信、朋友圈、QQ，或保存到相册
 */
@Route(path = "/me/invite")
class InviteDialog : DialogFragment(), View.OnClickListener {

    private var content = ""

    private var path: String? = null

    private lateinit var vb: PopInviteLayoutBinding

    private val banners = listOf(
        R.mipmap.invite_banner1,
        R.mipmap.invite_banner2,
        R.mipmap.invite_banner3,
        R.mipmap.invite_banner4,
        R.mipmap.invite_banner5,
        R.mipmap.invite_banner6,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)
        vb = PopInviteLayoutBinding.inflate(layoutInflater, container, false)
        return vb.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            content = it.getString("content", "")
        }
        vb.ivImage.setImageResource(banners.random())
        vb.tvAccount.text = loginUserInfo()?.account ?: ""
        vb.tvInfo.text = content
        vb.ivQr.setImageBitmap(CommonUtils.createQRCode(AppConfig.geInviteUrl(), SmartUtil.dp2px(96f), SmartUtil.dp2px(96f)))
        vb.wechat.setOnClickListener(this)
        vb.friend.setOnClickListener(this)
        vb.qq.setOnClickListener(this)
        vb.qqzone.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The poster is saved once, on the first click; later clicks share the same file.
        if (path.isNullOrBlank()) {
            path = requireContext().saveImageToGallery(CommonUtils.getBitmap(vb.layoutShareView), true)
        }
        val path = path
        if (!path.isNullOrBlank()) {
            when (v?.id) {
                R.id.wechat -> shareToWechat(path, false)
                R.id.friend -> shareToWechat(path, true)
                R.id.qq -> NativeShare.shareQq(requireContext(), getString(com.cydario.baselib.R.string.appName), content, path, null)
                R.id.qqzone -> activity?.sendBroadcastMediaStore(path, File(path).name)
            }
        }
        dismiss()
    }

    private fun shareToWechat(path: String, toMoments: Boolean) {
        val result = NativeShare.shareWechat(
            requireContext(), toMoments, getString(com.cydario.baselib.R.string.appName), content, path, null
        )
        if (result != null) {
            BaseApp.appContext.toast(result)
        }
    }

    override fun onStart() {
        dialog?.window?.setWindowAnimations(com.cydario.commonlib.R.style.BaseBottomAnimStyle)
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(getKtxColor(com.cydario.baselib.R.color.transparent)))
        val lp = dialog?.window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = lp
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
    }
}
