/*
 * Shows a swipeable pager of images and videos built from a WatchImageOption read from the
 * launching intent. The pages come from a chat message's attachment, a comma-separated list of
 * paths and URLs, or a drawable placeholder. onViewCreated fills listData, hands it to a
 * MediaAdapter on the pager, and tracks the shown page in position; video surfaces are paused and
 * resumed around lifecycle and page changes. For type 2, loadData rebuilds the list off the main
 * thread from the session's media messages and jumps to the opened one. For types 3 and 4 the menu
 * edits the user's background through pickers, upload and modifyPersonal, and applyModifyPersonal
 * reports the result; for other types the menu opens a save popup gated by group rules.
 */
package com.cydario.main.ui.activity.watch

import android.content.Intent
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Bundle
import com.luck.picture.lib.config.SelectMimeType
import com.velretia.socket.xmpp.db.repo.ChatMessageRepo
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.velretia.socket.common.FileCache
import com.velretia.socket.log.loge
import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.velretia.socket.uikit.attachment.ImageMoreAttachment
import com.velretia.socket.uikit.attachment.VideoAttachment
import com.velretia.socket.uikit.enums.MsgFileTypeEnum
import com.velretia.socket.utils.DownloadManager
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.http.modifyPersonal
import com.velretia.socket.xmpp.http.uploadFile
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.isHttp
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.decodeQr
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.isSVipBlack
import com.cydario.commonlib.helper.ext.isVip
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.openCamera
import com.cydario.commonlib.tri.loader.selectImage
import com.cydario.commonlib.tri.picture.CustomCropEngine
import com.cydario.commonlib.uikit.model.WatchImageOption
import com.cydario.commonlib.widget.dialog.showOpenVipDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.R
import com.cydario.main.adapter.MediaAdapter
import com.cydario.main.databinding.ChatWatchMediaLayoutBinding
import com.cydario.main.model.WatchMedia
import com.cydario.main.ui.activity.notice.NoticeIntentHelper
import app.camera2.AppUtils2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 查看图片和视频页面
 */
@Route(path = "/main/WatchImage")
class WatchMediaActivity : BaseVBActivity<ChatWatchMediaLayoutBinding, BaseViewModel>() {

    /**
     * Request codes for onActivityResult: UPDATE_USER_BG serves the camera, image picker and video
     * picker alike, and UPDATE_USER_SYS_BG serves the preset-background screen.
     */
    companion object {
        const val UPDATE_USER_BG = 112

        const val UPDATE_USER_SYS_BG = 111
    }

    /**
     * Read once on first access: on Android 13 and later through NoticeIntentHelper, otherwise
     * from the "model" parcelable extra. Null means nothing to show, and onViewCreated then
     * finishes at once.
     */
    internal val option: WatchImageOption? by lazy {
        intent.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                NoticeIntentHelper.getWatchImageOption(this)
            } else {
                getParcelableExtra<WatchImageOption>("model")
            }
        } as WatchImageOption?
    }

    /**
     * Pages in pager order. The same list is passed to MediaAdapter's constructor, and loadData
     * clears and refills it in place before notifying the adapter.
     */
    internal val listData = ArrayList<WatchMedia>()

    internal var adapter: MediaAdapter? = null

    /**
     * Index of the shown page, -1 until an index is given or a page is selected. title and showPop
     * treat a negative value as 0. onPause and onResume use it as a key into adapter.views, so at
     * -1 they do nothing.
     */
    private var position = -1

    override fun createObserver() = Unit

    override fun startOverrideAnim() {
        overridePendingTransition(
            com.cydario.baselib.R.anim.img_right_in,
            com.cydario.baselib.R.anim.img_no_anim,
        )
    }

    override fun endOverrideAnim() {
        overridePendingTransition(
            com.cydario.baselib.R.anim.img_no_anim,
            com.cydario.baselib.R.anim.img_right_out,
        )
    }

    override fun viewBinding(): ChatWatchMediaLayoutBinding {
        return ChatWatchMediaLayoutBinding.inflate(layoutInflater)
    }

    override fun setStatus() {
        this@WatchMediaActivity.setStatusColor(
            com.cydario.baselib.R.color.color_000000,
            false,
            0.2f
        )
    }

    /**
     * cancel is also called in finish, so a normal close reaches it twice.
     */
    override fun onDestroy() {
        adapter?.cancel()
        super.onDestroy()
    }

    /**
     * Only acts when the adapter holds a view for the shown page. A GLSurfaceView must be told of
     * the activity's pause, so that is forwarded before the adapter's own pause.
     */
    override fun onPause() {
        super.onPause()
        val views: MutableMap<Int, View>? = adapter?.views
        if (views?.containsKey(position) == true) {
            val view = adapter?.views?.get(position)?.findViewById<StyledPlayerView?>(R.id.videoView)
            val videoView = view?.videoSurfaceView
            if (videoView is GLSurfaceView) {
                videoView.onPause()
            }
            adapter?.pause()
        }
    }

    /**
     * Mirror of onPause: resumes the GL surface of the shown page, then restarts the adapter.
     */
    override fun onResume() {
        super.onResume()
        val views: MutableMap<Int, View>? = adapter?.views
        if (views?.containsKey(position) == true) {
            val view = adapter?.views?.get(position)?.findViewById<StyledPlayerView?>(R.id.videoView)
            val videoView = view?.videoSurfaceView
            if (videoView is GLSurfaceView) {
                videoView.onResume()
            }
            adapter?.start()
        }
    }

    override fun finish() {
        adapter?.cancel()
        super.finish()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        if (option == null) {
            finish()
            return
        }
        // The message branch is taken when there are no urls and either a message exists or the
        // placeholder is the default drawable. In that branch a missing message leaves nothing to
        // show. For example, empty urls, a null message and defImage equal to nim_image_default
        // finish the screen.
        if (option?.urls.isEmptyBase() && (option?.message != null || option!!.defImage == com.cydario.commonlib.R.drawable.nim_image_default)) {
            if (option?.message == null) {
                finish()
                return
            }
            val isEmoticon = option?.message?.msgType == MsgTypeEnum.emotion
            val attachment = option?.message?.attachment
            attachment?.let {
                // A BaseFileAttachment gives one page and an ImageMoreAttachment gives one page
                // per child image. Any other attachment type adds nothing.
                when (it) {
                    is BaseFileAttachment -> {
                        listData.add(WatchMedia(isEmoticon, it, option?.message))
                    }

                    is ImageMoreAttachment -> {
                        val images = it.images
                        if (!images.isNullOrEmpty()) {
                            for (child in images) {
                                listData.add(WatchMedia(isEmoticon, child, option?.message))
                            }
                        }
                    }
                }
            }
        } else {
            // Blank entries from the split are dropped. Each entry becomes a VideoAttachment when
            // MsgFileTypeEnum.isVideo accepts its suffix, otherwise an ImageAttachment. An http
            // entry goes into url and anything else into path. For example, "a.jpg,,b.jpg" gives
            // two image pages with local paths.
            if (option?.urls != null) {
                val split = option!!.urls!!.split(",")
                val imgList = split.filter { !it.isEmptyBase() }
                for (path in imgList) {
                    val attachment = if (MsgFileTypeEnum.isVideo(
                            AppUtils2.getFileSuffix(
                                path
                            )
                        )
                    ) {
                        VideoAttachment()
                    } else {
                        ImageAttachment()
                    }
                    if (path.isHttp()) {
                        attachment.url = path
                    } else {
                        attachment.path = path
                    }
                    attachment.preload = option!!.defImage
                    listData.add(WatchMedia(false, attachment, null))
                }
            }
            // Fallback page: when no usable entry was found and the placeholder is not the default
            // drawable, that placeholder alone is shown.
            if (listData.isEmpty() && option!!.defImage != com.cydario.commonlib.R.drawable.nim_image_default) {
                val attachment = ImageAttachment()
                attachment.preload = option!!.defImage
                listData.add(WatchMedia(false, attachment, null))
            }
        }
        // vb.c closes the screen. vb.f only gets a click handler when sharing or saving is allowed
        // or the type is a background editor (3 or 4); otherwise it is only redrawn and stays
        // inert.
        vb.c.setOnClickListener { finish() }
        if (option!!.isShare || option!!.isSave || option!!.type == 3 || option!!.type == 4) {
            vb.f.doClick {
                showPop()
            }
        } else {
            vb.f.invalidate()
        }
        // The start index is option.index, and the last flag is true only for type 1.
        adapter = MediaAdapter(
            option?.message?.sessionId,
            listData,
            option!!.index,
            option?.type == 1
        )
        vb.e.adapter = adapter
        vb.e.setPageTransformer(false, null)
        vb.e.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Reads the old position before overwriting it. If the page being left is a video with
            // a live view, its cover and play icons are shown again, its GL surface is paused and
            // the adapter's playback is cancelled. Then position moves, the new page's message
            // file is downloaded, and the counter is updated. Any exception is swallowed, so a
            // failure before the assignment leaves position unchanged.
            override fun onPageSelected(position: Int) {
                try {
                    // pause the video on the page being left
                    if (adapter!!.views.containsKey(this@WatchMediaActivity.position)) {
                        if (listData[this@WatchMediaActivity.position].att is VideoAttachment) {
                            val view = adapter!!.views[this@WatchMediaActivity.position]
                            view?.findViewById<ImageView?>(R.id.ivCover)?.visible()
                            view?.findViewById<ImageView?>(R.id.ivPlay)?.visible()
                            val videoView = view?.findViewById<StyledPlayerView?>(R.id.videoView)?.videoSurfaceView
                            if (videoView is GLSurfaceView) {
                                videoView.onPause()
                            }
                            adapter?.cancel()
                        }
                    }
                    this@WatchMediaActivity.position = position
                    downloadFile(listData[this@WatchMediaActivity.position].message)
                    title()
                } catch (any: Exception) {
                }
            }
        })
        // A negative index keeps position at -1 and leaves the pager on its first page.
        if (option!!.index >= 0) {
            position = option!!.index
            vb.e.setCurrentItem(position, false)
        }
        title()
        // Type 2 replaces the list with the whole session's media. Otherwise only the opened
        // message's file is fetched.
        if (option?.type == 2) {
            loadData()
        } else if (option?.message != null) {
            downloadFile(option?.message ?: null)
        }
    }

    private fun loadData() {
        if (option == null || option!!.message == null) {
            return
        }
        // The new list is built on the IO side, so listData and the adapter stay untouched until
        // the swap on the main thread below.
        this.runInLifeCycleIO {
            val watchList = ArrayList<WatchMedia>()
            var findIndex = -1
            // Messages are walked in the order the repository returns them. Each one contributes
            // pages by the same attachment rules as onViewCreated, and count records how many
            // images an ImageMoreAttachment added.
            for ((index, message) in ChatMessageRepo
                .queryMediaChatMessages(option!!.message!!.sessionId).withIndex()) {
                var hasMedia = false
                var count = 0
                val isEmoticon = message.msgType == MsgTypeEnum.emotion
                val attachment = message.attachment
                attachment?.let {
                    when (it) {
                        is BaseFileAttachment -> {
                            hasMedia = true
                            watchList.add(WatchMedia(isEmoticon, it, message))
                        }

                        is ImageMoreAttachment -> {
                            val images = it.images
                            if (!images.isNullOrEmpty()) {
                                hasMedia = true
                                for (child in images) {
                                    watchList.add(WatchMedia(isEmoticon, child, message))
                                    count++
                                }
                            }
                        }
                    }
                }
                // Target page = pages listed so far − this message's images + option.index. For
                // example, 5 earlier pages, a 3-image message and index 1 give 8 − 3 + 1 = 6. If
                // the opened message has no media, the scan stops and findIndex stays -1.
                if (message.id == option?.message?.id) {
                    if (!hasMedia) {
                        "找到了ID没有找到图片".loge()
                        break
                    }
                    findIndex = watchList.size - count + option!!.index
                }
                // After the target is found, the scan continues until the message counter reaches
                // 200. A target at 10 reads on to message 200; a target at 300 stops right there.
                if (findIndex >= 0 && index >= 200) {
                    break
                }
            }
            // When the opened message was not in the scan, its media is appended at the end and
            // targeted. Images from an ImageMoreAttachment are added with the emoticon flag false,
            // and the target is computed as end − image count + option.index.
            if (findIndex < 0 && option?.message != null && option!!.message!!.attachment != null) {
                option!!.message!!.attachment!!.let {
                    when (it) {
                        is BaseFileAttachment -> {
                            watchList.add(
                                WatchMedia(
                                    option?.message?.msgType == MsgTypeEnum.emotion,
                                    it,
                                    option?.message
                                )
                            )
                            findIndex = watchList.size - 1
                        }

                        is ImageMoreAttachment -> {
                            val images = it.images
                            if (!images.isNullOrEmpty()) {
                                for (child in images) {
                                    watchList.add(WatchMedia(false, child, option?.message))
                                }
                            }
                            findIndex = watchList.size - (images?.size ?: 0) + option!!.index
                        }
                    }
                }
            }
            // The swap happens on the main thread. notifyDataSetChangedCircle gets whether any
            // page exists, then the pager adapter is notified. Without a target, the current item
            // is only clamped to the last page when it is out of range; on an empty list that
            // clamp gives -1.
            withContext(Dispatchers.Main) {
                listData.clear()
                listData.addAll(watchList)
                adapter?.notifyDataSetChangedCircle(listData.isNotEmpty())
                vb.e.adapter?.notifyDataSetChanged()
                if (findIndex < 0) {
                    if (vb.e.currentItem >= listData.size) {
                        position = listData.size - 1
                        vb.e.setCurrentItem(position, false)
                    }
                } else {
                    position = findIndex
                    vb.e.setCurrentItem(position, false)
                }
                title()
            }
        }
    }

    /**
     * Only single-file messages are fetched; an ImageMoreAttachment fails the cast and returns. A
     * video uses getVideoUri, and other files use getMediaUri(sessionId, false). Only http URIs go
     * to DownloadManager, which targets the session's picture cache path. Both when branches yield
     * the same string.
     */
    private fun downloadFile(message: ChatMessage?) {
        val file = message?.attachment as? BaseFileAttachment ?: return
        val play =
            if (file is VideoAttachment) file.getVideoUri(message.sessionId) else file.getMediaUri(
                message.sessionId, false
            )
        if (play == null || !play.toString().isHttp()) return
        val url = when (message.msgType) {
            MsgTypeEnum.video -> play.toString()
            else -> play.toString()
        }
        DownloadManager.getInstance().download(message, url, FileCache.getPictureFile(message.sessionId).path, null)
    }

    /**
     * Types 3 and 4 open the background-editing sheet and return. Every other type opens the save
     * popup for the current page.
     */
    private fun showPop() {
        if (option!!.type == 3 || option!!.type == 4) {
            showSheetDialog(
                mutableListOf(
                    "从手机相册选择",
                    "拍一张",
                    "选择背景图",
                    "上传动态背景(VIP7专享)",
                    "恢复默认背景"
                ),
                object : BaseCallBack {
                    // Handled values: 1 opens the cropping camera, 2 opens the preset-background
                    // screen, 3 picks a video, and 4 resets the background. Any other value opens
                    // the cropping image picker. Every pick returns through onActivityResult.
                    override fun callBack(a: Any) {
                        when (a) {
                            1 -> {
                                openCamera(
                                    isCrop = true,
                                    requestCode = UPDATE_USER_BG,
                                    mCrop = CustomCropEngine.getUserBgCrop()
                                )
                            }

                            2 -> {
                                ARouter.getInstance().build("/mine/UserBg")
                                    .withString("content", option?.urls)
                                    .navigation(this@WatchMediaActivity, UPDATE_USER_SYS_BG)
                            }

                            3 -> {
                                // Video backgrounds are allowed for isSVipBlack users or VIPs with
                                // grade 7 or higher. A missing user info counts as grade 0, and
                                // the VIP dialog is shown instead.
                                if (isSVipBlack() || (isVip() && loginUserInfo()?.vipGrade ?: 0 >= 7)) {
                                    selectImage(
                                        type = SelectMimeType.ofVideo(),
                                        requestCode = UPDATE_USER_BG,
                                        mCrop = CustomCropEngine.getUserBgCrop()
                                    )
                                } else {
                                    showOpenVipDialog(getString(com.cydario.commonlib.R.string.svip_privilege_tip7))
                                }
                            }

                            4 -> {
                                // The reset sends a single space under "bg" for type 3 and under
                                // "bgPicture" otherwise. The callback reports success with that
                                // space without looking at any result.
                                modifyPersonal(
                                    hashMapOf(
                                        if (option!!.type == 3) "bg" to " " else "bgPicture" to " "
                                    ),
                                    option!!.type
                                ) {
                                    applyModifyPersonal(" ", 0)
                                }
                            }

                            else -> {
                                selectImage(
                                    requestCode = UPDATE_USER_BG,
                                    mCrop = CustomCropEngine.getUserBgCrop()
                                )
                            }
                        }
                    }
                }
            )
            return
        }
        // The attachment is read on the main thread before the coroutine starts, with a negative
        // position mapped to the first page.
        val att = listData[if (position < 0) 0 else position].att
        this.runInLifeCycleIO {
            // in a group, non-managers may be barred from saving images and videos
            val isSave = if (option?.type == 1 || option?.message?.sessionType != SessionTypeEnum.Team) {
                option!!.isSave
            } else {
                val g = GroupManager.getInstance().getByGroupId(option!!.message!!.sessionId)
                if (g != null) {
                    if (g.isManager()) {
                        option!!.isSave
                    } else {
                        if (g.saveImgVideo == 1) false else option!!.isSave
                    }
                } else {
                    option!!.isSave
                }
            }
            withContext(Dispatchers.Main) {
                // The popup is built back on the main thread, with the save decision wrapped in a
                // Ref.BooleanRef.
                WatchMediaSavePopup(
                    this@WatchMediaActivity,
                    att,
                    Ref.BooleanRef().apply { element = isSave }
                ).run()
            }
        }
    }

    /**
     * Called from modifyPersonal callbacks, so the UI work is posted with runOnUiThread. It closes
     * the loading shown by uploadBg. On code 0 it writes the URL into the first page, refreshes,
     * and posts option.type on "UPDATE_USER_BG"; any other code only shows the failure toast.
     */
    fun applyModifyPersonal(url: String, code: Int) {
        runOnUiThread {
            dismissLoading()
            if (code == 0) {
                toast("修改成功")
                listData[0].att.url = url
                adapter?.notifyDataSetChanged()
                LiveEventBus.get<Any>("UPDATE_USER_BG").post(option!!.type)
            } else {
                toast("修改失败")
            }
        }
    }

    /**
     * The 1-based counter is only written when there are at least two pages. For example, position
     * 2 of 5 pages shows "3/5". With one page the text is left as it was.
     */
    fun title() {
        if (listData.size > 1) {
            vb.d.text =
                ((if (position < 0) 0 else position) + 1).toString() + "/" + listData.size
        }
    }

    /**
     * Cancelled or failed results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                UPDATE_USER_SYS_BG -> {
                    // A missing "content" extra becomes a single space. The value is sent with the
                    // login id under "bg" for type 3 and under "bgPicture" otherwise.
                    val url = data?.getStringExtra("content") ?: " "
                    modifyPersonal(
                        hashMapOf("id" to ConfigOptions.loginId).apply {
                            if (option!!.type == 3) {
                                put("bg", url)
                            } else {
                                put("bgPicture", url)
                            }
                        },
                        option!!.type
                    ) {
                        applyModifyPersonal(url, 0)
                    }
                }

                UPDATE_USER_BG -> {
                    // Only the first selected item is used. It is passed to decodeQr, and the
                    // upload starts from that callback.
                    val result = PictureSelector.obtainSelectorList(data)
                    val mode = result[0]
                    decodeQr(mode, object : BaseCallBack {
                        override fun callBack(a: Any) {
                            uploadBg(mode.availablePath)
                        }
                    })
                }
            }
        }
    }

    /**
     * A null path does nothing. The file is uploaded on the IO side, the returned URL is saved
     * under the same key choice as above, and modifyPersonal's result code is passed on unchanged
     * so that applyModifyPersonal can pick the toast.
     */
    private fun uploadBg(availablePath: String?) {
        if (availablePath != null) {
            showLoading()
            this.runInLifeCycleIO {
                val url = uploadFile(availablePath)
                modifyPersonal(
                    hashMapOf(
                        "id" to ConfigOptions.loginId,
                        (if (option!!.type == 3) "bg" else "bgPicture") to url
                    ),
                    option!!.type
                ) {
                    applyModifyPersonal(url, it)
                }
            }
        }
    }

}
