/*
 * Stand-in for Paging 3 (not served): a RecyclerView adapter over PagingData: submitData shows each
 * new list of loaded items (changes found with diffCallback) until the next PagingData replaces it;
 * getItem tells the PagingData which position was read, so the next page loads near the end.
 */
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<VH>() {
    private var items: List<T> = emptyList()
    private var onRead: (Int) -> Unit = {}

    /** Shows pagingData's items as they load; returns when it has loaded all, or is replaced (cancelled). */
    suspend fun submitData(pagingData: PagingData<T>) {
        onRead = pagingData.onRead
        pagingData.snapshots.collect { snapshot -> show(snapshot.items) }
    }

    private fun show(newItems: List<T>) {
        val old = items
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(o: Int, n: Int) = diffCallback.areItemsTheSame(old[o], newItems[n])
            override fun areContentsTheSame(o: Int, n: Int) = diffCallback.areContentsTheSame(old[o], newItems[n])
        })
        items = newItems
        diff.dispatchUpdatesTo(this)
    }

    /** The item at position (null if there is none), which also counts as a read of it. */
    protected fun getItem(position: Int): T? {
        onRead(position)
        return items.getOrNull(position)
    }

    override fun getItemCount(): Int = items.size
}
