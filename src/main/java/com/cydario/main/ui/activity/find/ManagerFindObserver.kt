/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it. Equality and hash code
 * follow the wrapped function, so two wrappers of one lambda compare equal.
 */
package com.cydario.main.ui.activity.find

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ManagerFindObserver (private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only an object that is both an Observer and a FunctionAdapter can match; anything else,
        // null included, gives false.
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

}
