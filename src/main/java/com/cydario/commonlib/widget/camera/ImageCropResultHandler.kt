/*
 * Runs after a crop finishes: on success it points the activity's media item at the cache file and
 * opens the image editor on that image, with the edited result expected back under request code
 * 111.
 */
package com.cydario.commonlib.widget.camera

import android.content.Intent
import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.cydario.commonlib.tri.picture.CustomCropEngine
import java.io.File
import me.minetsh.imaging.IMGEditActivity

class ImageCropResultHandler(
    private val activity: WatermarkCameraActivity
) : (Boolean, Throwable?) -> Unit {
    override fun invoke(success: Boolean, error: Throwable?) {
        // On failure the error is ignored and no editor is opened.
        if (!success) return

        activity.mLocalMedia.path = activity.cacheFile?.absolutePath
        val availablePath = activity.mLocalMedia.availablePath
        // Content paths are parsed as they are, and any other path is treated as a local file and
        // wrapped in a file Uri.
        val uri = if (PictureMimeType.isContent(availablePath)) {
            Uri.parse(availablePath)
        } else {
            Uri.fromFile(File(availablePath))
        }
        val intent = Intent(activity, IMGEditActivity::class.java).apply {
            putExtra("IMAGE_TYPE", 1)
            putExtra("IMAGE_URI", uri)
            putExtra("IMAGE_SAVE_PATH", CustomCropEngine.getSandboxPath())
        }
        // Request code of the photo edit result
        activity.startActivityForResult(intent, 111)
    }
}
