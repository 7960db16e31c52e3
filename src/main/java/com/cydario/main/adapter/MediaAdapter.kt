/*
 * Builds the pages of a swipeable media viewer from a list of WatchMedia. Each item becomes a
 * video page, a square avatar page, a long-image page, an emoticon page or a zoomable image page,
 * chosen by the attachment type and its computed size. instantiateItem picks the layout, records
 * the page in views by position and adds it to the ViewPager, and destroyItem later removes it
 * through that same key. All video pages share one ExoPlayer held in mPlayer: it is created on the
 * first startVideo and attached to whichever player view asks for it, while a cover image shows
 * until playback starts. The host drives playback with start and pause and calls cancel at the
 * end, which disposes the cover subscription and releases the player.
 */
package com.cydario.main.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import com.velretia.socket.common.FileCache
import com.velretia.socket.thread.rxSubToUI
import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.velretia.socket.uikit.attachment.VideoAttachment
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.isHttp
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.getScreenWidth
import com.cydario.commonlib.tri.loader.loadChatImage
import com.cydario.commonlib.tri.loader.loadUrlFile
import com.cydario.commonlib.uikit.view.TouchImageView
import com.cydario.main.R
import com.cydario.main.model.WatchMedia
import com.cydario.main.utils.DensityUtils
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.io.IOException

/**
 *
 * 图片预览
 */
class MediaAdapter(
    var userId: String?,
    val list: List<WatchMedia>,
    var index: Int,
    val isAvatar: Boolean = false,
) :
    PagerAdapter() {

    /**
     * Single player shared by every video page. It is null until the first startVideo and null
     * again after cancel, so start and pause do nothing then, and the next startVideo builds a
     * fresh player.
     */
    private var mPlayer: ExoPlayer? = null
    /**
     * Page views keyed by adapter position. Each instantiateItem branch writes an entry and
     * destroyItem reads it to find the view to remove. Entries are never taken out here, so
     * rebuilding a position overwrites its old view.
     */
    val views by lazy { HashMap<Int, View>() }
    /**
     * Holds only the most recent cover subscription from loadVideoCover. Each call overwrites it,
     * so cancel can dispose only whichever subscription is stored at that moment.
     */
    private var mDisposable: Disposable? = null
    /**
     * The fallback listener registered by the latest startVideo, if any.
     */
    private var mFallbackListener: AnalyticsListener? = null

    /**
     * Shows a video's thumbnail in the cover view. When the attachment already yields a media uri
     * for this chat, that uri is loaded at once. Otherwise the cover is fetched through FileCache
     * and loaded when the second lambda receives it. Both paths use the default drawable as the
     * placeholder.
     */
    private fun loadVideoCover(matrixImageView: ImageView, content: VideoAttachment, chatId: String?) {
        val thumbPath = content.getMediaUri(chatId.orEmpty(), false)
        if (thumbPath == null) {
            //拉取拿到略缩图缓存
            mDisposable = rxSubToUI({
                // Passes the local file path when it is non-blank and the file exists on disk, and
                // the remote url otherwise. A null result from getVideoCover is replaced before it
                // reaches the image loader.
                FileCache.getVideoCover(
                    userId.toString(),
                    if (!content.path.isNullOrBlank() && File(content.path.toString()).exists()) content.path!! else content.url,
                    content.code
                ) ?: ""
            }, { cover ->
                matrixImageView.loadChatImage(cover, CommonR.drawable.nim_image_default)
            })
        } else {
            // The thumbnail is already known here, so no subscription is created and mDisposable
            // keeps whatever it held before.
            matrixImageView.loadChatImage(thumbPath, CommonR.drawable.nim_image_default)
        }
    }

    /**
     * Resumes the shared player if one exists. It never creates a player, so it has no effect
     * before some video page has called startVideo.
     */
    fun start() {
        if (mPlayer != null) {
            mPlayer?.setPlayWhenReady(true)
        }
    }

    /**
     * Pauses by clearing playWhenReady. The player keeps its loaded source and position, so a
     * later start continues from the same point.
     */
    fun pause() {
        if (mPlayer != null) {
            mPlayer?.setPlayWhenReady(false)
        }
    }

    /**
     * Tears down the async and player state. A pending cover load is disposed only while it is
     * still active, and the field is cleared so a second cancel skips this step.
     */
    fun cancel() {
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable?.dispose()
            mDisposable = null
        }
        //注意顺序
        mPlayer?.setPlayWhenReady(false)
        // Playback is stopped before release, and the field is nulled after it. Because of this,
        // later start, pause or fallback calls find no player instead of a released one, and the
        // next startVideo builds a new player.
        mPlayer?.release()
        mPlayer = null
    }

    /**
     * Removes the page stored for this position, if there is one. The object argument is not
     * consulted; the view comes from views, not from what instantiateItem returned.
     */
    override fun destroyItem(container: View, position: Int, `object`: Any) {
        if (views.containsKey(position)) {
            (container as ViewPager).removeView(views[position]!!)
        }
    }

    override fun getCount(): Int {
        // The page count follows the list directly, and instantiateItem indexes list with each
        // position it is given.
        return list.size
    }


    /**
     * Treats an image as long when its height is at least five times its width, and returns false
     * if either side is zero or negative. The division is on Ints and truncates: 100x550 gives 5
     * and counts as long, while 100x499 gives 4 and does not.
     */
    fun isLongImage(w: Int, h: Int): Boolean {
        if (w <= 0 || h <= 0) return false
        // 判断是否为长图
        val ratio = h / w
        return ratio >= 5
    }

    /**
     * Computes a display size for an image attachment, scaled to fit inside DensityUtils.maxWidth
     * and maxHeight while keeping the aspect ratio xs = width / height. Non-image attachments, and
     * images with a side of zero or less, give {0, 0}. With limits of 1080 by 1920, a 3000x1000
     * image has xs 3.0 and becomes 1080x360. A 500x4000 image passes the width check, then its
     * height is clamped to 1920 and its width becomes 240.
     */
    fun getWh(model: BaseFileAttachment): IntArray {
        var width = 0.0
        var height = 0.0
        if (model is ImageAttachment) {
            val imageAttachment = model
            if ((imageAttachment.width > 0) && (imageAttachment.height > 0)) {
                // Both sides are positive here, so xs is finite and non-zero, and the divisions by
                // xs below are defined.
                val xs: Double = imageAttachment.width / imageAttachment.height
                if (imageAttachment.width > DensityUtils.maxWidth) {
                    width = DensityUtils.maxWidth.toDouble()
                    height = width / xs
                    // If scaling to the maximum width still leaves the height over its limit, the
                    // height is clamped instead and the width is recomputed from xs.
                    if (height > DensityUtils.maxHeight) {
                        height = DensityUtils.maxHeight.toDouble()
                        width = height * xs
                    }
                } else {
                    width = imageAttachment.width
                    height = imageAttachment.height
                }
                // Runs after either branch. It catches images that were narrow enough but too
                // tall: the height is clamped first, and if the recomputed width then exceeds its
                // limit, the width is clamped again.
                if (height > DensityUtils.maxHeight) {
                    height = DensityUtils.maxHeight.toDouble()
                    width = height * xs
                    if (width > DensityUtils.maxWidth) {
                        width = DensityUtils.maxWidth.toDouble()
                        height = width / xs
                    }
                }
            }
        }

        // Conversion to Int truncates toward zero, so a computed 359.9 becomes 359.
        return intArrayOf(width.toInt(), height.toInt())
    }

    /**
     * Builds the page for a position. The branches are tried in order: video, then avatar mode,
     * then long image, then emoticon or ordinary image. Every branch stores the page in views and
     * adds it at child index 0 of the ViewPager. The page view it returns is also the key that
     * isViewFromObject compares.
     */
    override fun instantiateItem(container: View, position: Int): Any {
        val mediaDto = list[position]
        val content = mediaDto.att
        if (content is VideoAttachment) {
            val contentView =
                LayoutInflater.from(container.context).inflate(R.layout.chat_watch_video_item, null)
            val ivPlay = contentView.findViewById<ImageView>(R.id.ivPlay)
            val videoView = contentView.findViewById<StyledPlayerView>(R.id.videoView)
            val ivCover = contentView.findViewById<ImageView>(R.id.ivCover)
            // The cover is loaded before any playback. startVideo hides it once this page's video
            // starts.
            loadVideoCover(ivCover, content, mediaDto.message?.sessionId)
            views[position] = contentView
            // Tapping play attaches the shared player to this page's view and replaces whatever
            // source the player was playing.
            ivPlay.setOnClickListener {
                startVideo(container.context, ivPlay, ivCover, videoView, content, mediaDto.message?.sessionId)
            }
            (container as ViewPager).addView(contentView, 0)
            // Autoplay happens only for the page whose position equals index. This method never
            // changes index, so other pages start only when their play button is tapped.
            if (index == position) {
                startVideo(container.context, ivPlay, ivCover, videoView, content, mediaDto.message?.sessionId)
            }
            return contentView
        } else {
            // Avatar mode ignores the computed sizes and shows every non-video item in a square
            // whose side is the screen width.
            if (isAvatar) {
                val contentView =
                    LayoutInflater.from(container.context).inflate(R.layout.chat_watch_sing_item, null)
                val matrixImageView = contentView.findViewById<ImageView>(R.id.matrixImageView)
                val screenWidth = getScreenWidth()
                // 设置 ImageView 的固定高度为屏幕宽度
                val params = matrixImageView.layoutParams
                // The height is set to the screen width, and the same value is passed as both
                // requested load dimensions, so the image is loaded and shown as a square.
                params.height = screenWidth
                // Falls back from the media uri to the preload value, and then to an empty string.
                val url = content.getMediaUri(
                    mediaDto.message?.sessionId.orEmpty(),
                    false
                ) ?: content.preload ?: ""
                matrixImageView.loadChatImage(
                    url,
                    CommonR.drawable.nim_image_default,
                    screenWidth,
                    screenWidth
                )
                views[position] = contentView
                (container as ViewPager).addView(contentView, 0)
                return contentView
            } else {
                // The sizes come from getWh, so they are already clamped. They are {0, 0} for
                // anything except an ImageAttachment with known dimensions.
                val wh = getWh(content)
                var width = wh[0]
                var height = wh[1]

                // 检测是否是长图 - 放在这里，拿到已计算的宽高后判断
                val isLongImage = isLongImage(width, height)
                // Long images are shown in the SubsamplingScaleImageView that this layout provides
                // under the matrixImageView id.
                if (isLongImage) {
                    // 特别处理长图
                    val contentView =
                        LayoutInflater.from(container.context)
                            .inflate(R.layout.chat_watch_image_long_item, null)
                    val longImageView =
                        contentView.findViewById<SubsamplingScaleImageView>(R.id.matrixImageView)

                    // The page is registered and added before the source is resolved. A missing or
                    // empty uri therefore still leaves a page for destroyItem to remove.
                    views[position] = contentView
                    (container as ViewPager).addView(contentView, 0)

                    // 使用 SubsamplingScaleImageView 加载长图
                    val dataUri = content.getMediaUri(
                        mediaDto.message?.sessionId.orEmpty(), false
                    ) ?: return contentView
                    // An empty uri string returns the page without any source set and without the
                    // tap-to-close listener below.
                    if (dataUri.toString().isEmptyBase()) {
                        return contentView
                    }
                    try {
                        // Remote images show the default drawable first. They are then downloaded
                        // to a file through loadUrlFile, and onResourceReady swaps in that file's
                        // uri.
                        if (dataUri.toString().isHttp()) {
                            // 网络图片加载
                            longImageView.setImage(ImageSource.resource(CommonR.drawable.nim_image_default))
                            val request = container.context.loadUrlFile(dataUri)
                            request.into(object : CustomTarget<File>() {
                                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                                    longImageView.setImage(ImageSource.uri(Uri.fromFile(resource)))
                                }

                                // Clearing the request leaves the view as it is, since this body
                                // is empty.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                        } else {
                            // 本地图片
                            longImageView.setImage(ImageSource.uri(dataUri))
                        }
                    } catch (ignored: Exception) {
                    }
                    // Tapping the long image finishes the activity when the context is an
                    // AppCompatActivity. For any other context the as? cast yields null and the
                    // tap does nothing.
                    longImageView.setOnClickListener {
                        (container.context as? AppCompatActivity)?.finish()
                    }
                    return contentView
                }

                // Emoticons use the single-image layout at a fixed size. All other images use the
                // layout that holds a TouchImageView.
                val contentView =
                    LayoutInflater.from(container.context)
                        .inflate(if (mediaDto.isEmoticon) R.layout.chat_watch_sing_item else R.layout.chat_watch_image_item, null)
                if (mediaDto.isEmoticon) {
                    val matrixImageView = contentView.findViewById<ImageView>(R.id.matrixImageView)
                    // Emoticon pages are at least dip2px(200) on each side. A zero or smaller side
                    // is raised to that value, and larger sides are kept. If dip2px(200) were 400
                    // px, a 150x600 emoticon would become 400x600.
                    val dip = dip2px(200)
                    if (width <= 0) {
                        width = dip
                    }
                    if (height <= 0) {
                        height = dip
                    }

                    if (width < dip) {
                        width = dip
                    }
                    if (height < dip) {
                        height = dip
                    }
                    val params = matrixImageView.layoutParams
                    params.width = width
                    params.height = height
                    // FIT_XY makes the drawable fill exactly these bounds without keeping its
                    // aspect ratio.
                    matrixImageView.scaleType = ImageView.ScaleType.FIT_XY
                    val url =
                        content.getMediaUri(mediaDto.message?.sessionId.orEmpty(), false)
                    matrixImageView.loadChatImage(
                        url,
                        CommonR.drawable.nim_image_default
                    )
                } else {
                    val matrixImageView =
                        contentView.findViewById<TouchImageView>(R.id.matrixImageView)
                    val dataUri = content.getMediaUri(mediaDto.message?.sessionId.orEmpty(), false)
                    // The source falls back from the media uri to the preload value and then to an
                    // empty string, so its type depends on which one is present.
                    val url = dataUri ?: content.preload ?: ""
                    // When the source is an Int and either side is zero, the width becomes the
                    // screen width and the height takes the previous width. For example, sizes 0x0
                    // become screenWidth by 0.
                    if (url is Int && (width == 0 || height == 0)) {
                        val screenWidth = getScreenWidth()
                        height = width
                        width = screenWidth
                    }
                    // Remote sources use the loadChatImage overload that takes the url string as
                    // its second argument. Other sources get the default drawable there.
                    if (url.toString().isHttp()) {
                        matrixImageView.loadChatImage(url, url.toString(), width, height)
                    } else {
                        matrixImageView.loadChatImage(
                            url,
                            CommonR.drawable.nim_image_default,
                            width,
                            height
                        )
                    }
                    // Tapping the zoomable image finishes the activity, just as tapping the page
                    // around it does.
                    matrixImageView.setOnClickListener {
                        (container.context as? AppCompatActivity)?.finish()
                    }
                }
                views[position] = contentView
                (container as ViewPager).addView(contentView, 0)
                // Taps anywhere on the page also finish the host when it is an AppCompatActivity.
                // The emoticon branch relies on this listener alone.
                contentView.setOnClickListener {
                    (container.context as? AppCompatActivity)?.finish()
                }
                return contentView
            }
        }
    }


    /**
     * Returning POSITION_NONE marks every existing page as gone on each notifyDataSetChanged.
     * ViewPager then destroys them and calls instantiateItem again for the positions it keeps,
     * which is how notifyDataSetChangedCircle rebuilds the pages.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * Called after the list was reloaded in place: the pages are rebuilt only when the list holds
     * any media.
     */
    fun notifyDataSetChangedCircle(hasData: Boolean) {
        if (hasData) notifyDataSetChanged()
    }

    /**
     * Adds nothing to the base behaviour. The primary page is not used here to start or stop
     * playback.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
    }

    /**
     * Starts a video on the shared player inside the given player view. It hides the play button
     * and cover, creates the player on first use, and detaches the previous page's fallback
     * listener. It then loads the attachment's uri as a progressive source and, for non-http uris,
     * registers a listener that retries with the remote url on error. prepare and play come last,
     * so the listener is registered before loading begins.
     */
    private fun startVideo(
        context: Context,
        ivPlay: ImageView,
        ivCover: ImageView,
        videoView: StyledPlayerView,
        model: VideoAttachment,
        chatId: String?,
    ) {
        ivPlay.gone()
        ivCover.gone()

        // Later calls reuse this player and replace its media source, so only one video plays at a
        // time across all pages.
        if (mPlayer == null) {
            mPlayer = ExoPlayer.Builder(context).build()
        }
        videoView.player = mPlayer
        // Removing the earlier listener first keeps at most one fallback listener on the player.
        // Without this step, an error on this video could also run an older page's retry with that
        // page's url.
        mFallbackListener?.let { mPlayer?.removeAnalyticsListener(it) }
        mFallbackListener = null
        // The string form of this uri also decides, below, whether a fallback is registered: only
        // sources that are not http get one.
        val uri = model.getVideoUri(chatId.orEmpty())
        // When getVideoUri returns null, the item is built without a uri.
        mPlayer?.setMediaSource(
            ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(
                    context,
                    Util.getUserAgent(context, context.packageName)
                )
            ).createMediaSource(
                MediaItem.Builder().setUri(uri).build()
            )
        )
        //播放本地视频出错时，改用网络地址重新播放
        if (!uri.toString().isHttp()) {
            // 监听播放错误
            mPlayer?.let { player ->
                val listener = object : AnalyticsListener {
                    // Of all the callbacks in this listener, only onPlayerError does anything;
                    // every other callback has an empty body.
                    override fun onAudioAttributesChanged(
                        eventTime: AnalyticsListener.EventTime,
                        audioAttributes: AudioAttributes
                    ) {
                    }

                    override fun onAudioCodecError(eventTime: AnalyticsListener.EventTime, audioCodecError: Exception) {

                    }

                    @Deprecated("Deprecated in Java")
                    override fun onAudioDecoderInitialized(
                        eventTime: AnalyticsListener.EventTime,
                        decoderName: String,
                        initializedTimestampMs: Long
                    ) {
                    }

                    override fun onAudioDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) {
                    }

                    override fun onAudioDisabled(eventTime: AnalyticsListener.EventTime, counters: DecoderCounters) {
                    }

                    override fun onAudioEnabled(eventTime: AnalyticsListener.EventTime, counters: DecoderCounters) {
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onAudioInputFormatChanged(
                        eventTime: AnalyticsListener.EventTime,
                        format: Format
                    ) {

                    }

                    override fun onAudioPositionAdvancing(eventTime: AnalyticsListener.EventTime, playoutStartSystemTimeMs: Long) {
                    }

                    override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {

                    }

                    override fun onAudioSinkError(eventTime: AnalyticsListener.EventTime, audioSinkError: Exception) {

                    }

                    override fun onAudioUnderrun(
                        eventTime: AnalyticsListener.EventTime,
                        bufferSize: Int,
                        bufferSizeMs: Long,
                        elapsedSinceLastFeedMs: Long,
                    ) {
                    }

                    override fun onAvailableCommandsChanged(
                        eventTime: AnalyticsListener.EventTime,
                        availableCommands: Player.Commands,
                    ) {

                    }

                    override fun onBandwidthEstimate(
                        eventTime: AnalyticsListener.EventTime,
                        totalLoadTimeMs: Int,
                        totalBytesLoaded: Long,
                        bitrateEstimate: Long,
                    ) {
                    }

                    @Deprecated("Deprecated in Java")
                    fun onDecoderDisabled(
                        eventTime: AnalyticsListener.EventTime,
                        trackType: Int,
                        decoderCounters: DecoderCounters,
                    ) {
                    }

                    @Deprecated("Deprecated in Java")
                    fun onDecoderEnabled(
                        eventTime: AnalyticsListener.EventTime,
                        trackType: Int,
                        decoderCounters: DecoderCounters,
                    ) {
                    }

                    @Deprecated("Deprecated in Java")
                    fun onDecoderInitialized(
                        eventTime: AnalyticsListener.EventTime,
                        trackType: Int,
                        decoderName: String,
                        initializationDurationMs: Long,
                    ) {
                    }

                    @Deprecated("Deprecated in Java")
                    fun onDecoderInputFormatChanged(
                        eventTime: AnalyticsListener.EventTime,
                        trackType: Int,
                        format: Format
                    ) {

                    }

                    override fun onDownstreamFormatChanged(
                        eventTime: AnalyticsListener.EventTime,
                        mediaLoadData: MediaLoadData
                    ) {
                    }

                    override fun onDrmKeysLoaded(eventTime: AnalyticsListener.EventTime) {
                    }

                    override fun onDrmKeysRemoved(eventTime: AnalyticsListener.EventTime) {
                    }

                    override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) {
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime) {
                    }

                    override fun onDrmSessionManagerError(
                        eventTime: AnalyticsListener.EventTime,
                        error: Exception
                    ) {
                    }

                    override fun onDrmSessionReleased(eventTime: AnalyticsListener.EventTime) {
                    }

                    override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
                    }

                    override fun onEvents(player: Player, events: AnalyticsListener.Events) {
                    }

                    override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {

                    }

                    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
                    }

                    override fun onLoadCanceled(
                        eventTime: AnalyticsListener.EventTime,
                        loadEventInfo: LoadEventInfo,
                        mediaLoadData: MediaLoadData,
                    ) {
                    }

                    override fun onLoadCompleted(
                        eventTime: AnalyticsListener.EventTime,
                        loadEventInfo: LoadEventInfo,
                        mediaLoadData: MediaLoadData,
                    ) {
                    }

                    // Load errors reported here cause no action. The retry is driven only by
                    // onPlayerError.
                    override fun onLoadError(
                        eventTime: AnalyticsListener.EventTime,
                        loadEventInfo: LoadEventInfo,
                        mediaLoadData: MediaLoadData,
                        error: IOException,
                        wasCanceled: Boolean,
                    ) {
                    }

                    override fun onLoadStarted(
                        eventTime: AnalyticsListener.EventTime,
                        loadEventInfo: LoadEventInfo,
                        mediaLoadData: MediaLoadData,
                    ) {
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
                    }

                    fun onMaxSeekToPreviousPositionChanged(
                        eventTime: AnalyticsListener.EventTime,
                        maxSeekToPreviousPositionMs: Int,
                    ) {
                    }

                    override fun onMediaItemTransition(
                        eventTime: AnalyticsListener.EventTime,
                        mediaItem: MediaItem?,
                        reason: Int
                    ) {
                    }

                    override fun onMediaMetadataChanged(
                        eventTime: AnalyticsListener.EventTime,
                        mediaMetadata: MediaMetadata,
                    ) {
                    }

                    override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) {
                    }

                    override fun onPlayWhenReadyChanged(
                        eventTime: AnalyticsListener.EventTime,
                        playWhenReady: Boolean,
                        reason: Int,
                    ) {
                    }

                    override fun onPlaybackParametersChanged(
                        eventTime: AnalyticsListener.EventTime,
                        playbackParameters: PlaybackParameters,
                    ) {
                    }

                    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
                    }

                    override fun onPlaybackSuppressionReasonChanged(
                        eventTime: AnalyticsListener.EventTime,
                        playbackSuppressionReason: Int,
                    ) {
                    }

                    // On the first playback error the listener removes itself, so if the retried
                    // url also fails it is not retried again. It then loads model.url as a new
                    // progressive source, prepares it and plays it.
                    override fun onPlayerError(
                        eventTime: AnalyticsListener.EventTime,
                        error: PlaybackException
                    ) {
                        // 取消之前监听
                        if (mPlayer != null) {
                            // This uses the mPlayer field rather than the captured player. Once
                            // cancel has nulled the field, every step in this handler is skipped.
                            mPlayer?.removeAnalyticsListener(this)
                        }
                        if (mPlayer != null) {
                            // The fallback source is built the same way as the first one, with the
                            // attachment's url in place of the local uri.
                            val fallbackUri = Uri.parse(model.url.toString())
                            mPlayer?.setMediaSource(
                                ProgressiveMediaSource.Factory(
                                    DefaultDataSourceFactory(
                                        context,
                                        Util.getUserAgent(context, context.packageName)
                                    )
                                ).createMediaSource(
                                    MediaItem.Builder().setUri(fallbackUri).build()
                                )
                            )
                        }
                        // prepare is needed again because the player stopped in its error state;
                        // without it the new source would not load.
                        mPlayer?.prepare()
                        mPlayer?.setPlayWhenReady(true)
                    }

                    override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) {
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onPlayerStateChanged(
                        eventTime: AnalyticsListener.EventTime,
                        playWhenReady: Boolean,
                        playbackState: Int,
                    ) {
                    }

                    override fun onPlaylistMetadataChanged(
                        eventTime: AnalyticsListener.EventTime,
                        playlistMetadata: MediaMetadata,
                    ) {
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, reason: Int) {
                    }

                    override fun onRenderedFirstFrame(
                        eventTime: AnalyticsListener.EventTime,
                        output: Any,
                        renderTimeMs: Long,
                    ) {
                    }

                    override fun onRepeatModeChanged(eventTime: AnalyticsListener.EventTime, repeatMode: Int) {
                    }

                    override fun onSeekBackIncrementChanged(
                        eventTime: AnalyticsListener.EventTime,
                        seekBackIncrementMs: Long,
                    ) {
                    }

                    override fun onSeekForwardIncrementChanged(
                        eventTime: AnalyticsListener.EventTime,
                        seekForwardIncrementMs: Long,
                    ) {
                    }

                    @Deprecated("Deprecated in Java")
                    fun onSeekProcessed(eventTime: AnalyticsListener.EventTime) {
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
                    }

                    override fun onShuffleModeChanged(
                        eventTime: AnalyticsListener.EventTime,
                        shuffleModeEnabled: Boolean,
                    ) {
                    }

                    override fun onSkipSilenceEnabledChanged(
                        eventTime: AnalyticsListener.EventTime,
                        skipSilenceEnabled: Boolean,
                    ) {
                    }

                    @Deprecated("Deprecated in Java")
                    fun onStaticMetadataChanged(
                        eventTime: AnalyticsListener.EventTime,
                        metadataList: MutableList<Metadata>,
                    ) {
                    }

                    override fun onSurfaceSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int) {
                    }

                    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
                    }

                    fun onTracksChanged(
                        eventTime: AnalyticsListener.EventTime,
                        trackGroups: TrackGroupArray,
                        trackSelections: TrackSelectionArray,
                    ) {
                    }

                    override fun onUpstreamDiscarded(
                        eventTime: AnalyticsListener.EventTime,
                        mediaLoadData: MediaLoadData
                    ) {
                    }

                    override fun onVideoCodecError(eventTime: AnalyticsListener.EventTime, videoCodecError: Exception) {

                    }

                    @Deprecated("Deprecated in Java")
                    override fun onVideoDecoderInitialized(
                        eventTime: AnalyticsListener.EventTime,
                        decoderName: String,
                        initializedTimestampMs: Long,
                    ) {
                    }

                    override fun onVideoDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) {

                    }

                    override fun onVideoDisabled(eventTime: AnalyticsListener.EventTime, counters: DecoderCounters) {
                    }

                    override fun onVideoEnabled(eventTime: AnalyticsListener.EventTime, counters: DecoderCounters) {
                    }

                    override fun onVideoFrameProcessingOffset(eventTime: AnalyticsListener.EventTime, totalProcessingOffsetUs: Long, frameCount: Int) {

                    }

                    @Deprecated("Deprecated in Java")
                    override fun onVideoInputFormatChanged(
                        eventTime: AnalyticsListener.EventTime,
                        format: Format
                    ) {

                    }

                    @Deprecated("Deprecated in Java")
                    override fun onVideoSizeChanged(
                        eventTime: AnalyticsListener.EventTime,
                        width: Int,
                        height: Int,
                        unappliedRotationDegrees: Int,
                        pixelWidthHeightRatio: Float,
                    ) {
                    }

                    override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) {
                    }

                    override fun onAudioInputFormatChanged(
                        eventTime: AnalyticsListener.EventTime,
                        format: Format,
                        decoderReuseEvaluation: DecoderReuseEvaluation?,
                    ) {
                    }

                    override fun onAudioDecoderInitialized(
                        eventTime: AnalyticsListener.EventTime,
                        decoderName: String,
                        initializedTimestampMs: Long,
                        initializationDurationMs: Long,
                    ) {
                    }

                    override fun onVideoInputFormatChanged(
                        eventTime: AnalyticsListener.EventTime,
                        format: Format,
                        decoderReuseEvaluation: DecoderReuseEvaluation?,
                    ) {
                    }


                    override fun onVideoDecoderInitialized(
                        eventTime: AnalyticsListener.EventTime,
                        decoderName: String,
                        initializedTimestampMs: Long,
                        initializationDurationMs: Long,
                    ) {
                    }

                    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime, state: Int) {
                    }

                    override fun onPositionDiscontinuity(
                        eventTime: AnalyticsListener.EventTime,
                        oldPosition: Player.PositionInfo,
                        newPosition: Player.PositionInfo,
                        reason: Int,
                    ) {
                    }

                    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime,videoSize: VideoSize) {
                    }
                }
                // 注册到播放器的分析监听集合
                // The player's listener set takes no listener once it is released; this item then
                // gets no fallback.
                player.addAnalyticsListener(listener)
                // Kept so that the next startVideo can remove this listener before it registers
                // its own.
                mFallbackListener = listener
            }
        }
        // Runs for both http and local sources, after any fallback listener is in place.
        mPlayer?.prepare()
        mPlayer?.setPlayWhenReady(true)
    }

    /**
     * Each key returned by instantiateItem is the page view itself, so a page matches only the
     * view it was created with.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
