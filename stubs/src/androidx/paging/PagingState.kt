/*
 * Stand-in for Paging 3 (not served): what a PagingSource is told when asked where a reload should
 * start: the position last read (null if none) and the config.
 */
package androidx.paging

class PagingState<Key : Any, Value : Any>(
    val anchorPosition: Int?,
    val config: PagingConfig,
)
