/*
 * Shows a bottom sheet with one of four poster images picked at random, and shares that poster as
 * an image file. On the first tap the displayed banner is captured to a bitmap and saved to the
 * gallery, and the returned path is stored in path so that later taps reuse it. onClick then
 * routes to a WeChat or QQ share through NativeShare with no link, or to a media-store broadcast
 * for the saved file, and dismisses the dialog. Each share method does nothing while path is null
 * or blank, which also covers a failed save.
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
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.cydario.baselib.BaseApp
import com.cydario.baselib.help.CommonUtils
import com.cydario.commonlib.constant.AppConfig
import com.cydario.commonlib.helper.ext.file.saveImageToGallery
import com.cydario.commonlib.helper.ext.file.sendBroadcastMediaStore
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.haiou.databinding.ShareGameImageBannerBinding
import java.io.File

/**
 * 我的新游戏海报图片分享
 */
@Route(path = "/me/game")
class ShareGameDialog : DialogFragment(), View.OnClickListener {

    private var content = "海鸥"

    /**
     * Null until the first click saves the banner; after that it is reused, so the shared file
     * shows whichever banner was displayed at the moment of that click.
     */
    private var path: String? = null

    private lateinit var vb: ShareGameImageBannerBinding

    /**
     * A lazily built list of exactly four drawable ids; onActivityCreated indexes it with the
     * range 0..3, so that range must change whenever the list size does.
     */
    private val banners: MutableList<Int> by lazy {
        mutableListOf(
            R.mipmap.game_share_banner1,
            R.mipmap.game_share_banner2,
            R.mipmap.game_share_banner3,
            R.mipmap.game_share_banner4,
        )
    }

    private var index: Int = 0

    private fun initDialog() {
        val dividerId: Int? = this.context?.resources
            ?.getIdentifier("android:id/titleDivider", null, null)
        if (dividerId != null) {
            dialog?.findViewById<View>(dividerId)?.setBackgroundColor(Color.TRANSPARENT)
        }
        // No height cap is applied here, so the sheet always wraps its content; ColorDrawable(0)
        // is fully transparent, matching the background set in onStart.
        val layoutParams = dialog?.window?.attributes
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setWindowAnimations(com.cydario.commonlib.R.style.BaseBottomAnimStyle)
        dialog?.window?.attributes = layoutParams
    }

    //分享给我的好友
    private fun shareFriend() {
        if (!path.isNullOrBlank()) {
            // The blank check above guarantees path is non-null when it is wrapped in File; the
            // full path and the bare file name are both passed.
            activity?.sendBroadcastMediaStore(this.path.toString(), File(path!!).name)
        }
    }

    //分享到QQ
    private fun shareToQq() {
        if (!path.isNullOrBlank()) {
            // The final null leaves the share without a link, so only the saved poster file is
            // sent.
            NativeShare.shareQq(
                requireContext(),
                getString(com.cydario.baselib.R.string.appName),
                getString(com.cydario.commonlib.R.string.not_user_info),
                path,
                null
            )
        }
    }

    //分享到微信平台
    private fun shareToWechat(toMoments: Boolean) {
        if (!path.isNullOrBlank()) {
            val result = NativeShare.shareWechat(
                requireContext(),
                toMoments,
                getString(com.cydario.baselib.R.string.appName), //分享标题
                getString(com.cydario.commonlib.R.string.not_user_info),  //摘要
                path,
                null
            )
            if (result != null) {
                BaseApp.appContext?.toast(result)
            }
        }
    }

    private fun geUrl() = AppConfig.geInviteUrl()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // (0..3).random() picks an index uniformly, so 2, for example, selects the third banner;
        // SmartUtil converts the 12 dp corner radius to pixels.
        val random = banners[(0..3).random()]
        vb.ivBanner.loadCorners(random, SmartUtil.dp2px(12f), 0)
        vb.wechat.setOnClickListener(this)
        vb.qq.setOnClickListener(this)
        vb.friend.setOnClickListener(this)
        vb.qqzone.setOnClickListener(this)
        arguments?.let {
            // Only content is read from the arguments; path is never taken from them and is filled
            // only by the save in onClick.
            content = it.getString("content", " ")
        }
    }

    override fun onClick(v: View?) {
        // The capture happens on the click rather than at creation, so the bitmap holds the banner
        // as it is rendered. If saving yields null or blank, every share method below skips and
        // the dialog still closes.
        if (path.isNullOrBlank()) {
            val bitmap = CommonUtils.getBitmap(vb.ivBanner)
            this.path = requireContext().saveImageToGallery(bitmap, true)
        }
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
        // Dismisses on every click, after the share call returns.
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
        val binding = ShareGameImageBannerBinding.inflate(layoutInflater, container, false)
        vb = binding
        return vb.root
    }


    override fun onStart() {
        // Same order as ShareDialog: the animation is set before super.onStart, then the
        // background, then initDialog applies the layout and the animation again.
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
