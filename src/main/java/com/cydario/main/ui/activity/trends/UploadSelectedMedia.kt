/*
 * Uploads each picked file in turn and records the remote paths in the activity's image and video
 * lists. It then refreshes the views on the main thread. The uploads run on the caller's
 * dispatcher.
 */
package com.cydario.main.ui.activity.trends

import app.camera2.AppUtils2
import com.velretia.socket.common.FileCache
import com.velretia.socket.oss.OssManager
import com.velretia.socket.oss.OssType
import com.velretia.socket.uikit.enums.MsgFileTypeEnum
import com.velretia.socket.xmpp.ConfigOptions
import com.luck.picture.lib.entity.LocalMedia
import com.cydario.baselib.other.isEmptyBase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PubTrendsActivity.uploadSelectedMedia(selectList: java.util.ArrayList<LocalMedia>) {
    selectList.forEach {
        val localPath = it.availablePath!!
        // A failed upload returns null, and that item is skipped.
        val uploadPath =
            OssManager.instance.pushSync(
                OssType.DYNAMIC,
                localPath,
                AppUtils2.getFileMd5(File(localPath))
            )
                ?: return@forEach
        // Every successful upload, whether an image or a video, empties the video list first.
        listVideos.clear()
        // A video replaces all images. Its uploaded cover becomes the single image entry, or the
        // video path does if there is no local cover or the cover upload fails.
        if (MsgFileTypeEnum.isVideo(AppUtils2.getFileSuffix(uploadPath))) {
            listImage.clear()
            listVideos.add(uploadPath)
            val video = FileCache.getVideoCover(ConfigOptions.loginId, localPath)
            if (video.isEmptyBase()) {
                listImage.add(uploadPath)
                return@forEach
            }
            val uploadVideoCover =
                OssManager.instance.pushSync(
                    OssType.DYNAMIC,
                    video.toString(),
                    AppUtils2.getFileMd5(File(video.toString()))
                )

            if (uploadVideoCover.isEmptyBase()) {
                listImage.add(uploadPath)
            } else {
                listImage.add(uploadVideoCover!!)
            }
        } else {
            // An image is inserted before the last entry. With 9 entries, the insert makes 10, and
            // removeAt(9) drops the last one, so the list keeps 9.
            if (listImage.size >= 9) {
                listImage.add(listImage.size - 1, uploadPath)
                listImage.removeAt(9)
            } else {
                listImage.add(listImage.size - 1, uploadPath)
            }
        }
    }
    withContext(Dispatchers.Main) {
        refreshPubViews()
    }
}
