package permissions

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * Turns each trigger into a permission request of [permissions]. [mode] 0 answers whether all were
 * granted (Boolean); 2 answers one combined [SpinnerTitleClickListener].
 */
class ExpandToggleListener<T : Any>(
    private val task: InitTask,
    private val permissions: Array<out String>,
    private val mode: Int
) : ObservableTransformer<Any, T> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(upstream: Observable<Any>): ObservableSource<T> = upstream.flatMap {
        val combined = task.requestEachCombined(*permissions)
        if (mode == 0) combined.map { it.granted as T } else combined.map { it as T }
    }
}
