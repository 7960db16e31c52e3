package compress

import android.content.Context

/** A batch of images to compress at one JPEG quality. */
class CompressTask {
    var quality = 100
    var context: Context? = null
    var items: ArrayList<CompressTarget>? = null
}
