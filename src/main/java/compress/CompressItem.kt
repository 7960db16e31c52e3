package compress

import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * One source of a [CompressTask]: [type] 1 = a path string, 0 = a file, 2 = a content uri.
 */
class CompressItem(
    private val task: CompressTask,
    private val source: Any,
    val index: Int,
    private val type: Int
) : CompressTarget {

    override fun getPath(): String = when (type) {
        0 -> (source as File).absolutePath
        else -> source.toString()
    }

    override fun open(): InputStream = when (type) {
        0 -> FileInputStream(source as File)
        1 -> FileInputStream(source as String)
        else -> task.context!!.contentResolver.openInputStream(source as Uri)
            ?: throw IllegalArgumentException("cannot open $source")
    }
}
