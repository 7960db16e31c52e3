/*
 * Stand-in for Paging 3 (not served): transforms of the items of a PagingData.
 */
@file:JvmName("PagingDataTransforms")

package androidx.paging

import kotlinx.coroutines.flow.map
import java.util.concurrent.atomic.AtomicReference

/** Each item transformed. */
fun <T : Any, R : Any> PagingData<T>.map(transform: suspend (T) -> R): PagingData<R> =
    PagingData(snapshots.map { s -> PagingData.Snapshot(s.items.map { transform(it) }, s.endReached) }, onRead)

/**
 * A separator from generator(before, after) between each two items, before the first item
 * (before = null) and, once the end is reached, after the last (after = null); null adds none.
 */
fun <T : R, R : Any> PagingData<T>.insertSeparators(generator: suspend (T?, T?) -> R?): PagingData<R> {
    // where each item went in the last separated list
    val lastPositions = AtomicReference<List<Int>>(emptyList())
    val withSeparators = snapshots.map { s ->
        val out = ArrayList<R>()
        val positions = ArrayList<Int>()
        for (i in 0..s.items.size) {
            if (i == s.items.size && !s.endReached) break
            val separator = generator(s.items.getOrNull(i - 1), s.items.getOrNull(i))
            if (separator != null) out += separator
            if (i < s.items.size) {
                positions += out.size
                out += s.items[i]
            }
        }
        lastPositions.set(positions)
        PagingData.Snapshot<R>(out, s.endReached)
    }
    // a read of the separated list counts as a read of the item at or before it
    return PagingData(withSeparators) { read ->
        val index = lastPositions.get().indexOfLast { it <= read }
        onRead(if (index < 0) 0 else index)
    }
}
