/*
 * Shows one secret letter (密信) looked up by the "id" extra: its text, sender and recipient, an
 * expiry countdown, a burn-after-reading countdown, and its image, video and voice attachments.
 * onViewCreated loads the ChatMessage on an IO coroutine and then calls intRecyclerView on the
 * main thread. intRecyclerView puts the MessagingAttachment into the view model, and the timers,
 * onDestroy and the observer all keep reading and changing that shared attachment. Received
 * letters (direct == 1) get live countdowns and can hide their content. Sent letters show their
 * settings and a resend button when sending failed. Each countdown waits one second in
 * runInLifeCycleIO, then switches back to Dispatchers.Main to update views.
 */
package com.talbefen.messaging.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.HandlerPoster
import com.velretia.socket.common.FileCache
import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.uikit.attachment.MessagingAttachment
import com.velretia.socket.uikit.attachment.VideoAttachment
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.utils.DownloadManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talbefen.messaging.R
import com.talbefen.messaging.databinding.MessActivityMessagingDetailLayoutBinding
import com.talbefen.messaging.viewmodel.MessSrotDialog
import com.talbefen.messaging.viewmodel.MineMessagingViewModel
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.other.copyToClipboard
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.GlideEngine
import com.cydario.commonlib.tri.loader.startActivityPreview
import com.cydario.commonlib.uikit.view.setLongClick
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class MessagingDetailActivity : BaseTitleActivity<MessActivityMessagingDetailLayoutBinding,
        MineMessagingViewModel>() {

    /**
     * Videos are added before images, and this same list backs adapterImage, so a click position
     * maps straight to the preview list built from it.
     */
    private val imagesData = mutableListOf<BaseFileAttachment>()
    private val adapterImage = MessagingImageAdapter(R.layout.mess_item_image_layout2)
    /**
     * Stays null until the IO lookup in onViewCreated returns. Most uses guard with ?. or an early
     * return, but some paths use !!.
     */
    internal var chatMessage: ChatMessage? = null
    /**
     * Index 0 of the sheet is always delete. For received letters, index 1 toggles blocking:
     * isSecret false sends secretMessaging(...,1), isSecret true sends 0. Sent letters (Out) only
     * get the delete entry. Before the letter has loaded, the menu does nothing.
     */
    override fun onRightClickListener(view: View) {
        chatMessage ?: return
        val menus = if (chatMessage?.directMethod == MsgDirectionEnum.Out) {
            mutableListOf<String>("删除该密信")
        } else {
            if (chatMessage?.isSecret == true) mutableListOf<String>("删除该密信", "取消屏蔽此人密信")
            else mutableListOf<String>("删除该密信", "屏蔽此人密信")
        }
        showSheetDialog(menus, object : BaseCallBack { override fun callBack(a: Any) {
            if ("0" == "$a") {
                deleteMessaging()
            } else if (!chatMessage!!.isSecret) mViewModel.secretMessaging(
                chatMessage!!,
                1
            ) else mViewModel.secretMessaging(chatMessage!!, 0)
        } })
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        mViewModel.context = this
        setTitle(getString(com.cydario.commonlib.R.string.detial))
        // The letter is read from the database first; the screen is filled once it is there.
        runInLifeCycleIO {
            // A missing "id" extra is looked up as an empty string rather than failing.
            chatMessage =
                MsgManager.getInstance().getChatMessage(intent.getStringExtra("id") ?: "")
            withContext(Dispatchers.Main) { intRecyclerView() }
        }
        setRightActionBar(com.cydario.commonlib.R.mipmap.base_nav_ico_more)
    }

    private fun intRecyclerView() {
        // Three-column grid with 6dp transparent gaps between cells.
        vt.mRecyclerViewImage.layoutManager = GridLayoutManager(this, 3)
        vt.mRecyclerViewImage.adapter = adapterImage
        vt.mRecyclerViewImage.addItemDecoration(
            GridItemDecoration(
                dip2px(6f), dip2px(6f), getKtxColor(
                    com.cydario.baselib.R.color.transparent
                ), false
            )
        )
        vt.mRecyclerViewVoice.layoutManager = LinearLayoutManager(this)
        vt.mRecyclerViewVoice.adapter = mViewModel.adapterVoice
        // The safe cast yields null for any other attachment type. The whole let block is then
        // skipped and the image adapter gets an empty list.
        mViewModel.attachment = chatMessage?.attachment as? MessagingAttachment
        mViewModel.attachment?.let {
            vt.tvContent.text = it.content
            vt.tvTime.text =
                DateUtils.dateString(chatMessage?.createTime ?: 0, "yyyy年MM月dd日 HH:mm")
            getExtTime(it.expirationTime)
            // Received letter: the sender comes from the attachment and the recipient is the
            // logged-in user. It also shows the password prompt and sets FLAG_SECURE when
            // screenshots are prohibited.
            if (chatMessage?.direct == 1) {
                vt.tvFromAccount.text = "ID:${it.account}"
                vt.tvFromName.text = chatMessage?.fromNick
                loginUserInfo()?.apply {
                    vt.tvToAccount.text = "ID:$account"
                    vt.tvToName.text = nickName
                }
                showInputMessPass(it.key, it.blurryView)
                if (it.prohibitScreenshot) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                // Sent letter: the copy button puts the key on the clipboard, or an empty string
                // if the key is null.
                vt.ivCopy.setOnClickListener { _ ->
                    copyToClipboard(it.key ?: "")
                    toast("复制成功")
                }
                vt.mineLayout.visible()
                loginUserInfo()?.apply {
                    vt.tvFromAccount.text = "ID:$account"
                    vt.tvFromName.text = nickName
                }
                vt.tvToAccount.text = "ID:${it.toAccount}"
                vt.tvToName.text = it.toNickName
                vt.tvItem1.text = it.key
                vt.tvItem3.text = if (!it.blurryView) "否" else "是"
                // With burnTime 10, this reads "已读后10秒销毁". When burnAfterReading is off, it reads
                // "否".
                vt.tvItem4.text =
                    if (!it.burnAfterReading) "否" else "已读后${mViewModel.attachment?.burnTime}秒销毁"
                vt.tvItem5.text = if (!it.prohibitScreenshot) "否" else "是"
                // Any state at or above success counts as sent. Otherwise the failure text and the
                // resend button appear, and the button calls senMessage.
                val msgStatu =
                    chatMessage!!.messageState >= MsgStatusEnum.success.status
                if (msgStatu) {
                    vt.tvItem6.text = "发送成功"
                } else {
                    vt.tvItem6.text = "发送失败"
                    //更新发送信息失败布局
                    vt.tvFailState.visible()
                    vt.failBtnLayout.visible()
                    vt.failBtnLayout.setOnClickListener { senMessage() }
                }
                vt.tvItem1.setLongClick(it.key ?: "")
            }
            it.videos?.let { list ->
                if (list.isNotEmpty())
                    // This reads the view model's attachment, which is the same object as it, so
                    // the list being added is the one just checked.
                    imagesData.addAll(mViewModel.attachment?.videos!!)
            }
            it.images?.let { list ->
                if (list.isNotEmpty())
                    imagesData.addAll(mViewModel.attachment?.images!!)
            }

            // A null voice list gives the adapter an empty list. Every voice, image and video with
            // a url is then downloaded.
            mViewModel.adapterVoice.setNewInstance(it.voices ?: mutableListOf())
            it.voices?.forEach { voices -> downloadFile(voices) }
            imagesData.forEach { voices ->
                downloadFile(voices)
            }
        }
        adapterImage.setNewInstance(imagesData)
        // The preview list is rebuilt from imagesData on every click. A local path is preferred
        // over the url. A video's time is multiplied by 1000, so 2.5 becomes 2500. The Glide
        // engine is installed only if none is set, and prohibitScreenshot is passed on to the
        // preview.
        adapterImage.setOnItemClickListener { adapter, view, position ->
            val arrayList = arrayListOf<LocalMedia>()
            imagesData.forEach {
                val media = LocalMedia()
                media.path = if (it.path == null) it.url else it.path
                media.chooseModel = SelectMimeType.ofAll()
                if (it is VideoAttachment) {
                    media.duration = (it.time * 1000L).toLong()
                    media.mimeType = "video/mp4"
                } else media.mimeType = "image/jpeg"
                arrayList.add(media)
            }
            if (PictureSelectionConfig.imageEngine == null) {
                PictureSelectionConfig.imageEngine = (GlideEngine.createGlideEngine())
            }
            startActivityPreview(position, arrayList, false, mViewModel.attachment?.prohibitScreenshot ?: false)
        }
    }

    /**展示查看密码*/
    private fun showInputMessPass(key: String?, view: Boolean) = runInLifeCycleIO {
        inputMessPass(key, view)
    }

    /**
     * Only acts on received letters. A positive burnTimeStart resumes the countdown from that
     * value. Otherwise, if burn-after-reading is on with a positive burnTime, a confirmation
     * dialog is shown first. Exceptions are logged and not rethrown.
     */
    internal fun startBuTimer() {
        try {
            if (chatMessage != null && chatMessage?.direct == 1) {
                mViewModel.attachment?.apply {
                    if (burnTimeStart != null && burnTimeStart!! > 0)
                        buStartTimer(burnTimeStart!!)
                    else if (burnAfterReading && burnTime > 0) showScreenShotDialog()
                }
            }
        } catch (e: Exception) {
            LogUtilBase.w(e)
        }
    }

    /**显示计时器*/
    private fun showScreenShotDialog() {
        // 弹窗配置
        val popupInfo = PopupInfo()
        popupInfo.e = null
        popupInfo.f = null
        popupInfo.g = null
        popupInfo.k = false
        popupInfo.l = true
        popupInfo.m = null
        popupInfo.n = true
        popupInfo.r = true
        popupInfo.s = true
        popupInfo.t = false
        popupInfo.u = false
        popupInfo.w = -1
        popupInfo.x = false
        popupInfo.c = false
        popupInfo.d = true
        popupInfo.q = false
        popupInfo.v = true
        popupInfo.a = false
        popupInfo.b = false
        // Confirming the dialog starts the countdown from the full burnTime; the callback argument
        // is ignored.
        val dialog: BasePopupView =
            MessSrotDialog(this, object : BaseCallBack {
                override fun callBack(a: Any) = buStartTimer(mViewModel.attachment?.burnTime ?: 0)
            })
        dialog.popupInfo = popupInfo
        dialog.show()
    }

    /**
     * Shows the remaining seconds. At zero or below, it hides the content and writes the
     * attachment back with expirationTime set to now and both burn fields set to 0. On a later
     * open, getExtTime then finds less than 1000 ms left and treats the letter as expired. Above
     * zero, it waits one second and calls tickBuStartTimer(time) on the main thread.
     */
    internal fun buStartTimer(time: Long) {
        vt.tvBuTime.text = "$time"
        vt.tvBuTime.visible()
        if (time <= 0) {
            invalid()
            mViewModel.attachment?.let {
                it.expirationTime = currentTimeMillis()
                it.burnTime = 0L
                it.burnTimeStart = 0L
                MsgManager.getInstance()
                    .updateMessageContent("103", it.toJson(), chatMessage?.uuid ?: "")
            }
        } else {
            runInLifeCycleIO {
                delay(1000)
                withContext(Dispatchers.Main) { tickBuStartTimer(time) }
            }
        }
    }

    internal fun getExtTime(expirationTime: Long?) {
        // A null or 0 expiry means the letter never expires, so no countdown is shown.
        if (expirationTime == null || expirationTime == 0.toLong()) {
            vt.tvItem2.text = "永不失效"
            vt.tvExTimer.gone()
            return
        }
        // With under one second left, a received letter has its content hidden, while a sent
        // letter only shows "已失效".
        if (expirationTime - currentTimeMillis() < 1000) { //判断当前时间是否大于失效时间
            if (chatMessage != null && chatMessage?.direct == 1) {
                invalid()
            } else {
                vt.tvItem2.text = "已失效"
            }
            return
        }
        // Only received letters show the visible countdown line; sent letters just get the text in
        // tvItem2.
        if (chatMessage != null && chatMessage?.direct == 1) vt.tvExTimer.visible()
        setTimeView(expirationTime)
        // Schedules refreshExtTime one second later on the main thread.
        runInLifeCycleIO {
            delay(1000)
            withContext(Dispatchers.Main) { refreshExtTime() }
        }
    }

    /**
     * Swaps the content for the empty layout and hides both timers. Burn-after-reading letters
     * also get their own expired text.
     */
    private fun invalid() {
        vt.tvBuTime.gone()
        vt.tvExTimer.gone()
        vt.emptyLayout.visible()
        vt.layoutContent.gone()
        if (mViewModel.attachment?.burnAfterReading == true) {
            vt.tvExpContent.text = "该密信内容已YHJF"
        }
    }

    //设置有效期
    internal fun setTimeView(expirationTime: Long) {
        // The expiry check is repeated here because this runs on every tick and the deadline may
        // have passed since the last one.
        val calculation = expirationTime - currentTimeMillis()
        if (calculation < 1000) { //判断当前时间是否大于失效时间
            if (chatMessage != null && chatMessage?.direct == 1) {
                invalid()
            } else {
                vt.tvItem2.text = "已失效"
            }
            return
        }
        // Example: 3,723,000 ms gives hour 1, minute 2 and seconds 3, shown as "1小时2分钟3秒后失效". Zero
        // hours or minutes are left out, but seconds always appear, so 5,000 ms gives "5秒后失效".
        val hour: Long = calculation / (60 * 60 * 1000)
        val minute: Long = calculation % (60 * 60 * 1000) / (60 * 1000)
        val seconds: Long = calculation % (60 * 1000) / 1000
        val sb = StringBuffer()
        if (hour != 0L) sb.append("${hour}小时")
        if (minute != 0L) sb.append("${minute}分钟")
        sb.append("${seconds}秒后失效")
        vt.tvExTimer.text = "该密信于：$sb"
        vt.tvItem2.text = sb
    }

    /**
     * Cancel does nothing; confirm runs the deletion on an IO coroutine.
     */
    private fun deleteMessaging() = showMessageDialog(
        "删除后不可恢复，确定要删除该密信吗？", object : ICustomDialog {
            override fun cancel() {}
            override fun confirm() {
                runInLifeCycleIO {
                    confirmDeleteMessaging()
                }
            }
        })

    /**
     * Every post goes to the shared main handler. postAtTime tags the Runnable with this activity
     * as its token.
     */
    override fun postAtTime(r: Runnable, uptimeMillis: Long) =
        getHandler().postAtTime(r, this, uptimeMillis)

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * A plain post is a postDelayed with zero delay.
     */
    override fun post(r: Runnable) = postDelayed(r, 0L)

    override fun onResume() {
        super.onResume()
        // The content is shown again on resume, after being made invisible in onPause.
        vt.contentPrandLayout.visible()
    }

    override fun onPause() {
        // The content is hidden before super.onPause, while the screen is leaving the foreground.
        vt.contentPrandLayout.invisible()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            mViewModel.attachment?.let {
                // The attachment is written back only while burn-after-reading is active.
                // burnTimeStart must be null or positive, so a countdown that buStartTimer already
                // ended at 0 is not written again.
                if (it.burnAfterReading && it.burnTime > 0) {
                    if (it.burnTimeStart == null || it.burnTimeStart!! > 0)
                        MsgManager.getInstance()
                            .updateMessageContent("103", it.toJson(), chatMessage?.uuid ?: "")
                }
            }
            mViewModel.audioControl.release()
        } catch (e: Exception) {
        }
        // The attachment is cleared even if the write-back or the audio release threw.
        mViewModel.attachment = null
    }

    override fun createObserver() {
        // Each flag in the state is handled on its own, so one update can trigger several
        // branches.
        mViewModel.uiState.observe(this) { model ->
            if (model.showProgress) {
                showLoading()
            }
            // Marks the letter as sent both in memory and through MsgManager under "103", then
            // hides the failure UI.
            if (model.sendMsg) {
                chatMessage?.msgStatus = MsgStatusEnum.success
                runInLifeCycleIO { MsgManager.getInstance()
                    .updateMessageState(
                        "103",
                        MsgStatusEnum.success.status,
                        chatMessage?.uuid ?: ""
                    ) }
                vt.failBtnLayout.gone()
                vt.tvFailState.gone()
                vt.tvItem6.text = "发送成功"
                dismissLoading()
            }
            if (model.secretMessaging != null) {
                // Posts the current message on UPDATE_MESSAGING_EVENT so other listeners see the
                // changed block state.
                LiveEventBus.get<ChatMessage?>("UPDATE_MESSAGING_EVENT").post(chatMessage)
                dismissLoading()
            }
            if (model.showMsgError != null) {
                // A failure only changes the in-memory status; nothing is written through
                // MsgManager here.
                chatMessage?.msgStatus = MsgStatusEnum.fail
                dismissLoading()
            }
            model.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }

    /**更新最近联系人的未读数*/
    internal suspend fun updateCount(count: Int) {
        // Subtracts only when unread is above zero. For example, unread 5 and count 2 saves 3,
        // while unread 0 saves nothing.
        RecentManager.instance.getRecentContact("103")?.apply {
            if (unReadCount > 0) {
                unReadCount -= count
                RecentManager.instance.saveRecentContact(this)
            }
        }
    }

    private fun senMessage() {
        chatMessage?.let {
            // The status is set to sending before the request, and the observer later sets it to
            // success or fail.
            it.msgStatus = MsgStatusEnum.sending
            mViewModel.sendMessaging(it.toString())
        }
    }

    private fun downloadFile(attachment: BaseFileAttachment) {
        // Attachments without a url are skipped. The target file comes from FileCache for the
        // current user id, or an empty string if the id is null.
        attachment.url?.let { url ->
            val file = FileCache.getPictureFile(com.cydario.commonlib.helper.ext.userId ?: "")
            DownloadManager.getInstance().download(
                null,
                url,
                file.path,
                MessagingDownloadCallback(attachment)
            )
        }
    }

    override fun viewBindingContent(): MessActivityMessagingDetailLayoutBinding {
        val binding =
            MessActivityMessagingDetailLayoutBinding.inflate(layoutInflater, vb.contentLayout, false)
        vb.contentLayout.addView(binding.root)
        return binding
    }

}
