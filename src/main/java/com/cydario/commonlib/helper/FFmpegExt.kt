/*
 * Builds a .wav path from the file's .amr path.
 */
package com.cydario.commonlib.helper

import java.io.File

fun amrToWav(file: File) {
    file.path
    val path = file.path.replace(".amr", ".wav")
}
