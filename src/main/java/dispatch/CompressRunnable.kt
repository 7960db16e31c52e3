package dispatch

import android.content.Context
import compress.CompressTarget
import compress.CompressWorker

/**
 * The queued job of one image of a compression run: [worker] compresses [target]. [kind] says
 * which job this is (6: compress one target).
 */
class CompressRunnable(
    private val worker: CompressWorker,
    private val context: Context?,
    private val target: CompressTarget,
    private val kind: Int
) : Runnable {
    override fun run() {
        worker.compress(context!!, target)
    }
}
