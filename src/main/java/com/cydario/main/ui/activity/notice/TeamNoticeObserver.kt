/*
 * Wraps a plain Kotlin function as a LiveData Observer, forwards each value to it, and exposes
 * that function through FunctionAdapter.
 */
package com.cydario.main.ui.activity.notice

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数适配为 LiveData 的 Observer
 */
internal class TeamNoticeObserver<T : Any>(private val function: Function1<T, Unit>) :
    Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hash follow the wrapped function, so two wrappers of the same function
        // count as the same observer.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(result: T) {
        function.invoke(result)
    }

}
