/*
 * Stand-in for Paging 3 (not served): a flow of PagingData, a new one from a new PagingSource each
 * time the current source is invalidated (e.g. its table changed).
 */
package androidx.paging

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class Pager<Key : Any, Value : Any>(
    val config: PagingConfig,
    val initialKey: Key? = null,
    val pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    val flow: Flow<PagingData<Value>> = flow {
        while (true) {
            val source = pagingSourceFactory()
            val invalidated = CompletableDeferred<Unit>()
            source.registerInvalidatedCallback { invalidated.complete(Unit) }
            emit(PagingData.load(source, config, initialKey))
            invalidated.await()
        }
    }
}
