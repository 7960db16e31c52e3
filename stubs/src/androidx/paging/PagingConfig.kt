/*
 * Stand-in for Paging 3 (androidx.paging:paging-runtime, not served): how a Pager loads: page size,
 * how near the end a read starts the next page, the first load's size. Placeholders are not shown by
 * this replacement (enablePlaceholders is kept but has no effect).
 */
package androidx.paging

class PagingConfig(
    @JvmField val pageSize: Int,
    @JvmField val prefetchDistance: Int = pageSize,
    @JvmField val enablePlaceholders: Boolean = true,
    @JvmField val initialLoadSize: Int = pageSize * 3,
) {
    init {
        require(pageSize > 0) { "Page size must be a positive number" }
    }
}
