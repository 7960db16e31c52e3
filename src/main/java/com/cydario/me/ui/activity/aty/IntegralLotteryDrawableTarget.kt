/*
 * Glide target that puts a loaded prize image into the given view. It also stores the image in the
 * activity's cacheDrawable, keyed by the prize's img. The entry is wrapped in a SoftReference, so
 * the cached drawable can be reclaimed when memory runs low.
 */
package com.cydario.me.ui.activity.aty

import android.graphics.drawable.Drawable

import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.me.model.PrizeModel

import java.lang.ref.SoftReference

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class IntegralLotteryDrawableTarget(
    private val ivImage: HioImageView,
    private val activity: IntegralLotteryActivity,
    private val item: PrizeModel
) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        ivImage.setImageDrawable(resource)
        activity.cacheDrawable[item.img] = SoftReference(resource)
    }
}
