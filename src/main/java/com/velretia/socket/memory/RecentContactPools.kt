/*
 * Reuses RecentContact instances through a thread-safe pool that keeps up to 50 idle objects.
 * Objects from obtain are not reset, so they may still hold fields from their last use.
 */
package com.velretia.socket.memory

import androidx.core.util.Pools

import com.velretia.socket.xmpp.db.model.RecentContact

object RecentContactPools {
    private val mPool: Pools.SynchronizedPool<RecentContact> = Pools.SynchronizedPool(50)

    fun obtain(): RecentContact {
        var msg: RecentContact? = mPool.acquire()
        if (msg == null) {
            msg = RecentContact()
        }
        return msg
    }

    fun release(msg: RecentContact) {
        try {
            // SynchronizedPool.release throws if the instance is already pooled; the exception is
            // swallowed, so a double release is ignored.
            mPool.release(msg)
        } catch (e: Exception) {
        }
    }
}
