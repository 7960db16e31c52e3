package com.cydario.commonlib.uikit.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cydario.commonlib.R
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.load

/**
 * A round avatar, optionally with a pendant (a frame image drawn over it). The customer-service
 * account (102) shows its own icon. A size above zero loads the picture at that size in pixels.
 */
class HeadImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HioImageView(context, attrs, defStyleAttr) {

    /** Corner radius (dp) of a rounded-square avatar; 0 keeps it round. */
    private var radiusDp = 0

    /** The pendant request still bound to this view, if any. */
    private var pendantTarget: CustomTarget<Drawable>? = null

    fun setRadius(radius: Int) {
        radiusDp = radius
    }

    fun loadAvatar(size: Int, url: Any?, userId: String?) = show(url, userId, size, null)

    fun loadAvatar(userId: String?, size: Int, pendantUrl: String?, url: String?) = show(url, userId, size, pendantUrl)

    fun loadAvatar(url: Any?, userId: String?) = show(url, userId, 0, null)

    fun setAvatar(size: Int, url: String?, userId: String?) = show(url, userId, size, null)

    fun setAvatarWithPendant(url: String?, userId: String?, pendantUrl: String?) = show(url, userId, 0, pendantUrl)

    fun setAvatar(url: String?, userId: String?, pendantUrl: String?) = show(url, userId, 0, pendantUrl)

    fun loadHead(size: Int, url: String?, userId: String?) = show(url, userId, size, null)

    fun loadHead(url: String?, userId: String?) = show(url, userId, 0, null)

    fun loadUrl(url: String?, userId: String?) = show(url, userId, 0, null)

    fun loadPortrait(url: String?, userId: String?, pendantUrl: String?) = show(url, userId, 0, pendantUrl)

    private fun show(url: Any?, userId: String?, size: Int, pendantUrl: String?) {
        val model: Any? = if (userId == SERVICE_ACCOUNT) R.mipmap.sys_service_icon else url
        val side = size.takeIf { it > 0 }
        val radius = if (radiusDp > 0) radiusDp * resources.displayMetrics.density else null
        load(model, R.drawable.avatar_normal, radius = radius, width = side, height = side, isCircular = radiusDp <= 0)
        pendantTarget?.let { Glide.with(context.applicationContext).clear(it) }
        pendantTarget = null
        if (pendantUrl.isNullOrBlank() || pendantUrl == "null") {
            foreground = null
        } else {
            // Not a view target: the view's own request (the avatar) stays as it is.
            pendantTarget = Glide.with(context.applicationContext).load(pendantUrl).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    foreground = resource
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    foreground = null
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    foreground = null
                }
            })
        }
    }

    private companion object {
        const val SERVICE_ACCOUNT = "102"
    }
}
