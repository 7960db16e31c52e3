/*
 * Function object that takes a local file path and loads that file into the given image view
 * through the chat image loader, with the common default image resource as the second argument.
 */
package com.cydario.main.adapter

import android.net.Uri
import android.widget.ImageView
import com.cydario.commonlib.R
import com.cydario.commonlib.tri.loader.loadChatImage
import java.io.File

class VideoCoverLoader(private val imageView: ImageView) : (String) -> Unit {
    override fun invoke(path: String) {
        imageView.loadChatImage(Uri.fromFile(File(path)), R.drawable.nim_image_default)
    }

}
