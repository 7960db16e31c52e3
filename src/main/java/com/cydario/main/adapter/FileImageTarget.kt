/*
 * Glide target that receives a downloaded image as a local file and shows it in a subsampling zoom
 * view through a file URI.
 */
package com.cydario.main.adapter

import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import java.io.File

class FileImageTarget(private val matrixImageView: SubsamplingScaleImageView) : CustomTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        matrixImageView.setImage(ImageSource.uri(Uri.fromFile(resource)))
    }

    /**
     * Nothing is reset here, so the view keeps its last image after Glide clears the request.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
