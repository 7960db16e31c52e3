package com.cydario.main.utils

/**
 * File helpers: the size units a file length is shown in.
 */
object FileUtil {
    enum class SizeUnit { Byte, KB, MB, GB, TB }
}
