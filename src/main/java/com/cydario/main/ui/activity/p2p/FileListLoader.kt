/*
 * Fills a list through searchFile (given the external storage root), searchMedia or searchChat
 * depending on selectIndex 2, 3 or anything else, then passes it to onFileListLoaded on the main
 * thread.
 */
package com.cydario.main.ui.activity.p2p

import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SelectFileActivity.loadFileList() {
    val list = arrayListOf<Any>()
    when (this.selectIndex) {
        2 -> searchFile(list, Environment.getExternalStorageDirectory())
        3 -> searchMedia(list)
        else -> searchChat(list)
    }
    withContext(Dispatchers.Main) {
        onFileListLoaded(list)
    }
}
