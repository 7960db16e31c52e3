/*
 * Glide target that shows a loaded prize image in its view and caches it on NewLotteryActivity,
 * keyed by the prize's img.
 */
package com.cydario.me.ui.activity.aty

import android.graphics.drawable.Drawable
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.me.model.PrizeModel
import java.lang.ref.SoftReference
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class LotteryPrizeTarget(
    private val ivImage: HioImageView,
    private val activity: NewLotteryActivity,
    private val item: PrizeModel
): SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        ivImage.setImageDrawable(resource)
        // A soft reference lets the system reclaim the drawable, so a later lookup may find it
        // cleared.
        activity.cacheDrawable[item.img] = SoftReference(resource)
    }
}
