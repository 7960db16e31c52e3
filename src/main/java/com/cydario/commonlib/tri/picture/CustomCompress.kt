/*
 * Hands a picture-selector compression request to a compress worker: each incoming Uri is wrapped
 * as a CompressItem in a CompressTask, and each item is then scheduled through a CompressRunnable
 * that shares one CompressWorker. The worker holds the callback, a quality of 100 and a
 * main-looper Handler, and the callback reports every outcome to the selector's listener, keyed by
 * the source.
 */
package com.cydario.commonlib.tri.picture

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import dispatch.CompressRunnable
import compress.CompressCallback
import compress.CompressItem
import compress.CompressTarget
import compress.CompressTask
import compress.CompressWorker
import java.io.File
import java.util.ArrayList

class CustomCompress : CompressFileEngine {

    override fun onStartCompress(
        context: Context, source: java.util.ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        val task = CompressTask().also {
            it.quality = 100
            it.context = context
            it.items = ArrayList()
            // The index keeps each item's position in the source list.
            source.forEachIndexed { index, src ->
                // source type: 1 = path, 0 = file, 2 = uri
                when (val item: Any = src) {
                    is String -> {
                        it.items?.plusAssign(CompressItem(it, item, index, 1))
                    }

                    is File -> {
                        it.items?.plusAssign(CompressItem(it, item, index, 0))
                    }

                    is Uri -> {
                        it.items?.plusAssign(CompressItem(it, item, index, 2))
                    }

                    else -> {
                        throw IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap")
                    }
                }
            }
        }
        task.quality = 100
        val callback = object : CompressCallback {
            override fun onStart() {

            }

            override fun onSuccess(source: String?, compressFile: File?) {
                // Success maps the source to the compressed file's absolute path.
                call?.onCallback(source, compressFile?.absolutePath)
            }

            override fun onError(source: String?, e: Throwable?) {
                // Failure maps the source to itself, so the caller keeps the original.
                call?.onCallback(source, source)
            }
        }
        val compressWorker = CompressWorker()
        compressWorker.target = null
        val compressTargets = task.items
        compressWorker.callback = callback
        compressWorker.quality = task.quality
        // The worker is also the Handler's callback, so messages posted to this handler reach the
        // worker on the main thread.
        compressWorker.handler = Handler(Looper.getMainLooper(), compressWorker)
        if (compressTargets == null || compressTargets.isEmpty()) {
            callback.onError("", NullPointerException("image file cannot be null"))
        } else {
            val objectArray = compressTargets.iterator()
            while (objectArray.hasNext()) {
                val compressTarget = objectArray.next() as CompressTarget
                // The serial executor runs these runnables one at a time, in the order they were
                // submitted.
                AsyncTask.SERIAL_EXECUTOR.execute(
                    CompressRunnable(
                        compressWorker,
                        task.context,
                        compressTarget,
                        6
                    )
                )
                // Scheduled items are removed, which drains task.items; the runnable keeps its own
                // reference to the target.
                objectArray.remove()
            }
        }
    }
}
