/*
 * Opens a uCrop screen for a picture-selector crop request with a fixed aspect ratio of x to y.
 * onStartCrop resolves the current media to a Uri and points the output at a timestamped JPEG in
 * an app sandbox folder. It then builds options through buildOptions and passes the available
 * paths of the whole batch to UCrop.of. Toolbar and status bar colors follow the selector's global
 * style when one is set, otherwise grey with white widgets. Thumbnails inside the crop screen load
 * through loadUrlDrawable at 180 by 180.
 */
package com.cydario.commonlib.tri.picture

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.engine.CropEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.StyleUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.tri.loader.loadUrlDrawable
import java.io.File
import java.util.ArrayList

class CustomCropEngine(
    val x: Float = 1f,
    val y: Float = 1f,
) : CropEngine {

    /**
     * Free-style cropping is off, so the x:y ratio is locked. Skipping crops in a multi-crop batch
     * is forbidden, and zoom may reach 100 times.
     */
    private fun buildOptions() =
        UCrop.Options().also {
            it.setHideBottomControls(false)
            it.setFreeStyleCropEnabled(false)
            it.setShowCropFrame(true)
            it.setShowCropGrid(true)
            it.withAspectRatio(x, y)
            it.isCropDragSmoothToCenter(false)
            it.isForbidSkipMultipleCrop(true)
            it.setMaxScaleMultiplier(100f)
            // The style branch is taken only when a selector style exists and its status bar color
            // is non-zero; otherwise the default grey colors apply.
            if (PictureSelectionConfig.selectorStyle != null &&
                PictureSelectionConfig.selectorStyle.selectMainStyle.statusBarColor != 0
            ) {
                val numComplete = PictureSelectionConfig.selectorStyle.selectMainStyle
                val statusBarColor: Boolean = numComplete.isDarkStatusBarBlack
                val selectedBackgroundColor: Int = numComplete.statusBarColor
                it.isDarkStatusBarBlack(statusBarColor)
                if (StyleUtils.checkStyleValidity(selectedBackgroundColor)) {
                    it.setStatusBarColor(selectedBackgroundColor)
                    it.setToolbarColor(selectedBackgroundColor)
                } else {
                    it.setStatusBarColor(
                        ContextCompat.getColor(
                            BaseApp.appContext,
                            android.R.color.darker_gray
                        )
                    )
                    it.setToolbarColor(
                        ContextCompat.getColor(
                            BaseApp.appContext,
                            android.R.color.darker_gray
                        )
                    )
                }
                val titleBarStyle = PictureSelectionConfig.selectorStyle.getTitleBarStyle()
                // The toolbar widget color follows the title text color when it is valid,
                // otherwise white.
                if (StyleUtils.checkStyleValidity(titleBarStyle.titleTextColor)) {
                    it.setToolbarWidgetColor(titleBarStyle.titleTextColor)
                } else {
                    it.setToolbarWidgetColor(
                        ContextCompat.getColor(
                            BaseApp.appContext,
                            android.R.color.white
                        )
                    )
                }
            } else {
                it.setStatusBarColor(
                    ContextCompat.getColor(
                        BaseApp.appContext,
                        android.R.color.darker_gray
                    )
                )
                it.setToolbarColor(
                    ContextCompat.getColor(
                        BaseApp.appContext,
                        android.R.color.darker_gray
                    )
                )
                it.setToolbarWidgetColor(
                    ContextCompat.getColor(
                        BaseApp.appContext,
                        android.R.color.white
                    )
                )
            }
        }

    override fun onStartCrop(
        fragment: Fragment?,
        currentLocalMedia: LocalMedia?,
        dataSource: java.util.ArrayList<LocalMedia>,
        requestCode: Int
    ) {
        // This throws if currentLocalMedia is null. Content and http paths are parsed as Uris
        // unchanged, and anything else is treated as a local file path.
        val availablePath = currentLocalMedia!!.getAvailablePath()
        val currentCropUri =
            if (PictureMimeType.isContent(availablePath) || PictureMimeType.isHasHttp(availablePath)) Uri.parse(availablePath) else Uri.fromFile(
                File(availablePath)
            )
        // The output name comes from DateUtils with a CROP_ prefix and a .jpg suffix, placed in
        // the sandbox folder.
        val pictureName = "${DateUtils.getCreateFileName("CROP_")}.jpg"
        val imageCropTempFile =
            Uri.fromFile(File(getSandboxPath(), pictureName))
        val cropOptions = buildOptions()

        val resultPaths = ArrayList<String>()
        // Each item of the batch contributes its available path, in dataSource order.
        dataSource.forEach {
            resultPaths.add(it.availablePath)
        }

        val uCrop: UCrop = UCrop.of(currentCropUri, imageCropTempFile, resultPaths)
        uCrop.withOptions(cropOptions)
        uCrop.setImageEngine(object : UCropImageEngine {
            override fun loadImage(
                context: Context,
                url: Uri,
                maxWidth: Int,
                maxHeight: Int,
                call: UCropImageEngine.OnCallbackListener<Bitmap>
            ) {
                //glide  not use
            }

            override fun loadImage(context: Context, url: String?, imageView: ImageView) {
                var load = false
                // An Activity context loads only if it is neither finishing nor destroyed. A
                // ContextWrapper loads unless its base is such an Activity, and any other context
                // loads at once.
                load = if (context is Activity) {
                    !(context.isFinishing || context.isDestroyed)
                } else if (context is ContextWrapper) {
                    !(context.baseContext is Activity && ((context.baseContext as Activity).isFinishing || (context.baseContext as Activity).isDestroyed))
                } else {
                    context.loadUrlDrawable(url).override(180, 180).into(imageView)
                    return
                }
                if (load) {
                    context.loadUrlDrawable(url).override(180, 180).into(imageView)
                }
            }

        })
        // This throws if fragment is null; the crop result returns to this fragment under
        // requestCode.
        uCrop.start(fragment!!.requireActivity(), fragment, requestCode)
    }

    companion object {
        /**
         * Creates a Sandbox folder under the app's external files directory on first use. It
         * returns that path with a trailing separator, so a file name can be appended directly.
         */
        fun getSandboxPath(): String {
            val externalFilesDir = BaseApp.appContext.getExternalFilesDir("")
            val customFile = File(externalFilesDir?.absolutePath, "Sandbox")
            if (!customFile.exists()) {
                customFile.mkdirs()
            }
            return customFile.absolutePath + File.separator
        }

        /**
         * Preset with a 1 : 0.6 ratio, so a crop 1000 pixels wide is 600 pixels high.
         */
        fun getUserBgCrop() = CustomCropEngine(1f, 0.6f)
    }
}
