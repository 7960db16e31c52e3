/*
 * Stand-in for Paging 3 (not served): keeps the latest PagingData and the pages it loaded in scope, so
 * a new collector (e.g. after a configuration change) gets them without loading again.
 */
@file:JvmName("CachedPagingDataKt")

package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    map { PagingData(it.snapshots.shareIn(scope, SharingStarted.Lazily, 1), it.onRead) }
        .shareIn(scope, SharingStarted.Lazily, 1)
