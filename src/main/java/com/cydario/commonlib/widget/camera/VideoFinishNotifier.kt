/*
 * Passes the saved video's path to sendBroadcastVideoStore unless album saving is prohibited, then
 * calls onResultCallBack in either case.
 */
package com.cydario.commonlib.widget.camera

import com.cydario.commonlib.helper.ext.file.sendBroadcastVideoStore
import com.cydario.commonlib.helper.ext.isProhibitSaveAlbum
import java.io.File

internal suspend fun WatermarkCameraActivity.notifyVideoSaved(videoFile: File) {
    if (!isProhibitSaveAlbum()) {
        sendBroadcastVideoStore(videoFile.absolutePath, false)
    }
    onResultCallBack()
}
