/*
 * Builds a Semaphore whose permits are the pool size minus two, never below one. A pool of 8 gives
 * 6 permits, and a pool of 2 or fewer gives 1.
 */
package com.velretia.socket.xmpp.db

import com.cydario.commonlib.helper.sys.AppUtils
import kotlinx.coroutines.sync.Semaphore

internal object DatabaseManagerBackgroundQuerySemaphore : () -> Semaphore {
    override fun invoke(): Semaphore = Semaphore((AppUtils.getCodePoolSize() - 2).coerceAtLeast(1))
}
