/*
 * Shows a gift-claim screen for a system notice and lets the user claim it once. onViewCreated
 * looks up the notice on an IO coroutine, using the "uuid" extra as the message key and falling
 * back to a serialized "model" extra. It then switches to the main thread to set up the claim
 * button, the images and the content text. A tap shows loading and calls receiveAdmin on the view
 * model, and the uiState observer reacts to the result. That observer builds its dialog text from
 * contentTip, so the dialog depends on onViewCreated having filled that field first.
 */
package com.cydario.main.ui.activity.notice

import android.os.Bundle
import android.os.Handler

import androidx.recyclerview.widget.LinearLayoutManager

import app.common2.HandlerPoster

import com.velretia.socket.uikit.attachment.SystemNoticeModel
import com.velretia.socket.xmpp.MsgManager
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.databinding.ActivityGiveCouponSysLayoutBinding
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.main.ui.viewmodel.main.MainViewModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GiveCouponActivity : BaseTitleActivity<ActivityGiveCouponSysLayoutBinding, MainViewModel>() {

    /**
     * Holds the cleaned notice content, set on the main thread in onViewCreated and read later in
     * the claim-success dialog.
     */
    private var contentTip: String? = null

    private fun handleUiModel(model: MainViewModel.MainUiModel) {
        // After a successful claim the button is disabled so it cannot be claimed again. A
        // trailing "。" is stripped so exactly one is placed before the pointer text, e.g. "获得优惠券。"
        // becomes "获得优惠券。可前往…".
        if (model.receiveAdmin) {
            dismissLoading()
            vt.tvGive.isEnabled = false
            vt.tvGive.text = "已领取"
            showMessageDialog(
                "${contentTip?.removeSuffix("。")}。可前往【星河商城】-【卡券中心】查看。",
                "去查看", true, object : ICustomDialog {
                    override fun cancel() {}

                    override fun confirm() {
                        RouteNavigator.navigate("/mine/Coupon")
                    }
                }
            )
        }

        // This check is independent of the one above, so a model carrying both flags dismisses
        // loading, shows the dialog and also shows the toast.
        model.showError?.let {
            dismissLoading()
            toast(it)
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { handleUiModel(it) }
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("领取好礼")
        val uuid = intent.getStringExtra("uuid")
        var noticeModel: SystemNoticeModel? = null
        mViewModel.runInLifeCycleIO {
            // A missing "uuid" extra becomes the text "null" here, which is then used as the
            // lookup key.
            val message = MsgManager.instance.getChatMessage(uuid.toString())
            val model = message?.attachment
            if (message != null && model is SystemNoticeModel) {
                noticeModel = model
            } else if (intent.hasExtra("model")) {
                // The extra must be a SystemNoticeModel, because this unchecked cast throws on any
                // other type.
                noticeModel = intent.getSerializableExtra("model") as SystemNoticeModel
            } else {
                // With no notice from either source the screen closes, but the static notes list
                // below is still built, since it runs outside this coroutine.
                finish()
                return@runInLifeCycleIO
            }
            withContext(Dispatchers.Main) {
                val model = noticeModel ?: return@withContext
                // A blank fromId leaves nothing to claim with, so the button is shown in its
                // already-claimed state.
                if (model.fromId.isNullOrBlank()) {
                    vt.tvGive.isEnabled = false
                    vt.tvGive.text = "已领取"
                } else {
                    vt.tvGive.setOnClickListener {
                        // fromId and the "uuid" extra are read again at click time rather than
                        // captured when the listener is set.
                        val fromId = model.fromId ?: return@setOnClickListener
                        showLoading()
                        mViewModel.receiveAdmin(intent.getStringExtra("uuid"), fromId, model)
                    }
                }
                // The image list appears only when there are images, and each row is a
                // HioImageView with 10dp rounded corners.
                if (!model.imgList.isNullOrEmpty()) {
                    vt.mRecyclerViewImage.visible()
                    vt.mRecyclerViewImage.layoutManager = LinearLayoutManager(this@GiveCouponActivity)
                    vt.mRecyclerViewImage.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
                        R.layout.main_sys_notice_img_layout, model.imgList!!.toMutableList()
                    ) {
                        override fun convert(holder: BaseViewHolder, item: String) {
                            with(holder.itemView as HioImageView) { loadCorners(item, dp2px(10)) }
                        }
                    }
                }
                contentTip = model.content.removeSuffix("\n")
                // keep only the part after the first '#'
                if (contentTip?.contains("#") == true) {
                    // split keeps the text between the first and second '#'. For example, "a#b#c"
                    // yields "b".
                    contentTip = contentTip?.split("#")?.get(1)
                }
                vt.tvContent.text = "礼包福利内容：$contentTip"
            }
        }
        // Three fixed claim notes are set up synchronously, before the notice lookup has finished.
        val layout = com.cydario.commonlib.R.layout.item_coupon_detail_info
        val list = mutableListOf(
            "领取需知：请于12小时内点击领取，逾期失效！",
            "领取的卡券可前往【星河商城】-【卡券中心】查看。",
            "领取过程中有任何问题，联系官方客服咨询。点击【我的】-【星河助手】-【在线客服】咨询。"
        )
        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)
        vt.mRecyclerView.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(layout, list) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tvItem, item)
            }
        }
    }

    /**
     * Posts with zero delay through the same path as delayed posts.
     */
    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0)
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Runnables are tagged with this activity as their token, so all of them can be removed
        // together by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun viewBindingContent(): ActivityGiveCouponSysLayoutBinding {
        // Inflates the content into the base class's contentLayout and attaches it there.
        return ActivityGiveCouponSysLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)
    }
}
