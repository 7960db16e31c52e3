/*
 * Looks up a cached cover for a video, keyed by the login id and the item string, and shows that
 * cover in the image view.
 */
package com.cydario.main.ui.activity.trends

import com.velretia.socket.common.FileCache
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadNormal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VideoCoverLoader(
    private val item: String,
    private val imageView: HioImageView
) {

    suspend fun load() {
        val cover = FileCache.getVideoCover(ConfigOptions.getLoginId(), item)
        // On a cache miss the view is left unchanged.
        if (cover != null) {
            withContext(Dispatchers.Main) {
                imageView.loadNormal(cover)
            }
        }
    }
}
