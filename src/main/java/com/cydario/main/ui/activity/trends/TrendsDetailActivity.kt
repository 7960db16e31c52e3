/*
 * Shows one post loaded by the intent's "id" extra: its text, a banner of pictures or a video
 * frame, the author, topic, group card and recommendations, plus a paged comment list.
 * onViewCreated wires the lists, initComment requests comments, and getTrendsDetail requests the
 * post. Both results come back through createObserver: detail fills model and the header, and
 * comments go to a buffer that loadCommon feeds to the adapter in chunks of 50 while the user
 * scrolls. The bottom bar switches between a collapsed action bar (commentVb2) and a text input
 * with emoji picker (commentVb). reply and clickLongComment record a target in commentIndex,
 * secondIndex and mCommentModel, which the send button and the delete and comment results then
 * read.
 */
package com.cydario.main.ui.activity.trends

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.formatTodayTime
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.log.logw
import com.velretia.socket.model.TrendsModel
import com.velretia.socket.xmpp.ConfigOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.R as BaseR
import com.cydario.baselib.other.copyToClipboard
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.setStatusColor
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.tri.loader.loadNormal
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.config.router.RouterPath
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.databinding.BaseListEmptyLayoutBinding
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getScreenWidth
import com.cydario.commonlib.helper.ext.config
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.R
import com.cydario.main.databinding.ActivityTrendsDetailLayoutBinding
import com.cydario.main.databinding.TrendsCommentLayout2Binding
import com.cydario.main.databinding.TrendsCommentLayoutBinding
import com.cydario.main.model.CommentModel
import com.cydario.main.model.TrendsBanner
import com.cydario.main.ui.activity.find.GroupDetailActivity
import com.cydario.main.ui.activity.trends.adapter.CommentAdapter
import com.cydario.main.ui.viewmodel.trends.TrendsViewModel
import com.cydario.main.widget.listener.IEmoticonSelectedListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrendsDetailActivity : BaseVBActivity<ActivityTrendsDetailLayoutBinding, TrendsViewModel>() {

    /**
     * The post on screen; it is null until the detail result arrives in createObserver, so every
     * use goes through model?.
     */
    private var model: TrendsModel? = null
    /**
     * Holds fetched comments not yet handed to the adapter; loadCommon drains it in chunks of at
     * most 50.
     */
    private val commentList by lazy { arrayListOf<CommentModel>() }
    /**
     * Adapter position of the top-level comment being replied to or deleted; -1 means the next
     * send comments on the post itself.
     */
    private var commentIndex = -1
    /**
     * Index into mCommentModel.reply of the targeted reply; -1 means the top-level comment itself
     * is the target.
     */
    private var secondIndex = -1
    /**
     * The top-level comment that commentIndex and secondIndex point into; it is kept so replies
     * can be inserted into or removed from its reply list.
     */
    private var mCommentModel: CommentModel? = null
    /**
     * Both handlers take (comment, type, second). The code below stores type as the adapter
     * position and treats second as a reply index, where a negative value means no reply.
     */
    private val commentAdapter by lazy {
        CommentAdapter(::clickLongComment, ::reply)
    }
    /**
     * Inflated and appended to bottomLayout only on first access. The first access is hideComment
     * from initComment, which also decides the order the two bars are added. This binding holds
     * the text input, emoji picker and send button.
     */
    internal val commentVb by lazy {
        TrendsCommentLayoutBinding.bind(
            layoutInflater.inflate(
                R.layout.trends_comment_layout, vb.bottomLayout, false
            ).also(vb.bottomLayout::addView)
        )
    }
    /**
     * The collapsed bar, with its own avatar, a tap area that opens the input, and the reward,
     * collect and like buttons. It is added to bottomLayout lazily, the same way as commentVb.
     */
    internal val commentVb2 by lazy {
        TrendsCommentLayout2Binding.bind(
            layoutInflater.inflate(
                R.layout.trends_comment_layout2, vb.bottomLayout, false
            ).also(vb.bottomLayout::addView)
        )
    }
    /**
     * The post id from the launching intent; initRecommendView uses the same extra key when it
     * opens a recommended post.
     */
    private val id by lazy { intent.getStringExtra("id") }
    private val mManager by lazy { LinearLayoutManager(this@TrendsDetailActivity) }
    private var lastTriggerTime = 0L // 上一次触发时间
    /**
     * Minimum gap in milliseconds between two paging loads. A scroll event 200 ms after the last
     * load is ignored; one 350 ms later loads.
     */
    private val debounceDelay = 300L
    private val mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            // Last keyboard height seen. It starts at -1 so the first layout pass is always
            // evaluated.
            private var mPreviousKeyboardHeight = -1

            override fun onGlobalLayout() {
                val rect = Rect()
                window.decorView.getWindowVisibleDisplayFrame(rect)
                val screenHeight = window.decorView.rootView.height
                // The keyboard height is the part of the root view below the visible frame. With a
                // 2000 px root and a visible bottom of 1200 it is 800. Heights up to 15% of the
                // root (300 px here) count as closed below.
                val keyboardHeight = screenHeight - rect.bottom
                // Global layout passes fire often, so the listener acts only when the height
                // actually changes.
                if (keyboardHeight != mPreviousKeyboardHeight) {
                    mPreviousKeyboardHeight = keyboardHeight

                    // Keyboard closed while the emoji picker is not open: fall back to the collapsed comment bar
                    if (keyboardHeight <= screenHeight * 0.15 && !isFinishing && commentVb.emoticonPickerView.visibility != View.VISIBLE) {
                        hideComment()
                        commentVb.editTextMessage.clearFocus()
                        commentVb.editTextMessage.hint = getString(R.string.comment_hint)
                        // Clearing all three targets makes the next send a comment on the post
                        // rather than a reply.
                        commentIndex = -1
                        secondIndex = -1
                        mCommentModel = null
                    }
                }
            }
        }

    /**
     * Builds the long-press menu. Reply and copy are always offered. Delete is offered to the
     * comment's author or the post's author. Report is offered to anyone but the comment's author.
     * The option ids map to the when branches below. secondIndex is reset first so that a
     * long-press on a top-level comment is not paired with a reply index left over from an earlier
     * action.
     */
    fun clickLongComment(userId: CommentModel, type: Int, second: Int) {
        secondIndex = -1
        // 0 回复，1 复制，2 删除，3 举报
        val list = arrayListOf<Pair<Int, String>>()
        list.add(0 to "回复")
        list.add(1 to "复制")
        val currComment = getCurrComment(userId, second)
        if (currComment?.userId == ConfigOptions.loginId) {
            list.add(2 to "删除")
        } else {
            if (model?.userId == ConfigOptions.loginId) {
                list.add(2 to "删除")
            }
            list.add(3 to "举报")
        }
        showSheetDialog(list, object : BaseCallBack {
            override fun callBack(a: Any) {
                val type2 = a as Int
                when (type2) {
                    0 -> reply(userId, type, second)
                    1 -> {
                        this@TrendsDetailActivity.copyToClipboard(currComment.content ?: "")
                        this@TrendsDetailActivity.toast("已复制")
                    }

                    2 -> {
                        // The target is only recorded here. The row is removed in createObserver
                        // once delComment reports success, using these same values.
                        commentIndex = type
                        mCommentModel = userId
                        // A negative second keeps secondIndex at -1, so the whole top-level row is
                        // what gets removed.
                        if (second >= 0) {
                            secondIndex = second
                        }
                        mViewModel.delComment(
                            currComment?.id.toString()
                        )
                    }

                    3 -> {
                        if (second >= 0) {
                            secondIndex = second
                        }
                        mViewModel.report(this@TrendsDetailActivity, currComment?.id ?: "", 3)
                    }
                }
            }

        })
    }

    /**
     * Returns the reply when second is non-negative and the comment has replies; otherwise it
     * returns the top-level comment. For example, second 1 with two replies returns reply[1], and
     * second -1 returns the comment itself.
     */
    private fun getCurrComment(userId: CommentModel, second: Int): CommentModel {
        return if (second >= 0 && !userId.reply.isNullOrEmpty()) {
            userId.reply!![second]
        } else {
            userId
        }
    }

    /**
     * Switches the bottom bar to its collapsed form and refreshes the counts. It runs from
     * initComment, the keyboard listener, after a send, and from setCanComment. Each call
     * reassigns the click listeners, replacing the previous ones.
     */
    private fun hideComment() {
        commentVb.root.gone()
        commentVb2.root.visible()
        commentVb2.ivAvatarSelf2.loadCorners(loginUserInfo()?.portrait, dip2px(14), CommonR.mipmap.def_user_header)
        commentVb2.clickComment.setOnClickListener { v: View? -> showComment() }
        updateTriple()
        // Each button does nothing until model is loaded. Collect and like results come back as
        // uiState.triple, which triggers updateTriple; tvCollect passes 1 and tvZan passes 2 as
        // the last argument.
        commentVb2.tvCurrency.doClick {
            model?.run {
                mViewModel.currency(this@TrendsDetailActivity, 0, this)
            }
        }
        commentVb2.tvCollect.doClick {
            model?.run {
                mViewModel.triple(this, 0, 1)
            }
        }
        commentVb2.tvZan.doClick {
            model?.run {
                mViewModel.triple(this, 0, 2)
            }
        }
    }

    /**
     * Switches to the full input, focuses it and opens the soft keyboard. Like hideComment, it
     * reassigns every listener on each call.
     */
    private fun showComment() {
        commentVb2.root.gone()
        commentVb.root.visible()
        commentVb.ivAvatarSelf1.visible()
        commentVb.ivAvatarSelf1.loadCorners(loginUserInfo()?.portrait, dip2px(14), CommonR.mipmap.def_user_header)
        commentVb.ivSendMessage.doClick {
            val content = commentVb.editTextMessage.text.toString().trim()
            // Blank input or a missing post does nothing, and the input bar stays open.
            if (!content.isEmptyBase() && model != null) {
                // With a target recorded by reply, the text goes to the resolved comment's id with
                // type 1. Otherwise it goes to the post id with type 0.
                if (commentIndex >= 0 && mCommentModel != null) {
                    val currComment = getCurrComment(mCommentModel!!, secondIndex)
                    mViewModel.comment(currComment?.id.toString(), content, 1, model, null)
                } else {
                    mViewModel.comment(id.toString(), content, 0, model, null)
                }
                // The bar collapses right after the request. The text itself is cleared only when
                // the comment result arrives in createObserver.
                hideComment()
            }
        }
        commentVb.editTextMessage.requestFocus()
        AppUtils.showSoftInput(this@TrendsDetailActivity, commentVb.editTextMessage)
        commentVb.aitButton.doClick {
            commentVb.editTextMessage.append("@")
        }
        // Tapping the field hides the emoji picker and reopens the keyboard, so the two are not
        // shown together.
        commentVb.editTextMessage.setOnClickListener {
            commentVb.emoticonPickerView.gone()
            showSoft()
        }
        commentVb.emojiButton.doClick {
            // The keyboard is hidden before the picker appears. Because the picker is then
            // visible, the keyboard listener does not collapse the bar when the keyboard goes
            // away.
            hideSoft()
            commentVb.emoticonPickerView.visible()
            commentVb.editTextMessage.requestFocus()
        }
        commentVb.emoticonPickerView.setListener(object : IEmoticonSelectedListener {
            override fun onEmojiSelected(key: String) {
                // The two special keys are sent as key events so that delete and enter behave as
                // if typed. Every other key is passed to mViewModel.insertContent.
                if (key == "/DEL") {
                    commentVb.editTextMessage.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                } else if (key == "/ENTER") {
                    commentVb.editTextMessage.dispatchKeyEvent(
                        KeyEvent(
                            KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_ENTER
                        )
                    )
                } else {
                    mViewModel.insertContent(commentVb.editTextMessage, key)
                }
            }

            // Stickers are ignored on this screen.
            override fun onStickerSelected(
                categoryName: String,
                stickerName: String,
                width: Double?,
                height: Double?
            ) {
            }
        })
    }

    private fun showSoft() {
        commentVb.editTextMessage.requestFocus()
        AppUtils.showSoftInput(this@TrendsDetailActivity, commentVb.editTextMessage)
    }

    /**
     * The adapter shows this view while the comment list has no rows.
     */
    private fun setEmpty() {
        val emptyBinding = BaseListEmptyLayoutBinding.inflate(layoutInflater)
        emptyBinding.emptyText.apply {
            text = "有点冷清，说点什么热闹"
            setCompoundDrawablesWithIntrinsicBounds(
                0, R.mipmap.trends_comment_empty, 0, 0
            )
        }
        commentAdapter.setEmptyView(emptyBinding.root)
    }

    /**
     * Attaches mOnGlobalLayoutListener to the window's decor view. onDestroy removes the same
     * instance through unRegisterKeyboardListener.
     */
    private fun registerKeyboardListener(window: Window?) {
        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    private fun unRegisterKeyboardListener(window: Window?) {
        window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(
            mOnGlobalLayoutListener
        )
    }

    /**
     * Sets up the comment area in this order: empty view, keyboard listener, collapsed bar (the
     * first touch of both lazy bindings), the @ text watcher, the first comment fetch, then the
     * paging scroll listener.
     */
    private fun initComment() {
        setEmpty()
        registerKeyboardListener(this@TrendsDetailActivity.window)
        hideComment()
        mViewModel.addAitTextWatcher(this@TrendsDetailActivity, commentVb.editTextMessage)
        mViewModel.getComments(id.toString())
        vb.mRecyclerViewComment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Paging only runs while the buffer still holds comments not yet shown.
                if (commentList.isEmpty()) return
                val currentTime = System.currentTimeMillis()
                val firstVisibleItemPosition = mManager.findFirstVisibleItemPosition()
                val i = mManager.findLastVisibleItemPosition() - 2
                // Paging fires when the row 25 from the end sits at least two rows inside the
                // visible range. With 50 rows, reduce is 25, so seeing rows 20 to 30 triggers a
                // load, because 22 ≤ 25 ≤ 28.
                val reduce = commentAdapter.itemCount - 25
                "setOnScrollChangeListener $reduce".logw()
                if ((firstVisibleItemPosition + 2 <= reduce && reduce <= i) || mManager.findLastCompletelyVisibleItemPosition() == commentAdapter.itemCount) {
                    if (currentTime - lastTriggerTime > debounceDelay) {
                        lastTriggerTime = currentTime
                        // Each load appends the next chunk, which raises itemCount and moves the
                        // trigger row further down.
                        loadCommon()
                    }
                }
            }
        })
    }

    /**
     * Hides the keyboard and the emoji picker. It is used when the content area is tapped and
     * after a comment succeeds.
     */
    private fun hideCommentController() {
        hideSoft()
        commentVb.emoticonPickerView.gone()
    }

    private fun hideSoft() {
        AppUtils.hideInputMethod2(this, commentVb.editTextMessage)
    }

    /**
     * Fills the header from model each time a detail result arrives. pictures is read as a
     * comma-separated URL list with blank entries dropped.
     */
    private fun initDetail() {
        model?.run {
            updateTriple()
            val imgList = pictures.orEmpty().split(",").filter {
                !it.isEmptyBase()
            }.map {
                TrendsBanner(it)
            }
            val isVideo = !videos.isEmptyBase()
            // With no pictures and no video, the banner is hidden.
            if (imgList.isEmpty() && !isVideo) {
                vb.bannerLayout.gone()
            } else {
                vb.bannerLayout.visible()
                // Several pictures use a fixed frame whose height is the screen width divided by
                // 0.75. A 1080 px screen gives 1440 px.
                if (imgList.size > 1) {
                    val layoutParams = vb.xBanner.layoutParams
                    layoutParams.height = (getScreenWidth() / (0.75f)).toInt()
                    vb.xBanner.layoutParams = layoutParams
                } else {
                    val layoutParams = vb.xBanner.layoutParams
                    // A single item is sized from the post's width and height when both are
                    // positive. For example, 800×600 gives a ratio of 1.333 and a 1080×810 frame.
                    if (model?.height != null && model?.width != null && (model?.height ?: 0) > 0 && (model?.width
                            ?: 0) > 0
                    ) {
                        val rowOrW = model?.width!! * 1.0f / model?.height!!
                        layoutParams.width = getScreenWidth()
                        layoutParams.height = (layoutParams.width / rowOrW).toInt()
                        vb.xBanner.layoutParams = layoutParams
                    } else {
                        // Without dimensions, the picture is fetched as a bitmap inside
                        // runInLifeCycleIO to read its ratio, and the frame is resized on
                        // Dispatchers.Main. A video-only post returns early and keeps the current
                        // height.
                        runInLifeCycleIO {
                            if (pictures.isEmptyBase()) return@runInLifeCycleIO
                            val bitmap = Glide.with(this@TrendsDetailActivity).asBitmap()
                                .load(pictures ?: "").submit().get()
                            val rowOrW = bitmap.width * 1.0f / bitmap.height
                            withContext(Dispatchers.Main) {
                                layoutParams.width = getScreenWidth()
                                layoutParams.height = (layoutParams.width / rowOrW).toInt()
                                vb.xBanner.layoutParams = layoutParams
                            }
                        }
                    }
                }
                // A post with only a video gets a single banner item holding the video URL, so the
                // banner still has one page.
                vb.xBanner.setBannerData(
                    com.cydario.main.R.layout.trends_banner_image,
                    if (imgList.isEmpty()) listOf(TrendsBanner(videos ?: "")) else imgList
                )
                // For a video-only post, the page shows a frame grabbed from the video and a tap
                // plays it. Otherwise the page loads the picture, and a tap opens the image viewer
                // at that position with the full filtered list.
                vb.xBanner.setmAdapter { banner, item, bindView, position ->
                    if (isVideo && pictures.isEmptyBase()) {
                        (bindView as HioImageView).loadVideoCover(videos!!)
                    } else {
                        (bindView as HioImageView).loadNormal((item as TrendsBanner).url)
                    }
                    bindView.doClick {
                        if (isVideo && pictures.isEmptyBase()) {
                            RouterPath.PlayVideoPath.playVideoItem(videos)
                            return@doClick
                        }
                        val temp = arrayListOf<String>()
                        temp.addAll(pictures.orEmpty().split(",").filter {
                            !it.isEmptyBase()
                        })
                        RouterPath.ImagePath.imageWatch(temp, position)
                    }
                }
                vb.ivPlay.setKtxVisible(isVideo)
            }
            vb.tvContent.text = content
            // Inside user?.run, names such as id and portrait resolve to the user first, then to
            // the post, before the activity's own id field.
            user?.run {
                vb.ivAvatar.loadAvatar(id, dip2px(28), pendantUrl, portrait)
                vb.tvName.setLiangStyle(SpanVo.obtain(this))
                vb.ivAvatar.doClick {
                    // model is read again at click time rather than captured from the enclosing
                    // run.
                    if (model != null) startUserInfo(
                        model!!.userId, 11
                    )
                }
            }
            vb.tvTalk.doClick {
                val intent = Intent(this@TrendsDetailActivity, TalkDetailActivity::class.java)
                intent.putExtra("id", model?.subjectId ?: "")
                startActivity(intent)
            }
            // Hidden first, so a post without group info shows no card.
            vb.groupLayout.gone()
            dynamicGroupInfo?.run {
                vb.groupLayout.doClick {
                    model?.dynamicGroupInfo?.run {
                        // joinGroup 1 opens the group chat directly, and the join label stays
                        // hidden for it. Any other value opens the group detail page. Here id
                        // resolves to the group info.
                        if (joinGroup == 1) {
                            startChat(true, id)
                        } else {
                            GroupDetailActivity.start(
                                this@TrendsDetailActivity, id, 0
                            )
                        }
                    }
                }
                vb.groupLayout.visible()
                vb.tvJoin.setKtxVisible(joinGroup != 1)
                vb.ivGroupAvatar.loadHead(dip2px(28), cover, null)
                vb.tvGroupName.text = name
                vb.tvGroupInfo.text =
                    if (introduce.isEmptyBase()) "群主很懒，还没有群介绍哦~" else introduce
            }
            if (position.isEmptyBase()) {
                vb.tvLocation.gone()
            } else {
                vb.tvLocation.visible()
                vb.tvLocation.text = position
            }
            vb.tvTime.text = createTime.formatTodayTime()
            if (subjectName.isEmptyBase()) {
                vb.tvTalk.gone()
            } else {
                vb.tvTalk.visible()
                // The leading # is stripped for display only.
                vb.tvTalk.text = subjectName.orEmpty().removePrefix("#")
            }
        }
    }

    /**
     * Does nothing for an empty list, leaving reLayout as the layout defines it. Each row shows
     * the first comma-separated picture, an optional topic and the text. A tap opens a new
     * TrendsDetailActivity for that post's id.
     */
    private fun initRecommendView(recommendList: List<TrendsModel.Recommend>) {
        if (recommendList.isEmpty()) return
        vb.reLayout.visible()
        vb.mRecyclerViewRe.adapter =
            object : BaseQuickAdapter<TrendsModel.Recommend, BaseViewHolder>(
                R.layout.item_trends_re_layout,
                recommendList.toMutableList()
            ) {
                override fun convert(holder: BaseViewHolder, item: TrendsModel.Recommend) {
                    item.pictures?.let {
                        val list = it.split(",")
                        holder.getView<ImageView>(R.id.ivImage)
                            .loadCorners(list[0], dip2px(4))
                    }
                    val tvTalk = holder.getView<TextView>(R.id.tvTalk)
                    if (item.subjectName.isEmptyBase()) {
                        tvTalk.gone()
                    } else {
                        tvTalk.visible()
                        tvTalk.text = item.subjectName
                    }
                    holder.setText(R.id.tvTitle, item.content)
                    holder.itemView.doClick {
                        val intent = Intent(this@TrendsDetailActivity, TrendsDetailActivity::class.java)
                        intent.putExtra("id", item.id)
                        startActivity(intent)
                    }
                }
            }
    }

    /**
     * Grabs a frame of the video at the given URL with MediaMetadataRetriever inside
     * runInLifeCycleIO, passing an empty header map. It releases the retriever, then sets the
     * bitmap on the main thread only if a frame was obtained.
     */
    private fun HioImageView.loadVideoCover(item: String) {
        runInLifeCycleIO {
            if (item.isEmptyBase()) return@runInLifeCycleIO
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(item, HashMap())
            val bitmap = retriever.frameAtTime
            retriever.release()
            withContext(Dispatchers.Main) {
                if (bitmap != null)
                    setImageBitmap(bitmap)
            }
        }
    }

    /**
     * Passes 1 to showMoreDialog when the logged-in user owns the post, otherwise 0.
     */
    private fun onRightClickListener() {
        model?.run {
            mViewModel.showMoreDialog(
                this@TrendsDetailActivity, this, if (userId == ConfigOptions.loginId) 1 else 0
            )
        }
    }

    /**
     * Opens the input aimed at a comment. The hint names the author of the resolved comment, and
     * the target is stored for the send button and the later comment result. When
     * inputLayout.isIntercept is true, the input stays closed and the current hint is shown as a
     * toast instead.
     */
    fun reply(userId: CommentModel, type: Int, second: Int) {
        if (!commentVb.inputLayout.isIntercept) {
            val currComment = getCurrComment(userId, second)
            commentVb.editTextMessage.hint = "回复 ${currComment?.user?.nickName}"
            showComment()
            commentIndex = type
            mCommentModel = userId
            if (second >= 0) {
                secondIndex = second
            }
        } else {
            this@TrendsDetailActivity.toast(commentVb.editTextMessage.hint.toString())
        }
    }

    /**
     * Shows the collect and like state and the counts on the collapsed bar. A zero count shows the
     * text label instead, e.g. likeNum 0 shows the label and 12 shows "12". It runs on detail
     * load, on each hideComment, and on each triple result.
     */
    private fun updateTriple() {
        model?.also {
            commentVb2.tvCollect.setCompoundDrawablesWithIntrinsicBounds(
                if (it.isCollect == 1) R.mipmap.trends_collected else R.mipmap.trends_collect, 0, 0, 0
            )
            commentVb2.tvZan.setCompoundDrawablesWithIntrinsicBounds(
                if (it.isLike == 1) R.mipmap.trends_zaned else R.mipmap.trends_zan, 0, 0, 0
            )

            commentVb2.tvCollect.text = if(it.collectNum > 0) it.collectNum.toString() else "收藏"
            commentVb2.tvZan.text = if(it.likeNum > 0) it.likeNum.toString() else "点赞"
            commentVb2.tvCurrency.text = if(it.rewardNum > 0) it.rewardNum.toString()  else "打赏"
        }
    }

    /**
     * A single uiState value can carry several results. Each field is checked in turn and handled
     * on its own.
     */
    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            it.getComments?.run {
                // New comments go to the buffer first. loadCommon moves the first chunk into the
                // adapter, and the rest waits for scrolling.
                commentList.addAll(this)
                loadCommon()
            }
            it.stickyTrends?.run {
                dismissLoading()
                if (this == 1) {
                    this@TrendsDetailActivity.toast("已置顶")
                } else {
                    this@TrendsDetailActivity.toast("已取消置顶")
                }
            }
            // After unLikeTrends or delTrends, an event is posted on UPDATE_TRENDS_REMOVE_ITEM and
            // the screen closes.
            if (it.unLikeTrends) {
                dismissLoading()
                LiveEventBus.get<Any>("UPDATE_TRENDS_REMOVE_ITEM").post(Any())
                finish()
            }

            if (it.delComment) {
                // Deleting a reply removes entry secondIndex from the parent's reply list and
                // redraws. The size check skips the removal when the index is already past the
                // end.
                if (secondIndex >= 0 && mCommentModel != null) {
                    val reply = mCommentModel!!.reply!!.toMutableList()
                    if (reply.size > secondIndex) {
                        reply.removeAt(secondIndex)
                        mCommentModel!!.reply = reply
                        commentAdapter.notifyDataSetChanged()
                    }
                } else if (mCommentModel != null && commentAdapter.data.size > commentIndex) {
                    commentAdapter.removeAt(commentIndex)
                }
                // Both indexes are cleared, so the next send goes to the post.
                secondIndex = -1
                commentIndex = -1
            }
            if (it.delTrends) {
                dismissLoading()
                this@TrendsDetailActivity.toast("删除成功")
                LiveEventBus.get<Any>("UPDATE_TRENDS_REMOVE_ITEM").post(Any())
                finish()
            }
            // On a successful comment, the input is cleared and the hint reset. A local
            // CommentModel is built from the returned JSON plus the logged-in user, so it shows
            // without a refetch.
            it.comment?.let { obj ->
                hideCommentController()
                commentVb.editTextMessage.setText("")
                commentVb.editTextMessage.hint = getString(R.string.comment_hint)
                val model = CommentModel().apply {
                    obj.let {
                        content = it["content"].asString
                        if (it.has("currentCommentId")) {
                            id = it["currentCommentId"].asString
                        }
                        if (it.has("noticeUserIds")) {
                            noticeUserIds = it["noticeUserIds"].asString
                        }
                        if (it.has("noticeUserNames")) {
                            noticeUserNames = it["noticeUserNames"].asString
                        }
                    }
                    loginUserInfo()?.let { login ->
                        user = login
                        userId = login.id
                    }
                    createTime = currentTimeMillis()
                }
                // A reply is inserted into the parent's reply list at index expandNum, and
                // expandNum grows by one. With expandNum 2, the reply goes to index 2 and
                // expandNum becomes 3.
                if (commentIndex >= 0 && mCommentModel != null) {
                    val cm = getCurrComment(mCommentModel!!, secondIndex)
                    model.otherId = cm.id
                    model.replyUserName = cm.user?.nickName
                    val reply =
                        (mCommentModel!!.reply ?: arrayListOf()).toMutableList()
                    reply.add(
                        mCommentModel!!.expandNum
                            ?: 0, model
                    )
                    mCommentModel!!.expandNum = (mCommentModel!!.expandNum ?: 0) + 1
                    mCommentModel!!.reply = reply
                } else {
                    model.otherId = this@TrendsDetailActivity.model?.id
                    // A new top-level comment goes to the front of the shown list.
                    commentAdapter.addData(0, model)
                }
                commentAdapter.notifyDataSetChanged()
                LiveEventBus.get<Any>("UPDATE_TRENDS_COMMENT_ITEM").post(1)
                commentIndex = -1
            }
            if (it.triple != null) {
                updateTriple()
            }

            // model is set before setCanComment and initDetail, since both read it.
            // Recommendations are built only when the list is present.
            it.getTrendsDetail?.run {
                model = this
                setCanComment()
                initDetail()
                this.recommendList?.run {
                    initRecommendView(this)
                }
            }
            it.showError?.run {
                this@TrendsDetailActivity.toast(this)
            }
            // A detail error shows its message and closes the screen.
            it.showDetailError?.run {
                this@TrendsDetailActivity.toast(this)
                finish()
            }
        }
    }

    /**
     * For a post by another user, collapses the bottom bar again on Dispatchers.Main. For the
     * logged-in user's own post, it does nothing.
     */
    private fun setCanComment() {
        model?.run {
            runInLifeCycleIO {
                if (userId == ConfigOptions.loginId) return@runInLifeCycleIO
                withContext(Dispatchers.Main) {
                    hideComment()
                }
            }
        }
    }

    /**
     * Moves up to 50 buffered comments into the adapter and drops them from the buffer. With 120
     * buffered, three calls add 50, 50 and then 20, and the last call clears the buffer.
     */
    fun loadCommon() {
        if (commentList.isNotEmpty()) {
            val list = if (commentList.size > 50) {
                commentList.subList(0, 50)
            } else {
                commentList
            }
            commentAdapter.addData(list)
            if (list.size >= 50) {
                commentList.removeAll(list)
            } else {
                commentList.clear()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            //@的返回
            mViewModel.aitFriend(data)
        }
    }

    /**
     * The adapter is attached before initComment, so the empty view and paging listener act on it.
     * The post detail is requested last.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        vb.ivClose.setOnClickListener {
            vb.tipLayout.gone()
        }
        vb.tvLeft.setOnClickListener {
            finish()
        }
        vb.tvRight.doClick {
            onRightClickListener()
        }
        vb.contentLayout.setOnClickListener {
            hideCommentController()
        }

        // mManager is the same instance the paging scroll listener queries for visible positions.
        vb.mRecyclerViewComment.config(mManager)
        vb.mRecyclerViewComment.adapter = commentAdapter
        vb.mRecyclerViewRe.config(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        initComment()
        mViewModel.getTrendsDetail(id.toString())
    }

    override fun setStatus() {
        setStatusColor(BaseR.color.title_bg_color, true, 0.2f
        )
    }

    /**
     * Removes the global layout listener and the view model's mTextWatcher from the input before
     * the base class tears down.
     */
    override fun onDestroy() {
        unRegisterKeyboardListener(this@TrendsDetailActivity.window)
        commentVb.editTextMessage.removeTextChangedListener(mViewModel.mTextWatcher)
        super.onDestroy()
    }

    override fun viewBinding(): ActivityTrendsDetailLayoutBinding {
        return ActivityTrendsDetailLayoutBinding.inflate(layoutInflater)
    }

    companion object {
        /** A tap on a picture of the post's banner: the post's pictures open in the viewer at that one. */
        @JvmStatic
        fun onBannerItemClick(
            flag: Boolean, trends: TrendsModel, activity: TrendsDetailActivity,
            banner: com.stx.xhb.androidx.XBanner, item: Any?, view: android.view.View, position: Int
        ) {
            com.cydario.commonlib.config.router.startWatchImage(
                com.cydario.commonlib.uikit.model.WatchImageOption().apply {
                    urls = trends.pictures
                    index = position
                })
        }
    }
}
