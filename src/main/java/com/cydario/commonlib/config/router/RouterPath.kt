package com.cydario.commonlib.config.router

import com.cydario.commonlib.uikit.model.WatchImageOption

/**
 * Opening the media viewer by what it shows: a video, or pictures at a position.
 */
object RouterPath {

    object PlayVideoPath {
        /** Plays one video (its address) in the media viewer. */
        fun playVideoItem(video: String?) {
            startWatchImage(WatchImageOption().apply {
                index = 0
                urls = video
            })
        }
    }

    object ImagePath {
        /** Shows [urls] in the media viewer, starting at [position]. */
        fun imageWatch(urls: List<String>, position: Int) {
            startWatchImage(WatchImageOption().apply {
                index = position
                this.urls = urls.joinToString(",")
            })
        }
    }
}
