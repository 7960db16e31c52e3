/*
 * Wraps Glide for the app's image views. The ImageView.load family passes through loadBroder and
 * getRequestBuilder, which combine size override, GIF autoplay, circle or rounded-corner
 * transforms and a placeholder into one Drawable request. Most requests end in loadDrawable, which
 * applies AppConfig.diskCacheStrategy, sends remote strings and Uris through
 * OssManager.conversionUri with a webp accept header, and sets a cache signature built from a tag
 * and the URL. Requests use the application context through glideApp, so they are not bound to an
 * Activity or Fragment lifecycle. The file also starts PictureSelector gallery, camera and preview
 * flows behind a permission prompt, and reports Glide's disk cache size.
 */
package com.cydario.commonlib.tri.loader

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.velretia.socket.common.FileCache
import com.velretia.socket.oss.OssManager
import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.xmpp.ConfigOptions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.cydario.baselib.BaseApp
import com.cydario.baselib.other.isHttp
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.R
import com.cydario.commonlib.constant.AppConfig
import com.cydario.commonlib.helper.DataCleanManager
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.isProhibitSaveAlbum
import com.cydario.commonlib.helper.ext.isSVipBlack
import com.cydario.commonlib.helper.ext.ossIp
import com.cydario.commonlib.helper.ext.showPermissionTip
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.commonlib.tri.picture.CustomCompress
import com.cydario.commonlib.tri.picture.CustomCropEngine
import com.cydario.commonlib.tri.picture.EditMediaInterceptListener
import com.cydario.commonlib.uikit.http.NIMClient
import com.bumptech.glide.RequestManager
import com.cydario.commonlib.helper.GlideEngine
import sandbox.SandboxFileEngine
import java.io.File
import java.util.ArrayList

/**
 * Only String models get a fallback: Glide's error model becomes the address from getErrorUrl.
 * Uri, resource-id and other models leave the builder as it was, and the same builder is returned
 * for chaining.
 */
fun <T> RequestBuilder<T>.errorLoad(url: Any?): RequestBuilder<T> {
    if (url is String) {
        this.error(getErrorUrl(url))
    }
    return this
}

fun getErrorUrl(url: String): String {
    var errorUrl = url
    if (url.isHttp() && !isStandbyUrl(url)) {
        errorUrl =
            url.replace(
                url.substring(0, url.indexOf(".com", 0) + 4),
                ossIp
            )
    }
    return errorUrl
}

/**
 * 获取Glide缓存大小
 */
fun getGlideCacheSize(): Long {
    // The result stays 0 when anything fails, including a missing app context, because every
    // exception is caught and only printed. "image_manager_disk_cache" matches Glide's default
    // internal disk cache folder under cacheDir.
    var size: Long = 0
    try {
        val moduleCacheDir = File(
            BaseApp.appContext!!.applicationContext.cacheDir,
            "image_manager_disk_cache"
        )
        size = DataCleanManager.getFolderSize(moduleCacheDir)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return size
}

private fun Context.glideApp(): RequestManager {
    // The application context ties requests to the app, not to an Activity or Fragment lifecycle.
    return Glide.with(this.applicationContext)
}

/**
 * Forwards every argument to loadBroder with no border, so borders are never drawn from this entry
 * point.
 */
fun ImageView.load(
    url: Any?,
    placeholderImage: Int? = null,
    radius: Number? = null,
    width: Int? = null,
    height: Int? = null,
    isThumbnail: Boolean = true,
    isAutoPlay: Boolean = true,
    isCircular: Boolean = false
) {
    this.loadBroder(
        url,
        placeholderImage,
        radius,
        width,
        height,
        isThumbnail,
        isAutoPlay,
        isCircular
    )
}


/**
 * Uses the avatar placeholder by default and always passes isThumbnail = true. GIF autoplay
 * defaults to the result of isSVipBlack(), so whether avatars animate depends on that check at
 * call time.
 */
fun ImageView.loadAvatar(
    url: Any?,
    radius: Number? = null,
    placeholderImage: Int? = R.drawable.avatar_normal,
    width: Int? = null,
    height: Int? = null,
    isAutoPlay: Boolean = isSVipBlack(),
    isCircular: Boolean = false
) {
    this.load(url, placeholderImage, radius, width, height, true, isAutoPlay, isCircular)
}


/**
 * Loads with only a placeholder: no radius, no size override and no circle crop.
 */
fun ImageView.loadNormal(url: Any?, placeholderImage: Int? = R.drawable.nim_image_default) {
    this.load(
        url = url,
        placeholderImage = placeholderImage
    )
}

/**
 * borderWidth and borderColor only take effect when isCircular is true, because getRequestBuilder
 * reads them only in that branch. dontAnimate turns off Glide's transition before the request goes
 * into this view.
 */
fun ImageView.loadBroder(
    url: Any?,
    placeholderImage: Int? = null,
    radius: Number? = null,
    width: Int? = null,
    height: Int? = null,
    isThumbnail: Boolean = true,
    isAutoPlay: Boolean = true,
    isCircular: Boolean = false,
    borderWidth: Number? = null,
    @ColorRes borderColor: Int? = null,
) {
    getGlideRequestBuilder(
        url = url,
        placeholderImage = placeholderImage,
        radius = radius,
        width = width,
        height = height,
        isThumbnail = isThumbnail,
        isAutoPlay = isAutoPlay,
        isCircular = isCircular,
        borderWidth = borderWidth,
        borderColor = borderColor
    )?.dontAnimate()?.into(this)
}

/**
 * Builds the same request as loadBroder but returns it instead of starting it, so callers can add
 * listeners or a target of their own.
 */
fun ImageView.getGlideRequestBuilder(
    url: Any?,
    placeholderImage: Int? = null,
    radius: Number? = null,
    width: Int? = null,
    height: Int? = null,
    isThumbnail: Boolean = true,
    isAutoPlay: Boolean = true,
    isCircular: Boolean = false,
    borderWidth: Number? = null,
    @ColorRes borderColor: Int? = null,
) =
    getRequestBuilder(
        uri = url,
        placeholderImage = placeholderImage,
        radius = radius,
        width = width,
        height = height,
        isThumbnail = isThumbnail,
        isAutoPlay = isAutoPlay,
        isCircular = isCircular,
        borderWidth = borderWidth,
        borderColor = borderColor
    )?.dontAnimate()


fun ImageView.getRequestBuilder(
    uri: Any?,
    placeholderImage: Any? = null,
    radius: Number? = null,
    width: Int? = null,
    height: Int? = null,
    isThumbnail: Boolean = true,
    isAutoPlay: Boolean = true,
    isCircular: Boolean = false,
    borderWidth: Number? = null,
    @ColorRes borderColor: Int? = null,
): RequestBuilder<Drawable>? {
    // The tag puts isThumbnail.toInt() in front of the uri. The same URL loaded with different
    // isThumbnail values therefore gets a different signature in loadDrawable and a separate cache
    // entry.
    val mainRequest = loadUrlDrawable(uri, tag = "tag_${isThumbnail.toInt()}$uri")
    val requestOptions = RequestOptions()
    // With autoplay off, a GIF shows its first frame instead of animating.
    if (!isAutoPlay) {
        requestOptions.set(GifOptions.DISABLE_ANIMATION, true)
    }
    // The override applies only when both sizes are present and positive. A null or zero in either
    // one leaves Glide to size from the view.
    if (width != null && height != null && width > 0 && height > 0) {
        requestOptions.override(width, height)
    }
    // A circular shape takes priority over radius. With a borderWidth the image is centre-cropped
    // and then passed to GlideBorderRoundTransform, using white when borderColor is null. Without
    // a borderWidth, plain circleCrop is used.
    if (isCircular) {
        if (borderWidth != null) {
            requestOptions.centerCrop().transform(
                getKtxColor(borderColor ?: com.cydario.baselib.R.color.white)
                    .let { GlideBorderRoundTransform(borderWidth.toFloat(), it) }
            )
        } else requestOptions.circleCrop()
    } else if (radius != null) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap.
        // radius.toInt() truncates, so 7.9 becomes 7 pixels.
        requestOptions.transform(CenterCrop(), RoundedCorners(radius.toInt()))
    }
    mainRequest.apply(requestOptions)
    var placeholderRequest: RequestBuilder<Drawable>? = null
    // The placeholder gets the same options as the main request, so its size and shape follow the
    // main image while the main image loads.
    if (placeholderImage != null) {
        placeholderRequest = loadUrlDrawable(placeholderImage)
        placeholderRequest?.apply(requestOptions)
        if (!isCircular && placeholderRequest != null) {
            placeholderRequest.centerCrop()
        }
        // Used as the thumbnail, the placeholder shows until the main request finishes.
        mainRequest.thumbnail(placeholderRequest)
    }
    if (placeholderRequest != null) {
        // The same placeholder request is also the error fallback. A failed load then shows the
        // placeholder in the requested shape instead of an empty view.
        mainRequest.error(placeholderRequest)
    }
    return mainRequest
}

/**
 * Rounds all four corners through load. The radius is required here, unlike in load.
 */
fun ImageView.loadCorners(
    url: Any?,
    radius: Number,
    placeholderImage: Int? = R.drawable.nim_image_default
) {
    load(
        url = url,
        placeholderImage = placeholderImage,
        radius = radius
    )
}


fun ImageView.loadCornersAppoint(
    url: Any?,
    radius: Number,
    placeholderImage: Int? = R.mipmap.def_user_header,
    leftTop: Boolean = true,
    rightTop: Boolean = true,
    leftBottom: Boolean = true,
    rightBottom: Boolean = true
) {
    val s = "$url"
    // The view's tag holds the last URL string. A second call with the same URL returns at once,
    // even if the radius, corners or placeholder differ. A null url is stored as the string
    // "null".
    if (tag != null && tag == s) return
    tag = s
    // The corner transform is built from the radius and the four corner flags, and the placeholder
    // thumbnail repeats the same corner choice.
    val transform = GlideCornerTransform(context, radius.toFloat())
    transform.setCorner(leftTop, rightTop, leftBottom, rightBottom)
    val mainRequest = loadUrlDrawable(url, tag = s).centerCrop().apply(
        RequestOptions().centerCrop().transform(transform)
    )
    if (placeholderImage != null) {
        mainRequest.thumbnail(
            loadCornersTransform(
                context,
                radius,
                placeholderImage,
                leftTop,
                rightTop,
                leftBottom,
                rightBottom
            )
        )
    }
    mainRequest.into(this)
}

/**
 * Builds the placeholder with Glide.with(context) instead of glideApp, and does not go through
 * loadDrawable. This request therefore gets no AppConfig disk cache strategy and no signature.
 */
private fun loadCornersTransform(
    context: Context,
    radius: Number,
    placeholderId: Int,
    leftTop: Boolean = true,
    rightTop: Boolean = true,
    leftBottom: Boolean = true,
    rightBottom: Boolean = true
): RequestBuilder<Drawable> {
    val transform = GlideCornerTransform(context, radius.toFloat())
    transform.setCorner(leftTop, rightTop, leftBottom, rightBottom)
    val requestBuilder = Glide.with(context).`as`(Drawable::class.java)
    return requestBuilder.apply(requestBuilder.load(placeholderId))
        .apply(
            RequestOptions().centerCrop().transform(transform)
        )
}

/**
 * Without a radius, this returns the plain request from loadUrlDrawable with no crop or corner
 * transform.
 */
fun Context.loadCornersUrlDrawable(
    url: Any?,
    radius: Number? = null,
    leftTop: Boolean = true,
    rightTop: Boolean = true,
    leftBottom: Boolean = true,
    rightBottom: Boolean = true
): RequestBuilder<Drawable> {
    if (radius != null) {
        val transform = GlideCornerTransform(this, radius.toFloat())
        transform.setCorner(leftTop, rightTop, leftBottom, rightBottom)
        return loadUrlDrawable(url).centerCrop().apply(
            RequestOptions().centerCrop().transform(transform)
        )
    }
    return loadUrlDrawable(url)
}

fun Context.loadUrlBitmap(url: Any?): RequestBuilder<Bitmap> {
    return loadUrlBitmap(url, null)
}

/**
 * asBitmap fixes the result type before loadDrawable adds the shared cache and URL handling.
 */
fun Context.loadUrlBitmap(url: Any?, tag: String? = null): RequestBuilder<Bitmap> {
    return this.glideApp().asBitmap().loadDrawable(url, tag)
}

/**
 * Uses the view's context only to reach glideApp, which switches to the application context.
 */
fun ImageView.loadUrlDrawable(url: Any?, tag: String? = null): RequestBuilder<Drawable> {
    return context.glideApp().`as`(Drawable::class.java).loadDrawable(url, tag)
}

fun Context.loadUrlDrawable(url: Any?, tag: String? = null): RequestBuilder<Drawable> {
    return glideApp().`as`(Drawable::class.java).loadDrawable(url, tag)
}

/**
 * asFile loads the cached source file instead of a decoded image. The size override must be set
 * before loading, and it is applied only when both sizes are positive.
 */
fun Context.loadUrlFile(
    uri: Any?,
    tag: String? = null,
    width: Int? = null,
    height: Int? = null
): RequestBuilder<File> {
    val requestBuilder = glideApp().asFile()
    if (width != null && height != null && width > 0f && height > 0f) {
        requestBuilder.override(width, height)
    }
    requestBuilder.loadDrawable(uri, tag)
    return requestBuilder
}

private fun <T> RequestBuilder<T>.loadDrawable(url: Any?, tag: Any? = null): RequestBuilder<T> {
    // The disk cache strategy is set first, so every branch below inherits it.
    val requestBuilder = diskCacheStrategy(AppConfig.diskCacheStrategy)
    val request = when (url) {
        is String, is Uri -> {
            val thumbnailUri = url.toString()
            // Local sources named by isLcoRes skip OSS conversion and the webp header.
            if (!isLcoRes(thumbnailUri)) {
                // URLs with "?imageSlim" or "/nicknameEmoji" are converted but loaded as a Uri
                // without the webp header.
                if (thumbnailUri.contains("?imageSlim") || thumbnailUri.contains("/nicknameEmoji")) {
                    val uri = OssManager.getInstance().conversionUri(thumbnailUri)
                    requestBuilder.load(uri)
                        .let {
                            // When conversion gives an android.resource Uri, the loaded request is
                            // applied onto requestBuilder as options. Otherwise the loaded builder
                            // is used as it is.
                            if (uri != null && "android.resource" == uri.scheme) requestBuilder.apply(it) else it
                        }
                } else {
                    // 网络图片以webp格式请求
                    requestBuilder.load(
                        GlideUrl(
                            OssManager.getInstance().conversionUri(thumbnailUri).toString(),
                            LazyHeaders.Builder().addHeader("accept", "image/webp")
                                .build()
                        )
                    )
                }
            } else {
                // The original String or Uri is loaded as it is.
                requestBuilder.load(url)
            }

        }
        else -> requestBuilder.load(url)
    }
    // The signature joins the tag, the model's string form and "21", and a null tag adds nothing.
    // For example, tag "tag_1" with url "a.png" gives the key "tag_1a.png21". Changing the tag
    // therefore changes the cache key for the same URL.
    return request.signature(ObjectKey("${tag ?: ""}$url" + "21"))
}

/**
 * Starts from getRequestBuilder's default shape and options, then replaces the disk cache strategy
 * for chat images.
 */
@SuppressLint("CheckResult")
fun ImageView.loadChatImage(
    url: Any?,
    placeholderImage: Any? = null,
    width: Int? = null,
    height: Int? = null
) {
    val requestBuilder = getRequestBuilder(url, placeholderImage, width = width, height = height)
    // A String or Uri counts as remote when its text passes isHttp. All other models count as
    // local.
    val isHttp = (url is String && url.isHttp()) || (url is Uri && url.toString().isHttp())

    requestBuilder?.diskCacheStrategy(object : DiskCacheStrategy() {
        override fun isDataCacheable(dataSource: DataSource?): Boolean {
            // Source data is written to disk only for remote models that did not come from the
            // disk data cache or the memory cache. This avoids re-storing data that is already
            // cached, and local files are never copied.
            return isHttp && dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE
        }

        override fun decodeCachedResource(): Boolean {
            // Transformed resources are still written because isResourceCacheable returns true,
            // but they are never read back. Each display decodes again from the cached source
            // data.
            return false
        }

        override fun isResourceCacheable(
            isFromAlternateCacheKey: Boolean,
            dataSource: DataSource?,
            encodeStrategy: EncodeStrategy?
        ): Boolean {
            return true
        }

        override fun decodeCachedData(): Boolean {
            return true
        }
    })
    requestBuilder?.into(this)
}

@SuppressLint("CheckResult")
fun ImageView.loadChatEmoji(
    url: Any?,
    placeholderImage: Int? = null,
    width: Int? = null,
    height: Int? = null
) {

    // The signature tag comes from the view tag under R.id.chat_image_tag. When that tag is unset,
    // it becomes the string "null", shared by every untagged view.
    val mainRequest = loadUrlDrawable(
        url,
        tag = "${getTag(R.id.chat_image_tag)}"
    )
    if (width != null && height != null && width > 0 && height > 0) {
        mainRequest.override(
            width,
            height
        )
    }

    mainRequest.listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide go on to show the error drawable.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // An animated emoji plays through once and then stops. Returning false still lets
            // Glide put the drawable into the target.
            if (resource is GifDrawable) {
                resource.setLoopCount(1)
                resource.start()
            }
            return false
        }
    })
    // The same resource serves as both placeholder and error image. Without one, failures leave
    // the view as Glide clears it.
    if (placeholderImage != null) {
        mainRequest.placeholder(placeholderImage)
        mainRequest.error(placeholderImage)
    }
    mainRequest.into(this)
}

fun FragmentActivity.selectImage(
    max: Int = 1,
    isCamera: Boolean = false,
    isCrop: Boolean = false,
    type: Int = SelectMimeType.ofImage(),
    requestCode: Int = 188,
    isGif: Boolean = false,
    mCrop: CustomCropEngine? = null,
    isChat: Boolean = false,
    maxVideo: Int = 1,
) {
    val tipContent: String
    val tipTitle: String
    // On Android 13 and later, the prompt text depends on the media type: images (with separate
    // camera text), video, or other media. On older versions the text is the same and only the
    // title changes with isCamera.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (type == SelectMimeType.ofImage()) {
            if (isCamera) {
                tipContent = getString(com.cydario.commonlib.R.string.external_per_dialog7)
                tipTitle = getString(com.cydario.commonlib.R.string.per_title2)
            } else {
                tipContent = getString(com.cydario.commonlib.R.string.external_per_dialog9)
                tipTitle = getString(com.cydario.commonlib.R.string.per_title7)
            }
        } else {
            if (type == (SelectMimeType.ofVideo())) {
                tipContent = getString(com.cydario.commonlib.R.string.external_per_dialog10)
                tipTitle = getString(com.cydario.commonlib.R.string.per_title4)
            } else {
                tipContent = getString(com.cydario.commonlib.R.string.external_per_dialog11)
                tipTitle = getString(com.cydario.commonlib.R.string.per_title5)
            }
        }
    } else {
        if (isCamera) {
            tipContent = getString(com.cydario.commonlib.R.string.external_per_dialog1)
            tipTitle = getString(com.cydario.commonlib.R.string.per_title6)
        } else {
            tipContent = getString(com.cydario.commonlib.R.string.external_per_dialog1)
            tipTitle = getString(com.cydario.commonlib.R.string.per_title1)
        }
    }
    // The flag opens the gallery only once, even if the permission callback reports granted more
    // than once.
    var isAuth = false
    // Any type other than image or video asks for the combined album permission array.
    val mPermissionOptions =
        if (type == (SelectMimeType.ofImage())) PermissionConstant.readImagePermissionArray else if (type == (SelectMimeType.ofVideo())) PermissionConstant.videoPermissionArray else PermissionConstant.albumPermissionArray

    showPermissionTip(tipContent,
        tipTitle,
        mPermissionOptions
    ) { granted ->
        if (granted) {
            if (isAuth) return@showPermissionTip
            isAuth = true
            val init = PictureSelector.create(this@selectImage)
                .openGallery(type)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(max)
                .setImageSpanCount(4)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isDisplayCamera(isCamera)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setCompressEngine(CustomCompress())
                .setSandboxFileEngine(SandboxFileEngine(0))
                .setEditMediaInterceptListener(EditMediaInterceptListener())
                .isGif(isGif)
                .isChat(isChat)
                .isOriginalControl(true)
                .setFilterVideoMaxSecond(UIKitImpl.getVideoMaxSecondValue())
                .setRecordVideoMinSecond(5)
                .setAddBitmapWatermarkListener(MeBitmapWatermarkEventListener())
                .setMaxVideoSelectNum(maxVideo)
            // Cropping is attached only for non-GIF selection. The caller's crop engine wins over
            // a new CustomCropEngine.
            if (isCrop && !isGif) {
                init.setCropEngine(mCrop ?: CustomCropEngine())
            }
            // The selection is delivered to the activity's result callback under requestCode,
            // which defaults to 188.
            init.forResult(requestCode)
            NIMClient.useImage()
        }
    }
}

fun FragmentActivity.openCamera(
    isCrop: Boolean = false,
    type: Int = SelectMimeType.ofImage(),
    requestCode: Int = 909,
    mCrop: CustomCropEngine? = null,
    isWatermark: Boolean = false,
) {
    val tipContent = getString(R.string.external_per_dialog2)
    // Unlike selectImage, the prompt title here is a fixed string and does not vary with the
    // Android version or media type.
    val tipTitle = "摄像头权限"
    showPermissionTip(tipContent,
        tipTitle,
        PermissionConstant.Group.CAMERA
    ) { granted ->
        if (granted) {
            val mCamera = PictureSelector.create(this)
                .openCamera(type)
                .setRecordVideoMaxSecond(UIKitImpl.getVideoMaxSecondValue())
                .setCompressEngine(CustomCompress())
                .isWatermark(isWatermark)
                .setAddBitmapWatermarkListener(MeBitmapWatermarkEventListener())
                .setSandboxFileEngine(SandboxFileEngine(0))
            // When isProhibitSaveAlbum() is true, captures go to the per-login cache directory
            // from FileCache.getCacheFile(ConfigOptions.loginId) instead of the library's default
            // output directory.
            if (isProhibitSaveAlbum()) {
                mCamera.setOutputCameraDir(
                    FileCache.getCacheFile(ConfigOptions.loginId).path
                )
            }
            if (isCrop) {
                mCamera.setCropEngine(mCrop ?: CustomCropEngine())
            }
            // The result comes back through the activity result under requestCode, which defaults
            // to 909.
            mCamera
                .forResultActivity(requestCode)
            NIMClient.useImage()
        }
    }
}


/**判断链接是否已是备用地址 */
fun isStandbyUrl(url: String): Boolean {
    // This is a plain substring test: any URL that contains ossIp anywhere counts as standby,
    // which keeps getErrorUrl from rewriting the same address twice.
    return if (url.contains(ossIp)) {
        true
    } else false
}

private fun isLcoRes(url: String): Boolean {
    // Treats the "file", "content" and "android.resource" prefixes and absolute "/storage" paths
    // as local. These skip OssManager conversion in loadDrawable.
    return url.startsWith("file") || url.startsWith("content") || url.startsWith("android.resource") || url.startsWith(
        "/storage"
    )
}


/**
 * 跳转图片预览页面
 */
fun Context.startActivityPreview(
    currentPosition: Int,
    list: ArrayList<LocalMedia>,
    isDisplayDelete: Boolean = false,
    prohibitScreenshot: Boolean = false
) {
    // The preview uses the same Glide engine as selection and passes the delete and screenshot
    // flags to PictureSelector.
    PictureSelector.create(this)
        .openPreview()
        .setImageEngine(GlideEngine.createGlideEngine())
        .startActivityPreview(currentPosition, isDisplayDelete, list, prohibitScreenshot)
}


// 获取保存沙盒路径
internal fun getSandboxMarkDir(context: Context): String {
    // mkdirs creates any missing parents. The returned path ends with a separator, so callers can
    // append a file name directly.
    val externalFilesDir = context.getExternalFilesDir("")
    val mediaFile = File(externalFilesDir?.absolutePath, "Mark")
    if (!mediaFile.exists()) {
        mediaFile.mkdirs()
    }
    return mediaFile.absolutePath + File.separator
}
