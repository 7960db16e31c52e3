package com.cydario.commonlib.tri.picture

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener
import com.luck.picture.lib.utils.DateUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import com.cydario.commonlib.tri.loader.loadUrlDrawable
import java.io.File

/**
 * "Edit" in the picture preview: opens the picked image in UCrop with a free crop frame; the
 * edited copy is written to the sandbox folder and comes back to [Fragment] under requestCode.
 */
class EditMediaInterceptListener : OnMediaEditInterceptListener {
    override fun onStartMediaEdit(fragment: Fragment, currentLocalMedia: LocalMedia, requestCode: Int) {
        val path = currentLocalMedia.availablePath
        val inputUri =
            if (PictureMimeType.isContent(path) || PictureMimeType.isHasHttp(path)) Uri.parse(path)
            else Uri.fromFile(File(path))
        val destinationUri = Uri.fromFile(
            File(CustomCropEngine.getSandboxPath(), DateUtils.getCreateFileName("CROP_") + ".jpeg")
        )
        val uCrop = UCrop.of(inputUri, destinationUri, arrayListOf(path))
        uCrop.withOptions(UCrop.Options().also {
            it.setHideBottomControls(false)
            it.setFreeStyleCropEnabled(true)
            it.setShowCropFrame(true)
            it.setShowCropGrid(true)
        })
        uCrop.setImageEngine(object : UCropImageEngine {
            override fun loadImage(context: Context, url: String?, imageView: ImageView) {
                context.loadUrlDrawable(url).override(180, 180).into(imageView)
            }

            override fun loadImage(
                context: Context, url: Uri, maxWidth: Int, maxHeight: Int,
                call: UCropImageEngine.OnCallbackListener<Bitmap>
            ) {
            }
        })
        uCrop.start(fragment.requireActivity(), fragment, requestCode)
    }
}
