/*
 * Builds and immediately starts a Glide image request into an ImageView. A nested Builder collects
 * the target, the image source, placeholder and error resource ids, the corner radius, per-corner
 * flags and the border settings. Constructing ZMImageLoader runs initialize, which picks exactly
 * one path by priority: round with border, round, rounded corners, then plain. Each path passes
 * the source through loadUrl, chains centerCrop, a transform and placeholder or thumbnail
 * requests, and ends with into(). If the target is null, no request is made.
 */
package com.cydario.commonlib.tri.loader

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getKtxColor
import java.io.File

/**
 * Creating an instance is what triggers the load, so there is no separate start call; the builder
 * is only read after construction.
 */
@Suppress("UNCHECKED_CAST")
class ZMImageLoader(private var builder: Builder) {

    /**
     * Runs in the constructor, so both Builder.build() and the companion build start the request
     * right away.
     */
    init {
        initialize()
    }

    /**
     * Mutable settings with defaults; every setter returns the same Builder through apply, so
     * calls can be chained, and the properties can also be assigned directly inside the companion
     * build block.
     */
    class Builder {
        var target: ImageView? = null
        var url: Any? = null
        var isGif = false

        var isRound = false
        var borderWidth = 0
        /**
         * Resolved through getKtxColor when the Builder is created, not when the image loads.
         */
        var borderColor: Int = getKtxColor(R.color.color_ffffff)

        @DrawableRes
        @RawRes
        var placeholderResId = R.drawable.avatar_normal

        @DrawableRes
        @RawRes
        var errorResId = R.drawable.avatar_normal

        var radius: Number = 0

        /**
         * True means the corner should be rounded; these flags are negated before they reach
         * GlideCornerTransform.setExceptCorner.
         */
        var isTopLeftRadius: Boolean = true
        var isTopRightRadius: Boolean = true
        var isBottomLeftRadius: Boolean = true
        var isBottomRightRadius: Boolean = true

        fun build(): ZMImageLoader {
            return ZMImageLoader(this)
        }

        /**
         * A null target is stored as given, and every load path then does nothing.
         */
        fun into(target: ImageView?) = apply {
            this.target = target
        }

        /**
         * Any type is accepted; loadUrl chooses the Glide load overload from the runtime type.
         */
        fun load(url: Any?) = apply {
            this.url = url
        }

        /**
         * Sets the error and placeholder ids together, so both show the same drawable.
         */
        fun addErrorResId(id: Int) = apply {
            this.errorResId = id
            this.placeholderResId = id
        }

        /**
         * Only takes effect when isRound is false, because initialize checks the round cases
         * first.
         */
        fun addRadius(radius: Number) = apply {
            this.radius = radius
        }

        /**
         * 用来设置哪些之后圆角的
         */
        fun setBearCorner(
            isTopLeftRadius: Boolean = true, isTopRightRadius: Boolean = true,
            isBottomLeftRadius: Boolean = true, isBottomRightRadius: Boolean = true
        ) = apply {
            this.isTopLeftRadius = isTopLeftRadius
            this.isTopRightRadius = isTopRightRadius
            this.isBottomLeftRadius = isBottomLeftRadius
            this.isBottomRightRadius = isBottomRightRadius
        }

        fun isGif() = apply {
            this.isGif = true
        }


        /**
         * Takes precedence over radius in initialize.
         */
        fun isRound() = apply {
            this.isRound = true
        }

        /**
         * Only used when isRound is also set and the width is above 0.
         */
        fun setBorderWidth(borderWidth: Int) = apply {
            this.borderWidth = borderWidth
        }

        fun setBorderColor(@ColorInt borderColor: Int) = apply {
            this.borderColor = borderColor
        }

    }

    /**
     * Example: isRound=true, borderWidth=2 and radius=8 select loadBorderRoundImage, and the
     * radius is ignored; isRound=false with radius 0.5 selects loadCornersImage, because 0.5 > 0.
     */
    private fun initialize() {

        if (builder.isRound && builder.borderWidth > 0) {
            loadBorderRoundImage()
        } else if (builder.isRound) {
            loadRoundImage()
        } else if (builder.radius.toDouble() > 0) {
            loadCornersImage()
        } else {
            loadImage()
        }
    }

    /**
     * Reads the builder settings and delegates to the overload; with a null target, let skips the
     * call.
     */
    private fun loadBorderRoundImage() {
        builder.target?.let {
            loadBorderRoundImage(
                it,
                builder.url,
                builder.placeholderResId,
                builder.errorResId,
                builder.borderWidth,
                builder.borderColor
            )
        }
    }

    /**
     * Builds a separate request for a resource id, with centerCrop and GlideBorderRoundTransform;
     * it is used as a thumbnail in the border path.
     */
    private fun loadBorderTransform(
        context: Context,
        @DrawableRes placeholderId: Int,
        borderWidth: Int,
        @ColorInt borderColor: Int
    ): RequestBuilder<Drawable> {
        return Glide.with(context).load(placeholderId).apply(
            RequestOptions().centerCrop().transform(
                GlideBorderRoundTransform(
                    borderWidth, borderColor
                )
            )
        )
    }


    /**
     * Example: setBearCorner(isBottomLeftRadius = false, isBottomRightRadius = false) passes
     * leftTop=false, rightTop=false, leftBottom=true, rightBottom=true.
     */
    private fun loadCornersImage() {
        builder.target?.let {
            loadCornersImage(
                it,
                builder.url,
                builder.radius,
                builder.placeholderResId,
                builder.errorResId,
                !builder.isTopLeftRadius,
                !builder.isTopRightRadius,
                !builder.isBottomLeftRadius,
                !builder.isBottomRightRadius
            )
        }
    }


    /**
     * gif加载
     */
    private fun loadGifImage(imageView: ImageView) {
        // Requests the source as a GIF with a circle crop, using the target's context.
        Glide.with(imageView.context).asGif()
            .load(builder.url)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }

    private fun loadImage() {
        builder.target?.let {
            loadImage(it, builder.url, builder.placeholderResId, builder.errorResId)
        }
    }

    private fun loadRoundImage() {
        builder.target?.let {
            loadRoundImage(it, builder.url, builder.placeholderResId, builder.errorResId)
        }
    }

    /**
     * Loads a resource id with centerCrop and GlideRoundTransform; the radius is truncated to Int,
     * so 7.9 becomes 7.
     */
    private fun loadTransform(
        context: Context, @DrawableRes placeholderId: Int,
        radius: Float
    ): RequestBuilder<Drawable> {
        return Glide.with(context)
            .load(placeholderId)
            .apply(RequestOptions().centerCrop().transform(GlideRoundTransform(context, radius.toInt())))
    }

    /**
     * Inside each branch the smart cast selects the matching Glide load overload for Int (resource
     * id), String, File, Uri or Drawable; null and any other type fall to the else branch.
     */
    private fun loadUrl(imageView: ImageView, url: Any?): RequestBuilder<Drawable> {
        return when (url) {
            is Int ->
                //资源id
                Glide.with(imageView.context).load(url)
            is String ->
                //图片链接地址
                Glide.with(imageView.context).load(url)
            is File ->
                //文件
                Glide.with(imageView.context).load(url)
            is Uri ->
                Glide.with(imageView.context).load(url)
            is Drawable ->
                //drawable
                Glide.with(imageView.context).load(url)
            else ->
                Glide.with(imageView.context).load(url)

        }

    }

    private fun loadImage(
        imageView: ImageView,
        url: Any?,
        placeholderResourceId: Int,
        errorResourceId: Int
    ) {
        // The placeholder shows while the request runs, and the error drawable replaces it if the
        // load fails.
        loadUrl(imageView, url)
            .centerCrop()
            .placeholder(placeholderResourceId)
            .error(errorResourceId)
            .into(imageView)
    }

    /* *
     * 圆形
     * url 加载地址
     * placeholderResourceId 默认图
     * errorResourceId 加载失败图
     * */

    private fun loadRoundImage(
        imageView: ImageView,
        url: Any?,
        placeholderResourceId: Int,
        errorResourceId: Int
    ) {

        // The circle crop is applied after centerCrop; the placeholder and error images are
        // supplied as thumbnail requests built from their resource ids, not through placeholder()
        // and error().
        loadUrl(imageView, url)
            .centerCrop()
            .apply(RequestOptions.circleCropTransform())
            .thumbnail(
                loadTransform(
                    imageView.context,
                    placeholderResourceId,
                    android.R.attr.radius.toFloat()
                )
            )
            .thumbnail(loadTransform(imageView.context, errorResourceId, android.R.attr.radius.toFloat()))
            .into(imageView)
    }

    /* *
  * 边框圆形
  * url 加载地址
  * placeholderResourceId 默认图
  * errorResourceId 加载失败图
  * */
    private fun loadBorderRoundImage(
        imageView: ImageView, url: Any?,
        placeholderResourceId: Int, errorResourceId: Int,
        borderWidth: Int,
        @ColorInt borderColor: Int
    ) {
        // Follows the same pattern as the round path, but the main image and both thumbnail
        // requests use GlideBorderRoundTransform with the same width and color.
        loadUrl(imageView, url)
            .centerCrop()
            .transform(
                GlideBorderRoundTransform(
                    borderWidth,
                    borderColor
                )
            )
            .thumbnail(
                loadBorderTransform(
                    imageView.context,
                    placeholderResourceId,
                    borderWidth,
                    borderColor
                )
            )
            .thumbnail(
                loadBorderTransform(
                    imageView.context,
                    errorResourceId,
                    borderWidth,
                    borderColor
                )
            )
            .into(imageView)
    }


    /**
     * imageView:
     * url: 图片地址
     * placeholderResourceId: 占位图
     * errorResourceId : 错误图
     */
    private fun loadCornersImage(
        imageView: ImageView,
        url: Any?,
        radius: Number,
        @DrawableRes
        placeholderResourceId: Int,
        @DrawableRes
        errorResourceId: Int,
        leftTop: Boolean = false,
        rightTop: Boolean = false,
        leftBottom: Boolean = false,
        rightBottom: Boolean = false
    ) {
        // A new transform is made for each load, with the radius converted to Float.
        val transform = GlideCornerTransform(imageView.context, radius.toFloat())
        transform.setExceptCorner(leftTop, rightTop, leftBottom, rightBottom)

        // The corner transform goes into a fresh RequestOptions that is applied after centerCrop.
        loadUrl(imageView, url)
            .centerCrop()
            .apply(RequestOptions().transform(transform))
            .thumbnail(
                loadTransform(
                    imageView.context,
                    placeholderResourceId,
                    radius.toFloat()
                )
            )
            .thumbnail(
                loadTransform(
                    imageView.context,
                    errorResourceId,
                    radius.toFloat()
                )
            )
            .into(imageView)

    }

    companion object {
        /**
         * Example: ZMImageLoader.build { target = view; url = file; isRound = true } creates a
         * Builder, runs the block on it and builds, which starts the circular load at once.
         */
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
