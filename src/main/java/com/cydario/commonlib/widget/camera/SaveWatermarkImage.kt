/*
 * Saves the watermarked photo through the camera and reports the outcome on the main thread. Any
 * Throwable is printed and passed to onResult with false, so callers can update views safely from
 * the callback.
 */
package com.cydario.commonlib.widget.camera

import android.graphics.Bitmap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveWatermarkImage(
    camera: WatermarkCamera,
    output: File,
    wmBitmap: Bitmap,
    onResult: (success: Boolean, error: Throwable?) -> Unit
) {
    try {
        camera.addWatermarkSave(output, wmBitmap)
        withContext(Dispatchers.Main) {
            onResult(true, null)
        }
    } catch (error: Throwable) {
        error.printStackTrace()
        withContext(Dispatchers.Main) {
            onResult(false, error)
        }
    }
}
