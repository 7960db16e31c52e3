/*
 * Shows a bottom-anchored dialog, routed at /me/createPayQr, that renders a QR code for helpPayUrl
 * followed by the "content" argument, along with the amount and the logged-in user's nickname. It
 * also shares a picture of that layout. onCreateView inflates the binding, onActivityCreated fills
 * it and builds the QR bitmap inside a coroutine, and onStart restyles the window. A click with no
 * saved path first snapshots layoutShareView to the gallery and caches the path. It then calls the
 * share method for the clicked view id and dismisses.
 */
package com.cydario.haiou

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.uikit.enums.SendType
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.message.addMediaAttachment
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.help.CommonUtils
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.helpPayUrl
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.file.saveImageToGallery
import com.cydario.commonlib.helper.ext.file.sendBroadcastMediaStore
import com.cydario.commonlib.helper.logger.toast
import com.cydario.haiou.databinding.ShareCreateOderLayoutBinding
import com.cydario.main.ui.activity.friend.ForwardActivity
import java.io.File
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *Description 生成代付二维码并分享的底部弹窗
 **/
@Route(path = "/me/createPayQr")
class CreateQrDialog : DialogFragment(),View.OnClickListener{
    /**
     * Defaults to a single space when the "content" argument is missing; geUrl appends it to
     * helpPayUrl to form the encoded text.
     */
    private var content:String = ""
    private fun geUrl() = helpPayUrl + content
    lateinit var vb:ShareCreateOderLayoutBinding
    /**
     * Only the QR bitmap given to ivQr is held here; it is recycled and cleared in onDestroyView.
     */
    var bitmap: SoftReference<Bitmap>? = null
    /**
     * Runs after onCreateView, so vb is already inflated when the arguments are written into it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            content = it.getString("content"," ")
            val money = it.getString("money","0.0")
            vb.tvMoney.text = "¥$money"
            vb.tvName.text = "${loginUserInfo()?.nickName}"
        }
        // The QR is built at 160dp square inside runInLifeCycleIO, and only the setImageBitmap
        // step switches to Dispatchers.Main because views must be changed on the main thread.
        requireActivity().runInLifeCycleIO {
            bitmap = SoftReference(CommonUtils.createQRCode(geUrl(), SmartUtil.dp2px(160f), SmartUtil.dp2px(160f)))
            withContext(Dispatchers.Main){
                if(bitmap!=null){
                    vb.ivQr.setImageBitmap(bitmap?.get())
                }
            }
        }
        // All four buttons share onClick, which tells them apart by view id.
        vb.wechat.setOnClickListener(this)
        vb.qqzone.setOnClickListener(this)
        vb.friend.setOnClickListener(this)
        vb.qq.setOnClickListener(this)
    }
    /**
     * Clears the title divider if the platform id resolves, then makes the window transparent,
     * full width, content height and bottom-gravity. Assigning lp back to attributes at the end
     * applies those layout changes.
     */
    private fun initDialog() {
        val dividerId = context?.resources?.getIdentifier("android:id/titleDivider", null, null)
        dividerId?.let { val divider = dialog?.findViewById<View>(dividerId)
            divider?.setBackgroundColor(Color.TRANSPARENT)
        }
        val dialogWindow = dialog?.window
        val lp = dialogWindow?.attributes
        dialogWindow?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setWindowAnimations(com.cydario.commonlib.R.style.BaseBottomAnimStyle)
        dialogWindow?.attributes = lp
    }
    /**
     * Gallery path of the saved snapshot, filled lazily by onClick; each share method returns
     * early while it is null, and the wechat and qq ones also return early when it is blank.
     */
    private var path:String?=null
    /**
     * The animation style is set before super.onStart and set again by initDialog afterwards.
     */
    override fun onStart() {
        dialog?.window?.setWindowAnimations(com.cydario.commonlib.R.style.BaseBottomAnimStyle)
        super.onStart()
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(getKtxColor(com.cydario.baselib.R.color.transparent))
        )
        initDialog()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature must be requested before content is set, so this comes before the view
        // is returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)
        vb = ShareCreateOderLayoutBinding.inflate(layoutInflater, container, false)
        return vb.root
    }
    private fun shareFriend() {
        // Copying the mutable property into a local gives a stable value for the null check and
        // smart cast.
        val path = this.path
        if (path != null) {
            activity?.let {
                val fileName: String = File(path).getName()
                it.sendBroadcastMediaStore(path, fileName)
            }
        }
    }
    /**
     * Wraps the saved image as an image/jpeg LocalMedia, builds a P2P image message from
     * ConfigOptions.loginId, and opens ForwardActivity with it under "model" and
     * SendType.SING_FORWARD under "massType".
     */
    private fun shareHio() {
        if(path==null)return
        val medium = LocalMedia().apply {
            setPath(path)
            setMimeType("image/jpeg")
        }
        //下面执行分享操作
        val model = MsgManager.instance
            .createMessage(ConfigOptions.loginId,SessionTypeEnum.P2P,MsgTypeEnum.image).addMediaAttachment(arrayListOf(medium))
        val intent = Intent(context, ForwardActivity::class.java).apply {
            putExtra("model",arrayListOf(model))
            putExtra("massType",SendType.SING_FORWARD)
        }
        context?.startActivity(intent)
    }
    private fun shareToWechat() {
        if(path.isNullOrBlank() ) return

        val title = getString(com.cydario.baselib.R.string.appName)
        val description = getString(com.cydario.commonlib.R.string.not_user_info)
        // A non-null return value is shown as a toast through the application context.
        val fails = NativeShare.shareWechat(requireContext(),false,title,description,path,null)
        fails?.let {
            BaseApp.appContext?.toast( it)
        }
    }
    private fun shareToQq() {
        if(path.isNullOrBlank())return
        val title = getString(com.cydario.baselib.R.string.appName)
        val description = getString(com.cydario.commonlib.R.string.not_user_info)
        // Unlike shareToWechat, the return value here is ignored.
        NativeShare.shareQq(requireContext(),title,description,path,null)

    }

    override fun onClick(v: View?) {
        // The snapshot is taken only once; if saving yields null, the next click tries again.
        if(path.isNullOrBlank()){
            val bitMap = CommonUtils.getBitmap(vb.layoutShareView)
            path = requireContext().saveImageToGallery(bitMap, true)
        }
        when(v?.id){
            R.id.wechat->{
                shareToWechat()
            }
            R.id.friend->{
                shareHio()
            }
            R.id.qq->{
                shareToQq()
            }
            R.id.qqzone->{
                shareFriend()
            }
        }
        // Runs for every click, including an id that matches no branch.
        dismiss()
    }

    override fun onDestroyView() {
        // If the soft reference was already cleared, get() is null and nothing is recycled.
        bitmap?.get()?.recycle()
        bitmap = null
        super.onDestroyView()
    }
}
