package compress

import java.io.InputStream

/** One image to compress: where it comes from, readable as a stream. */
interface CompressTarget {
    /** The source as its caller named it (path, file path or uri text). */
    fun getPath(): String

    fun open(): InputStream
}
