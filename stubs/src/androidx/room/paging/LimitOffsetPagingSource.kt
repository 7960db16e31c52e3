/*
 * Stand-in for room-paging (androidx.room:room-paging, not served): pages of a Room query, read with
 * LIMIT/OFFSET (the key is the offset) and turned into items by convertRows; the source is invalidated
 * when one of its tables changes.
 */
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {
    private val registered = AtomicBoolean(false)
    private val observer = object : InvalidationTracker.Observer(arrayOf(*tables)) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    init {
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> = withContext(Dispatchers.IO) {
        if (registered.compareAndSet(false, true)) {
            db.invalidationTracker.addObserver(observer)
        }
        val offset = params.key ?: 0
        val count = query("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", -1, -1) { if (it.moveToFirst()) it.getInt(0) else 0 }
        val data = query("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", params.loadSize, offset) { convertRows(it) }
        if (invalid) {
            LoadResult.Invalid()
        } else {
            val next = offset + data.size
            LoadResult.Page(data, if (offset == 0) null else offset, if (data.isEmpty() || next >= count) null else next,
                offset, maxOf(0, count - next))
        }
    }

    private fun <R> query(sql: String, limit: Int, offset: Int, read: (Cursor) -> R): R {
        val extra = if (limit >= 0) 2 else 0
        val statement = RoomSQLiteQuery.acquire(sql, sourceQuery.argCount + extra)
        statement.copyArgumentsFrom(sourceQuery)
        if (limit >= 0) {
            statement.bindLong(sourceQuery.argCount + 1, limit.toLong())
            statement.bindLong(sourceQuery.argCount + 2, offset.toLong())
        }
        val cursor = db.query(statement, null)
        try {
            return read(cursor)
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /** The rows of cursor as items. */
    protected abstract fun convertRows(cursor: Cursor): List<Value>

    /** A reload starts half a first load before the position last read. */
    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
