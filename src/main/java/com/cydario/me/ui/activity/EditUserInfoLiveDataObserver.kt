/*
 * Wraps a Kotlin function as a LiveData Observer, forwarding each value to it and exposing it
 * through FunctionAdapter.
 */
package com.cydario.me.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class EditUserInfoLiveDataObserver<T>(private val delegate: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(data: T) {
        delegate(data)
    }

    override fun getFunctionDelegate(): Function<*> {
        return delegate
    }

    // Two wrappers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Only another Observer that is also a FunctionAdapter can match, so two wrappers around
        // one lambda instance count as equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * The hash follows the delegate, so equal wrappers hash alike.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
