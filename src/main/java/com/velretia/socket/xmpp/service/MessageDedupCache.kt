/*
 * Bounded set of recently seen message keys used for deduplication. Every operation takes the same
 * ReentrantLock, and insertion order decides which key is evicted.
 */
package com.velretia.socket.xmpp.service

import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class MessageDedupCache(private val maxSize: Int = 500) {
    private val lock = ReentrantLock()
    /**
     * accessOrder is false, so eviction follows insertion order: with maxSize 500, adding the
     * 501st key drops the earliest-added one even if it was looked up recently.
     */
    private val map = object : LinkedHashMap<String, Unit>(maxSize, 0.75f, false) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Unit>?): Boolean = size > maxSize
    }

    fun addIfAbsent(key: String): Boolean {
        lock.withLock {
            if (map.containsKey(key)) return false
            map[key] = Unit
            return true
        }
    }

    fun clear(){
        lock.withLock {
            map.clear()
        }
    }

    fun exists(key: String): Boolean=
        lock.withLock {map.containsKey(key)}

    fun remove(key: String): Unit? =
        lock.withLock { map.remove(key) }

    fun snapshot(): List<String> =
        lock.withLock { map.keys.toList() }
}
