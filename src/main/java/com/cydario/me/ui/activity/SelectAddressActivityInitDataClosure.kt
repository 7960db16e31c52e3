/*
 * Builds one string from the raw city resource on the calling coroutine, then switches to the main
 * dispatcher to run a follow-up block with that string. Any exception, whether from reading or
 * from that block, is printed and goes no further.
 */
package com.cydario.me.ui.activity

import com.cydario.me.R
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the bundled city data and hands the text over on the main dispatcher.
 */
class SelectAddressActivityInitDataClosure(val activity: SelectAddressActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stream = activity.resources.openRawResource(R.raw.city)
        val inputReader = InputStreamReader(stream)
        BufferedReader(inputReader).let {
            // Starts empty rather than null, so an empty resource still yields an empty string.
            val result = AtomicReference<String?>("")
            try {
                var line: String? = it.readLine()
                while (line != null) {
                    // readLine drops line terminators, so lines join with no separator: lines "ab"
                    // and "cd" give "abcd".
                    result.set(result.get() + line)
                    line = it.readLine()
                }
                // Runs only after the whole resource is read, passing this closure and the
                // finished reference.
                withContext(Dispatchers.Main, SelectAddressActivityInitDataClosure1x1(this, result))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
