/*
 * Gives the config job five seconds; then, if roleKeys passes the negated isEmptyBase check and
 * the job is still active, it cancels the job and runs the timeout handler on the main thread, so
 * a job that already finished never reaches that handler too.
 */
package com.cydario.haiou

import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.other.isEmptyBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ConfigWaitTask(private val configJob: Job, private val activity: LaunchActivity) {
    suspend fun execute() {
        delay(5000)
        if (!ConfigOptions.roleKeys.isEmptyBase() && configJob.isActive) {
            configJob.cancel()
            withContext(Dispatchers.Main) {
                ConfigTimeoutHandler(activity).execute()
            }
        }
    }
}
