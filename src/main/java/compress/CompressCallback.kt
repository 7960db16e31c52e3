package compress

import java.io.File

/** What a compression run reports for each source. */
interface CompressCallback {
    fun onStart()

    fun onSuccess(source: String?, compressFile: File?)

    fun onError(source: String?, e: Throwable?)
}
