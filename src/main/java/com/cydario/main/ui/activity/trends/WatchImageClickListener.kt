/*
 * Opens the media viewer for a trend, allowing save and share only when the trend's download and
 * share flags equal 1.
 */
package com.cydario.main.ui.activity.trends

import android.view.View
import com.velretia.socket.model.TrendsModel
import com.cydario.commonlib.config.router.startWatchImage
import com.cydario.commonlib.uikit.model.WatchImageOption

internal class WatchImageClickListener(
    private val trend: TrendsModel, private val isVideo: Boolean,
    private val position: Int
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        WatchImageOption().apply {
            isSave = trend.download == 1
            isShare = trend.share == 1

            // Videos always start at index 0 of the video list, while pictures start at the tapped
            // position, so position has no effect for videos.
            if (isVideo) {
                index = 0
                urls = trend.videos
            } else {
                index = position
                urls = trend.pictures
            }
        }.let { startWatchImage(it) }
    }
}
