/*
 * Stand-in for Paging 3 (not served): one generation of paged data: the items loaded so far (each
 * emission the whole list, with whether the end was reached) and the way a reader asks for more (it
 * reports the position it read; near the end the next page loads).
 */
package androidx.paging

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class PagingData<T : Any> internal constructor(
    internal val snapshots: Flow<Snapshot<T>>,
    internal val onRead: (Int) -> Unit,
) {
    internal class Snapshot<T>(val items: List<T>, val endReached: Boolean)

    companion object {
        fun <T : Any> empty(): PagingData<T> = PagingData(flowOf(Snapshot(emptyList(), true))) {}

        /** Pages of source, loaded one after another as the reader comes within prefetchDistance of the end. */
        internal fun <Key : Any, Value : Any> load(
            source: PagingSource<Key, Value>,
            config: PagingConfig,
            initialKey: Key?,
        ): PagingData<Value> {
            val reads = Channel<Int>(Channel.CONFLATED)
            val snapshots = flow {
                val items = ArrayList<Value>()
                var params: PagingSource.LoadParams<Key> =
                    PagingSource.LoadParams.Refresh(initialKey, config.initialLoadSize, config.enablePlaceholders)
                while (!source.invalid) {
                    val page = when (val result = source.load(params)) {
                        is PagingSource.LoadResult.Page -> result
                        is PagingSource.LoadResult.Error -> throw result.throwable
                        is PagingSource.LoadResult.Invalid -> {
                            source.invalidate()
                            return@flow
                        }
                    }
                    items += page.data
                    val next = page.nextKey
                    emit(Snapshot(items.toList(), next == null))
                    if (next == null) return@flow
                    while (reads.receive() < items.size - config.prefetchDistance) {
                        // not near the end yet
                    }
                    params = PagingSource.LoadParams.Append(next, config.pageSize, config.enablePlaceholders)
                }
            }
            return PagingData(snapshots) { reads.trySend(it) }
        }
    }
}
