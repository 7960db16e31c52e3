/*
 * Sizes the cover view to full screen width at the network image's aspect ratio, and does nothing
 * when the size lookup returns null.
 */
package com.cydario.main.ui.activity.trends

import android.view.ViewGroup
import com.cydario.baselib.help.BitmapUtils
import com.cydario.commonlib.helper.getScreenWidth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CoverImageLoader(
    private val imageUrl: String,
    private val params: ViewGroup.LayoutParams,
    private val activity: TrendsDetailActivity
) {

    suspend fun load() {
        BitmapUtils.getNetWorkImgWh(imageUrl)?.let { data ->
            val ratio = data[0] * 1.0f / data[1]
            withContext(Dispatchers.Main) {
                params.width = getScreenWidth()
                // Values 1200 and 800 give a ratio of 1.5, so a screen width of 1080 pixels gives
                // a height of 720.
                params.height = (params.width / ratio).toInt()
                activity.vb.ivCover.layoutParams = params
            }
        }
    }
}
