package com.cydario.commonlib.helper.anim

import android.graphics.drawable.Animatable
import android.widget.ImageView
import com.bumptech.glide.Glide

/*
 * Animated images (badges, banners) shown in image views.
 */

/** Shows the image at [url] (its first frame when the format has no animation decoder here). */
fun ImageView.loadApngUrl(url: Any?) {
    Glide.with(this).load(url).into(this)
}

/** Stops the view's animation and lets go of its picture (a view taken off the window). */
fun destroy(view: ImageView) {
    (view.drawable as? Animatable)?.stop()
    Glide.with(view.context.applicationContext).clear(view)
}
