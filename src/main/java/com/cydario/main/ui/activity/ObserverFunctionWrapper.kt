/*
 * Wraps a lambda as a LiveData Observer and bases equality and hashing on that lambda, so two
 * wrappers around one function match, for example when removing an observer.
 */
package com.cydario.main.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionWrapper(private val function: (t: Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    // onChanged实现函数中去执行function函数
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter with an equal delegate, not only
        // this class.
        return other is Observer<*> && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
